/*
 * Runs the account-and-password login screen. On start it fills in the last account, the stored
 * password and the app version; the password is decrypted with the same key string LoginPresenter
 * encrypts it with. login checks both fields and hands them with type 2 to a LoginPresenter that
 * shares this view. On success it opens HomeActivity, closes this screen and finishes
 * LoginChooseActivity.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.text.TextUtils;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.encrypt.AESUtil;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.LoginContact;
import com.ralreria.mobilemeetingmgr.module.contact.LoginFDContact;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LoginFDPresenter extends BasePresenter<LoginFDContact.ILoginFDView> implements LoginFDContact.ILoginFDPresenter{
    /**
     * Delegate built on this view, so its update dialogs and loading changes appear on this
     * screen.
     */
    private final LoginContact.ILoginPresenter mLoginPresenter;
    public LoginFDPresenter(LoginFDContact.ILoginFDView iBaseView) {
        super(iBaseView);
        mLoginPresenter=new LoginPresenter(iBaseView);
    }

    @Override
    public void start() {
        super.start();
        getView().setAccount(CommonData.getInstance().getAccount());
        String pwd=ConfigUtils.getString("password");
        try {
            // On any crypto failure the exception is only printed, and pwd keeps the raw stored
            // value that is then put into the password field.
            pwd=AESUtil.decrypt(pwd,"ENCRYPT_KEY_HERE");
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException |
                 InvalidKeyException e) {
            e.printStackTrace();
        }
        getView().setPwd(pwd);
        getView().setVersion(PackageUtils.getVersionName(AppContext.getContext()));
    }

    @Override
    public void login() {
        String account=getView().getAccount();
        String pwd=getView().getPwd();
        // These checks show a toast; LoginPresenter repeats them but would report through onError
        // instead.
        if(TextUtils.isEmpty(account)){
            ToastUtils.showToast(R.string.hint_account_input);
            return;
        }
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(R.string.hint_pwd_input);
            return;
        }
        getView().showLoading(R.string.login);
        // Type 2 selects the account/password path in LoginPresenter, which saves the account and
        // encrypted password on success; the token is null.
        mLoginPresenter.login(2, account, pwd, null, new ApiCallback() {
            @Override
            public void onSuccess() {
                getView().hideLoading();
                jumpTo(HomeActivity.class);
                getView().finishThis();
                // Also finishes the choice screen so it is not left beneath HomeActivity.
                ActivityTaskMgr.getInstance().finish(LoginChooseActivity.class);
            }

            @Override
            public void onError(int code, String msg) {
                getView().hideLoading();
                getView().showAlertOneButton(getString(R.string.dialog_prompt),msg);
            }
        });


    }
}
