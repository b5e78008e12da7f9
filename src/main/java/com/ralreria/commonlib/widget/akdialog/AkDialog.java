/*
 * Builds and configures the library's dialogs through static calls only. Each create method
 * returns a new dialog typed by its interface, so callers see only the setters of that contract.
 * setAlert fills an existing alert in one call: it turns each Object argument into a
 * string-resource or literal setter call, falls back to the confirm and cancel resources for
 * missing button texts, and falls back to IAKDialog.LISTENER, which hides the dialog, for missing
 * listeners. The usual order is to create, then set, then call show().
 */
package com.ralreria.commonlib.widget.akdialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.widget.akdialog.contact.IAKAlert;
import com.ralreria.commonlib.widget.akdialog.contact.IAKBottomChoose;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInput;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInputSetting;
import com.ralreria.commonlib.widget.akdialog.contact.IAKLoading;
import com.ralreria.commonlib.widget.akdialog.contact.IAKShare;
import com.ralreria.commonlib.widget.akdialog.dialog.AKAlert;
import com.ralreria.commonlib.widget.akdialog.dialog.AKLoading;
import com.ralreria.commonlib.widget.akdialog.dialog.AkBottomChoose;
import com.ralreria.commonlib.widget.akdialog.dialog.AkInput;
import com.ralreria.commonlib.widget.akdialog.dialog.AkInputSetting;
import com.ralreria.commonlib.widget.akdialog.dialog.AkShare;

/**
 * 弹窗工具类
 * 除数据绑定以及它本身必须携带的参数外不具有功能性代码
 * 主要分为工具方法类和弹窗获取类
 * 工具方法主要用于操作弹窗，例如alert。但跟弹窗类合起来看会显得重复，并且太多，所以将
 * 他们只作为用于绑定数据就能明显看出是操作弹窗的方法，并抽离到工具方法类。
 * 弹窗获取：获取多种多样的弹窗，获取目的是为了方便外界使用时只需要和某个弹窗类进行数据绑定以及操作
 */
public class AkDialog {


    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AkDialog() {
        // no instance
    }

    // 创建弹窗

    /**
     * 创建默认两个按钮的AK弹窗
     */
    public static IAKAlert createAlert(Context context) {
        // The AKAlert constructor already sets the prompt title, the confirm and cancel texts and
        // buttons that hide the dialog, so the result can be shown without setAlert.
        return new AKAlert(context);
    }


    // 设置弹窗数据
    /**
     * @param alert           弹窗
     * @param title           value string | id
     * @param message         value string | id
     * @param oneButton       是否显示确认按钮--单按钮
     * @param cancelEnable    是否可以直接取消
     * @param positiveText    确认按钮内容 value string | id
     * @param negativeText    取消按钮内容 value string | id
     * @param positiveClick   确认按钮事件
     * @param negativeClick   取消按钮事件
     * @return 弹窗
     */
    public static IAKAlert setAlert(@Nullable IAKAlert alert,
                                    Object title,
                                    Object message,
                                    boolean oneButton,
                                    boolean cancelEnable,
                                    Object positiveText,
                                    Object negativeText,
                                    OnAkListener<IAKDialog> positiveClick,
                                    OnAkListener<IAKDialog> negativeClick) {
        // A null alert passes straight through as null, so a chained call such as
        // setAlert(createAlert(ctx), ...) needs no separate null check.
        if (alert == null) {
            return null;
        }
        // An Integer is taken as a string resource id and a String as literal text. Null or any
        // other type leaves the current title, which is the prompt resource on a fresh AKAlert.
        // AKAlert also ignores an empty String.
        if (title instanceof Integer) {
            alert.setTitle((int) title);
        } else if (title instanceof String) {
            alert.setTitle((String) title);
        }
        if (message instanceof Integer) {
            alert.setMessage((int) message);
        } else if (message instanceof String) {
            alert.setMessage((String) message);
        }
        // Only a null text falls back to the default resource. A non-null value that is neither
        // Integer nor String leaves the button text as it is.
        if (positiveText != null) {
            if (positiveText instanceof Integer) {
                alert.setPositiveText((int) positiveText);
            } else if (positiveText instanceof String) {
                alert.setPositiveText((String) positiveText);
            }
        } else {
            alert.setPositiveText(R.string.dialog_button_confirm);
        }
        if (negativeText != null) {
            if (negativeText instanceof Integer) {
                alert.setNegativeText((int) negativeText);
            } else if (negativeText instanceof String) {
                alert.setNegativeText((String) negativeText);
            }
        } else {
            alert.setNegativeText(R.string.dialog_button_cancel);
        }
        // With oneButton true, AKAlert hides its negative group and only the confirm button stays
        // visible.
        alert.setOneButton(oneButton);
        alert.setCancelEnable(cancelEnable);
        // Any listener replaces the button's earlier click handler, including AKAlert's built-in
        // hide. A caller's listener must therefore call hide() itself if the dialog should close.
        // A null listener is swapped for LISTENER, which only hides.
        if (positiveClick == null) {
            alert.setOnPositiveListener(IAKDialog.LISTENER);
        } else {
            alert.setOnPositiveListener(positiveClick);
        }
        if (negativeClick == null) {
            alert.setOnNegativeListener(IAKDialog.LISTENER);
        } else {
            alert.setOnNegativeListener(negativeClick);
        }
        return alert;
    }


    /**
     * The returned dialog is created non-cancelable, so back and outside taps do not close it;
     * call hide() when the work ends.
     */
    public static IAKLoading createLoading(Context context) {
        return new AKLoading(context);
    }

    public static IAKInput createInput(Context context) {
        return new AkInput(context);
    }

    public static IAKInputSetting createInputSetting(Context context) {
        return new AkInputSetting(context);
    }

    public static IAKShare createShare(Context context) {
        return new AkShare(context);
    }

    /**
     * Integer items are shown by the adapter as string resource ids, not as numbers.
     */
    public static IAKBottomChoose<Integer> createBottomChooseInt(Context context) {
        return new AkBottomChoose<>(context);
    }

    public static IAKBottomChoose<String> createBottomChoose(Context context) {
        return new AkBottomChoose<>(context);
    }
}
