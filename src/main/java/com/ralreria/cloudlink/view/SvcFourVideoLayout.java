/*
 * Measures as a FrameLayout whose size is first reshaped into a 16:9 box. A wider space keeps its
 * height and gets a landscape box, and any other space keeps its width and gets a 9:16 portrait
 * box.
 */
package com.ralreria.cloudlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SvcFourVideoLayout extends FrameLayout {
    public SvcFourVideoLayout(@NonNull Context context) {
        super(context);
    }

    public SvcFourVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SvcFourVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSuggested = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSuggested = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSuggested;
        int height = heightSuggested;
        // For example, a height of 900 gives a width of 1600, and a width of 720 otherwise gives a
        // height of 1280. The original measure modes are kept, so the computed size can be larger
        // than the space offered.
        if (widthSuggested > heightSuggested){
            width = (int) (height * 1.0f / 9 * 16);
        }else {
            height = (int) (width * 1.0f / 9 * 16);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
    }
}
