package com.drabera.sdk.user.params;

import com.drabera.sdk.core.params.BaseParam;

/**
 * session 续期参数: the login's sdkTicket and the session to renew
 */
public class RefreshSessionParam extends BaseParam {

    private String sdkTicket;
    private String sessionId;

    public RefreshSessionParam(String sdkTicket, String sessionId) {
        this.sdkTicket = sdkTicket;
        this.sessionId = sessionId;
    }
}
