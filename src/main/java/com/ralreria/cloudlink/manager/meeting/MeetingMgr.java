/*
 * Holds the app-wide state of the one active conference and turns terminal SDK conference
 * callbacks into app events. Command methods such as leaveConf, muteAttendee and the watch* calls
 * check mCurrentConference, forward to that TsdkConference and return the SDK result code, with 0
 * or -1 when there is no conference. The handle* methods receive SDK results and indications,
 * update these fields along with MeetingController, CallMgr and VideoMgr, and pass an action
 * string to onEventNotify. That method starts CallActivity for the two join-success actions and
 * hands every other action to EventUtils.send. A join request from joinMeeting or
 * handleGetConfParamInd is followed by handleJoinConfResult, which stores the conference and
 * clears the member list. handleInfoAndStatusUpdate rebuilds that list, and handleConfBaseInfoInd
 * fills in meeting details and may request chairman rights.
 */
package com.ralreria.cloudlink.manager.meeting;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkConfAttendeeUpdateType;
import com.huawei.ecterminalsdk.base.TsdkConfBaseInfo;
import com.huawei.ecterminalsdk.base.TsdkConfJoinParam;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfOperationResult;
import com.huawei.ecterminalsdk.base.TsdkConfOperationType;
import com.huawei.ecterminalsdk.base.TsdkConfParam;
import com.huawei.ecterminalsdk.base.TsdkConfRecordStatus;
import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.huawei.ecterminalsdk.base.TsdkConfSpeaker;
import com.huawei.ecterminalsdk.base.TsdkConfSpeakerInfo;
import com.huawei.ecterminalsdk.base.TsdkJoinConfIndInfo;
import com.huawei.ecterminalsdk.base.TsdkNotifyHandUpAttendee;
import com.huawei.ecterminalsdk.base.TsdkOnEvtBroadcastInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtChcekConfpwdExistedResult;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDeviceStateNotify;
import com.huawei.ecterminalsdk.base.TsdkOnEvtLockConfInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtRealTimeBandWidth;
import com.huawei.ecterminalsdk.base.TsdkOnEvtVerifyConfPwdResult;
import com.huawei.ecterminalsdk.base.TsdkSubtitleContentInfo;
import com.huawei.ecterminalsdk.base.TsdkSvcWatchInfo;
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkWatchList;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendees;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendeesInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.ControlOperationsResults;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.bean.Session;
import com.ralreria.cloudlink.bean.User;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.common.SDKCallBack;
import com.ralreria.cloudlink.manager.INotify;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.mmgr.IMMgrMeetingMode;
import com.ralreria.cloudlink.mmgr.MMgrMeetingMode;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.utils.ConfConvertUtil;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public class MeetingMgr implements INotify
{
    private static final String TAG = "MeetingMgr";
    /**
     * Lazily created singleton: volatile plus the second null check inside the lock means only one
     * instance is built even when threads race, though the lock object is User.class rather than
     * this class.
     */
    private static volatile MeetingMgr instance = null;

    /**
     * Meeting subject from the latest base-info indication; an empty value there fires the
     * meeting_get_subject event.
     */
    private String mSubject = "";
    /**
     * Set by handleAuditDir; when it is true, a later video join enables live broadcast on the
     * conference.
     */
    private boolean mFlag = false;
    private String mMeetingId;
    private String mMeetingSchedulerAccount;
    // 当前会议
    private TsdkConference mCurrentConference;

    /**
     * Rebuilt on each info/status update with chairmen at the front; reset to null on a new join,
     * which getMemberList turns into an empty list.
     */
    private List<Member> mMemberList;
    /**
     * Members currently being watched, filled by diffMemberName from the SDK watch list in that
     * list's order.
     */
    private List<Member> mWatchMember = new ArrayList<>();
    /**
     * Attendee flagged as self in the last member update; also the fallback target for
     * muteAttendee(null) and getWatchSingleUserId.
     */
    private Member mSelf;
    /**
     * Self entry found while filtering members in removeMember for the 2+2 watch layout.
     */
    private Member mSelfAttendee;

    /**
     * Display names of up to the two loudest speakers; a new two-slot array is made on every
     * speaker indication, so unused slots stay null.
     */
    private String[] mSpeakers;
    /**
     * Loudest current speaker other than the local user, or null when there is none.
     */
    private Member mSpeakMember;
    /**
     * Dial string for the conference, built as accessNumber*guestPwd when HWConfigUtils.isService3
     * is true.
     */
    private String mPeerNum = "";
    private boolean mIsMuteConf;
    private boolean mIsAnonymous = false;
    /**
     * Becomes true on a successful temp-user result; the next join then marks the session
     * anonymous. Cleared by leaveConf and endConf.
     */
    private boolean mIsGetTempUserSuccess = false;
    /**
     * Chooses which event a successful booking fires: call transfer into conference, or a plain
     * booking result.
     */
    private boolean mCallTransferToConference = false;
    private boolean mIsAuxData = false;
    /**
     * Created on first successful VMR fetch and reused to push the VMR passwords.
     */
    private IMMgrMeetingMode mgrMeetingMode;

    public static MeetingMgr getInstance() {
        if (instance == null) {
            synchronized (User.class) {
                if (instance == null) {
                    instance = new MeetingMgr();
                }
            }
        }
        return instance;
    }

    private MeetingMgr() {
    }

    public Member getSelfAttendee() {
        return mSelfAttendee;
    }

    public void setSelfAttendee(Member selfAttendee) {
        this.mSelfAttendee = selfAttendee;
    }

    /**
     * Returns 0 when there is no conference or it has no call, so callers such as
     * getTSdkCallByMeetingMgr look up call id 0 in that case.
     */
    public int getCurrentConferenceCallID() {
        if (null == mCurrentConference) {
            return 0;
        }
        TsdkCall tsdkCall = mCurrentConference.getCall();
        if (tsdkCall == null) {
            return 0;
        }
        return tsdkCall.getCallInfo().getCallId();
    }

    public TsdkConference getCurrentConference() {
        return this.mCurrentConference;
    }

    public void setCurrentConference(TsdkConference currentConference) {
        this.mCurrentConference = currentConference;
    }

    public String getMeetingId() {
        return mMeetingId;
    }

    public void setMeetingId(String mMeetingId) {
        this.mMeetingId = mMeetingId;
    }

    public String getMeetingSchedulerAccount() {
        return mMeetingSchedulerAccount;
    }

    public void setMeetingSchedulerAccount(String meetingSchedulerAccount) {
        this.mMeetingSchedulerAccount = meetingSchedulerAccount;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        this.mFlag = flag;
    }

    /**
     * Gives an empty list whenever no conference is active, even if a stale member list is still
     * held.
     */
    public List<Member> getCurrentConferenceMemberList() {
        if (null == mCurrentConference) {
            return Collections.emptyList();
        }
        return getMemberList();
    }

    /**
     * Never returns null; callers get the live mMemberList itself, so changes to it show in the
     * stored state.
     */
    public List<Member> getMemberList() {
        return mMemberList == null ? Collections.emptyList() : mMemberList;
    }

    public void setMemberList(List<Member> memberList) {
        this.mMemberList = memberList;
    }

    public List<Member> getWatchMember() {
        return mWatchMember;
    }

    public void setWatchMember(List<Member> watchMember) {
        this.mWatchMember = watchMember;
    }

    public Member getSelf() {
        return mSelf;
    }

    public void setSelf(Member self) {
        this.mSelf = self;
    }

    public String[] getSpeakers() {
        return mSpeakers;
    }

    public void setSpeakers(String[] speakers) {
        this.mSpeakers = speakers;
    }

    public Member getSpeakMember() {
        return mSpeakMember;
    }

    public void setSpeakMember(Member speakMember) {
        this.mSpeakMember = speakMember;
    }

    public String getPeerNum() {
        return mPeerNum;
    }

    public void setPeerNum(String peerNum) {
        mPeerNum = peerNum;
    }

    public boolean isMuteConf() {
        return mIsMuteConf;
    }

    public void setMuteConf(boolean muteConf) {
        mIsMuteConf = muteConf;
    }

    public boolean isAnonymous() {
        return mIsAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        mIsAnonymous = anonymous;
    }

    public boolean isGetTempUserSuccess() {
        return mIsGetTempUserSuccess;
    }

    public void setIsGetTempUserSuccess(boolean getTempUser) {
        mIsGetTempUserSuccess = getTempUser;
    }

    public boolean isCallTransferToConference() {
        return mCallTransferToConference;
    }

    public void setCallTransferToConference(boolean callTransferToConference) {
        mCallTransferToConference = callTransferToConference;
    }

    public boolean isAuxData() {
        return mIsAuxData;
    }

    public void setIsAuxData(boolean auxData) {
        mIsAuxData = auxData;
    }

    /**
     * Ends the conference's call rather than the conference; returns 0 when there is nothing to
     * end and clears the conference only when endCall returns 0.
     */
    public int rejectConf() {
        LogUtil.i(TAG, "rejectConf");
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "rejectConf, currentConference is null ");
            return 0;
        }
        TsdkCall tsdkCall = mCurrentConference.getCall();
        if (tsdkCall == null) {
            LogUtil.i(TAG, "rejectConf, call is null ");
            return 0;
        }
        int result = tsdkCall.endCall();
        if (result == 0) {
            resetCurrentConference();
        }
        return result;
    }

    public int postpone(int delayTime) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "postpone currentConference is null");
            return -1;
        }
        return mCurrentConference.postpone(delayTime);
    }

    /**
     * 录播
     */
    public int recordMeeting(boolean recordBool) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "recordMeeting currentConference is null");
            return -1;
        }
        // true starts recording-broadcast, false stops it; the SDK code is returned unchanged.
        TsdkConfRecordStatus recordstatus = recordBool ? TsdkConfRecordStatus.TSDK_E_CONF_RECORD_START : TsdkConfRecordStatus.TSDK_E_CONF_RECORD_STOP;
        int result = mCurrentConference.setRecordBroadcast(recordstatus);
        LogUtil.i(TAG, "recordMeeting result：" + result);
        return result;
    }

    /**
     * 锁定会议
     */
    public int setMeetingLock(boolean openLockConf) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "meetingLock currentConference is null");
            return -1;
        }
        int result = mCurrentConference.lockConference(openLockConf);
        LogUtil.i(TAG, "meetingLock result " + result);
        return result;
    }

    /**
     * Without a conference it falls back to ending MeetingController's call, returning -1 only if
     * there is none. The anonymous, temp-user and transfer flags are cleared whatever the SDK
     * returns, but the conference is dropped only on result 0.
     */
    public int leaveConf() {
        LogUtil.i(TAG, "leaveConf");
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "leave conf, currentConference is null");
            if (MeetingController.getInstance().getCall() != null) {
                return MeetingController.getInstance().getCall().endCall();
            }
            return -1;
        }
        int result = mCurrentConference.leaveConference();
        LogUtil.i(TAG, "leaveConf result=" + result);
        if (result == 0) {
            resetCurrentConference();
        }
        setAnonymous(false);
        mIsGetTempUserSuccess = false;
        mCallTransferToConference = false;
        return result;
    }

    /**
     * Unlike leaveConf, reports 0 when there is no conference; the same flags are cleared after
     * any attempt.
     */
    public int endConf() {
        LogUtil.i(TAG, "endConf");
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "endConf, currentConference is null ");
            return 0;
        }
        int result = mCurrentConference.endConference();
        LogUtil.i(TAG, "endConf result=" + result);
        if (result == 0) {
            resetCurrentConference();
        }
        setAnonymous(false);
        mIsGetTempUserSuccess = false;
        mCallTransferToConference = false;
        return result;
    }

    public int switchAuditSitesDir(int dir) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "switchAuditSitesDir currentConference is null");
            return -1;
        }
        return mCurrentConference.switchAuditSitesDir(dir);
    }

    /**
     * 获取自己
     * 
     * @return
     */
    public Member getCurrentConferenceSelf() {
        if (null == mCurrentConference) {
            return null;
        }
        return this.getSelf();
    }

    /**
     * Any missing SDK layer yields null; otherwise the call is looked up by the current
     * conference's call id, which is 0 when no conference is active.
     */
    public TsdkCall getTSdkCallByMeetingMgr() {
        TsdkManager tsdkManager = TsdkManager.getInstance();
        if (tsdkManager == null) {
            LogUtil.i(TAG, "TsdkManager is null");
            return null;
        }

        TsdkCallManager tsdkCallManager = tsdkManager.getCallManager();
        if (tsdkCallManager == null) {
            LogUtil.i(TAG, "TsdkCallManager is null");
            return null;
        }

        return tsdkCallManager.getCallByCallId(getInstance().getCurrentConferenceCallID());
    }

    /**
     * 非svc会议观看
     * 
     * @param member
     * @return
     */
    public int watchAttendee(Member member) {
        // For non-SVC conferences; a null member sends attendee id 0 to the SDK.
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchAttendee currentConference is null");
            return -1;
        }
        int attendeeId = 0;
        if (null != member) {
            attendeeId = member.getUserId();
        }
        LogUtil.i(TAG, "watchAttendee userId " + attendeeId);
        int result = mCurrentConference.watchAttendee(attendeeId);
        LogUtil.i(TAG, "watchAttendee result " + result);
        return result;
    }

    /*
     * 适用于2+2模式
     */
    public int watchFourSvcAttendee(List<TsdkWatchSvcAttendees> list, int page) {
        // Builds the watch request for one page of the 2+2 layout from a copy of the member list,
        // so mMemberList itself is never pruned. Only video members with status 1 other than the
        // local user are paged; the caller's descriptor list is cut to the page size and given
        // their user ids.
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchFourSvcAttendee currentConference is null");
            return -1;
        }
        // The login terminal number is what removeMember compares formatted member numbers against
        // to spot the local user.
        String account = LoginMgr.getInstance().getUser().getTerminal();
        List<Member> memberList;
        if (getMemberList() == null) {
            memberList = new ArrayList<>();
        } else {
            memberList = new ArrayList<>(getMemberList());
        }
        removeMember(account, memberList.iterator());
        list = getTsdkWatchSvcAttendees(list, page, memberList);
        TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo = new TsdkWatchSvcAttendeesInfo(list.size(), list);
        int result = mCurrentConference.watchSvcAttendee(watchSvcAttendeesInfo);
        // A copy of the request is made with LogUtil.getNewObject only to be logged; the result of
        // watchSvcAttendee is what the method returns.
        TsdkWatchSvcAttendeesInfo data = LogUtil.getNewObject(watchSvcAttendeesInfo, TsdkWatchSvcAttendeesInfo.class);
        if (data != null) {
            if (data.getWatchAttendeeList() != null) {
                for (TsdkWatchSvcAttendees temp : data.getWatchAttendeeList()) {
                    temp.setUserId(temp.getUserId());

                }
            }
        }
        LogUtil.i(TAG, data + " watchSvcAttendee result " + result);
        return result;
    }

    /**
     * Pages of three members: with 7 members, page 2 takes indices 3 to 5 and page 3 takes index 6
     * only; with 3 or fewer members the page number is ignored and all are used. The descriptor
     * list is cut to the same length and slot i gets member i's user id. Any exception is logged
     * and the list is returned as far as it was changed.
     */
    private List<TsdkWatchSvcAttendees> getTsdkWatchSvcAttendees(List<TsdkWatchSvcAttendees> list, int page, List<Member> memberList) {
        try {
            // 每页3个与会人
            if (memberList.size() > 3 && memberList.size() >= page * 3) {
                memberList = memberList.subList((page - 1) * 3, page * 3);
            }
            // After the first branch the list holds exactly 3, so this branch only runs for a
            // last, partial page, e.g. 7 members on page 3.
            if (memberList.size() > 3 && memberList.size() < page * 3) {
                memberList = memberList.subList((page - 1) * 3, memberList.size());
            }
            list = list.subList(0, memberList.size());
            for (int i = 0; i < memberList.size(); i++) {
                int userId = memberList.get(i).getUserId();
                list.get(i).setUserId(userId);
            }
        }
        catch (Exception e) {
            LogUtil.i(TAG , "watchFourSvcAttendee error"+ e.getMessage());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Removes audio-only members and any whose status is not 1 first, so a self entry that fails
     * those tests is dropped without being recorded. A remaining entry that is self or whose
     * formatted number equals the account becomes mSelfAttendee and is removed.
     */
    private void removeMember(String account, Iterator<Member> iterator) {
        while (iterator.hasNext()) {
            Member member = iterator.next();
            if ((member.getIsAudio()) || (member.getStatus() != 1)) {
                iterator.remove();
                continue;
            }
            if (member.isSelf() || getFormatNumber(member.getNumber()).equals(account)) {
                setSelfAttendee(member);
                iterator.remove();
            }
        }
    }

    /**
     * Wraps one descriptor in a single-entry request; the caller's descriptor object has its user
     * id overwritten with userId before sending.
     */
    public int watchAuxSingleSvcAttendee(TsdkWatchSvcAttendees watchSvcAttendees, int userId) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchAuxSingleSvcAttendee, currentConference is null ");
            return -1;
        }
        List<TsdkWatchSvcAttendees> dataList = new ArrayList<>();
        dataList.add(watchSvcAttendees);
        dataList.get(0).setUserId(userId);
        TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo = new TsdkWatchSvcAttendeesInfo(1, dataList);
        int result = mCurrentConference.watchSvcAttendee(watchSvcAttendeesInfo);
        TsdkWatchSvcAttendeesInfo data = LogUtil.getNewObject(watchSvcAttendeesInfo, TsdkWatchSvcAttendeesInfo.class);
        if (data != null) {
            if (data.getWatchAttendeeList() != null) {
                for (TsdkWatchSvcAttendees temp : data.getWatchAttendeeList()) {
                    temp.setUserId(temp.getUserId());

                }
            }
        }
        LogUtil.i(TAG,
                "watchAuxSingleSvcAttendee" + data + " watchAuxSingleSvcAttendee watchSvcAttendee result " + result);
        return result;
    }

    /**
     * Same single-entry request as watchAuxSingleSvcAttendee, used for the mini view; the passed
     * descriptor's user id is replaced.
     */
    public int watchSVCMiniAttendee(TsdkWatchSvcAttendees watchSvcAttendees, int userId) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchSVCMiniAttendee, currentConference is null ");
            return -1;
        }
        List<TsdkWatchSvcAttendees> dataList = new ArrayList<>();
        dataList.add(watchSvcAttendees);
        dataList.get(0).setUserId(userId);
        TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo = new TsdkWatchSvcAttendeesInfo(1, dataList);
        int result = mCurrentConference.watchSvcAttendee(watchSvcAttendeesInfo);
        TsdkWatchSvcAttendeesInfo data = LogUtil.getNewObject(watchSvcAttendeesInfo, TsdkWatchSvcAttendeesInfo.class);
        if (data != null) {
            if (data.getWatchAttendeeList() != null) {
                for (TsdkWatchSvcAttendees temp : data.getWatchAttendeeList()) {
                    temp.setUserId(temp.getUserId());

                }
            }
        }
        LogUtil.i(TAG, "watchSVCMiniAttendee" + data + " watchSVCMiniAttendee watchSvcAttendee result " + result);
        return result;
    }

    /**
     * Checks the member before the conference, so a null member returns -1 even when no conference
     * exists; the descriptor takes the member's user id.
     */
    public int watchSVCVoiceAttendee(TsdkWatchSvcAttendees watchSvcAttendees, Member member) {
        if (null == member) {
            LogUtil.i(TAG, "watchSVCVoiceAttendee member is null");
            return -1;
        }
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchSVCVoiceAttendee currentConference is null");
            return -1;
        }
        List<TsdkWatchSvcAttendees> dataList = new ArrayList<>();
        dataList.add(watchSvcAttendees);
        dataList.get(0).setUserId(member.getUserId());
        TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo = new TsdkWatchSvcAttendeesInfo(1, dataList);
        int result = mCurrentConference.watchSvcAttendee(watchSvcAttendeesInfo);
        TsdkWatchSvcAttendeesInfo data = LogUtil.getNewObject(watchSvcAttendeesInfo, TsdkWatchSvcAttendeesInfo.class);
        if (data != null) {
            if (data.getWatchAttendeeList() != null) {
                for (TsdkWatchSvcAttendees temp : data.getWatchAttendeeList()) {
                    temp.setUserId(temp.getUserId());
                }
            }
        }
        LogUtil.i(TAG, "watchSVCVoiceAttendee" + data + " watchSVCVoiceAttendee watchSvcAttendee result " + result);
        return result;
    }

    /**
     * 单独静音某个与会人
     * 
     * @param member
     * @param isMute 是否静音
     * @return 静音结果
     */
    public boolean muteAttendee(Member member, boolean isMute) {
        // A null member means the local user via mSelf; if mSelf is also unknown nothing is sent
        // and false is returned.
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "muteAttendee currentConference is null");
            return false;
        }
        int userId = 0;
        if (null != member) {
            userId = member.getUserId();
        }
        else {
            if (null == mSelf) {
                return false;
            }
            userId = mSelf.getUserId();
        }
        LogUtil.i(TAG, "muteAttendee begin " + isMute);
        int result = mCurrentConference.muteAttendee(userId, isMute);
        // MeetingController's voice flag is set to isMute before the result is checked, so it
        // changes even when the SDK call fails.
        MeetingController.getInstance().setVoiceOpen(isMute);
        if (result != 0) {
            LogUtil.i(TAG, "muteAttendee fail result " + result);
        }
        return result == 0;
    }

    /**
     * 加入会议
     * 
     * @param hwCallParams
     */
    public synchronized void joinMeeting(HWCallParams hwCallParams) {
        // The default camera picture is set before the join request so it applies to the new call.
        setDefPicture();
        TsdkConfJoinParam tsdkConfJoinParam = new TsdkConfJoinParam();
        tsdkConfJoinParam.setAccessNumber(hwCallParams.getCallNumber());
        tsdkConfJoinParam.setConfPassword(hwCallParams.getPassword());

        // Join mode is stored in CallMgr before the request so later call handling can read it.
        CallMgr.getInstance().setJoinMode(hwCallParams.isJoinMode());

        TsdkManager manager = TsdkManager.getInstance();
        int ret = manager.getConferenceManager().joinConference(tsdkConfJoinParam, hwCallParams.isVideo(), LoginMgr.getInstance().getUser().getTerminal());
        // Only an immediate nonzero return is handled here: the conference is cleared and
        // makeCallFail gets the code plus the text from getErrorMsg.
        if (0 != ret) {
            LogUtil.e(TAG, "joinMeeting fail,result code:" + ret);
            resetCurrentConference();
            SDKCallBack.getInstance().makeCallFail(ret, getErrorMsg(ret));
            return;
        }
    }

    /**
     * The success flag recorded here is turned into the anonymous flag by the next
     * handleJoinConfResult; the result is forwarded either way.
     */
    public void handleGetTempUserResult(TsdkCommonResult tsdkCommonResult) {
        if (tsdkCommonResult.getResult() == 0) {
            mIsGetTempUserSuccess = true;
        }
        onEventNotify("cloundlink.conf.gettempuserresult", tsdkCommonResult);
    }

    /**
     * 入会结果通知
     * 
     * @param tsdkCommonResult
     */
    public void handleJoinConfResult(TsdkConference tsdkConference, TsdkCommonResult tsdkCommonResult, TsdkJoinConfIndInfo joinConfIndInfo) {
        // These two MeetingController flags are set before the null checks, so they are reset even
        // for an empty callback.
        MeetingController.getInstance().setConferenceRight(true);
        MeetingController.getInstance().setSvcBigConf(false);
        if (tsdkConference == null || tsdkCommonResult == null) {
            return;
        }
        if (tsdkCommonResult.getResult() == 0) {
            onEventNotify("cloundlink.conf.option.successs", null);
        }
        else {
            // A failed join is reported 500 ms later with the SDK result code, and no conference
            // state is kept.
            UIHandler.postDelayed(() -> {
                onEventNotify("cloundlink.conf.conf_call_failed", tsdkCommonResult.getResult());
            }, 500);
            return;
        }
        TsdkCall tsdkCall = tsdkConference.getCall();
        if (tsdkCall == null) {
            return;
        }
        int callId = tsdkCall.getCallInfo().getCallId();
        // A repeated indication for the call already cached only refreshes the conference
        // reference, keeping the member list, self and meeting timer.
        if (MeetingController.getInstance().getCacheCallId() == callId) {
            this.mCurrentConference = tsdkConference;
            return;
        }
        else {
            // The call id is cached only when the conference id is a positive integer, so joins
            // without such an id are treated as new again next time.
            String confId = joinConfIndInfo.getConfId();
            if (!TextUtils.isEmpty(confId)) {
                if (Integer.parseInt(confId) > 0) {
                    MeetingController.getInstance().setCacheCallId(callId);
                }
            }
        }
        // 重置与会人列表和自己
        this.mCurrentConference = tsdkConference;
        // A new conference starts with no members or self until the next info/status update fills
        // them.
        mMemberList = null;
        mSelf = null;
        if (mIsGetTempUserSuccess) {
            mIsAnonymous = true;
        }
        Session session = null;
        // An existing session for the call id is reused; a new one is made only when CallMgr has
        // none.
        session = CallMgr.getInstance().getCallSessionByCallID(callId);
        if (null == session) {
            session = new Session(tsdkCall);
        }
        CallMgr.getInstance().putCallSessionToMap(session);
        // The start time is taken only on the first join while the duration flag is off, so
        // rejoins do not restart the meeting timer.
        if (!MeetingController.getInstance().isMeetingDuration()) {
            MeetingController.getInstance().setMeetingDuration(true);
            MeetingController.getInstance().setMeetingStartTime(System.currentTimeMillis());
        }
        // Voice and voice-plus-data conferences take the voice event; every other media type
        // counts as video, where live broadcast is enabled if handleAuditDir set mFlag.
        TsdkConfMediaType confMediaType = ConfConvertUtil.convertConfMediaType(joinConfIndInfo.getConfMediaType());
        if (TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE == confMediaType || TsdkConfMediaType.TSDK_E_CONF_MEDIA_VOICE_DATA == confMediaType) {
            onEventNotify("join_voice_conf_success", mCurrentConference);
            LogUtil.i(TAG, "handleJoinConfResult voice meeting joining success");
        }
        else {
            if (isFlag()) {
                mCurrentConference.setLiveBroadcast(true);
            }
            onEventNotify("join_video_conf_success", mCurrentConference);
            LogUtil.i(TAG, "handleJoinConfResult: video meeting joining success");
        }
    }

    /**
     * 信息状态更新
     * 
     * @param conference
     */
    public void handleInfoAndStatusUpdate(TsdkConference conference) {
        // Updates for another conference handle are dropped, but the has-member flag and
        // forced-watch refresh above the handle check still run for them.
        if (null == mCurrentConference || conference == null) {
            LogUtil.i(TAG, "handleInfoAndStatusUpdate currentConference is null");
            return;
        }
        // More than one attendee means someone besides the local user is present; the flag is only
        // ever set to true here.
        if (conference.getAttendeeList().size() > 1) {
            MeetingController.getInstance().setHasMember(true);
        }
        if (conference.isSvcForceWatchInd()) {
            handleScChangeRefreshView();
        }
        String currentConferenceId = String.valueOf(mCurrentConference.getHandle());
        String conferenceId = String.valueOf(conference.getHandle());
        // 只处理当前会议的更新
        if (!(conferenceId.equals(currentConferenceId))) {
            return;
        }
        MeetingController.getInstance().setHasChairman(conference.isHasChairman());
        if (null == mMemberList) {
            mMemberList = new ArrayList<Member>();
        }
        // A fresh list is passed in, so each update replaces the member list rather than merging
        // into it.
        upMemberList(conference, new ArrayList<Member>());
        onEventNotify("cloundlink.conf.confstateupdate", conference.getHandle());
        // The subtitle status event gets 1 or 0 from the conference's subtitle flag.
        handleEvtConfctrlStatusInfoInd(conference.isSubtitleEnable() ? 1 : 0);
    }

    /**
     * 这个接口带回的是操作结果
     * 
     * @param conference
     * @param tsdkConfOperationResult
     */
    public void handleConfOperationResult(TsdkConference conference, TsdkConfOperationResult tsdkConfOperationResult) {
        // Each operation type maps to its own result event carrying the reason code; types not
        // listed here go to handleConfOperationResultOther.
        if (conference == null || tsdkConfOperationResult == null) {
            return;
        }
        int reasonCode = tsdkConfOperationResult.getReasonCode();
        LogUtil.i(TAG, "handleConfctrlOperationResult getOperationType " + tsdkConfOperationResult.getOperationType());
        switch (TsdkConfOperationType.enumOf(tsdkConfOperationResult.getOperationType())) {

            case TSDK_E_CONF_UPGRADE_CONF:
                onEventNotify("cloundlink.conf.upgradeconfresult", reasonCode);
                break;
            case TSDK_E_CONF_MUTE_CONF:
                // The mute-conference flag is set from the operation type alone, whatever the
                // reason code says.
                mIsMuteConf = true;
                onEventNotify("cloundlink.conf.muteconfresult", reasonCode);
                break;
            case TSDK_E_CONF_UNMUTE_CONF:
                mIsMuteConf = false;
                onEventNotify("cloundlink.conf.unmuteconfresult", reasonCode);
                break;
            case TSDK_E_CONF_LOCK_CONF:
                onEventNotify("cloundlink.conf.lockconfresult", reasonCode);
                break;
            case TSDK_E_CONF_UNLOCK_CONF:
                onEventNotify("cloundlink.conf.unlockconfresult", reasonCode);
                break;
            case TSDK_E_CONF_ADD_ATTENDEE:
                onEventNotify("cloundlink.conf.addattendeeresult", reasonCode);
                break;
            case TSDK_E_CONF_REMOVE_ATTENDEE:
                onEventNotify("cloundlink.conf.delattendeeresult", reasonCode);
                break;
            case TSDK_E_CONF_MUTE_ATTENDEE:
                onEventNotify("cloundlink.conf.muteattendeeresult", reasonCode);
                break;
            case TSDK_E_CONF_UNMUTE_ATTENDEE:
                onEventNotify("cloundlink.conf.unmuteattendeeresult", reasonCode);
                break;
            case TSDK_E_CONF_CONF_SUBTITLE_SWITCH:
                onEventNotify("cloundlink.evt_meeting_subtitle_switch", reasonCode);
                break;
            default:
                handleConfOperationResultOther(conference, tsdkConfOperationResult);
        }
    }

    /**
     * Second half of the operation-type dispatch; chairman request and release build
     * ChairmanResult objects, and postpone forwards the whole result instead of the code. Unlisted
     * types are ignored.
     */
    private void handleConfOperationResultOther(TsdkConference conference, TsdkConfOperationResult tsdkConfOperationResult) {
        int reasonCode = tsdkConfOperationResult.getReasonCode();
        switch (TsdkConfOperationType.enumOf(tsdkConfOperationResult.getOperationType())) {
            case TSDK_E_CONF_SET_HANDUP:
                onEventNotify("cloundlink.conf.handupresult", reasonCode);
                break;
            case TSDK_E_CONF_CANCLE_HANDUP:
                onEventNotify("cloundlink.conf.cancelhandupresult", reasonCode);
                break;
            case TSDK_E_CONF_SET_VIDEO_MODE:
                onEventNotify("cloundlink.conf.setconfmoderesult", reasonCode);
                break;
            case TSDK_E_CONF_WATCH_ATTENDEE:
            case TSDK_E_CONF_WATCH_SVC_ATTENDEE:
                onEventNotify("cloundlink.conf.watchattendeeconfresult", reasonCode);
                break;
            case TSDK_E_CONF_BROADCAST_ATTENDEE:
                onEventNotify("cloundlink.conf.broadcastattendeeconfresult", reasonCode);
                break;
            case TSDK_E_CONF_CANCEL_BROADCAST_ATTENDEE:
                onEventNotify("cloundlink.conf.cancelbroadcastconfresult", reasonCode);
                break;
            case TSDK_E_CONF_REQUEST_CHAIRMAN:
                notifyRequestChairmanResult(reasonCode, conference);
                break;
            case TSDK_E_CONF_RELEASE_CHAIRMAN:
                notifyReleaseChairmanResult(reasonCode);
                break;
            case TSDK_E_CONF_START_RECORD_BROADCAST:
                onEventNotify("cloundlink.conf.startrecordresult", reasonCode);
                break;
            case TSDK_E_CONF_STOP_RECORD_BROADCAST:
                onEventNotify("cloundlink.conf.stoprecordresult", reasonCode);
                break;
            case TSDK_E_CONF_POSTPONE_CONF:
                onEventNotify("cloundlink.conf.postponeconfresult", tsdkConfOperationResult);
                break;
            case TSDK_E_CONF_REQUEST_PRESENTER:
                onEventNotify("cloundlink.conf.requestpesenterresult", reasonCode);
                break;
            case TSDK_E_CONF_HANG_UP_ATTENDEE:
                onEventNotify("cloundlink.conf.conf_hang_up_attendee", reasonCode);
                break;
            default:
                break;
        }
    }

    /**
     * 发言人通知
     * 
     * @param speakerInfo
     */
    public void handleSpeakerInd(TsdkConfSpeakerInfo speakerInfo) {
        // A null info or zero speaker count clears the current speaker; the event is sent with the
        // raw info either way.
        mSpeakers = new String[2];
        if (null == speakerInfo || 0 == speakerInfo.getSpeakerNum()) {
            mSpeakMember = null;
        }
        else {
            speakMember(speakerInfo);
        }
        onEventNotify("cloundlink.conf.speakerlistind", speakerInfo);
    }

    /**
     * Stores the real-time bandwidth in MeetingController, then fires a data-less event so
     * watchers reread it.
     */
    public void handleBandChanged(TsdkOnEvtRealTimeBandWidth.Param param) {
        MeetingController.getInstance().setBandWidth(param.getRealTimeBandwidth());
        onEventNotify("cloundlink.bandChangedWatch", null);
    }

    /**
     * 来去电
     * 
     * @param tsdkConference
     */
    public void handleConfIncomingInd(TsdkConference tsdkConference) {
        // An incoming conference becomes current at once and its call is registered in CallMgr if
        // it has no session yet.
        if (tsdkConference == null) {
            return;
        }
        this.mCurrentConference = tsdkConference;
        TsdkCall tsdkCall = tsdkConference.getCall();
        if (tsdkCall != null) {
            Session session = null;
            int callID = tsdkCall.getCallInfo().getCallId();
            session = CallMgr.getInstance().getCallSessionByCallID(callID);
            if (null == session) {
                session = new Session(tsdkCall);
                CallMgr.getInstance().putCallSessionToMap(session);
            }
        }
        onEventNotify("cloundlink.conf.conftocall", null);
    }

    /**
     * 预约会议返回
     * 
     * @param tsdkCommonResult
     * @param confBaseInfo
     */
    public void handleBookConfResult(TsdkCommonResult tsdkCommonResult, TsdkConfBaseInfo confBaseInfo) {
        // Failed or null results fire no event at all.
        if (tsdkCommonResult != null && tsdkCommonResult.getResult() == 0) {
            // Only in this service mode are the booked access number and scheduler account kept,
            // and the access number is also saved under conf_temporary.
            if (HWConfigUtils.isService3()) {
                mMeetingId = confBaseInfo.getAccessNumber();
                mMeetingSchedulerAccount = confBaseInfo.getScheduserAccount();
                HWConfigUtils.putString("conf_temporary", confBaseInfo.getAccessNumber());
            }
            if (mCallTransferToConference) {
                CallMgr.getInstance().setResumeHold(true);
                onEventNotify("cloundlink.conf.calltransfertoconference", tsdkCommonResult.getResult());
            }else {
                onEventNotify("cloundlink.conf.bookconfresult", null);
            }
        }
    }

    /**
     * 辅流变更通知
     * 
     * @param dateConferenceAuxStateInd
     */
    public void handleAuxDataStateChange(boolean dateConferenceAuxStateInd) {
        // The flag is stored before the event so listeners reading isAuxData see the new state.
        this.mIsAuxData = dateConferenceAuxStateInd;
        onEventNotify("cloundlink.conf.dateconferenceauxdatastate", dateConferenceAuxStateInd);
    }

    /**
     * 辅流发送状态通知
     * 
     * @param auxState 辅流发送状态
     */
    public void handleAuxSending(int auxState) {
        onEventNotify("cloundlink.conf.auxdatasend", auxState);
    }

    /**
     * 监听辅流失败通知
     * 
     * @param wbSDKResult
     */
    public void handleAuxShareFailed(int wbSDKResult) {
        LogUtil.i(TAG, "onEvtAuxShareFailed errorType " + wbSDKResult);
        onEventNotify("cloundlink.conf.auxdatafailed", wbSDKResult);
    }

    public void handleHowlAutoMute(boolean isAutoMuted) {
        onEventNotify("cloundlink.mutesuccessandupdateui", isAutoMuted);
    }

    /**
     * 更新vmr密码成功通知
     * 
     * @param tsdkCommonResult 消息体
     */
    public void handleUpdateVmrInfoSucceed(TsdkCommonResult tsdkCommonResult) {
        onEventNotify("cloundlink.conf.updateVmrSucceed", tsdkCommonResult);
    }

    /**
     * 会议基本信息状态改变通知
     * 
     * @param evtConfBaseInfoInd
     */
    public void handleConfBaseInfoInd(TsdkOnEvtConfBaseInfoInd evtConfBaseInfoInd) {
        // Runs per base-info indication; the pending session-modified refresh is fired once and
        // its flag cleared.
        LogUtil.i(TAG, "onEvtConfBaseInfoInd " + evtConfBaseInfoInd.param.toString());
        if (MeetingController.getInstance().isMeetingSessionModified()) {
            LogUtil.i(TAG, "onEvtConfBaseInfoInd 刷新选看");
            onEventNotify("session_modified_refresh", null);
            MeetingController.getInstance().setMeetingSessionModified(false);
        }
        MeetingController.getInstance().setRealInConf(true);
        mSubject = evtConfBaseInfoInd.param.confBaseInfo.getSubject();
        // An empty subject asks listeners to fetch it; mSubject keeps the empty value meanwhile.
        if (TextUtils.isEmpty(mSubject)) {
            onEventNotify("cloundlink.meeting_get_subject", null);
        }
        MeetingController.getInstance().setConfId(evtConfBaseInfoInd.param.confBaseInfo.getAccessNumber());
        MeetingController.getInstance().setStartTime(evtConfBaseInfoInd.param.confBaseInfo.getStartTime());
        MeetingController.getInstance().setEndTime(evtConfBaseInfoInd.param.confBaseInfo.getEndTime());
        MeetingController.getInstance().setScheduleUserName(evtConfBaseInfoInd.param.confBaseInfo.getScheduserName());
        // A chairman password is stored and persisted only when present, so an empty one never
        // overwrites an earlier value.
        if (!TextUtils.isEmpty(evtConfBaseInfoInd.param.confBaseInfo.getChairmanPwd())) {
            MeetingController.getInstance().setChairmanPwd(evtConfBaseInfoInd.param.confBaseInfo.getChairmanPwd());
            HWConfigUtils.putString("meeting_chairman", evtConfBaseInfoInd.param.confBaseInfo.getChairmanPwd());
        }
        MeetingController.getInstance().setGuestPwd(evtConfBaseInfoInd.param.confBaseInfo.getGuestPwd());
        MeetingController.getInstance().setGuestLin(evtConfBaseInfoInd.param.confBaseInfo.getGuestLink());

        // The saved password for the login account decides in hasReqChairMan whether the scheduler
        // automatically requests chairman rights.
        String account = HWConfigUtils.getString("login_account");
        String psw = HWConfigUtils.getString(account);
        // Must run before setOnBaseInfoDo(true): the second branch in hasReqChairMan only acts
        // while that flag is still false.
        hasReqChairMan(evtConfBaseInfoInd, account, psw);
        MeetingController.getInstance().setOnBaseInfoDo(true);
        onEventNotify("cloundlink.conf.confstateupdate", null);
        // The call coming and outgoing flags are cleared 500 ms later, which ends the window in
        // which hasReqChairMan will request chairman rights.
        UIHandler.postDelayed(() -> {
            onEventNotify("cloundlink.conf.confbaseinfo", evtConfBaseInfoInd);
            MeetingController.getInstance().setCallComing(false);
            MeetingController.getInstance().setCallOutGoing(false);
        }, 500);
        try {
            // Example: access number 123 and guest password 456 give 123*456.
            if (HWConfigUtils.isService3()) {
                mPeerNum = evtConfBaseInfoInd.param.confBaseInfo.getAccessNumber() + "*" + evtConfBaseInfoInd.param.confBaseInfo.getGuestPwd();
            }
        }
        catch (Exception e) {
            LogUtil.i(TAG, "onEvtConfBaseInfoInd getAccessNumber getGuestPwd Exception " + e.toString());
        }
    }

    /**
     * 手举 通知
     * 
     * @param attendee
     */
    public void handleHandUpInd(TsdkNotifyHandUpAttendee attendee) {
        onEventNotify("cloundlink.has_handup_member", attendee);
    }

    /**
     * 设备状态改变
     * 
     * @param param
     */
    public void handleDeviceStateNotify(TsdkOnEvtDeviceStateNotify.Param param) {
        // Always builds and registers a new Session for the reported call id, unlike the join
        // path, which reuses one.
        if (param == null) {
            return;
        }
        MeetingController.getInstance().setCallId(param.getCallId());
        VideoMgr.getInstance().setCurrentCallId(param.getCallId());
        TsdkCall tsdkCall = TsdkManager.getInstance().getCallManager().getCallByCallId(param.getCallId());
        Session otherSession = new Session(tsdkCall);
        CallMgr.getInstance().putCallSessionToMap(otherSession);
        // Mic state is copied and the update flag raised; upMemberList clears that flag when it
        // next sees the self attendee.
        MeetingController.getInstance().setMuteState(param.getDeviceState().getSiteMicState());
        MeetingController.getInstance().setNeedUpdateMuteState(true);
        onEventNotify("cloundlink.change_sc", param);
    }

    /**
     * 查询密码否存在
     * 
     * @param param
     */
    public void handleCheckConfPwdExistedResult(TsdkOnEvtChcekConfpwdExistedResult.Param param) {
        onEventNotify("cloundlink.query_conf_pwd", param);
    }

    /**
     * 校验会议密码
     * 
     * @param param
     */
    public void handleVerifyConfPwdResult(TsdkOnEvtVerifyConfPwdResult.Param param) {
        onEventNotify("cloundlink.verify_conf_pwd", param);
    }

    /**
     * 锁定会议通知
     * 
     * @param param
     */
    public void handleLockConfInd(TsdkOnEvtLockConfInd.Param param) {
        // isLock equal to 1 means locked; any other value means unlocked.
        MeetingController.getInstance().setMeetingIsLock(param.isLock == 1);
        onEventNotify("cloundlink.evt_meeting_lock", param.isLock == 1);
    }

    public void handleEvtSubtitleCapabilityInd(int type) {
        onEventNotify("cloundlink.evt_meeting_subtitle_enable", type);
    }

    private void handleEvtConfctrlStatusInfoInd(int isEnable) {
        onEventNotify("cloundlink.evt_meeting_subtitle_status", isEnable);
    }

    /**
     * 大会议通知
     * 
     * @param handle
     */
    public void handleSvcWatchPolicyInd(int handle) {
        // Policy value 2 marks a big SVC conference; the hint toast appears for every value.
        MeetingController.getInstance().setSvcBigConf(handle == 2);
        ToastUtils.showSafeToast(R.string.cloudLink_svc_big_conf_hint);
    }

    /**
     * 字幕通知
     * 
     * @param subtitle
     */
    public void handleSubtitleContentInfo(TsdkSubtitleContentInfo subtitle) {
        // Empty subtitle text is dropped so listeners only get displayable content.
        if (subtitle != null && !TextUtils.isEmpty(subtitle.getText())) {
            onEventNotify("cloundlink.evt_meeting_subtitle_info", subtitle);
        }
    }

    /**
     * 被动选看
     * 
     * @param tsdkManager
     */
    public void handleAvcWatchingAttendeeInd(TsdkAttendee tsdkManager) {
        // Ignored unless the attendee has base info with a non-empty number.
        if (tsdkManager == null || tsdkManager.getBaseInfo() == null || TextUtils.isEmpty(tsdkManager.getBaseInfo().getNumber())) {
            return;
        }
        Member member = ConfConvertUtil.convertAttendeeInfo(tsdkManager);
        MeetingController.getInstance().setIsPassiveWatchingMember(member);
    }

    /**
     * 广播发言
     * 
     * @param param
     */
    public void handleBroadcastInd(TsdkOnEvtBroadcastInd.Param param) {
        // isBroadcast 1 marks broadcasting; the broadcaster member may still be null if the SDK
        // gave no attendee.
        if (param.getIsBroadcast() == 1) {
            MeetingController.getInstance().setBroadMember(true);
            Member broadIngMember = null;
            if (param.getBroadcastAttendee() != null) {
                broadIngMember = ConfConvertUtil.convertAttendeeInfo(param.getBroadcastAttendee());
            }
            MeetingController.getInstance().setBroadIngMember(broadIngMember);
        }
        else {
            LogUtil.i(TAG, "onEvtBroadcastInd no broadcast param.getIsBroadcast() != 1");
            MeetingController.getInstance().setBroadMember(false);
            MeetingController.getInstance().setBroadIngMember(null);
        }
    }

    /**
     * 方向错误监听
     * 
     * @param tsdkonEvtAuditDir
     */
    public void handleAuditDir(TsdkCommonResult tsdkCommonResult, TsdkonEvtAuditDir tsdkonEvtAuditDir) {
        if (tsdkCommonResult == null) {
            LogUtil.i(TAG, "handleUnidirectLiveBroadcastConfResult result is null");
            return;
        }
        // Only this flag is set; handleJoinConfResult reads it to turn on live broadcast for video
        // joins.
        mFlag = true;
        onEventNotify("cloundlink.call.confauditdir", tsdkonEvtAuditDir);
    }

    /**
     * 无码流时长通知
     * 
     * @param duration
     */
    public void handleNoStreamDuration(int duration) {
        onEventNotify("cloundlink.nostreamduration", duration);
    }

    /**
     * 收到观看成功
     * 
     * @param tsdkSvcWatchInfo
     */
    public void handleSvcWatchInd(TsdkSvcWatchInfo tsdkSvcWatchInfo) {
        VideoMgr.getInstance().setSvcWatchIndUpdateSetAll(tsdkSvcWatchInfo);
    }

    /**
     * 获取vmr信息通知
     * 
     * @param tsdkCommonResult
     * @param tsdkVmrInfo
     */
    public void handleGetVmrListResult(TsdkCommonResult tsdkCommonResult, TsdkVmrInfo tsdkVmrInfo) {
        // A null result fails with -1, an SDK error with its code, and an empty access number with
        // the result value, which is 0 on that path.
        if (tsdkCommonResult == null) {
            LogUtil.i(TAG, "handleGetVmrListResult result is null");
            onEventNotify("cloundlink.conf.getvmrlistresultfail", -1);
            return;
        }
        if (tsdkCommonResult.getResult() != 0) {
            LogUtil.i(TAG, "handleGetVmrListResult result reasonDescription " + tsdkCommonResult.getReasonDescription());
            onEventNotify("cloundlink.conf.getvmrlistresultfail", tsdkCommonResult.getResult());
            return;
        }
        if (TextUtils.isEmpty(tsdkVmrInfo.getAccessNumber())) {
            onEventNotify("cloundlink.conf.getvmrlistresultfail", tsdkCommonResult.getResult());
            return;
        }
        HWConfigUtils.putString("vmr_acceddnumber", tsdkVmrInfo.getAccessNumber());
        HWConfigUtils.putString("vmr_conf_id", tsdkVmrInfo.getConfId());
        HWConfigUtils.putString("vmr_sip_number", tsdkVmrInfo.getConfId());
        // A null password is stored as an empty string and leaves its switch flag untouched; a
        // non-null one turns the switch on.
        if (tsdkVmrInfo.getChairmanPwd() == null) {
            HWConfigUtils.putString("vmr_chairmanpwd", "");
        }
        else {
            HWConfigUtils.putString("vmr_chairmanpwd", tsdkVmrInfo.getChairmanPwd());
            HWConfigUtils.putBoolean("is_chairman_switch_open", true);
        }
        if (tsdkVmrInfo.getGuestPwd() == null) {
            HWConfigUtils.putString("vmr_guestpwd", "");
        }
        else {
            HWConfigUtils.putBoolean("is_guest_switch_open", true);
            HWConfigUtils.putString("vmr_guestpwd", tsdkVmrInfo.getGuestPwd());
        }
        HWConfigUtils.putBoolean("is_vmr", true);
        // The helper is created on first use and then kept for later VMR results.
        if (mgrMeetingMode == null) {
            mgrMeetingMode = new MMgrMeetingMode();
        }
        mgrMeetingMode.updateVMRInfo(CommonData.getInstance().getAccountId(), tsdkVmrInfo.getChairmanPwd(), tsdkVmrInfo.getGuestPwd(), null);
    }

    /**
     * Joins at once with the access code and password from the indication, always as a video join;
     * the result is only logged.
     */
    public void handleGetConfParamInd(TsdkConfParam tsdkConfParam) {
        String accessCode = tsdkConfParam.getAccessCode();
        String confPwd = tsdkConfParam.getConfPwd();
        String userAccount = LoginMgr.getInstance().getUser().getTerminal();
        TsdkConfJoinParam tsdkConfJoinParam = new TsdkConfJoinParam();
        tsdkConfJoinParam.setConfPassword(confPwd);
        tsdkConfJoinParam.setAccessNumber(accessCode);
        setDefPicture();
        if (TsdkManager.getInstance() != null) {
            int result = TsdkManager.getInstance().getConferenceManager().joinConference(tsdkConfJoinParam, true, userAccount);
            LogUtil.i(TAG, "joinConf result " + result);
        }
    }

    /**
     * 
     * 事件通知
     * 
     * @param action
     * @param data
     * @see
     */
    @Override
    public void onEventNotify(String action, Object data) {
        // Only the two join-success actions are handled locally; they are never sent on themselves
        // but cause confcallconnected and joinconfsuccess events instead.
        switch (action) {
            case "join_voice_conf_success":
            case "join_video_conf_success":
                // Re-enters this method, so the connected event goes out through EventUtils before
                // the activity starts.
                onEventNotify("cloundlink.conf.confcallconnected", data);
                if (data instanceof TsdkConference) {
                    TsdkConference currentConference = (TsdkConference) data;
                    Intent intent = new Intent();
                    intent.setClass(AppContext.getContext(), CallActivity.class);
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK; the call screen is also kept out of recents.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    CallInfo callInfo = CallMgr.getInstance().getCallInfo(currentConference.getCall());
                    callInfo.setConfId(currentConference.getConfId());
                    callInfo.setSubject(currentConference.getSubject());
                    callInfo.setHandle(currentConference.getHandle());
                    intent.putExtra("callInfo", callInfo);
                    AppContext.getContext().startActivity(intent);
                    // Sent only after the activity launch, and only when the data is a
                    // TsdkConference.
                    onEventNotify("cloundlink.joinconfsuccess", data);
                }
                break;
            default:
                EventUtils.send(action, data);
                break;
        }
    }

    /**
     * Only drops the reference; member list, self and flags are left as they are.
     */
    public void resetCurrentConference() {
        mCurrentConference = null;
    }

    /**
     * 释放主持人权限
     * 
     * @return 释放结果
     */
    public int releaseChairman() {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "releaseChairman currentConference is null");
            return -1;
        }
        int result = mCurrentConference.releaseChairman();
        LogUtil.i(TAG, "releaseChairman result " + result);
        // Silent unlock is flagged only after a successful release call.
        if (result == 0) {
            MeetingController.getInstance().setSilentUnlock(true);
        }
        return result;
    }

    /**
     * 抢主持人权限
     * 
     * @param pwd 密码
     * @return 抢主持人权限结果
     */
    public int requestChairman(String pwd) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "requestChairman currentConference is null");
            return -1;
        }
        int result = mCurrentConference.requestChairman(pwd);
        LogUtil.i(TAG, "requestChairman result " + result);
        return result;
    }

    /**
     * 
     * 是否请求了主持人
     * 
     * @param conf 会议基础信息
     * @param account 账号
     * @param psw 密码
     * @see
     */
    private void hasReqChairMan(TsdkOnEvtConfBaseInfoInd conf, String account, String psw) {
        // Acts only while a call is marked outgoing or incoming, which handleConfBaseInfoInd
        // clears 500 ms after each indication.
        if (MeetingController.getInstance().isCallOutGoing() || MeetingController.getInstance().isCallComing()) {
            MeetingController.getInstance().setShowDialog(false);
            // The scheduler with a saved password requests chairman rights with the password from
            // the indication; that password is stored as chairman3 whether or not the request
            // succeeds.
            if (account.equals(conf.param.confBaseInfo.getScheduserAccount())) {
                if (!TextUtils.isEmpty(psw)) {
                    int result = requestChairman(conf.param.confBaseInfo.getChairmanPwd());
                    if (0 == result) {
                        MeetingController.getInstance().setHasReqChairMan(true);
                    }
                    MeetingController.getInstance().setChairman3Pwd(conf.param.confBaseInfo.getChairmanPwd());
                }
            }
            // Outside that service mode, a one-shot create flag with its saved chairman password
            // triggers a request on the first base-info pass only.
            if (!HWConfigUtils.isService3()) {
                boolean key = HWConfigUtils.getBoolean("create_meeting_smc_2", false);
                if (key && !MeetingController.getInstance().isOnBaseInfoDo()) {
                    int result = requestChairman(HWConfigUtils.getString("chairmanpwd_smc_2"));
                    if (0 == result) {
                        MeetingController.getInstance().setHasReqChairMan(true);
                    }
                    // The saved password and flag are cleared after the attempt, whatever its
                    // result.
                    HWConfigUtils.putString("chairmanpwd_smc_2", "");
                    HWConfigUtils.putBoolean("create_meeting_smc_2", false);
                }
            }
        }
    }

    /**
     * 
     * 说话人
     * 
     * @param tsdkConfSpeakerInfo
     * @see
     */
    private void speakMember(TsdkConfSpeakerInfo tsdkConfSpeakerInfo) {
        List<TsdkConfSpeaker> listConfSpeaker = tsdkConfSpeakerInfo.getSpeakers();
        // Sorted loudest first: negating o1 minus o2 orders by descending volume, e.g. volumes 30,
        // 50 become 50, 30.
        listConfSpeaker.sort((o1, o2) -> -(o1.getSpeakingVolume() - o2.getSpeakingVolume()));
        // Bounded by the reported speaker count, not the list size, and capped at the two slots of
        // mSpeakers.
        int count = Math.min(2, tsdkConfSpeakerInfo.getSpeakerNum());

        for (int i = 0; i < count; i++) {
            mSpeakers[i] = listConfSpeaker.get(i).getBaseInfo().getDisplayName();
        }
        if (!tsdkConfSpeakerInfo.getSpeakers().isEmpty()) {
            Member member = new Member();
            String loginAccount = LoginMgr.getInstance().getUser().getTerminal();
            String number = StringUtils.getFormatNumber(listConfSpeaker.get(0).getBaseInfo().getNumber());
            // The loudest speaker is skipped when it is the local user, matched by raw or
            // formatted number; the second loudest is used instead, or none if only one speaker
            // exists.
            if (loginAccount.equals(listConfSpeaker.get(0).getBaseInfo().getNumber()) || number.equals(loginAccount)) {
                // 第一个人为自己
                if (listConfSpeaker.size() > 1) {
                    member.setNumber(listConfSpeaker.get(1).getBaseInfo().getNumber());
                    member.setDisplayName(listConfSpeaker.get(1).getBaseInfo().getDisplayName());
                    member.setUserId(listConfSpeaker.get(1).getBaseInfo().getUserId());
                }
                else {
                    mSpeakMember = null;
                    return;
                }
            }
            else {
                member.setNumber(listConfSpeaker.get(0).getBaseInfo().getNumber());
                member.setDisplayName(listConfSpeaker.get(0).getBaseInfo().getDisplayName());
                member.setUserId(listConfSpeaker.get(0).getBaseInfo().getUserId());
            }
            mSpeakMember = member;
        }
    }

    private void notifyReleaseChairmanResult(int reasonCode) {
        ControlOperationsResults.ChairmanResult result = new ControlOperationsResults.ChairmanResult();
        result.setResult(reasonCode);
        result.setName("");
        onEventNotify("cloundlink.conf.releasechairmanresult", result);
    }

    private void notifyRequestChairmanResult(int reasonCode, TsdkConference conference) {
        ControlOperationsResults.ChairmanResult result = new ControlOperationsResults.ChairmanResult();
        result.setResult(reasonCode);
        if (0 == reasonCode) {
            // The name is only filled on success; a missing conference, self, base info or name
            // yields an empty string.
            result.setName(Optional.ofNullable(conference).map(conference1 -> conference1.getSelf()).map(attendee -> attendee.getBaseInfo()).map(info -> info.getDisplayName()).orElse(""));
        }
        onEventNotify("cloundlink.conf.requestchairmanresult", result);
    }

    /**
     * 
     * 观看方式变更需要进行界面的刷新
     * 
     * @see
     */
    public void handleScChangeRefreshView() {
        onEventNotify("cloundlink.scchangerefresh", null);
    }

    /**
     * Converts every attendee and places chairmen at index 0, so with two chairmen the later one
     * ends up first. The self attendee becomes mSelf and clears MeetingController's pending
     * mute-state update.
     */
    private void upMemberList(TsdkConference conference, List<Member> memberList) {
        for (TsdkAttendee attendee : conference.getAttendeeList()) {
            Member member = ConfConvertUtil.convertAttendeeInfo(attendee);
            if (1 == attendee.getStatusInfo().getIsSelf()) {
                member.setSelf(true);
                mSelf = member;
                if (MeetingController.getInstance().isNeedUpdateMuteState()) {
                    MeetingController.getInstance().setNeedUpdateMuteState(false);
                }
            }
            if (member.getRole() == TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN) {
                memberList.add(0, member);
            }
            else {
                memberList.add(member);
            }
        }
        mMemberList = memberList;
        LogUtil.i(TAG, "upMemberList memberList = " + mMemberList.size());
        // 全量更新时，刷新不在列表中的与会人状态
        if (conference.getConfAttendeeUpdateType() == TsdkConfAttendeeUpdateType.TSDK_E_CONF_ATTENDEE_UPDATE_ALL) {
            for (Member member : mMemberList) {
                boolean isOnline = judgeMemberWhetherOnline(member, conference.getAttendeeList());
                if (!isOnline) {
                    member.setStatus(4);
                    member.setRole(TsdkConfRole.TSDK_E_CONF_ROLE_ATTENDEE);// 参会者
                    member.setHost(false);
                    member.setPresent(false);
                }
            }
        }
    }

    /**
     * Matches by exact number string; user ids are not compared.
     */
    private boolean judgeMemberWhetherOnline(Member member, List<TsdkAttendee> attendeeList) {
        for (TsdkAttendee attendee : attendeeList) {
            if (member.getNumber().equals(attendee.getBaseInfo().getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * 根据观看列表更新被观看的与会人
     * 
     * @param updateList
     * @see
     */
    public void diffMemberName(List<TsdkWatchList> updateList) {
        if (getMemberList() == null) {
            LogUtil.i(TAG, "diffMemberName getMemberList is null");
            return;
        }
        // The watch list is rebuilt from scratch; entries follow updateList order, and members are
        // the shared objects, so the decode SSRC set here is visible through mMemberList too.
        mWatchMember.clear();
        List<Member> memberList = new ArrayList<>(getMemberList());
        for (int index = 0; index < updateList.size(); index++) {
            int userId = updateList.get(index).getUserId();
            int labelId = updateList.get(index).getLableId();
            for (Member member : memberList) {
                if (userId == member.getUserId()) {
                    member.setDecodeSsrc(labelId);
                    mWatchMember.add(member);
                }
            }
        }
    }

    /**
     * 获取单画面观看与会人
     */
    public int getWatchSingleUserId(Member item) {
        // Chooses whom to show in single view, returning 0 when there is no conference or member
        // list.
        if (null == mCurrentConference || null == mMemberList) {
            LogUtil.i(TAG, "getWatchSingleUserId currentConference or memberList is null");
            return 0;
        }
        int userId = 0;
        List<Member> userList = new ArrayList<>();
        userList.addAll(mMemberList);
        // Only members with status 1 that are not audio-only can be picked.
        userList.removeIf(member -> !(1 == member.getStatus()) || member.getIsAudio());
        if (null == item) {
            // With no requested item, a lone candidate wins; otherwise the last candidate that is
            // neither flagged self nor the login number is used.
            userId = getUserId(userId, userList);
        }
        else {
            userId = getUserId(item, userId, userList);
        }
        // When nothing fits, the local user is shown; 0 remains only if mSelf is unknown.
        if (userId == 0) {
            if (null != mSelf) {
                userId = mSelf.getUserId();
            }
        }
        return userId;
    }

    /**
     * Strips the part after @ only when some @-separated segment is a dotted IPv4 address: 1001@
     * plus such a host gives 1001, while a number with a named host after @ is returned unchanged.
     * Null becomes an empty string.
     */
    public String getFormatNumber(String number) {
        if (number == null) {
            return "";
        }
        if (!number.contains("@")) {
            return number;
        }
        else {
            String[] tmp = number.split("@");
            for (int i = 0; i < tmp.length; i++) {
                if (tmp[i].matches("^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\."
                        + "(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$")) {
                    number = tmp[0];
                    break;
                }
            }
        }
        return number;
    }

    /**
     * The last matching member wins, e.g. candidates self(5), B(7), C(9) give 9.
     */
    private int getUserId(int userId, List<Member> collect) {
        if (collect.size() == 1) {
            userId = collect.get(0).getUserId();
        }
        else {
            for (Member member : collect) {
                String loginNumber = LoginMgr.getInstance().getUser().getTerminal();
                String formatNumber = getFormatNumber(member.getNumber());
                // Compares the formatted member number with the login terminal, so a member whose
                // number carries an IPv4 host is still matched.
                boolean isOther = !formatNumber.equals(loginNumber);
                if (!member.isSelf() && isOther) {
                    userId = member.getUserId();
                }
            }
        }
        return userId;
    }

    private int getUserId(Member item, int userId, List<Member> userList) {
        // contains relies on Member equality; a requested member still in the candidates wins
        // outright.
        if (userList.contains(item)) {
            userId = item.getUserId();
        }
        else {
            if (userList.size() == 1) {
                userId = userList.get(0).getUserId();
            }
            else {
                userId = memberGetUserId(userId, userList);
            }
        }
        return userId;
    }

    private int memberGetUserId(int userId, List<Member> userList) {
        for (Member member : userList) {
            String loginNumber = LoginMgr.getInstance().getUser().getTerminal();
            String formatNumber = getFormatNumber(member.getNumber());
            boolean isOther = !formatNumber.equals(loginNumber);
            // Skips a member only when it is both flagged self and has the login number, a
            // narrower test than getUserId uses; the last remaining member wins.
            if (member.isSelf() && !isOther) {
                continue;
            }
            userId = member.getUserId();
        }
        return userId;
    }

    /**
     * Single-view variant of the one-entry SVC watch request; the passed descriptor's user id is
     * replaced by userId.
     */
    public int watchSingleSvcAttendee(TsdkWatchSvcAttendees watchSvcAttendees, int userId) {
        if (null == mCurrentConference) {
            LogUtil.i(TAG, "watchSingleSvcAttendee, currentConference is null ");
            return -1;
        }
        List<TsdkWatchSvcAttendees> dataList = new ArrayList<>();
        dataList.add(watchSvcAttendees);
        dataList.get(0).setUserId(userId);
        TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo = new TsdkWatchSvcAttendeesInfo(1, dataList);
        int result = mCurrentConference.watchSvcAttendee(watchSvcAttendeesInfo);
        TsdkWatchSvcAttendeesInfo data = LogUtil.getNewObject(watchSvcAttendeesInfo, TsdkWatchSvcAttendeesInfo.class);
        if (data != null){
            if (data.getWatchAttendeeList() != null) {
                for (TsdkWatchSvcAttendees temp : data.getWatchAttendeeList()) {
                    temp.setUserId(temp.getUserId());
                }
            }
        }
        LogUtil.i(TAG,
                "watchSingleSvcAttendee" + data + " watchSingleSvcAttendee watchSvcAttendee result " + result);
        return result;
    }

    /**
     * A throwaway call with id 0 is used only to set the default camera picture path before a
     * join.
     */
    public void setDefPicture() {
        TsdkCallInfo tsdkCallInfo = new TsdkCallInfo();
        tsdkCallInfo.setCallId(0);
        new TsdkCall(tsdkCallInfo).setCameraPicture(CloudLinkData.getInstance().getVideoBmpFilePathDef());
    }

    /**
     * Maps listed SDK join codes to string resources: 50331776 chooses text by login state, and
     * 50331817 gives text only when MeetingController reports no network. Any other code gets the
     * default text except 50331708, which returns an empty string.
     */
    public String getErrorMsg(int ret) {
        String msg = "";
        switch (ret) {
            case 50331648:
            case 50331750:
                msg = AppContext.getString(R.string.cloudLink_meeting_confNotExit);
                break;
            case 50331668:
                msg = AppContext.getString(R.string.cloudLink_meeting_join_failed);
                break;
            case 50331678:
                msg = AppContext.getContext().getString(R.string.cloudLink_contacts_networkError);
                break;
            case 50331749:
                msg = AppContext.getString(R.string.cloudLink_meeting_join_503);
                break;
            case 50331770:
                msg = AppContext.getString(R.string.cloudLink_meeting_failed); // 失败
                break;
            case 50331776:
                String msgString;
                if (LoginMgr.getInstance().isLogin()) {
                    msgString = AppContext.getString(R.string.cloudLink_joinconf_error);
                }
                else {
                    msgString = AppContext.getString(R.string.cloudLink_joinconf_err_749);
                }
                msg = msgString;
                break;
            case 50331817:
                if (MeetingController.getInstance().isHaveNoNet()) {
                    msg = AppContext.getString(R.string.cloudLink_meeting_tls_error);
                }
                // The network flag is reset whether or not a message was chosen.
                MeetingController.getInstance().setHaveNet(false); // 重置网络的标志位
                break;
            default:
                if (ret != 50331708) {
                    msg = AppContext.getString(R.string.cloudLink_meeting_confEnd); // 会议已经结束
                }
                break;
        }
        return msg;
    }

    /**
     * 开启/关闭 字幕功能
     *
     * @param isEnable true: 开启；  false:关闭
     * @return 结果
     */
    public int setConfSubtitle(boolean isEnable) {
        // Reports 0 when no conference exists; a nonzero SDK result is logged and returned.
        LogUtil.i(TAG, "setConfSubtitle isEnable = " + isEnable);
        if (mCurrentConference == null) {
            LogUtil.i(TAG, "setConfSubtitle, currentConference is null ");
            return 0;
        }
        int result = mCurrentConference.setConfSubtitle(isEnable);
        if (result != 0) {
            LogUtil.i(TAG, "setConfSubtitle result:" + result);
        }
        return result;
    }
}
