/*
 * Command object for tsdk_start_anonymous_call under code 67582. It carries a callee number and an
 * int video flag, which the constructor copies unchanged into the nested Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkStartAnonymousCall {

    private int cmd = 67582;

    private String description = "tsdk_start_anonymous_call";

    static class Param
    {
        private String calleeNumber;

        private int isVideo;

    }

    private Param param = new Param();

    public TsdkStartAnonymousCall(String callee, int isVideo )
    {
        param.calleeNumber = callee;
        param.isVideo = isVideo;
    }
}
