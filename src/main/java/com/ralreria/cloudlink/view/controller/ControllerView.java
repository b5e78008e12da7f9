/*
 * Draws the in-call control overlay: a title bar with the call name, participant count, ID and
 * network icon, and a bottom bar of call actions, each of which is forwarded to the CallPresenter
 * given through initPresenter. changeUI picks which buttons show for a two-party call versus a
 * meeting, and for voice versus video. dynamicShowOrHide, dynamicHide and hideTask slide both bars
 * in and out, and auto-hiding happens only in video. A java.util.Timer ticks once a second and
 * posts to the main thread, which advances the join duration and shows it in the timer view or
 * sends it to the listener. Dialogs and the info popup are kept in fields so each can be replaced
 * or dismissed, and all of them are closed when the view is detached.
 */
package com.ralreria.cloudlink.view.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.route.SwitchAudioRouteManager;
import com.ralreria.cloudlink.module.presenter.CallPresenter;
import com.ralreria.cloudlink.utils.TimeUtils;
import com.ralreria.cloudlink.view.dialog.EndCallDialog;
import com.ralreria.cloudlink.view.dialog.MoreDialog;
import com.ralreria.cloudlink.view.dialog.stream.StreamInfoDialog;
import com.ralreria.cloudlink.view.keyboard.SecondKeyboardControl;
import com.ralreria.cloudlink.view.popup.CallInfoPopWindow;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.string.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 控制器
 */
public class ControllerView extends ConstraintLayout implements IController {

    /**
     * Wraps the participant count in parentheses for setCount, e.g. "12" becomes "(12)".
     */
    public static final String FORMAT_COUNT = "(%s)";// 会议与会人数
    /**
     * Static, so it holds the last level passed to updateNetworkQuality by any instance;
     * updateNetworkQuality writes it before choosing an icon.
     */
    public static int currentNetLevel;
    /**
     * Used by setId only in meetings; two-party calls show the ID without this prefix.
     */
    private static final String FORMAT_ID = "ID: %s";
    /**
     * 自动隐藏时间
     */
    private static final int HIDE_TIME = 5000;
    /**
     * Delay in milliseconds before the first auto-hide in video; every later countdown uses
     * HIDE_TIME instead.
     */
    private static final int FIRST_HIDE_TIME = 10000;
    /**
     * Length in milliseconds of the slide-in and slide-out animations of both bars.
     */
    private static final int ANIMATION_DURATION = 500;
    private ConstraintLayout clTitle;
    private ImageButton ibMinimize;
    private TextView tvTitle;
    private TextView tvCount;
    private ImageView ivDown;
    private TextView tvId;
    private ImageView ivNetworkQuality;
    private ConstraintLayout clControl;
    private TextView tvEnd;
    private TextView tvTimer;
    private ImageButton ibVoiceSetting;
    private ImageButton ibKeyboard;
    private TextView tvMute;
    private TextView tvSpeaker;
    private TextView tvVideo;
    private TextView tvShare;
    private TextView tvParticipants;
    private TextView tvVoiceToVideo;
    private TextView tvMore;

    /**
     * Receives every action; it is set by initPresenter, and most click handlers do nothing while
     * it is null.
     */
    private CallPresenter mCallPresenter;
    private Dialog mKeyboardDialog;
    private MoreDialog mMoreDialog;
    private EndCallDialog mEndCallDialog;
    private CallInfoPopWindow callInfoPopWindow;
    private StreamInfoDialog mStreamInfoDialog;

    /**
     * Stays true until dynamicHide schedules its first countdown, so only that first countdown
     * uses FIRST_HIDE_TIME.
     */
    private boolean mIsFirstShow = true;
    /**
     * Whether the bars count as shown; dynamicShowOrHide compares requests against it to skip
     * repeats, and hideTask clears it.
     */
    private boolean mIsShow = false;
    /**
     * Both handlers are created lazily on the main looper; stopTimer nulls the timer handler, so
     * the next start gets a fresh one.
     */
    private Handler mHideHandler;
    private Handler mTimerHandler;
    /**
     * Current tick source; ticks posted by startTimer compare against it and drop themselves if
     * their timer was replaced or stopped.
     */
    private Timer mTimer;
    private boolean mIsVideo, mIsMeeting;// 是否在视频，是否是会议
    /**
     * Incremented by one on each one-second tick; setJoinDuration seeds it, so counting can
     * continue from a given value.
     */
    private long mJoinDuration;
    private OnTimeChangeListener mOnTimeChangeListener;

    /**
     * Together with a non-null presenter, this flag gates the participants button in
     * setViewEnabled.
     */
    private boolean mMeetingControlEnable;

    private final Context mContext;

    /**
     * Each constructor inflates the layout and wires the listeners at once, so the child views
     * exist before any interface method is called.
     */
    public ControllerView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Lazily creates the handler on the main looper, so hideTask always runs on the UI thread.
     */
    private Handler getHideHandler() {
        if (mHideHandler == null) {
            mHideHandler = new Handler(Looper.getMainLooper());
        }
        return mHideHandler;
    }

    private Handler getTimerHandler() {
        if (mTimerHandler == null) {
            mTimerHandler = new Handler(Looper.getMainLooper());
        }
        return mTimerHandler;
    }

    private void initView(Context context) {
        // Attaches layout_control to this view, so the findViewById lookups below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_control, this, true);
        clTitle = findViewById(R.id.cl_title);
        clControl = findViewById(R.id.cl_control);
        ibMinimize = findViewById(R.id.ib_minimize);
        tvTitle = findViewById(R.id.tv_title);
        tvCount = findViewById(R.id.tv_count);
        ivDown = findViewById(R.id.iv_down);
        ivNetworkQuality = findViewById(R.id.iv_network_quality);
        tvId = findViewById(R.id.tv_id);
        tvEnd = findViewById(R.id.tv_end);
        tvTimer = findViewById(R.id.tv_timer);
        ibVoiceSetting = findViewById(R.id.ib_voice_setting);
        ibKeyboard = findViewById(R.id.ib_keyboard);
        tvMute = findViewById(R.id.tv_mute);
        tvSpeaker = findViewById(R.id.tv_speaker);
        tvVideo = findViewById(R.id.tv_video);
        tvShare = findViewById(R.id.tv_share);
        tvParticipants = findViewById(R.id.tv_participants);
        tvVoiceToVideo = findViewById(R.id.tv_voice_to_video);
        tvMore = findViewById(R.id.tv_more);
        // Applies the two-party video layout first. mCallPresenter is still null here, so
        // setViewEnabled disables the controls until changeUI runs again after initPresenter.
        changeUI(true, false);
        initListener();
        // mIsShow already starts false, so this call returns at the equality check in
        // dynamicShowOrHide and the layout's own initial visibility stands.
        showOrHide(false);
    }

    /**
     * Enables or disables the action buttons together. Participants also needs
     * mMeetingControlEnable, so it stays disabled when meeting control is off. tvMore and
     * ibKeyboard are left untouched here.
     */
    private void setViewEnabled(boolean isEnabled) {
        ibMinimize.setEnabled(isEnabled);
        tvEnd.setEnabled(isEnabled);
        tvMute.setEnabled(isEnabled);
        tvSpeaker.setEnabled(isEnabled);
        tvVideo.setEnabled(isEnabled);
        tvShare.setEnabled(isEnabled);
        tvVoiceToVideo.setEnabled(isEnabled);
        ibVoiceSetting.setEnabled(isEnabled);
        tvParticipants.setEnabled(isEnabled && mMeetingControlEnable);
    }

    /**
     * Registers one handler per button. Most of them call dynamicHide first, so in video mode any
     * tap restarts the auto-hide countdown.
     */
    private void initListener() {
        // 最小化
        ibMinimize.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                if (mCallPresenter != null) {
                    mCallPresenter.minimize();
                }
            }
        });

        // 挂断或结束会议
        tvEnd.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();
                // In a meeting the user confirms through EndCallDialog; a two-party call hangs up
                // directly.
                if (mIsMeeting) {
                    showEndCallDialog();
                } else {
                    mCallPresenter.hangup();
                }
            }
        });

        // 显示通话详情窗口
        tvTitle.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                showCallInfoPop();
            }
        });

        // 显示通话详情窗口
        ivDown.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                showCallInfoPop();
            }
        });

        // 显示通话详情窗口
        ivNetworkQuality.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                showCallInfoPop();
            }
        });

        // 显示通话详情窗口
        tvId.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                showCallInfoPop();
            }
        });

        // 开关麦克风
        tvMute.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                // The icon is refreshed only when muteSelf reports success. It takes the voice
                // state read after that call returns, so a failed mute leaves the icon as it was.
                if (mCallPresenter != null && mCallPresenter.muteSelf()) {
                    updateAudioStatus(!MeetingController.getInstance().isVoiceOpen());
                }
            }
        });

        // 切换音频路由
        tvSpeaker.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                if (mCallPresenter != null) {
                    mCallPresenter.switchAudioRoute();
                }
            }
        });

        // 开关摄像头
        tvVideo.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();
                if (mCallPresenter != null) {
                    int callID;
                    // A conference, or a call with no call info yet, uses the conference call ID;
                    // a two-party call uses its own ID.
                    if (mCallPresenter.getCallInfo() == null || mCallPresenter.getCallInfo().isMeeting()) {
                        callID = MeetingMgr.getInstance().getCurrentConferenceCallID();
                    } else {
                        callID = mCallPresenter.getCallInfo().getCallID();
                    }

                    // The current open state is passed so the presenter knows which way to switch.
                    // On success the icon follows the state read after the call returns.
                    if (mCallPresenter.closeOrOpenCamera(MeetingController.getInstance().isVideoOpen(), callID)) {
                        updateVideoStatus(!MeetingController.getInstance().isVideoOpen());
                    }
                }
            }
        });

        // 共享（辅流）
        tvShare.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                if (mCallPresenter != null) {
                    mCallPresenter.shareAux();
                }
            }
        });

        // 与会人员
        tvParticipants.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                if (mCallPresenter != null) {
                    mCallPresenter.jumpToParticipants();
                }
            }
        });

        //语音转视频
        tvVoiceToVideo.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                if (mCallPresenter != null) {
                    mCallPresenter.audioToVideo();
                }
            }
        });

        // 更多
        tvMore.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                // Closes a showing More dialog before building a new one, so only one is tracked
                // at a time; unlike the other actions, this one does not call dynamicHide.
                hideMoreDialog();

                mMoreDialog = new MoreDialog(mContext, mCallPresenter);
                mMoreDialog.show();
            }
        });

        // 语音设备设置
        ibVoiceSetting.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                dynamicHide();

                // Does the same route switch as the speaker button. This icon button is the one
                // shown in video meetings, where changeUI hides tvSpeaker.
                if (mCallPresenter != null) {
                    mCallPresenter.switchAudioRoute();
                }
            }
        });

        // 键盘
        ibKeyboard.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View view) {
                // Ignores taps while a keyboard dialog is already open, so repeated taps do not
                // stack dialogs.
                if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
                    return;
                }

                mKeyboardDialog = new Dialog(mContext, R.style.DialogStyle);
                View keyboardView = View.inflate(mContext, R.layout.layout_keyboard, null);
                mKeyboardDialog.setContentView(keyboardView);
                Window dialogWindow = mKeyboardDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.DialogAnimationStyle);
                // -1 is MATCH_PARENT, so in portrait the dialog spans the full width. In landscape
                // it takes half the screen, e.g. a screen 2400 px wide gives 1200 px.
                int screenWidth = -1;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = (int) (DeviceManager.getScreenWidth() / 2.0);
                }
                dialogWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                mKeyboardDialog.show();
                // The dial plate is bound to the current conference call ID whatever the call
                // type.
                new SecondKeyboardControl(keyboardView, MeetingMgr.getInstance().getCurrentConferenceCallID()).showDialPlate();
            }
        });
    }

    /**
     * Replaces any open popup with a fresh one built from the presenter's current call info, so
     * the data shown is taken when the popup opens.
     */
    private void showCallInfoPop() {
        hideCallInfoPop();

        if (mCallPresenter != null) {
            callInfoPopWindow = new CallInfoPopWindow(mContext, mIsMeeting, mCallPresenter.getCallInfoForPop());
            // Tapping the network level opens the stream info dialog once and then closes the
            // popup, so the two are not left open together.
            callInfoPopWindow.setLookNetLevelOnClickListener(v -> {
                if (mStreamInfoDialog != null && mStreamInfoDialog.isShowing()) {
                    return;
                }

                if (mCallPresenter != null) {
                    mStreamInfoDialog = new StreamInfoDialog(mContext, mCallPresenter);
                    mStreamInfoDialog.show();

                    hideCallInfoPop();
                }
            });
            callInfoPopWindow.show(this);
        }
    }

    private void showController() {
        // Reports the shown state to MeetingController. Then, over ANIMATION_DURATION, the bottom
        // bar slides up from one of its own heights below and the title bar slides down from one
        // of its own heights above.
        MeetingController.getInstance().controllerChangeShowStatus(true);
        TranslateAnimation bottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        bottom.setDuration(ANIMATION_DURATION);
        TranslateAnimation top = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        top.setDuration(ANIMATION_DURATION);
        clControl.setVisibility(VISIBLE);
        clControl.setAnimation(bottom);
        clTitle.setVisibility(VISIBLE);
        clTitle.setAnimation(top);
        // The side buttons appear only in meetings, and the voice setting button only in video
        // meetings, matching what changeUI made visible.
        if (mIsMeeting) {
            if (mIsVideo) {
                ibVoiceSetting.setVisibility(VISIBLE);
                ibVoiceSetting.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
            }
            ibKeyboard.setVisibility(VISIBLE);
            ibKeyboard.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
        }
    }

    private void hideController() {
        // Mirrors showController: it reports the hidden state, sets both bars GONE and slides the
        // bottom bar down and the title bar up by their own heights.
        MeetingController.getInstance().controllerChangeShowStatus(false);
        TranslateAnimation bottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        bottom.setDuration(ANIMATION_DURATION);
        TranslateAnimation top = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        top.setDuration(ANIMATION_DURATION);
        clControl.setVisibility(GONE);
        clControl.setAnimation(bottom);
        clTitle.setVisibility(GONE);
        clTitle.setAnimation(top);
        if (mIsMeeting) {
            if (mIsVideo) {
                ibVoiceSetting.setVisibility(GONE);
                ibVoiceSetting.setAnimation(AnimationUtils.makeOutAnimation(mContext, false));
            }
            ibKeyboard.setVisibility(GONE);
            ibKeyboard.setAnimation(AnimationUtils.makeOutAnimation(mContext, false));
        }
    }

    /**
     * Restarts the auto-hide countdown: any pending hideTask is removed before a new one is
     * posted, so only the latest tap counts. Voice calls return at once and the bars stay up.
     * Example: the first call schedules hiding 10000 ms out; a tap 3 s later reposts it 5000 ms
     * from that tap.
     */
    private void dynamicHide() {
        // 无视频不隐藏
        if (!mIsVideo) {
            return;
        }

        getHideHandler().removeCallbacks(hideTask);
        if (mIsFirstShow) {
            getHideHandler().postDelayed(hideTask, FIRST_HIDE_TIME);
            mIsFirstShow = false;
        } else {
            getHideHandler().postDelayed(hideTask, HIDE_TIME);
        }
    }

    private void dynamicShowOrHide(boolean isShow) {
        // Requests that match the current state are skipped. Showing restarts the countdown before
        // sliding in. Hiding cancels the countdown but slides out only in video, while mIsShow
        // becomes false either way, so in voice the bars stay visible with the flag set to hidden.
        if (mIsShow == isShow) {
            return;
        }
        if (isShow) {
            dynamicHide();
            showController();
        } else {
            getHideHandler().removeCallbacks(hideTask);
            if (mIsVideo) {
                hideController();
            }
        }
        mIsShow = isShow;
    }

    /**
     * Runs on the main looper when the countdown ends and hides without checking mIsVideo; this is
     * why changeUI removes it when switching to voice.
     */
    private final Runnable hideTask = () -> {
        hideController();
        mIsShow = false;
    };

    @Override
    public void setMeetingControlEnable(boolean enable) {
        // Enables More and participants directly, whether or not a presenter is set;
        // setViewEnabled later reuses the stored flag for participants.
        mMeetingControlEnable = enable;
        tvMore.setEnabled(enable);
        tvParticipants.setEnabled(enable);
    }

    @Override
    public void initPresenter(CallPresenter presenter) {
        // Only stores the presenter; the buttons stay disabled until changeUI runs with it set.
        mCallPresenter = presenter;
    }

    @Override
    public void switchShowOrHide() {
        // Flips the current shown state through dynamicShowOrHide.
        dynamicShowOrHide(!mIsShow);
    }

    @Override
    public void showOrHide(boolean isShow) {
        dynamicShowOrHide(isShow);
    }

    @Override
    public void changeUI(boolean isVideo, boolean isMeeting) {
        // Switching to voice cancels a pending auto-hide, so the bars are not hidden while no
        // video is shown. Each call also re-evaluates the enabled state from whether a presenter
        // is set.
        if (!isVideo) {
            getHideHandler().removeCallbacks(hideTask);
        }
        setViewEnabled(mCallPresenter != null);

        mIsMeeting = isMeeting;
        mIsVideo = isVideo;
        // Two-party call: hang-up label, and no share, participants, count, keyboard or voice
        // setting. Video adds camera, timer and More on solid bars; voice shows voice-to-video on
        // transparent bars instead.
        if (!isMeeting) {
            tvEnd.setText(R.string.hangup);
            tvShare.setVisibility(GONE);
            tvParticipants.setVisibility(GONE);
            ibVoiceSetting.setVisibility(GONE);
            tvCount.setVisibility(GONE);
            ibKeyboard.setVisibility(GONE);
            tvSpeaker.setVisibility(VISIBLE);

            if (isVideo) {
                clTitle.setBackgroundColor(AppContext.getColor(R.color.color_control_title_bg));
                clControl.setBackgroundColor(AppContext.getColor(R.color.color_control_bg));
                tvVoiceToVideo.setVisibility(GONE);
                tvVideo.setVisibility(VISIBLE);
                tvTimer.setVisibility(VISIBLE);
                tvMore.setVisibility(VISIBLE);
            } else {
                clTitle.setBackgroundColor(AppContext.getColor(R.color.color_control_transparent_bg));
                clControl.setBackgroundColor(AppContext.getColor(R.color.color_control_transparent_bg));
                tvVoiceToVideo.setVisibility(VISIBLE);
                tvVideo.setVisibility(GONE);
                tvTimer.setVisibility(GONE);
                tvMore.setVisibility(GONE);
            }
        } else {
            // Meeting: leave label, participants, keyboard, count and More. Video swaps the
            // speaker button for the voice setting icon and adds share and the timer; voice keeps
            // the speaker button.
            tvEnd.setText(R.string.leave);
            tvParticipants.setVisibility(VISIBLE);
            ibKeyboard.setVisibility(VISIBLE);
            tvCount.setVisibility(VISIBLE);
            tvVoiceToVideo.setVisibility(GONE);
            tvMore.setVisibility(VISIBLE);

            if (isVideo) {
                clTitle.setBackgroundColor(AppContext.getColor(R.color.color_control_title_bg));
                clControl.setBackgroundColor(AppContext.getColor(R.color.color_control_bg));
                ibVoiceSetting.setVisibility(VISIBLE);
                tvTimer.setVisibility(VISIBLE);
                tvShare.setVisibility(VISIBLE);
                tvSpeaker.setVisibility(GONE);
                tvVideo.setVisibility(VISIBLE);
            } else {
                clTitle.setBackgroundColor(AppContext.getColor(R.color.color_control_transparent_bg));
                clControl.setBackgroundColor(AppContext.getColor(R.color.color_control_transparent_bg));
                tvTimer.setVisibility(GONE);
                tvShare.setVisibility(GONE);
                ibVoiceSetting.setVisibility(GONE);
                tvSpeaker.setVisibility(VISIBLE);
                tvVideo.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        // An empty or null title is ignored, and the previous text stays.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(title);
    }

    @Override
    public void setCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return;
        }
        // The count is written only in video meetings; in other modes the old text stays, and
        // changeUI hides the view outside meetings.
        if (mIsMeeting && mIsVideo) {
            tvCount.setText(String.format(FORMAT_COUNT, count));
        }
    }

    @Override
    public void setId(String id) {
        // An empty ID is ignored; otherwise the split ID is shown with the meeting prefix or bare.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String idStr = StringUtils.splitString(id);
        tvId.setText(mIsMeeting ? String.format(FORMAT_ID, idStr) : idStr);
    }

    @Override
    public void setJoinDuration(long joinDuration) {
        mJoinDuration = joinDuration;
    }

    @Override
    public long getJoinDuration() {
        return mJoinDuration;
    }

    @Override
    public void startTimer() {
        // Calls stopTimer first so that only one timer runs. The new timer fires after one second
        // and then every second on its own thread, and each tick is posted to the main-looper
        // handler, where views may be changed.
        stopTimer();

        if (mTimer == null) {
            mTimer = new Timer();
        }
        final Timer timer = mTimer;
        final Handler handler = getTimerHandler();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new TimerTask() {
                    @Override
                    public void run() {
                        // A tick queued before stopTimer or a restart sees that mTimer has changed
                        // and exits without counting.
                        if (mTimer != timer) {
                            return;
                        }
                        // Each tick counts one second, e.g. 59 becomes 60. Video writes the text
                        // into tvTimer; voice hands it to the listener, since the timer view is
                        // hidden there.
                        String timeStr = TimeUtils.getTimeStr(++mJoinDuration);
                        if (mIsVideo) {
                            tvTimer.setText(timeStr);
                        } else if (mOnTimeChangeListener != null) {
                            mOnTimeChangeListener.onTimeChange(timeStr);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }
    }

    @Override
    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        mOnTimeChangeListener = listener;
    }

    @Override
    public void updateAudioRoute() {
        // Picks the icon and label from the route the manager reports: loudspeaker, Bluetooth, or
        // any other route, which is shown as earpiece listening.
        Drawable drawableSetting = null;
        TsdkMobileAuidoRoute audioRoute = SwitchAudioRouteManager.getInstance().getAudioRoute();
        if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER) {
            ibVoiceSetting.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_voice));
            drawableSetting = ContextCompat.getDrawable(mContext, R.drawable.selector_speaker);
            tvSpeaker.setText(R.string.control_speaker);
        } else if (audioRoute == TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_BLUETOOTH) {
            ibVoiceSetting.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bluetooth_default));
            drawableSetting = ContextCompat.getDrawable(mContext, R.drawable.selector_bluetooth);
            tvSpeaker.setText(R.string.control_bluetooth);
        } else {
            ibVoiceSetting.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_headset));
            drawableSetting = ContextCompat.getDrawable(mContext, R.drawable.selector_hearing);
            tvSpeaker.setText(R.string.control_listen);
        }

        // setCompoundDrawables needs bounds already set on the drawable, so they are set to its
        // minimum size first.
        if (drawableSetting != null) {
            drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
        }
        tvSpeaker.setCompoundDrawables(null, drawableSetting, null, null);
    }

    @Override
    public void updateNetworkQuality(int netLevel) {
        // Stores the level, then maps it to an icon: 4 and 5 show excellent, 2 and 3 good, 1
        // medium. For example, 3 fails the first test and gets the good icon.
        currentNetLevel = netLevel;
        if (netLevel > 3 && netLevel <= 5) {
            ivNetworkQuality.setImageResource(R.drawable.ic_network_signal_quality_excellent);
        } else if (netLevel <= 3 && netLevel > 1) {
            ivNetworkQuality.setImageResource(R.drawable.ic_network_signal_quality_good);
        } else if (netLevel == 1) {
            ivNetworkQuality.setImageResource(R.drawable.ic_network_signal_quality_medium);
        } else {
            ivNetworkQuality.setImageResource(R.drawable.ic_network_signal_quality_excellent);
        }
    }

    @Override
    public void updateAudioStatus(boolean mute) {
        // When mute is true the muted icon is shown; bounds are set for the same reason as in
        // updateAudioRoute.
        Drawable drawable = ContextCompat.getDrawable(mContext, mute ? R.drawable.ic_mute : R.drawable.ic_un_mute);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvMute.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void updateVideoStatus(boolean videoMute) {
        // When videoMute is true the closed-camera selector is shown.
        Drawable drawable = ContextCompat.getDrawable(mContext, videoMute ? R.drawable.selector_camera_close : R.drawable.selector_camera);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvVideo.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void hideKeyboardDialog() {
        // Dismisses and forgets the dialog only while it is showing. A dialog already closed keeps
        // its reference until the keyboard click handler replaces it.
        if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
            mKeyboardDialog.dismiss();
            mKeyboardDialog = null;
        }
    }

    @Override
    public void hideMoreDialog() {
        if (mMoreDialog != null && mMoreDialog.isShowing()) {
            mMoreDialog.dismiss();
            mMoreDialog = null;
        }
    }

    @Override
    public void hideCallInfoPop() {
        // Unlike the dialogs, the popup is hidden and dropped without a showing check.
        if (callInfoPopWindow != null) {
            callInfoPopWindow.hide();
            callInfoPopWindow = null;
        }
    }

    @Override
    public void hideStreamInfoDialog() {
        if (mStreamInfoDialog != null && mStreamInfoDialog.isShowing()) {
            mStreamInfoDialog.dismiss();
            mStreamInfoDialog = null;
        }
    }

    @Override
    public void showEndCallDialog() {
        // Replaces any showing end-call dialog with a new one for the current presenter.
        hideEndCallDialog();

        mEndCallDialog = new EndCallDialog(mContext, mCallPresenter);
        mEndCallDialog.show();
    }

    @Override
    public void hideEndCallDialog() {
        if (mEndCallDialog != null && mEndCallDialog.isShowing()) {
            mEndCallDialog.dismiss();
            mEndCallDialog = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes every dialog and the popup when the view leaves its window, so none stay on
        // screen after the controller is gone.
        super.onDetachedFromWindow();
        hideMoreDialog();
        hideKeyboardDialog();
        hideCallInfoPop();
        hideStreamInfoDialog();
        hideEndCallDialog();
    }
}
