package com.drabera.sdk.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.drabera.sdk.R;
import com.drabera.sdk.core.CoreLibConfig;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.exception.SdkException;

public final class AppUtils {

    /**
     * Name of the host app's manifest meta-data (inside application) that holds the client key.
     */
    public static final String META_CLIENT_KEY = "com.drabera.sdk.CLIENT_KEY";

    private AppUtils() {
    }

    /**
     * Returns the client key, or null when the manifest gives none; throws CLIENTKEY_LOAD_FAIL when
     * the application info can't be read.
     */
    public static String getClientKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_CLIENT_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SdkException(SdkErrorCode.CLIENTKEY_LOAD_FAIL);
        }
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Tells that the authenticator app is missing and offers its download page.
     */
    public static void showDownloadAppDialog(final Activity activity, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(SdkErrorCode.APP_NOT_FOUND.getMsg())
                .setNegativeButton(R.string.loginsdk_label_cancel, null)
                .setPositiveButton(R.string.loginsdk_label_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(CoreLibConfig.HTTP_URL_DOWNLOAD)));
                    }
                })
                .show();
    }
}
