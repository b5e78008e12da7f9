package com.drabera.sdk.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinner with one line of text, not cancelable.
 */
public class RxDialogLoading extends Dialog {

    private static final int PADDING = 48;

    private final TextView loadingText;

    public RxDialogLoading(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(PADDING, PADDING, PADDING, PADDING);
        content.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setPadding(PADDING / 2, 0, 0, 0);
        content.addView(loadingText);
        setContentView(content);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
