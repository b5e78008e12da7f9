/*
 * Loads the add-participant web page and passes its close back to the view. start registers a
 * ParticipantAddJSInterface bound to this presenter, so page script can call onBack. load builds
 * the page URL from the server address, the "ucap_confer_id" taken from the view's bundle, and the
 * session token. When the id is missing, it shows a toast and closes with failure instead.
 */
package com.ralreria.cloudlink.module.presenter;

import android.text.TextUtils;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.module.contact.ParticipantAddContact;
import com.ralreria.cloudlink.module.js.ParticipantAddJSInterface;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.app.ToastUtils;

public class ParticipantAddPresenter extends BasePresenter<ParticipantAddContact.IParticipantAddView> implements
        ParticipantAddContact.IParticipantAddPresenter {
    
    
    public ParticipantAddPresenter(ParticipantAddContact.IParticipantAddView view) {
        super(view);
    }
    
    @Override
    public void start() {
        super.start();
        getView().addJavascriptInterface(new ParticipantAddJSInterface(this));
    }
    
    @Override
    public void load() {
        String confId = getView().getData().getString("ucap_confer_id");
        // A null or empty id shows no_data_error and closes with isSuccess false before any URL is
        // built.
        if (TextUtils.isEmpty(confId)){
            ToastUtils.showToast(R.string.no_data_error);
            getView().goBack(false);
            return;
        }
        // The server address is joined directly to "confApp/...", so it must end with a slash. For
        // example, a base ending in "/" with id 42 yields
        // ".../confApp/index.html#/pages/invitationAttendee/invitationAttendee?conferId=42&token="
        // followed by the token.
        getView().loadUrl(String.format("%sconfApp/index.html#/pages/invitationAttendee/invitationAttendee?conferId=%s&token=%s", CommonData.getInstance()
                .getServerAddress(),confId,CommonData.getInstance().getToken()));
    }
    
    @Override
    public void goBack(boolean isSuccess) {
        getView().goBack(isSuccess);
    }
    
}
