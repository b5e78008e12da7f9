/*
 * Measures as a FrameLayout that keeps the offered height and derives its width from half of that
 * height. The aspect ratio used depends only on whether the offered space is wider than it is
 * tall.
 */
package com.ralreria.cloudlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SvcTwoVideoLayout extends FrameLayout {
    public SvcTwoVideoLayout(@NonNull Context context) {
        super(context);
    }
    public SvcTwoVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public SvcTwoVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSuggested = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSuggested = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        // When wider than tall, half the height is scaled by 16/9, so a height of 900 gives 450
        // and then 800. Otherwise it is scaled by 9/16, so a height of 1600 gives 800 and then
        // 450. The offered width only chooses the branch.
        if (widthSuggested > heightSuggested){
            width = (int) (heightSuggested * 1.0f / 2 / 9 * 16);
        }else {
            width = (int) (heightSuggested * 1.0f / 2 / 16 * 9);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(heightSuggested, heightMode));
    }
}
