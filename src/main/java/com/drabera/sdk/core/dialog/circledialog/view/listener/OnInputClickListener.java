/*
 * Callback receiving a text string along with the clicked view.
 */
package com.drabera.sdk.core.dialog.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text,View v);
}
