/*
 * Lets the user drag an overlay window by its view and treats a gesture that leaves the window
 * nearly where it started as a click. On down it tints the view and records the raw pointer
 * position. Each move adds the pointer's change to the shared layout params and pushes them to the
 * window manager. On up it compares the window position with the one saved after the previous
 * gesture and calls the click listener when both axes moved less than the touch slop.
 */
package com.ralreria.cloudlink.view.floatView;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.ralreria.cloudlink.R;

public class AuxFloatOnTouchListener implements View.OnTouchListener
{
    /**
     * Window position at construction or at the end of the last gesture; this is the baseline for
     * click detection.
     */
    private int mLastParamsX;
    private int mLastParamsY;
    /**
     * The 30 is replaced in the constructor by the device's scaled touch slop.
     */
    private int mTouchSlop = 30;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private final View.OnClickListener mOnClickListener;
    
    /**
     * Raw screen position of the last down or move event; each move measures its offset from here.
     */
    private float rawX;
    private float rawY;
    
    public AuxFloatOnTouchListener(WindowManager windowManager, WindowManager.LayoutParams layoutParams, ViewConfiguration viewConfiguration, View.OnClickListener onClickListener)
    {
        mWindowManager = windowManager;
        mLayoutParams = layoutParams;
        mOnClickListener = onClickListener;
        mLastParamsX = layoutParams.x;
        mLastParamsY = layoutParams.y;
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                view.setBackgroundResource(R.color.color_share_stop_touched);
                //获取当前坐标
                rawX = event.getRawX();
                rawY = event.getRawY();
            }
            break;
            case MotionEvent.ACTION_MOVE:
            {
                //计算移动偏移量
                int movedX = (int)(event.getRawX() - rawX);
                int movedY = (int)(event.getRawY() - rawY);
                
                // Example: rawX goes from 100 to 112, so movedX is 12 and x grows by 12. Y is
                // subtracted so the window follows the finger under bottom-anchored gravity, where
                // a larger y sits higher.
                mLayoutParams.x += movedX;
                mLayoutParams.y -= movedY;
                if(mWindowManager!=null)
                {
                    mWindowManager.updateViewLayout(view, mLayoutParams);
                }
                
                //刷新X,Y坐标
                rawX = event.getRawX();
                rawY = event.getRawY();
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                //如果移动距离小于mTouchSlop认为是点击
                if(Math.abs(mLayoutParams.x - mLastParamsX) < mTouchSlop
                   && Math.abs(mLayoutParams.y - mLastParamsY) < mTouchSlop)
                {
                    if(mOnClickListener != null)
                    {
                        mOnClickListener.onClick(view);
                    }
                }
                // The baseline is updated after a click as well, so the next gesture starts from
                // here.
                mLastParamsX = mLayoutParams.x;
                mLastParamsY = mLayoutParams.y;
                view.setBackgroundResource(R.color.color_share_stop);
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            {
                // A cancelled gesture restores the colour but keeps the old baseline.
                view.setBackgroundResource(R.color.color_share_stop);
            }
            break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }
}
