/*
 * Shows short toasts through one shared Toast: the first call creates it with the application
 * context, and later calls swap its text and show it again.
 */
package com.drabera.sdk.biz.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }

        toast.show();
    }

}
