/*
 * Gives empty bodies for all three callbacks of the counting click listener, so a subclass
 * overrides only the ones it needs.
 */
package com.ralreria.commonlib.listener.click;

import android.view.View;

public abstract class OnGestureListener extends OnBaseGestureListener {


	/**
	 * 第一次点击后等待duration，期间的点击累计计数，时间到后按次数回调单击或双击
	 *
	 * @param duration 点击计数的时间窗口
	 */
	public OnGestureListener(int duration) {
		// Passed to postDelayed as the counting window in milliseconds.
		super(duration);
	}

	@Override
	public void onGestureClick(View v, int clicks) {

	}

	@Override
	public void onSingleClick(View v) {

	}

	@Override
	public void onDoubleClick(View v) {

	}

}
