/*
 * Drives a once-per-second refresh of a stream-info dialog: each handled message calls refresh()
 * and posts the next message 1000 ms later. The loop runs only after something sends a first
 * message, and it stops once the weakly held dialog has been garbage-collected.
 */
package com.ralreria.cloudlink.view.dialog.stream;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class StreamHandler extends Handler {

    public static final int DELAY_1000 = 1000;

    public static final int REFRESH_AUX_LOOP_WHAT = 0x10;

    private final WeakReference<StreamInfoDialog> reference;


    public StreamHandler(StreamInfoDialog dialog) {
        this.reference = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (reference != null && reference.get() != null) {
            reference.get().refresh();
            sendEmptyMessageDelayed(REFRESH_AUX_LOOP_WHAT, DELAY_1000);
        }
    }
}
