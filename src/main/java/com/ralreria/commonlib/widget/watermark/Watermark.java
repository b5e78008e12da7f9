/*
 * Holds watermark settings in one shared instance. On show, it copies them into a new
 * WatermarkDrawable and sets that drawable as the background of a full-size FrameLayout added to
 * the Activity's content view. Setters and show share the same fields, so values set by one caller
 * stay in effect for every later show.
 */
package com.ralreria.commonlib.widget.watermark;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Watermark implements IWatermark {
    private String mText = "";
    private int mTextColor = 0xaeaeaeae;
    /**
     * Size in dp; WatermarkDrawable converts it with ConvertUtils.dp2px when drawing.
     */
    private float mTextSize = 14;
    /**
     * Degrees passed to Canvas.rotate.
     */
    private float mRotation = -25;
    /**
     * Paint alpha on the 0 to 255 scale.
     */
    private int mAlpha = 30;
    private static IWatermark instance;

    private Watermark() {
    }

    /**
     * Creates the single instance lazily under a lock on IWatermark.class. The second null check
     * inside the lock stops two threads that both passed the first check from each creating an
     * object.
     */
    public static IWatermark getInstance() {
        if (instance == null){
            synchronized (IWatermark.class){
                if (instance == null){
                    instance = new Watermark();
                }
            }
        }
        return instance;
    }

    @Override
    public IWatermark setText(String text) {
        mText = text;
        // Returns the shared instance, the same object as this, so setters chain.
        return instance;
    }

    @Override
    public IWatermark setTextColor(int color) {
        mTextColor = color;
        return instance;
    }

    @Override
    public IWatermark setTextSize(float textSize) {
        mTextSize = textSize;
        return instance;
    }

    @Override
    public IWatermark setRotation(float rotation) {
        mRotation = rotation;
        return instance;
    }

    @Override
    public IWatermark setAlpha(int alpha) {
        mAlpha = alpha;
        return instance;
    }

    @Override
    public void show(Activity activity) {
        createWatermarkDrawable(activity);
    }

    @Override
    public void show(Activity activity, String text) {
        // The text replaces mText, so it also stays in effect for later show(Activity) calls.
        mText = text;
        createWatermarkDrawable(activity);
    }

    /**
     * A new drawable and layout are built on each call, so every show adds one more overlay above
     * the earlier ones; none are removed here.
     */
    private void createWatermarkDrawable(Activity activity) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.setText(mText);
        watermarkDrawable.setTextColor(mTextColor);
        watermarkDrawable.setTextSize(mTextSize);
        watermarkDrawable.setRotation(mRotation);
        watermarkDrawable.setTextAlpha(mAlpha);
        // The overlay is added last to android.R.id.content, so it is drawn above the Activity's
        // existing views; adding a view must happen on the UI thread.
        ViewGroup contentViewGroup = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setBackground(watermarkDrawable);
        contentViewGroup.addView(frameLayout);

    }
}
