package com.drabera.sdk.core.dialog.circledialog.params;

/**
 * A dialog button. Colours of 0 fall back to the dialog's.
 */
public class ButtonParams {
    public int textSize;
    public int height;
    public int textColor;
    public int textColorDisable;
    public int backgroundColor;
    public int backgroundColorPress;
    public String text;
    public boolean disable;
}
