/*
 * Declares what a presenter may ask of its screen beyond IDialogVIew: the incoming intent and
 * arguments, navigation, going back or finishing, and the requested orientation.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;
import android.os.Bundle;

public interface IBaseView extends IDialogVIew {
    /**
     * 获取当前页面携带的参数
     */
    Intent getIntent();

    Bundle getData();

    /**
     * 跳转到指定页面
     *
     * @param intent 需要携带的参数
     * @param clazz  需要跳转到的页面
     */
    void jumpTo(Intent intent, Class<?> clazz);

    void jumpTo(Intent intent);

    /**
     * 返回
     */
    void onBack();

    /**
     * 销毁当前界面
     */
    void finishThis();

    /**
     * 是否有添加水印的权限
     */
    void isAddWatermark(boolean isAdd);

    /**
     * 初始化
     */
    void start();

    /**
     * 设置屏幕方向
     */
    void setRequestedOrientation(int requestedOrientation);

}
