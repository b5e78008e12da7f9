/*
 * Holds the details of a VMR meeting room as plain fields: login user name and account, guest and
 * chairman links and passwords, room name and short index, description, call type, join rights,
 * maximum parties, owner, access number, a flag for starting without the host, and a conference
 * id. Every field is set and read through a matching setter and getter with no checks, and
 * TsdkUpdateVmrInfo wraps an instance as its command argument. toString decides which values reach
 * the printed text and in what form.
 */
package com.huawei.ecterminalsdk.base;

/**
 * VMR会议相关信息
 *
 */
public class TsdkVmrInfo {
    /**
     * 登录用户名
     */
    private String userName;

    /**
     * Guest登录入会链接
     */
    private String guestUrl;

    /**
     * 会议号
     */
    private String name;

    /**
     * 短号
     */
    private String vmrIndex;

    /**
     * 会议主持人密码
     */
    private String chairmanPwd;

    /**
     * 会议描述
     */
    private String description;

    /**
     * 会议类型
     */
    private int siteCallType;

    /**
     * 用户账号
     */
    private String userAccount;
    /**
     * 入会权限
     */
    private int conferenceRight;

    /**
     * 会议最大方数
     */
    private int maxParties;

    /**
     * 会议guest密码
     */
    private String guestPwd;

    /**
     * 会议主持人
     */
    private String owner;

    /**
     * 接入号码
     */
    private String accessNumber;

    /**
     * 主持人话务员链接
     */
    private String chairmanUrl;

    /**
     * 以会议绑定的VMR，无需主持人入会就可以开会议
     */
    private int withoutHostEnable;

    /**
     * 会议ID
     */
    private String confId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGuestUrl() {
        return guestUrl;
    }

    public void setGuestUrl(String guestUrl) {
        this.guestUrl = guestUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * vmrIndex is printed unfiltered by toString, unlike name.
     */
    public String getVmrIndex() {
        return vmrIndex;
    }

    public void setVmrIndex(String vmrIndex) {
        this.vmrIndex = vmrIndex;
    }

    /**
     * The chairman password is returned as stored and is left out of toString entirely, as is the
     * guest password.
     */
    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * siteCallType, conferenceRight, maxParties and withoutHostEnable are plain ints stored
     * without range checks, and toString prints them as numbers.
     */
    public int getSiteCallType() {
        return siteCallType;
    }

    public void setSiteCallType(int siteCallType) {
        this.siteCallType = siteCallType;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getConferenceRight() {
        return conferenceRight;
    }

    public void setConferenceRight(int conferenceRight) {
        this.conferenceRight = conferenceRight;
    }

    public int getMaxParties() {
        return maxParties;
    }

    public void setMaxParties(int maxParties) {
        this.maxParties = maxParties;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public String getChairmanUrl() {
        return chairmanUrl;
    }

    public void setChairmanUrl(String chairmanUrl) {
        this.chairmanUrl = chairmanUrl;
    }

    /**
     * withoutHostEnable is an int flag rather than a boolean, so any integer is accepted here.
     */
    public int getWithoutHostEnable() {
        return withoutHostEnable;
    }

    public void setWithoutHostEnable(int withoutHostEnable) {
        this.withoutHostEnable = withoutHostEnable;
    }

    /**
     * confId is filtered in toString, like the room name.
     */
    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    @Override
    public String toString() {
        // Eight string fields pass through TsdkLogHelper.sensitiveInfoFilter: userName, guestUrl,
        // name, userAccount, owner, accessNumber, chairmanUrl and confId. vmrIndex and description
        // are concatenated as stored, so a null description prints as description='null'.
        // chairmanPwd and guestPwd never appear, so a new field has to be filtered, printed
        // directly or left out here.
        return "TsdkVmrInfo{" +
                "userName='" + TsdkLogHelper.sensitiveInfoFilter(userName).get() + '\'' +
                ", guestUrl='" + TsdkLogHelper.sensitiveInfoFilter(guestUrl).get() + '\'' +
                ", name='" + TsdkLogHelper.sensitiveInfoFilter(name).get() + '\'' +
                ", vmrIndex='" + vmrIndex + '\'' +
                ", description='" + description + '\'' +
                ", siteCallType=" + siteCallType + ", userAccount='"
                + TsdkLogHelper.sensitiveInfoFilter(userAccount).get() + '\'' +
                ", conferenceRight=" + conferenceRight +
                ", maxParties=" + maxParties +
                ", owner='" + TsdkLogHelper.sensitiveInfoFilter(owner).get() + '\'' +
                ", accessNumber='" + TsdkLogHelper.sensitiveInfoFilter(accessNumber).get() + '\'' +
                ", chairmanUrl='" + TsdkLogHelper.sensitiveInfoFilter(chairmanUrl).get() + '\'' +
                ", withoutHostEnable=" + withoutHostEnable +
                ", confId='" + TsdkLogHelper.sensitiveInfoFilter(confId).get() + '\'' +
                '}';
    }
}
