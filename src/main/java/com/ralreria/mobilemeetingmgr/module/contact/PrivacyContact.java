/*
 * Contract for the privacy page: the presenter loads the remote or the local page, and the view
 * loads the given URL.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface PrivacyContact {

    interface IPrivacyView extends IBaseView {

        void loadUrl(String url);
    }

    interface IPrivacyPresenter {

        void loadPrivacy();

        void loadLocalPrivacy();

    }
}
