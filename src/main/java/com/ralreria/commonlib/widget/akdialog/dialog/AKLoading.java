/*
 * Centered loading dialog that fades in and shows one message. It cannot be closed by the back key
 * or an outside tap, so only hide() removes it.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKLoading;

import java.util.Optional;

public class AKLoading extends BaseAKDialog implements IAKLoading {
    private TextView tvMessage;

    public AKLoading(Context context) {
        super(context);
        // Fade sets the centered gravity. No fixed width is applied here, unlike the alert.
        setFadeAnimation();
        // 加载窗口不因为取消按钮或者是点击外界而消失
        setCancelEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_loding;
    }

    @Override
    protected void initView() {
        tvMessage = findViewById(R.id.tv_message);
        // Shows the default loading text until setMessage changes it.
        setMessage(R.string.dialog_loading);
    }

    @Override
    public void setMessage(String message) {
        // An empty or null message keeps the current text.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Optional.ofNullable(tvMessage).ifPresent(view -> view.setText(message));
    }

    @Override
    public void setMessage(int message) {
        Optional.ofNullable(tvMessage).ifPresent(view -> view.setText(message));
    }
}
