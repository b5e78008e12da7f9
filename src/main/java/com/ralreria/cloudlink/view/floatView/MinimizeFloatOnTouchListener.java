/*
 * Drags a window by following the pointer and reports a click when the finger lifts less than 5
 * pixels from where it went down on both axes. Moves change the shared layout params directly, so
 * the owner of those params sees the new position.
 */
package com.ralreria.cloudlink.view.floatView;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class MinimizeFloatOnTouchListener implements View.OnTouchListener
{
    /**
     * Pointer position at the last down or move; each move measures its offset from here.
     */
    private int x;
    private int y;
    /**
     * Pointer position at press, used only for the click test on lift.
     */
    private int downX;
    private int downY;
    
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    public View.OnClickListener mOnClickListener;
    
    public MinimizeFloatOnTouchListener(WindowManager windowManager,WindowManager.LayoutParams layoutParams, View.OnClickListener onClickListener)
    {
        mWindowManager = windowManager;
        mLayoutParams = layoutParams;
        mOnClickListener = onClickListener;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                downX = x;
                downY = y;
            }
            break;
            case MotionEvent.ACTION_MOVE:
            {
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                // Example: the pointer goes from 200 to 215, so movedX is 15 and the window's x
                // grows by 15. Y is subtracted to suit bottom-anchored gravity.
                int movedX = nowX - x;
                int movedY = nowY - y;
                x = nowX;
                y = nowY;

                mLayoutParams.x += movedX;
                mLayoutParams.y -= movedY;
                if (mWindowManager != null)
                {
                    mWindowManager.updateViewLayout(v, mLayoutParams);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // The test uses pointer travel, not window travel. Example: down at 300 and up at
                // 303 is a difference of 3, which is a click.
                if(Math.abs(downX - upX) < 5 && Math.abs(downY - upY) < 5)
                {
                    if(mOnClickListener != null)
                    {
                        mOnClickListener.onClick(v);
                    }
                }
            }
            default:
                break;
        }
        // The event is left unconsumed, so the view's own touch handling also runs.
        return false;
    }
}
