/*
 * Holds the parameters for booking a conference as a mutable bean that callers fill through
 * setters before handing it on. Setters for enum-typed settings (conference type, media type,
 * language, prompts, reminder, encryption mode, record mode) store only the enum's getIndex()
 * value. The matching getters return that int, so a value set as an enum is read back as a plain
 * number. The attendee and participant counts and their lists are independent fields that nothing
 * here keeps in step. toString builds a log line that masks some fields and leaves others out.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

/**
 * 
 * 预约会议详细信息
 *
 */
public class TsdkBookConfInfo {
    

    /**
     * 会议主题
     */
    private String subject;
    
    /**
     * 主持人密码
     */    
    private String chairmanPwd;
    
    /**
     * 会议密码
     */
    private String confPassword;
    
    /**
     * 会议类型，TsdkConfType
     */
    private int confType;
    
    /**
     * Written only through setConfMediaType, which keeps the enum index; it stays 0 until that
     * setter is called.
     */
    private int confMediaType;     // TsdkConfMediaType
    
    /**
     * Unlike confMediaType, this is set from a raw int with no enum conversion, so any int value
     * is accepted as is.
     */
    private int confMediaTypeV3;
    
    /**
     * 会议开始时间
     */
    private String startTime;
    
    /**
     * 时区ID
     */
    private int timeZoneId;
    
    /**
     * 时区偏移值
     */
    private int timeOffset;
    
    /**
     * 会议时长
     */
    private int duration;
    
    /**
     * 会议语言，TsdkConfLanguage，默认为TSDK_E_CONF_LANGUAGE_DEFAULT
     */
    private int language = TsdkConfLanguage.TSDK_E_CONF_LANGUAGE_DEFAULT.getIndex();
    
    /**
     * 声音激励开关
     */
    private int voiceActive;
    
    /**
     * 是否录制会议
     */
    private int isRecord;
    
    /**
     * 是否使用辅流直播
     */
    private int isLiveBroadcast;
    
    /**
     * 是否为高清会议
     */
    private int isHdConf;
    
    /**
     * 是否自动录制
     */
    private int isAutoRecord;
    
    /**
     * 是否自动延长会议
     */
    private int isAutoProlong;
    
    /**
     * 是否自动结束会议
     */
    private int isAutoEnd;
    
    /**
     * 是否自动静音
     */
    private int isAutoMute;
    
    /**
     * 欢迎提示音，TsdkConfWarningTone
     */
    private int welcomePrompt;
    
    /**
     * 入会提示音，TsdkConfWarningTone
     */
    private int enterPrompt;
    
    /**
     * 离会提示音，TsdkConfWarningTone
     */
    private int leavePrompt;
    
    /**
     * 会议提醒类型，TsdkConfReminderType
     */
    private int reminder;
    
    /**
     * 加密模式，TsdkConfMediaEncryptMode
     */
    private int confEncryptMode;
    
    /**
     * 录制模式，TsdkConfRecordMode
     */
    private int recordMode;
    
    /**
     * 目标VMR号码
     */
    private String vmrNumber;
    
    /**
     * 与会人数
     */
    private int attendeeNum;
    
    /**
     * 与会人列表
     */
    private List<TsdkBookConfAttendeeInfo> attendeeList;
    
    /**
     * 参会人数量
     */
    private int participantNum;
    
    /**
     * 参会人列表
     */
    private List<TsdkBookConfParticipantInfo> participantList;
    
    /**
     * 是否为多流会议
     */
    private int isMultiStreamConf;

    /**
     * Kept as the reference passed to the setter; toString appends it by string concatenation, so
     * a null value shows as "null".
     */
    private TsdkSubtitleService subtitleService;

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getChairmanPwd()
    {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd)
    {
        this.chairmanPwd = chairmanPwd;
    }

    public String getConfPassword()
    {
        return confPassword;
    }

    public void setConfPassword(String confPassword)
    {
        this.confPassword = confPassword;
    }

    /**
     * Returns the stored index, not a TsdkConfType, so callers compare it against a constant's
     * getIndex() rather than the constant itself.
     */
    public int getConfType()
    {
        return confType;
    }

    /**
     * Calls getIndex() on the argument, so passing null throws NullPointerException and leaves the
     * previous value in place; every enum-typed setter in this class behaves the same way.
     */
    public void setConfType(TsdkConfType confType)
    {
        this.confType = confType.getIndex();
    }

    public int getConfMediaType()
    {
        return confMediaType;
    }

    public void setConfMediaType(TsdkConfMediaType confMediaType)
    {
        this.confMediaType = confMediaType.getIndex();
    }

    public int getConfMediaTypeV3()
    {
        return confMediaTypeV3;
    }

    public void setConfMediaTypeV3(int confMediaTypeV3)
    {
        this.confMediaTypeV3 = confMediaTypeV3;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        // Stored as an unparsed string with no format check; timeZoneId and timeOffset are set
        // separately and are not checked against it or each other.
        this.startTime = startTime;
    }

    public int getTimeZoneId()
    {
        return timeZoneId;
    }

    public void setTimeZoneId(int timeZoneId)
    {
        this.timeZoneId = timeZoneId;
    }

    public int getTimeOffset()
    {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset)
    {
        this.timeOffset = timeOffset;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    /**
     * If setLanguage is never called, this returns the TSDK_E_CONF_LANGUAGE_DEFAULT index from the
     * field initializer rather than 0.
     */
    public int getLanguage()
    {
        return language;
    }

    /**
     * Overwrites the initializer default; passing TSDK_E_CONF_LANGUAGE_DEFAULT again is the only
     * way to get that value back.
     */
    public void setLanguage(TsdkConfLanguage language)
    {
        this.language = language.getIndex();
    }

    public int getVoiceActive()
    {
        return voiceActive;
    }

    /**
     * voiceActive and the is* flags after it are plain ints stored exactly as given; nothing here
     * limits them to 0 or 1.
     */
    public void setVoiceActive(int voiceActive)
    {
        this.voiceActive = voiceActive;
    }

    public int getIsRecord()
    {
        return isRecord;
    }

    public void setIsRecord(int isRecord)
    {
        this.isRecord = isRecord;
    }

    public int getIsLiveBroadcast()
    {
        return isLiveBroadcast;
    }

    public void setIsLiveBroadcast(int isLiveBroadcast)
    {
        this.isLiveBroadcast = isLiveBroadcast;
    }

    public int getIsHdConf()
    {
        return isHdConf;
    }

    public void setIsHdConf(int isHdConf)
    {
        this.isHdConf = isHdConf;
    }

    public int getIsAutoRecord()
    {
        return isAutoRecord;
    }

    public void setIsAutoRecord(int isAutoRecord)
    {
        this.isAutoRecord = isAutoRecord;
    }

    public int getIsAutoProlong()
    {
        return isAutoProlong;
    }

    public void setIsAutoProlong(int isAutoProlong)
    {
        this.isAutoProlong = isAutoProlong;
    }

    public int getIsAutoMute()
    {
        return isAutoMute;
    }

    public void setIsAutoMute(int isAutoMute)
    {
        this.isAutoMute = isAutoMute;
    }

    public int getIsAutoEnd()
    {
        return isAutoEnd;
    }

    public void setIsAutoEnd(int isAutoEnd)
    {
        this.isAutoEnd = isAutoEnd;
    }

    public int getWelcomePrompt()
    {
        return welcomePrompt;
    }

    /**
     * The welcome, enter and leave prompt setters all take TsdkConfWarningTone and keep only its
     * index, so each prompt can hold a different tone independently.
     */
    public void setWelcomePrompt(TsdkConfWarningTone welcomePrompt)
    {
        this.welcomePrompt = welcomePrompt.getIndex();
    }

    public int getEnterPrompt()
    {
        return enterPrompt;
    }

    public void setEnterPrompt(TsdkConfWarningTone enterPrompt)
    {
        this.enterPrompt = enterPrompt.getIndex();
    }

    public int getLeavePrompt()
    {
        return leavePrompt;
    }

    public void setLeavePrompt(TsdkConfWarningTone leavePrompt)
    {
        this.leavePrompt = leavePrompt.getIndex();
    }

    public int getReminder()
    {
        return reminder;
    }

    public void setReminder(TsdkConfReminderType reminder)
    {
        this.reminder = reminder.getIndex();
    }

    public int getConfEncryptMode()
    {
        return confEncryptMode;
    }

    public void setConfEncryptMode(TsdkConfMediaEncryptMode confEncryptMode)
    {
        this.confEncryptMode = confEncryptMode.getIndex();
    }

    public int getRecordMode()
    {
        return recordMode;
    }

    public void setRecordMode(TsdkConfRecordMode recordMode)
    {
        this.recordMode = recordMode.getIndex();
    }

    public String getVmrNumber()
    {
        return vmrNumber;
    }

    public void setVmrNumber(String vmrNumber)
    {
        this.vmrNumber = vmrNumber;
    }

    public int getAttendeeNum()
    {
        return attendeeNum;
    }

    /**
     * Not derived from attendeeList; neither setter touches the other field, so a caller changing
     * the list must update this count too.
     */
    public void setAttendeeNum(int attendeeNum)
    {
        this.attendeeNum = attendeeNum;
    }

    public List<TsdkBookConfAttendeeInfo> getAttendeeList()
    {
        return attendeeList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getAttendeeList and in toString.
     */
    public void setAttendeeList(List<TsdkBookConfAttendeeInfo> attendeeList)
    {
        this.attendeeList = attendeeList;
    }

    public int getParticipantNum()
    {
        return participantNum;
    }

    /**
     * Like attendeeNum, this count is separate from participantList and is never checked against
     * its size.
     */
    public void setParticipantNum(int participantNum)
    {
        this.participantNum = participantNum;
    }

    public List<TsdkBookConfParticipantInfo> getParticipantList()
    {
        return participantList;
    }

    /**
     * Stores the given reference as is; null is accepted and is what toString then passes to
     * listMakeUp.
     */
    public void setParticipantList(List<TsdkBookConfParticipantInfo> participantList)
    {
        this.participantList = participantList;
    }

    public int getIsMultiStreamConf()
    {
        return isMultiStreamConf;
    }

    public void setIsMultiStreamConf(int isMultiStreamConf)
    {
        this.isMultiStreamConf = isMultiStreamConf;
    }

    public TsdkSubtitleService getSubtitleService() {
        return subtitleService;
    }

    public void setSubtitleService(TsdkSubtitleService subtitleService) {
        this.subtitleService = subtitleService;
    }

    @Override
    public String toString()
    {
        // subject and vmrNumber go through sensitiveInfoFilter(...).get() and both lists through
        // listMakeUp before printing. startTime and the numeric settings print raw, and
        // chairmanPwd and confPassword are not included at all.
        return "TsdkBookConfInfo{"
                + "subject='"
                + TsdkLogHelper.sensitiveInfoFilter(subject).get()
                + '\''
                + ", confType="
                + confType
                + ", confMediaType="
                + confMediaType
                + ", confMediaTypeV3="
                + confMediaTypeV3
                + ", startTime='"
                + startTime
                + '\''
                + ", timeZoneId="
                + timeZoneId
                + ", timeOffset="
                + timeOffset
                + ", duration="
                + duration
                + ", language="
                + language
                + ", voiceActive="
                + voiceActive
                + ", isRecord="
                + isRecord
                + ", isLiveBroadcast="
                + isLiveBroadcast
                + ", isHdConf="
                + isHdConf
                + ", isAutoRecord="
                + isAutoRecord
                + ", isAutoProlong="
                + isAutoProlong
                + ", isAutoEnd="
                + isAutoEnd
                + ", isAutoMute="
                + isAutoMute
                + ", welcomePrompt="
                + welcomePrompt
                + ", enterPrompt="
                + enterPrompt
                + ", leavePrompt="
                + leavePrompt
                + ", reminder="
                + reminder
                + ", confEncryptMode="
                + confEncryptMode
                + ", recordMode="
                + recordMode
                + ", vmrNumber='"
                + TsdkLogHelper.sensitiveInfoFilter(vmrNumber).get()
                + '\''
                + ", attendeeNum="
                + attendeeNum
                + ", attendeeList="
                + TsdkLogHelper.listMakeUp(attendeeList)
                + ", participantNum="
                + participantNum
                + ", participantList="
                + TsdkLogHelper.listMakeUp(participantList)
                + ", isMultiStreamConf="
                + isMultiStreamConf
                + ", subtitleService="
                + subtitleService
                + '}';
    }

}
