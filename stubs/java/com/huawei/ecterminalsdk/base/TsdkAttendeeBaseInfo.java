// Stand-in for the conference SDK's Java layer (class TsdkAttendeeBaseInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Who a conference attendee is: number, name, user id and role.
 */
public class TsdkAttendeeBaseInfo {
    private String number;
    private String displayName;
    private int userId;
    private int role;

    public String getNumber() {
        return number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The role arrives as an index; an unknown index gives null.
     */
    public TsdkConfRole getRole() {
        return TsdkConfRole.enumOf(role);
    }

    @Override
    public String toString() {
        return "TsdkAttendeeBaseInfo{number=" + TsdkLogHelper.sensitiveInfoFilter(number).get()
                + ", displayName=" + TsdkLogHelper.sensitiveInfoFilter(displayName).get()
                + ", userId=" + userId + ", role=" + role + "}";
    }
}
