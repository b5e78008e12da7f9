/*
 * Draws a box and the decoded value for each code over the camera preview, scaled from
 * camera-frame pixels to the view's size. The list of graphics and the frame size are shared
 * between the callers of add, clear and setCameraInfo and the drawing pass, so all of them go
 * through one lock. Nothing is drawn until a nonzero frame size has been set. add does not request
 * a redraw; clear and setCameraInfo do, through postInvalidate.
 */
package com.ralreria.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay over the camera preview that outlines each code found, with its value. Code positions
 * are in camera-frame pixels; setCameraInfo gives the frame size they are scaled from.
 */
public class ScanResultView extends View
{
    /**
     * Guards the graphics list and the frame size together, so onDraw never reads them while
     * another thread is writing them.
     */
    private final Object lock = new Object();

    private final List<HmsScanGraphic> hmsScanGraphics = new ArrayList<>();

    private int cameraWidth;

    private int cameraHeight;

    public ScanResultView(Context context)
    {
        super(context);
    }

    public void clear()
    {
        synchronized (lock)
        {
            hmsScanGraphics.clear();
        }
        // postInvalidate can be called from any thread; the next pass draws an empty overlay.
        postInvalidate();
    }

    public void add(HmsScanGraphic graphic)
    {
        synchronized (lock)
        {
            // No redraw is requested here, so a new graphic appears on the next pass, such as the
            // one clear or setCameraInfo asks for.
            hmsScanGraphics.add(graphic);
        }
    }

    public void setCameraInfo(int width, int height)
    {
        synchronized (lock)
        {
            cameraWidth = width;
            cameraHeight = height;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        synchronized (lock)
        {
            // Without a frame size there is nothing to scale from, and dividing by zero would give
            // an infinite scale.
            if (cameraWidth == 0 || cameraHeight == 0)
            {
                return;
            }
            // Each axis is scaled on its own, so a frame whose shape differs from the view's is
            // stretched. For example, a view 1080 wide over a 1920-wide frame gives 0.5625, and a
            // border left of 400 lands at 225.
            float scaleX = getWidth() / (float) cameraWidth;
            float scaleY = getHeight() / (float) cameraHeight;
            for (HmsScanGraphic graphic : hmsScanGraphics)
            {
                graphic.draw(canvas, scaleX, scaleY);
            }
        }
    }

    /**
     * One code's outline and value, in the given colour (white when none is given).
     */
    public static class HmsScanGraphic
    {
        private final HmsScan hmsScan;

        private final Paint rectPaint = new Paint();

        private final Paint textPaint = new Paint();

        public HmsScanGraphic(ScanResultView overlay, HmsScan hmsScan)
        {
            this(overlay, hmsScan, Color.WHITE);
        }

        public HmsScanGraphic(ScanResultView overlay, HmsScan hmsScan, int color)
        {
            this.hmsScan = hmsScan;
            // Sizes are given in dp and converted to pixels here: at density 2 the stroke is 6 px
            // and the text is 32 px.
            float density = overlay.getResources().getDisplayMetrics().density;
            rectPaint.setColor(color);
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(3 * density);
            textPaint.setColor(color);
            textPaint.setTextSize(16 * density);
        }

        void draw(Canvas canvas, float scaleX, float scaleY)
        {
            Rect border = hmsScan.getBorderRect();
            RectF rect = new RectF(border.left * scaleX, border.top * scaleY, border.right * scaleX, border.bottom * scaleY);
            canvas.drawRect(rect, rectPaint);
            // The baseline sits one text size below the box, so the value appears just under the
            // outline.
            canvas.drawText(hmsScan.getOriginalValue(), rect.left, rect.bottom + textPaint.getTextSize(), textPaint);
        }
    }
}
