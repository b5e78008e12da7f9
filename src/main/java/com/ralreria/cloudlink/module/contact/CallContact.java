/*
 * Declares the contract between the call screen presenter and its view. The presenter takes the
 * user's call and meeting actions, SDK events through onEvent, and state queries such as isVideo
 * or isSvcMeeting. The view renders what is pushed to it, such as names, counts, time, subtitles
 * and layout switches, and hands back objects it owns, such as the float window, the pager
 * fragment manager and the controller. Choices that need the user go through view dialogs, and
 * their results come back by listener rather than by return value.
 */
package com.ralreria.cloudlink.module.contact;

import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.ecterminalsdk.base.TsdkSubtitleContentInfo;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.view.controller.IController;
import com.ralreria.cloudlink.view.dialog.picker.TimePicker;
import com.ralreria.cloudlink.view.popup.PopCallInfo;
import com.ralreria.commonlib.base.parent.IBaseView;
import com.ralreria.commonlib.listener.common.OnAkListener;

public interface CallContact {
    
    interface ICallPresenter {
        void onNewIntent(Intent intent);
        
        void lockMeeting();
        
        void recordMeeting();
        
        void postponeMeeting();
        
        /**
         * Remote mode has a getter and setter on the presenter, and the view has its own
         * setRemote, so each side keeps the flag and both must be told of a change.
         */
        void setRemote(boolean remote);
        
        boolean getRemote();
        
        Member getWatchMember();
        
        boolean muteSelf();
        
        boolean closeOrOpenCamera(boolean is, int cameraType);
        
        void switchAudioRoute();
        
        void switchCamera();
        
        void closeOrOpenFloat(boolean close);
        
        void handUpSelf(boolean hasPersonHandUp);
        
        void requestChairman(String remoteNumber);
        
        void audioToVideo();
        
        boolean isHaAux();
        
        boolean isMeeting();
        
        boolean isVideo();
        
        void releaseChairman();
        
        void shareAux();
        
        void videoToAudio();
        
        void jumpToParticipants();
        
        int sendAuxData();
        
        void hangup();
        
        void leaveMeeting();
        
        void endCall();
        
        void showRequestChairmanDiaLog();
        
        void hideRequestChairmanDiaLog();
        
        void minimize();
        
        /**
         * The three parameters have the same shape as Activity.onActivityResult, which is where a
         * permission request such as the view's requestCapturePermission reports its outcome.
         */
        void jumpToForegroundService(int requestCode, int resultCode, Intent data);
        
        void openSubtitle(boolean is);
        
        boolean getSubtitleEnable();
        
        /**
         * The same onEvent(HWEvent) entry point also appears on the participants, remote and Svc
         * presenters, so each screen handles the shared event type on its own.
         */
        void onEvent(HWEvent event);
        
        void initVideoData();
        
        CallInfo getCallInfo();
        
        PopCallInfo getCallInfoForPop();
        
        boolean isAuxPage();
        
        void openMeetingSubtitle(boolean is);
        
        boolean getMeetingSubtitleEnable();
        
        boolean isSvcMeeting();
    }
    
    interface ICallView extends IBaseView {
        void callMoveTaskToBack();
        
        void changeUI(boolean isVideo);
        
        void setMeetingName(String meetingName);
        
        void setMeetingCount(String meetingCount);
        
        void addHideLocalView(SurfaceView localView);
        
        void requestCapturePermission();
        
        void requestFloatPermission();
        
        void restFloatWindow(boolean isWindow);
        
        void jumpToParticipants(Intent intent);
        
        void setMeetingTime(String time);
        
        void showOrHideController();
        
        FrameLayout getFloatWindow();
        
        /**
         * The three showRb_ and three checkRb_ methods take one flag each, for visibility and
         * checked state respectively, on three numbered items; showRgIndicator takes a single flag
         * for the group.
         */
        void showRb_1(boolean show);
        
        void showRb_2(boolean show);
        
        void showRb_3(boolean show);
        
        void checkRb_1(boolean isChecked);
        
        void checkRb_2(boolean isChecked);
        
        void checkRb_3(boolean isChecked);
        
        void setVideoAdapter(FragmentStatePagerAdapter adapter);
        
        int getVideoPagerCurrentTime();
        
        Member getWatchMember();
        
        void setSubtitleEnable(boolean is);
        
        boolean getSubtitleEnable();
        
        void setRemote(boolean remote);
        
        /**
         * The two overloads have the same shape as ViewPager.setCurrentItem, with and without its
         * boolean argument.
         */
        void setVideoPagerCurrentItem(int item, boolean is);
        
        void setVideoPagerCurrentItem(int item);
        
        void addVideoPagerOnPageChangeListener(ViewPager.OnPageChangeListener listener);
        
        FragmentManager getVideoFragmentManager();
        
        void showRgIndicator(boolean isShow);
        
        void receiveSubtitle(TsdkSubtitleContentInfo item);
        
        void showSubtitle(boolean is);
        
        /**
         * The view owns the dialog. The presenter passes in the confirm and cancel outcomes as
         * OnAkListener<Dialog> callbacks, and each callback receives the Dialog instance.
         */
        void showAudioToVideoDialog(OnAkListener<Dialog> requestConfirmListener,
                OnAkListener<Dialog> requestCancelListener);
        
        /**
         * The chosen time comes back through TimePicker.OnConfirmListener, not as a return value.
         */
        void showTimePicker(TimePicker.OnConfirmListener confirmAkListener);
        
        boolean isVoiceLayout();
        
        IController getController();
    }
}
