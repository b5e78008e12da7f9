/*
 * Callback receiving a clicked item's view and its position.
 */
package com.drabera.sdk.core.dialog.circledialog.view.listener;

import android.view.View;

public interface OnRvItemClickListener {
    void onItemClick(View v, int position);
}
