/*
 * Shows a one-field text-entry dialog with a title, a confirm button and an optional cancel
 * button. initView looks up the views and wires default click handlers that only hide the dialog.
 * It also adds a text watcher that enables confirm only while the field is non-empty. Most public
 * setters wrap their view in Optional, so such a call made while the field is still null is
 * silently ignored. setIsPassword switches the field between a six-digit masked mode with a
 * show/hide eye toggle and a plain text mode capped at 128 characters.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.listener.common.OnAkResultListener;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInput;

import java.util.Optional;

/**
 * @Description: 输入dialog
 */
public class AkInput extends BaseAKDialog implements IAKInput {

    /**
     * Receives text from both setMessage and setInputContent, and its content is what the confirm
     * listener reports.
     */
    private EditText etContent;
    private ImageView icEye;
    private TextView tvTitle;
    private TextView tvPositive;
    private TextView tvNegative;
    /**
     * Group around the cancel button; hiding it leaves the dialog with the confirm button alone.
     */
    private Group negativeGroup;

    /**
     * Flipped only by taps on the eye icon, after the icon and masking have been switched, so it
     * describes the state just applied.
     */
    private boolean isPasswordVisible = false; // 初始为隐藏密码

    public AkInput(Context context) {
        super(context);
        setFadeAnimation();
        setFixSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_input;
    }

    @Override
    protected void initView() {
        // The views must be found before the default texts below are written, because those go
        // through the Optional-guarded setters and would be dropped while a field is still null.
        this.etContent = findViewById(R.id.et_content);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvPositive = findViewById(R.id.tv_positive);
        this.tvNegative = findViewById(R.id.tv_negative);
        negativeGroup = findViewById(R.id.negative_group);

        setPositiveText(R.string.dialog_button_confirm);
        setNegativeText(R.string.dialog_button_cancel);
        icEye = findViewById(R.id.iv_icon);

        // These defaults only hide the dialog. setOnNegativeListener and setOnPositiveListener
        // replace them, since a view keeps a single click listener.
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
        this.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            // Runs for typed edits and for programmatic setText calls alike, so setMessage or
            // setInputContent with non-empty text also enables confirm. Clearing the field
            // disables it.
            @Override
            public void afterTextChanged(Editable s) {
                setPositiveEnable(s.length() != 0);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // Empty or null titles are ignored, so the previous title stays; the resource-id overload
        // has no such check.
        if (TextUtils.isEmpty(title)) return;
        Optional.ofNullable(tvTitle).ifPresent(v -> v.setText(title));
    }

    @Override
    public void setTitle(int resId) {
        Optional.ofNullable(tvTitle).ifPresent(v -> v.setText(resId));
    }

    @Override
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        // Moves the cursor after the inserted text, e.g. "abc" puts it at index 3.
        Optional.ofNullable(etContent).ifPresent(v -> {
            v.setText(message);
            v.setSelection(etContent.getText().length());
        });
    }

    @Override
    public void setMessage(int resId) {
        Optional.ofNullable(etContent).ifPresent(v -> {
            v.setText(resId);
            v.setSelection(etContent.getText().length());
        });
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
        // Expects a color resource id, not a packed color value; getColor looks the id up in
        // resources.
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setPositiveTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so a
        // malformed color string fails here.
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
    public void setOnPositiveListener(OnAkResultListener<IAKDialog, String> onPositiveListener) {
        // The new listener replaces the default hide handler, so the dialog stays open after
        // confirm unless the callback closes it. The callback receives the field's current text.
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onPositiveListener != null) {
                    onPositiveListener.onClick(AkInput.this, etContent.getText().toString());
                }
            }
        }));
    }

    @Override
    public void setOnNegativeListener(OnAkListener<IAKDialog> onNegativeListener) {
        // Same replacement rule as the positive button: the default hide handler is lost once this
        // is set.
        Optional.ofNullable(tvNegative).ifPresent(v -> v.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (onNegativeListener != null) {
                    onNegativeListener.onClick(AkInput.this);
                }
            }
        }));
    }

    @Override
    public void setOneButton(boolean isOneButton) {
        // GONE rather than INVISIBLE, so the cancel button's space is released in the layout.
        Optional.ofNullable(negativeGroup).ifPresent(v -> v.setVisibility(isOneButton ? View.GONE : View.VISIBLE));
    }

    @Override
    public void setPositiveEnable(boolean enable) {
        Optional.ofNullable(tvPositive).ifPresent(v -> v.setEnabled(enable));
    }

    @Override
    public void setInputContent(String text) {
        // Same effect as setMessage; empty or null text is skipped, leaving the current content.
        if (TextUtils.isEmpty(text)) return;
        Optional.ofNullable(etContent).ifPresent(v -> {
            v.setText(text);
            v.setSelection(v.getText().length());
        });
    }

    @Override
    public void setInputContent(int resId) {
        Optional.ofNullable(etContent).ifPresent(v -> {
            v.setText(resId);
            v.setSelection(v.getText().length());
        });
    }

    @Override
    public void setInputHint(String text) {
        if (TextUtils.isEmpty(text)) return;
        Optional.ofNullable(etContent).ifPresent(v -> v.setHint(text));
    }

    @Override
    public void setInputHint(int resId) {
        Optional.ofNullable(etContent).ifPresent(v -> v.setHint(resId));
    }

    @Override
    public void setInputContentColor(String color) {
        Optional.ofNullable(etContent).ifPresent(v -> v.setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setInputContentColor(int colorId) {
        Optional.ofNullable(etContent).ifPresent(v -> v.setTextColor(getContext().getColor(colorId)));
    }

    @Override
    public void setInputHintColor(String color) {
        Optional.ofNullable(etContent).ifPresent(v -> v.setHintTextColor(Color.parseColor(color)));
    }

    @Override
    public void setInputHintColor(int colorId) {
        Optional.ofNullable(etContent).ifPresent(v -> v.setHintTextColor(getContext().getColor(colorId)));
    }

    /**
     * Dereferences icEye and etContent without a null guard, so it must only be called after
     * initView has run.
     */
    @Override
    public void setIsPassword(boolean isPassword) {

        if (isPassword) {
            icEye.setVisibility(View.VISIBLE);
            // Numeric input class with a length filter of 6. setFilters replaces any filters set
            // before, including the 128 limit from the other branch.
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // Example: starting hidden, the first tap shows plain digits with the visible icon and
            // sets the flag true. The second tap masks the digits again and resets the flag to
            // false.
            icEye.setOnClickListener(v -> {
                if (isPasswordVisible) {
                    // 隐藏密码
                    etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    icEye.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_input_password_gone));
                } else {
                    // 显示密码
                    etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    icEye.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_input_password_visble));
                }
                // 设置光标到最后
                etContent.setSelection(etContent.getText().toString().length());

                // 切换状态
                isPasswordVisible = !isPasswordVisible;
            });
        } else {
            icEye.setVisibility(View.GONE);
            // Plain text class, up to 128 characters, shown unmasked; the eye icon is hidden, so
            // no toggle is reachable.
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});
            etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
