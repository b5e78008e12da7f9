/*
 * Thin link from SSO code to the shared RestClient singleton: building a helper initialises that
 * client with the Context, and getClientKey2 returns the client's key.
 */
package com.drabera.sdk.sso;

import android.content.Context;

import com.drabera.sdk.core.exception.SdkException;
import com.drabera.sdk.core.rest.RestClient;

/**
 * SsoRestHelper RestService
 */
class SsoRestHelper {

    public SsoRestHelper(Context context) throws SdkException {
        RestClient.getInstance().init(context);
    }

    /**
     * 获取clientKey2
     *
     * @return String clientKey2
     */
    public String getClientKey2() {
        return RestClient.getInstance().getClientKey();
    }
}
