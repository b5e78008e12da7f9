/*
 * Maps each user operation to one call on the shared RestClient. The parameter object's map is
 * sent to a fixed path, and the reply is read as the given class and then cast. Building the
 * service initialises RestClient with the Context.
 */
package com.drabera.sdk.user;

import android.content.Context;

import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestClient;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.user.params.RefreshSessionParam;
import com.drabera.sdk.user.params.UserLoginParam;
import com.drabera.sdk.user.params.WriteAuditParam;

/**
 * UserRestService
 */
class UserRestService {

    public UserRestService(Context context) throws SdkException {
        RestClient.getInstance().init(context);
    }

    /**
     * 用户登录接口
     *
     * @param loginParam 请求参数
     * @return UserResultBean
     */
    public UserResultBean login(UserLoginParam loginParam) {
        return (UserResultBean) RestClient.getInstance().request("/v1/sdk/mobile/login", loginParam.getParamMap(), UserResultBean.class);
    }

    /**
     * 写解锁日志接口
     *
     * @param writeAuditParam 请求参数
     */
    public void writeAudit(WriteAuditParam writeAuditParam) {
        // The reply is read as Void and dropped, so nothing is returned.
        RestClient.getInstance().request("/v1/sdk/mobile/appUnLockWriteAudit", writeAuditParam.getParamMap(), Void.class);
    }

    /**
     * session 续期接口
     *
     * @param refreshSessionParam 请求参数
     * @return String
     */
    public String refreshSession(RefreshSessionParam refreshSessionParam) {
        return (String) RestClient.getInstance().request("/v1/sdk/mobile/refreshSession", refreshSessionParam.getParamMap(), String.class);
    }
}
