/*
 * Shows toasts with the application context from AppContext. The showToast variants call Toast
 * directly, which needs a thread with a Looper. The showSafeToast variants post the same call
 * through UIHandler. Overloads without a duration use Toast.LENGTH_SHORT.
 */
package com.ralreria.commonlib.utils.app;

import android.widget.Toast;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;

public class ToastUtils {
	private ToastUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}


	/**
	 * 显示短消息
	 *
	 * @param msg 消息内容
	 */
	public static void showToast(String msg, int duration) {
		Toast.makeText(AppContext.getContext(), msg, duration).show();
	}

	/**
	 * 显示短消息
	 *
	 * @param msgId 消息内容
	 */
	public static void showToast(int msgId, int duration) {
		// msgId is a string resource id, resolved by Toast.makeText.
		Toast.makeText(AppContext.getContext(), msgId, duration).show();
	}

	/**
	 * 显示短消息
	 *
	 * @param msg 消息内容
	 */
	public static void showToast(String msg, int duration, int gravity) {
		Toast toast = Toast.makeText(AppContext.getContext(), msg, duration);
		// Both offsets are zero, so the toast sits exactly at the given gravity.
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	public static void showToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(int msgId) {
		showToast(msgId, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示短消息，子线程会post到主线程执行
	 *
	 * @param msg 消息内容
	 */
	public static void showSafeToast(String msg) {
		// The message is captured by the lambda and shown only when the posted task runs, not at
		// call time.
		UIHandler.post(() -> showToast(msg, Toast.LENGTH_SHORT));
	}

	/**
	 * 显示短消息，子线程会post到主线程执行
	 *
	 * @param msgId 消息内容
	 */
	public static void showSafeToast(int msgId) {
		UIHandler.post(() -> showToast(msgId, Toast.LENGTH_SHORT));
	}


	/**
	 * 显示短消息，子线程会post到主线程执行
	 */
	public static void showSafeToast(String msg, int duration) {
		UIHandler.post(() -> showToast(msg, duration));
	}


	/**
	 * 显示短消息，子线程会post到主线程执行
	 */
	public static void showSafeToast(int msgId, int duration) {
		UIHandler.post(() -> showToast(msgId, duration));
	}
}
