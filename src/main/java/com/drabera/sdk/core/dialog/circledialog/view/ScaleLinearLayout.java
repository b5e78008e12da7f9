package com.drabera.sdk.core.dialog.circledialog.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Container of the dialog's scaled views.
 */
public class ScaleLinearLayout extends LinearLayout {

    public ScaleLinearLayout(Context context) {
        super(context);
    }
}
