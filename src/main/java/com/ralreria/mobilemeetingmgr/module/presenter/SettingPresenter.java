/*
 * On start, fills the settings view with the app's version name from PackageUtils. It makes the
 * video definition option visible only while CommonData reports a logged-in user; nothing else is
 * prepared here.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.mobilemeetingmgr.module.contact.SettingContact;

public class SettingPresenter extends BasePresenter<SettingContact.ISettingView> implements SettingContact.ISettingPresenter {

    public SettingPresenter(SettingContact.ISettingView view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getView().setVersion(PackageUtils.getVersionName(AppContext.getContext()));
        getView().setVideoDefinitionVisible(CommonData.getInstance().isLogin());
    }
}
