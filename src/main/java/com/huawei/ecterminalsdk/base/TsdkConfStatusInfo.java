/*
 * Holds a snapshot of a conference's state: update type, counts, flags such as lock, recording,
 * live broadcast, mute-all and subtitles, identities, remaining time, media type and the attendee
 * list. Three values arrive as enums (TsdkConfState, TsdkConfAttendeeUpdateType,
 * TsdkConfMediaType) and are stored only as their int indexes, so their getters return ints. The
 * other setters store values unchecked. toString writes log text in which identity strings go
 * through TsdkLogHelper.sensitiveInfoFilter and the attendee list goes through
 * TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * Flag fields documented as 0/1 are plain ints that accept any value. size, attendeeNum and
 * attendeeList are each set separately, so nothing here keeps attendeeNum equal to
 * attendeeList.size().
 */
public class TsdkConfStatusInfo {
    /**
     * 会议状态信息更新类型
     */
    private int updateType;

    /**
     * 会议状态信息有效个数
     */
    private int size;

    /**
     * 会议状态
     */
    private int confState;

    /**
     * 会议锁定标识，0：否，1：锁定
     */
    private int isLock;

    /**
     * 预约会议者的账号
     */
    private String scheduserAccount;

    /**
     * 是否为高清会议，0：否，1：是
     */
    private int isHdConf;

    /**
     * 是否处于录制状态，0：否，1：是
     */
    private int isRecord;

    /**
     * 是否支持录播，0:否，1：是
     */
    private int isSupportRecordBroadcast;

    /**
     * 与会者人数
     */
    private int attendeeNum;

    /**
     * 是否全场静音标识,0:否，1：是
     */
    private int isAllMute;

    /**
     * 是否处于直播状态
     * 0:否，1：是
     */
    private int isLiveBroadcast;

    /**
     * 会议国际化URI
     */
    private String groupUri;

    /**
     * 与会者列表
     */
    private List<TsdkAttendee> attendeeList;

    /**
     * 会议剩余时间
     */
    private long remainTime;

    /**
     * 会议类型（取值参见TsdkConfMediaType）
     */
    private int confMediaType;

    /**
     * 是否支持直播
     * 0:不支持，1：支持
     */
    private int isSupportLiveBroadcast;

    /**
     * 会议主题
     */
    private String subject;

    /**
     * 预约会议者名字
     */
    private String scheduserName;

    /**
     * 会议Id
     */
    private String confId;

    /**
     * 会议是否签到标识
     */
    private int isChecked;

    /**
     * 是否主席在场信息，0：无主席，1：有主席
     */
    private int hasChairman;

    /**
     * SVC方式是否强制选看
     * 0：不强制， 1：强制
     */
    private int svcForceWatchInd;

    /**
     * 会场字幕是否开启
     * 0：未开启，1:开启
     */
    private int isSubtitleEnable;

    /**
     * Per its field comment this is the count of valid status entries, and it is stored apart from
     * attendeeNum.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getConfState() {
        return confState;
    }

    /**
     * A null state throws NullPointerException because getIndex() is called without a check,
     * unlike in setUpdateType.
     */
    public void setConfState(TsdkConfState confState) {
        this.confState = confState.getIndex();
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getScheduserAccount() {
        return scheduserAccount;
    }

    public void setScheduserAccount(String scheduserAccount) {
        this.scheduserAccount = scheduserAccount;
    }

    public int getIsHdConf() {
        return isHdConf;
    }

    public void setIsHdConf(int isHdConf) {
        this.isHdConf = isHdConf;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public int getIsSupportRecordBroadcast() {
        return isSupportRecordBroadcast;
    }

    public void setIsSupportRecordBroadcast(int isSupportRecordBroadcast) {
        this.isSupportRecordBroadcast = isSupportRecordBroadcast;
    }

    public int getAttendeeNum() {
        return attendeeNum;
    }

    /**
     * Not derived from attendeeList, so callers set both.
     */
    public void setAttendeeNum(int attendeeNum) {
        this.attendeeNum = attendeeNum;
    }

    public int getIsAllMute() {
        return isAllMute;
    }

    public void setIsAllMute(int isAllMute) {
        this.isAllMute = isAllMute;
    }

    public int getIsLiveBroadcast() {
        return isLiveBroadcast;
    }

    public void setIsLiveBroadcast(int isLiveBroadcast) {
        this.isLiveBroadcast = isLiveBroadcast;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    /**
     * Stored and returned by reference, so edits made through either side change the list this
     * object prints.
     */
    public List<TsdkAttendee> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<TsdkAttendee> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Remaining time is a long while the other numeric fields are ints, and no unit conversion is
     * done here.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * Returns the stored index, and no setter takes a raw int for this field.
     */
    public int getUpdateType() {
        return updateType;
    }

    /**
     * A null argument returns early and keeps the previous value, which is 0 if never set, so a
     * missing update type neither clears an existing one nor throws.
     */
    public void setUpdateType(TsdkConfAttendeeUpdateType updateType) {
        if (updateType == null) {
            return;
        }
        this.updateType = updateType.getIndex();
    }

    public int getConfMediaType() {
        return confMediaType;
    }

    /**
     * Follows the same pattern as setConfState: it stores getIndex(), and null is not guarded.
     */
    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        this.confMediaType = confMediaType.getIndex();
    }

    public int getIsSupportLiveBroadcast() {
        return isSupportLiveBroadcast;
    }

    public void setIsSupportLiveBroadcast(int isSupportLiveBroadcast) {
        this.isSupportLiveBroadcast = isSupportLiveBroadcast;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getHasChairman() {
        return hasChairman;
    }

    public void setHasChairman(int hasChairman) {
        this.hasChairman = hasChairman;
    }

    public int getSvcForceWatchInd() {
        return svcForceWatchInd;
    }

    /**
     * The field comment gives 0 for no forced watch and 1 for forced, but any int is accepted.
     */
    public void setSvcForceWatchInd(int svcForceWatchInd) {
        this.svcForceWatchInd = svcForceWatchInd;
    }

    public int getIsSubtitleEnable() {
        return isSubtitleEnable;
    }

    /**
     * Subtitle state is a plain int here, while TsdkConfBaseInfo keeps a separate
     * TsdkSubtitleServiceInfo object, and nothing links the two.
     */
    public void setIsSubtitleEnable(int isSubtitleEnable) {
        this.isSubtitleEnable = isSubtitleEnable;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, starting with size and with
        // updateType in the middle. confState, updateType and confMediaType appear as numeric
        // indexes. Only scheduserAccount, groupUri, subject, scheduserName and confId are
        // filtered.
        return "TsdkConfStatusInfo{" + "size=" + size + ", confState=" + confState + ", isLock=" + isLock
                + ", scheduserAccount='" + TsdkLogHelper.sensitiveInfoFilter(scheduserAccount).get() + '\''
                + ", isHdConf=" + isHdConf + ", isRecord=" + isRecord + ", isSupportRecordBroadcast="
                + isSupportRecordBroadcast + ", attendeeNum=" + attendeeNum + ", isAllMute=" + isAllMute
                + ", isLiveBroadcast=" + isLiveBroadcast + ", groupUri='"
                + TsdkLogHelper.sensitiveInfoFilter(groupUri).get() + '\'' + ", attendeeList="
                + TsdkLogHelper.listMakeUp(attendeeList) + ", remainTime=" + remainTime + ", updateType=" + updateType
                + ", confMediaType=" + confMediaType + ", isSupportLiveBroadcast=" + isSupportLiveBroadcast
                + ", subject='" + TsdkLogHelper.sensitiveInfoFilter(subject).get() + '\'' + ", scheduserName='"
                + TsdkLogHelper.sensitiveInfoFilter(scheduserName).get() + '\'' + ", confId='"
                + TsdkLogHelper.sensitiveInfoFilter(confId).get() + '\'' + ", isChecked=" + isChecked
                + ", hasChairman=" + hasChairman + ", svcForceWatchInd=" + svcForceWatchInd + ", isSubtitleEnable="
                + isSubtitleEnable + '}';
    }
}
