/*
 * Full-screen ringing-call dialog that the user cannot cancel, so it closes only when code
 * dismisses it. The constructor inflates the layout, stretches a black, unpadded window over the
 * screen and looks up the views once. init then fills the name and description, sets the avatar
 * background level from the name, and wires the end, answer and to-audio buttons to the three
 * listener fields. initAudioToVideo instead rewires the same dialog for an audio-to-video prompt.
 * Each listener receives this dialog and is read at click time, so the setters may be called
 * before or after init.
 */
package com.ralreria.cloudlink.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.utils.FirstLetterUtil;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkListener;

import java.util.Optional;

/**
 * 来电响铃dialog
 */
public class CallDialog extends AppCompatDialog {
    private ImageView ivBg;

    private TextView tvName;

    private TextView tvDescription;

    private ImageView ivAnswer;

    private TextView tvToAudio;

    private ImageView ivEndCall;

    /**
     * Public and also assignable through the setters; each listener is read only when its button
     * is tapped, so a null listener makes the tap do nothing.
     */
    public OnAkListener<Dialog> mRejectListener;

    public OnAkListener<Dialog> mAnswerListener;

    public OnAkListener<Dialog> mToAudioListener;

    public CallDialog(@NonNull Context context) {
        super(context, R.style.akDialog);
        setContentView(R.layout.dialog_call);
        // The back key and outside taps cannot close the dialog, so it stays open until a listener
        // or other code dismisses it.
        setCancelable(false);
        Window window = getWindow();
        // getWindow may return null; the window styling is then skipped but the views are still
        // looked up.
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.BLACK);
            window.setWindowAnimations(R.style.DialogAnimationStyleFadeOnlyIn);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        initView();
    }

    @SuppressLint("SetTextI18n")
    public void initAudioToVideo(String title) {
        Optional.ofNullable(tvDescription).ifPresent(t -> tvDescription.setText(title));
        Optional.ofNullable(ivEndCall).ifPresent(t -> ivEndCall.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mRejectListener != null) {
                    mRejectListener.onClick(CallDialog.this);
                }
            }
        }));
        Optional.ofNullable(ivAnswer).ifPresent(t -> ivAnswer.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mAnswerListener != null) {
                    mAnswerListener.onClick(CallDialog.this);
                }
            }
        }));
        Optional.ofNullable(tvToAudio).ifPresent(t -> tvToAudio.setVisibility(View.GONE));
    }

    @SuppressLint("SetTextI18n")
    public void init(String name, String description, boolean isCall, boolean isVideoCall) {
        Optional.ofNullable(ivBg).ifPresent(t -> {
            // The level is the char code of the lowercased first letter times ten; for example, a
            // first letter of B gives 'b' = 98 and a level of 980.
            int imageLevel = FirstLetterUtil.getFirstLetter(name).toLowerCase().charAt(0) * 10;
            ivBg.setImageResource(R.drawable.profile_image_bg);
            ivBg.setImageLevel(imageLevel);
        });
        Optional.ofNullable(tvName).ifPresent(t -> tvName.setText(name));
        Optional.ofNullable(tvDescription).ifPresent(t -> tvDescription.setText(description));
        Optional.ofNullable(ivEndCall).ifPresent(t -> ivEndCall.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mRejectListener != null) {
                    mRejectListener.onClick(CallDialog.this);
                }
            }
        }));
        Optional.ofNullable(ivAnswer).ifPresent(t -> {
            // Answer is hidden when isCall is true and shown otherwise; the video drawable
            // replaces the layout's icon only when isCall is false and isVideoCall is true.
            ivAnswer.setVisibility(isCall ? View.GONE : View.VISIBLE);
            if (!isCall && isVideoCall) {
                ivAnswer.setImageDrawable(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape_answer_video));
            }
            ivAnswer.setOnClickListener(new OnFastListener() {
                @Override
                public void onFastClick(View v) {
                    if (mAnswerListener != null) {
                        mAnswerListener.onClick(CallDialog.this);
                    }
                }
            });
        });
        Optional.ofNullable(tvToAudio).ifPresent(t -> {
            // Visible only when isCall is false and isVideoCall is true; the other three
            // combinations hide it.
            tvToAudio.setVisibility(!isCall && isVideoCall ? View.VISIBLE : View.GONE);
            tvToAudio.setOnClickListener(new OnFastListener() {
                @Override
                public void onFastClick(View v) {
                    if (mToAudioListener != null) {
                        mToAudioListener.onClick(CallDialog.this);
                    }
                }
            });
        });
    }

    /**
     * Must run after setContentView, which the constructor ensures, because findViewById searches
     * the inflated content.
     */
    private void initView() {
        ivBg = findViewById(R.id.iv_bg);
        tvName = findViewById(R.id.tv_name);
        tvDescription = findViewById(R.id.tv_description);
        ivAnswer = findViewById(R.id.iv_answer);
        tvToAudio = findViewById(R.id.tv_to_audio);
        ivEndCall = findViewById(R.id.iv_end_call);
    }

    public void setRejectListener(OnAkListener<Dialog> rejectListener) {
        mRejectListener = rejectListener;
    }

    public void setAnswerListener(OnAkListener<Dialog> answerListener) {
        mAnswerListener = answerListener;
    }

    public void setToAudioListener(OnAkListener<Dialog> toAudioListener) {
        mToAudioListener = toAudioListener;
    }
}
