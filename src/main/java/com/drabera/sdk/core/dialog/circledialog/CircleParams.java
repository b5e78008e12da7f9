package com.drabera.sdk.core.dialog.circledialog;

import android.view.View;

import com.drabera.sdk.core.dialog.circledialog.params.ButtonParams;
import com.drabera.sdk.core.dialog.circledialog.params.DialogParams;
import com.drabera.sdk.core.dialog.circledialog.params.SubTitleParams;
import com.drabera.sdk.core.dialog.circledialog.params.TitleParams;

/**
 * All settings of one circle dialog. A null part is left out of the dialog.
 */
public class CircleParams {
    public DialogParams dialogParams;
    public TitleParams titleParams;
    public SubTitleParams subTitleParams;
    public ButtonParams positiveParams;
    public ButtonParams negativeParams;
    /**
     * Settings of the body parts; the views here only read whether one is present.
     */
    public Object textParams;
    public Object itemsParams;
    public Object progressParams;
    public Object inputParams;
    public View.OnClickListener clickPositiveListener;
    public View.OnClickListener clickNegativeListener;
}
