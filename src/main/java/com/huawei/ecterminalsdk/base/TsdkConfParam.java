/*
 * Holds conference parameters: access code, password, media type as text and a list of server
 * addresses, each held with plain accessors.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkConfParam {
    /**
     * 会议接入号
     */
    private String accessCode;

    /**
     * 会议密码
     */
    private String confPwd;

    /**
     * 会议的类型，是音频会议还是视频会议
     */
    private String mediaType;

    /**
     * 会议服务器的地址
     */
    private ArrayList<TsdkScAddrIp> serverAddr;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public ArrayList<TsdkScAddrIp> getServerAddr() {
        return serverAddr;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setServerAddr(ArrayList<TsdkScAddrIp> serverAddr) {
        this.serverAddr = serverAddr;
    }

    @Override
    public String toString() {
        // Only mediaType and the address count appear, and accessCode and confPwd are left out. A
        // null list prints as null, while three addresses print as serverAddr.size='3'.
        return "TsdkConfParam{" + "mediaType='" + mediaType + '\'' + ", serverAddr.size='"
                + ((serverAddr == null) ? "null" : serverAddr.size()) + '\'' + '}';
    }
}
