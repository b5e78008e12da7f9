/*
 * Collects the conference server's URL templates as String.format patterns, where the first %s in
 * each is the server address, placed directly before the path.
 */
package com.ralreria.cloudlink.mmgr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MMgrUrls {
    String UCAP_GET_MEETING_ID_BY_CALL_NUMBER = "%spcms/interface/conference/conferNum/v4?conferNum=%s";
    String UCAP_REQUEST_CHAIRMAN = "%spcms/interface/conference/%s/control/applyHost/v4";
    String UCAP_GET_MEETING_DETAIL_BY_ID = "%spcms/interface/conference/%s/conferDetail/v4?status=1";

    String UCAP_UPDATE_VMR_INFO = "%spcms/interface/account/updPersonalRoomPwd/v5";

    /**
     * Identical to UCAP_PARTICIPANT_DELETE; adding and removing a terminal differ only by POST
     * versus DELETE.
     */
    String UCAP_ADD_TERMINAL = "%spcms/interface/conference/%s/control/terminal/%s/v4";

    String UCAP_EXTENDED_MEETING = "%spcms/interface/conference/%s/control/endTime/v4";

    String UCAP_END_MEETING = "%spcms/interface/conference/%s/control/v4";

    String UCAP_GET_PARTICIPANTS_LIST = "%spcms/interface/conference/%s/control/terminal/%s/v4?pageSize=10000&currentPage=1";

    String UCAP_MANAGE_PARTICIPANT_CONNECTION = "%spcms/interface/conference/%s/control/terminal/%s/connection/v4";

    String UCAP_PARTICIPANT_DELETE = "%spcms/interface/conference/%s/control/terminal/%s/v4";

    String UCAP_PARTICIPANT_MUTE = "%spcms/interface/conference/%s/control/terminal/%s/audio/v4";

    String UCAP_PARTICIPANT_BROADCAST = "%spcms/interface/conference/%s/control/terminal/%s/broadcast/v4";

    /**
     * Points at a web page under confApp instead of the pcms interface, taking a conference id and
     * a token after the address.
     */
    String UCAP_PAGE_PARTICIPANTS_ADD = "%sconfApp/index.html#/pages/invitationAttendee/invitationAttendee?conferId=%s&token=%s";
}
