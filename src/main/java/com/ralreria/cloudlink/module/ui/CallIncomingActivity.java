/*
 * Shows the incoming call or meeting prompt for the CallInfo passed in the "callInfo" extra and
 * plays the ringtone. Answering hands the call to CallActivity and the SDK call manager, while
 * rejecting ends the call and, for meetings, also rejects the conference. The screen listens on
 * EventBus and closes when the call-end event arrives, and an intent without call info finishes it
 * at once.
 */
package com.ralreria.cloudlink.module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.view.dialog.CallDialog;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.app.NotifyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallIncomingActivity extends AppCompatActivity {
    /**
     * 视频通话弹窗
     */
    private CallDialog mCallDialog;
    /**
     * The dialog listeners read this when tapped, so after onNewIntent they act on the newest call
     * info.
     */
    private CallInfo mCallInfo;

    /**
     * 事件总线通知
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HWEvent event) {
        // On call end, the notification keyed by the video-meeting string id is cancelled, any
        // showing dialog is dismissed and the screen finishes.
        if ("cloundlink.call.end".equals(event.eventType)) {
            NotifyUtils.cancel(this, R.string.cloudLink_meeting_wantToVideoMeeting);

            if (null != mCallDialog && mCallDialog.isShowing()) {
                mCallDialog.dismiss();
            }

            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the call-info check, so an activity that finishes here is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mCallInfo = (CallInfo) getIntent().getSerializableExtra("callInfo");
        if (mCallInfo == null) {
            finish();
            return;
        }

        initDialog();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        mCallInfo = (CallInfo) intent.getSerializableExtra("callInfo");
        if (mCallInfo == null) {
            finish();
            return;
        }

        // A showing dialog is kept rather than rebuilt, so its title and text still describe the
        // earlier call.
        if (null == mCallDialog || !mCallDialog.isShowing()) {
            initDialog();
        }
    }

    /**
     * 弹窗
     */
    private void initDialog() {
        mCallDialog = new CallDialog(this);
        // Falls back to the peer number when the display name is null or empty.
        String title = TextUtils.isEmpty(mCallInfo.getPeerDisplayName()) ? mCallInfo.getPeerNumber() : mCallInfo.getPeerDisplayName();
        String content;
        // Picks one of four prompts: meeting or plain call, each as video or voice.
        if (mCallInfo.isMeeting()) {
            content = mCallInfo.isVideoCall() ?
                    AppContext.getString(R.string.cloudLink_meeting_wantToVideoMeeting) :
                    AppContext.getString(R.string.cloudLink_meeting_wantToCallMeeting);
        } else {
            content = mCallInfo.isVideoCall() ?
                    AppContext.getString(R.string.cloudLink_meeting_wantToVideo) :
                    AppContext.getString(R.string.cloudLink_meeting_wantToCall);
        }

        // 来电铃声
        CallMgr.getInstance().startPlayRingingTone(CloudLinkData.getInstance().getRingingPathDef());

        mCallDialog.init(title, content, false, mCallInfo.isVideoCall());
        //拒接
        mCallDialog.setRejectListener(dialog -> {
            // The reject listener neither dismisses the dialog nor finishes the screen, leaving
            // that to onEvent on the call-end event. For meetings it also stops both tones and
            // rejects the conference.
            NotifyUtils.cancel(this, R.string.cloudLink_meeting_wantToVideoMeeting);

            if (mCallInfo.isMeeting()) {
                CallMgr.getInstance().stopPlayRingingTone();
                CallMgr.getInstance().stopPlayRingBackTone();
                CallMgr.getInstance().endCall(mCallInfo.getCallID());
                // 拒绝会议
                MeetingMgr.getInstance().rejectConf();
            } else {
                CallMgr.getInstance().endCall(mCallInfo.getCallID());
            }
        });
        //接听
        mCallDialog.setAnswerListener(dialog -> {
            // Answering dismisses the prompt, stops the tones, and opens CallActivity in a new
            // task with CLEAR_TOP carrying the same call info. It then finishes this screen and
            // only after that answers through the SDK with the offered video flag.
            dialog.dismiss();
            NotifyUtils.cancel(this, R.string.cloudLink_meeting_wantToVideoMeeting);

            CallMgr.getInstance().stopPlayRingingTone();
            CallMgr.getInstance().stopPlayRingBackTone();

            // 进入通话界面
            Intent it = new Intent(CallIncomingActivity.this, CallActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("callInfo", mCallInfo);
            startActivity(it);
            finish();
            CallMgr.getInstance().answerCall(mCallInfo.getCallID(), mCallInfo.isVideoCall());
        });
        //接听语音
        mCallDialog.setToAudioListener(dialog -> {
            dialog.dismiss();
            NotifyUtils.cancel(this, R.string.cloudLink_meeting_wantToVideoMeeting);

            CallMgr.getInstance().stopPlayRingingTone();
            CallMgr.getInstance().stopPlayRingBackTone();

            // 进入通话界面
            Intent it = new Intent(CallIncomingActivity.this, CallActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Marked as audio before it goes into the extra, so CallActivity and answerCall both
            // treat the call as voice only.
            mCallInfo.setVideoCall(false);
            it.putExtra("callInfo", mCallInfo);
            startActivity(it);
            finish();
            CallMgr.getInstance().answerCall(mCallInfo.getCallID(), false);
        });
        mCallDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCallInfo = null;
        EventBus.getDefault().unregister(this);

        // mCallDialog is set to null only when it was still showing.
        if (mCallDialog != null && mCallDialog.isShowing()) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }
    }
}
