/*
 * Packs a conference handle and an int direction into the parameter block of a fixed-number, named
 * command. The constructor copies both values as given, with no range check.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfctrlSwitchAuditSitesDir {
    private int cmd = 68626;
    private String description = "tsdk_confctrl_switch_audit_sites_dir";
    private Param param = new Param();

    public TsdkConfctrlSwitchAuditSitesDir(int confHandle, int dir) {
        this.param.confHandle = confHandle;
        this.param.dir = dir;
    }

    static class Param {
        private int confHandle;
        private int dir;

        Param() {
        }
    }
}
