// Stand-in for the conference SDK's Java layer (class TsdkConference), written from its callers.
package com.huawei.ecterminalsdk.models.conference;

import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkConfAttendeeUpdateType;
import com.huawei.ecterminalsdk.base.TsdkConfEnvType;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfRecordStatus;
import com.huawei.ecterminalsdk.base.TsdkConfStatusInfo;
import com.huawei.ecterminalsdk.base.TsdkConfSubtitle;
import com.huawei.ecterminalsdk.base.TsdkConfctrlSwitchAuditSitesDir;
import com.huawei.ecterminalsdk.base.TsdkMuteAttendee;
import com.huawei.ecterminalsdk.base.TsdkSetRecordBroadcast;
import com.huawei.ecterminalsdk.base.TsdkWatchAttendee;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendee;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendeesInfo;
import com.huawei.ecterminalsdk.models.TsdkCommand;
import com.huawei.ecterminalsdk.models.call.TsdkCall;

import java.util.ArrayList;
import java.util.List;

/**
 * One conference, identified by its handle, with the state the engine last reported (attendees,
 * chairman, subtitles) and the control commands, each returning the engine's result code.
 */
public class TsdkConference {
    private int handle;

    private String confId;

    private String subject;

    private String groupUri;

    private TsdkCall call;

    private TsdkConfMediaType confMediaType;

    private TsdkConfEnvType confEnvType;

    private boolean hdConf;

    private int updateType;

    private boolean hasChairman;

    private boolean subtitleEnable;

    private boolean svcForceWatchInd;

    private List<TsdkAttendee> attendeeList = new ArrayList<>();

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public TsdkCall getCall() {
        return call;
    }

    public void setCall(TsdkCall call) {
        this.call = call;
    }

    public TsdkConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public void setConfMediaType(TsdkConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
    }

    public void setConfEnvType(TsdkConfEnvType confEnvType) {
        this.confEnvType = confEnvType;
    }

    public void setHdConf(boolean hdConf) {
        this.hdConf = hdConf;
    }

    /**
     * Takes the engine's latest status. A status without a list leaves the attendees as they
     * were; the subject and conference id are kept when the status has none.
     */
    public void updateConferenceInfo(TsdkConfStatusInfo statusInfo) {
        if (statusInfo == null) {
            return;
        }
        updateType = statusInfo.getUpdateType();
        hasChairman = statusInfo.getHasChairman() != 0;
        subtitleEnable = statusInfo.getIsSubtitleEnable() != 0;
        svcForceWatchInd = statusInfo.getSvcForceWatchInd() != 0;
        hdConf = statusInfo.getIsHdConf() != 0;
        if (statusInfo.getSubject() != null) {
            subject = statusInfo.getSubject();
        }
        if (statusInfo.getConfId() != null) {
            confId = statusInfo.getConfId();
        }
        if (statusInfo.getGroupUri() != null) {
            groupUri = statusInfo.getGroupUri();
        }
        if (statusInfo.getAttendeeList() != null) {
            attendeeList = new ArrayList<>(statusInfo.getAttendeeList());
        }
    }

    public List<TsdkAttendee> getAttendeeList() {
        return attendeeList;
    }

    /**
     * The attendee the engine marks as this terminal, or null before the first status.
     */
    public TsdkAttendee getSelf() {
        for (TsdkAttendee attendee : attendeeList) {
            if (attendee.getStatusInfo() != null && attendee.getStatusInfo().getIsSelf() == 1) {
                return attendee;
            }
        }
        return null;
    }

    /**
     * Null when the engine sent an update type this layer does not know.
     */
    public TsdkConfAttendeeUpdateType getConfAttendeeUpdateType() {
        for (TsdkConfAttendeeUpdateType type : TsdkConfAttendeeUpdateType.values()) {
            if (type.getIndex() == updateType) {
                return type;
            }
        }
        return null;
    }

    public boolean isHasChairman() {
        return hasChairman;
    }

    public boolean isSubtitleEnable() {
        return subtitleEnable;
    }

    public boolean isSvcForceWatchInd() {
        return svcForceWatchInd;
    }

    private TsdkCommand command(int cmd, String description) {
        return new TsdkCommand(cmd, description).put("confHandle", handle);
    }

    public int endConference() {
        return command(TsdkCommand.END_CONFERENCE, "tsdk_end_conference").send();
    }

    public int leaveConference() {
        return command(TsdkCommand.LEAVE_CONFERENCE, "tsdk_leave_conference").send();
    }

    public int lockConference(boolean isLock) {
        return command(TsdkCommand.LOCK_CONFERENCE, "tsdk_lock_conference").put("isLock", isLock ? 1 : 0).send();
    }

    public int muteAttendee(int userId, boolean isMute) {
        return TsdkCommand.send(new TsdkMuteAttendee(handle, userId, isMute ? 1 : 0));
    }

    /**
     * Extends the conference by time minutes.
     */
    public int postpone(int time) {
        return command(TsdkCommand.POSTPONE_CONFERENCE, "tsdk_postpone_conference").put("time", time).send();
    }

    public int requestChairman(String chairmanPwd) {
        return command(TsdkCommand.REQUEST_CHAIRMAN, "tsdk_request_chairman").put("chairmanPwd", chairmanPwd).send();
    }

    public int releaseChairman() {
        return command(TsdkCommand.RELEASE_CHAIRMAN, "tsdk_release_chairman").send();
    }

    public int setConfSubtitle(boolean isEnable) {
        return TsdkCommand.send(new TsdkConfSubtitle(handle, isEnable ? 1 : 0));
    }

    public int setRecordBroadcast(TsdkConfRecordStatus recordStatus) {
        return TsdkCommand.send(new TsdkSetRecordBroadcast(handle, recordStatus));
    }

    public int setLiveBroadcast(boolean isStart) {
        return command(TsdkCommand.SET_LIVE_BROADCAST, "tsdk_set_live_broadcast")
                .put("isLiveBroadcast", isStart ? 1 : 0).send();
    }

    public int switchAuditSitesDir(int dir) {
        return TsdkCommand.send(new TsdkConfctrlSwitchAuditSitesDir(handle, dir));
    }

    public int watchAttendee(int userId) {
        return TsdkCommand.send(new TsdkWatchAttendee(handle, userId));
    }

    public int watchSvcAttendee(TsdkWatchSvcAttendeesInfo watchInfo) {
        return TsdkCommand.send(new TsdkWatchSvcAttendee(handle, watchInfo));
    }
}
