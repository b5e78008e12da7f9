/*
 * Bottom-sheet menu of extra call actions with three variants: point-to-point, meeting chairman
 * and meeting non-chairman. The constructor picks the layout file from CallPresenter.isMeeting,
 * then the matching initializer, using MeetingController.isChairman for meetings. The two meeting
 * variants first toggle role-specific rows, then set up the shared camera and float rows, then
 * their own items, so later steps override earlier visibility. Every action item calls a
 * CallPresenter method and then dismisses. All state is read once at construction, so the menu
 * must be rebuilt to reflect any change.
 */
package com.ralreria.cloudlink.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.presenter.CallPresenter;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;

/**
 * 更多布局dialog
 * 点对点/主席/非主席三套布局
 */
public class MoreDialog extends Dialog {
    /**
     * 举手状态
     */
    private boolean isHandUp;

    /**
     * CallPresenter
     */
    private final CallPresenter mCallPresenter;

    /**
     * callPresenter must not be null, because isMeeting is called on it before any row is set up.
     */
    public MoreDialog(@NonNull Context context, CallPresenter callPresenter) {
        super(context, R.style.DialogStyle);
        mCallPresenter = callPresenter;
        // The layout chosen here must match the initializer picked below, because each initializer
        // looks up ids that exist only in its own layout.
        setContentView(mCallPresenter.isMeeting() ? R.layout.dialog_more : R.layout.dialog_more_p2p);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (mCallPresenter.isMeeting()) {
            if (MeetingController.getInstance().isChairman()) {
                initChairmanLayout();
            } else {
                initNotChairmanLayout();
            }
        } else {
            initP2pLayout();
        }
    }

    /**
     * Camera switching is enabled and white only while MeetingController reports video open;
     * otherwise it is gray and disabled. The to-audio row calls videoToAudio.
     */
    private void initP2pLayout() {
        TextView tvSwitchCamera = findViewById(R.id.tv_switch_camera);
        tvSwitchCamera.setText(R.string.more_switch_camera);
        tvSwitchCamera.setTextColor(ContextCompat.getColor(getContext(),
                MeetingController.getInstance().isVideoOpen() ? R.color.color_dialog_more_white : R.color.color_dialog_gray));
        tvSwitchCamera.setEnabled(MeetingController.getInstance().isVideoOpen());
        tvSwitchCamera.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                mCallPresenter.switchCamera();
                dismiss();
            }
        });
        TextView tvToAudio = findViewById(R.id.tv_to_audio);
        tvToAudio.setText(R.string.more_to_video);
        tvToAudio.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                mCallPresenter.videoToAudio();
                dismiss();
            }
        });
    }

    /**
     * 非主席界面
     */
    private void initNotChairmanLayout() {
        isChairmanLayout(false);
        initCommonLayout();
        if (mCallPresenter == null) {
            return;
        }
        Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
        if (member != null) {
            // True when the member has neither raised a hand nor requested to talk. For example,
            // both false gives true, the raise label and handUpSelf(true); either one true gives
            // false. With no self member the flag keeps its previous value, which is false on a
            // new dialog.
            isHandUp = !member.isHandUp() && !member.isReqTalk();
        }
        TextView tvHandUp = findViewById(R.id.tv_hand);
        // Hidden here after isChairmanLayout(false) made it visible, so its text and click handler
        // are set but cannot be reached while it stays hidden.
        tvHandUp.setVisibility(View.GONE);
        findViewById(R.id.line_2).setVisibility(View.GONE);
        tvHandUp.setTextColor(ContextCompat.getColor(getContext(),
                MeetingController.getInstance().isHasChairman() ? R.color.color_dialog_more_white : R.color.color_dialog_gray));
        tvHandUp.setText(isHandUp ? R.string.more_hand_raise : R.string.more_Hand_up);
        tvHandUp.setOnClickListener(v -> {
            // Taps are ignored when there is no chairman, which the gray text signals.
            if (MeetingController.getInstance().isHasChairman()) {
                mCallPresenter.handUpSelf(isHandUp);
                dismiss();
            }
        });
        TextView tvChairman = findViewById(R.id.tv_request_chairman);
        // Grayed when a chairman already exists, which matches the early return in the click
        // handler.
        tvChairman.setTextColor(ContextCompat.getColor(getContext(), MeetingController.getInstance().isHasChairman() ? R
                .color.color_dialog_gray : R.color.color_dialog_more_white));
        tvChairman.setText(R.string.more_request_chairman);
        // Concatenation of two config strings. It is read once when the dialog is built and
        // compared against other config values on click.
        String vrmId = HWConfigUtils.getString("vmr_acceddnumber") + HWConfigUtils.getString("vmr_conf_id");
        tvChairman.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (MeetingController.getInstance().isHasChairman()) {
                    return;
                }
                // Picks the request path. Our own server shows a dialog. Otherwise, off service 3
                // with a non-empty id equal to the 2.0 id, the configured chair password is sent.
                // On service 3 with an id equal to the 3.0 id, null is sent. In every other case
                // an empty string is sent.
                if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
                    mCallPresenter.showRequestChairmanDiaLog();
                } else if (!HWConfigUtils.isService3() && !TextUtils.isEmpty(vrmId) && vrmId.equals(HWConfigUtils.getString("is_vmr_2.0_id"))) {
                    mCallPresenter.requestChairman(HWConfigUtils.getString("vmr_chairmanpwd"));
                } else if (HWConfigUtils.isService3() && vrmId.equals(HWConfigUtils.getString("is_vmr_3.0_id"))) {
                    mCallPresenter.requestChairman(null);
                } else {
                    mCallPresenter.requestChairman("");
                }
                dismiss();
            }
        });
    }

    /**
     * 是否展示主席布局
     *
     * @param isChairman 是否是主席
     */
    private void isChairmanLayout(boolean isChairman) {
        // For the chairman, shows the subtitle, lock and extend rows and three divider lines, and
        // hides the hand row and line_2; for a non-chairman it does the reverse. Callers override
        // some of these afterwards.
        findViewById(R.id.tv_meeting_subtitle).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_lock).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_extend).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_5).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_3).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_7).setVisibility(isChairman ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_hand).setVisibility(isChairman ? View.GONE : View.VISIBLE);
        findViewById(R.id.line_2).setVisibility(isChairman ? View.GONE : View.VISIBLE);
    }

    /**
     * 主席布局
     */
    private void initChairmanLayout() {
        isChairmanLayout(true);
        initCommonLayout();
        if (mCallPresenter == null) {
            return;
        }
        TextView tvLock = findViewById(R.id.tv_lock);
        // The lock row and line_3 end up hidden even though isChairmanLayout showed them; line_3
        // is set again below from the end time.
        tvLock.setVisibility(View.GONE);
        findViewById(R.id.line_3).setVisibility(View.GONE);
        tvLock.setText(AppContext.getString(MeetingController.getInstance().isMeetingIsLock() ? R.string.more_unlock : R.string.more_lock));
        tvLock.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                mCallPresenter.lockMeeting();
                dismiss();
            }
        });
        TextView tvExtend = findViewById(R.id.tv_extend);
        tvExtend.setText(R.string.cloudLink_meeting_postPone);
        // Postpone is offered only when an end time is known: a null or empty end time hides it
        // and line_3, and any other value shows both.
        if (TextUtils.isEmpty(MeetingController.getInstance().getEndTime())) {
            tvExtend.setVisibility(View.GONE);
            findViewById(R.id.line_3).setVisibility(View.GONE);
        } else {
            tvExtend.setVisibility(View.VISIBLE);
            findViewById(R.id.line_3).setVisibility(View.VISIBLE);
        }

        tvExtend.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                mCallPresenter.postponeMeeting();
                dismiss();
            }
        });
        TextView tvChairman = findViewById(R.id.tv_request_chairman);
        // The request-chairman row is reused as release-chairman for the chairman.
        tvChairman.setText(R.string.more_release_chairman);
        tvChairman.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                mCallPresenter.releaseChairman();
                dismiss();
            }
        });
        TextView tvSubTitle = findViewById(R.id.tv_meeting_subtitle);
        // The subtitle and line_5 also end up hidden after isChairmanLayout showed them.
        tvSubTitle.setVisibility(View.GONE);
        findViewById(R.id.line_5).setVisibility(View.GONE);
    }

    /**
     * 通用布局
     */
    private void initCommonLayout() {
        // Shared by both meeting variants and run before each variant's own rows; tapping the
        // header image only closes the menu.
        ImageView ivHeader = findViewById(R.id.iv_header);
        ivHeader.setOnClickListener(v -> dismiss());
        TextView tvSwitchCamera = findViewById(R.id.tv_switch_camera);
        TextView tvFloat = findViewById(R.id.tv_hide_local);
        TextView tvSubTitle = findViewById(R.id.tv_subtitle);
        if (mCallPresenter.isVideo()) {
            findViewById(R.id.line_4).setVisibility(View.VISIBLE);
            findViewById(R.id.line_10).setVisibility(View.VISIBLE);
            findViewById(R.id.line_1).setVisibility(View.VISIBLE);
            tvSwitchCamera.setVisibility(View.VISIBLE);
            tvFloat.setVisibility(View.GONE);
            tvSwitchCamera.setText(R.string.more_switch_camera);
            // On the aux page, camera switching and line_4 are hidden.
            if (mCallPresenter.isAuxPage()) {
                tvSwitchCamera.setVisibility(View.GONE);
                findViewById(R.id.line_4).setVisibility(View.GONE);
            } else {
                tvSwitchCamera.setVisibility(View.VISIBLE);
                findViewById(R.id.line_4).setVisibility(View.VISIBLE);
            }
            tvSwitchCamera.setTextColor(ContextCompat.getColor(getContext(),
                    MeetingController.getInstance().isVideoOpen() ? R.color.color_dialog_more_white : R.color.color_dialog_gray));
            tvSwitchCamera.setEnabled(MeetingController.getInstance().isVideoOpen());
            tvSwitchCamera.setOnClickListener(new OnFastListener() {
                @Override
                public void onFastClick(View v) {
                    mCallPresenter.switchCamera();
                    dismiss();
                }
            });
            // The float row appears only when getRemote is true and getVideoJoinMeeting exceeds 1;
            // for example, a count of 2 shows it and 1 hides it. Its label reflects
            // localFloatIsOpen.
            if (mCallPresenter.getRemote() && MeetingController.getInstance().getVideoJoinMeeting() > 1) {
                tvFloat.setVisibility(View.VISIBLE);
                tvFloat.setText(MeetingController.getInstance().localFloatIsOpen ? R.string.more_float_close : R.string.more_float_open);
                tvFloat.setOnClickListener(new OnFastListener() {
                    @Override
                    public void onFastClick(View v) {
                        // Records the opposite of the current float state as the wanted state,
                        // then passes the current state to closeOrOpenFloat. For example, if
                        // localFloatIsOpen is true, localFloatNeedOpen becomes false and
                        // closeOrOpenFloat(true) is called.
                        MeetingController.getInstance().localFloatNeedOpen = !MeetingController.getInstance().localFloatIsOpen;
                        mCallPresenter.closeOrOpenFloat(MeetingController.getInstance().localFloatIsOpen);
                        dismiss();
                    }
                });
            } else {
                tvFloat.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.line_4).setVisibility(View.GONE);
            findViewById(R.id.line_10).setVisibility(View.GONE);
            tvSwitchCamera.setVisibility(View.GONE);
            tvFloat.setVisibility(View.GONE);
        }
        // Runs in every case, so line_1 and the subtitle stay hidden even after the video branch
        // showed line_1.
        findViewById(R.id.line_1).setVisibility(View.GONE);
        tvSubTitle.setVisibility(View.GONE);
    }
}
