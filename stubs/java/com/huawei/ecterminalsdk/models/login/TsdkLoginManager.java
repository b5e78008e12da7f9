// Stand-in for the conference SDK's Java layer (class TsdkLoginManager), written from its callers.
package com.huawei.ecterminalsdk.models.login;

import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.models.TsdkCommand;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

/**
 * Signs the terminal in to and out of the conference service. The outcome arrives later as a
 * LoginSuccess/LoginFailed or LogoutSuccess notification.
 */
public class TsdkLoginManager {
    private static final String TAG = "TsdkLoginManager";

    public int login(TsdkLoginParam loginParam) {
        if (loginParam == null) {
            TsdkLogUtil.eLog(TAG, "API-login,loginParam is null");
            return -1;
        }
        return new TsdkCommand(TsdkCommand.LOGIN, "tsdk_login").put("loginParam", loginParam).send();
    }

    public int logout() {
        return new TsdkCommand(TsdkCommand.LOGOUT, "tsdk_logout").send();
    }
}
