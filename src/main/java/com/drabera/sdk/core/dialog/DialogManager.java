package com.drabera.sdk.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Builds the SDK's dialogs.
 */
public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * A loading dialog showing msg; the caller shows and dismisses it.
     */
    public RxDialogLoading getWaittingDialog(Context context, String msg) {
        RxDialogLoading dialog = new RxDialogLoading(context);
        dialog.setLoadingText(msg);
        return dialog;
    }

    /**
     * Shows msg and closes after the OK button or after seconds seconds, whichever comes first;
     * listener runs once when it closes.
     */
    public AlertDialog getNotifyDialog(Activity activity, String msg, int seconds, final IOnExecuteListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.execute();
                }
            }
        });
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, seconds * 1000L);
        return dialog;
    }
}
