package com.huawei.ecterminalsdk.base;

/**
 * No constructor is declared; the int fields start at 0 and userType at null until set.
 */
public class TsdkLoginSuccessInfo {

    /**
     * 召开会议的类型
     */
    private int confEnvType;
    /**
     * 登录服务器类型（软终端登录服务器类型）
     */
    private int loginServerType;
    /**
     * 密码过期提醒
     */
    private int passwordExpire;
    /**
     * 用户类型
     */
    private String userType;

    /**
     *
     * @return the value of confEnvType
     */
    public int getConfEnvType() {
        return confEnvType;
    }

    /**
     *
     * @param confEnvType of confEnvType
     */
    public void setConfEnvType(TsdkConfEnvType confEnvType) {
        // confEnvType must not be null. Only its index is kept, and the getter returns that int.
        this.confEnvType = confEnvType.getIndex();
    }

    /**
     *
     * @return the value of loginServerType
     */
    public int getLoginServerType() {
        return loginServerType;
    }

    /**
     *
     * @param loginServerType of loginServerType
     */
    public void setLoginServerType(int loginServerType) {
        this.loginServerType = loginServerType;
    }

    /**
     *
     * @return the value of passwordExpire
     */
    public int getPasswordExpire() {
        return passwordExpire;
    }

    /**
     *
     * @param passwordExpire of passwordExpire
     */
    public void setPasswordExpire(int passwordExpire) {
        // Stored as given; nothing here interprets the value.
        this.passwordExpire = passwordExpire;
    }

    /**
     *
     * @return the value of userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     *
     * @param userType of userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // All fields print raw; a null userType shows as 'null' in quotes.
        return "TsdkLoginSuccessInfo{" +
                "confEnvType=" + confEnvType +
                ", loginServerType=" + loginServerType +
                ", passwordExpire=" + passwordExpire +
                ", userType='" + userType + '\'' +
                '}';
    }
}
