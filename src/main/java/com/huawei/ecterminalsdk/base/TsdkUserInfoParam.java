/*
 * Plain holder for sixteen string attributes that describe a user account and its terminal, such
 * as email, mobile, organisation, role, service zone and terminal identifiers. Every field is set
 * and read through a matching getter and setter with no validation or conversion, so null and
 * empty strings are stored as given. The only logic is toString, which builds a text line in which
 * some fields pass through TsdkLogHelper.sensitiveInfoFilter and the rest appear as stored.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkUserInfoParam {
    /**
     * All fields are strings, even accountStatus and accountRoleType, and each stays null until it
     * is set.
     */
    private String accountEmail;
    private String accountId;
    private String accountMobile;
    private String accountName;
    private String accountOrgName;
    private String accountRoleType;
    private String accountStatus;
    private String position;
    private String remarks;
    private String serviceZoneId;
    private String serviceZoneName;
    private String terminalId;
    private String terminalMiddleuri;
    private String terminalType;
    private String userId;
    private String userName;

    public String getAccountEmail() {
        return this.accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountMobile() {
        return this.accountMobile;
    }

    /**
     * accountMobile is filtered in toString, like the other account fields except role type and
     * status.
     */
    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountOrgName() {
        return this.accountOrgName;
    }

    public void setAccountOrgName(String accountOrgName) {
        this.accountOrgName = accountOrgName;
    }

    public String getAccountRoleType() {
        return this.accountRoleType;
    }

    public void setAccountRoleType(String accountRoleType) {
        this.accountRoleType = accountRoleType;
    }

    public String getAccountStatus() {
        return this.accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getPosition() {
        return this.position;
    }

    /**
     * position and remarks are printed unfiltered by toString, so whatever text is set here
     * appears in that output as is.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceZoneId() {
        return this.serviceZoneId;
    }

    public void setServiceZoneId(String serviceZoneId) {
        this.serviceZoneId = serviceZoneId;
    }

    public String getServiceZoneName() {
        return this.serviceZoneName;
    }

    public void setServiceZoneName(String serviceZoneName) {
        this.serviceZoneName = serviceZoneName;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalMiddleuri() {
        return this.terminalMiddleuri;
    }

    /**
     * terminalMiddleuri is the one terminal field that toString filters; terminalId and
     * terminalType are printed as stored.
     */
    public void setTerminalMiddleuri(String terminalMiddleuri) {
        this.terminalMiddleuri = terminalMiddleuri;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * userId is a string here, unlike the int userId in the Param of TsdkWatchAttendee.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Eight fields pass through TsdkLogHelper.sensitiveInfoFilter before printing:
        // accountEmail, accountId, accountMobile, accountName, accountOrgName, terminalMiddleuri,
        // userId and userName. The other eight are concatenated directly, so a null remarks prints
        // as remarks='null' through ordinary string concatenation. A new field that holds personal
        // data has to be placed in one of these two groups here.
        return "TsdkUserInfoParam{" + "accountEmail='" + TsdkLogHelper.sensitiveInfoFilter(this.accountEmail).get()
                + '\'' + ", accountId='" + TsdkLogHelper.sensitiveInfoFilter(this.accountId).get() + '\''
                + ", accountMobile='" + TsdkLogHelper.sensitiveInfoFilter(this.accountMobile).get() + '\''
                + ", accountName='" + TsdkLogHelper.sensitiveInfoFilter(this.accountName).get() + '\''
                + ", accountOrgName='"+ TsdkLogHelper.sensitiveInfoFilter(this.accountOrgName).get() + '\''
                + ", accountRoleType='" + this.accountRoleType + '\'' + ", accountStatus='" + this.accountStatus + '\''
                + ", position='" + this.position + '\'' + ", remarks='" + this.remarks + '\'' + ", serviceZoneId='"
                + this.serviceZoneId + '\'' + ", serviceZoneName='" + this.serviceZoneName + '\''
                + ", terminalId='" + this.terminalId + '\'' + ", terminalMiddleuri='"
                + TsdkLogHelper.sensitiveInfoFilter(this.terminalMiddleuri).get() + '\'' + ", terminalType='"
                + this.terminalType + '\'' + ", userId='" + TsdkLogHelper.sensitiveInfoFilter(this.userId).get()
                + '\'' + ", userName='" + TsdkLogHelper.sensitiveInfoFilter(this.userName).get() + '\'' + '}';
    }
}
