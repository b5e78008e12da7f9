/*
 * Collects the user's feedback text and packs it, with the app, SDK and crash logs, into zip
 * files. It then sends them through the SDK's log upload, by email, or both. submitFeedback starts
 * SendLogTask. Its doInBackground builds the archives and returns [upload zip, email zip], and its
 * onPostExecute checks the size, uploads when the SDK is ready, and passes the email zip to
 * sendEmail. A stored "upload_log" flag is set while an upload is running and makes submitFeedback
 * refuse another submission until a callback or an immediate failure clears it.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.DateUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.file.FileUtil;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.FeedbackContact;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * FeedbackPresenter
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContact.IFeedbackView> implements FeedbackContact.IFeedbackPresenter{
	/**
	 * Counter text, for example 37 gives "37/200".
	 */
	private static final String FORMAT_CONTENT_COUNT = "%s/200";

	/**
	 * All paths are relative to the app's external files directory. The whole tree is deleted at
	 * the start of each packing run.
	 */
	private static final String PATH_CACHE_ROOT = "log_cache";
	private static final String PATH_CACHE = "log_cache/feedback";
	private static final String PATH_FEEDBACK_ZIP = "log_cache/feedback_zip";
	private static final String PATH_LOG_DIR_DEF = "hw";
	private static final String MY_EMAIL = "feedback_log@mail.example";
	/**
	 * Limit compared with the SDK log zip size that FileUtil reports with selector 3.
	 */
	private static final int SDK_FILE_SIZE = 20;

	public FeedbackPresenter(FeedbackContact.IFeedbackView view) {
		super(view);
	}

	@Override
	public void start() {
		super.start();
		// The counter starts at "0/200".
		setContentCount(0);
	}

	@Override
	public void goBack() {
		String content = getView().getFeedbackContent();
		// When there is unsent text, the user must confirm in a dialog before leaving. Otherwise
		// the screen closes at once.
		if (!TextUtils.isEmpty(content)) {
			getView().showAlert(R.string.dialog_prompt, R.string.feedback_prompt, dialog -> {
				dialog.hide();
				getView().onBack();
			});
		}else {
			getView().onBack();
		}
	}

	@Override
	public void setContentCount(int count) {
		getView().setContentCount(String.format(FORMAT_CONTENT_COUNT, count));
	}

	@Override
	public void submitFeedback() {
		// True means an earlier upload has not yet reported back, so the request is refused with a
		// toast.
		boolean isUploadLog = ConfigUtils.getBoolean("upload_log");
		if (!isUploadLog) {
			new SendLogTask().execute();
		}else{
			ToastUtils.showToast(R.string.uploading_log_fail);
		}
	}

	private void sendEmail(String zipFile) {
		// An empty path comes from doInBackground when it could not delete the oversized SDK zip.
		if (TextUtils.isEmpty(zipFile)) {
			ToastUtils.showToast(R.string.upload_log_fail);
			return;
		}
		File zip = new File(zipFile);
		// The authority string must match a FileProvider the app declares; otherwise getUriForFile
		// throws.
		Uri uri = FileProvider.getUriForFile(AppContext.getContext().getApplicationContext(),
				"com.ralreria.mobilemeetingmgr.hna.provider",
				zip);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		PackageManager pm = AppContext.getContext().getPackageManager();
		// Lists every activity that accepts a text/plain send. If there are none, the user is told
		// and nothing is sent.
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(shareIntent, 0);
		if (resolveInfos.isEmpty()) {
			ToastUtils.showToast(R.string.not_find_email_app);
			return;
		}
		List<Intent> targetShareIntents = new ArrayList<>();
		String subject = getString(R.string.email_content_1) + getString(R.string.app_name) + "\r\n" + getString(R.string.email_content) + CommonData.getInstance().getAccount();
		for (ResolveInfo resInfo : resolveInfos) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			ActivityInfo activity = resInfo.activityInfo;
			String packageName = activity.packageName;
			String tagName = activity.name;
			// Only handlers whose package or activity name contains "email" get a targeted intent
			// with the recipient, subject, text and attachment.
			if (packageName.contains("email") || tagName.contains("email")) {
				intent.setPackage(packageName);
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MY_EMAIL});
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, getView().getFeedbackContent().trim());
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				targetShareIntents.add(intent);
			}
		}

		Intent mainIntent;
		// When no email-like handler matches, a generic send intent is offered through the system
		// chooser.
		if (targetShareIntents.size() == 0) {
			// 没有匹配的邮件应用时，使用系统选择器发送
			mainIntent = new Intent();
			mainIntent.setAction(Intent.ACTION_SEND);
			mainIntent.setType("text/plain");
			mainIntent.putExtra(Intent.EXTRA_STREAM, uri);
			mainIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{MY_EMAIL});
			mainIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			mainIntent.putExtra(Intent.EXTRA_TEXT, getView().getFeedbackContent().trim());
			Intent chooserIntent = Intent.createChooser(mainIntent, zip.getName());
			getView().startToEmail(chooserIntent);
			getView().finishThis();
		}else {
			// The first matching email handler becomes the chooser's target.
			mainIntent = targetShareIntents.remove(0);
			Intent chooserIntent = Intent.createChooser(mainIntent, zip.getName());
			if (chooserIntent == null) {
				ToastUtils.showToast(R.string.not_find_email_app);
				return;
			}
			getView().startToEmail(chooserIntent);
			getView().finishThis();
		}
	}

	/**
	 * Packs the logs off the UI thread. It returns null on any exception, otherwise the upload zip
	 * path followed by the email zip path.
	 */
	class SendLogTask extends AsyncTask<String, Integer, String[]> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			getView().showLoading(getString(R.string.loading_zip_log_file));
		}

		@Override
		protected void onPostExecute(String[] data) {
			super.onPostExecute(data);
			getView().hideLoading();
			// A null result or an empty upload path means packing failed, so neither upload nor
			// email happens.
			if (data == null || TextUtils.isEmpty(data[0])) {
				ToastUtils.showToast(R.string.upload_log_fail);
				return;
			}

			double fileSize = FileUtil.getFileOrFilesSize(data[0], 3);
			// If the upload zip's size, with selector 3, is over 600, the task stops without
			// uploading or emailing.
			if (fileSize > 600) {
				ToastUtils.showToast(R.string.upload_log_size_error);
				return;
			}
			if (RalreRia.getInstance() != null && RalreRia.getInstance().isInitialize() && RalreRia.getInstance().isLogin()) {
				// Set before logUpload so that a second submission during the upload is refused.
				// Both callbacks clear it.
				ConfigUtils.putBoolean("upload_log", true);
				int ret = RalreRia.getInstance().logUpload(data[0], new ApiCallback() {

					@Override
					public void onSuccess() {
						ToastUtils.showToast(R.string.upload_log_success);
						ConfigUtils.putBoolean("upload_log", false);
					}

					@Override
					public void onError(int code, String errorMsg) {
						ToastUtils.showToast(R.string.upload_log_fail);
						ConfigUtils.putBoolean("upload_log", false);
					}

				});
				// 上传失败时改为邮件发送
				if (ret != 0) {
					ConfigUtils.putBoolean("upload_log", false);
					getView().showAlertNoCancel(R.string.dialog_prompt, R.string.send_log_by_email_prompt, dialog -> {
						dialog.hide();
						sendEmail(data[1]);
					});
				}else {
					sendEmail(data[1]);
				}
			}else {
				sendEmail(data[1]);
			}
		}

		@Override
		protected String[] doInBackground(String... strings) {
			String sdkLogPathName = PATH_LOG_DIR_DEF;
			// The SDK log folder name comes from the SDK config, cast to HWConfig, and is "hw"
			// when there is no instance.
			if (RalreRia.getInstance() != null) {
				sdkLogPathName = ((HWConfig) RalreRia.getInstance().getConfig()).getAppSDKPath();
			}
			String pathSDKLog = AppContext.getContext().getExternalFilesDir(sdkLogPathName) + File.separator;
			String pathAppLog = AppContext.getContext().getExternalFilesDir(LogUtil.getLogPath()) + File.separator;
			String pathCrashLog = AppContext.getContext().getExternalFilesDir("crash_log") + File.separator;
			String pathZip = AppContext.getContext().getExternalFilesDir(PATH_FEEDBACK_ZIP) + File.separator;
			String pathFeedback = AppContext.getContext().getExternalFilesDir(PATH_CACHE) + File.separator;
			// The cache root is cleared first so zips from earlier runs are not packed again. The
			// feedback and zip folders are recreated below.
			FileUtil.deleteDirectory(AppContext.getContext().getExternalFilesDir(PATH_CACHE_ROOT) + File.separator);
			File dir0 = new File(pathZip);
			if (!dir0.exists()) {
				boolean result = dir0.mkdirs();
				LogUtil.i("FeedbackPresenter", "create dir:" + result);
			}

			File dir = new File(pathFeedback);
			if (!dir.exists()) {
				boolean result = dir.mkdirs();
				LogUtil.i("FeedbackPresenter", "create dir:" + result);
			}
			try {
				// feedback.txt is written into the folder that is zipped later, so the user's text
				// travels with the logs.
				FileUtil.writeData(pathFeedback, "feedback.txt", getView().getFeedbackContent());

				// Each name is a prefix, today's date from DateUtils and a random integer from 0
				// to 999999, so repeated runs get different names.
				String sdkLogZip = pathFeedback + "SDK_" + DateUtils.getToday() + "_" + (int) ((Math.random() * 1000000)) + ".zip";
				String appLogZip = pathFeedback + "LOCAL_" + DateUtils.getToday() + "_" + (int) ((Math.random() * 1000000)) + ".zip";
				String crashLogZip = pathFeedback + "crash_" + DateUtils.getToday() + "_" + (int) ((Math.random() * 1000000)) + ".zip";
				String feedbackZip = pathZip + "ANDROID_LOG_EMAIL_" + CommonData.getInstance().getAccount() + "_" + DateUtils.getToday() + "_" + (int) ((Math.random() * 1000000)) + ".zip";
				String sdkApiZip = pathZip + "ANDROID_LOG_" + CommonData.getInstance().getAccount() + "_" + DateUtils.getToday() + "_" + (int) ((Math.random() * 1000000)) + ".zip";

				// Order matters: the crash, SDK and app zips are written into pathFeedback before
				// that folder is zipped into sdkApiZip. The upload archive therefore holds
				// feedback.txt and all three zips.
				FileUtil.createZip(pathCrashLog, crashLogZip);
				FileUtil.createZip(pathSDKLog, sdkLogZip);
				FileUtil.createZip(pathAppLog, appLogZip);
				FileUtil.createZip(pathFeedback, sdkApiZip);

				// SDK日志过大时，去掉SDK日志后另打一个邮件用的压缩包
				double sdkLogSize = FileUtil.getFileOrFilesSize(sdkLogZip, 3);
				if (sdkLogSize > SDK_FILE_SIZE) {
					FileUtil.writeData(pathFeedback, "feedback.txt", "\r\n\r\n\r\nSDK log file size out.");
					boolean result = FileUtil.deleteFile(sdkLogZip);
					if (result) {
						FileUtil.createZip(pathFeedback, feedbackZip);
					}else {
						// If the delete fails, the email path is empty and sendEmail reports
						// failure.
						feedbackZip = "";
					}
				}else {
					// When the SDK logs are small enough, one archive serves both upload and
					// email.
					feedbackZip = sdkApiZip;
				}
				return new String[]{sdkApiZip, feedbackZip};
			}catch(Exception e) {
				return null;
			}
		}
	}
}
