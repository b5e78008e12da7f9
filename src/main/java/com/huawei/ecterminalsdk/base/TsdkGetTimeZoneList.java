/*
 * Asks for the time zone list, taking one int language type that is copied unchanged into the
 * parameter block.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkGetTimeZoneList implements TsdkCmdBase {
    private int cmd = 68628;
    private String description = "tsdk_confctrl_get_time_zone_list";
    private Param param = new Param();

    public TsdkGetTimeZoneList(int langueType) {
        this.param.langueType = langueType;
    }

    static class Param {
        private int langueType;

        Param() {
        }
    }
}
