/*
 * Shared settings for the meeting configs: server address, port, video definition, and the icon,
 * title and text for the keep-alive service notification. Fields and constructors are protected,
 * so instances come from subclasses, which read the fields directly.
 */
package com.ralreria.commonlib.data.bean.common;

/**
 * <pre>
 *     desc   : 基础config
 * </pre>
 */
public class BaseConfig {
    protected int DaemonServiceNotificationIcon;//App保活后台服务通知栏图标
    protected String DaemonServiceNotificationTitle;//App保活后台服务通知栏标题
    protected String DaemonServiceNotificationContent;//App保活后台服务通知栏内容

    protected String serverUrl;//服务器地址
    protected int port;
    protected int videoDefinition;//视频分辨率
    /**
     * Assigns nothing, so the ints stay 0 and the strings stay null until the setters run.
     */
    protected BaseConfig() {
    }

    /**
     * Sets only the three connection fields. The notification icon, title and content stay at 0 or
     * null.
     */
    protected BaseConfig(String serverUrl, int port, int videoDefinition) {
        this.serverUrl = serverUrl;
        this.port = port;
        this.videoDefinition = videoDefinition;
    }

    public int getDaemonServiceNotificationIcon() {
        return DaemonServiceNotificationIcon;
    }

    public void setDaemonServiceNotificationIcon(int daemonServiceNotificationIcon) {
        DaemonServiceNotificationIcon = daemonServiceNotificationIcon;
    }

    public String getDaemonServiceNotificationTitle() {
        return DaemonServiceNotificationTitle;
    }

    public void setDaemonServiceNotificationTitle(String daemonServiceNotificationTitle) {
        DaemonServiceNotificationTitle = daemonServiceNotificationTitle;
    }

    public String getDaemonServiceNotificationContent() {
        return DaemonServiceNotificationContent;
    }

    public void setDaemonServiceNotificationContent(String daemonServiceNotificationContent) {
        DaemonServiceNotificationContent = daemonServiceNotificationContent;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getVideoDefinition() {
        return videoDefinition;
    }

    public void setVideoDefinition(int videoDefinition) {
        this.videoDefinition = videoDefinition;
    }

}
