package com.drabera.sdk.core.dialog.circledialog.res.drawable;

import android.graphics.drawable.StateListDrawable;

/**
 * Button background: the press colour while pressed, otherwise the normal one; radii in px.
 */
public class SelectorBtn extends StateListDrawable {

    public SelectorBtn(int backgroundColor, int backgroundColorPress, int leftTop, int rightTop,
                       int rightBottom, int leftBottom) {
        addState(new int[]{android.R.attr.state_pressed},
                new CircleDrawable(backgroundColorPress, leftTop, rightTop, rightBottom, leftBottom));
        addState(new int[]{},
                new CircleDrawable(backgroundColor, leftTop, rightTop, rightBottom, leftBottom));
    }
}
