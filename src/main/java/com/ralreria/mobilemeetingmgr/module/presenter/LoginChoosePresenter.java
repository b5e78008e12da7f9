/*
 * Drives the login-choice screen. On start it clears the login flag, shows the app version and,
 * once privacy consent is stored, tries an automatic login. That login uses either parameters
 * saved by a scheme launch or the autoLogin setting. Automatic login needs a configured server
 * host and first logs out any session the SDK still holds. It then fetches account info through an
 * inner LoginPresenter that shares this view, and opens HomeActivity with the parsed scheme
 * parameters. Accepting the privacy prompt re-runs the automatic login, and refusing it leads to
 * an app exit. The presenter also builds the list of runtime permissions still to request.
 */
package com.ralreria.mobilemeetingmgr.module.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.callback.Convert;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.data.bean.MakeCallParams;
import com.ralreria.mobilemeetingmgr.module.contact.LoginChooseContact;
import com.ralreria.mobilemeetingmgr.module.contact.LoginContact;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.ServerSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginChoosePresenter extends BasePresenter<LoginChooseContact.ILoginChooseView> implements LoginChooseContact.ILoginChoosePresenter{
    private static final String TAG = "LoginChoosePresenter";
    /**
     * Delegate built on this presenter's view, so its loading, update dialogs and alerts appear on
     * the login-choice screen.
     */
    private final LoginContact.ILoginPresenter mLoginPresenter;
    /**
     * Set only by a scheme launch whose JSON parses, and otherwise left as it was (null on a new
     * presenter); getAccountInfo forwards it to HomeActivity.
     */
    private MakeCallParams mSchemeParams;

    public LoginChoosePresenter(LoginChooseContact.ILoginChooseView iBaseView) {
        super(iBaseView);
        mLoginPresenter=new LoginPresenter(iBaseView);
    }

    @Override
    public void start() {
        super.start();
        //清除登入状态,显示版本号
        CommonData.getInstance().setLoginStatus(false);
        getView().setVersion(PackageUtils.getVersionName(AppContext.getContext()));
        // Runs on every start but returns at once until agreePrivacy is stored, so a first launch
        // waits for the accept handler in checkPrivacy.
        autoAndSchemeLogin();
    }

    /**
     * Returns false when no host is stored and shows a prompt that cannot be cancelled, whose
     * button opens ServerSettingActivity; callers must stop on false, as autoAndSchemeLogin does.
     */
    @Override
    public boolean checkAddressSetting() {
        //检测地址设定
        if(TextUtils.isEmpty(CommonData.getInstance().getHost())){
            getView().showAlertNoCancel(R.string.dialog_prompt, R.string.server_address_no_setting, (dialog) -> {
                dialog.hide();
                jumpTo(ServerSettingActivity.class);
            });
            return false;
        }
        return true;
    }

    @Override
    public void autoAndSchemeLogin() {
        // Without stored privacy consent neither the scheme path nor the autoLogin path runs.
        if(!ConfigUtils.getBoolean("agreePrivacy"))return;
        // A pending scheme launch, flagged by scheme_execute, takes precedence over the autoLogin
        // setting.
        if(ConfigUtils.getBoolean("scheme_execute")){
            //scheme跳转
            String token=ConfigUtils.getString("scheme_token");
            String json=ConfigUtils.getString("scheme_params");
            if(TextUtils.isEmpty(token)||TextUtils.isEmpty(json)){
                // The flag is cleared on this failure path too, so a broken launch is not retried
                // on the next start.
                ConfigUtils.putBoolean("scheme_execute",false);
                getView().showAlertOneButton(getString(R.string.dialog_prompt),"登录失败，请重新唤醒");
                return;
            }
            //清除标志
            ConfigUtils.putBoolean("scheme_execute",false);
            LogUtil.i(TAG,"scheme json:"+json);
            try {
                // On malformed JSON the flag is already cleared and the method returns before any
                // token is stored.
                mSchemeParams=Convert.fromJson(json, MakeCallParams.class);
            } catch (JsonIOException | JsonSyntaxException e) {
                e.printStackTrace();
                getView().showAlertOneButton(R.string.dialog_prompt,R.string.no_data_error);
                return;
            }
            // Stored only after the parameters parse, and before the account-info request that
            // follows.
            CommonData.getInstance().setToken(token);
        }else {
            //有没有选自动登入
            if(!ConfigUtils.getBoolean("autoLogin"))
                return;
        }
        // Both paths need a host; when it is missing, the loading indicator is never shown.
        if(!checkAddressSetting())return;
        getView().showLoading(R.string.loading_login);
        //有没有sdk已经保留登入状态
        if(RalreRia.getInstance()!=null&&RalreRia.getInstance().isLogin())
            RalreRia.getInstance().logout(new ApiCallback() {
                @Override
                public void onSuccess() {
                    // After a successful logout, getAccountInfo runs 500 ms later on the UI
                    // handler, reading mSchemeParams at that moment.
                    UIHandler.postDelayed(()->getAccountInfo(mSchemeParams),500L);
                }

                @Override
                public void onError(int code, String msg) {
                    // A failed logout ends the attempt here with an alert; getAccountInfo is not
                    // called.
                    getView().hideLoading();
                    getView().showAlertOneButton(getString(R.string.dialog_prompt),"登录异常，请退出重试");
                }
            });
        else getAccountInfo(mSchemeParams);
    }

    /**
     * LoginPresenter passes type -1 to loginParse on this path, so its onSuccess only follows a
     * finished SDK login; success hides loading, opens HomeActivity with the params under
     * "scheme_params" and closes this screen.
     */
    private void getAccountInfo(MakeCallParams makeCallParams){
        mLoginPresenter.getAccountInfo(new ApiCallback() {
            @Override
            public void onSuccess() {
                getView().hideLoading();
                Intent intent=new Intent();
                // makeCallParams is null on the plain autoLogin path of a new presenter.
                intent.putExtra("scheme_params",makeCallParams);
                jumpTo(intent,HomeActivity.class);
                getView().finishThis();
            }

            @Override
            public void onError(int code, String msg) {
                getView().hideLoading();
                getView().showAlertOneButton(getString(R.string.dialog_prompt),msg);
            }
        });
    }

    @Override
    public String[] getPermissions() {
        // Collects only permissions not yet granted: the SDK-declared ones first, then phone state
        // and external storage read and write.
        List<String> list=new ArrayList<>();
        // With no SDK instance, only the three fixed permissions are checked.
        if(RalreRia.getInstance()!=null){
            for (String permission : RalreRia.getInstance().getPermissions()) {
                if(ContextCompat.checkSelfPermission(AppContext.getContext(),permission)!= PackageManager.PERMISSION_GRANTED){
                    list.add(permission);
                }
            }
        }
        // The contains check prevents duplicates: if the SDK list held READ_PHONE_STATE and it is
        // not granted, the loop already added it and this line skips it.
        if(ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED&&!list.contains(Manifest.permission.READ_PHONE_STATE)){
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        if(ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                &&!list.contains(Manifest.permission.READ_EXTERNAL_STORAGE))list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if(ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                &&!list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Yields an empty array when everything is granted.
        return list.toArray(new String[0]);
    }

    @Override
    public void checkPrivacy() {
        // The pop shows only while consent is missing; accepting stores consent and then runs the
        // automatic login that start skipped.
        if(!ConfigUtils.getBoolean("agreePrivacy")){
            getView().showPrivacyPop((pop)->{
                ConfigUtils.putBoolean("agreePrivacy",true);
                pop.dismiss();
                autoAndSchemeLogin();
            },(pop)->getView().showAlertNoCancel(R.string.dialog_prompt, R.string.exit_prompt, (dialog)->{
                pop.dismiss();
                dialog.hide();
                getView().finishThis();
                ActivityTaskMgr.getInstance().exitSystem();
            }));
        }
    }

    @Override
    public void destroy() {
        // Dismisses the privacy pop before the base teardown so a showing pop does not outlive the
        // screen.
        getView().hidePrivacyPop();
        super.destroy();
    }
}
