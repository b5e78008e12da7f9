/*
 * Touch listener that drags a view by changing its translation, keeps it inside its parent's
 * bounds, and turns a press that never moved past the touch slop into a click. The down event
 * records the finger's offset from the current translation. Move events turn the raw position back
 * into a translation. The up event reads mIsDrag to choose between ending a drag and performing a
 * click.
 */
package com.ralreria.commonlib.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 拖动View的触摸监听，View只在父布局范围内移动；未移动时按点击处理
 */
public class OnDragTouchListener implements View.OnTouchListener {
    private float mDownX;
    private float mDownY;
    private boolean mIsDrag;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Storing the raw position minus the current translation keeps the grab point
                // under the finger: with translation 20 and a down at raw x 100 this stores 80, so
                // a move to raw x 150 gives translation 70.
                mDownX = event.getRawX() - v.getTranslationX();
                mDownY = event.getRawY() - v.getTranslationY();
                mIsDrag = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float tx = event.getRawX() - mDownX;
                float ty = event.getRawY() - mDownY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Until a drag has started, a move smaller than the slop on both axes is
                // swallowed, so small jitter still counts as a click.
                if (!mIsDrag && Math.abs(tx - v.getTranslationX()) < slop && Math.abs(ty - v.getTranslationY()) < slop) {
                    return true;
                }
                mIsDrag = true;
                if (v.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v.getParent();
                    // 限制在父布局内
                    tx = Math.max(-v.getLeft(), Math.min(tx, parent.getWidth() - v.getRight()));
                    ty = Math.max(-v.getTop(), Math.min(ty, parent.getHeight() - v.getBottom()));
                }
                v.setTranslationX(tx);
                v.setTranslationY(ty);
                return true;
            case MotionEvent.ACTION_UP:
                if (!mIsDrag) {
                    v.performClick();
                }
                return true;
            // Cancel and any other action return false and never trigger the click.
            default:
                return false;
        }
    }
}
