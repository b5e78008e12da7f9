/*
 * Configuration for the Poly meeting path. It adds a SIP domain, DMA and RPRM endpoints and
 * credentials, a display name and license settings to BaseConfig. None of these fields has an
 * initialiser, so the strings start null and verifyLicense starts false. The DMA and RPRM address
 * getters fall back to the base serverUrl when no address of their own is set, so a caller that
 * sets only serverUrl gets one host for all three.
 */
package com.ralreria.commonlib.data.bean.config;

import com.ralreria.commonlib.data.bean.common.BaseConfig;

/**
 * <pre>
 *     desc   : Poly会议的Config
 * </pre>
 */
public class PolyConfig extends BaseConfig {

    private String sipDomain; //sip服务器域名
    private String dmaServerAddress; //DMA接口 服务器地址
    private String RPRMServerAddress; //RPRM接口 服务器地址
    private String dmaUserName; //DMA接口 用户名
    private String dmaPassword; //DMA接口 密码
    private String RPRMUserName; //RPRM接口 用户名
    private String RPRMPassword; //RPRM接口 密码
    private String dmaAuthorizationName; //DMA接口 认证名称
    private String displayName; //sip账号中的别名
    private boolean verifyLicense; //是否检验license文件
    private String licenseFile; //license文件名


    /**
     * Leaves every field at its default, including the base connection fields.
     */
    public PolyConfig() {
    }

    /**
     * Sets only the base connection fields. Every Poly-specific field stays null or false.
     */
    public PolyConfig(String serverUrl, int port, int videoDefinition) {
      super(serverUrl,port,videoDefinition);
    }

    /**
     * These BaseConfig overrides read and write the same protected fields as the base accessors,
     * so they behave identically.
     */
    @Override
    public int getDaemonServiceNotificationIcon() {
        return DaemonServiceNotificationIcon;
    }

    @Override
    public void setDaemonServiceNotificationIcon(int daemonServiceNotificationIcon) {
        DaemonServiceNotificationIcon = daemonServiceNotificationIcon;
    }

    @Override
    public String getDaemonServiceNotificationTitle() {
        return DaemonServiceNotificationTitle;
    }

    @Override
    public void setDaemonServiceNotificationTitle(String daemonServiceNotificationTitle) {
        DaemonServiceNotificationTitle = daemonServiceNotificationTitle;
    }

    @Override
    public String getDaemonServiceNotificationContent() {
        return DaemonServiceNotificationContent;
    }

    @Override
    public void setDaemonServiceNotificationContent(String daemonServiceNotificationContent) {
        DaemonServiceNotificationContent = daemonServiceNotificationContent;
    }

    public String getDmaUserName() {
        return dmaUserName;
    }

    public void setDmaUserName(String dmaUserName) {
        this.dmaUserName = dmaUserName;
    }

    public String getDmaPassword() {
        return dmaPassword;
    }

    public void setDmaPassword(String dmaPassword) {
        this.dmaPassword = dmaPassword;
    }

    public String getRPRMUserName() {
        return RPRMUserName;
    }

    public void setRPRMUserName(String RPRMUserName) {
        this.RPRMUserName = RPRMUserName;
    }

    public String getRPRMPassword() {
        return RPRMPassword;
    }

    public void setRPRMPassword(String RPRMPassword) {
        this.RPRMPassword = RPRMPassword;
    }

    public String getDmaAuthorizationName() {
        return dmaAuthorizationName;
    }

    public void setDmaAuthorizationName(String dmaAuthorizationName) {
        this.dmaAuthorizationName = dmaAuthorizationName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Starts false. Setting licenseFile does not turn verification on; the two values are stored
     * independently.
     */
    public boolean isVerifyLicense() {
        return verifyLicense;
    }

    public void setVerifyLicense(boolean verifyLicense) {
        this.verifyLicense = verifyLicense;
    }

    public String getLicenseFile() {
        return licenseFile;
    }

    public void setLicenseFile(String licenseFile) {
        this.licenseFile = licenseFile;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public int getVideoDefinition() {
        return videoDefinition;
    }

    @Override
    public void setVideoDefinition(int videoDefinition) {
        this.videoDefinition = videoDefinition;
    }

    /**
     * Unlike the two server addresses, sipDomain has no fallback and stays null until it is set.
     */
    public String getSipDomain() {
        return sipDomain;
    }

    public void setSipDomain(String sipDomain) {
        this.sipDomain = sipDomain;
    }

    public String getDmaServerAddress() {
        // Both null and empty fall back to serverUrl. For example, with serverUrl "srv" and
        // dmaServerAddress "", this returns "srv". A blank value such as " " is not empty, so it
        // is returned as is.
        if (dmaServerAddress==null || dmaServerAddress.isEmpty()){
            // If serverUrl is also unset, this returns null.
            return serverUrl;
        }
        return dmaServerAddress;
    }

    public void setDmaServerAddress(String dmaServerAddress) {
        // Storing null or "" here brings back the serverUrl fallback on the next get.
        this.dmaServerAddress = dmaServerAddress;
    }

    public String getRPRMServerAddress() {
        // Uses the same fallback as getDmaServerAddress, applied independently, so one address can
        // be set while the other still follows serverUrl.
        if (RPRMServerAddress==null || RPRMServerAddress.isEmpty()){
            return serverUrl;
        }
        return RPRMServerAddress;
    }

    public void setRPRMServerAddress(String RPRMServerAddress) {
        this.RPRMServerAddress = RPRMServerAddress;
    }


    @Override
    public String toString() {
        // Prints the raw fields rather than the getters. An unset DMA or RPRM address therefore
        // shows as null or empty, even though its getter would return serverUrl.
        return "PolyConfig{" +
                "sipDomain='" + sipDomain + '\'' +
                ", dmaServerAddress='" + dmaServerAddress + '\'' +
                ", RPRMServerAddress='" + RPRMServerAddress + '\'' +
                ", dmaUserName='" + dmaUserName + '\'' +
                ", dmaPassword='" + dmaPassword + '\'' +
                ", RPRMUserName='" + RPRMUserName + '\'' +
                ", RPRMPassword='" + RPRMPassword + '\'' +
                ", dmaAuthorizationName='" + dmaAuthorizationName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", verifyLicense=" + verifyLicense +
                ", licenseFile='" + licenseFile + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                ", port=" + port +
                ", videoDefinition=" + videoDefinition +   "}";
    }
}
