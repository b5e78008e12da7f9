/*
 * Completes a token-based login (type 1) for a screen with a fragment loading indicator. The token
 * goes to LoginPresenter; on success this opens HomeActivity, closes this screen and finishes
 * LoginChooseActivity. Errors hide the loading and show an alert, except code 2000.
 * LoginPresenter.loginParse sends 2000 for type 1 right before it hides loading and shows its own
 * update dialog.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.LoginContact;
import com.ralreria.mobilemeetingmgr.module.contact.LoginHNAContact;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

public class LoginHNAPresenter extends BasePresenter<LoginHNAContact.ILoginHNAView> implements LoginHNAContact.ILoginHNAPresenter{
    private final LoginContact.ILoginPresenter mLoginPresenter;
    public LoginHNAPresenter(LoginHNAContact.ILoginHNAView iBaseView) {
        super(iBaseView);
        mLoginPresenter=new LoginPresenter(iBaseView);
    }
    @Override
    public void login(String token) {
        // Account and password are null, so LoginPresenter checks only the token and never saves
        // credentials.
        mLoginPresenter.login(1, null, null, token, new ApiCallback() {
            @Override
            public void onSuccess() {
                getView().hideFragmentLoading();
                jumpTo(HomeActivity.class);
                getView().finishThis();
                ActivityTaskMgr.getInstance().finish(LoginChooseActivity.class);
            }

            @Override
            public void onError(int code, String msg) {
                //2000为更新提示，已由更新弹窗处理
                if(code==2000)return;
                getView().hideFragmentLoading();
                getView().showAlertOneButton(getString(R.string.dialog_prompt),msg);
            }
        });
    }
}
