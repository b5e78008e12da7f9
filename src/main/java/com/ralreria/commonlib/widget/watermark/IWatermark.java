/*
 * Declares a watermark API whose setters each return an IWatermark so calls can chain, ending in a
 * show call that takes an Activity and optional text.
 */
package com.ralreria.commonlib.widget.watermark;

import android.app.Activity;

public interface IWatermark {

    IWatermark setText(String text);

    IWatermark setTextColor(int color);

    IWatermark setTextSize(float textSize);

    IWatermark setRotation(float rotation);

    IWatermark setAlpha(int alpha);

    void show(Activity activity);

    void show(Activity activity, String text);
}
