/*
 * Wraps system services for copying text, checking whether an activity is on top or the app is in
 * front, reading and waking the screen, and checks for root by looking for an su file. Service
 * lookups use AppContext, except isRunningForeground, which uses the context passed in. The
 * PowerManager is fetched once and cached in a static field.
 */
package com.ralreria.commonlib.utils.app;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.PowerManager;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.io.File;
import java.util.List;

/**
 * @Desc: app 相关
 */
public class AppUtils {
	private AppUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	/**
	 * 复制文字到剪切板
	 */
	public static void copyToClipboard(String text) {
		ClipboardManager cm = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// Label is the clip's description, not part of the copied text.
		ClipData mClipData = ClipData.newPlainText("Label", text);
		cm.setPrimaryClip(mClipData);
		ToastUtils.showToast(R.string.copy_to_clipboard);
	}


	/**
	 * 判断activity 是否在栈顶
	 */
	public static boolean isActivityTop(Class<?> cls) {
		if (cls == null) {
			return false;
		}
		ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
		if (appTasks != null && appTasks.size() > 0) {
			// Only the first app task's top activity is compared, by fully qualified class name.
			return appTasks.get(0).getTaskInfo().topActivity.getClassName().equals(cls.getName());
		}
		// When there are no app tasks, the class is treated as being on top.
		return true;
	}

	/**
	 * 判断当前app是否在前台
	 *
	 * @param context 上下文
	 * @return 前台时返回true, 后台时返回false.
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		if (runningProcesses == null) return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
			//前台程序
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
				return true;
			}
		}
		return false;
	}


	private static PowerManager powerManager;

	public static PowerManager getPowerManager() {
		if (powerManager == null) {
			powerManager = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
		}
		return powerManager;
	}

	/**
	 * 判断屏幕是否点亮
	 *
	 * @return true 屏幕点亮
	 */
	public static boolean isScreenOn() {
		PowerManager manager = getPowerManager();
		return manager != null && manager.isInteractive();
	}

	/**
	 * 修改屏幕为点亮状态
	 */
	public static void wakeUp() {
		// Skips creating a wake lock when the screen is already interactive.
		if (isScreenOn()) {
			return;
		}
		PowerManager powerManager = getPowerManager();
		if (powerManager != null) {
			PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					, "bright");

			if (mWakelock != null) {
				// ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time. Because the lock is
				// released at once, the ten-minute timeout never runs out, and the screen then
				// follows the system's normal timeout.
				mWakelock.acquire(10 * 60 * 1000L /*10 minutes*/);
				mWakelock.release();
			}
		}
	}

	//判断机器是否root，检查是否有su可执行文件
	public static boolean isRoot() {
		String[] paths = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
		String path;
		try {
			for (int i = 0, len = paths.length; i < len; i++) {
				path = paths[i];
				File file = new File(path + "su");
				// Returns true at the first directory holding an executable file named su. An
				// exception while checking ends the loop and yields false.
				if (file.exists() && file.canExecute()) {
					LogUtil.i("MMgr", "find su in : " + path);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
