/*
 * Per-call snapshot assembled through the nested Builder. build passes the Builder to the private
 * constructor, which copies the eleven builder fields once. After that, only confID, the video
 * flag and the SSRC range can be replaced, along with four fields that the Builder never sets.
 * Implementing Serializable lets the object travel in an Intent extra; the Builder is not stored
 * in the instance, so it does not need to be serializable.
 */
package com.ralreria.cloudlink.bean;

import java.io.Serializable;

/**
 * Snapshot of one call, built from the SDK call by CallMgr.getCallInfo and handed to the call
 * screens in an Intent. Conference fields (subject, handle, meeting number) are filled in later by
 * the meeting side.
 */
public class CallInfo implements Serializable {
    private int     callID;
    private String  confID;
    private String  peerNumber;
    private String  peerDisplayName;
    private boolean isVideoCall;
    private boolean isFocus;
    private boolean isCaller;
    private int     reasonCode;
    private boolean isSVC;
    private int     ssrcTableStart;
    private int     ssrcTableEnd;
    /**
     * Has no Builder counterpart, so a freshly built CallInfo always starts with false here until
     * setMaybeVideoCall is called.
     */
    private boolean maybeVideoCall;
    /**
     * subject, handle and meetingNumber are not set by the constructor either: they stay null or 0
     * until the conference side calls their setters after build.
     */
    private String  subject;
    private int     handle;
    private String  meetingNumber;

    /**
     * Private, so instances come only from Builder.build. Each field is copied by value or by
     * String reference, so changing the Builder afterwards does not alter an object it already
     * built.
     */
    private CallInfo(Builder builder) {
        callID = builder.callID;
        confID = builder.confID;
        peerNumber = builder.peerNumber;
        peerDisplayName = builder.peerDisplayName;
        isVideoCall = builder.isVideoCall;
        isFocus = builder.isFocus;
        isCaller = builder.isCaller;
        reasonCode = builder.reasonCode;
        isSVC = builder.isSVC;
        ssrcTableStart = builder.ssrcTableStart;
        ssrcTableEnd = builder.ssrcTableEnd;
    }

    public int getCallID() {
        return callID;
    }

    /**
     * One of the few Builder-set fields with a setter here, so a conference id can be attached to
     * a snapshot that was built without one.
     */
    public void setConfId(String confID) {
        this.confID = confID;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public String getPeerDisplayName() {
        return peerDisplayName;
    }

    public boolean isVideoCall() {
        return isVideoCall;
    }

    /**
     * Overrides the flag given to the Builder, letting the same object follow a switch between an
     * audio and a video call.
     */
    public void setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }

    /**
     * A focus call is the media leg of a conference.
     */
    public boolean isMeeting() {
        return isFocus;
    }

    public boolean isCaller() {
        return isCaller;
    }

    public boolean isSVC() {
        return isSVC;
    }

    /**
     * Start of the SSRC table range; it defaults to 0 when the Builder's setter was never called.
     */
    public int getSsrcTableStart() {
        return ssrcTableStart;
    }

    public void setSsrcTableStart(int ssrcTableStart) {
        this.ssrcTableStart = ssrcTableStart;
    }

    /**
     * End of the SSRC table range; like the start, it can be replaced after build.
     */
    public int getSsrcTableEnd() {
        return ssrcTableEnd;
    }

    public void setSsrcTableEnd(int ssrcTableEnd) {
        this.ssrcTableEnd = ssrcTableEnd;
    }

    public void setMaybeVideoCall(boolean maybeVideoCall) {
        this.maybeVideoCall = maybeVideoCall;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    /**
     * Each setter returns this, so calls can be chained before build. Fields left unset keep Java
     * defaults (0, false, null). build may be called several times, and each call gives a new,
     * independent CallInfo.
     */
    public static class Builder {
        private int     callID;
        private String  confID;
        private String  peerNumber;
        private String  peerDisplayName;
        private boolean isVideoCall;
        private boolean isFocus;
        private boolean isCaller;
        private int     reasonCode;
        private boolean isSVC;
        private int     ssrcTableStart;
        private int     ssrcTableEnd;

        public Builder setCallID(int callID) {
            this.callID = callID;
            return this;
        }

        public Builder setConfID(String confID) {
            this.confID = confID;
            return this;
        }

        public Builder setPeerNumber(String peerNumber) {
            this.peerNumber = peerNumber;
            return this;
        }

        public Builder setPeerDisplayName(String peerDisplayName) {
            this.peerDisplayName = peerDisplayName;
            return this;
        }

        public Builder setVideoCall(boolean videoCall) {
            isVideoCall = videoCall;
            return this;
        }

        public Builder setFocus(boolean focus) {
            isFocus = focus;
            return this;
        }

        public Builder setCaller(boolean caller) {
            isCaller = caller;
            return this;
        }

        public Builder setReasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public Builder setSVC(boolean SVC) {
            isSVC = SVC;
            return this;
        }

        public Builder setSsrcTableStart(int ssrcTableStart) {
            this.ssrcTableStart = ssrcTableStart;
            return this;
        }

        public Builder setSsrcTableEnd(int ssrcTableEnd) {
            this.ssrcTableEnd = ssrcTableEnd;
            return this;
        }

        public CallInfo build() {
            return new CallInfo(this);
        }
    }
}
