// Stand-in for the conference SDK's Java layer (class TsdkLableSsrcData), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * One SSRC of an SVC label.
 */
public class TsdkLableSsrcData {
    private int lableSsrcData;

    public int getLableSsrcData() {
        return lableSsrcData;
    }

    @Override
    public String toString() {
        return "TsdkLableSsrcData{lableSsrcData=" + lableSsrcData + "}";
    }
}
