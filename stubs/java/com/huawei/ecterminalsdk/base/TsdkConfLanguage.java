// Stand-in for the conference SDK's Java layer (class TsdkConfLanguage), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Language of a booked conference.
 */
public enum TsdkConfLanguage {
    TSDK_E_CONF_LANGUAGE_DEFAULT(0);

    private int index;

    TsdkConfLanguage(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
