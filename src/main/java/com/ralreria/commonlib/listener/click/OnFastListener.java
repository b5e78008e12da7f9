/*
 * Forwards a click only when more than 400 ms have passed since the last forwarded click.
 * Suppressed clicks are counted, and from the fourth suppressed click in a row onward each one
 * shows a toast.
 */
package com.ralreria.commonlib.listener.click;

import android.view.View;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.utils.app.ToastUtils;

/**
 * @Desc: 防止快速点击
 */
public abstract class OnFastListener implements View.OnClickListener {

	private static final int DURATION = 400;
	private long mLastTime;
	private int count;

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// The gap is measured from the last forwarded click, not the last attempt, so steady
		// tapping every 100 ms still gets one click through about every 400 ms.
		if (currentTime - mLastTime > DURATION) {
			onFastClick(v);
			this.count = 0;
			mLastTime = currentTime;
		} else {
			this.count++;
			if (this.count > 3) {
				ToastUtils.showToast(R.string.fast_click_prompt);
			}
		}
	}

	public abstract void onFastClick(View v);
}
