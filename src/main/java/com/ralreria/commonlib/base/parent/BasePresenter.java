/*
 * Base presenter that holds its view from construction until destroy() clears it. Navigation calls
 * such as back, finish and jumpTo go through that view, and strings come from AppContext.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;

import com.ralreria.commonlib.base.utils.AppContext;

/**
 * <p>
 * 所有 presenter的父类 不需初始化
 * </p>
 */

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    private V mView;

    public BasePresenter(V iView) {
        this.mView = iView;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void destroy() {
        mView = null;
    }

    @Override
    public void start() {
    }

    @Override
    public void onBack(boolean finishThis) {
        // True closes the host activity, false asks it to handle back.
        if (finishThis) {
            mView.finishThis();
        } else {
            mView.onBack();
        }
    }

    @Override
    public String getString(int resId) {
        return AppContext.getString(resId);
    }

    @Override
    public void jumpTo(Class<?> to) {
        jumpTo(new Intent(), to);
    }

    @Override
    public void jumpTo(Intent intent, Class<?> to) {
        mView.jumpTo(intent, to);
    }
}
