/*
 * Drives account login, unlock auditing and session renewal against the SDK's REST endpoints
 * through a process-wide singleton. init must first prepare it with a Context and a
 * UserRestService. Each call runs its request inside an AsyncWork passed to async, and results go
 * to the given callback. login wraps the caller's callback so that a server decision of MFA
 * diverts to doVerify. doVerify saves the callback in Constants.loginCallback and opens
 * VerifyActivity with the result bean; any other decision succeeds at once.
 */
package com.drabera.sdk.user;

import android.content.Context;
import android.os.Bundle;

import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.async.AsyncWork;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestApi;
import com.drabera.sdk.core.utils.Util;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.user.params.RefreshSessionParam;
import com.drabera.sdk.user.params.UserLoginParam;
import com.drabera.sdk.user.params.WriteAuditParam;
import com.drabera.sdk.verify.activity.VerifyActivity;
import com.drabera.sdk.verify.bean.AppDecisionType;
import com.drabera.sdk.verify.bean.AppVerifyStrategyMethod;

import java.util.List;

/**
 * user api
 */
public final class UserApi extends RestApi {

    private static final UserApi instance = new UserApi();

    private UserRestService restService;

    private UserApi() {
    }

    public static UserApi getInstance() {
        return instance;
    }

	/**
	 * api init
	 *
	 * @param mContext Context
	 */
    public void init(Context mContext) {
        this.mContext = mContext;
        this.restService = new UserRestService(mContext);
    }

    /**
     * 发起登录请求，若需要认证，则跳转认证页面，若不认证直接登录成功则返回登录成功的信息
     *
     * @param param         请求参数
     * @param loginCallback 回调
     */
    public void login(UserLoginParam param, AbstractAsyncCallback<UserResultBean> loginCallback) {
        // Intercepts success so the MFA decision can be checked before the caller hears anything;
        // pre-execute, failure and cancel are forwarded as they arrive.
        AbstractAsyncCallback<UserResultBean> wrapperCallback = new AbstractAsyncCallback<UserResultBean>() {
            @Override
            public void onSuccess(UserResultBean result) {
                handleLoginResult(result);
            }

            @Override
            public void onPreExecute() {
                if (loginCallback != null) {
                    loginCallback.onPreExecute();
                }
            }

            public void handleLoginResult(final UserResultBean resultBean) {
                // Example: a decision of MFA with two strategy methods goes to verification, and
                // MFA with an empty or missing list fails with MFA_LIST_NOT_NULL. A different or
                // null decision is passed to onSuccess unchanged.
                if (AppDecisionType.MFA.name().equals(resultBean.getDecision())) {
                    List<AppVerifyStrategyMethod> mfaList = resultBean.getStrategyMethodList();
                    if (mfaList == null || mfaList.size() == 0) {
                        loginCallback.onFail(SdkErrorCode.MFA_LIST_NOT_NULL);
                    } else {
                        doVerify(resultBean, loginCallback);
                    }
                } else {
                    loginCallback.onSuccess(resultBean);
                }
            }

            @Override
            public void onFail(SdkError error) {
                if (loginCallback != null) {
                    loginCallback.onFail(error);
                }
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onCancel();
                }
            }
        };

        async(new AsyncWork() {
            UserResultBean executeLogin() {
                // Throwing stops the work before any request is made.
                if (checkRequestParams(restService, param, param.getUsername(), param.getPassword(), loginCallback)) {
                    throw new SdkException(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
                }
                return restService.login(param);
            }

            @Override
            public Object onExecute() throws Exception {
                return executeLogin();
            }
        }, wrapperCallback);
    }

    /**
     * 跳转认证页面进行认证
     *
     * @param bean          待验证用户
     * @param loginCallback 回调
     */
    public void doVerify(UserResultBean bean, AbstractAsyncCallback<UserResultBean> loginCallback) {
        // The callback is stored in Constants.loginCallback only after the check passes. The bean
        // travels as a Serializable extra under the key UserResultBean.
        if (checkRequestParams(bean, loginCallback)) {
            loginCallback.onFail(SdkErrorCode.REQUEST_PARAM_NOT_NULL);
            return;
        }
        Constants.loginCallback = loginCallback;

        Bundle bundle = new Bundle();
        bundle.putSerializable("UserResultBean", bean);
        Util.startActivity(mContext, VerifyActivity.class, bundle);
    }

    /**
     * 写解锁审计日志
     *
     * @param param 日志参数
     */
    public void appUnLockWriteAudit(WriteAuditParam param) {
        // Fire-and-forget: with a null callback the caller gets no result or error, and the work
        // returns null.
        async(new AsyncWork() {
            Void executeWriteAudit() {
                restService.writeAudit(param);
                return null;
            }

            @Override
            public Object onExecute() throws Exception {
                return executeWriteAudit();
            }
        }, null);
    }

    /**
     * 续期session
     *
     * @param param    请求参数
     * @param callback 回调
     */
    public void refreshSession(RefreshSessionParam param, AbstractAsyncCallback<String> callback) {
        // The String the server returns for the renewal is what the callback receives as its
        // result.
        async(new AsyncWork() {
            String executeRefreshSession() {
                return restService.refreshSession(param);
            }

            @Override
            public Object onExecute() throws Exception {
                return executeRefreshSession();
            }
        }, callback);
    }
}
