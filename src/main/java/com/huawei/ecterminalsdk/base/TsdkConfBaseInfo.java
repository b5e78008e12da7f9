/*
 * Holds one conference's record: identifiers, subject, access number, passwords, timing, scheduler
 * identity, numeric setting flags, attendee and participant lists and subtitle details. Every
 * field is private, with a getter and setter pair that stores or returns the value as given, with
 * no validation, defaults or copying. Instances are filled field by field and read back the same
 * way, and they appear as the elements of TsdkConfListInfo's conference list. The only logic is in
 * toString, which builds log text by passing text identities through
 * TsdkLogHelper.sensitiveInfoFilter and lists through TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * The numeric settings are plain ints. The field notes give 0/1 meanings for some of them, such as
 * active, signedConf, enableRecord, enableLiveBroadcast and autoRecord, but no setter checks the
 * range, so any int is stored and printed as is.
 */
public class TsdkConfBaseInfo {
    /**
     * 会议Id
     */
    private String confId;

    /**
     * Kept beside confId as a second identifier; the two are set and read independently, and
     * toString prints neither.
     */
    private String confIdV3;

    /**
     * 会议主题
     */
    private String subject;

    /**
     * 会议接入号
     */
    private String accessNumber;

    /**
     * 主席密码
     */
    private String chairmanPwd;

    /**
     * 会议持续时间
     */
    private int duration;

    /**
     * 与会者密码
     */
    private String guestPwd;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 预定用户登录账号
     */
    private String scheduleUserAccount;

    /**
     * 创建会议用户的账号
     */
    private String scheduserAccount;

    /**
     * 预定用户姓名
     */
    private String scheduleUserName;

    /**
     * 创建会议用户的名称
     */
    private String scheduserName;

    /**
     * 会议状态。（0：非激活状态。1：激活状态） 。
     */
    private int active;

    /**
     * 会议类型
     */
    private int conferenceType;

    /**
     * 会场是否签到标识 1：会场已签到 0：会场未签到
     */
    private int signedConf;

    /**
     * 自动提前签到时间
     */
    private int signInAheadTime;

    /**
     * 会议时间类型
     */
    private int conferenceTimeType;

    /**
     * 自动延长会议
     */
    private int autoExtend;

    /**
     * 会议到期自动结束
     */
    private int autoEnd;

    /**
     * 新与会者自动静音
     */
    private int autoMute;

    /**
     * 根据声音激励
     */
    private int voiceActive;

    /**
     * 是否录制 0：不录制， 1：录制
     */
    private int enableRecord;

    /**
     * 是否直播 0：不直播， 1：直播
     */
    private int enableLiveBroadcast;

    /**
     * 自动录制 0：否， 1：是
     */
    private int autoRecord;

    /**
     * 录制方式
     */
    private int audioRecord;

    /**
     * A plain int with no range check, carried through its own getter and setter and printed raw
     * in toString right after audioRecord.
     */
    private int amcRecord;

    /**
     * 会议主席链接
     */
    private String chairmanLink;

    /**
     * 会议与会者链接
     */
    private String guestLink;

    /**
     * 与会者个数
     */
    private int attendeesNum;

    /**
     * 与会者列表
     */
    private List<TsdkConfGeneralInfo> attendees;

    /**
     * Each of the three lists is followed by its own count field (attendeesNum, attendeeNumber,
     * participantsNumber). No code here keeps a count equal to its list's size, so attendeeNumber
     * can stay 0 while attendeeList holds three entries.
     */
    private List<TsdkBookAttendeeBaseInfo> attendeeList;

    /**
     * 与会者个数
     */
    private int attendeeNumber;

    /**
     * Like the two attendee lists, this list is stored by reference and rendered in toString
     * through TsdkLogHelper.listMakeUp rather than its own toString.
     */
    private List<TsdkBookParticipantBaseInfo> participantList;

    /**
     * 与会者个数
     */
    private int participantsNumber;

    /**
     * 字幕信息
     */
    private TsdkSubtitleServiceInfo subtitleServiceInfo;

    /**
     * Returns the identifier exactly as set; it is left out of toString.
     */
    public String getConfId() {
        return confId;
    }

    /**
     * Accepts any value, including null or empty, without checks.
     */
    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfIdV3() {
        return confIdV3;
    }

    public void setConfIdV3(String confIdV3) {
        this.confIdV3 = confIdV3;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    /**
     * Passwords are returned unmodified; neither chairmanPwd nor guestPwd appears in toString.
     */
    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Stored as given, so zero or negative values are not rejected, and toString prints the number
     * raw.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    /**
     * Times are kept as strings with no parsing, so no format is enforced. toString prints
     * startTime and endTime raw, unlike the filtered text fields.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScheduleUserAccount() {
        return scheduleUserAccount;
    }

    public void setScheduleUserAccount(String scheduleUserAccount) {
        this.scheduleUserAccount = scheduleUserAccount;
    }

    /**
     * This field is separate from scheduleUserAccount and the two are never synced here, so
     * setting one leaves the other unchanged.
     */
    public String getScheduserAccount() {
        return scheduserAccount;
    }

    public void setScheduserAccount(String scheduserAccount) {
        this.scheduserAccount = scheduserAccount;
    }

    public String getScheduleUserName() {
        return scheduleUserName;
    }

    public void setScheduleUserName(String scheduleUserName) {
        this.scheduleUserName = scheduleUserName;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public int getActive() {
        return active;
    }

    /**
     * The field note gives 0 for inactive and 1 for active, but any int is accepted.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public int getConferenceType() {
        return conferenceType;
    }

    public void setConferenceType(int conferenceType) {
        this.conferenceType = conferenceType;
    }

    public int getSignedConf() {
        return signedConf;
    }

    public void setSignedConf(int signedConf) {
        this.signedConf = signedConf;
    }

    public int getSignInAheadTime() {
        return signInAheadTime;
    }

    public void setSignInAheadTime(int signInAheadTime) {
        this.signInAheadTime = signInAheadTime;
    }

    public int getConferenceTimeType() {
        return conferenceTimeType;
    }

    public void setConferenceTimeType(int conferenceTimeType) {
        this.conferenceTimeType = conferenceTimeType;
    }

    public int getAutoExtend() {
        return autoExtend;
    }

    public void setAutoExtend(int autoExtend) {
        this.autoExtend = autoExtend;
    }

    public int getAutoEnd() {
        return autoEnd;
    }

    public void setAutoEnd(int autoEnd) {
        this.autoEnd = autoEnd;
    }

    public int getAutoMute() {
        return autoMute;
    }

    public void setAutoMute(int autoMute) {
        this.autoMute = autoMute;
    }

    public int getVoiceActive() {
        return voiceActive;
    }

    public void setVoiceActive(int voiceActive) {
        this.voiceActive = voiceActive;
    }

    public int getEnableRecord() {
        return enableRecord;
    }

    public void setEnableRecord(int enableRecord) {
        this.enableRecord = enableRecord;
    }

    public int getEnableLiveBroadcast() {
        return enableLiveBroadcast;
    }

    public void setEnableLiveBroadcast(int enableLiveBroadcast) {
        this.enableLiveBroadcast = enableLiveBroadcast;
    }

    public int getAutoRecord() {
        return autoRecord;
    }

    /**
     * enableRecord and autoRecord are separate ints, and setting one does not change the other.
     */
    public void setAutoRecord(int autoRecord) {
        this.autoRecord = autoRecord;
    }

    public int getAudioRecord() {
        return audioRecord;
    }

    public void setAudioRecord(int audioRecord) {
        this.audioRecord = audioRecord;
    }

    public int getAmcRecord() {
        return amcRecord;
    }

    public void setAmcRecord(int amcRecord) {
        this.amcRecord = amcRecord;
    }

    /**
     * Links are returned raw here but pass through the filter in toString.
     */
    public String getChairmanLink() {
        return chairmanLink;
    }

    public void setChairmanLink(String chairmanLink) {
        this.chairmanLink = chairmanLink;
    }

    public String getGuestLink() {
        return guestLink;
    }

    public void setGuestLink(String guestLink) {
        this.guestLink = guestLink;
    }

    public int getAttendeesNum() {
        return attendeesNum;
    }

    /**
     * The count is not derived from attendees.size(), so callers keep the two in step themselves.
     */
    public void setAttendeesNum(int attendeesNum) {
        this.attendeesNum = attendeesNum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object's list.
     */
    public List<TsdkConfGeneralInfo> getAttendees() {
        return attendees;
    }

    /**
     * Keeps the caller's reference as is; null is allowed and is passed on to listMakeUp by
     * toString.
     */
    public void setAttendees(List<TsdkConfGeneralInfo> attendees) {
        this.attendees = attendees;
    }

    public List<TsdkBookAttendeeBaseInfo> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<TsdkBookAttendeeBaseInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public int getAttendeeNumber() {
        return attendeeNumber;
    }

    public void setAttendeeNumber(int attendeeNumber) {
        this.attendeeNumber = attendeeNumber;
    }

    public List<TsdkBookParticipantBaseInfo> getParticipantList() {
        return participantList;
    }

    public void setParticipantList(List<TsdkBookParticipantBaseInfo> participantList) {
        this.participantList = participantList;
    }

    public int getParticipantsNumber() {
        return participantsNumber;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    /**
     * May be null; toString guards that case explicitly.
     */
    public TsdkSubtitleServiceInfo getSubtitleServiceInfo() {
        return subtitleServiceInfo;
    }

    public void setSubtitleServiceInfo(TsdkSubtitleServiceInfo subtitleServiceInfo) {
        this.subtitleServiceInfo = subtitleServiceInfo;
    }

    @Override
    public String toString() {
        // Text identity fields go through TsdkLogHelper.sensitiveInfoFilter(...).get(), while
        // numbers and times are appended directly. confId, confIdV3, chairmanPwd and guestPwd are
        // not included at all. A missing subtitle object is written as the literal null, because
        // calling toString on a null reference would throw.
        return "TsdkConfBaseInfo{" + "subject='" + TsdkLogHelper.sensitiveInfoFilter(subject).get() + '\''
                + ", accessNumber='" + TsdkLogHelper.sensitiveInfoFilter(accessNumber).get() + '\''
                + ", duration=" + duration + ", startTime='" + startTime + '\'' + ", endTime='" + endTime + '\''
                + ", scheduleUserAccount='" + TsdkLogHelper.sensitiveInfoFilter(scheduleUserAccount).get() + '\''
                + ", scheduserAccount='" + TsdkLogHelper.sensitiveInfoFilter(scheduserAccount).get() + '\''
                + ", scheduleUserName='" + TsdkLogHelper.sensitiveInfoFilter(scheduleUserName).get() + '\''
                + ", scheduserName='" + TsdkLogHelper.sensitiveInfoFilter(scheduserName).get() + '\''
                + ", active=" + active + ", conferenceType=" + conferenceType + ", signedConf=" + signedConf
                + ", signInAheadTime=" + signInAheadTime + ", conferenceTimeType=" + conferenceTimeType
                + ", autoExtend=" + autoExtend + ", autoEnd=" + autoEnd + ", autoMute=" + autoMute + ", voiceActive="
                + voiceActive + ", enableRecord=" + enableRecord + ", enableLiveBroadcast=" + enableLiveBroadcast
                + ", autoRecord=" + autoRecord + ", audioRecord=" + audioRecord + ", amcRecord=" + amcRecord
                + ", chairmanLink='" + TsdkLogHelper.sensitiveInfoFilter(chairmanLink).get() + '\''
                + ", guestLink='" + TsdkLogHelper.sensitiveInfoFilter(guestLink).get() + '\''
                + ", attendeesNum=" + attendeesNum + ", attendees=" + TsdkLogHelper.listMakeUp(attendees)
                + ", attendeeList=" + TsdkLogHelper.listMakeUp(attendeeList) + ", attendeeNumber=" + attendeeNumber
                + ", participantList=" + TsdkLogHelper.listMakeUp(participantList) + ", participantsNumber="
                + participantsNumber + ", subtitleServiceInfo="
                + ((subtitleServiceInfo == null) ? "null" : subtitleServiceInfo.toString()) + '}';
    }
}
