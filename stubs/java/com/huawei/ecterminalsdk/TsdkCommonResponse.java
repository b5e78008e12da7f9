// Stand-in for the conference SDK's Java layer (class TsdkCommonResponse), written from its callers.
package com.huawei.ecterminalsdk;

/**
 * The common reply of a native command, {"result":int}.
 */
public class TsdkCommonResponse {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
