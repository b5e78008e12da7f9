/*
 * Counts clicks on a view inside a time window that opens at the first click. Every click reports
 * the running count. When the window ends on the main looper, a count of one calls onSingleClick
 * and any larger count calls onDoubleClick. The count and stored view are then reset.
 */
package com.ralreria.commonlib.listener.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class OnBaseGestureListener implements View.OnClickListener, Runnable {
	private final int mDuration;
	private int mClicks = 0;
	private final Handler mHandler;
	private View mView;

	/**
	 * 第一次点击后等待duration，期间的点击累计计数，时间到后按次数回调单击或双击
	 *
	 * @param duration 点击计数的时间窗口
	 */
	public OnBaseGestureListener(int duration) {
		mDuration = duration;
		mHandler = new Handler(Looper.getMainLooper());
	}


	/**
	 * 点击回调
	 *
	 * @param v      任意的view点击
	 * @param clicks 连续点击的次数，1表示1次，2表示连续点击了2次
	 */
	public abstract void onGestureClick(View v, int clicks);

	/**
	 * 单击触发
	 */
	public abstract void onSingleClick(View v);


	/**
	 * 双击触发
	 */
	public abstract void onDoubleClick(View v);


	@Override
	public void onClick(View v) {
		mView = v;
		mClicks++;
		// Only the first click of a window posts the timer, so later clicks add to the count
		// without moving the end. With a duration of 300, clicks at 0, 100 and 250 ms give a count
		// of 3, reported at 300 ms.
		if (!mHandler.hasCallbacks(this)) {
			mHandler.postDelayed(this, mDuration);
		}
		onGestureClick(v, mClicks);
	}

	@Override
	public void run() {
		if (mClicks == 1) {
			onSingleClick(mView);
		} else {
			onDoubleClick(mView);
		}
		// Resetting here makes the next click open a fresh window starting from a count of one.
		mClicks = 0;
		mView = null;
		mHandler.removeCallbacks(this);
	}
}
