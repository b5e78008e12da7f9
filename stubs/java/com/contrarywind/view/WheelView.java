/*
 * A vertical picker view that draws the rows around mOffset with the centred row in its own
 * colour. Touch scrolls the rows, a fling is steered to end on a row boundary, and snap eases to
 * the nearest row. The listener is told the row's adapter index only once the wheel stands exactly
 * on it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for com.contrarywind.view.WheelView of the WheelView library (com.contrarywind:wheelview,
 * not served by Maven Central), with the members this project calls: a vertical wheel that draws
 * the visible items with the selected one in the middle, scrolls and flings by touch, snaps to the
 * nearest item and reports the index it settles on.
 */
public class WheelView extends View {
    private static final int OUTER_TEXT_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private int mVisibleCount = 7;
    private float mTextSize;
    private int mCenterTextColor = Color.BLACK;
    /**
     * Scroll position in pixels; item i is centred at i * item height.
     */
    private int mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollToOffset(mOffset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = getItemHeight();
                int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = mCyclic ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight;
                mScroller.fling(0, mOffset, 0, (int) -velocityY, 0, 0, min, max);
                // The fling ends on an item boundary, so the wheel stops on an item.
                int end = Math.round(mScroller.getFinalY() / (float) itemHeight) * itemHeight;
                mScroller.setFinalY(Math.max(min, Math.min(max, end)));
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The number of rows shown; an even count is raised by one so one row sits in the middle.
     */
    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return Math.max(1, height / mVisibleCount);
        }
        return (int) (mTextSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (mTextSize * 2) * mVisibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private void scrollToOffset(int offset) {
        if (!mCyclic) {
            offset = Math.max(0, Math.min((getCount() - 1) * getItemHeight(), offset));
        }
        mOffset = offset;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            snap();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Moves to the nearest item and reports it.
     */
    private void snap() {
        int itemHeight = getItemHeight();
        int position = Math.round(mOffset / (float) itemHeight);
        int target = position * itemHeight;
        if (target != mOffset) {
            mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
            postInvalidateOnAnimation();
            return;
        }
        int index = toIndex(position);
        if (index >= 0 && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(index);
        }
    }

    /**
     * The adapter index of a wheel position, or -1 where a non-cyclic wheel has no item.
     */
    private int toIndex(int position) {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    /**
     * Rows are drawn flat and evenly spaced with a fixed outer colour, whereas the library's
     * WheelView draws them on a curved, drum-like surface.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;

        mPaint.setColor(DIVIDER_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);

        mPaint.setTextSize(mTextSize);
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2f;
        int first = Math.floorDiv(mOffset, itemHeight) - mVisibleCount / 2 - 1;
        int last = first + mVisibleCount + 2;
        for (int position = first; position <= last; position++) {
            int index = toIndex(position);
            if (index < 0) {
                continue;
            }
            Object item = mAdapter.getItem(index);
            float y = centerY + position * itemHeight - mOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            mPaint.setColor(center ? mCenterTextColor : OUTER_TEXT_COLOR);
            canvas.drawText(item == null ? "" : item.toString(), centerX, y + textOffset, mPaint);
        }
    }
}
