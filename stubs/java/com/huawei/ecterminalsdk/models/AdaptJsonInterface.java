// Stand-in for the conference SDK's Java layer (class AdaptJsonInterface), written from its callers.
package com.huawei.ecterminalsdk.models;

import com.google.gson.Gson;
import com.huawei.ecterminalsdk.TsdkInterfaceService;

/**
 * Holds the one TsdkInterfaceService (the JNI door to the engine) and the Gson that turns command
 * beans into JSON and replies back into beans.
 */
public class AdaptJsonInterface {
    private static AdaptJsonInterface ins;

    private final Gson gson = new Gson();

    private final TsdkInterfaceService ifService = new TsdkInterfaceService();

    public static synchronized AdaptJsonInterface getIns() {
        if (ins == null) {
            ins = new AdaptJsonInterface();
        }
        return ins;
    }

    public Gson getIfGson() {
        return gson;
    }

    public TsdkInterfaceService getIfService() {
        return ifService;
    }
}
