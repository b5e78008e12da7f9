package com.drabera.sdk.core.dialog.circledialog.params;

/**
 * The dialog title.
 */
public class TitleParams {
    public String text;
    public int textSize;
    public int textColor;
    public int backgroundColor;
    public int gravity;
    public int height;
}
