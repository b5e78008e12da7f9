package com.drabera.sdk.core.dialog.circledialog.res.drawable;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * Solid colour with rounded corners, radii in px.
 */
public class CircleDrawable extends ShapeDrawable {

    public CircleDrawable(int color, int radius) {
        this(color, radius, radius, radius, radius);
    }

    public CircleDrawable(int color, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        super(new RoundRectShape(new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom}, null, null));
        getPaint().setColor(color);
    }
}
