/*
 * Holds, as one process-wide instance, the state of the current conference that screens read and
 * write: the call handle, the members being watched, role flags, conference details, bandwidth and
 * mute state. Most members are plain getters and setters that store and return values with no
 * checks. The few with logic pick an SSRC value from a CallInfo's table by alternating flags,
 * choose video dimensions from bandwidth and watch status through BandWidthUtils, and keep weakly
 * held listeners that are told when controls should show or hide. reset clears only the listeners
 * and a small set of broadcast, floating-window and camera fields, so the rest carries over
 * between conferences unless callers set it.
 */
package com.ralreria.cloudlink.manager.meeting;

import com.huawei.ecterminalsdk.base.TsdkLableSsrcData;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.bean.User;
import com.ralreria.cloudlink.utils.BandWidthUtils;
import com.ralreria.cloudlink.view.controller.ControllerChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议通用数据存取类
 */

public class MeetingController {
	
	/**
	 * Written once inside getInstance; volatile makes the fully built object visible to threads
	 * that read it without taking the lock.
	 */
	private static volatile MeetingController instance;
	
	/**
	 * Created on first registration and null until then, so every reader checks for null first.
	 * Entries are weak references, so a registered listener that nothing else holds can be
	 * collected, and its entry then yields null from get().
	 */
	private List<WeakReference<ControllerChangeListener>> mControllerChangeList;
	private TsdkCall call;
	public long duration;
	/**
	 * 网络状态
	 */
	private boolean mHaveNet = true;
	
	public boolean isVMR = false;
	
	/**
	 * 带宽
	 */
	private int mBandWidth;
	
	/**
	 * 主持人
	 */
	private boolean mIsChairman;
	
	/**
	 * 观看视频的人
	 */
	private Member mWatchingMember;
	
	/**
	 * 发言人
	 */
	private Member mVoiceWatchMember;
	
	/**
	 * 是否是软终端进入出席人为当前用户软件 默认为false
	 */
	private boolean mFinishSp = false;
	
	/**
	 * 出席人员的列表 关联判断是否无主持人
	 */
	private boolean mHasChairman;
	
	/**
	 * 是否已执行过刷新界面
	 */
	private boolean mHasExecutedRefreshView;
	
	/**
	 * 开始会议时间
	 */
	private long mMeetingStartTime = 0;
	/**
	 * 是否计时
	 */
	private boolean mIsMeetingDuration = false;
	/**
	 * 是否已经进入 MeetingBaseInfoActivity
	 */
	private boolean mIsOnBaseInfoDo = false;
	/**
	 * 是否显示dialog
	 */
	private boolean mIsShowDialog = false;
	
	/**
	 * 是否请求过主持人灯
	 */
	private boolean mHasReqChairMan = false;
	
	/**
	 * 是否为主持人
	 */
	private boolean mConferenceRight = false;
	
	/**
	 * 是否为 SVC 大会议
	 */
	private boolean mIsSvcBigConf = false;
	
	/**
	 * 来电流程判断 true- 允许执行
	 */
	private boolean mIsCallComing = false;
	private boolean mIsCallOutGoing = false;
	
	/**
	 * 是否为 SVC-H265
	 */
	private boolean mIsSvcH265 = false;
	
	/**
	 * 是否开启广播模式
	 */
	private boolean mIsBroadMember = false;
	
	/**
	 * 是否支持滑动listview
	 */
	public boolean isCanScroll = true;
	
	/**
	 * 进入软应用后是否可以点击会议控制按钮
	 */
	private boolean mIsRealInConf = false;
	
	/**
	 * 是否显示辅流缩小的toast
	 */
	private boolean mIsShowAuxZoomTips = true;
	
	/**
	 * 本地视频播放器显示
	 */
	public boolean localFloatIsOpen = false;
	public boolean localFloatNeedOpen = true;
	private boolean mNeedUpdateMuteState = false;
	private int mVideoJoinMeeting = 0;
	
	/**
	 * 是否正在观看会议人列表
	 */
	private boolean isWatchMember = false;
	private int mSvcWatchStatus;
	private Member mIsPassiveWatchingMember = null;
	private CallInfo mTempCallInfo;
	private boolean mIsSendAux;
	
	/**
	 * 会议信息
	 */
	private String mConfId = "";
	/**
	 * This and the other string fields in this group, including mConfId above, start empty rather
	 * than null, so their getters return a non-null value unless a setter is given null.
	 */
	private String mStartTime = "";
	private String mEndTime = "";
	private String mChairmanPwd = "";
	private String mChairman3Pwd = "";
	private String mGuestPwd = "";
	private String mGuestLin = "";
	private String mTerminal = "";
	private String mScheduleUserName = "";
	
	private boolean mMeetingIsLock = false;
	private boolean mMeetingIsRecord = false;
	private boolean isSilentUnlock = false;
	
	/**
	 * 麦克风与扬声器状态
	 */
	private int mMuteState;
	
	private boolean mIsVideoOpen = false;
	private boolean mIsVoiceOpen = false;
	private boolean mIsMinimize = false;
	private boolean mIsHasMember = false;
	private boolean mIsSponsorConf = false;
	private boolean mIsMeetingSessionModified = false;
	
	/**
	 * svc大会议
	 */
	public boolean svcBigConfMiniFlag = false;
	/**
	 * This flag and svcBigConfMiniFlag above are flipped on every getSSrc and getMiniSSrc call
	 * respectively; because they are public, other code can set them to choose which end of the
	 * SSRC table the next call uses.
	 */
	public boolean svcBigConfPipFlag = false;
	public boolean svcBigConfListFlag = false;
	
	private int mCallId;
	private int mCacheCallId = 0;
	
	/**
	 * reset puts this back to 1.
	 */
	private int cameraIndex = 1;
	private ArrayList<TsdkLableSsrcData> mSvcLabelSrc;
	
	/**
	 * 主讲人
	 */
	private Member mBroadIngMember;
	/**
	 * 是否已经拉起主讲人悬浮窗
	 */
	public boolean isAuditDirSpeak = false;
	/**
	 * 是否广播成员加入会议时，已经通过persistence同步到麦克状态
	 */
	public boolean hasSyncVoiceState = false;
	
	private boolean isReJoinConf = false;
	
	public boolean needShowRequestFloatPermission= true;
	
	
	/**
	 * Uses double-checked locking: the outer null test skips the lock once the instance exists,
	 * and the inner one stops two threads that both saw null from each building an instance. The
	 * monitor is the User class object, so this waits on any other code holding that same lock.
	 */
	public static MeetingController getInstance() {
		if (instance == null) {
			synchronized (User.class) {
				if (instance == null) {
					instance = new MeetingController();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the object.
	 */
	private MeetingController() {
	}
	
	/**
	 * 是否是重入会的类型
	 * @return
	 */
	public boolean isReJoinConf() {
		return isReJoinConf;
	}
	
	/**
	 * 设置是否是重入会的类型
	 * @param reJoinConf
	 */
	public void setReJoinConf(boolean reJoinConf) {
		isReJoinConf = reJoinConf;
	}
	
	public boolean isMeetingIsRecord() {
		return mMeetingIsRecord;
	}
	
	public void setMeetingIsRecord(boolean meetingIsRecord) {
		mMeetingIsRecord = meetingIsRecord;
	}
	
	
	public boolean isSilentUnlock() {
		return isSilentUnlock;
	}
	
	public void setSilentUnlock(boolean silentUnlock) {
		isSilentUnlock = silentUnlock;
	}
	
	public boolean isWatchMember() {
		return isWatchMember;
	}
	
	public void setWatchMember(boolean watchMember) {
		isWatchMember = watchMember;
	}
	
	public int getCameraIndex() {
		return cameraIndex;
	}
	
	public void setCameraIndex(int cameraIndex) {
		this.cameraIndex = cameraIndex;
	}
	
	public int getVideoJoinMeeting() {
		return mVideoJoinMeeting;
	}
	
	public void setVideoJoinMeeting(int videoJoinMeeting) {
		mVideoJoinMeeting = videoJoinMeeting;
	}
	
	public boolean isShowAuxZoomTips() {
		return mIsShowAuxZoomTips;
	}
	
	public void setIsShowAuxZoomTips(boolean showAuxZoomTips) {
		this.mIsShowAuxZoomTips = showAuxZoomTips;
	}
	
	public boolean isChairman() {
		return mIsChairman;
	}
	
	public void setChairman(boolean chairman) {
		mIsChairman = chairman;
	}
	
	public Member getWatchingMember() {
		return mWatchingMember;
	}
	
	public void setWatchingMember(Member watchingMember) {
		mWatchingMember = watchingMember;
	}
	
	public Member getVoiceWatchMember() {
		return mVoiceWatchMember;
	}
	
	public void setVoiceWatchMember(Member voiceWatchMember) {
		mVoiceWatchMember = voiceWatchMember;
	}
	
	public TsdkCall getCall() {
		return call;
	}
	
	public void setCall(TsdkCall aCall) {
		call = aCall;
	}
	
	public boolean isMinimize() {
		return mIsMinimize;
	}
	
	public void setMinimize(boolean minimize) {
		mIsMinimize = minimize;
	}
	
	public boolean isVideoOpen() {
		return mIsVideoOpen;
	}
	
	public void setVideoOpen(boolean videoOpen) {
		mIsVideoOpen = videoOpen;
	}
	
	public boolean isVoiceOpen() {
		return mIsVoiceOpen;
	}
	
	public void setVoiceOpen(boolean voiceOpen) {
		mIsVoiceOpen = voiceOpen;
	}
	
	public boolean isFinishSp() {
		return mFinishSp;
	}
	
	public void setFinishSp(boolean finishSp) {
		mFinishSp = finishSp;
	}
	
	public long getMeetingStartTime() {
		return mMeetingStartTime;
	}
	
	public void setMeetingStartTime(long duration) {
		mMeetingStartTime = duration;
	}
	
	public boolean isNeedUpdateMuteState() {
		return mNeedUpdateMuteState;
	}
	
	public void setNeedUpdateMuteState(boolean needUpdateMuteState) {
		mNeedUpdateMuteState = needUpdateMuteState;
	}
	
	public boolean isMeetingDuration() {
		return mIsMeetingDuration;
	}
	
	public void setMeetingDuration(boolean meetingDuration) {
		mIsMeetingDuration = meetingDuration;
	}
	
	public boolean isOnBaseInfoDo() {
		return mIsOnBaseInfoDo;
	}
	
	public void setOnBaseInfoDo(boolean onBaseInfoDo) {
		mIsOnBaseInfoDo = onBaseInfoDo;
	}
	
	public boolean isShowDialog() {
		return mIsShowDialog;
	}
	
	public void setShowDialog(boolean aShowDialog) {
		mIsShowDialog = aShowDialog;
	}
	
	public boolean isHasReqChairMan() {
		return mHasReqChairMan;
	}
	
	public void setHasReqChairMan(boolean hasReqChairMan) {
		mHasReqChairMan = hasReqChairMan;
	}
	
	public boolean isConferenceRight() {
		return mConferenceRight;
	}
	
	public void setConferenceRight(boolean conferenceRight) {
		mConferenceRight = conferenceRight;
	}
	
	/**
	 * Stays 0 until one of the setBandWidth overloads stores a value.
	 */
	public int getBandWidth() {
		return mBandWidth;
	}
	
	public boolean isSvcH265() {
		return mIsSvcH265;
	}
	
	public void setSvcH265(boolean svcH265) {
		mIsSvcH265 = svcH265;
	}
	
	public boolean isCallComing() {
		return mIsCallComing;
	}
	
	public void setCallComing(boolean callComing) {
		mIsCallComing = callComing;
	}
	
	public boolean isCallOutGoing() {
		return mIsCallOutGoing;
	}
	
	public void setCallOutGoing(boolean callOutGoing) {
		mIsCallOutGoing = callOutGoing;
	}
	
	public CallInfo getTempCallInfo() {
		return mTempCallInfo;
	}
	
	public void setTempCallInfo(CallInfo tempCallInfo) {
		mTempCallInfo = tempCallInfo;
	}
	
	public boolean isSendAux() {
		return mIsSendAux;
	}
	
	public void setSendAux(boolean sendAux) {
		mIsSendAux = sendAux;
	}
	
	public boolean isHasExecutedRefreshView() {
		return mHasExecutedRefreshView;
	}
	
	public void setHasExecutedRefreshView(boolean hasExecutedRefreshView) {
		mHasExecutedRefreshView = hasExecutedRefreshView;
	}
	
	public boolean isSvcBigConf() {
		return mIsSvcBigConf;
	}
	
	public void setSvcBigConf(boolean svcBigConf) {
		mIsSvcBigConf = svcBigConf;
	}
	
	public int getCacheCallId() {
		return mCacheCallId;
	}
	
	public void setCacheCallId(int cacheCallId) {
		mCacheCallId = cacheCallId;
	}
	
	public boolean isHasMember() {
		return mIsHasMember;
	}
	
	public void setHasMember(boolean hasMember) {
		mIsHasMember = hasMember;
	}
	
	public boolean isHasChairman() {
		return mHasChairman;
	}
	
	public void setHasChairman(boolean hasChairman) {
		mHasChairman = hasChairman;
	}
	
	public boolean isSponsorConf() {
		return mIsSponsorConf;
	}
	
	public void setSponsorConf(boolean sponsorConf) {
		mIsSponsorConf = sponsorConf;
	}
	
	public boolean isMeetingSessionModified() {
		return mIsMeetingSessionModified;
	}
	
	public void setMeetingSessionModified(boolean meetingSessionModified) {
		mIsMeetingSessionModified = meetingSessionModified;
	}
	
	public boolean isRealInConf() {
		return mIsRealInConf;
	}
	
	public void setRealInConf(boolean realInConf) {
		mIsRealInConf = realInConf;
	}
	
	public int getMuteState() {
		return mMuteState;
	}
	
	public void setMuteState(int muteState) {
		mMuteState = muteState;
	}
	
	public int getCallId() {
		return mCallId;
	}
	
	public void setCallId(int callId) {
		mCallId = callId;
	}
	
	public String getConfId() {
		return mConfId;
	}
	
	public void setConfId(String confId) {
		mConfId = confId;
	}
	
	public String getStartTime() {
		return mStartTime;
	}
	
	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}
	
	public String getEndTime() {
		return mEndTime;
	}
	
	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}
	
	public String getChairmanPwd() {
		return mChairmanPwd;
	}
	
	public void setChairmanPwd(String chairmanPwd) {
		mChairmanPwd = chairmanPwd;
	}
	
	public String getChairman3Pwd() {
		return mChairman3Pwd;
	}
	
	public void setChairman3Pwd(String chairman3Pwd) {
		mChairman3Pwd = chairman3Pwd;
	}
	
	public String getGuestPwd() {
		return mGuestPwd;
	}
	
	public void setGuestPwd(String guestPwd) {
		mGuestPwd = guestPwd;
	}
	
	public String getGuestLin() {
		return mGuestLin;
	}
	
	public void setGuestLin(String guestLin) {
		mGuestLin = guestLin;
	}
	
	public String getTerminal() {
		return mTerminal;
	}
	
	public void setTerminal(String terminal) {
		mTerminal = terminal;
	}
	
	public String getScheduleUserName() {
		return mScheduleUserName;
	}
	
	public void setScheduleUserName(String scheduleUserName) {
		mScheduleUserName = scheduleUserName;
	}
	
	public boolean isMeetingIsLock() {
		return mMeetingIsLock;
	}
	
	public void setMeetingIsLock(boolean meetingIsLock) {
		mMeetingIsLock = meetingIsLock;
	}
	
	
	public Member getIsPassiveWatchingMember() {
		return mIsPassiveWatchingMember;
	}
	
	public void setIsPassiveWatchingMember(Member isPassiveWatchingMember) {
		mIsPassiveWatchingMember = isPassiveWatchingMember;
	}
	
	public boolean isBroadMember() {
		return mIsBroadMember;
	}
	
	public void setBroadMember(boolean broadMember) {
		mIsBroadMember = broadMember;
	}
	
	public Member getBroadIngMember() {
		return mBroadIngMember;
	}
	
	public void setBroadIngMember(Member broadIngMember) {
		mBroadIngMember = broadIngMember;
	}
	
	public ArrayList<TsdkLableSsrcData> getSvcLabelSrc() {
		return mSvcLabelSrc;
	}
	
	public void setSvcLabelSrc(ArrayList<TsdkLableSsrcData> svcLabelSrc) {
		mSvcLabelSrc = svcLabelSrc;
	}
	
	public boolean isHaveNet() {
		return mHaveNet;
	}
	
	/**
	 * Negation of mHaveNet, which starts true, so this reports false until setHaveNet(false) is
	 * called.
	 */
	public boolean isHaveNoNet() {
		return !mHaveNet;
	}
	
	public void setHaveNet(boolean haveNet) {
		mHaveNet = haveNet;
	}
	
	public int getSvcWatchStatus() {
		return mSvcWatchStatus;
	}
	
	public void setSvcWatchStatus(int status) {
		mSvcWatchStatus = status;
	}
	
	/**
	 * 手动设置带宽与是否h265会议
	 * @param aBandWidth
	 * @param aSvcH265
	 */
	public void setBandWidth(int aBandWidth, boolean aSvcH265) {
		// Unlike the one-argument overload, this stores the bandwidth even when it is 0, and it
		// always overwrites the H265 flag as well.
		mBandWidth = aBandWidth;
		mIsSvcH265 = aSvcH265;
	}
	
	/**
	 * 手动设置带宽，为0时忽略
	 * @param aBandWidth
	 */
	public void setBandWidth(int aBandWidth) {
		// A zero is treated as no value, so the previous bandwidth is kept; negative values are
		// still stored.
		if (aBandWidth == 0) {
			return;
		}
		mBandWidth = aBandWidth;
	}
	
	/**
	 * Alternates between the two ends of the call's SSRC table using svcBigConfPipFlag. In an SVC
	 * big conference with the flag false it returns end minus one; otherwise it returns start plus
	 * one. The flag flips after every call either way. With start 10 and end 20 in a big
	 * conference, calls starting from a false flag return 19, then 11, then 19. Outside a big
	 * conference every call returns 11, but the flag still flips, which decides the first result
	 * if the conference later becomes big.
	 */
	public int getSSrc(CallInfo callInfo) {
		int resultSsCrc;
		if (isSvcBigConf() && !svcBigConfPipFlag) {
			resultSsCrc = callInfo.getSsrcTableEnd() - 1;
		} else {
			resultSsCrc = callInfo.getSsrcTableStart() + 1;
		}
		svcBigConfPipFlag = !svcBigConfPipFlag;
		return resultSsCrc;
	}
	
	/**
	 * Same alternation as getSSrc but driven by svcBigConfMiniFlag, so the two sequences advance
	 * independently; calling getSSrc does not change what this returns.
	 */
	public int getMiniSSrc(CallInfo callInfo) {
		// 传给mini、画中画窗口数据
		int resultSsCrc;
		if (isSvcBigConf() && !svcBigConfMiniFlag) {
			resultSsCrc = callInfo.getSsrcTableEnd() - 1;
		} else {
			resultSsCrc = callInfo.getSsrcTableStart() + 1;
		}
		
		svcBigConfMiniFlag = !svcBigConfMiniFlag;
		return resultSsCrc;
	}
	
	/**
	 * The direct argument reaches only the gallery and picture-in-picture sizing, and the H265
	 * flag only the auxiliary and gallery sizing. Any other status, including the default 0, falls
	 * to picture-in-picture. Sizes computed before any setBandWidth call use a bandwidth of 0.
	 */
	public int[] getVideoSize(int direct) {
		// 2: 辅流, 3: mini窗口, 5: 列表模式, 其余: 画中画
		if (mSvcWatchStatus == 2) {
			return BandWidthUtils.geAuxDataVideoSize(mBandWidth, isSvcH265());
		} else if (mSvcWatchStatus == 3) {
			return BandWidthUtils.getMiniVideoSize(mBandWidth);
		} else if (mSvcWatchStatus == 5) {
			return BandWidthUtils.getGalleryVideoSize(direct, mBandWidth, isSvcH265());
		} else {
			return BandWidthUtils.getPipVideoSize(direct, mBandWidth);
		}
	}
	
	/**
	 * 退出会议，清除状态
	 */
	public void reset() {
		// The values here match the field initialisers, so after reset these fields read as they
		// do on a fresh instance. Fields such as call, mConfId, mBandWidth, mIsChairman and
		// mMuteState are not cleared here.
		localFloatNeedOpen = true;
		localFloatIsOpen = false;
		mIsBroadMember = false;
		mBroadIngMember = null;
		hasSyncVoiceState = false;
		cameraIndex = 1;
		// The list is emptied but kept, so later registrations reuse it; listeners registered
		// before reset no longer receive controllerChangeShowStatus calls.
		if (mControllerChangeList != null) {
			mControllerChangeList.clear();
		}
		
	}
	
	/**
	 * Has no duplicate check: registering the same listener twice adds two entries, and each
	 * show-state change then reaches it twice. A null listener is wrapped too, giving an entry
	 * whose get() is null, which notification skips.
	 */
	public void registerControllerChange(ControllerChangeListener listener) {
		if (mControllerChangeList == null) {
			mControllerChangeList = new ArrayList<>();
		}
		WeakReference<ControllerChangeListener> weakReference = new WeakReference<>(listener);
		mControllerChangeList.add(weakReference);
	}
	
	public void unRegisterControllerChange(ControllerChangeListener listener) {
		if (mControllerChangeList != null) {
			// Matches by identity, so every entry holding this exact listener is removed,
			// duplicates included. Entries whose referent has already been collected fail the
			// get() != null test and stay in the list until reset clears it.
			mControllerChangeList.removeIf(weakReference -> weakReference != null && weakReference.get() != null && weakReference.get() == listener);
		}
	}
	
	/**
	 * Walks the entries in registration order and calls changeShowState on each listener that is
	 * still reachable, skipping collected ones. Does nothing before the first registration.
	 */
	public void controllerChangeShowStatus(boolean show) {
		if (mControllerChangeList == null) {
			return;
		}
		for (WeakReference<ControllerChangeListener> listener : mControllerChangeList) {
			if (listener != null && listener.get() != null) {
				listener.get().changeShowState(show);
			}
		}
	}
}
