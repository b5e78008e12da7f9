/*
 * Names the attendee given by this indication, pairing its base info with its status info. Both
 * start null until the setters fill them.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkAuxTokenOwnerInd {
    private TsdkAttendeeBaseInfo baseInfo;
    private TsdkAttendeeStatusInfo statusInfo;

    public TsdkAttendeeBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(TsdkAttendeeBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public TsdkAttendeeStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(TsdkAttendeeStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public String toString() {
        // Prints status before base, the reverse of the field order, and writes the text "null"
        // for a missing part.
        return "TsdkAuxTokenOwnerInd{" +
            "statusInfo=" + (statusInfo == null ? "null" : statusInfo.toString()) +
            ", baseInfo=" + (baseInfo == null ? "null" : baseInfo.toString()) +
            '}';
    }
}
