/*
 * Starts an SSO login from a process-wide singleton. init stores the Context and builds the
 * helper, and login needs init to have run first. login validates the request, parks the callback
 * in Constants.ssoLoginCallback and opens SsoActivity with the request bundle. The answer reaches
 * the callback later through SsoActivity's receiver, not as a return value.
 */
package com.drabera.sdk.sso;

import android.content.Context;
import android.os.Bundle;

import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestApi;
import com.drabera.sdk.core.utils.Util;
import com.drabera.sdk.sso.bean.SsoResultBean;
import com.drabera.sdk.sso.params.SsoLoginParam;

/**
 * sso api
 */
public final class SsoApi extends RestApi {

    private static final SsoApi instance = new SsoApi();

    private SsoRestHelper restHelper;

    private SsoApi() {
    }

    public static SsoApi getInstance() {
        return instance;
    }

	/**
	 * api init
	 *
	 * @param mContext Context
	 * @throws SdkException SdkException
	 */
    public void init(Context mContext) throws SdkException {
        this.mContext = mContext;
        this.restHelper = new SsoRestHelper(mContext);
    }

    /**
     * 跳转到《Sso统一认证中心》页面，发起登录请求
     *
     * @param param    请求参数
     * @param callback 回调
     */
    public void login(SsoLoginParam param, AbstractAsyncCallback<SsoResultBean> callback) {
        // A null param and a failed check both end here with REQUEST_PARAM_NOT_NULL; with a null
        // callback nothing is reported.
        if (param == null || checkRequestParams(mContext, restHelper, param, param.getUsername(), param.getLoginType(), callback)) {
            if (callback != null) {
                callback.onFail(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
            }
            return;
        }
        Constants.ssoLoginCallback = callback;
		// The apiKey sent to the SSO app is the client key held by the shared RestClient.
		String clientKey2 = restHelper.getClientKey2();
		Bundle bundle = new Bundle();
		bundle.putString("apiKey", clientKey2);
		bundle.putString("packageName", mContext.getPackageName());
		bundle.putString("userName", param.getUsername());
		bundle.putString("loginType", param.getLoginType());
		bundle.putBoolean("isGreyTheme", param.isGrey());
		Util.startActivity(mContext, SsoActivity.class, bundle);
    }
}
