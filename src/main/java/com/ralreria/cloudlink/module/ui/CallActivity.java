/*
 * Hosts the screen for an active call or meeting and serves as the view for CallPresenter.
 * initView finds the views. EventBus events, key presses and activity results are passed on to the
 * presenter, which in turn drives setters for the title bar, video pager, page indicator,
 * subtitles and floating local preview. Orientation requests are filtered by call type, volume
 * keys are sent to the SDK in steps of 10, and the participants, overlay-permission and
 * screen-capture screens are started for a result. The EventBus registration made in initView is
 * undone in onDestroy, and mIsInCallActivity links the participants round trip with the posted
 * event work.
 */
package com.ralreria.cloudlink.module.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.ecterminalsdk.base.TsdkSubtitleContentInfo;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.mmgr.IMMgrMeetingMode;
import com.ralreria.cloudlink.module.contact.CallContact;
import com.ralreria.cloudlink.module.presenter.CallPresenter;
import com.ralreria.cloudlink.view.MeetingSubtitleView;
import com.ralreria.cloudlink.view.VideoVidePager;
import com.ralreria.cloudlink.view.controller.IController;
import com.ralreria.cloudlink.view.dialog.CallDialog;
import com.ralreria.cloudlink.view.dialog.picker.TimePicker;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.listener.OnDragTouchListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.utils.ConvertUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallActivity extends BaseActivity<CallPresenter> implements CallContact.ICallView {
    /**
     * UI状态码
     */
    private static final int REQUEST_CAPTURE_CODE = 0x03E9;//1001
    /**
     * Request codes let onActivityResult tell the screen-capture and participants screens apart;
     * REQUEST_FLOAT_CODE is only passed when opening the overlay settings page.
     */
    private static final int REQUEST_FLOAT_CODE = 0x03EA;//1002
    private static final int REQUEST_JUMP_TO_PARTICIPANTS_CODE = 0x03EB;//1003
    /**
     * False while ParticipantsActivity is open. jumpToParticipants clears it and that screen's
     * result sets it back, and the posted work for API event type 2 jumps to the foreground
     * service only while it is true.
     */
    private boolean mIsInCallActivity = true;
    /**
     * 通话时长 会议时长
     */
    private TextView tvMeetingTime;
    /**
     * tv会议名称
     */
    private TextView tvMeetingName;
    /**
     * 会议参与人
     */
    private TextView tvCount;
    /**
     * Control布局
     */
    private IController mControl;
    /**
     * Container that addHideLocalView moves the local SurfaceView into.
     */
    private FrameLayout hideVideoView;
    private VideoVidePager videoViewPager;
    /**
     * Draggable local preview; restFloatWindow resizes it on each orientation change and
     * getFloatWindow hands it to the presenter.
     */
    private FrameLayout localVideo;
    private RadioGroup rgIndicator;
    /**
     * Page indicator buttons, which the presenter shows and checks one at a time through the
     * showRb_ and checkRb_ methods.
     */
    private RadioButton rb_1, rb_2, rb_3;
    /**
     * 弹窗
     */
    private CallDialog mAudioToVideoDialog;
    /**
     * Kept so that showTimePicker opens at most one picker at a time and onDestroy can dismiss one
     * that is showing.
     */
    private TimePicker mTimePicker;
    private MeetingSubtitleView mMeetingSubtitle;
    /**
     * changeUI shows the video group and the voice layout alternately, and isVoiceLayout reads the
     * voice layout's visibility as the current mode.
     */
    private Group groupVideo;
    private ConstraintLayout layoutVoice;

    /**
     * 强制横竖屏设置
     */
    @Override
    public void setRequestedOrientation(final int requestedOrientation) {
        // Requests are dropped until the presenter has call info. For a video non-SVC meeting only
        // landscape and reverse landscape pass, for other video calls only
        // SCREEN_ORIENTATION_USER, and for audio calls only portrait. Any other request is
        // ignored, so a portrait request during a video meeting, for example, leaves the
        // orientation unchanged.
        if (mPresenter.getCallInfo() != null) {
            if (mPresenter.isVideo()) {
                if (mPresenter.isMeeting() && !mPresenter.isSvcMeeting()) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        super.setRequestedOrientation(requestedOrientation);
                    }
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                    super.setRequestedOrientation(requestedOrientation);
                }
            } else {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    super.setRequestedOrientation(requestedOrientation);
                }
            }
        }
    }

    /**
     * 横竖屏切换重新刷新Video View
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The presenter gets the new orientation first; the floating preview is then resized for
        // landscape or portrait, and its background and the video pages are refreshed.
        mPresenter.setOrientation(newConfig.orientation);

        restFloatWindow(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        mPresenter.setFloatBG();

        // orientation已经转换，重新刷新
        mPresenter.refreshVideoAdapter();

        // The call-info popup and stream-info dialog are closed on every orientation change.
        getController().hideCallInfoPop();
        getController().hideStreamInfoDialog();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        mPresenter.onNewIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected CallPresenter createPresenter() {
        return new CallPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HWEvent busEvent) {
        // Delivered on the main thread and ignored until the presenter exists.
        if (mPresenter != null) {
            mPresenter.onEvent(busEvent);
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final APIEvent busEvent) {
        // Runs on an EventBus background thread, so UI steps are posted through UIHandler. Type 2,
        // while not sending aux and not minimized, moves the call to the foreground service with
        // mode 2. This happens only if, when the posted work runs, the participants screen is not
        // open and the overlay permission is already granted.
        if (mPresenter != null) {
            if (busEvent.getEventType() == 2 && !MeetingController.getInstance().isSendAux()
                    && !MeetingController.getInstance().isMinimize()) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsInCallActivity) {// 如果不处在参与人列表界面才跳转
                            if (Settings.canDrawOverlays(AppContext.getContext())) {
                                mPresenter.jumpToForegroundService(2, -1, null);
                            }
                        }
                    }
                });
            }
        }

        // Type 3 asks for the overlay permission only while needShowRequestFloatPermission is set.
        // requestFloatPermission clears that flag, so later type 3 events skip the prompt.
        if (busEvent.getEventType() == 3) {
            if (MeetingController.getInstance().needShowRequestFloatPermission && !Settings.canDrawOverlays(this)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestFloatPermission();
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back shows the end-call dialog instead of leaving; returning false without calling super
        // keeps the superclass from handling this press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mControl.showEndCallDialog();
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Without an SDK instance the key goes to the default handling unchanged.
            if (null == TsdkManager.getInstance()) {
                return super.onKeyDown(keyCode, event);
            }
            // Volume moves in steps of 10 within 0 to 100. Down from 35 stores and applies 25,
            // while below 10 the stored value is kept and the speaker is set to 0. Up from 40
            // stores 50 and up from 95 stores 100, and the stored value is then applied.
            if (mPresenter.getVoiceVolume() >= 10) {
                mPresenter.setVoiceVolume(mPresenter.getVoiceVolume() - 10);
                TsdkManager.getInstance().getCallManager().setSpeakVolume(mPresenter.getVoiceVolume());
            } else {
                TsdkManager.getInstance().getCallManager().setSpeakVolume(0);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (null == TsdkManager.getInstance()) {
                return super.onKeyDown(keyCode, event);
            }
            if (mPresenter.getVoiceVolume() <= 90) {
                mPresenter.setVoiceVolume(mPresenter.getVoiceVolume() + 10);
            } else {
                mPresenter.setVoiceVolume(100);
            }
            TsdkManager.getInstance().getCallManager().setSpeakVolume(mPresenter.getVoiceVolume());
        }

        // Volume keys also reach super after the SDK update.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For screen capture, a result other than OK is dropped silently and an OK result without
        // data shows a toast. Otherwise resultCode and data go to the presenter to start the
        // foreground service with mode 3.
        if (requestCode == REQUEST_CAPTURE_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            if (data == null) {
                ToastUtils.showToast(R.string.request_permission_send_share_aux_failed);
                return;
            }

            mPresenter.jumpToForegroundService(3, resultCode, data);
        } else if (requestCode == REQUEST_JUMP_TO_PARTICIPANTS_CODE) {
            // Reset before the result is checked, so the flag is restored whether the user picked
            // someone or backed out.
            mIsInCallActivity = true;
            // 返回CallActivity时需根据自身摄像头状态刷新视频关闭状态
            getController().updateVideoStatus(!MeetingController.getInstance().isVideoOpen());

            // Only an OK result with data carries the member to watch, read from the
            // "ucap_watch_id" extra.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            if (data == null) {
                ToastUtils.showToast(R.string.watch_fail);
                return;
            }

            String watchId = data.getStringExtra("ucap_watch_id");
            mPresenter.watch(watchId);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending OkGo requests with the meeting-mode tag and drops the time listener
        // before the views go away.
        OkGo.getInstance().cancelTag(IMMgrMeetingMode.TAG);
        getController().setOnTimeChangeListener(null);

        if (null != mAudioToVideoDialog && mAudioToVideoDialog.isShowing()) {
            mAudioToVideoDialog.dismiss();
        }

        if (null != mTimePicker && mTimePicker.isShowing()) {
            mTimePicker.dismiss();
        }

        // Pairs with the registration in initView, done before super.onDestroy so no more events
        // reach this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Keeps the screen on, turns it on when shown and runs full screen during the call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Registered here rather than in onCreate; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mControl = findViewById(R.id.v_control);
        mMeetingSubtitle = findViewById(R.id.v_meeting_subtitle);
        hideVideoView = findViewById(R.id.hide_video_view);
        videoViewPager = findViewById(R.id.video_view_pager);
        localVideo = findViewById(R.id.local_video);
        rgIndicator = findViewById(R.id.rg_indicator);
        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);

        //设置悬浮窗可拖动
        localVideo.setOnTouchListener(new OnDragTouchListener());

        videoViewPager.setOffscreenPageLimit(0);
        // Returns true only in an SVC large conference when this user is not chairman and the
        // pager is at or past the last regular page, which is index 1, or 2 when an aux stream
        // exists. For example, with aux on page 2 it returns true, and a negative offset also
        // shows the large-conference hint toast; every other case returns false.
        videoViewPager.setCanRightScrollListener(offset -> {
            boolean canRightScroll = false;
            int maxPageIndex = 1;

            if (((CallPresenter) mPresenter).isHaAux()) {
                maxPageIndex = 2;
            }
            boolean attachRightScroll = videoViewPager.getCurrentItem() >= maxPageIndex;

            if (MeetingController.getInstance().isSvcBigConf() && !MeetingController.getInstance().isChairman()) {
                if (attachRightScroll) {
                    canRightScroll = true;
                }
            }

            if (canRightScroll && offset < 0.0f) {
                ToastUtils.showToast(getString(R.string.cloudLink_svc_big_conf_hint));
            }

            return canRightScroll;
        });

        groupVideo = findViewById(R.id.group_video);
        layoutVoice = findViewById(R.id.layout_voice);
        tvMeetingName = findViewById(R.id.tv_meeting_name);
        // Caps the name at 80% of the screen width, truncated to int, for example 864 px on a 1080
        // px screen.
        tvMeetingName.setMaxWidth((int) (DeviceManager.getScreenWidth() * 0.8));
        tvMeetingTime = findViewById(R.id.tv_meeting_time);
        tvCount = findViewById(R.id.tv_count);
    }

    @Override
    public void showAudioToVideoDialog(final OnAkListener<Dialog> rejectListener, final OnAkListener<Dialog> answerListener) {
        // A new dialog is built on every call; the field keeps the latest one so onDestroy can
        // dismiss it.
        mAudioToVideoDialog = new CallDialog(this);
        mAudioToVideoDialog.initAudioToVideo(getString(R.string.audio_to_video_request_prompt));
        mAudioToVideoDialog.setRejectListener(rejectListener);
        mAudioToVideoDialog.setAnswerListener(answerListener);
        mAudioToVideoDialog.show();
    }

    @Override
    public void changeUI(boolean videoUI) {
        if (videoUI) {
            groupVideo.setVisibility(View.VISIBLE);
            layoutVoice.setVisibility(View.GONE);
        } else {
            groupVideo.setVisibility(View.GONE);
            layoutVoice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isVoiceLayout() {
        // Reflects whichever mode the last changeUI call set, since visibility is the only record
        // of it in this class.
        return layoutVoice.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMeetingTime(final String time) {
        tvMeetingTime.setText(time);
    }

    @Override
    public void setMeetingName(final String callName) {
        tvMeetingName.setText(callName);
    }

    @Override
    public void setMeetingCount(final String count) {
        tvCount.setText(count);
    }

    @Override
    public void jumpToParticipants(final Intent intent) {
        // Cleared before starting, so posted event work does not jump away while the participants
        // list is shown; onActivityResult sets it back.
        mIsInCallActivity = false;
        intent.setClass(this, ParticipantsActivity.class);
        startActivityForResult(intent, REQUEST_JUMP_TO_PARTICIPANTS_CODE);
    }

    /**
     * 将Activity切到后台
     */
    @Override
    public void callMoveTaskToBack() {
        moveTaskToBack(true);
    }

    /**
     * 请求会议所需悬浮窗权限
     */
    @Override
    public void requestFloatPermission() {
        // Cleared before the dialog appears, so type 3 API events do not open the prompt again.
        MeetingController.getInstance().needShowRequestFloatPermission = false;
        // The callback hides the dialog and opens the system overlay settings page for this
        // package with REQUEST_FLOAT_CODE.
        showAlert(R.string.dialog_prompt, R.string.cloudLink_meeting_get_float, R.string.cloudLink_to_open, R.string.dialog_button_cancel,
                dialog -> {
                    dialog.hide();
                    Intent intent =
                            new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_FLOAT_CODE);
                });
    }

    /**
     * 请求会议所需录屏权限
     */
    @Override
    public void requestCapturePermission() {
        // Screen capture needs the overlay permission first. Without it only the overlay prompt
        // appears, and capture is not started by that step.
        if (!Settings.canDrawOverlays(this)) {
            requestFloatPermission();
        } else {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent intent = mediaProjectionManager.createScreenCaptureIntent();
            intent.setPackage(getPackageName());
            startActivityForResult(intent, REQUEST_CAPTURE_CODE);
        }
    }

    @Override
    public IController getController() {
        return mControl;
    }

    @Override
    public void showSubtitle(boolean show) {
        if (show) {
            mMeetingSubtitle.show();
        } else {
            mMeetingSubtitle.hide();
        }
    }

    @Override
    public void receiveSubtitle(TsdkSubtitleContentInfo item) {
        mMeetingSubtitle.receiveSubtitle(item);
    }

    @Override
    public void setSubtitleEnable(boolean isEnable) {
        mMeetingSubtitle.setSubtitleEnable(isEnable);
    }

    @Override
    public boolean getSubtitleEnable() {
        return mMeetingSubtitle.isEnable();
    }

    @Override
    public void showOrHideController() {
        mControl.switchShowOrHide();
    }

    @Override
    public void setRemote(boolean isRemote) {
        // Null checks cover calls made before the presenter exists.
        if (mPresenter != null) {
            mPresenter.setRemote(isRemote);
        }
    }

    @Override
    public Member getWatchMember() {
        if (mPresenter != null) {
            return mPresenter.getWatchMember();
        }

        return null;
    }

    @Override
    public void restFloatWindow(boolean isLandscape) {
        ConstraintLayout.LayoutParams localVideoLayoutParams;
        if (isLandscape) {
            // Landscape gives a 160x90 dp preview and portrait 90x160 dp. Both pin to the parent's
            // bottom and end (0 is the parent id), with a 90 dp bottom margin and a 10 dp right
            // margin.
            localVideoLayoutParams = new ConstraintLayout.LayoutParams(ConvertUtils.dp2px(160), ConvertUtils.dp2px(90));
        } else {
            localVideoLayoutParams = new ConstraintLayout.LayoutParams(ConvertUtils.dp2px(90), ConvertUtils.dp2px(160));
        }

        localVideoLayoutParams.bottomMargin = ConvertUtils.dp2px(90);
        localVideoLayoutParams.rightMargin = ConvertUtils.dp2px(10);
        localVideoLayoutParams.endToEnd = 0;
        localVideoLayoutParams.bottomToBottom = 0;

        localVideo.setLayoutParams(localVideoLayoutParams);
    }

    @Override
    public FrameLayout getFloatWindow() {
        return localVideo;
    }

    @Override
    public void addHideLocalView(SurfaceView surfaceView) {
        // Nothing happens if either view is missing.
        if (hideVideoView == null || surfaceView == null) {
            return;
        }

        // The surface is hidden while it is moved. With no parent it replaces whatever
        // hideVideoView held. If another parent holds it, both containers are emptied first, which
        // also drops that parent's other children. If hideVideoView already holds it, it stays
        // put. The container and surface are then made visible.
        ViewGroup surfaceParent = (ViewGroup) surfaceView.getParent();
        surfaceView.setVisibility(View.GONE);
        if (surfaceParent == null) {
            hideVideoView.removeAllViews();
            hideVideoView.addView(surfaceView);
        } else if (hideVideoView != surfaceParent) {
            hideVideoView.removeAllViews();
            surfaceParent.removeAllViews();
            hideVideoView.addView(surfaceView);
        }
        hideVideoView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public FragmentManager getVideoFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setVideoAdapter(FragmentStatePagerAdapter adapter) {
        videoViewPager.setAdapter(adapter);
    }

    @Override
    public void setVideoPagerCurrentItem(int item, boolean smooth) {
        videoViewPager.setCurrentItem(item, smooth);
    }

    @Override
    public int getVideoPagerCurrentTime() {
        // Returns the pager's current page index.
        return videoViewPager.getCurrentItem();
    }

    @Override
    public void addVideoPagerOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        videoViewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void setVideoPagerCurrentItem(int item) {
        videoViewPager.setCurrentItem(item);
    }

    @Override
    public void showRgIndicator(boolean visible) {
        rgIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRb_1(boolean visible) {
        rb_1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRb_2(boolean visible) {
        rb_2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRb_3(boolean visible) {
        rb_3.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkRb_1(boolean isChecked) {
        rb_1.setChecked(isChecked);
    }

    @Override
    public void checkRb_2(boolean isChecked) {
        rb_2.setChecked(isChecked);
    }

    @Override
    public void checkRb_3(boolean isChecked) {
        rb_3.setChecked(isChecked);
    }

    @Override
    public void showTimePicker(TimePicker.OnConfirmListener listener) {
        // A second request while a picker is showing is ignored, so the first listener stays in
        // effect.
        if (null != mTimePicker && mTimePicker.isShowing()) {
            return;
        }

        mTimePicker = new TimePicker(this, listener);
        mTimePicker.show();
    }
}
