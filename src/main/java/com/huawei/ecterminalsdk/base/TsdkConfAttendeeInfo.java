/*
 * Holds one attendee's number, display name, int terminal type and string terminal rate through
 * plain setters and getters with no checks.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfAttendeeInfo {
    private String number;

    private String displayName;

    private int terminalType;

    private String terminalRate;

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalRate() {
        return this.terminalRate;
    }

    public void setTerminalRate(String terminalRate) {
        this.terminalRate = terminalRate;
    }

    @Override
    public String toString() {
        // number and displayName are null-checked first: a null value prints as "null" without
        // calling sensitiveInfoFilter, and a non-null value is filtered. terminalType and
        // terminalRate print raw, so a null rate appears as null.
        return "TsdkConfAttendeeInfo{" + "number='"
                + (this.number == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(number).get()) + '\'' + ", displayName='"
                + (this.displayName == null ? "null" : TsdkLogHelper.sensitiveInfoFilter(displayName).get()) + '\'' + ", terminalType="
                + this.terminalType + ", terminalRate=" + this.terminalRate + '}';
    }
}
