/*
 * Shows a server-settings dialog with separate host and port fields, a title, a confirm button and
 * an optional cancel button. initView finds the views, sets a fixed default title and button
 * texts, and wires default handlers that only hide the dialog. setSetting pre-fills both fields.
 * The confirm listener reports their current contents together as a two-element list. The message
 * setters do nothing.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.listener.common.OnAkResultListener;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInputSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * @Description: dialog
 */
public class AkInputSetting extends BaseAKDialog implements IAKInputSetting {

    private EditText etHost;
    private EditText etPort;
    private TextView tvTitle;
    private TextView tvPositive;
    private TextView tvNegative;
    /**
     * Group around the cancel button, shown or removed by setOneButton.
     */
    private Group negativeGroup;

    public AkInputSetting(Context context) {
        super(context);
        setFadeAnimation();
        setFixSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_input_setting;
    }

    @Override
    protected void initView() {
        this.etHost = findViewById(R.id.et_host);
        this.etPort = findViewById(R.id.et_port);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvPositive = findViewById(R.id.tv_positive);
        this.tvNegative = findViewById(R.id.tv_negative);
        negativeGroup = findViewById(R.id.negative_group);

        // Default title set here; a later setTitle call with non-empty text overrides it.
        setTitle("设置服务器");
        setPositiveText(R.string.dialog_button_confirm);
        setNegativeText(R.string.dialog_button_cancel);

        // These defaults only hide the dialog. They are replaced by setOnNegativeListener and
        // setOnPositiveListener, since a view holds one click listener.
        this.tvNegative.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                hide();
            }
        });
        this.tvPositive.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        Optional.ofNullable(tvTitle).ifPresent(v -> v.setText(title));
    }

    @Override
    public void setTitle(int resId) {
        Optional.ofNullable(tvTitle).ifPresent(v -> v.setText(resId));
    }

    /**
     * Does nothing here; text passed to either message setter is discarded.
     */
    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setMessage(int resId) {
    }

    @Override
    public void setPositiveText(String text) {
        if (TextUtils.isEmpty(text)) return;
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setText(text));
    }

    @Override
    public void setPositiveText(int resId) {
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setText(resId));
    }

    @Override
    public void setNegativeText(String text) {
        if (TextUtils.isEmpty(text)) return;
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setText(text));
    }

    @Override
    public void setNegativeText(int resId) {
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setText(resId));
    }

    @Override
    public void setPositiveTextColor(int colorId) {
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setPositiveTextColor(String color) {
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setNegativeTextColor(int colorId) {
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setNegativeTextColor(String color) {
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setOnPositiveListener(OnAkResultListener<IAKDialog, List<String>> onPositiveListener) {
        // Replaces the default hide handler, so the dialog stays open after confirm unless the
        // callback closes it.
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onPositiveListener != null) {
                    List<String> list = new ArrayList<>();
                    list.add(etHost.getText().toString());
                    list.add(etPort.getText().toString());
                    onPositiveListener.onClick(AkInputSetting.this, list);
                }
            }
        }));
    }

    @Override
    public void setOnNegativeListener(OnAkListener<IAKDialog> onNegativeListener) {
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onNegativeListener != null) {
                    onNegativeListener.onClick(AkInputSetting.this);
                }
            }
        }));
    }

    @Override
    public void setOneButton(boolean isOneButton) {
        // GONE releases the cancel button's space, leaving the confirm button alone.
        Optional.ofNullable(negativeGroup).ifPresent(v -> v.setVisibility(isOneButton ? View.GONE : View.VISIBLE));
    }

    @Override
    public void setPositiveEnable(boolean enable) {
        // Nothing in this class toggles this automatically, because there is no text watcher on
        // either field.
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setEnabled(enable));
    }

    @Override
    public void setSetting(String host, String port) {
        // Unlike the title and button setters, no empty check is made, so passing empty text
        // clears a field.
        Optional.ofNullable(etHost).ifPresent(v -> v.setText(host));
        Optional.ofNullable(etPort).ifPresent(v -> v.setText(port));
    }
}
