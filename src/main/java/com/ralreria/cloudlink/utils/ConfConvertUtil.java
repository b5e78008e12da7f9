package com.ralreria.cloudlink.utils;

import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkAttendeeBaseInfo;
import com.huawei.ecterminalsdk.base.TsdkAttendeeStatusInfo;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.ralreria.cloudlink.bean.Member;

/**
 * Converts SDK conference data into the module's own types.
 */
public class ConfConvertUtil {
    private ConfConvertUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The media type the SDK reports as an int (e.g. in the join result).
     */
    public static TsdkConfMediaType convertConfMediaType(int confMediaType) {
        return TsdkConfMediaType.enumOf(confMediaType);
    }

    /**
     * Builds a Member from an attendee's base info (identity, role) and status info (flags are 1
     * for true).
     */
    public static Member convertAttendeeInfo(TsdkAttendee attendee) {
        Member member = new Member();
        TsdkAttendeeBaseInfo baseInfo = attendee.getBaseInfo();
        if (baseInfo != null) {
            member.setUserId(baseInfo.getUserId());
            member.setNumber(baseInfo.getNumber());
            member.setDisplayName(baseInfo.getDisplayName());
            member.setRole(baseInfo.getRole());
        }
        TsdkAttendeeStatusInfo statusInfo = attendee.getStatusInfo();
        if (statusInfo != null) {
            member.setStatus(statusInfo.getState());
            member.setSelf(1 == statusInfo.getIsSelf());
            member.setAudio(1 == statusInfo.getIsAudio());
            member.setMute(1 == statusInfo.getIsMute());
            member.setBroadcastSelf(1 == statusInfo.getIsBroadcast());
            member.setReqTalk(1 == statusInfo.getIsReqTalk());
            member.setHandUp(1 == statusInfo.getIsHandup());
        }
        return member;
    }
}
