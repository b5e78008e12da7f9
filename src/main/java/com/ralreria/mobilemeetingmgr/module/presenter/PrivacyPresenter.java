/*
 * Chooses the privacy-policy page the view loads on start: the bundled asset page when no server
 * host is stored, otherwise the page under the server address.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.text.TextUtils;

import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.mobilemeetingmgr.module.contact.PrivacyContact;

public class PrivacyPresenter extends BasePresenter<PrivacyContact.IPrivacyView> implements PrivacyContact.IPrivacyPresenter{
    public PrivacyPresenter(PrivacyContact.IPrivacyView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void start() {
        super.start();
        if(TextUtils.isEmpty(CommonData.getInstance().getHost())){
            //加载本地隐私政策
            loadLocalPrivacy();
        }else{
            //加载服务器隐私政策
            loadPrivacy();
        }
    }
    @Override
    public void loadPrivacy() {
        // The path is appended directly to the server address, so an address ending in "/" yields
        // ".../confApp/policy/privacy.html".
        getView().loadUrl(String.format("%sconfApp/policy/privacy.html",CommonData.getInstance().getServerAddress()));
    }

    @Override
    public void loadLocalPrivacy() {
        // Does nothing when no view is attached.
        if(getView()!=null)getView().loadUrl("file:///android_asset/www/privacy.html");
    }

}
