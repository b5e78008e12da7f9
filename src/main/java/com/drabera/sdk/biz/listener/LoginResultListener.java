/*
 * Receives a login outcome: the result bean on success, an SdkError on failure.
 */
package com.drabera.sdk.biz.listener;

import com.drabera.sdk.biz.bean.LoginResultBean;
import com.drabera.sdk.core.error.SdkError;

public interface LoginResultListener {

    void onLoginSuccess(LoginResultBean loginResultBean);

    void onLoginFail(SdkError error);

}
