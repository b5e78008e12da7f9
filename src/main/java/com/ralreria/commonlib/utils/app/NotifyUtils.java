/*
 * Creates notification channels and posts download-progress, common and foreground-service
 * notifications, caching the NotificationManager from the first context given. Each posting method
 * first creates its channel, which must exist before a notification can appear on it; the progress
 * methods do this through getNotificationBuilder. Progress and completion share one id, the
 * launcher icon's resource id, so each update replaces the last and cancel(Context) removes it.
 */
package com.ralreria.commonlib.utils.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ralreria.commonlib.R;

/**
 * @Desc: 通知
 */

public class NotifyUtils {
	private NotifyUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	private static NotificationManager manager;
	private static final String CHANNEL_ID_FOREGROUND = "999003";
	private static final String CHANNEL_ID_COMMON = "999002";
	private static final String PROGRESS_CHANNEL_ID = "999001";
	private static final String[] CHANNEL_NAMES = {"普通通知", "前台通知", "下载通知"};

	/**
	 * Later calls reuse the manager from the first context, whatever context they pass.
	 */
	private static NotificationManager getManager(Context context) {
		if (manager == null) {
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return manager;
	}

	public static NotificationCompat.Builder getNotificationBuilder(Context context, String contentTitle, String contentText, String channelId) {
		// The channel is always named with the download entry, whatever channelId is passed.
		// Creating a channel that already exists updates only its name and description, so
		// changing the light, vibration or sound settings below does not reach devices where the
		// channel already exists.
		NotificationChannel Channel = new NotificationChannel(channelId, CHANNEL_NAMES[2], NotificationManager.IMPORTANCE_DEFAULT);
		Channel.canBypassDnd();
		Channel.enableLights(true);
		Channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
		Channel.setLightColor(Color.RED);
		Channel.setShowBadge(false);
		Channel.enableVibration(true);
		// A null sound makes the channel silent, leaving vibration as the only alert.
		Channel.setSound(null, null);
		Channel.setBypassDnd(true);
		// Durations in ms: wait 100, vibrate 100, then pause 200.
		Channel.setVibrationPattern(new long[]{100, 100, 200});
		Channel.shouldShowLights();
		NotificationManager manager = getManager(context);
		manager.createNotificationChannel(Channel);
		return new NotificationCompat.Builder(context, channelId)
				.setAutoCancel(true)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setSmallIcon(R.mipmap.ic_launcher);
	}

	/**
	 * 显示下载进度
	 */
	public static void showProgressAndFinish(Context context, int progress, String finishText, @Nullable Intent intent) {
		// A progress of 100 or more shows the finished notification; anything below, including
		// negatives, shows the bar.
		if (progress < 100) {
			showProgress(context, progress, intent);
		} else {
			showProgressFinish(context, finishText, intent);
		}
	}

	/**
	 * 显示下载进度
	 */
	public static void showProgress(Context context, int progress, @Nullable Intent intent) {
		// For a progress of 45 the title is the downloading text followed by 45%...
		NotificationCompat.Builder builder = getNotificationBuilder(context, context.getString(R.string.downloading) + progress + "%...", "", PROGRESS_CHANNEL_ID);
		if (intent != null) {
			// With request code 0 and FLAG_UPDATE_CURRENT, matching intents share one
			// PendingIntent whose extras are replaced by the latest call's.
			PendingIntent downloadPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(downloadPendingIntent);
		}
		// Keeps repeated progress updates from alerting again after the first.
		builder.setOnlyAlertOnce(true);
		builder.setDefaults(8);
		// A determinate bar with maximum 100, so progress is a percentage.
		builder.setProgress(100, progress, false);
		builder.setWhen(System.currentTimeMillis());
		Notification notification = builder.build();
		NotificationManager manager = getManager(context);
		// The launcher icon id doubles as the notification id that cancel(Context) targets.
		manager.notify(R.mipmap.ic_launcher, notification);
	}


	/**
	 * 显示下载完成
	 */
	public static void showProgressFinish(Context context, String finishText, @Nullable Intent intent) {
		NotificationCompat.Builder builder = getNotificationBuilder(context, finishText, "", PROGRESS_CHANNEL_ID);
		if (intent != null) {
			PendingIntent downloadPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(downloadPendingIntent);
		}
		builder.setOnlyAlertOnce(true);
		builder.setDefaults(8);
		builder.setProgress(100, 100, false);
		builder.setWhen(System.currentTimeMillis());
		Notification notification = builder.build();
		NotificationManager manager = getManager(context);
		manager.notify(R.mipmap.ic_launcher, notification);
	}

	/**
	 * 简短消息,取消接口
	 */
	public static void showCommonNotify(Context context, int id, String title, String content, @Nullable Intent intent) {
		// High importance lets the notification appear as a heads-up alert.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID_COMMON, CHANNEL_NAMES[0], NotificationManager.IMPORTANCE_HIGH);
		channel.setVibrationPattern(new long[]{100, 100, 200});
		channel.enableLights(false);
		channel.setDescription("这是重要通知，建议开启");
		channel.enableVibration(true);
		channel.setSound(null, null);
		channel.setBypassDnd(true);
		// Secret visibility hides the notification on a secure lock screen.
		channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
		NotificationManager manager = getManager(context);
		manager.createNotificationChannel(channel);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID_COMMON);
		if (intent != null) {
			int requestCode = 0;
			PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(activity);
		}
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		builder.setOnlyAlertOnce(true);
		//设置通知时是否自动取消
		builder.setAutoCancel(true);
		builder.setDefaults(8);
		builder.setWhen(System.currentTimeMillis());
		Notification notification = builder.build();
		// Posting again with the same id replaces the earlier notification.
		manager.notify(id, notification);

	}


	/**
	 * 常驻消息,取消接口
	 */
	public static void showForegroundNotify(Service service, Context context, int id, String title, String content, @Nullable Intent intent) {
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID_FOREGROUND, CHANNEL_NAMES[1], NotificationManager.IMPORTANCE_DEFAULT);
		channel.setDescription("必备通知，必须开启");
		channel.setBypassDnd(true);
		channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
		NotificationManager manager = getManager(context);
		manager.createNotificationChannel(channel);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID_FOREGROUND);
		if (intent != null) {
			int requestCode = 0;
			PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(activity);
		}
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		//setAutoCancel 必须为false
		builder.setAutoCancel(false);
		// Promotes the service to the foreground with this notification; startForeground rejects
		// an id of 0.
		service.startForeground(id, builder.build());
	}

	/**
	 * 移除前台通知
	 */
	public static void cancelForegroundNotify(Service service) {
		// Passing true also removes the notification; the service leaves the foreground but keeps
		// running.
		service.stopForeground(true);

	}

	/**
	 * 取消通知
	 */
	public static void cancel(Context context, int id) {
		NotificationManager manager = getManager(context);
		// Removes only the notification posted under this id by this app.
		manager.cancel(id);
	}

	/**
	 * 取消通知
	 */
	public static void cancel(Context context) {
		NotificationManager manager = getManager(context);
		manager.cancel(R.mipmap.ic_launcher);
	}

	/**
	 * 取消所有通知
	 */
	public static void cancelAll(Context context) {
		// Looks up its own manager rather than the cached one and removes every notification this
		// app has posted.
		NotificationManager systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		systemManager.cancelAll();
	}

}
