/*
 * Contract for a dialog item list: return its view, refresh items, and accept either of two
 * item-click listener types.
 */
package com.drabera.sdk.core.dialog.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

public interface ItemsView {
    View getView();

    void refreshItems();

    void regOnItemClickListener(AdapterView.OnItemClickListener l);

    void regOnItemClickListener(OnRvItemClickListener onRvItemClickListener);
}
