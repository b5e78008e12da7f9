/*
 * Contract for ticket login: the presenter logs in with a ticket string and the view hides its
 * fragment loading.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface LoginHNAContact {

    interface ILoginHNAView extends IBaseView {

        void hideFragmentLoading();
    }

    interface ILoginHNAPresenter {

        void login(String ticket);
    }
}
