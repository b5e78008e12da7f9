/*
 * Broadcast receiver that logs the received action together with this app's version name and code,
 * read through PackageUtils at the moment the broadcast arrives.
 */
package com.ralreria.commonlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * APP更新监听：应用被替换（升级）后记录新的版本信息
 */
public class AppUpdateReceiver extends BroadcastReceiver {
	private static final String TAG = "AppUpdateReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.i(TAG, intent.getAction() + " versionName:" + PackageUtils.getVersionName(context)
				+ " versionCode:" + PackageUtils.getVersionCode(context));
	}
}
