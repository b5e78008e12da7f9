/*
 * Configuration for the HW meeting path. It extends BaseConfig with transport, security,
 * certificate and feature switches, and each switch has a field default that a new instance keeps
 * until a setter changes it. The overrides of BaseConfig accessors read and write the same
 * protected fields, so they act like the inherited ones. toString concatenates the stored fields
 * for logging.
 */
package com.ralreria.commonlib.data.bean.config;

import com.ralreria.commonlib.data.bean.common.BaseConfig;

/**
 * <pre>
 *     desc   : 华为云会议的Config
 * </pre>
 */
public class HWConfig extends BaseConfig {
    //HTTPS服务端口
    private int httpsServerPort = 443;
    //appSDK路径
    private String appSDKPath = "hw";
    //是否使用vpn
    private boolean isVPN = false;
    //SIP 信令传输模式
    private int sipTransportMode = 1;
    //是否支持音视频通话
    private boolean isSupportAudioAndVideoCall = true;
    //是否支持会议模块
    private boolean isSupportAudioAndVideoConf = true;
    //关闭安全认证通道
    private boolean isCloseSecurityChannel = true;
    //SRTP模式
    private int SRTPMode = 0;
    //屏幕共享传输模式
    private int bfcpTransportMode = 1;

    //是否开启国密
    private boolean isOpenGM = false;

    //TLS兼容模式
    private boolean tlsCompatible = false;

    //国际/国密目录
    private String inDir ="inCertificate";
    /**
     * inDir with root and smDir with smRoot form two certificate name pairs beside the isOpenGM
     * flag. Nothing in this class ties the flag to either pair, so a caller must pick the matching
     * getters itself.
     */
    private String smDir ="smCertificate";

    //国际/国密 root 名称
    private String root ="root";
    /**
     * The certificate folder and root names are plain strings with no checks here. Any value,
     * including null or empty, is stored as given.
     */
    private String smRoot ="smRoot";

    //啸叫时是否自动静音
    private boolean howlAutoMute = true;

    //是否开启HdAcc
    private boolean openHdAcc = true;

    //是否使用自有服务器
    private boolean isMyServer = false;
    /**
     * Field initialisers run under both constructors, so the HW defaults hold whichever one is
     * used. Only appSDKPath differs under the four-argument form.
     */
    public HWConfig() {
    }

    /**
     * Passes the connection fields to BaseConfig, which leaves the notification fields unset. It
     * then replaces the default "hw" path with the argument, even when the argument is null.
     */
    public HWConfig(String serverUrl, int port, int videoDefinition,String appSDKPath) {
       super(serverUrl,port,videoDefinition);
        this.appSDKPath = appSDKPath;
    }

    public boolean isOpenHdAcc() {
        return openHdAcc;
    }

    public void setOpenHdAcc(boolean openHdAcc) {
        this.openHdAcc = openHdAcc;
    }

    /**
     * isMyServer starts false and openHdAcc starts true.
     */
    public boolean isMyServer() {
        return isMyServer;
    }

    public void setMyServer(boolean myServer) {
        isMyServer = myServer;
    }

    public boolean isHowlAutoMute() {
        return howlAutoMute;
    }

    public void setHowlAutoMute(boolean howlAutoMute) {
        this.howlAutoMute = howlAutoMute;
    }

    public String getInDir() {
        return inDir;
    }

    public void setInDir(String inDir) {
        this.inDir = inDir;
    }

    public String getSmDir() {
        return smDir;
    }

    public void setSmDir(String smDir) {
        this.smDir = smDir;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public String getSmRoot() {
        return smRoot;
    }

    public void setSmRoot(String smRoot) {
        this.smRoot = smRoot;
    }

    public boolean isTlsCompatible() {
        return tlsCompatible;
    }

    public void setTlsCompatible(boolean tlsCompatible) {
        this.tlsCompatible = tlsCompatible;
    }

    public boolean isOpenGM() {
        return isOpenGM;
    }

    public void setOpenGM(boolean openGM) {
        isOpenGM = openGM;
    }

    /**
     * httpsServerPort starts at 443, the standard HTTPS port. It is a separate field from the base
     * port, and setting one never changes the other.
     */
    public int getHttpsServerPort() {
        return httpsServerPort;
    }

    public void setHttpsServerPort(int httpsServerPort) {
        this.httpsServerPort = httpsServerPort;
    }

    /**
     * Like the other overrides in this class, this adds nothing to the BaseConfig accessor: it
     * reads and writes the same protected field.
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

    /**
     * Holds "hw" unless the four-argument constructor or this setter replaced it.
     */
    public String getAppSDKPath() {
        return appSDKPath;
    }

    public void setAppSDKPath(String appSDKPath) {
        this.appSDKPath = appSDKPath;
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
     * isVPN starts false.
     */
    public boolean isVPN() {
        return isVPN;
    }

    public void setVPN(boolean VPN) {
        isVPN = VPN;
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

    /**
     * sipTransportMode starts at 1, SRTPMode at 0 and bfcpTransportMode at 1. This class only
     * stores these numbers and applies no range check to any of them.
     */
    public int getSipTransportMode() {
        return sipTransportMode;
    }

    public void setSipTransportMode(int sipTransportMode) {
        this.sipTransportMode = sipTransportMode;
    }

    public int getSRTPMode() {
        return SRTPMode;
    }

    public void setSRTPMode(int SRTPMode) {
        this.SRTPMode = SRTPMode;
    }

    public int getBfcpTransportMode() {
        return bfcpTransportMode;
    }

    public void setBfcpTransportMode(int bfcpTransportMode) {
        this.bfcpTransportMode = bfcpTransportMode;
    }

    /**
     * Both support flags start true, so calls and conferences are both enabled unless a caller
     * clears them.
     */
    public boolean isSupportAudioAndVideoCall() {
        return isSupportAudioAndVideoCall;
    }

    public void setSupportAudioAndVideoCall(boolean supportAudioAndVideoCall) {
        isSupportAudioAndVideoCall = supportAudioAndVideoCall;
    }

    public boolean isSupportAudioAndVideoConf() {
        return isSupportAudioAndVideoConf;
    }

    public void setSupportAudioAndVideoConf(boolean supportAudioAndVideoConf) {
        isSupportAudioAndVideoConf = supportAudioAndVideoConf;
    }

    /**
     * isCloseSecurityChannel starts true, and tlsCompatible and isOpenGM both start false.
     */
    public boolean isCloseSecurityChannel() {
        return isCloseSecurityChannel;
    }

    public void setCloseSecurityChannel(boolean closeSecurityChannel) {
        isCloseSecurityChannel = closeSecurityChannel;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than calling the getters, so the string shows exactly
        // what is stored. Null strings print as null.
        return "HWConfig{" +
                "DaemonServiceNotificationIcon=" + DaemonServiceNotificationIcon +
                ", DaemonServiceNotificationTitle='" + DaemonServiceNotificationTitle + '\'' +
                ", DaemonServiceNotificationContent='" + DaemonServiceNotificationContent + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                ", port=" + port +
                ", videoDefinition=" + videoDefinition +
                ", httpsServerPort=" + httpsServerPort +
                ", appSDKPath='" + appSDKPath + '\'' +
                ", isVPN=" + isVPN +
                ", sipTransportMode=" + sipTransportMode +
                ", isSupportAudioAndVideoCall=" + isSupportAudioAndVideoCall +
                ", isSupportAudioAndVideoConf=" + isSupportAudioAndVideoConf +
                ", isCloseSecurityChannel=" + isCloseSecurityChannel +
                ", SRTPMode=" + SRTPMode +
                ", bfcpTransportMode=" + bfcpTransportMode +
                ", isOpenGM=" + isOpenGM +
                ", tlsCompatible=" + tlsCompatible +
                ", inDir='" + inDir + '\'' +
                ", smDir='" + smDir + '\'' +
                ", root='" + root + '\'' +
                ", smRoot='" + smRoot + '\'' +
                ", howlAutoMute=" + howlAutoMute +
                ", isMyServer=" + isMyServer +
                '}';
    }
}
