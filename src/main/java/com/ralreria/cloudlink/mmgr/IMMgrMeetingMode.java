/*
 * Declares the asynchronous meeting-management operations, each reporting its outcome through an
 * InfoCallback rather than a return value, plus constants that implementations share for tagging
 * requests and classifying errors.
 */
package com.ralreria.cloudlink.mmgr;

import com.ralreria.cloudlink.mmgr.bean.CallNumToMeetingId;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeetingBean;
import com.ralreria.cloudlink.mmgr.bean.MMgrParticipant;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.callback.model.Page;

public interface IMMgrMeetingMode {
    /**
     * Error code given to the callback when a failed call-number lookup carries exactly the
     * MEETING_NO_EXIT message, in place of the HTTP status.
     */
    public static final int MEETING_NO_EXIST         = 10005;
    /**
     * Matched by exact string equality against the exception message, so any change in the
     * server's wording leaves the HTTP status as the code.
     */
    public static final String MEETING_NO_EXIT = "会议不存在";
    /**
     * Every request in MMgrMeetingMode is tagged with this value, so one cancel by this tag stops
     * all of them.
     */
    public static final String TAG = initTag();//作为全局唯一Tag

    static String initTag() {
        return "IMMgrMeetingMode";
    }

    void getMeetingIdFromCallNumber(String callNumber, InfoCallback<CallNumToMeetingId> callback);

    void requestChairman(String meetingId, String hostAccount, String hostPassword, InfoCallback<Integer> callback);

    void releaseChairman(String meetingId, InfoCallback<Integer> callback);

    void getMeetingDetailById(String meetingId, InfoCallback<MMgrMeetingBean> callback);

    void updateVMRInfo(String accountId,String chairPassword,String guestPassword,InfoCallback<Integer> callback);

    void addTerminal(String meetingId, String account);

    void extendedMeeting(String meetingId, int hours, int minutes, InfoCallback<Integer> callback);

    void endMeeting(String meetingId,InfoCallback<Integer> callback);

    void getParticipants(String meetingId, InfoCallback<Page<MMgrParticipant>> callback);

    void manageParticipantConnection(String meetingId, String participantId,boolean connection, InfoCallback<Integer> callback);

    void participantDelete(String meetingId, String participantId,InfoCallback<Integer> callback);

    /**
     * In the implementation, isAllMute true targets every terminal and participantId is ignored.
     */
    void participantMute(String meetingId,String participantId,boolean mute, boolean isAllMute, InfoCallback<Integer> callback);

    void participantBroadcast(String meetingId,String pId,boolean isBroadcast,InfoCallback<Integer> callback);
}
