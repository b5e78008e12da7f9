/*
 * Contract shared by two-button dialogs. It covers title, message, button texts and colors, the
 * negative listener, one-button mode and enabling of the confirm button. Each text setter takes
 * either a literal string or a resource id.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

import com.ralreria.commonlib.listener.common.OnAkListener;

public interface IAKBaseTwoButtonAlert extends IAKDialog {


    void setTitle(String title);

    void setTitle(int title);

    void setMessage(String message);

    void setMessage(int message);

    void setPositiveText(String text);

    void setPositiveText(int text);

    void setNegativeText(String text);

    void setNegativeText(int text);

    void setPositiveTextColor(int colorId);

    void setPositiveTextColor(String color);

    void setNegativeTextColor(int colorId);

    void setNegativeTextColor(String color);

    void setOnNegativeListener(OnAkListener<IAKDialog> listener);

    /**
     * When true, only the confirm button is shown.
     */
    void setOneButton(boolean isOne);

    // 设置是否可以响应确认按钮点击
    void setPositiveEnable(boolean enable);
}
