/*
 * Application-wide settings: mostly int switches and capability flags, plus a product name and a
 * device serial. Setters store values unchecked, except setClientType, which takes the enum and
 * keeps only its index. The getter therefore returns an int, not the enum.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 公共消息参数
 *
 */
public class TsdkAppInfoParam {
    /**
     * 是否支持音视频混合会议
     */
    private int supportAudioAndVideoConf;

    /**
     * 是否支持数据会议
     */
    private int supportDataConf;

    /**
     * 客户端类型
     */
    private int clientType;

    /**
     * 呼叫源是否开启前台呼叫
     */
    private int supportLdapFrontstage;

    /**
     * 是否支持音视频呼叫
     */
    private int supportAudioAndVideoCall;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 是否使用UI插件
     */
    private int useUiPlugin;

    /**
     * 硬件序列号
     */
    private String deviceSn;

    /**
     * 是否关闭安全通道（0:不关闭，1：关闭）
     */
    private int isCloseSecurityChannel;

    public int getSupportAudioAndVideoConf() {
        return supportAudioAndVideoConf;
    }

    public void setSupportAudioAndVideoConf(int supportAudioAndVideoConf) {
        this.supportAudioAndVideoConf = supportAudioAndVideoConf;
    }

    public int getSupportDataConf() {
        return supportDataConf;
    }

    public void setSupportDataConf(int supportDataConf) {
        this.supportDataConf = supportDataConf;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * Stores tsdkClientType.getIndex(), so a null argument throws NullPointerException. The int
     * kept here is what getClientType returns.
     */
    public void setClientType(TsdkClientType tsdkClientType) {
        this.clientType = tsdkClientType.getIndex();
    }

    public int getSupportLdapFrontstage() {
        return supportLdapFrontstage;
    }

    public void setSupportLdapFrontstage(int supportLdapFrontstage) {
        this.supportLdapFrontstage = supportLdapFrontstage;
    }

    public int getSupportAudioAndVideoCall() {
        return supportAudioAndVideoCall;
    }

    public void setSupportAudioAndVideoCall(int supportAudioAndVideoCall) {
        this.supportAudioAndVideoCall = supportAudioAndVideoCall;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getUseUiPlugin() {
        return useUiPlugin;
    }

    public void setUseUiPlugin(int useUiPlugin) {
        this.useUiPlugin = useUiPlugin;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getIsCloseSecurityChannel() {
        return isCloseSecurityChannel;
    }

    /**
     * Any int is stored. The field note gives meanings only for 0 and 1.
     */
    public void setIsCloseSecurityChannel(int isCloseSecurityChannel) {
        this.isCloseSecurityChannel = isCloseSecurityChannel;
    }

    @Override
    public String toString() {
        // Output starts with a bare "{" and no class name, and it leaves out useUiPlugin.
        // productName and deviceSn pass through sensitiveInfoFilter; the other values are printed
        // raw.
        return "{" +
            "supportAudioAndVideoConf=" + supportAudioAndVideoConf +
            ", supportDataConf=" + supportDataConf +
            ", clientType=" + clientType +
            ", supportLdapFrontstage=" + supportLdapFrontstage +
            ", supportAudioAndVideoCall=" + supportAudioAndVideoCall +
            ", productName='" + TsdkLogHelper.sensitiveInfoFilter(productName).get() + '\'' +
            ", deviceSn='" + TsdkLogHelper.sensitiveInfoFilter(deviceSn).get() + '\'' +
            ", isCloseSecurityChannel=" + isCloseSecurityChannel +
            '}';
    }
}
