/*
 * Command object for tsdk_set_video_definition_policy under code 67583. The constructor copies the
 * int policy unchanged into the nested Param.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetVideoDefinitionPolicy {

    private int cmd = 67583;

    private String description = "tsdk_set_video_definition_policy";

    static class Param
    {
        private int videoDefinitionPolicy;
    }

    private Param param = new Param();

    public TsdkSetVideoDefinitionPolicy(int videoDefinitionPolicy)
    {
        param.videoDefinitionPolicy = videoDefinitionPolicy;
    }
}
