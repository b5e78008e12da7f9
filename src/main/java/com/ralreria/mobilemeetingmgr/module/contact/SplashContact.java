/*
 * Contract for the splash screen: the presenter moves to login and initialises an SDK with a
 * Context, and the view answers isTaskLast.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import android.content.Context;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface SplashContact {

    interface ISplashView extends IBaseView {

        boolean isTaskLast();
    }

    interface ISplashPresenter {

        void jumpToLogin();

        void initSDK(Context context);
    }
}
