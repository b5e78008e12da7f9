/*
 * Holds the reason for a forced logout as the int index of a TsdkForceLogoutReason, so getReason
 * returns a plain number.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkForceLogoutInfo {
    /**
     * 强制登出的原因
     * @see TsdkForceLogoutReason
     */
    private int reason;

    /**
     * Leaves reason at its default 0.
     */
    public TsdkForceLogoutInfo() {
    }

    /**
     * A null reason throws NullPointerException at getIndex, here and in setReason.
     */
    public TsdkForceLogoutInfo(TsdkForceLogoutReason reason) {
        this.reason = reason.getIndex();
    }

    /**
     *
     * @return the value of reason
     */
    public int getReason() {
        return reason;
    }

    /**
     * @param reason of reason
     */
    public void setReason(TsdkForceLogoutReason reason) {
        this.reason = reason.getIndex();
    }

    @Override
    public String toString() {
        return "TsdkForceLogoutInfo{" +
                "reason=" + reason +
                '}';
    }
}
