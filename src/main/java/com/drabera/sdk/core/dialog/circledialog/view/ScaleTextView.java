package com.drabera.sdk.core.dialog.circledialog.view;

import android.content.Context;
import android.widget.TextView;

/**
 * TextView whose padding is given in dp.
 */
public class ScaleTextView extends TextView {

    public ScaleTextView(Context context) {
        super(context);
    }

    public void setAutoPadding(int left, int top, int right, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        setPadding(Math.round(left * density), Math.round(top * density),
                Math.round(right * density), Math.round(bottom * density));
    }
}
