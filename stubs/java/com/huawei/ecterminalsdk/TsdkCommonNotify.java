// Stand-in for the conference SDK's Java layer (class TsdkCommonNotify), written from its callers.
package com.huawei.ecterminalsdk;

/**
 * The common head of every notification JSON ({"notify":id,"description":...,"param":{...}}); only
 * the id is read here.
 */
public class TsdkCommonNotify {
    private int notify;

    public int getNotify() {
        return notify;
    }
}
