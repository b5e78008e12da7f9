/*
 * Declares the contracts for the add-participant web screen. The presenter loads a page, and the
 * view hosts it: it takes a URL and a JavaScript bridge object, and closes with a success flag.
 */
package com.ralreria.cloudlink.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface ParticipantAddContact {
    
    
    interface IParticipantAddPresenter {
        void load();
        
        void goBack(boolean isSuccess);
    }
    
    interface IParticipantAddView extends IBaseView {
        void loadUrl(String url);
        
        void addJavascriptInterface(Object obj);
        
        void goBack(boolean isSuccess);
    }
}
