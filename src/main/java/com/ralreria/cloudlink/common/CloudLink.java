package com.ralreria.cloudlink.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkClientType;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.service.CloudLinkService;
import com.ralreria.commonlib.base.api.API;
import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.commonlib.data.bean.common.BaseConfig;
import com.ralreria.commonlib.data.bean.common.BaseLoginParams;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.data.bean.login.HWLoginParams;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The conference SDK behind commonlib's API (SDK type 3; RalreRia creates it by reflection). It
 * starts the SDK with ServiceNotify as its listener and hands login, logout, log upload and calls
 * to the managers. Results come back through the ApiCallbacks held in SDKCallBack.
 */
public class CloudLink implements API {
    private static final String TAG = "CloudLink";

    private HWConfig mConfig = new HWConfig();

    private boolean mIsInitialize = false;

    /**
     * Starts the SDK with the config given by putConfig. Its files (logs included) go to the
     * external files folder named by the config's appSDKPath, where feedback collects them.
     */
    @Override
    public void init(Context context, ApiCallback apiCallback) {
        CloudLinkData.getInstance().setHWConfig(mConfig);
        CloudLinkData.getInstance().initMediaFile();

        TsdkAppInfoParam appInfoParam = new TsdkAppInfoParam();
        appInfoParam.setClientType(TsdkClientType.TSDK_E_CLIENT_MOBILE);
        appInfoParam.setProductName(context.getPackageName());
        appInfoParam.setSupportAudioAndVideoCall(mConfig.isSupportAudioAndVideoCall() ? 1 : 0);
        appInfoParam.setSupportAudioAndVideoConf(mConfig.isSupportAudioAndVideoConf() ? 1 : 0);
        appInfoParam.setIsCloseSecurityChannel(mConfig.isCloseSecurityChannel() ? 1 : 0);
        String appPath = String.valueOf(context.getExternalFilesDir(mConfig.getAppSDKPath()));
        int ret = TsdkManager.init(appInfoParam, appPath, ServiceNotify.getInstance());
        LogUtil.i(TAG, "init result " + ret);
        mIsInitialize = ret == 0;
        if (apiCallback == null) {
            return;
        }
        if (mIsInitialize) {
            apiCallback.onSuccess();
        } else {
            apiCallback.onError(ret, AppContext.getString(R.string.cloudLink_call_error));
        }
    }

    @Override
    public boolean isInitialize() {
        return mIsInitialize;
    }

    /**
     * Stops the keep-alive service and signs out; the SDK itself stays started for the process.
     */
    @Override
    public void destroy() {
        CloudLinkService.stop();
        if (isLogin()) {
            logout(null);
        }
    }

    @Override
    public void putConfig(BaseConfig config) {
        mConfig = (HWConfig) config;
        CloudLinkData.getInstance().setHWConfig(mConfig);
    }

    @Override
    public BaseConfig getConfig() {
        return mConfig;
    }

    @Override
    public List<String> getPermissions() {
        return Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public boolean isLogin() {
        return LoginMgr.getInstance().isLogin();
    }

    /**
     * Signs in to the conference server of the config (serverUrl, httpsServerPort). The result
     * arrives with the SDK's login notification; a request the SDK refuses fails at once.
     */
    @Override
    public void login(BaseLoginParams params, ApiCallback apiCallback) {
        HWLoginParams loginParams = (HWLoginParams) params;
        SDKCallBack.getInstance().setLoginCallBack(apiCallback);
        CloudLinkData.getInstance().setSmcServerUrl(mConfig.getServerUrl());

        TsdkLoginParam loginParam = new TsdkLoginParam();
        loginParam.setUserName(loginParams.getAccount());
        loginParam.setPassword(loginParams.getPassword());
        loginParam.setServerAddr(mConfig.getServerUrl());
        loginParam.setServerPort(mConfig.getHttpsServerPort());
        int ret = LoginMgr.getInstance().login(loginParam);
        if (ret != 0) {
            SDKCallBack.getInstance().loginFail(ret, AppContext.getString(R.string.cloudLink_login_loginFail));
        }
    }

    @Override
    public void logout(ApiCallback apiCallback) {
        SDKCallBack.getInstance().setLogoutCallBack(apiCallback);
        int ret = LoginMgr.getInstance().logout();
        if (ret != 0) {
            SDKCallBack.getInstance().logoutFail(ret, AppContext.getString(R.string.cloudLink_loginout_disconnection));
        }
    }

    /**
     * @return 0 when the SDK took the upload; the result follows through apiCallback
     */
    @Override
    public int logUpload(String logFilePath, ApiCallback apiCallback) {
        if (TsdkManager.getInstance() == null) {
            return -1;
        }
        SDKCallBack.getInstance().setUploadLogCallback(apiCallback);
        return TsdkManager.getInstance().logUpload(logFilePath);
    }

    /**
     * Join mode joins the conference with that access number; otherwise the number is called.
     */
    @Override
    public void makeCall(Activity activity, BaseCallParams params, ApiCallback callback) {
        HWCallParams callParams = (HWCallParams) params;
        SDKCallBack.getInstance().setMakeCallBack(callback);
        if (callParams.isJoinMode()) {
            MeetingMgr.getInstance().joinMeeting(callParams);
        } else {
            CallMgr.getInstance().startCall(activity, callParams);
        }
    }
}
