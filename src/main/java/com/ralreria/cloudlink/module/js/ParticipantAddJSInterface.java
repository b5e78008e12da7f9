/*
 * Bridges the add-participant web page to its presenter. The page calls onBack with a code, and -1
 * counts as success.
 */
package com.ralreria.cloudlink.module.js;

import android.webkit.JavascriptInterface;

import com.ralreria.cloudlink.module.presenter.ParticipantAddPresenter;

public class ParticipantAddJSInterface {
    
    private final ParticipantAddPresenter mPresenter;
    
    public ParticipantAddJSInterface(ParticipantAddPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    
    @JavascriptInterface
    public void onBack(int code){
        // Any code other than -1, such as 0 or 1, reports failure.
        mPresenter.goBack(code==-1);
    }
}
