/*
 * Gathers call and meeting view state in one mutable object: members and a watched member, a
 * meeting id and meeting object, subtitle, mute and call-end flags, duration, network level and a
 * window mode. It is a plain holder with paired getters and setters and no validation, so any
 * value, including null, passes through unchanged. Java serialization writes the whole object at
 * once, and it succeeds only when every non-null object field is itself serializable.
 */
package com.ralreria.cloudlink.bean;

import com.ralreria.cloudlink.mmgr.bean.MMgrMeeting;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ForegroundParam implements Serializable {

    // 窗口视频模式
    @Retention(RetentionPolicy.SOURCE)
    @interface ServiceType {}

    /**
     * The serviceType field starts at 0, which matches none of these until setServiceType is
     * called.
     */
    public static final int NONE     = 1;
    public static final int MINIMIZE = 2;
    public static final int AUX      = 3;

    private int                ssrcTableStart;
    private List<Member>       memberList;

    private boolean            muteVideo;
    private String             MMgrMeetingId;
    private MMgrMeeting        MMgrMMgrMeeting;
    private boolean            subtitleEnable;
    private boolean            meetingSubtitleEnable;
    private long               duration;
    private boolean            isCallEnd;
    private int                netLevel;
    private boolean            isVoiceToVideo;
    @ForegroundParam.ServiceType
    private int                serviceType;
    private boolean            hasAux;
    private Member             watchMember;


    public int getSsrcTableStart() {
        return ssrcTableStart;
    }

    public void setSsrcTableStart(int ssrcTableStart) {
        this.ssrcTableStart = ssrcTableStart;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show through
     * getMemberList.
     */
    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public String getMMgrMeetingId() {
        return MMgrMeetingId;
    }

    public void setMMgrMeetingId(String MMgrMeetingId) {
        this.MMgrMeetingId = MMgrMeetingId;
    }

    public MMgrMeeting getMMgrMMgrMeeting() {
        return MMgrMMgrMeeting;
    }

    public void setMMgrMMgrMeeting(MMgrMeeting MMgrMMgrMeeting) {
        this.MMgrMMgrMeeting = MMgrMMgrMeeting;
    }

    public boolean isSubtitleEnable() {
        return subtitleEnable;
    }

    public void setSubtitleEnable(boolean subtitleEnable) {
        this.subtitleEnable = subtitleEnable;
    }

    public boolean isMeetingSubtitleEnable() {
        return meetingSubtitleEnable;
    }

    public void setMeetingSubtitleEnable(boolean meetingSubtitleEnable) {
        this.meetingSubtitleEnable = meetingSubtitleEnable;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getNetLevel() {
        return netLevel;
    }

    public void setNetLevel(int netLevel) {
        this.netLevel = netLevel;
    }

    public boolean isVoiceToVideo() {
        return isVoiceToVideo;
    }

    public void setVoiceToVideo(boolean voiceToVideo) {
        isVoiceToVideo = voiceToVideo;
    }

    public boolean isCallEnd() {
        return isCallEnd;
    }

    public void setCallEnd(boolean callEnd) {
        isCallEnd = callEnd;
    }

    @ForegroundParam.ServiceType
    public int getServiceType() {
        return serviceType;
    }

    /**
     * Any int is stored; the annotation adds no range check.
     */
    public void setServiceType(@ForegroundParam.ServiceType int serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isHasAux() {
        return hasAux;
    }

    public void setHasAux(boolean hasAux) {
        this.hasAux = hasAux;
    }

    public Member getWatchMember() {
        return watchMember;
    }

    /**
     * Nothing ties this to memberList, so the watched member need not be in that list.
     */
    public void setWatchMember(Member watchMember) {
        this.watchMember = watchMember;
    }
}
