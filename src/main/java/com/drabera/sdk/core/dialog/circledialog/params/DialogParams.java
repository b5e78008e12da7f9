package com.drabera.sdk.core.dialog.circledialog.params;

/**
 * The dialog frame: background colours and corner radius in px.
 */
public class DialogParams {
    public int backgroundColor;
    public int backgroundColorPress;
    public int radius;
}
