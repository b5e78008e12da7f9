// Stand-in for the conference SDK's media engine (class HarmonyCaptureScreen), written from its callers.
package com.huawei.videoengine;

import android.content.Intent;

/**
 * Screen capture for sharing: keeps the answer of the screen-projection permission request, which a
 * capture needs.
 */
public class HarmonyCaptureScreen {
    private static int resultCode;

    private static Intent resultData;

    private HarmonyCaptureScreen() {
    }

    public static synchronized void setProjectionResult(int code, Intent data) {
        resultCode = code;
        resultData = data;
        HMEVLogUtil.iLog("HarmonyCaptureScreen", "setProjectionResult resultCode = " + code + ", data "
                + (data == null ? "null" : "set"));
    }
}
