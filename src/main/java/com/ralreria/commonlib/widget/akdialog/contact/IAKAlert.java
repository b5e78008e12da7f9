/*
 * Contract for the two-button alert that AkDialog creates and fills.
 */
package com.ralreria.commonlib.widget.akdialog.contact;

import com.ralreria.commonlib.listener.common.OnAkListener;

/**
 * 一般弹窗逻辑比较简单,没有多余的数据统一到两按钮样式的AK弹窗上
 */
public interface IAKAlert extends IAKBaseTwoButtonAlert {

    void setOnPositiveListener(OnAkListener<IAKDialog> listener);
}
