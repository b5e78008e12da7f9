/*
 * Contract for a bottom list dialog with a title, items of type T and an item click listener.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

import android.view.View;

import com.ralreria.commonlib.listener.common.OnAkItemListener;

import java.util.List;

public interface IAKBottomChoose<T> extends IAKDialog {

    void setTitle(String title);

    void setTitle(int title);

    void setList(List<T> data);

    void onItemClickListener(OnAkItemListener<View, T> listener);
}
