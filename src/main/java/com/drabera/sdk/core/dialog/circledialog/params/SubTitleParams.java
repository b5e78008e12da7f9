package com.drabera.sdk.core.dialog.circledialog.params;

/**
 * The line under the title; padding is left, top, right, bottom.
 */
public class SubTitleParams extends TitleParams {
    public int[] padding;
}
