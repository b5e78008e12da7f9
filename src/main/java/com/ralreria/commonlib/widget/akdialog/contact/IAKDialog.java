package com.ralreria.commonlib.widget.akdialog.contact;

import com.ralreria.commonlib.listener.common.OnAkListener;

/**
 * Dialog基础操作方法
 */
public interface IAKDialog {

    // 默认按钮点击：隐藏弹窗
    OnAkListener<IAKDialog> LISTENER = IAKDialog::hide;

    // 设置是否可以直接取消
    void setCancelEnable(boolean enable);

    // 显示弹窗
    void show();

    // 隐藏弹窗
    void hide();

    // 判断弹窗是否在显示
    boolean isShowing();

}
