/*
 * Centered two-button alert that fades in and uses a fixed share of the screen width. initView
 * binds the views, sets the default texts and makes both buttons hide the dialog. The public
 * setters then change the texts, colors, visibility and click handling. Every setter goes through
 * Optional, so a view missing from the layout is skipped rather than throwing.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKAlert;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;

import java.util.Optional;

public class AKAlert extends BaseAKDialog implements IAKAlert {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvPositive;
    private TextView tvNegative;
    /**
     * A constraint-layout Group, so one visibility call shows or hides all of the negative
     * button's views together.
     */
    private Group negativeGroup;

    public AKAlert(Context context) {
        super(context);
        // Runs after the base constructor has set the layout; fade sets the gravity and animation,
        // then the width is fixed.
        setFadeAnimation();
        setFixSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_alert;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvPositive = findViewById(R.id.tv_positive);
        tvNegative = findViewById(R.id.tv_negative);
        negativeGroup = findViewById(R.id.negative_group);

        // These defaults and the hide-on-click handlers are in place before any setter runs. The
        // listener setters below replace the click handlers.
        setTitle(R.string.dialog_prompt);
        setPositiveText(R.string.dialog_button_confirm);
        setNegativeText(R.string.dialog_button_cancel);
        // 取消按钮直接做隐藏操作
        tvNegative.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                hide();
            }
        });
        // 确认按钮直接做隐藏操作
        tvPositive.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // An empty or null string is ignored and keeps the previous title. The resource-id
        // overload below has no such check.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Optional.ofNullable(tvTitle).ifPresent(view -> view.setText(title));
    }

    @Override
    public void setTitle(int title) {
        Optional.ofNullable(tvTitle).ifPresent(view -> view.setText(title));
    }

    @Override
    public void setMessage(String message) {
        // An empty or null message is ignored, as with the title.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Optional.ofNullable(tvMessage).ifPresent(view -> view.setText(message));
    }

    @Override
    public void setMessage(int message) {
        Optional.ofNullable(tvMessage).ifPresent(view -> view.setText(message));
    }

    @Override
    public void setPositiveText(String text) {
        // An empty or null text keeps the current button label.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setText(text));
    }

    @Override
    public void setPositiveText(int text) {
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setText(text));
    }

    @Override
    public void setNegativeText(String text) {
        // An empty or null text keeps the current button label.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Optional.ofNullable(tvNegative).ifPresent(view -> view.setText(text));
    }

    @Override
    public void setNegativeText(int text) {
        Optional.ofNullable(tvNegative).ifPresent(view -> view.setText(text));
    }

    @Override
    public void setPositiveTextColor(int colorId) {
        // colorId is a color resource, resolved through the context's getColor.
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setPositiveTextColor(String color) {
        // The string is parsed by Color.parseColor, for example "#FF0000" or "#80FF0000". A string
        // it cannot parse throws IllegalArgumentException.
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setNegativeTextColor(int colorId) {
        Optional.ofNullable(tvNegative).ifPresent(view -> view.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setNegativeTextColor(String color) {
        Optional.ofNullable(tvNegative).ifPresent(view -> view.setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setOnPositiveListener(OnAkListener<IAKDialog> onPositiveListener) {
        // This replaces the default hide handler. With a null listener the button then does
        // nothing, and with a non-null one it calls onClick(this), which must hide the dialog if
        // the dialog should close.
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onPositiveListener != null) {
                    onPositiveListener.onClick(AKAlert.this);
                }
            }
        }));
    }

    @Override
    public void setOnNegativeListener(OnAkListener<IAKDialog> onNegativeListener) {
        // Same as the positive side: the default hide is replaced, and a null listener leaves the
        // button inert.
        Optional.ofNullable(tvNegative).ifPresent(view -> view.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onNegativeListener != null) {
                    onNegativeListener.onClick(AKAlert.this);
                }
            }
        }));
    }

    @Override
    public void setOneButton(boolean isOne) {
        // isOne true sets the negative group to GONE, so it takes no space; false makes it VISIBLE
        // again.
        Optional.ofNullable(negativeGroup).ifPresent(group -> group.setVisibility(isOne ? View.GONE : View.VISIBLE));
    }

    @Override
    public void setPositiveEnable(boolean enable) {
        // A disabled button dispatches no clicks, so its listener is not called.
        Optional.ofNullable(tvPositive).ifPresent(view -> view.setEnabled(enable));
    }
}
