/*
 * Mutable holder that the call info panel reads. Plain strings fill the text rows, and meeting and
 * cloudConfer hold the meeting server's objects. Nothing derives one field from another, so
 * whoever fills the panel must call each setter it needs. A field that is never set stays null.
 */
package com.ralreria.cloudlink.view.popup;

import com.ralreria.cloudlink.mmgr.bean.MMgrCloudConfer;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeeting;

/**
 * What the call info panel shows: subject, time, number, passwords and, when the meeting server
 * knows the meeting, its details and cloud conference.
 */
public class PopCallInfo {
    private String meetingNumber;
    private String subject;
    private String terminal;
    private String guestPwd;
    private String chairmanPwd;
    /**
     * Kept as ready-to-show text: no parsing or time zone handling happens here.
     */
    private String time;
    private String scheduleUserName;
    /**
     * Null unless setMeeting was called, so readers must check it before using the meeting's
     * details; the same holds for cloudConfer.
     */
    private MMgrMeeting meeting;
    private MMgrCloudConfer cloudConfer;

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Display name of the user who scheduled the meeting.
     */
    public String getScheduleUserName() {
        return scheduleUserName;
    }

    public MMgrMeeting getMeeting() {
        return meeting;
    }

    public void setMeeting(MMgrMeeting meeting) {
        this.meeting = meeting;
    }

    public MMgrCloudConfer getCloudConfer() {
        return cloudConfer;
    }

    public void setCloudConfer(MMgrCloudConfer cloudConfer) {
        this.cloudConfer = cloudConfer;
    }
}
