// Stand-in for the conference SDK's Java layer (class TsdkCall), written from its callers.
package com.huawei.ecterminalsdk.models.call;

import com.huawei.ecterminalsdk.base.TsdkAllSvcWndInfoBean;
import com.huawei.ecterminalsdk.base.TsdkAuxStartData;
import com.huawei.ecterminalsdk.base.TsdkAuxStopData;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkDtmfTone;
import com.huawei.ecterminalsdk.base.TsdkSendDtmf;
import com.huawei.ecterminalsdk.base.TsdkSetDisplayRotation;
import com.huawei.ecterminalsdk.base.TsdkSvcVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkUpdateSvcVideoWindow;
import com.huawei.ecterminalsdk.base.TsdkVideoOrient;
import com.huawei.ecterminalsdk.base.TsdkVideoRenderInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.models.TsdkCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * One call, its info as the engine last reported it, and the commands that act on it. Each command
 * names the call by its id and returns the engine's result code.
 */
public class TsdkCall {
    private TsdkCallInfo callInfo;

    public TsdkCall(TsdkCallInfo callInfo) {
        this.callInfo = callInfo;
    }

    public TsdkCallInfo getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(TsdkCallInfo callInfo) {
        this.callInfo = callInfo;
    }

    private TsdkCommand command(int cmd, String description) {
        return new TsdkCommand(cmd, description).put("callId", callInfo == null ? 0 : callInfo.getCallId());
    }

    public int answerCall(boolean isVideo) {
        return command(TsdkCommand.ACCEPT_CALL, "tsdk_accept_call").put("isVideo", isVideo ? 1 : 0).send();
    }

    public int endCall() {
        return command(TsdkCommand.END_CALL, "tsdk_end_call").send();
    }

    public int addVideo() {
        return command(TsdkCommand.ADD_VIDEO, "tsdk_add_video").send();
    }

    public int delVideo() {
        return command(TsdkCommand.DEL_VIDEO, "tsdk_del_video").send();
    }

    public int replyAddVideo(boolean isAccept) {
        return command(TsdkCommand.REPLY_ADD_VIDEO, "tsdk_reply_add_video").put("isAccept", isAccept ? 1 : 0).send();
    }

    public int muteMic(boolean isMute) {
        return command(TsdkCommand.MUTE_MIC, "tsdk_mute_mic").put("isMute", isMute ? 1 : 0).send();
    }

    public int muteSpeaker(boolean isMute) {
        return command(TsdkCommand.MUTE_SPEAKER, "tsdk_mute_speaker").put("isMute", isMute ? 1 : 0).send();
    }

    public int sendDtmf(TsdkDtmfTone tone) {
        return TsdkCommand.send(new TsdkSendDtmf(callInfo.getCallId(), tone));
    }

    /**
     * The picture the peer sees while the camera is off.
     */
    public int setCameraPicture(String picturePath) {
        return command(TsdkCommand.SET_CAMERA_PICTURE, "tsdk_set_camera_picture").put("fileName", picturePath).send();
    }

    public int setCaptureRotation(int cameraIndex, int rotation) {
        return command(TsdkCommand.SET_CAPTURE_ROTATION, "tsdk_set_capture_rotation")
                .put("cameraIndex", cameraIndex).put("rotation", rotation).send();
    }

    public int setVideoOrient(int cameraIndex, TsdkVideoOrient videoOrient) {
        return command(TsdkCommand.SET_VIDEO_ORIENT, "tsdk_set_video_orient")
                .put("cameraIndex", cameraIndex).put("videoOrient", videoOrient).send();
    }

    public int setVideoRender(TsdkVideoRenderInfo renderInfo) {
        return command(TsdkCommand.SET_VIDEO_RENDER, "tsdk_set_video_render").put("renderInfo", renderInfo).send();
    }

    public int setVideoWindow(List<TsdkVideoWndInfo> windows) {
        return command(TsdkCommand.SET_VIDEO_WINDOW, "tsdk_set_video_window")
                .put("count", windows.size()).put("window", windows).send();
    }

    public int setDisplayRotation(TsdkVideoWndType windowType, int rotation) {
        return TsdkCommand.send(new TsdkSetDisplayRotation(callInfo.getCallId(), rotation, windowType));
    }

    /**
     * Sets every SVC watch window at once, in the engine's window shape.
     */
    public int setAllSvcVideoWindow(ArrayList<TsdkAllSvcWndInfoBean> windows) {
        ArrayList<TsdkSvcVideoWndInfo> svcWindows = new ArrayList<>();
        for (TsdkAllSvcWndInfoBean window : windows) {
            TsdkSvcVideoWndInfo svcWindow = new TsdkSvcVideoWndInfo();
            svcWindow.setUlRender(window.getRender());
            svcWindow.setUlLable(window.getLable());
            svcWindow.setUlWidth(window.getWidth());
            svcWindow.setUlHeight(window.getHeight());
            svcWindow.setbSharpness(window.getIsSharpness());
            svcWindow.setUlMaxBandwidth(window.getMaxBandwidth());
            svcWindows.add(svcWindow);
        }
        return TsdkCommand.send(new TsdkUpdateSvcVideoWindow(callInfo.getCallId(), svcWindows));
    }

    public int startAuxData() {
        return TsdkCommand.send(new TsdkAuxStartData(callInfo.getCallId()));
    }

    public int stopAuxData() {
        return TsdkCommand.send(new TsdkAuxStopData(callInfo.getCallId()));
    }
}
