package com.ralreria.cloudlink.view.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pinch-zoom container for the shared-screen video: two fingers scale its first child between 1x
 * and 4x around the fingers, one finger pans a zoomed child. A plain tap still reaches the child.
 */
public class ZoomLayout extends FrameLayout {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 4.0f;

    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;

    private float mScale = MIN_SCALE;
    private float mTranslateX;
    private float mTranslateY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    /**
     * In portrait the 16:9 picture is letterboxed in a taller window, so panning is limited to
     * the picture's height.
     */
    private boolean mPortrait = true;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                // Keeps the point between the fingers in place while scaling about the centre.
                float focusX = detector.getFocusX() - getWidth() / 2f;
                float focusY = detector.getFocusY() - getHeight() / 2f;
                mTranslateX = focusX - (focusX - mTranslateX) * factor;
                mTranslateY = focusY - (focusY - mTranslateY) * factor;
                mScale = scale;
                applyTransform();
                return true;
            }
        });
    }

    /**
     * Back to 1x, centred.
     */
    public void resetView() {
        mScale = MIN_SCALE;
        mTranslateX = 0;
        mTranslateY = 0;
        mDragging = false;
        applyTransform();
    }

    /**
     * The window changed orientation: the old zoom no longer fits, so it is reset.
     */
    public void changeWindow(boolean portrait) {
        mPortrait = portrait;
        resetView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScale > MIN_SCALE && (Math.abs(ev.getX() - mLastX) > mTouchSlop
                        || Math.abs(ev.getY() - mLastY) > mTouchSlop)) {
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The remaining finger takes over the pan without a jump.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && ev.getPointerCount() == 1 && mScale > MIN_SCALE) {
                    if (mDragging) {
                        mTranslateX += ev.getX() - mLastX;
                        mTranslateY += ev.getY() - mLastY;
                        applyTransform();
                    }
                    mDragging = true;
                }
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void applyTransform() {
        // The zoomed picture may move only as far as its edges reach the window's edges.
        float contentHeight = getHeight();
        if (mPortrait && getWidth() * 9f / 16f < contentHeight) {
            contentHeight = getWidth() * 9f / 16f;
        }
        float maxX = (getWidth() * mScale - getWidth()) / 2f;
        float maxY = Math.max(0f, (contentHeight * mScale - getHeight()) / 2f);
        mTranslateX = Math.max(-maxX, Math.min(maxX, mTranslateX));
        mTranslateY = Math.max(-maxY, Math.min(maxY, mTranslateY));
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        child.setScaleX(mScale);
        child.setScaleY(mScale);
        child.setTranslationX(mTranslateX);
        child.setTranslationY(mTranslateY);
    }
}
