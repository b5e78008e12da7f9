/*
 * Contract for the login choice screen: the view shows a version and shows or hides the privacy
 * popup, while the presenter checks the address setting and privacy consent and runs automatic or
 * scheme login.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import android.widget.PopupWindow;

import com.ralreria.commonlib.base.parent.IBaseView;
import com.ralreria.commonlib.listener.common.OnAkListener;

public interface LoginChooseContact {

    interface ILoginChooseView extends IBaseView {

        void setVersion(String version);

        /**
         * Each listener receives the PopupWindow, so the agree and disagree handlers can act on
         * the popup itself.
         */
        void showPrivacyPop(OnAkListener<PopupWindow> agree, OnAkListener<PopupWindow> disagree);

        void hidePrivacyPop();


    }

    interface ILoginChoosePresenter {

        /**
         * 检查地址设置是否完整
         */
        boolean checkAddressSetting();

        /**
         * 检查是否同意隐私政策
         */
        void checkPrivacy();

        /**
         * 自动登录和通过外部跳转直接登录
         */
        void autoAndSchemeLogin();

        String[] getPermissions();
    }


}
