/*
 * Carries the details of an incoming conference: HD flag, access number, group URI, media type,
 * subject and conference ID. It can be built empty and filled through setters, or built in one
 * step through the six-argument constructor. Either way the media type enters as a
 * TsdkConfMediaType and is stored only as its int index.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkConfIncomingInfo {

    /**
     * 是否为高清会议
     */
    private int isHdConf;

    /**
     * 会议接入号
     */
    private String number;

    /**
     * 会议的Groupuri
     */
    private String groupUri;

    /**
     * TsdkConfMediaType
     */
    private int confMediaType;

    /**
     * 会议Subject
     */
    private String subject;

    /**
     * 会议ID
     */
    private String confId;

    public TsdkConfIncomingInfo() {
    }

    /**
     * confType must be non-null because its getIndex() is called at once; the parameter named
     * confType fills confMediaType.
     */
    public TsdkConfIncomingInfo(int isHdConf, String number, String groupUri, TsdkConfMediaType confType, String subject,
            String confId) {
        this.isHdConf = isHdConf;
        this.number = number;
        this.groupUri = groupUri;
        this.confMediaType = confType.getIndex();
        this.subject = subject;
        this.confId = confId;
    }

    public int getIsHdConf() {
        return isHdConf;
    }

    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public int getConfMediaType() {
        return confMediaType;
    }

    /**
     * The setter takes the enum while the getter returns its int index, so reading back never
     * yields the enum itself. A null argument throws NullPointerException.
     */
    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        this.confMediaType = confMediaType.getIndex();
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    @Override
    public String toString() {
        // isHdConf and confMediaType are printed as plain numbers, while the four strings pass
        // through TsdkLogHelper.sensitiveInfoFilter first.
        return "TsdkConfIncomingInfo{" + "isHdConf=" + isHdConf + ", number='"
                + TsdkLogHelper.sensitiveInfoFilter(number).get() + '\'' + ", groupUri='"
                + TsdkLogHelper.sensitiveInfoFilter(groupUri).get() + '\'' + ", confMediaType="
                + confMediaType + ", subject='" + TsdkLogHelper.sensitiveInfoFilter(subject).get() + '\''
                + ", confId='" + TsdkLogHelper.sensitiveInfoFilter(confId).get() + '\'' + '}';
    }
}
