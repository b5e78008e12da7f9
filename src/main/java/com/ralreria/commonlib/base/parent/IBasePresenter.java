/*
 * Declares the presenter half of the view pairing: start and destroy, access to its view V, string
 * lookup, navigation and going back.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;

import androidx.annotation.StringRes;

public interface IBasePresenter<V extends IBaseView> {

    void start();

    void destroy();

    V getView();

    String getString(@StringRes int stringId);

    void jumpTo(Intent intent, Class<?> clazz);

    void jumpTo(Class<?> clazz);

    /**
     * 返回上一页
     *
     * @param needAnimate 是否需要动画
     */
    void onBack(boolean needAnimate);

}
