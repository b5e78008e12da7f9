/*
 * Renders a dialog's lone action button, styled from the negative button params when they exist
 * and otherwise from the positive ones. The constructor applies size, height, text state and a
 * pressed-state background in one pass, while refreshText later reapplies only text, enabled flag
 * and text color. As a Controller.OnClickListener it forwards a which code to the matching
 * listener in the shared CircleParams, passing itself as the view.
 */
package com.drabera.sdk.core.dialog.circledialog.view;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.drabera.sdk.core.dialog.circledialog.CircleParams;
import com.drabera.sdk.core.dialog.circledialog.Controller;
import com.drabera.sdk.core.dialog.circledialog.params.ButtonParams;
import com.drabera.sdk.core.dialog.circledialog.res.drawable.SelectorBtn;

public final class SingleButton extends ScaleTextView implements Controller.OnClickListener {
    private CircleParams circleParams;
    private ButtonParams buttonParams;

    public SingleButton(Context context, CircleParams circleParams1) {
        super(context);
        applyParams(circleParams1);
    }

    private void applyParams(CircleParams circleParams1) {
        this.circleParams = circleParams1;
        // At least one of negativeParams and positiveParams must be set; if both are null the next
        // line throws a NullPointerException.
        buttonParams = circleParams1.negativeParams != null ? circleParams1.negativeParams : circleParams1.positiveParams;
        setTextSize(buttonParams.textSize);
        setHeight(buttonParams.height);
        applyState();

        // A color of 0 means unset, so a button with backgroundColor 0 takes the dialog's
        // backgroundColor; the pressed color below falls back the same way.
        int bg = buttonParams.backgroundColor != 0 ? buttonParams.backgroundColor : circleParams1.dialogParams.backgroundColor;
        int bt = circleParams1.dialogParams.radius;
        SelectorBtn bgDrawable = new SelectorBtn(bg,
                buttonParams.backgroundColorPress != 0 ? buttonParams.backgroundColorPress : circleParams1.dialogParams.backgroundColorPress
                , 0, 0
                , bt, bt);
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(bgDrawable);
        } else {
            setBackgroundDrawable(bgDrawable);
        }
    }

    private void applyState() {
        setText(buttonParams.text);
        setEnabled(!buttonParams.disable);
        setTextColor(buttonParams.disable ? buttonParams.textColorDisable : buttonParams.textColor);
    }

    public void regOnClickListener(View.OnClickListener onDialogClickListener) {
        this.setOnClickListener(onDialogClickListener);
    }

    public void refreshText() {
        if (buttonParams == null) {
            return;
        }
        // Posting queues the update on the view's message queue, so it runs on the UI thread even
        // when refreshText is called from another thread.
        this.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
    }

    @Override
    public void onClick(View v, int which) {
        // -3 dispatches to the negative listener, -2 to the positive one
        if (which == -3) {
            if (circleParams.clickNegativeListener != null) {
                circleParams.clickNegativeListener.onClick(this);
            }
        } else if (which == -2) {
            if (circleParams.clickPositiveListener != null) {
                circleParams.clickPositiveListener.onClick(this);
            }
        }
    }
}
