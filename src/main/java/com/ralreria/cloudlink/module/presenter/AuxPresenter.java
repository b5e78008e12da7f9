/*
 * Drives the Aux screen. On start it reads the CallInfo passed in the view's bundle under
 * "callInfo", and it shows the zoom hint toast while the MeetingController flag is set, then
 * clears that flag so later starts skip it. setDataVideoContainer places the local video view in
 * the float slot and the aux data view in the main slot. watchSvcAttendees asks the SDK to watch
 * one Svc attendee, with a size and label id taken from MeetingController, and only logs a
 * failure.
 */
package com.ralreria.cloudlink.module.presenter;

import android.view.Gravity;
import android.widget.Toast;

import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendees;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.AuxContact;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

public class AuxPresenter extends BasePresenter<AuxContact.IAuxView> implements AuxContact.IAuxPresenter {
    
    private static final String TAG = "AuxPresenter";
    
    private CallInfo mCallInfo;
    
    public AuxPresenter(AuxContact.IAuxView view) {
        super(view);
    }
    
    @Override
    public void start() {
        super.start();
        // mCallInfo stays null when there is no bundle or no "callInfo" entry, and a null
        // mCallInfo makes watchSvcAttendees return early.
        if (getView().getData() != null) mCallInfo = (CallInfo) getView().getData().getSerializable("callInfo");
        if (MeetingController.getInstance().isShowAuxZoomTips()) {
            ToastUtils.showToast(getString(R.string.cloudLink_aux_zoom_tips), Toast.LENGTH_SHORT, Gravity.CENTER);
            MeetingController.getInstance().setIsShowAuxZoomTips(false);
        }
        
    }
    
    @Override
    public void setDataVideoContainer() {
        getView().addFloatVideo(VideoMgr.getInstance().getLocalVideoView());
        getView().addDataVideo(VideoMgr.getInstance().getAuxDataView());
    }
    
    @Override
    public void watchSvcAttendees() {
        if (mCallInfo == null || !mCallInfo.isSVC()){
            return;
        }
        // A member id of 0 is taken to mean nobody to watch, so no request is built.
        int memberId = MeetingMgr.getInstance().getWatchSingleUserId(null);
        if (0 == memberId) {
            return;
        }
        
        TsdkWatchSvcAttendees svcCfg = new TsdkWatchSvcAttendees();
        MeetingController.getInstance().setSvcWatchStatus(2);
        // The returned array holds the width at index 0 and the height at index 1.
        int[] data = MeetingController.getInstance().getVideoSize(1);
        svcCfg.setWidth(data[0]);
        svcCfg.setHeight(data[1]);
        int ssdp = MeetingController.getInstance()
                                       .getSSrc(mCallInfo);
        svcCfg.setLableId(ssdp);
        int result = MeetingMgr.getInstance().watchAuxSingleSvcAttendee(svcCfg, memberId);
        // A nonzero result is only logged; the caller is not told and no retry follows.
        if (result != 0) {
            LogUtil.e(TAG, "AuxMeetingFragment watchSvcAttendee fail result : " + result);
        }
    }
}
