/*
 * Filters touch events before the normal ViewPager paging runs. A flag on MeetingController can
 * refuse a gesture at its start. An optional listener can drop leftward finger movement, and on
 * the last page any move left of the start point is withheld. Withheld events return false and
 * never reach ViewPager.
 */
package com.ralreria.cloudlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralreria.cloudlink.manager.meeting.MeetingController;

public class VideoVidePager extends ViewPager {

    private float startX; //初始位置坐标
    private float beforeX; //记录前一次触屏的位置位置坐标
    private CanRightScrollListener canRightScrollListener; //判断是否可用向右滑动

    public VideoVidePager(@NonNull Context context) {
        super(context);
    }

    public VideoVidePager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanRightScrollListener(CanRightScrollListener canRightScrollListener) {
        this.canRightScrollListener = canRightScrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down event means this view receives none of the rest of
                // that gesture.
                if (!MeetingController.getInstance().isCanScroll) return false;
                startX = (int) ev.getX();
                beforeX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canRightScrollListener != null) {
                    // The listener gets the movement since beforeX. When it vetoes, a leftward
                    // step is dropped, and beforeX advances only on the other vetoed steps;
                    // otherwise it stays where it was.
                    if (canRightScrollListener.noRightScroll(ev.getX() - beforeX)) {
                        if ((ev.getX() - beforeX) < 0) {
                            return false;
                        }
                        beforeX = ev.getX();
                    }
                }
                // For example, with startX at 500 and the finger at 420 on the last page, the
                // event is withheld, so the pager cannot be dragged past its end.
                if (startX - ev.getX() > 0) {
                    int count = getAdapter() != null ? getAdapter().getCount() : 0;
                    if (getAdapter() != null && getCurrentItem() == count - 1) {
                        //false表示最后一页滑动不需要事件传递和拦截
                        return false;
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public interface CanRightScrollListener {
        /**
         * 是否不可以向右滑动
         */
        boolean noRightScroll(float x);
    }
}
