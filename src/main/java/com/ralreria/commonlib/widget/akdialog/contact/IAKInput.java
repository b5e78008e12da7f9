/*
 * Two-button contract with an input field. It can set the field's content, hint, colors and
 * password mode.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

import com.ralreria.commonlib.listener.common.OnAkResultListener;

public interface IAKInput extends IAKBaseTwoButtonAlert {

    void setInputContent(String content);

    void setInputContent(int content);

    void setInputContentColor(int colorId);

    void setInputContentColor(String color);

    void setInputHint(String hint);

    void setInputHint(int hint);

    void setInputHintColor(int colorId);

    void setInputHintColor(String color);

    /**
     * The confirm listener gets the dialog and a String result.
     */
    void setOnPositiveListener(OnAkResultListener<IAKDialog, String> listener);

    void setIsPassword(boolean isPassword);
}
