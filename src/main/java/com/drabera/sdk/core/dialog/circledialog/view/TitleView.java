/*
 * Builds a dialog's header as a vertical stack of a title text view and, when subTitleParams is
 * set, a subtitle text view below it. Each view's background color falls back to the dialog's
 * background color when its own is 0. The title uses the single-radius CircleDrawable form only
 * when no text, items, progress or input params are set; otherwise it uses the four-value form
 * with its last two values zeroed. The subtitle background always has radius 0.
 */
package com.drabera.sdk.core.dialog.circledialog.view;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;

import com.drabera.sdk.core.dialog.circledialog.CircleParams;
import com.drabera.sdk.core.dialog.circledialog.params.DialogParams;
import com.drabera.sdk.core.dialog.circledialog.params.SubTitleParams;
import com.drabera.sdk.core.dialog.circledialog.params.TitleParams;
import com.drabera.sdk.core.dialog.circledialog.res.drawable.CircleDrawable;

final class TitleView extends ScaleLinearLayout {
    public TitleView(Context context, CircleParams circleParams) {
        super(context);
        buildViews(circleParams);
    }

    private void buildViews(CircleParams circleParams) {
        setOrientation(LinearLayout.VERTICAL);
        DialogParams dp = circleParams.dialogParams;
        // titleParams is read without a null check, so it must be set before building;
        // subTitleParams may be null.
        TitleParams tp = circleParams.titleParams;
        SubTitleParams stp = circleParams.subTitleParams;

        ScaleTextView tv = new ScaleTextView(getContext());
        applyCircleBackground(tv, circleParams, tp.backgroundColor, dp.backgroundColor, dp.radius);
        tv.setGravity(tp.gravity);
        tv.setHeight(tp.height);
        tv.setTextColor(tp.textColor);
        tv.setTextSize(tp.textSize);
        tv.setText(tp.text);
        addView(tv);

        if (stp != null) {
            ScaleTextView stv = new ScaleTextView(getContext());
            applyPlainBackground(stv, stp.backgroundColor, dp.backgroundColor);

            stv.setGravity(stp.gravity);
            // A subtitle height of 0 skips setHeight and keeps the view's default height.
            if (stp.height != 0) {
                stv.setHeight(stp.height);
            }
            stv.setTextColor(stp.textColor);
            stv.setTextSize(stp.textSize);
            stv.setText(stp.text);

            int[] p=stp.padding;
            // When present, padding needs at least four entries, passed to setAutoPadding in index
            // order 0 to 3; a shorter array throws ArrayIndexOutOfBoundsException.
            if(p!=null){
                stv.setAutoPadding(p[0],p[1],p[2],p[3]);
            }
            addView(stv);
        }

    }

    private void applyCircleBackground(ScaleTextView tv, CircleParams circleParams, int titleBackgroundColor, int backgroundColor, int radius) {
        int color = titleBackgroundColor != 0 ? titleBackgroundColor : backgroundColor;
        if (circleParams.textParams != null || circleParams.itemsParams != null || circleParams.progressParams != null || circleParams.inputParams != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                tv.setBackground(new CircleDrawable(color, radius, radius, 0, 0));
            } else {
                tv.setBackgroundDrawable(new CircleDrawable(color, radius, radius, 0, 0));
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                tv.setBackground(new CircleDrawable(color, radius));
            } else {
                tv.setBackgroundDrawable(new CircleDrawable(color, radius));
            }
        }
    }

    /**
     * Same 0-means-unset color fallback as applyCircleBackground, but always with radius 0.
     */
    private void applyPlainBackground(ScaleTextView tv, int titleBackgroundColor,int backgroundColor){
        int color = titleBackgroundColor != 0 ? titleBackgroundColor : backgroundColor;
        if (Build.VERSION.SDK_INT >= 16) {
            tv.setBackground(new CircleDrawable(color, 0));
        } else {
            tv.setBackgroundDrawable(new CircleDrawable(color, 0));
        }
    }
}
