/*
 * Declares the dialog operations a screen offers its presenter: a loading indicator, a text input,
 * alerts with one or two buttons, a share window and a bottom chooser of Integer items, each with
 * a hide method. Most show methods come in pairs, one taking String text and one taking int string
 * resources. In BaseVideoFragment, the OneButton names select an alert without a negative button,
 * and the NoCancel names pass canCancel false. Each show method there reuses one dialog per kind
 * and replaces its content.
 */
package com.ralreria.commonlib.base.parent;

import android.view.View;

import androidx.annotation.StringRes;

import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.listener.common.OnAkResultListener;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;

import java.util.List;

/**
 * 控制弹出框等一些窗口的显示
 */

public interface IDialogVIew {

    /**
     * Shows loading with a message chosen by the implementation.
     */
    void showLoading();

    /**
     * 设置[loading]dialog上的内容
     *
     * @param msg 需要显示的文字
     */
    void showLoading(String msg);

    /**
     * Same as above, with the text given as a string resource.
     */
    void showLoading(@StringRes int msgId);

    void hideLoading();

    /**
     * In BaseVideoFragment, content becomes the input's hint, and the listener is typed to receive
     * the dialog and a String result.
     */
    void showInputDialog(String title, String content, boolean isPassword, OnAkResultListener<IAKDialog, String> listener);

    /**
     * Resource-id form of the input dialog, with the same meaning for each argument.
     */
    void showInputDialog(int title, int content, boolean isPassword, OnAkResultListener<IAKDialog, String> listener);

    void hideInputDialog();

    /**
     * 显示弹出框
     *
     * @param title    弹出框标题
     * @param content  弹出框内容
     */
    void showAlertOneButton(String title, String content);

    /**
     * Resource-id form of the one-button alert without a listener.
     */
    void showAlertOneButton(int title, int content);

    /**
     * 显示弹出框
     *
     * @param title    弹出框标题
     * @param content  弹出框内容
     * @param listener 确定按钮点击事件
     */
    void showAlertOneButton(int title, int content, OnAkListener<IAKDialog> listener);

    void showAlertOneButton(String title, String content, OnAkListener<IAKDialog> listener);

    /**
     * One-button alerts that are not cancelable; the overloads below also take a label for the
     * button.
     */
    void showAlertOneButtonNoCancel(int title, int content, OnAkListener<IAKDialog> listener);

    void showAlertOneButtonNoCancel(String title, String content, OnAkListener<IAKDialog> listener);

    void showAlertOneButtonNoCancel(int title, int content, int positiveText, OnAkListener<IAKDialog> listener);

    void showAlertOneButtonNoCancel(String title, String content, String positiveText, OnAkListener<IAKDialog> listener);

    /**
     * Two-button alert with labels for both buttons and a listener for each.
     */
    void showAlert(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener,
                   OnAkListener<IAKDialog> negativeListener);

    void showAlert(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener,
                   OnAkListener<IAKDialog> negativeListener);

    void showAlert(String title, String content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener);

    void showAlert(int title, int content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener);

    /**
     * Two-button alert with only a positive listener; the negative button gets none.
     */
    void showAlert(String title, String content, OnAkListener<IAKDialog> listener);

    void showAlert(int title, int content, OnAkListener<IAKDialog> listener);

    void showAlert(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> listener);

    void showAlert(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> listener);

    /**
     * Not-cancelable counterparts of the showAlert overloads, taking the same argument shapes.
     */
    void showAlertNoCancel(String title, String content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener);

    void showAlertNoCancel(int title, int content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener);

    void showAlertNoCancel(int title, int content, OnAkListener<IAKDialog> listener);

    void showAlertNoCancel(String title, String content, OnAkListener<IAKDialog> listener);

    void showAlertNoCancel(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> listener);

    void showAlertNoCancel(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> listener);

    void showAlertNoCancel(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener,
                           OnAkListener<IAKDialog> negativeListener);

    void showAlertNoCancel(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener,
                           OnAkListener<IAKDialog> negativeListener);

    /**
     * 需要隐藏alert的时候调用
     */
    void hideAlert();

    /**
     * Shows the share window with the given title and content; hideShare closes it.
     */
    void showShare(String title, String content);

    /**
     * @param clickListener 点击事件
     */
    void showBottomChoose(String title, List<Integer> list, OnAkItemListener<View, Integer> clickListener);

    /**
     * Resource-id title form; list holds the Integer items, and the listener is typed with View
     * and Integer.
     */
    void showBottomChoose(int title, List<Integer> list, OnAkItemListener<View, Integer> clickListener);

    /**
     * 需要隐藏底部选择框的时候调
     */
    void hideBottomChoose();

    /**
     * 需要隐藏一起分享的窗口的时候调用
     */
    void hideShare();

}
