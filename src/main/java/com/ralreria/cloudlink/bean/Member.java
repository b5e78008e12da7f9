/*
 * Mutable attendee record filled field by field through its setters. Its identity rests on number
 * alone: equals and hashCode ignore every other field, so a refreshed Member with the same number
 * matches the old one in lists, sets and map keys. Serializable lets it be passed in an Intent or
 * Bundle.
 */
package com.ralreria.cloudlink.bean;

import com.huawei.ecterminalsdk.base.TsdkConfRole;

import java.io.Serializable;
import java.util.Objects;

/**
 * One conference attendee as the screens see it, converted from the SDK attendee by
 * ConfConvertUtil. Members are told apart by their number.
 */
public class Member implements Serializable {
    private int          userId;
    private String       number;
    private String       displayName;
    private boolean      isAudio;
    /**
     * 1: in the conference; 4: left it (set by MeetingMgr on a full update).
     */
    private int          status;
    private boolean      isSelf;
    /**
     * The SDK role enum, kept unconverted. It stays null when the attendee arrived without base
     * info, because the conversion then skips setRole.
     */
    private TsdkConfRole role;
    private boolean      isHost;
    private boolean      isPresent;
    /**
     * Not filled by the attendee conversion, so it stays 0 until something calls setDecodeSsrc.
     */
    private int          decodeSsrc;
    private boolean      isMute;
    private boolean      isBroadcastSelf;
    private boolean      isReqTalk;
    private boolean      isHandUp;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNumber() {
        return number;
    }

    /**
     * number is the key for equals and hashCode. Changing it while the Member is held in a HashSet
     * or used as a HashMap key leaves it stored under its old hash.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * True for an attendee that joined with audio only.
     */
    public boolean getIsAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public TsdkConfRole getRole() {
        return role;
    }

    public void setRole(TsdkConfRole role) {
        this.role = role;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setPresent(boolean present) {
        isPresent = present;
    }

    public int getDecodeSsrc() {
        return decodeSsrc;
    }

    public void setDecodeSsrc(int decodeSsrc) {
        this.decodeSsrc = decodeSsrc;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isBroadcastSelf() {
        return isBroadcastSelf;
    }

    public void setBroadcastSelf(boolean broadcastSelf) {
        isBroadcastSelf = broadcastSelf;
    }

    public boolean isReqTalk() {
        return isReqTalk;
    }

    public void setReqTalk(boolean reqTalk) {
        isReqTalk = reqTalk;
    }

    public boolean isHandUp() {
        return isHandUp;
    }

    public void setHandUp(boolean handUp) {
        isHandUp = handUp;
    }

    /**
     * Only number is compared, so a changed displayName, status or mute flag never makes two
     * Members differ. Two Members that both have a null number count as equal, since
     * Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Member)) {
            return false;
        }
        return Objects.equals(number, ((Member) o).number);
    }

    /**
     * Agrees with equals by hashing number alone; Objects.hashCode gives 0 when number is null.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(number);
    }
}
