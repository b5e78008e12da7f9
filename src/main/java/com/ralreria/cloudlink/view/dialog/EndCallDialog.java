/*
 * Bottom sheet that lets the user leave the call or, when the user is the conference chairman,
 * also end it. The constructor stores the presenter, positions a full-width window at the bottom
 * and builds the options once. It chooses between a chairman and a non-chairman layout from the
 * current self member's role, and a later role change does not rebuild it. Leave calls
 * leaveMeeting and end calls endCall; both of them, like cancel, then dismiss the dialog.
 */
package com.ralreria.cloudlink.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.presenter.CallPresenter;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.ConvertUtils;

/**
 * 挂断对话框
 */
public class EndCallDialog extends Dialog {

    private final CallPresenter mCallPresenter;

    public EndCallDialog(@NonNull Context context, CallPresenter callPresenter) {
        super(context, R.style.DialogStyle);
        mCallPresenter = callPresenter;
        setContentView(R.layout.dialog_end_call);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        TextView tvLeave = findViewById(R.id.tv_leave);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvLeaveDesc = findViewById(R.id.tv_leave_desc);
        ConstraintLayout clEndCall = findViewById(R.id.cl_end_call);
        ConstraintLayout clLeave = findViewById(R.id.cl_leave);
        clLeave.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                // With a null presenter, the option only closes the dialog.
                if (mCallPresenter != null) {
                    mCallPresenter.leaveMeeting();
                }
                dismiss();
            }
        });
        // For the chairman, leave shrinks to 5dp vertical padding with neutral text and a
        // description, and the end option is shown and wired. Otherwise leave gets 17dp padding
        // and red text, and the end option stays hidden.
        if (isChairMan()) {
            clLeave.setPadding(0, ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5));
            tvTitle.setText(R.string.end_or_leave_call);
            tvLeaveDesc.setVisibility(View.VISIBLE);
            tvLeave.setTextColor(AppContext.getColor(R.color.text_color_333));
            clEndCall.setVisibility(View.VISIBLE);
            clEndCall.setOnClickListener(new OnFastListener() {
                @Override
                public void onFastClick(View v) {
                    if (mCallPresenter != null) {
                        mCallPresenter.endCall();
                    }
                    dismiss();
                }
            });
        } else {
            clLeave.setPadding(0, ConvertUtils.dp2px(17), 0, ConvertUtils.dp2px(17));
            tvTitle.setText(R.string.leave_call_prompt);
            tvLeaveDesc.setVisibility(View.GONE);
            tvLeave.setTextColor(AppContext.getColor(R.color.color_button_red));
            clEndCall.setVisibility(View.GONE);
        }
        // Cancel closes the dialog without calling the presenter.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns false when no self member is known, so that case falls back to the leave-only
     * layout.
     */
    private boolean isChairMan() {
        Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
        if (member == null) {
            return false;
        }
        return member.getRole() == TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN;
    }
}
