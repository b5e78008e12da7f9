/*
 * Holds login logic shared by the login presenters, which pass their own view in. Both login and
 * getAccountInfo fetch a UserInfo through UserMode. loginParse then marks the session logged in,
 * stores the account id and name, and compares this app's version code with the server's minimum
 * and target versions. When no update is needed, or the user ignores an optional one, it logs the
 * SDK into the platform from the soft-terminal data. The callback's onSuccess fires only after
 * that SDK login succeeds. Type selects behaviour: 2 is account/password, 1 is token, -1 is
 * account info.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.parent.IBaseView;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.data.bean.login.HWLoginParams;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.encrypt.AESUtil;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.data.bean.Platform;
import com.ralreria.mobilemeetingmgr.data.bean.User;
import com.ralreria.mobilemeetingmgr.data.bean.UserInfo;
import com.ralreria.mobilemeetingmgr.data.bean.Version;
import com.ralreria.mobilemeetingmgr.data.mode.IUserMode;
import com.ralreria.mobilemeetingmgr.data.mode.impl.UserMode;
import com.ralreria.mobilemeetingmgr.module.contact.LoginContact;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LoginPresenter extends BasePresenter<IBaseView> implements LoginContact.ILoginPresenter{
    /**
     * Source of the login and account-info requests.
     */
    private final IUserMode mUserMode;
    public LoginPresenter(IBaseView iBaseView) {
        super(iBaseView);
        mUserMode=new UserMode();
    }

    @Override
    public void login(int type, String account, String password, String token, ApiCallback callback) {
        // Type 2 needs account and password; any other type needs only a token, so type 1 with an
        // empty token fails here before any request.
        if(type==2){
            if(TextUtils.isEmpty(account)){
                callback.onError(-1,getString(R.string.hint_account_input));
                return;
            }
            if(TextUtils.isEmpty(password)){
                callback.onError(-1,getString(R.string.hint_pwd_input));
                return;
            }
        }else if(TextUtils.isEmpty(token)){
            callback.onError(-1,"获取认证参数失败");
            return;
        }
        mUserMode.login(type, token, account, password, new InfoCallback<UserInfo>(){

            @Override
            public void onSuccess(UserInfo data) {
                // Checked here because loginParse sets the login status to true before its own
                // null check.
                if(data==null){
                    callback.onError(-1,getString(R.string.no_data_error));
                    return;
                }
                // Both values are non-empty only on the type 2 path; the password is stored
                // encrypted under "password" for LoginFDPresenter.start, and an encryption failure
                // is printed while the login continues.
                if(!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(account)){
                    CommonData.getInstance().setAccount(account);
                    //保存账号密码
                    try {
                        ConfigUtils.putString("password",AESUtil.encrypt(password,"ENCRYPT_KEY_HERE"));
                    } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                }
                loginParse(type,data,callback);
            }

            @Override
            public void onError(int code, String msg) {
                // An empty server message is replaced by the generic login_error string.
                callback.onError(code,TextUtils.isEmpty(msg)?getString(R.string.login_error):msg);
            }
        });
    }

    @Override
    public void getAccountInfo(ApiCallback callback) {
        mUserMode.getAccountInfo(new InfoCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The user name is stored as the account only when present; null data still goes
                // on to loginParse, which sets the login status before reporting no_data_error.
                if(data!=null&&data.getAccountInfo()!=null){
                    String account=data.getAccountInfo().getUserName();
                    if(!TextUtils.isEmpty(account))CommonData.getInstance().setAccount(account);
                }
                // Type -1 avoids both type 1 behaviours: no 2000 error code, and the SDK loading
                // text is shown.
                loginParse(-1,data,callback);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code,TextUtils.isEmpty(msg)?getString(R.string.login_error):msg);
            }
        });
    }

    private void loginParse(int type, UserInfo data, ApiCallback callback){
        // Set before any validation, so it stays true even when a later check fails.
        CommonData.getInstance().setLoginStatus(true);
        if(data==null){
            callback.onError(-1,getString(R.string.no_data_error));
            return;
        }
        User user=data.getAccountInfo();
        if(user!=null){
            CommonData.getInstance().setAccountId(user.getAccountId());
            CommonData.getInstance().setAccountName(user.getAccountName());
        }
        Version version=data.getVersionInfo();
        if(version==null){
            callback.onError(-1,getString(R.string.app_update_error_2));
            return;
        }
        // Both versions are parsed after trimming, so " 105 " gives 105; a non-numeric or null
        // field, or an update link without "http", is caught below and reported as
        // app_update_error_2.
        long versionTarget=0;
        long versionMin=0;
        Intent intentUpdate=new Intent();
        try {
            versionTarget=Long.parseLong(version.getAndroidMaxPublish().trim());
            versionMin=Long.parseLong(version.getAndroidMinPublish().trim());
            if(version.getAndroidPublishUpdate().contains("http")){
                Uri content_url = Uri.parse(version.getAndroidPublishUpdate());
                intentUpdate.setAction(Intent.ACTION_VIEW);
                intentUpdate.setData(content_url);
            }else throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1,getString(R.string.app_update_error_2));
            return;
        }
        // Example: version code 100, minimum 102, target 105: forced flag 1 shows the forced
        // dialog, forced flag 0 shows the optional one, and version code 105 goes straight to SDK
        // login.
        long myVersionCode=PackageUtils.getVersionCode(AppContext.getContext());
        if(version.getClientForcedUpdate()==1&&myVersionCode<versionMin){
            // Type 1 callers get code 2000 before the dialog; other types get no callback from
            // this branch.
            if(type==1)callback.onError(2000,getString(R.string.prompt_forced_update_app));
            getView().hideLoading();
            // The only button opens the update link, so the login never continues from here.
            getView().showAlertOneButtonNoCancel(R.string.dialog_prompt, R.string.prompt_forced_update_app, R.string.app_update, (dialog)->{
                dialog.hide();
                getView().jumpTo(intentUpdate);
            });
        }else if(myVersionCode<versionTarget){
            if(type==1)callback.onError(2000,getString(R.string.prompt_update_app));
            getView().hideLoading();
            getView().showAlert(R.string.dialog_prompt, R.string.prompt_update_app,R.string.app_update,R.string.ignore_app_update,(dialog)->{
                dialog.hide();
                getView().jumpTo(intentUpdate);
            }, (dialog)->{
                dialog.hide();
                // LoginHNAPresenter, the type 1 caller, uses a fragment loading indicator, so this
                // loading dialog is shown only for other types.
                if(type!=1)getView().showLoading(getString(R.string.loading_login_sdk));
                loginSDK(data.getSoftTerminalInfo(),callback);
            });
        }else{
            if(type!=1)getView().showLoading(getString(R.string.loading_login_sdk));
            loginSDK(data.getSoftTerminalInfo(),callback);
        }
    }

    /**
     * Needs the platform IP, HTTP port, SMC user name and password; a null platform or any empty
     * value is reported as login_no_permission_error. It writes the address into the SDK config,
     * then logs in with the platform credentials.
     */
    private void loginSDK(Platform platform, ApiCallback callback){
        if(platform==null){
            callback.onError(-1,getString(R.string.login_no_permission_error));
            return;
        }
        String serverIP=platform.getIp();
        String port=platform.getHttpPort();
        String account=platform.getSmcUserName();
        String password=platform.getSmcPassword();
        if(TextUtils.isEmpty(serverIP)||TextUtils.isEmpty(port)||TextUtils.isEmpty(account)||TextUtils.isEmpty(password)){
            callback.onError(-1,getString(R.string.login_no_permission_error));
            return;
        }
        HWConfig config=(HWConfig)RalreRia.getInstance().getConfig();
        config.setServerUrl(serverIP);
        // The HTTP port string is parsed as an int and written as the HTTPS server port.
        config.setHttpsServerPort(Integer.parseInt(port));
        // Put back before login so the SDK login uses the new address.
        RalreRia.getInstance().putConfig(config);
        //登入参数
        HWLoginParams hwLoginParams=new HWLoginParams();
        hwLoginParams.setAccount(account);
        hwLoginParams.setPassword(password);
        //使用平台登入
        hwLoginParams.setAnonymous(false);
        hwLoginParams.setSipUri("");
        // Only this success path sets autoLogin, which LoginChoosePresenter reads on its next
        // start to log in without user input.
        RalreRia.getInstance().login(hwLoginParams, new ApiCallback() {
            @Override
            public void onSuccess() {
                //开启自动登入
                ConfigUtils.putBoolean("autoLogin",true);
                //写入终端号
                CommonData.getInstance().setTerminalNo(platform.getTermId());
                //写入超管账号
                ConfigUtils.putString("smcAccountName",platform.getSmcUserName());
                //登入结束后续操作
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                //sdk登入报错，回传错误
                callback.onError(code,msg);
            }
        });
    }
}
