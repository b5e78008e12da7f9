/*
 * Command with a fixed number and name and an empty parameter block, so there is nothing to
 * configure.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkGetCaInfo {
    private int cmd = 69542;
    private String description = "tsdk_get_ca_info";
    private Param param = new Param();

    static class Param {
        Param() {
        }
    }
}
