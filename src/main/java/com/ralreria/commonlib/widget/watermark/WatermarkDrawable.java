/*
 * Tiles one text string across its bounds in staggered, rotated rows, using a Paint configured
 * from the values set through its setters. Watermark sets every value before attaching the
 * drawable as a view background, and draw reads them again on each redraw.
 */
package com.ralreria.commonlib.widget.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.ralreria.commonlib.utils.ConvertUtils;

public class WatermarkDrawable extends Drawable {
    private String mText;
    /**
     * Reused across draw calls and reconfigured at the start of each one.
     */
    private final Paint mPaint = new Paint();
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    private int mTextAlpha;

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void setTextAlpha(int textAlpha){
        mTextAlpha = textAlpha;
    }

    @Override
    public void draw(Canvas canvas) {
        // right and bottom are used as width and height, which matches bounds starting at 0,0. The
        // diagonal vin sets the extent of the rows: for 300 by 400 it is 500, giving a row every
        // 50 pixels.
        int with = getBounds().right;
        int hight = getBounds().bottom;
        int vin = (int) Math.sqrt(with * with + hight * hight);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(ConvertUtils.dp2px(mTextSize));
        mPaint.setAntiAlias(true);
        // Alpha is set after the color, so it overrides the alpha byte of mTextColor.
        mPaint.setAlpha(mTextAlpha);
        canvas.drawColor(Color.TRANSPARENT);
        float width = mPaint.measureText(mText);
        int count = 0;
        int hiddenLenght = vin / 10;
        // The rotation turns about the canvas origin at the top-left corner, so rows run out to
        // the diagonal and columns start at -with to reach corners the rotation brings into view.
        canvas.rotate(mRotation);
        // nothing to tile when the text or the area is empty
        if (hiddenLenght > 0 && width > 0) {
            // every other row is shifted by one text width
            for (int i = hiddenLenght; i <= vin; i += hiddenLenght) {
                // With a text width of 60 and with at 300, even rows draw at -300, -180, -60, 60
                // and 180, and odd rows at -240, -120, 0, 120 and 240, leaving a gap one text wide
                // between copies.
                for (float j = -with + (count % 2) * width; j < with; j += width * 2) {
                    canvas.drawText(mText, j, i, mPaint);
                }
                count++;
            }
        }
        canvas.save();
        canvas.restore();
    }

    /**
     * Alpha comes from setTextAlpha; this override leaves the paint unchanged.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the text is partly transparent and the rest of the area stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
