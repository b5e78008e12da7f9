/*
 * Contract for account and password login: the view sets and returns the version, account and
 * password as strings, and the presenter's login takes no arguments.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface LoginFDContact {

    interface ILoginFDView extends IBaseView {

        void setVersion(String version);

        void setAccount(String account);

        String getAccount();

        void setPwd(String pwd);

        String getPwd();
    }

    interface ILoginFDPresenter {

        void login();
    }
}
