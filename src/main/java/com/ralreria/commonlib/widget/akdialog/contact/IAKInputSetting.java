/*
 * Two-button contract for a dialog holding several inputs.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

import com.ralreria.commonlib.listener.common.OnAkResultListener;

import java.util.List;

/**
 * 弹窗中包含多个输入内容
 */
public interface IAKInputSetting extends IAKBaseTwoButtonAlert {

    void setSetting(String tip, String hint);

    /**
     * The confirm listener gets the dialog and a list of strings.
     */
    void setOnPositiveListener(OnAkResultListener<IAKDialog, List<String>> listener);
}
