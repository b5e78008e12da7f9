/*
 * Presenter for the in-call screen, serving both one-to-one calls and conferences. It turns
 * HWEvent notifications received in onEvent into view and controller updates. It drives the call
 * and meeting singletons (CallMgr, MeetingMgr, MeetingController, VideoMgr) and manages the video
 * ViewPager, its dot indicator and the local-video float window. start() must run first: it loads
 * CallInfo and an optional ForegroundParam from the view's bundle, applies initial media state and
 * finally starts CallForegroundService. Member lists flow through refreshMemberList into
 * mMemberList and mSvcVideoMemberList, and initVideoData, svcInit and refreshAdapter page them
 * into the VideoAdapter, with mTempPageChecked shared by the page listener, the indicator and the
 * float logic. Minimising or sharing aux packs this state into a ForegroundParam for the service,
 * and start or onNewIntent read it back when the screen returns.
 */
package com.ralreria.cloudlink.module.presenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.huawei.ecterminalsdk.base.TsdkConfOperationResult;
import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.huawei.ecterminalsdk.base.TsdkDeviceState;
import com.huawei.ecterminalsdk.base.TsdkLableSsrcData;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkOnEvtConfBaseInfoInd;
import com.huawei.ecterminalsdk.base.TsdkOnEvtDeviceStateNotify;
import com.huawei.ecterminalsdk.base.TsdkSubtitleContentInfo;
import com.huawei.ecterminalsdk.base.TsdkonEvtAuditDir;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.ControlOperationsResults;
import com.ralreria.cloudlink.bean.ForegroundParam;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.route.SwitchAudioRouteManager;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.mmgr.IMMgrMeetingMode;
import com.ralreria.cloudlink.mmgr.MMgrMeetingMode;
import com.ralreria.cloudlink.mmgr.bean.CallNumToMeetingId;
import com.ralreria.cloudlink.mmgr.bean.MMgrCloudConfer;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeeting;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeetingBean;
import com.ralreria.cloudlink.module.adapter.VideoAdapter;
import com.ralreria.cloudlink.module.contact.CallContact;
import com.ralreria.cloudlink.module.ui.ParticipantsActivity;
import com.ralreria.cloudlink.service.CallForegroundService;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.utils.TimeUtils;
import com.ralreria.cloudlink.view.popup.PopCallInfo;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.CommonUtils;
import com.ralreria.commonlib.utils.DateUtils;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts both as the presenter behind CallContact.ICallView and as the page listener of the view's
 * video ViewPager; start() registers it there, so page swipes arrive in onPageSelected and
 * onPageScrollStateChanged below.
 */
public class CallPresenter extends BasePresenter<CallContact.ICallView> implements CallContact.ICallPresenter, ViewPager.OnPageChangeListener{
    private static final String TAG = CallPresenter.class.getSimpleName();
    /**
     * Current call or conference description. Several events (call connected, conf call connected,
     * call going, upgrade, video to audio) and onNewIntent replace it, and most methods read it
     * without a null check, relying on start() having loaded one.
     */
    private CallInfo mCallInfo;
    /**
     * Non-null only while the screen is being restored from CallForegroundService;
     * isFromForeground tests it, and jumpToForegroundService sets it back to null once the service
     * has been started.
     */
    private ForegroundParam mForegroundParam;
    /**
     * Set by the view through setRemote; when true, closing the float in a conference that has
     * members also hides the local video view.
     */
    private boolean mIsRemote;
    /**
     * Index of the selected video page. With mHasAux page 0 is the aux stream and page 1 the main
     * video page; without it page 0 is the main page. Member pages follow the main page.
     */
    private int mTempPageChecked = 0;
    /**
     * Whether an auxiliary stream is present; it adds one page in front of the video pages and
     * shifts which index counts as the main page.
     */
    private boolean mHasAux;
    /**
     * Built only for the own-server setup in the constructor; every use below sits on a branch
     * that has tested isMyServer or is reached from one.
     */
    private IMMgrMeetingMode mIMMgrMeetingMode;
    /**
     * Meeting details from the meeting-management server, filled by getMMgrMeetingDetail or
     * restored from ForegroundParam; jumpToParticipants refuses to open while it is null.
     */
    private MMgrMeeting mMMgrMeeting;
    private MMgrCloudConfer mMgrCloudConfer;
    /**
     * Concatenation of two VMR config strings, built in start() and compared with the
     * is_vmr_2.0_id config value in setControllerId.
     */
    private String mVmrNumber = "";
    /**
     * True from start() until the next setControllerData, which uses it to show the controller and
     * start the duration timer exactly once.
     */
    private boolean mFirstStart;
    /**
     * Number of member pages after the main page, computed in svcInit and refreshAdapter by
     * putting members beyond the first into groups of three; refreshAdapter forces it to 0 for
     * non-SVC calls.
     */
    private int mPageCount;
    /**
     * Stays true from the refresh that last saw a broadcasting member until refreshMemberList
     * notices a later list with no broadcaster.
     */
    private boolean mCancelBroadCasting;
    /**
     * Meeting-level subtitle capability reported by the evt_meeting_subtitle_enable event; while
     * false, subtitle status events are ignored.
     */
    private boolean mIsMeetingSubtitleEnable = false;
    /**
     * Server-side conference id resolved from the meeting number, used by the extend, chairman and
     * end requests.
     */
    private String mMMgrMeetingId;
    /**
     * Page index captured when a drag starts, compared at idle to decide whether the adapter needs
     * a refresh; reset to -1 after each idle.
     */
    private int tempSelect;
    /**
     * Lets an SVC call reopen the camera for an empty float container only the first time.
     */
    private boolean isFloatFirstInit = true;
    /**
     * Copy of mSvcVideoMemberList from the previous refresh, used to detect when the set of video
     * members has changed.
     */
    private final List<Member> mTempList = new ArrayList<>();
    /**
     * Configuration orientation constant; chooses the float background and whether the float gets
     * resized for landscape.
     */
    private int mOrientation;
    /**
     * Pager adapter; setting it to null makes the next initVideoData build a new one instead of
     * refreshing the existing one.
     */
    private VideoAdapter mVideoAdapter;
    /**
     * Member shown in the big window, set by watching, by broadcasts and by member refreshes;
     * refreshAdapter clears it when it is not found among online members with video.
     */
    private Member mWatchMember;
    /**
     * Online members that have video, rebuilt on each member refresh and snapshotted into
     * mTempList.
     */
    private final List<Member> mSvcVideoMemberList = new ArrayList<>();
    /**
     * Last broadcasting member seen, so scrollToBig runs only when the broadcaster changes rather
     * than on every refresh.
     */
    private Member mTempBroadCastMember;
    /**
     *广播会议判断是否取消广播
     */
    private boolean mIsCancelBroadCasting;
    /**
     * Media speaker volume read from CallMgr whenever a new adapter is created; exposed to the
     * view through the getter and setter at the end.
     */
    private int mVoiceVolume;
    /**
     * Online members (status 1), rebuilt by refreshSvcMemberList. AVC adapters are given this list
     * object itself, while svcInit and refreshAdapter hand over copies.
     */
    private final List<Member> mMemberList = new ArrayList<>();
    /**
     * Time of the last weak-network toast in System.currentTimeMillis milliseconds, used for the
     * 30-second throttle.
     */
    private long mLastNetLevelToastTime;
    /**
     * Builds the meeting-mode helper only for the own-server configuration; in other setups
     * mIMMgrMeetingMode stays null.
     */
    public CallPresenter(CallContact.ICallView view) {
        super(view);
        if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
            mIMMgrMeetingMode = new MMgrMeetingMode();
        }

    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }


    /**
     * VideoFragment列表刷新
     */
    public void refreshVideoAdapter() {
        // Does nothing until initVideoData has built an adapter.
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onEvent(HWEvent event) {
        Object obj = event.obj;
        switch (event.eventType) {
            case "com.isoftstone.cloundlink.UPDATE_SERVER_NET_LEVEL":
                // The network level is shown on every update; the weak-network toast appears for
                // levels 3 or below at most once per 30 seconds. For example, level 2 at 0 s
                // toasts, level 1 at 20 s only updates the icon, and level 2 at 31 s toasts again.
                int netLevel = (int) obj;
                getView().getController().updateNetworkQuality(netLevel);
                //30秒弹一次Toast
                boolean needToastNetOK = System.currentTimeMillis() - mLastNetLevelToastTime > 30 * 1000;
                if (needToastNetOK && netLevel <= 3) {
                    mLastNetLevelToastTime = System.currentTimeMillis();
                    ToastUtils.showToast(R.string.net_work_weak);
                    getView().getController().showOrHide(true);
                }
                break;
            case "cloundlink.mutesuccessandupdateui":
                // A true payload with the howl_auto_mute option on (default true) mutes in the
                // controller, the UI and CallMgr together so their states agree; a false payload
                // only shows the alternative toast.
                boolean isMyServer = (boolean) obj;
                if (isMyServer) {
                    if (HWConfigUtils.getBoolean("howl_auto_mute", true)) {
                        MeetingController.getInstance().setVoiceOpen(false);
                        getView().getController().updateAudioStatus(true);
                        CallMgr.getInstance().setMuteStatus(true);
                        ToastUtils.showToast(R.string.cloudLink_mine_howlautomutetoast);
                    }
                } else {
                    ToastUtils.showToast(R.string.cloudLink_mine_howlautomutetoastna);
                }
                break;
            case "cloundlink.call.end":
                // Call ended: the foreground service stops, this screen and any participants
                // screen close, and a toast appears only for one-to-one calls.
                CallForegroundService.stop();
                getView().finishThis();
                ActivityTaskMgr.getInstance().finish(ParticipantsActivity.class);
                if (!isMeeting()) {
                    ToastUtils.showToast(R.string.cloudLink_meeting_callEnd);
                }
                break;
            case "cloundlink.conf.confstateupdate":
                //刷新列表
                List<Member> memberList = MeetingMgr.getInstance().getCurrentConferenceMemberList();
                refreshMemberList(memberList);
                break;
            case "cloundlink.conf.dateconferenceauxdatastate":
                // Aux stream appeared or stopped: the pager returns to the first page and the
                // adapter is rebuilt, since the page count and the meaning of page 0 both change.
                boolean hasAux = (boolean) obj;
                mHasAux = hasAux;
                mTempPageChecked = 0;
                getView().checkRb_1(true);
                getView().checkRb_2(false);
                getView().checkRb_3(false);
                if (mHasAux) {
                    // With aux present page 0 becomes the aux page, so the float is closed, and
                    // the new adapter is notified again 10 ms later, after it has been set on the
                    // pager.
                    VideoMgr.getInstance().clearLocGroup();
                    closeOrOpenFloat(true);
                    mVideoAdapter = null;
                    initVideoData();
                    UIHandler.postDelayed(() -> {
                        if (mVideoAdapter != null) {
                            mVideoAdapter.notifyDataSetChanged();
                        }
                    }, 10);
                } else {
                    mVideoAdapter = null;
                    initVideoData();
                    // Without aux the float is chosen again. An open float with more than one
                    // member stays open when the MeetingMgr flag is clear, and with the flag only
                    // while audit-dir speaking is on; in every other case it opens only when the
                    // flag and audit-dir speaking are both on.
                    if (MeetingController.getInstance().localFloatIsOpen) {
                        if (mMemberList != null && mMemberList.size() > 1) {
                            if (MeetingMgr.getInstance().isFlag()) {
                                closeOrOpenFloat(!MeetingController.getInstance().isAuditDirSpeak);
                            } else {
                                closeOrOpenFloat(false);
                            }
                        } else {
                            closeOrOpenFloat(!MeetingMgr.getInstance().isFlag() || !MeetingController.getInstance().isAuditDirSpeak);
                        }
                    } else {
                        closeOrOpenFloat(!MeetingMgr.getInstance().isFlag() || !MeetingController.getInstance().isAuditDirSpeak);
                    }
                }
                // Jumps to page 0 without animation, matching the reset of mTempPageChecked above.
                scrollToFirstPage();
                break;
            case "cloundlink.conf.releasechairmanresult":
                // handleChairmanResult takes 2 for release results and 1 for request results.
                if (obj instanceof ControlOperationsResults.ChairmanResult) {
                    handleChairmanResult(2, (ControlOperationsResults.ChairmanResult) obj);
                }
                break;
            case "cloundlink.conf.requestchairmanresult":
                if (obj instanceof ControlOperationsResults.ChairmanResult) {
                    handleChairmanResult(1, (ControlOperationsResults.ChairmanResult) obj);
                }
                break;
            case "cloundlink.joinconfsuccess":
                ToastUtils.showSafeToast("建议不要在会议过程中切换网络");
                break;
            case "cloundlink.change_sc":
                if (obj instanceof TsdkOnEvtDeviceStateNotify.Param) {
                    // Camera and microphone state for multi-screen collaboration is mirrored by
                    // syncState.
                    syncState((TsdkOnEvtDeviceStateNotify.Param) obj);
                }
                break;
            case "sponsor_meeting_watch_member":
                // A Member payload starts watching that member: controller and cache are updated,
                // any passive watch is cleared and the big page is shown. onPageSelected then
                // re-runs the float rules for the main page; with aux it runs only when the aux
                // page is not selected.
                if (obj instanceof Member) {
                    Member member = (Member) obj;
                    MeetingController controller = MeetingController.getInstance();
                    controller.setWatchMember(true);
                    controller.setWatchingMember(member);
                    CloudLinkData.getInstance().setWatchMemberCache(member);
                    MeetingController.getInstance().setIsPassiveWatchingMember(null);
                    watchAttendee(member, true);
                    if (mHasAux) {
                        // 如果是辅流页面则切回视频页面
                        if (mTempPageChecked != 0) {
                            onPageSelected(1);
                        }
                    } else {
                        onPageSelected(0);
                    }
                } else {
                    // A null payload ends watching; watchAttendee(null, true) still scrolls to the
                    // big page and clears the adapter's watch member.
                    MeetingController.getInstance().setWatchMember(false);
                    MeetingController.getInstance().setWatchingMember(null);
                    watchAttendee(null, true);
                }

                break;
            case "sponsor_meeting_broad_member_cancel":
                // SVC: a Member payload is the broadcaster, anything else means the broadcast was
                // cancelled, and the result becomes mWatchMember before scrolling to the big page.
                // AVC: only a two-party call is handled, by watching the other party without
                // changing page.
                if (mCallInfo.isSVC()) {
                    if (obj instanceof Member) {
                        Member member = (Member) obj;
                        LogUtil.i(TAG, "广播 number == " + LogUtil.commonDisplay(member.getNumber()));
                        mWatchMember = member;
                    } else {
                        LogUtil.i(TAG, "取消广播");
                        mWatchMember = null;
                    }
                    scrollToBig();
                } else {
                    // 小会会议只需要考虑二方通话的情况
                    if (mMemberList.size() == 2) {
                        for (Member member : mMemberList) {
                            if (!member.isSelf()) {
                                LogUtil.i(TAG, "AVC2人取消广播");
                                watchAttendee(member, false);
                            }
                        }
                    }
                }
                break;
            case "com.isoftstone.cloundlink.call_state_idle":
                // Phone state from system telephony: idle restores the microphone after a mobile
                // call, ringing mutes it if it was open; see endMobileCall and receivedMobileCall.
                endMobileCall(mCallInfo.isMeeting());
                break;
            case "com.isoftstone.cloundlink.call_state_ringing":
                receivedMobileCall(mCallInfo.isMeeting(), false);
                break;
            case "cloundlink.conf.muteconfresult":
                // Zero means success; then every member in MeetingMgr's current list is marked
                // muted locally and refreshed without waiting for another state update. A null
                // list ends the case early.
                int result = (int) obj;
                if (result != 0) {
                    ToastUtils.showToast(R.string.all_mute_fail);
                } else {
                    ToastUtils.showToast(R.string.all_mute_success);
                    List<Member> list = MeetingMgr.getInstance().getCurrentConferenceMemberList();
                    if (list == null) {
                        break;
                    }
                    for (Member member : list) {
                        member.setMute(true);
                    }
                    LogUtil.i(TAG, "BroadcastConstant.ACTION_UN_MUTE_CONF_RESULT" + list.size());
                    refreshMemberList(list);
                }
                break;
            case "cloundlink.conf.unmuteconfresult":
                // Same handling as the mute-all result, marking every member unmuted on success.
                int result1 = (int) obj;
                if (result1 != 0) {
                    ToastUtils.showToast(R.string.all_un_mute_fail);
                } else {
                    ToastUtils.showToast(R.string.all_un_mute_success);
                    List<Member> list = MeetingMgr.getInstance().getCurrentConferenceMemberList();
                    if (list == null) {
                        break;
                    }
                    for (Member member : list) {
                        member.setMute(false);
                    }
                    LogUtil.i(TAG, "BroadcastConstant.ACTION_UN_MUTE_CONF_RESULT" + list.size());
                    refreshMemberList(list);
                }
                break;
            case "cloundlink.nostreamduration":
                // At 30 or more the call or conference is ended, with the is_no_steam_duration
                // flag stored first so leaveMeeting returns before stopping the service and
                // closing the screen. Below 30 a reminder toast shows at each multiple of 10, e.g.
                // 10 and 20.
                int no_stream_duration_time = (int) obj;
                if (no_stream_duration_time >= 30) {
                    ToastUtils.showToast(R.string.cloudLink_no_stream_duration_time_err);
                    if (mCallInfo.isMeeting()) {
                        HWConfigUtils.putBoolean("is_no_steam_duration", true);
                        leaveMeeting();
                    } else {
                        HWConfigUtils.putBoolean("is_no_steam_duration", true);
                        CallMgr.getInstance().endCall(mCallInfo.getCallID());
                    }
                    MeetingController.getInstance().setVideoOpen(true);
                } else if (no_stream_duration_time % 10 == 0) {
                    ToastUtils.showToast(R.string.cloudLink_no_stream_duration_time);
                }
                break;
            case "cloundlink.evt_meeting_subtitle_enable":
                // Value 1 enables meeting subtitles; any other value disables them.
                int isEnable = (int) obj;
                mIsMeetingSubtitleEnable = isEnable == 1;
                break;
            case "cloundlink.evt_meeting_subtitle_status":
                // Status changes apply only while meeting subtitles are enabled, and only when the
                // view differs from the reported state, where 1 means open.
                if (!mIsMeetingSubtitleEnable) {
                    break;
                }
                boolean isOpen = (int) obj == 1;
                if (isOpen != getSubtitleEnable()) {
                    getView().setSubtitleEnable(isOpen);
                }
                break;
            case "cloundlink.evt_meeting_subtitle_info":
                if (obj instanceof TsdkSubtitleContentInfo) {
                    getView().receiveSubtitle((TsdkSubtitleContentInfo) obj);
                }
                break;
            case "cloundlink.evt_meeting_lock":
                // Locking toasts success and clears silent-unlock; unlocking toasts unless a
                // silent unlock was pending, in which case that pending flag is consumed instead.
                if (obj == null) {
                    break;
                }
                boolean isLock = (boolean) obj;
                if (isLock) {
                    ToastUtils.showToast(R.string.cloudLink_meeting_lock_success);
                    MeetingController.getInstance().setSilentUnlock(false);
                } else {
                    if (!MeetingController.getInstance().isSilentUnlock()) {
                        ToastUtils.showToast(R.string.cloudLink_meeting_unlocked);
                    } else {
                        MeetingController.getInstance().setSilentUnlock(false);
                    }
                }
                break;
            case "cloundlink.call.call_connected":
                // The payload replaces mCallInfo before setControllerData so title and number come
                // from the connected call; video calls also build the pager.
                getView().getController().showOrHide(true);
                getView().getController().updateAudioStatus(true);
                mCallInfo = (CallInfo) obj;
                setControllerData();
                if (mCallInfo.isVideoCall()) {
                    initVideoData();
                }
                break;
            case "cloundlink.conf.confbaseinfo":
                // 会议主体信息
                if (obj instanceof TsdkOnEvtConfBaseInfoInd) {
                    updateBaseInfo((TsdkOnEvtConfBaseInfoInd) obj);
                }
                break;
            case "cloundlink.call.route.change":
                getView().getController().updateAudioRoute();
                break;
            case "cloundlink.conf.openvideo":
                // Conference switched to video: UI and float change, then setVideoOpen(true) turns
                // the next closeOrOpenCamera into an open, and the controller icons follow the
                // controller's flags.
                mCallInfo.setVideoCall(true);
                getView().changeUI(true);
                getView().getController().changeUI(true, false);
                initVideoData();
                closeOrOpenFloat(false);
                MeetingController.getInstance().setVideoOpen(true);
                closeOrOpenCamera(!MeetingController.getInstance().isVideoOpen(), mCallInfo.getCallID());
                getView().getController().updateVideoStatus(!MeetingController.getInstance().isVideoOpen());
                getView().getController().updateAudioStatus(!MeetingController.getInstance().isVoiceOpen());
                break;
            case "cloundlink.conf.watchattendeeconfresult":
                // A nonzero result undoes the watch state set by watch() or the watch event.
                int watchResult = (int) obj;
                if (watchResult != 0) {
                    MeetingController.getInstance().setWatchingMember(null);
                    MeetingController.getInstance().setWatchMember(false);
                    CloudLinkData.getInstance().setWatchMemberCache(null);
                } else {
                    LogUtil.i(TAG, "ACTION_WATCH_ATTENDEE_CONF_RESULT == 0");
                }
                break;
            case "cloundlink.call.upgrade":
                // Peer asks to add video. The float is closed and a dialog offers reject (first
                // listener, replyAddVideo(false)) or accept; each listener looks the call up again
                // by id and sends nothing if it no longer exists.
                CallInfo callInfo = (CallInfo) obj;
                if (callInfo != null) {
                    mCallInfo = callInfo;
                    closeOrOpenFloat(true);
                    getView().showAudioToVideoDialog(dialog -> {
                        dialog.dismiss();
                        TsdkCall call = TsdkManager.getInstance()
                                .getCallManager()
                                .getCallByCallId(callInfo.getCallID());
                        if (call != null) {
                            call.replyAddVideo(false);
                        }
                    }, dialog -> {
                        dialog.dismiss();
                        TsdkCall call = TsdkManager.getInstance()
                                .getCallManager()
                                .getCallByCallId(callInfo.getCallID());
                        if (call != null) {
                            // On accept the UI switches to video, the old adapter's fragments are
                            // cleared and a video window is set up for the call; initVideoData
                            // runs 1000 ms later, after that setup.
                            mCallInfo.setVideoCall(true);
                            call.replyAddVideo(true);
                            getView().changeUI(true);
                            getView().getController().changeUI(true, false);
                            if (mVideoAdapter != null){
                                mVideoAdapter.clearFragmentCache();
                                mVideoAdapter = null;
                            }
                            VideoMgr.getInstance().initVideoWindow(callInfo.getCallID());
                            UIHandler.postDelayed(this::initVideoData, 1000);

                            // setVideoOpen(true) turns the next closeOrOpenCamera into an open;
                            // the audio-route builder is then rebuilt with isVideo true, keeping
                            // the user's route setting and headset state.
                            closeOrOpenFloat(false);
                            MeetingController.getInstance().setVideoOpen(true);
                            closeOrOpenCamera(!MeetingController.getInstance().isVideoOpen(), mCallInfo.getCallID());
                            getView().getController().updateVideoStatus(!MeetingController.getInstance().isVideoOpen());
                            getView().getController().updateAudioStatus(!MeetingController.getInstance().isVoiceOpen());
                            new SwitchAudioRouteManager.Builder().setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                                    .setIsVideo(true)
                                    .setHeadsetPlug(SwitchAudioRouteManager.getInstance()
                                            .isHeadsetPlug()).build();
                        }
                    });
                }

                break;
            case "cloundlink.call.videoswitchaudio":
                // The float is closed while the call is still video; closeOrOpenFloat leaves voice calls alone.
                closeOrOpenFloat(true);
                // The payload replaces mCallInfo and is marked audio-only before the layout
                // switches to voice.
                mCallInfo = (CallInfo) obj;
                mCallInfo.setVideoCall(false);
                getView().changeUI(false);
                getView().getController().changeUI(false, false);
                getView().getController().updateAudioStatus(!MeetingController.getInstance().isVoiceOpen());
                break;
            case "cloundlink.call.mediaconnected":
                // Media connected. A voice layout closes the float; a video layout opens it except
                // for VMR meetings or when the flag is set with aux on page 0.
                if (obj instanceof CallInfo) {
                    CallInfo info = (CallInfo) obj;
                    if (getView().isVoiceLayout()) {
                        closeOrOpenFloat(true);
                    } else {
                        if (!MeetingController.getInstance().isVMR) {
                            if (!(MeetingMgr.getInstance().isFlag() && mHasAux && mTempPageChecked == 0)) {
                                closeOrOpenFloat(false);
                            }
                        }
                    }
                    // With the MeetingMgr flag set this second call decides the float: it closes
                    // unless audit-dir speaking is on, and always on the aux page. Without the
                    // flag the controller layout is updated instead.
                    if (MeetingMgr.getInstance().isFlag()) {
                        closeOrOpenFloat(
                                !MeetingController.getInstance().isAuditDirSpeak || (MeetingMgr.getInstance().isFlag() && mHasAux && mTempPageChecked == 0));
                    } else {
                        getView().getController().changeUI(!getView().isVoiceLayout(), info.isMeeting());
                    }
                    getView().getController().showOrHide(true);
                    // The duration timer is started for incoming or outgoing calls once their
                    // media connects.
                    if (MeetingController.getInstance().isCallComing() || MeetingController.getInstance().isCallOutGoing()) {
                        //电话正常接通，开启计时器
                        getView().getController().startTimer();
                    }
                }

                break;
            case "cloundlink.RefuseOpenVideo":
                // Peer refused the upgrade to video: float closed and a toast shown.
                closeOrOpenFloat(true);
                ToastUtils.showToast(R.string.audio_to_video_reject_prompt);
                break;
            case "cloundlink.evt_meeting_subtitle_switch":
                // Payload 0 means the subtitle switch succeeded, so the view's subtitle flag is
                // toggled; other values leave it unchanged.
                boolean hasOpen = (int) obj == 0;
                if (hasOpen) {
                    getView().setSubtitleEnable(!getView().getSubtitleEnable());
                }

                break;
            case "cloundlink.call.addlocalview":
                // The refresh-view flag is cleared and the hidden local view is added 100 ms
                // later.
                MeetingController.getInstance().setHasExecutedRefreshView(false);
                UIHandler.postDelayed(() -> getView().addHideLocalView(VideoMgr.getInstance().getLocalHideView()), 100);
                break;
            case "session_modified_refresh":
                // Media session changed: the adapter is discarded and rebuilt.
                mVideoAdapter = null;
                initVideoData();
                break;
            case "cloundlink.conf.startrecordresult":
                // Start-record result: 0 marks recording on, anything else keeps it off; a null
                // payload changes nothing.
                if (obj == null) {
                    break;
                }
                int state = (int) obj;
                if (state == 0) {
                    MeetingController.getInstance().setMeetingIsRecord(true);
                    ToastUtils.showToast(R.string.cloudLink_meeting_record_success);
                } else {
                    MeetingController.getInstance().setMeetingIsRecord(false);
                    ToastUtils.showToast(R.string.cloudLink_meeting_record_failed);
                }
                break;
            case "cloundlink.conf.confcallconnected":
                // A TsdkCall payload yields a new CallInfo through CallMgr; a TsdkConference
                // payload only stores its handle as the conference id on the current CallInfo.
                if (obj instanceof TsdkCall) {

                    mCallInfo = CallMgr.getInstance().getCallInfo((TsdkCall) obj);

                } else if (obj instanceof TsdkConference) {
                    final TsdkConference conference = (TsdkConference) obj;
                    mCallInfo.setConfId(String.valueOf(conference.getHandle()));
                }
                setControllerData();
                break;
            case "cloundlink.conf.callGoing":
                // The float is closed before the payload replaces mCallInfo, so the close is
                // judged against the previous call's video flag.
                closeOrOpenFloat(true);
                mCallInfo = (CallInfo) obj;
                break;
            case "cloundlink.conf.conf_call_failed":
                // Reason 67109107 selects the cloudLink_conf_bfcp_failed text and 67109106 the
                // cloudLink_conf_certificate_failed text; any other reason shows the generic
                // control-failure text. The dialog's single button stops the service and closes
                // the screen.
                final int failReason = (int) obj;
                String failMessage;
                switch (failReason) {
                    case 67109107:
                        failMessage = getString(R.string.cloudLink_conf_bfcp_failed);
                        break;
                    case 67109106:
                        failMessage = getString(R.string.cloudLink_conf_certificate_failed);
                        break;
                    default:
                        failMessage = getString(R.string.cloudLink_conf_control_failed);
                        break;
                }

                getView().showAlertOneButtonNoCancel(getString(R.string.dialog_prompt), failMessage, dialog -> {
                    dialog.hide();
                    CallForegroundService.stop();
                    getView().finishThis();
                });
                break;
            case "cloundlink.conf.postponeconfresult":
                if (obj != null) {
                    // Result of the SDK path of postponeMeeting: nonzero shows failure, zero shows
                    // the minutes stored in MeetingController.duration; duration is reset to 0
                    // either way.
                    TsdkConfOperationResult operationResult = (TsdkConfOperationResult) obj;
                    if (operationResult.getReasonCode() != 0) {
                        Log.d(TAG, "onReceive: 延长会议失败result = " + operationResult.getReasonCode());
                        ToastUtils.showToast(R.string.cloudLink_meeting_postPoneFail);
                        MeetingController.getInstance().duration = 0;
                    } else {
                        ToastUtils.showToast(
                                getString(R.string.cloudLink_meeting_postPoneSuccess) + " " + MeetingController.getInstance().duration + " "
                                        + getString(R.string.minute));
                        MeetingController.getInstance().duration = 0;
                    }
                }
                break;
            case "cloundlink.conf.auxdatasend":
                LogUtil.i(TAG, "Aux sending...");
                break;
            case "cloundlink.conf.auxdatafailed":
                // The controller stops treating aux as being sent, which closeOrOpenFloat reads in
                // its minimised check.
                LogUtil.i(TAG, "Aux Failed");
                MeetingController.getInstance().setSendAux(false);
                break;
            case "cloundlink.conf.stoprecordresult":
                // Stop-record result: 0 marks recording off; a failure keeps it on.
                if (obj == null) {
                    break;
                }
                int record = (int) obj;
                if (record == 0) {
                    MeetingController.getInstance().setMeetingIsRecord(false);
                    ToastUtils.showToast(R.string.cloudLink_meeting_un_record_success);
                } else {
                    MeetingController.getInstance().setMeetingIsRecord(true);
                    ToastUtils.showToast(R.string.cloudLink_meeting_un_record_failed);
                }
                break;
            case "cloundlink.call.confauditdir":
                // Direction type 0 requests site type 0 and any other value site type 1 through
                // MeetingMgr.switchAuditSitesDir.
                if (obj == null) {
                    break;
                }
                TsdkonEvtAuditDir tsdkonEvtAuditDir = (TsdkonEvtAuditDir) obj;
                if (tsdkonEvtAuditDir == null || tsdkonEvtAuditDir.param == null) {
                    break;
                }
                if (tsdkonEvtAuditDir.param.directionType == 0) {
                    auditDirCancelSpeak(false);
                } else {
                    auditDirSpeak(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {
        super.start();
        getView().isAddWatermark(false);
        mFirstStart = true;
        Bundle bundle = getView().getData();
        if (bundle != null) {
            mCallInfo = (CallInfo) bundle.getSerializable("callInfo");
            mForegroundParam = (ForegroundParam) bundle.getSerializable("foregroundParam");
        }
        // Without a CallInfo nothing else is set up, not even the controller link or the page
        // listener.
        if (mCallInfo == null) {
            return;
        }

        // Restored from the service after the call already ended: the screen just closes.
        if (isFromForeground() && mForegroundParam.isCallEnd()) {
            getView().finishThis();
            return;
        }

        // The controller receives this presenter and the pager reports page changes here.
        getView().getController().initPresenter(this);

        getView().addVideoPagerOnPageChangeListener(this);

        mVmrNumber = HWConfigUtils.getString("vmr_acceddnumber") + HWConfigUtils.getString("vmr_conf_id");

        // Orientation is read from the current resources; setOrientation can update it later.
        mOrientation = AppContext.getContext().getResources().getConfiguration().orientation;
        if (MeetingController.getInstance().isFinishSp()) {
            MeetingController.getInstance().setFinishSp(false);
        }
        getView().changeUI(isVideo());
        if (isVideo()) {
            // A minimise (jumpToForegroundService type 2) sets this flag; on return the hidden
            // local view is re-added once and the flag cleared.
            if (MeetingController.getInstance().isHasExecutedRefreshView()) {
                MeetingController.getInstance().setHasExecutedRefreshView(false);
                getView().addHideLocalView(VideoMgr.getInstance().getLocalHideView());
            }

            initVideoData();
        }

        // initMeetingStatus runs before setControllerData because it restores the join duration
        // that setControllerData shows.
        initMeetingStatus();
        setControllerData();
        // Server details are fetched only for a fresh entry; a restored screen already carries
        // mMMgrMeeting and its id in ForegroundParam.
        if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
            if (isMeeting()) {
                if (!isFromForeground()) {
                    getMMgrMeetingDetail();
                }
            }
        }
        // The peer's request to add video that came while the call was minimised is asked now.
        if (isFromForeground() && mForegroundParam.isVoiceToVideo()) {
            HWEvent upgrade = new HWEvent();
            upgrade.eventType = "cloundlink.call.upgrade";
            upgrade.obj = mCallInfo;
            onEvent(upgrade);
        }
        // Type 1 starts CallForegroundService with an empty intent and clears mForegroundParam;
        // this must stay last because every step above reads isFromForeground.
        jumpToForegroundService(1, -1, null);
    }

    /**
     * Applies initial camera, float, orientation and microphone state from the ForegroundParam
     * snapshot or from saved per-account settings. voiceStatus ends up as the camera-off flag: it
     * goes to closeOrOpenCamera's first argument, where true closes, and to updateVideoStatus.
     */
    private void initMeetingStatus() {
        boolean voiceStatus;
        // Restored screen: aux flag, server meeting, subtitles, duration, network level and
        // members come from the snapshot taken in jumpToForegroundService.
        if (isFromForeground()) {
            mHasAux = mForegroundParam.isHasAux();
            mMMgrMeetingId = mForegroundParam.getMMgrMeetingId();
            mMMgrMeeting = mForegroundParam.getMMgrMMgrMeeting();
            voiceStatus = mForegroundParam.isMuteVideo();
            mIsMeetingSubtitleEnable = mForegroundParam.isMeetingSubtitleEnable();
            getView().showSubtitle(mForegroundParam.isSubtitleEnable());

            getView().getController().setJoinDuration(mForegroundParam.getDuration());
            getView().getController().updateNetworkQuality(mForegroundParam.getNetLevel());
            if (mCallInfo.isMeeting()) {
                // Meeting controls are enabled only when server meeting details were carried over.
                getView().getController().setMeetingControlEnable(mMMgrMeeting != null);
            }
            // Posted to run after the current layout pass; the float closes when exactly one video
            // member was counted at the last member refresh (setVideoJoinMeeting).
            UIHandler.post(() -> closeOrOpenFloat(MeetingController.getInstance().getVideoJoinMeeting() == 1));
            // Snapshot members are appended before the adapter is built so the pages show them at
            // once.
            mMemberList.addAll(mForegroundParam.getMemberList());
            initVideoData();
        } else {
            // Fresh entry: the camera-off preference is stored per login account under the _VIDEO
            // suffix.
            voiceStatus = HWConfigUtils.getBoolean(HWConfigUtils.getLoginAccount() + "_VIDEO");
        }

        // Video meeting: the float is reset (AVC true, SVC false). Sponsors and restored screens
        // follow voiceStatus; other participants always join with the camera off and the
        // placeholder background.
        if (isMeeting() && isVideo()) {
            getView().restFloatWindow(!isSvcMeeting());
            if (MeetingController.getInstance().isSponsorConf() || isFromForeground()) {
                closeOrOpenCamera(voiceStatus, mCallInfo.getCallID());
                if (voiceStatus) {
                    setFloatBG();
                }
            } else {
                closeOrOpenCamera(true, mCallInfo.getCallID());
                setFloatBG();
                voiceStatus = true;
            }
        } else if (isVideo()) {
            closeOrOpenFloat(false);
            closeOrOpenCamera(voiceStatus, mCallInfo.getCallID());
            if (voiceStatus) {
                setFloatBG();
            }
        } else {
            // Voice call: float closed.
            closeOrOpenFloat(true);
        }

        changeOrientation();
        getView().getController().updateVideoStatus(voiceStatus);

        // A fresh one-to-one call applies the saved _voice mute preference once;
        // MeetingController.hasSyncVoiceState keeps later entries from repeating it. Meetings do
        // the same in refreshDataForSelf.
        if (!isMeeting()) {
            if (!MeetingController.getInstance().hasSyncVoiceState && !isFromForeground()) {
                boolean mute = HWConfigUtils.getBoolean(HWConfigUtils.getLoginAccount() + "_voice");
                CallMgr.getInstance().muteMic(mCallInfo.getCallID(), mute);
                CallMgr.getInstance().setMuteStatus(mute);
                MeetingController.getInstance().setVoiceOpen(!mute);
                MeetingController.getInstance().hasSyncVoiceState = true;
                getView().getController().updateAudioStatus(mute);
            }
        }

        // Once synchronised or restored, the audio icon follows MeetingController's voice flag.
        if (isFromForeground() || MeetingController.getInstance().hasSyncVoiceState) {
            boolean mute = !MeetingController.getInstance().isVoiceOpen();
            getView().getController().updateAudioStatus(mute);
        }


        // 只有前台到后台才拉取数据
        if (isFromForeground() && isMeeting()) {
            refreshDataForSelf(MeetingMgr.getInstance().getSelf());
        }

        getView().getController().updateAudioRoute();
    }

    private boolean isFromForeground() {
        return mForegroundParam != null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            CallInfo callInfo = (CallInfo) intent.getSerializableExtra("callInfo");
            mForegroundParam = (ForegroundParam) intent.getSerializableExtra("foregroundParam");
            if (callInfo != null && (mCallInfo == null || callInfo.isSVC() != mCallInfo.isSVC())) {
                mCallInfo = callInfo;
                if (callInfo.isSVC()) {
                    changeOrientation();
                    getView().restFloatWindow(false);
                    setFloatBG();
                }
            }

            if (isFromForeground()) {
                // Posted so the view is laid out first: the camera is set from the snapshot on the
                // conference call id for meetings, and the float closes when exactly one video
                // member was counted.
                UIHandler.post(() -> {
                    closeOrOpenCamera(mForegroundParam.isMuteVideo(), mCallInfo.isMeeting() ? MeetingMgr.getInstance()
                            .getCurrentConferenceCallID() : mCallInfo.getCallID());
                    getView().getController().updateVideoStatus(mForegroundParam.isMuteVideo());
                    closeOrOpenFloat(MeetingController.getInstance().getVideoJoinMeeting() == 1);
                });
            }
        }

        getView().getController().updateAudioRoute();
    }

    /**
     * Meetings show their subject or, if empty, the meeting number; one-to-one calls build "call
     * with" text from the peer name or number and store it back as the subject.
     */
    private void setControllerData() {
        if (mCallInfo == null) {
            return;
        }

        // setControllerId may rewrite mCallInfo's meeting number, so it runs before the meeting
        // number is read below.
        setControllerId(mCallInfo.getPeerNumber());
        String subject;
        if (mCallInfo.isMeeting()) {
            subject = mCallInfo.getSubject();
            if (TextUtils.isEmpty(subject)) {
                subject = mCallInfo.getMeetingNumber();
            }
        } else {
            String contact = mCallInfo.getPeerDisplayName();
            if (TextUtils.isEmpty(contact)) {
                contact = mCallInfo.getMeetingNumber();
            }
            subject = String.format(getString(R.string.cloudLink_meeting_call_With), contact);
            getView().setMeetingName(contact);
            mCallInfo.setSubject(subject);
        }

        // Restored screens also get the name, and meetings the member count once base info has
        // arrived.
        if (isFromForeground()) {
            getView().setMeetingName(subject);
            if (isMeeting()) {
                if (MeetingController.getInstance().isOnBaseInfoDo()) {
                    getView().setMeetingCount(String.format("(%s)", MeetingMgr.getInstance()
                            .getCurrentConferenceMemberList()
                            .size()));
                }
            }
        }

        getView().getController().setTitle(subject);
        getView().getController().changeUI(isVideo(), isMeeting());
        // The current duration is shown immediately; on the first call the timer listener keeps it
        // updated afterwards.
        getView().setMeetingTime(getMeetingTime(TimeUtils.getTimeStr(getView().getController().getJoinDuration())));
        if (mFirstStart) {
            mFirstStart = false;
            getView().getController().showOrHide(true);

            getView().getController().setOnTimeChangeListener((duration) -> getView().setMeetingTime(getMeetingTime(duration)));
            getView().getController().startTimer();
        }
    }

    /**
     * Prefixes the duration text with the in-meeting or in-voice label.
     */
    public String getMeetingTime(String durationStr) {
        return isMeeting() ? getString(R.string.in_meeting) + durationStr : getString(R.string.in_voice) + durationStr;
    }

    /**
     * Requests site direction 1 from MeetingMgr; auditDirCancelSpeak requests 0. Both are driven
     * by the confauditdir event.
     */
    private void auditDirSpeak(boolean sendToTui) {
        int siteType = 1;
        MeetingMgr.getInstance().switchAuditSitesDir(siteType);
        LogUtil.i("auditDirSpeak", "单向直播申请发言");
    }

    private void auditDirCancelSpeak(boolean sendToTui) {
        int siteType = 0;
        MeetingMgr.getInstance().switchAuditSitesDir(siteType);
    }

    /**
     * Landscape uses camerablack2 and any other orientation camera_default, shown behind the float
     * when the camera is off.
     */
    public void setFloatBG() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getView().getFloatWindow().setBackgroundResource(R.drawable.camerablack2);
        } else {
            getView().getFloatWindow().setBackgroundResource(R.drawable.camera_default);
        }
    }

    @Override
    public void initVideoData() {
        setWatchLabelSrc();
        if (mVideoAdapter != null) {
            refreshAdapter();
            return;
        }

        if (mCallInfo.isSVC()) {
            svcInit();
        } else {
            // The AVC adapter gets mMemberList itself, so later member refreshes change its data
            // in place.
            mVideoAdapter = new VideoAdapter(getView().getVideoFragmentManager(), mCallInfo, mMemberList, null, mHasAux, 0);
        }
        getView().setVideoAdapter(mVideoAdapter);
        showIndicator();
        getView().setVideoPagerCurrentItem(mTempPageChecked);
        mVoiceVolume = CallMgr.getInstance().getMediaSpeakVolume();
    }

    @Override
    public Member getWatchMember() {
        return mWatchMember;
    }

    @Override
    public void setRemote(boolean remote) {
        mIsRemote = remote;
    }

    @Override
    public boolean isAuxPage() {
        return mHasAux && mTempPageChecked == 0;
    }

    @Override
    public boolean isHaAux() {
        return mHasAux;
    }

    @Override
    public boolean isVideo() {
        return mCallInfo.isVideoCall();
    }

    @Override
    public boolean isMeeting() {
        return mCallInfo.isMeeting();
    }

    @Override
    public boolean isSvcMeeting() {
        return mCallInfo.isSVC();
    }

    @Override
    public CallInfo getCallInfo() {
        return mCallInfo;
    }

    @Override
    public boolean getRemote() {
        return mIsRemote;
    }

    @Override
    public void closeOrOpenFloat(boolean close) {
        LogUtil.i(TAG, "closeOrOpenFloat:" + close);
        //如果不是视频电话
        if (!mCallInfo.isVideoCall()) {
            return;
        }
        //如果不是会议的最小化，或者正在进行辅流共享
        if ((!(MeetingController.getInstance().isMinimize()) || MeetingController.getInstance().isSendAux())) {
            if (close) {
                // Closing records the float as closed, hides it and takes the local surface out of
                // the overlay layer; with mIsRemote in a conference that has members the local
                // view is hidden too.
                MeetingController.getInstance().localFloatIsOpen = false;
                getView().getFloatWindow().setVisibility(View.GONE);
                if (VideoMgr.getInstance().getLocalVideoView() != null) {
                    VideoMgr.getInstance().getLocalVideoView().setZOrderMediaOverlay(false);
                }

                if (MeetingController.getInstance().isConferenceRight() && MeetingController.getInstance().isHasMember() && VideoMgr.getInstance()
                        .getLocalVideoView() != null) {
                    if (mIsRemote) {
                        VideoMgr.getInstance().getLocalVideoView().setVisibility(View.GONE);
                    }
                }
            } else {
                // Opening marks it open, shows the container, puts the local surface in the
                // overlay layer and sends float_visibility.
                MeetingController.getInstance().localFloatIsOpen = true;
                FrameLayout floatContainer = getView().getFloatWindow();
                floatContainer.setVisibility(View.VISIBLE);
                if (VideoMgr.getInstance().getLocalVideoView() != null) {
                    VideoMgr.getInstance().getLocalVideoView().setZOrderMediaOverlay(true);
                }
                EventUtils.send("float_visibility", null);

                if (MeetingController.getInstance().isConferenceRight() && MeetingController.getInstance()
                        .isHasMember() && VideoMgr.getInstance().getLocalVideoView() != null) {
                    VideoMgr.getInstance().getLocalVideoView().setVisibility(View.VISIBLE);
                }
                //如果是正在视频，但是较小画面窗口还没有追加本地视频画面，重新打开画面
                if (MeetingController.getInstance().isVideoOpen() && floatContainer.getChildCount() == 0) {
                    // SVC reopens the camera for an empty container only the first time
                    // (isFloatFirstInit); AVC reopens it every time the container is found empty.
                    if (mCallInfo.isSVC()) {
                        if (isFloatFirstInit) {
                            reopenCamera();
                            isFloatFirstInit = false;
                        }
                    } else {
                        reopenCamera();
                    }
                }
                //如果是正在视频，并且从前台服务恢复，重新打开画面
                if (MeetingController.getInstance().isVideoOpen() && mForegroundParam != null) {
                    reopenCamera();
                }
                // In landscape the float is resized when it has no width yet or is not wider than
                // tall, e.g. 0×0 before layout or 200×300 left from portrait.
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (floatContainer.getWidth() <= 0 || (floatContainer.getWidth() <= floatContainer.getHeight())) {
                        setFloatWandH();
                    }
                }

            }
        }
    }

    /**
     * Posts a size reset for the current orientation plus the background; does nothing unless the
     * float is visible.
     */
    private void setFloatWandH() {
        if (getView().getFloatWindow() == null) {
            return;
        }
        if (getView().getFloatWindow().getVisibility() == View.VISIBLE) {
            UIHandler.post(() -> {
                getView().restFloatWindow(mOrientation == Configuration.ORIENTATION_LANDSCAPE);
                setFloatBG();
            });
        }
    }

    /**
     * Closes then opens the camera so the local view is attached again; meetings use the
     * conference call id, calls their own id.
     */
    private void reopenCamera() {
        if (mCallInfo.isMeeting()) {
            closeOrOpenCamera(true, MeetingMgr.getInstance().getCurrentConferenceCallID());
            closeOrOpenCamera(false, MeetingMgr.getInstance().getCurrentConferenceCallID());
        } else {
            closeOrOpenCamera(true, mCallInfo.getCallID());
            closeOrOpenCamera(false, mCallInfo.getCallID());
        }
    }


    @Override
    public void switchCamera() {
        if (!MeetingController.getInstance().isVideoOpen()) {
            return;
        }
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID() == 0
                ? CallMgr.getInstance().getCallId()
                : MeetingMgr.getInstance().getCurrentConferenceCallID();
        int currentCameraIndex = MeetingController.getInstance().getCameraIndex();
        int switchCameraIndex = currentCameraIndex == 1 ? 0 : 1;
        boolean result = CallMgr.getInstance().switchCamera(callId, switchCameraIndex);
        if (result) {
            MeetingController.getInstance().setCameraIndex(switchCameraIndex);
        }
    }
    @Override
    public void recordMeeting() {
        boolean isMeetingIsRecord = MeetingController.getInstance().isMeetingIsRecord();

        int result = MeetingMgr.getInstance().recordMeeting(isMeetingIsRecord);
        if (result != 0) {
            if (result == 67109016) {
                ToastUtils.showToast(R.string.cloudLink_meeting_record_un_support);
            } else {
                ToastUtils.showToast(isMeetingIsRecord ? R.string.cloudLink_meeting_un_record_failed : R.string.cloudLink_meeting_record_failed);
            }
        }
    }
    @Override
    public void lockMeeting() {
        int result = MeetingMgr.getInstance().setMeetingLock(!MeetingController.getInstance().isMeetingIsLock());
        if (result != 0) {
            ToastUtils.showToast(
                    MeetingController.getInstance().isMeetingIsLock() ? R.string.cloudLink_meeting_unlock_failed : R.string.cloudLink_meeting_lock_failed);
        }
    }
    /**
     * Two chained server requests: meeting number to conference id, then id to details. The
     * loading dialog opened here is hidden in every callback that ends the chain.
     */
    private void getMMgrMeetingDetail() {
        getView().showLoading(getString(R.string.loading_get_ucap_meeting));
        mIMMgrMeetingMode.getMeetingIdFromCallNumber(mCallInfo.getMeetingNumber(), new InfoCallback<CallNumToMeetingId>() {
            @Override
            public void onSuccess(CallNumToMeetingId cloudConfMeetingID) {
                // Meeting control is enabled as soon as the id resolves, before the details
                // arrive.
                getView().getController().setMeetingControlEnable(true);
                mMMgrMeetingId = cloudConfMeetingID.getConferId();
                mIMMgrMeetingMode.getMeetingDetailById(mMMgrMeetingId, new InfoCallback<MMgrMeetingBean>() {
                    @Override
                    public void onSuccess(MMgrMeetingBean ucapMeetingBean) {
                        getView().hideLoading();
                        if (ucapMeetingBean == null || ucapMeetingBean.getConference() == null) {
                            return;
                        }
                        mMMgrMeeting = ucapMeetingBean.getConference();
                        // Live meetings (livetype 1) with status 10 get the live address as their
                        // link.
                        if (mMMgrMeeting.getLivetype() == 1 && mMMgrMeeting.getStatus() == 10) {
                            mMMgrMeeting.setLiveLink(ucapMeetingBean.getLiveAddress());
                        }
                        mMgrCloudConfer = ucapMeetingBean.getCloudConfer();
                        // && binds tighter than ||: chairman is requested automatically with the
                        // host password when there is no host account and the current account owns
                        // the meeting, or when the current account is the host.
                        if (TextUtils.isEmpty(mMMgrMeeting.getHostaccount())
                                && CommonData.getInstance().getAccountId().equals(mMMgrMeeting.getAccountid())
                                || CommonData.getInstance().getAccountId().equals(mMMgrMeeting.getHostaccount())) {
                            requestChairman(mMMgrMeeting.getHostpassword());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                getView().hideLoading();
                // Error 10005 disables meeting control without a toast; other errors show the
                // server message.
                if (errorCode == 10005) {
                    getView().getController().setMeetingControlEnable(false);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
    @Override
    public void postponeMeeting() {
        getView().showTimePicker((dialog, selectTime) -> {
            if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
                getView().showLoading(getString(R.string.loading_postpone_meeting));
                int endHour = selectTime / 60;
                int endMin = selectTime % 60;
                if (endMin != 0) {
                    endMin = selectTime - (endHour * 60);
                }
                mIMMgrMeetingMode.extendedMeeting(mMMgrMeetingId, endHour, endMin, new InfoCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        getView().hideLoading();
                        MeetingController.getInstance().duration = selectTime;
                        ToastUtils.showToast(R.string.postpone_meeting_success);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        getView().hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
            } else {
                MeetingController.getInstance().duration = selectTime;
                MeetingMgr.getInstance().postpone(selectTime);
            }
            // The dialog closes right after the request is sent, before any result arrives.
            dialog.dismiss();
        });
    }
    @Override
    public void showRequestChairmanDiaLog() {
        // The dialog's confirm passes the typed password straight to requestChairman.
        getView().showInputDialog(getString(R.string.chairman_pwd), getString(R.string.hint_input_password), true,
                (dialog, content) -> requestChairman(content));
    }
    @Override
    public void hideRequestChairmanDiaLog() {
        getView().hideInputDialog();
    }
    @Override
    public void requestChairman(String password) {
        if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
            getView().showLoading(getString(R.string.loading_request_chairman));
            mIMMgrMeetingMode.requestChairman(mMMgrMeetingId, CommonData.getInstance().getAccountId(), password, new InfoCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    getView().hideLoading();
                    MeetingController.getInstance().setHasChairman(true);
                    MeetingController.getInstance().setChairmanPwd(password);
                    HWConfigUtils.putString("meeting_chairman", password);
                    hideRequestChairmanDiaLog();
                    MeetingController.getInstance().setChairman(true);
                    ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanSuccess);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    getView().hideLoading();
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            int result = MeetingMgr.getInstance().requestChairman(password);
            if (result == 67109022) {
                MeetingController.getInstance().setChairman(false);
                ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanFailed);
            } else if (result == 0) {
                HWConfigUtils.putString("meeting_chairman", password);
            }
        }
    }
    @Override
    public void releaseChairman() {
        if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
            getView().showLoading(getString(R.string.loading_release_chairman));
            mIMMgrMeetingMode.releaseChairman(mMMgrMeetingId, new InfoCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    getView().hideLoading();
                    MeetingController.getInstance().setChairmanPwd("");

                    HWConfigUtils.putString("meeting_chairman", "");
                    MeetingController.getInstance().setChairman(false);

                    ToastUtils.showToast(R.string.cloudLink_meeting_releaseChairmanSuccess);

                    // 大会模式发送取消订阅
                    if (MeetingController.getInstance().isSvcBigConf() && MeetingController.getInstance().isWatchMember()) {
                        EventUtils.send("sponsor_meeting_watch_member", null);
                        MeetingController.getInstance().setWatchMember(false);
                        MeetingController.getInstance().setWatchingMember(null);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    getView().hideLoading();
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            getView().showAlertNoCancel(R.string.dialog_prompt, R.string.cloudLink_meeting_release_chairman_prompt, (dialog) -> {
                dialog.hide();
                int result = MeetingMgr.getInstance().releaseChairman();
                if (result == 0) {
                    MeetingController.getInstance().setChairman(false);
                    ToastUtils.showToast(getString(R.string.cloudLink_meeting_releaseChairmanSuccess));
                    // 小会模式（二方）不需要处理订阅，大会（三方）模式订阅处理
                    HWConfigUtils.putString("meeting_chairman", "");
                    if (MeetingController.getInstance().isSvcBigConf() && MeetingController.getInstance().isWatchMember()) {
                        EventUtils.send("sponsor_meeting_watch_member", null);
                        MeetingController.getInstance().setWatchMember(false);
                        MeetingController.getInstance().setWatchingMember(null);
                    }
                }
            });
        }
    }
    @Override
    public boolean getMeetingSubtitleEnable() {
        return mIsMeetingSubtitleEnable;
    }
    @Override
    public void openMeetingSubtitle(boolean isOpen) {
        int result = MeetingMgr.getInstance().setConfSubtitle(!isOpen);
        if (result == 0) {
            ToastUtils.showToast(isOpen ? R.string.cloudLink_meeting_caption_disabled : R.string.cloudLink_meeting_caption_enabled);
        } else if (67109109 == result) {
            ToastUtils.showToast(R.string.cloudLink_meeting_disabled_caption_no_support);
        } else {
            ToastUtils.showToast(isOpen ? R.string.cloudLink_meeting_disabled_caption_failed : R.string.cloudLink_meeting_caption_enable_failed);
        }
    }
    @Override
    public boolean getSubtitleEnable() {
        return getView().getSubtitleEnable();
    }

    @Override
    public void openSubtitle(boolean show) {
        getView().showSubtitle(show);
    }
    @Override
    public void minimize() {
        // Minimising needs the overlay permission; without it the view asks for it instead of
        // starting the service.
        if (Settings.canDrawOverlays(AppContext.getContext())) {
            jumpToForegroundService(2, -1, null);
        } else {
            getView().requestFloatPermission();
        }
    }
    @Override
    public void hangup() {
        CallMgr.getInstance().endCall(mCallInfo.getCallID());
    }
    @Override
    public void leaveMeeting() {
        int confId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        CallMgr.getInstance().endCall(confId);
        // The chairman flag is cleared only when leaveConf returns 0.
        int result = MeetingMgr.getInstance().leaveConf();
        if (result == 0) {
            MeetingController.getInstance().setChairman(false);
        }

        if (HWConfigUtils.getBoolean("is_no_steam_duration")) {
            return;
        }
        MeetingController.getInstance().setSendAux(false);
        CallForegroundService.stop();
        getView().finishThis();
    }
    @Override
    public void endCall() {
        if (CloudLinkData.getInstance().getHWConfig().isMyServer()) {
            getView().showLoading(getString(R.string.loading_end_call));
            mIMMgrMeetingMode.endMeeting(mMMgrMeetingId, new InfoCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    getView().hideLoading();
                    MeetingController.getInstance().setSendAux(false);
                    CallForegroundService.stop();
                    getView().finishThis();
                    ToastUtils.showToast(isMeeting() ? R.string.cloudLink_meeting_confEnd : R.string.cloudLink_meeting_callEnd);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    getView().hideLoading();
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            int result = MeetingMgr.getInstance().endConf();
            if (result == 0) {
                if (!HWConfigUtils.getBoolean("is_no_steam_duration")) {
                    MeetingController.getInstance().setSendAux(false);
                    CallForegroundService.stop();
                    getView().finishThis();
                    ToastUtils.showToast(isMeeting() ? R.string.cloudLink_meeting_confEnd : R.string.cloudLink_meeting_callEnd);
                }
            } else {
                ToastUtils.showToast(R.string.cloudLink_parmerError);
            }
        }
    }
    @Override
    public boolean muteSelf() {

        boolean result = false;
        boolean mute = false;
        if (!mCallInfo.isMeeting()) {
            mute = !CallMgr.getInstance().isMuteStatus();
            result = CallMgr.getInstance().muteMic(mCallInfo.getCallID(), mute);
        } else {
            Member member = MeetingMgr.getInstance().getSelf();
            if (member != null) {
                mute = !member.isMute();
                result = MeetingMgr.getInstance().muteAttendee(member, mute);
            }
        }
        if (result) {
            if (!mCallInfo.isMeeting()) {
                CallMgr.getInstance().setMuteStatus(mute);
            }

            MeetingController.getInstance().setVoiceOpen(!mute);

        } else {
            ToastUtils.showToast(mute ? R.string.mute_fail : R.string.un_mute_fail);
        }
        return result;
    }
    @Override
    public void switchAudioRoute() {
        //用户手动切换为扬声器或者听筒模式
        TsdkMobileAuidoRoute route = CallMgr.getInstance().switchAudioRoute();
        if (SwitchAudioRouteManager.getInstance().setAudioRoute(route)) {
            SwitchAudioRouteManager.getInstance().setUserSettingAudioRoute(route);
            SwitchAudioRouteManager.getInstance().setSettingAudioRoute(true);
        }
    }

    @Override
    public boolean closeOrOpenCamera(boolean open, int callId) {
        if (callId == 0) {
            return false;
        }
        try {
            MeetingController.getInstance().setVideoOpen(!open);
            if (open) {
                CallMgr.getInstance().closeCamera(callId);
            } else {
                CallMgr.getInstance().openCamera(callId, MeetingController.getInstance().getCameraIndex());
                VideoMgr.getInstance().setVideoOrient(callId, MeetingController.getInstance().getCameraIndex());

            }
            return true;
        } catch (NullPointerException e) {
            LogUtil.i(TAG, "closeCallOrOpenLocalVideo: " + e.getMessage());
        }
        return false;

    }
    @Override
    public void shareAux() {
        // With aux already present the user must confirm replacing it before the screen-capture
        // permission is requested.
        if (mHasAux) {
            getView().showAlertNoCancel(R.string.dialog_prompt, R.string.replace_send_aux, (dialog -> {
                dialog.hide();

                getView().requestCapturePermission();
            }));
        } else {

            getView().requestCapturePermission();
        }
    }

    @Override
    public int sendAuxData() {
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        TsdkCall call = TsdkManager.getInstance().getCallManager().getCallByCallId(callId);
        if (call == null) {
            ToastUtils.showToast(R.string.send_share_aux_failed);
            return -1;
        }

        int result = call.startAuxData();
        if (result != 0) {
            ToastUtils.showToast(R.string.send_share_aux_error);
        }
        return result;
    }


    @Override
    public void jumpToForegroundService(int serviceType, int resultCode, Intent data) {
        Intent intent = new Intent();
        if (serviceType == 1) {
            CallForegroundService.start(intent);
            mForegroundParam = null;
        } else {
            mForegroundParam = new ForegroundParam();
            mForegroundParam.setServiceType(serviceType);
            mForegroundParam.setHasAux(mHasAux);
            mForegroundParam.setWatchMember(mWatchMember);
            mForegroundParam.setDuration(getView().getController().getJoinDuration());
            mForegroundParam.setSubtitleEnable(getView().getSubtitleEnable());
            mForegroundParam.setMeetingSubtitleEnable(mIsMeetingSubtitleEnable);
            mForegroundParam.setMuteVideo(!MeetingController.getInstance().isVideoOpen());
            mForegroundParam.setMMgrMeetingId(mMMgrMeetingId);
            mForegroundParam.setMMgrMMgrMeeting(mMMgrMeeting);
            mForegroundParam.setMemberList(mMemberList);
            // This snapshot is what initMeetingStatus and onNewIntent read when the service brings
            // the screen back.
            mForegroundParam.setSsrcTableStart(MeetingController.getInstance().getMiniSSrc(mCallInfo));

            intent.putExtra("foregroundParam", mForegroundParam);
            intent.putExtra("callInfo", mCallInfo);
            // 共享辅流
            if (serviceType == 3) {
                int result = sendAuxData();
                if (result != 0) {
                    return;
                }
                // setSendAux(true) lets closeOrOpenFloat keep working while the meeting is
                // minimised.
                MeetingController.getInstance().setSendAux(true);
                intent.putExtra("auxResultCode", resultCode);
                intent.putExtra("auxData", data);
                closeOrOpenCamera(true, mCallInfo.isMeeting() ? MeetingMgr.getInstance()
                        .getCurrentConferenceCallID() : mCallInfo.getCallID());
                getView().getController().updateVideoStatus(true);
                CallForegroundService.start(intent);
                getView().callMoveTaskToBack();
                mForegroundParam = null;
            } else if (serviceType == 2) {
                // hasExecutedRefreshView makes the next start() re-add the hidden local view;
                // setMinimize stops closeOrOpenFloat from changing the float meanwhile.
                MeetingController.getInstance().setHasExecutedRefreshView(true);
                //区分最小化和完全退出
                MeetingController.getInstance().setMinimize(true);
                CallForegroundService.start(intent);
                mForegroundParam = null;
                getView().finishThis();
            }
        }
    }

    /**
     * Looks the member up by number in mMemberList. When found it becomes the watch member in the
     * presenter, cache and controller, and the sponsor_meeting_watch_member event is sent with it;
     * an empty number clears that state and sends the event with null.
     */
    public void watch(String mConfNum) {
        if (!TextUtils.isEmpty(mConfNum)) {
            Member member = null;
            for (Member member1 : mMemberList) {
                if (mConfNum.equals(member1.getNumber())) {
                    member = member1;
                    break;
                }
            }
            // 如果没找到直接返回
            if (member == null) {
                ToastUtils.showToast(R.string.watch_no_find_member);
                return;
            }
            mWatchMember = member;
            CloudLinkData.getInstance().setWatchMemberCache(mWatchMember);

            MeetingController controller = MeetingController.getInstance();
            controller.setWatchMember(true);
            controller.setWatchingMember(mWatchMember);
            EventUtils.send("sponsor_meeting_watch_member", mWatchMember);

        } else {
            CloudLinkData.getInstance().setWatchMemberCache(null);
            MeetingController controller = MeetingController.getInstance();
            controller.setWatchMember(false);
            controller.setWatchingMember(null);
            EventUtils.send("sponsor_meeting_watch_member", null);

        }
    }

    @Override
    public void jumpToParticipants() {
        // Needs server meeting details; the call, cloud conference and meeting go into the intent.
        if (mMMgrMeeting == null) {
            ToastUtils.showToast(R.string.no_ucap_confer_info);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("callInfo", mCallInfo);
        intent.putExtra("ucap_clold_confer", mMgrCloudConfer);
        intent.putExtra("ucapCallInfo", mMMgrMeeting);
        getView().jumpToParticipants(intent);

    }

    @Override
    public void audioToVideo() {
        if (mCallInfo != null) {
            if (mVideoAdapter != null){
                mVideoAdapter.clearFragmentCache();
                mVideoAdapter = null;
            }
            VideoMgr.getInstance().initVideoWindow(mCallInfo.getCallID());
            UIHandler.postDelayed(this::initVideoData, 1000);
            TsdkCall call = TsdkManager.getInstance()
                    .getCallManager()
                    .getCallByCallId(mCallInfo.getCallID());
            if (call != null) {
                call.addVideo();
                ToastUtils.showToast(R.string.audio_to_video_prompt);
            }
        }
    }

    @Override
    public void videoToAudio() {
        // Removes video from the call CallMgr currently holds.
        TsdkManager.getInstance()
                .getCallManager()
                .getCallByCallId(CallMgr.getInstance().getCallId())
                .delVideo();
    }

    @Override
    public PopCallInfo getCallInfoForPop() {
        PopCallInfo popInfo = new PopCallInfo();
        popInfo.setMeetingNumber(mCallInfo.getMeetingNumber());
        popInfo.setSubject(mCallInfo.getSubject());
        popInfo.setTerminal(mCallInfo.getMeetingNumber());
        popInfo.setGuestPwd(MeetingController.getInstance().getGuestPwd());
        popInfo.setChairmanPwd(MeetingController.getInstance().getChairmanPwd());
        String meetingTime = MeetingController.getInstance().getStartTime();
        String endTime = MeetingController.getInstance().getEndTime();
        String dataTime = DateUtils.fromMeetingTime(meetingTime, endTime);
        popInfo.setTime(dataTime);
        popInfo.setMeeting(mMMgrMeeting);
        popInfo.setCloudConfer(mMgrCloudConfer);
        return popInfo;
    }

    @Override
    public void handUpSelf(boolean isHand) {

    }

    /**
     * Applies a new member list: rebuilds the lists, drops a watch on a member who left, updates
     * count and number, resets a finished broadcast, rebuilds SVC pages when video members change,
     * then decides the float, reapplies the camera and updates the subject.
     */
    public void refreshMemberList(List<Member> memberList) {
        boolean hasWatchMember = refreshSvcMemberList(memberList);
        // The watched member is not online in this list, so watching stops.
        if (!hasWatchMember && MeetingController.getInstance().isWatchMember()) {
            MeetingController controller = MeetingController.getInstance();
            controller.setWatchMember(false);
            controller.setWatchingMember(null);
            CloudLinkData.getInstance().setWatchMemberCache(null);
        }

        // A NullPointerException from these view calls is logged and the rest of the refresh
        // continues.
        try {
            getView().getController().setCount(mMemberList.size() + "");
            if (!isVideo() && isMeeting()) {
                if (MeetingController.getInstance().isOnBaseInfoDo()) {
                    getView().setMeetingCount(String.format("(%s)", mMemberList.size()));
                }
            }
            if (HWConfigUtils.isService3()) {
                if (!TextUtils.isEmpty(MeetingMgr.getInstance().getPeerNum())) {
                    setControllerId(MeetingMgr.getInstance().getPeerNum());
                } else {
                    setControllerId(mCallInfo.getPeerNumber());
                }
            }

        } catch (NullPointerException e) {
            Log.e(TAG, "refreshMemberList: " + e.getMessage());
        }

        // 广播已被取消时重置广播状态
        if (mCancelBroadCasting) {
            // mIsCancelBroadCasting is reset on every refresh and set only when the current list
            // has a broadcaster, while mCancelBroadCasting persists. Example: refresh A sees a
            // broadcaster and sets both; refresh B has none, so only mCancelBroadCasting is true
            // and the broadcast counts as cancelled.
            if (!mIsCancelBroadCasting) {
                LogUtil.i(TAG, "被动取消广播");
                mCancelBroadCasting = false;
                mTempBroadCastMember = null;
                if (MeetingController.getInstance().isWatchMember()) {
                    watchAttendee(MeetingController.getInstance().getWatchingMember(), false);
                }
                EventUtils.send("sponsor_meeting_broad_member_cancel", null);
            }
        }

        // SVC pages are rebuilt only when CommonUtils.compareList reports that the video members
        // differ from the previous snapshot, which is then replaced.
        if (!CommonUtils.compareList(mSvcVideoMemberList, mTempList)) {
            LogUtil.i("refreshMemberList", "与会者列表发生改变");
            mTempList.clear();
            mTempList.addAll(mSvcVideoMemberList);
            if (mCallInfo.isSVC()) {
                if (mMemberList != null) {
                    LogUtil.i(TAG, "refreshMemberList: initData ---------");
                    initVideoData();
                }

            }
        }

        // In the foreground without the MeetingMgr flag and with more than one member, a closed
        // float opens only if localFloatNeedOpen is set and the main page is selected (1 with aux,
        // 0 without); one member or fewer closes it.
        if (AppUtils.isRunningForeground(AppContext.getContext()) && !MeetingMgr.getInstance().isFlag()) {
            if (mMemberList != null && mMemberList.size() > 1) {
                if (mHasAux) {
                    if (mTempPageChecked == 1) {
                        if (!MeetingController.getInstance().localFloatIsOpen) {
                            if (MeetingController.getInstance().localFloatNeedOpen) {
                                closeOrOpenFloat(false);
                            }
                        }
                    }
                } else {
                    if (mTempPageChecked == 0) {
                        if (!MeetingController.getInstance().localFloatIsOpen) {
                            if (MeetingController.getInstance().localFloatNeedOpen) {
                                closeOrOpenFloat(false);
                            }
                        }
                    }
                }
            } else {
                closeOrOpenFloat(true);
            }
        } else if (MeetingMgr.getInstance().isFlag()) {
            if (mHasAux) {
                if (mTempPageChecked == 1) {
                    if (MeetingController.getInstance().isAuditDirSpeak) {
                        closeOrOpenFloat(false);
                    } else {
                        closeOrOpenFloat(true);
                    }
                } else {
                    closeOrOpenFloat(true);
                }
            } else {
                if (mTempPageChecked == 0) {
                    if (MeetingController.getInstance().isAuditDirSpeak) {
                        closeOrOpenFloat(false);
                    } else {
                        closeOrOpenFloat(true);
                    }
                } else {
                    closeOrOpenFloat(true);
                }
            }
        } else {
            closeOrOpenFloat(true);
        }
        // The camera is reapplied from the controller flag on the conference call id for meetings
        // or the call id otherwise.
        closeOrOpenCamera(!MeetingController.getInstance().isVideoOpen(),
                mCallInfo.isMeeting() ? MeetingMgr.getInstance().getCurrentConferenceCallID() : mCallInfo.getCallID());

        // A non-empty subject from MeetingMgr replaces the call subject and the title, and the
        // name label in voice layout.
        if (!TextUtils.isEmpty(MeetingMgr.getInstance().getSubject())) {
            mCallInfo.setSubject(MeetingMgr.getInstance().getSubject());
            getView().getController().setTitle(MeetingMgr.getInstance().getSubject());
            if (!isVideo()) {
                getView().setMeetingName(MeetingMgr.getInstance().getSubject());
            }
        }
    }
    /**
     * Rebuilds mMemberList with members of status 1 and mSvcVideoMemberList with those that also
     * have video, counting the latter for setVideoJoinMeeting, and returns whether the watched
     * member is among them. A null list leaves both lists empty and the video count untouched.
     */
    private synchronized boolean refreshSvcMemberList(List<Member> memberList) {
        boolean hasWatchMember = false;
        int count = 0;
        mIsCancelBroadCasting = false;
        mMemberList.clear();
        mSvcVideoMemberList.clear();
        if (memberList != null) {
            for (Member member : memberList) {
                if (member != null && member.getStatus() == 1) {
                    mMemberList.add(member);
                    if (!member.getIsAudio()) {
                        count += 1;
                        mSvcVideoMemberList.add(member);
                    }
                    // The first number match with MeetingController's watching member sets the
                    // result; later members are not compared.
                    if (!hasWatchMember) {
                        if (MeetingController.getInstance().isWatchMember() && member.getNumber() != null) {
                            if (MeetingController.getInstance().getWatchingMember() != null && MeetingController.getInstance()
                                    .getWatchingMember()
                                    .getNumber() != null) {
                                hasWatchMember = member.getNumber().equals(MeetingController.getInstance().getWatchingMember().getNumber());
                            }
                        }
                    }
                    // A self-broadcasting member becomes the watch member and sets both broadcast
                    // flags; scrolling to big happens only when the broadcaster is new or changed,
                    // while the reflushed event is sent on every refresh.
                    if (member.isBroadcastSelf()) {
                        if (mTempBroadCastMember == null || !mTempBroadCastMember.getNumber().equals(member.getNumber())) {
                            mTempBroadCastMember = member;
                            scrollToBig();
                        }
                        mWatchMember = member;
                        mIsCancelBroadCasting = true;
                        mCancelBroadCasting = true;
                        EventUtils.send("sponsor_meeting_reflushed", member);
                    }
                }
                // The self member updates chairman and mute state even when its status is not 1.
                if (member != null && member.isSelf()) {
                    refreshDataForSelf(member);
                }

            }
            MeetingController.getInstance().setVideoJoinMeeting(count);
        }
        return hasWatchMember;
    }
    /**
     * Chairman status follows the role, and losing it in a big SVC conference cancels any watch.
     * The first time base info has arrived while hasSyncVoiceState is false, the saved _voice
     * preference is applied once.
     */
    private void refreshDataForSelf(Member self) {
        getView().getController().hideKeyboardDialog();
        MeetingController.getInstance().setChairman(self.getRole() == TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN);
        if (self.getRole() != TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN) {
            // 大会模式发送取消订阅
            if (MeetingController.getInstance().isSvcBigConf()) {
                if (MeetingController.getInstance().isWatchMember()) {
                    EventUtils.send("sponsor_meeting_watch_member", null);
                    MeetingController.getInstance().setWatchMember(false);
                    MeetingController.getInstance().setWatchingMember(null);
                }
            }
        }

        getView().getController().updateAudioStatus(self.isMute());

        if (!MeetingController.getInstance().hasSyncVoiceState) {
            if (MeetingController.getInstance().isOnBaseInfoDo()) {
                boolean mute = HWConfigUtils.getBoolean(HWConfigUtils.getLoginAccount() + "_voice");
                // In a meeting only the sponsor uses the saved preference and other participants
                // are muted; the sponsor flag is then cleared, and an ongoing mobile call triggers
                // receivedMobileCall(true, true).
                if (isMeeting()) {
                    //会议中,非发起者入会默认静音
                    Member me = MeetingMgr.getInstance().getCurrentConferenceSelf();
                    if (MeetingController.getInstance().isSponsorConf()) {
                        MeetingMgr.getInstance().muteAttendee(me, mute);
                    } else {
                        MeetingMgr.getInstance().muteAttendee(me, true);
                    }
                    MeetingController.getInstance().setSponsorConf(false);
                    if (DeviceManager.isTelephonyCalling()) {
                        receivedMobileCall(true, true);
                    }
                } else {
                    //单方电话
                    if (MeetingController.getInstance().isSponsorConf()) {
                        // A one-to-one sponsor applies the preference to the microphone, storing
                        // the mute status only when that succeeds.
                        boolean result = CallMgr.getInstance().muteMic(mCallInfo.getCallID(), mute);
                        if (result) {
                            CallMgr.getInstance().setMuteStatus(mute);
                        }
                    }
                }
                MeetingController.getInstance().setVoiceOpen(!mute);

                if (DeviceManager.isTelephonyCalling() && MeetingMgr.getInstance().getCurrentConference() != null) {
                    receivedMobileCall(true, true);
                } else {
                    MeetingController.getInstance().setSponsorConf(false);
                }
                MeetingController.getInstance().hasSyncVoiceState = true;
            }
        }
    }
    /**
     * type 1 handles a request result and type 2 a release result; code 0 is success. A failed
     * request clears chairman state and the stored password, then 67109017 reopens the password
     * dialog, 67109022 and 67109023 show their own toasts, and any other code the default one. A
     * failed release keeps chairman true.
     */
    private void handleChairmanResult(int type, ControlOperationsResults.ChairmanResult result) {
        if (result == null) {
            return;
        }
        int code = result.getResult();
        // 申请主持人
        if (type == 1) {
            if (code == 0) {
                hideRequestChairmanDiaLog();
                MeetingController.getInstance().setChairman(true);
                ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanSuccess);
            } else {
                MeetingController.getInstance().setChairman(false);
                HWConfigUtils.putString("meeting_chairman", "");
                switch (code) {
                    case 67109017:
                        showRequestChairmanDiaLog();
                        break;
                    case 67109022:
                        ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanFailed);
                        break;
                    case 67109023:
                        hideRequestChairmanDiaLog();
                        ToastUtils.showToast(R.string.cloudLink_meeting_requestChairmanPasswordFailed);
                        break;
                    default:
                        hideRequestChairmanDiaLog();
                        ToastUtils.showToast(R.string.cloudLink_meeting_releaseChairmanFailedPsw);
                }
            }
        }
        // 释放主持人
        else if (type == 2) {
            if (code == 0) {
                MeetingController.getInstance().setChairman(false);
                HWConfigUtils.putString("meeting_chairman", "");
            } else {
                MeetingController.getInstance().setChairman(true);
                ToastUtils.showToast(R.string.cloudLink_meeting_releaseChairmanFailed);
            }
        }
    }
    /**
     * 同步多屏协同会话的MIC与CAMERA状态
     */
    public void syncState(TsdkOnEvtDeviceStateNotify.Param obj) {
        LogUtil.i(TAG, "Switching SC State obj = " + obj);
        // Camera state 1 opens the camera at the reported index with orientation 0 for index 0 and
        // 1 otherwise; any other state closes it. Microphone state 1 mutes, other states leave it.
        // The audio route is rebuilt afterwards.
        TsdkDeviceState state = obj.getDeviceState();
        if (state.getCameraState() == 1) {
            LogUtil.i(TAG, "Switching SC State open camera");
            CallMgr.getInstance().openCamera(obj.getCallId(), state.getCameraIndex());
            VideoMgr.getInstance().setVideoOrient(obj.getCallId(), state.getCameraIndex() == 0 ? 0 : 1);
            getView().getController().updateVideoStatus(false);
        } else {
            LogUtil.i(TAG, "Switching SC State close camera");
            CallMgr.getInstance().closeCamera(obj.getCallId());
        }
        if (state.getMicState() == 1) {
            CallMgr.getInstance().muteMic(obj.getCallId(), true);
            getView().getController().updateAudioStatus(true);
        }
        new SwitchAudioRouteManager.Builder().setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                .setIsVideo(SwitchAudioRouteManager.getInstance().isVideo())
                .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                .build();
    }
    /**
     * A mobile call is ringing. CloudLinkData's silent state saves whether the user was already
     * muted so endMobileCall can restore it; when not muted, the microphone is muted. With
     * syncMobile the saved state comes from the inverted _voice preference in meetings and is
     * false for calls, instead of the live state.
     */
    public void receivedMobileCall(boolean isMeeting, boolean syncMobile) {
        if (isMeeting) {
            TsdkCall call = MeetingMgr.getInstance().getTSdkCallByMeetingMgr();
            if (call != null) {
                call.muteSpeaker(false);
            } else {
                LogUtil.i(TAG, "sdk call is null");
            }
            Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
            if (member == null) {
                return;
            }

            if (syncMobile) {
                boolean mute = HWConfigUtils.getBoolean(HWConfigUtils.getString("login_account") + "_voice");
                CloudLinkData.getInstance().setSilentState(!mute);
            } else {
                CloudLinkData.getInstance().setSilentState(member.isMute());
            }

            if (!CloudLinkData.getInstance().isSilentState()) {
                // Not muted before: the self member is muted, and controller and icon are updated
                // only when that succeeds.
                boolean result = MeetingMgr.getInstance().muteAttendee(member, !CloudLinkData.getInstance().isSilentState());
                if (result) {
                    MeetingController.getInstance().setVoiceOpen(!CloudLinkData.getInstance().isSilentState());
                    getView().getController().updateAudioStatus(!CloudLinkData.getInstance().isSilentState());
                }

            } else {
                MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
                getView().getController().updateAudioStatus(CloudLinkData.getInstance().isSilentState());
            }

        } else {

            TsdkCall call = CallMgr.getInstance().getTSdkCallByCallMgr();
            if (call != null) {
                call.muteSpeaker(false);
            } else {
                LogUtil.i(TAG, "sdk call is null");
            }

            if (syncMobile) {
                CloudLinkData.getInstance().setSilentState(false);
            } else {
                CloudLinkData.getInstance().setSilentState(CallMgr.getInstance().isMuteStatus());
            }

            if (!CloudLinkData.getInstance().isSilentState()) {
                // Not muted before: the call microphone is muted and CallMgr's mute status, the
                // controller and the icon are updated.
                CallMgr.getInstance().muteMic(CallMgr.getInstance().getCallId(), !CloudLinkData.getInstance().isSilentState());
                CallMgr.getInstance().setMuteStatus(!CloudLinkData.getInstance().isSilentState());
                MeetingController.getInstance().setVoiceOpen(!CloudLinkData.getInstance().isSilentState());
                getView().getController().updateAudioStatus(!CloudLinkData.getInstance().isSilentState());
            } else {
                MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
                getView().getController().updateAudioStatus(CloudLinkData.getInstance().isSilentState());
            }
        }
    }
    /**
     * The mobile call ended. Unless the user was already muted before it, the microphone is
     * unmuted again; the audio route is rebuilt 500 ms later.
     */
    public void endMobileCall(boolean isMeeting) {
        if (isMeeting) {
            TsdkCall call = MeetingMgr.getInstance().getTSdkCallByMeetingMgr();
            if (call != null) {
                call.muteSpeaker(true);
            } else {
                LogUtil.i(TAG, "sdk call is null");
            }
            Member member = MeetingMgr.getInstance().getCurrentConferenceSelf();
            if (member == null) {
                return;
            }
            if (!CloudLinkData.getInstance().isSilentState()) {
                boolean result = MeetingMgr.getInstance().muteAttendee(member, CloudLinkData.getInstance().isSilentState());
                if (result) {
                    MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
                    getView().getController().updateAudioStatus(CloudLinkData.getInstance().isSilentState());
                }

            } else {
                MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
                getView().getController().updateAudioStatus(CloudLinkData.getInstance().isSilentState());
            }

        } else {
            TsdkCall call = CallMgr.getInstance().getTSdkCallByCallMgr();
            if (call != null) {
                call.muteSpeaker(true);
            } else {
                LogUtil.i(TAG, "sdk call is null");
            }
            if (!CloudLinkData.getInstance().isSilentState()) {
                CallMgr.getInstance().muteMic(CallMgr.getInstance().getCallId(), CloudLinkData.getInstance().isSilentState());
                CallMgr.getInstance().setMuteStatus(CloudLinkData.getInstance().isSilentState());
            }
            MeetingController.getInstance().setVoiceOpen(CloudLinkData.getInstance().isSilentState());
            getView().getController().updateAudioStatus(CloudLinkData.getInstance().isSilentState());
        }
        UIHandler.postDelayed(() -> {
            new SwitchAudioRouteManager.Builder().setHasSetting(SwitchAudioRouteManager.getInstance().isSettingAudioRoute())
                    .setHeadsetPlug(SwitchAudioRouteManager.getInstance().isHeadsetPlug())
                    .setIsVideo(SwitchAudioRouteManager.getInstance().isVideo())
                    .build();
        }, 500);
    }

    /**
     * 更新会议详情
     */
    private void updateBaseInfo(TsdkOnEvtConfBaseInfoInd tsdkOnEvtConfBaseInfoInd) {
        if (tsdkOnEvtConfBaseInfoInd == null) {
            LogUtil.i(TAG, "tsdkOnEvtConfBaseInfoInd is null");

            return;
        }

        if (tsdkOnEvtConfBaseInfoInd.param == null) {
            LogUtil.i(TAG, "tsdkOnEvtConfBaseInfoInd.param is null");
            return;
        }

        if (tsdkOnEvtConfBaseInfoInd.param.confBaseInfo == null) {
            LogUtil.i(TAG, "tsdkOnEvtConfBaseInfoInd.param.confBaseInfo is null");
            return;
        }

        // The access number goes through setControllerId, which may shorten it and stores the
        // result as the meeting number.
        String number = tsdkOnEvtConfBaseInfoInd.param.confBaseInfo.getAccessNumber();

        mCallInfo.setSubject(tsdkOnEvtConfBaseInfoInd.param.confBaseInfo.getSubject());
        setControllerId(number);

        getView().getController().showOrHide(true);

    }
    //设置通话的号码
    private void setControllerId(String id) {
        // Empty id or missing call shows an empty number. A restored meeting shows the stored
        // meeting number. Otherwise the id is cut at the first '*', e.g. 123*456 shows 123.
        if (mCallInfo == null || TextUtils.isEmpty(id)) {
            id = "";
        } else {
            if (mForegroundParam != null) {
                if (isMeeting()) {
                    id = mCallInfo.getMeetingNumber();
                }
            } else {
                String[] idSplit = id.split("\\*");
                // Meetings outside service 3 whose is_vmr_2.0_id config equals mVmrNumber show
                // mVmrNumber when it is non-empty, and for a chairman store the part after '*' as
                // the chairman password.
                if (isMeeting() && !HWConfigUtils.isService3()) {
                    if (HWConfigUtils.getString("is_vmr_2.0_id").equals(mVmrNumber)) {
                        if (TextUtils.isEmpty(mVmrNumber)) {
                            id = idSplit[0];
                        } else {
                            id = mVmrNumber;
                            if (idSplit.length > 1) {
                                if (MeetingController.getInstance().isChairman()){
                                    MeetingController.getInstance().setChairmanPwd(idSplit[1]);
                                }
                            }
                        }
                    } else {
                        id = idSplit[0];
                    }
                } else {
                    id = idSplit[0];
                }
            }
            // The shown number is written back as the meeting number, which setControllerData
            // reads right after this call.
            mCallInfo.setMeetingNumber(id);
        }
        getView().getController().setId(id);
    }
    private void changeOrientation() {
        // AVC video meetings lock landscape, SVC meetings and one-to-one video follow the user's
        // rotation, and voice calls lock portrait.
        if (isVideo()) {
            if (isMeeting()) {
                if (!isSvcMeeting()) {
                    getView().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    getView().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            } else {
                getView().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        } else {
            getView().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * 观看窗口调取一次setLabelSsrc接口而得到的高低分辨信息流
     */
    private void setWatchLabelSrc() {
        LogUtil.i(TAG, "setWatchLableSsrc");
        final ArrayList<TsdkLableSsrcData> labelSsrcData = MeetingController.getInstance().getSvcLabelSrc();
        // Needs at least two label entries: the first becomes the SSRC table start, the second the
        // end.
        if (mCallInfo != null && labelSsrcData != null && labelSsrcData.size() > 1) {
            mCallInfo.setSsrcTableStart(labelSsrcData.get(0).getLableSsrcData());
            mCallInfo.setSsrcTableEnd(labelSsrcData.get(1).getLableSsrcData());
        }
    }

    /**
     * SVC初始化特殊处理
     */
    private void svcInit() {
        // Works on a copy of mMemberList so later refreshes do not change the adapter's data. The
        // first member goes on the main page and the rest in pages of three: 8 members leave 7,
        // giving 3 pages; 7 leave 6, giving 2; one member gives 0.
        final List<Member> memberList = new ArrayList<>(mMemberList);
        if (memberList.size() > 0) {
            if (memberList.size() == 1) {
                mPageCount = 0;
            } else {
                if ((memberList.size() - 1) % 3 == 0) {
                    mPageCount = (memberList.size() - 1) / 3;
                } else {
                    mPageCount = (memberList.size() - 1) / 3 + 1;
                }
            }
            mVideoAdapter = new VideoAdapter(getView().getVideoFragmentManager(), mCallInfo, memberList, mWatchMember, mHasAux, mPageCount);
        } else {
            // 带不带辅流都是显示本地
            mVideoAdapter = new VideoAdapter(getView().getVideoFragmentManager(), mCallInfo, new ArrayList<Member>(), mWatchMember, mHasAux, 0);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshAdapter() {
        // Offline members are removed and not counted; audio-only members stay in the list but are
        // not counted and cannot match the watch member, which is kept only when found among
        // online members with video.
        LogUtil.i(TAG, "refreshAdapter");
        final List<Member> dataList = new ArrayList<>(mMemberList);
        int count = dataList.size();
        boolean isSpecial = false;
        for (Iterator<Member> iterator = dataList.iterator(); iterator.hasNext(); ) {
            final Member member = iterator.next();
            if (member.getStatus() != 1) {
                count -= 1;
                iterator.remove();
                continue;
            }
            if (member.getIsAudio()){
                count -= 1;
                continue;
            }

            if (!isSpecial && mWatchMember != null && mWatchMember.getNumber().equals(member.getNumber())) {
                isSpecial = true;
            }
        }

        // 如果被观看人不在列表之中，需要重置
        if (!isSpecial) {
            mWatchMember = null;
        }

        // Page count follows svcInit's grouping, here over video members only; the selected page
        // is then clamped and the indicator refreshed.
        if (count > 0) {
            if (count == 1) {
                mPageCount = 0;
            } else {
                if ((count - 1) % 3 == 0) {
                    mPageCount = (count - 1) / 3;
                } else {
                    mPageCount = (count - 1) / 3 + 1;
                }
            }

            // The remembered index is capped at the last page, pageCount - 1. For example, with aux
            // and 2 extra pages the cap is 3.
            final int pageCount = mPageCount + (mHasAux ? 2 : 1);
            if (mTempPageChecked > pageCount - 1) {
                mTempPageChecked = pageCount - 1;
            }
            refreshIndicator(mTempPageChecked);
        }

        // 带不带辅流都是显示本地
        mPageCount = mCallInfo.isSVC() ? mPageCount : 0;
        // Non-SVC adapters always get page count 0 before the refresh, then dot visibility is
        // updated.
        mVideoAdapter.refresh(mCallInfo, dataList, mWatchMember, mHasAux, mPageCount);
        showIndicator();
    }

    /**
     * 初始化指示器显示
     *
     * @param checkedIndex 当前选中的页面
     */
    private void refreshIndicator(int checkedIndex) {
        // Total pages are the aux page if any, the main page and mPageCount member pages. With
        // more than two, three dots stand for first, last and everything between: 5 pages at index
        // 2 checks the middle dot. With exactly two each index has its dot; with one the indicator
        // hides.
        final int count = mHasAux ? 2 : 1;
        if (count + mPageCount > 2) {
            getView().showRgIndicator(true);
            if (checkedIndex == 0) {
                getView().checkRb_1(true);
                getView().checkRb_2(false);
            } else if (checkedIndex == count + mPageCount - 1) {
                getView().checkRb_3(true);
            } else {
                getView().checkRb_2(true);
            }
        } else if (count + mPageCount == 2) {
            getView().showRgIndicator(true);
            if (checkedIndex == 0) {
                getView().checkRb_1(true);
                getView().checkRb_2(false);
            } else {
                getView().checkRb_1(false);
                getView().checkRb_2(true);
            }
        } else {
            getView().showRgIndicator(false);
        }
    }

    /**
     * 控制点的显示与隐藏
     */
    private void showIndicator() {
        // No dots for one page, two for two pages and three for more.
        final int count = mHasAux ? 2 : 1;
        if (count + mPageCount < 2) {
            getView().showRb_1(false);
            getView().showRb_2(false);
            getView().showRb_3(false);
        } else if (count + mPageCount == 2) {
            getView().showRb_1(true);
            getView().showRb_2(true);
            getView().showRb_3(false);
        } else {
            getView().showRb_1(true);
            getView().showRb_2(true);
            getView().showRb_3(true);
        }
    }

    /**
     * 观看某个成员画面
     */
    private void watchAttendee(final Member member, boolean jump) {
        // jump scrolls to the big page first. The adapter must already exist; the watchattendee
        // event is sent 500 ms later with the member, or with null to stop watching.
        if (jump) {
            scrollToBig();
        }
        mWatchMember = member;

        mVideoAdapter.setWatchMember(member);

        UIHandler.postDelayed(() -> EventUtils.send("hwcloudlink.watchattendee", member), 500);
    }

    /**
     * 成员取消广播和被观看是一样的处理方式
     */
    private void scrollToBig() {
        // With aux and a member page selected the pager goes to main page 1; otherwise to page 0,
        // re-setting and notifying the adapter when coming from another page.
        if (mHasAux && mTempPageChecked != 0) {
            mTempPageChecked = 1;
            getView().setVideoPagerCurrentItem(1);
            getView().checkRb_2(true);
            getView().checkRb_1(false);
        } else {
            if (mTempPageChecked != 0) {
                getView().setVideoAdapter(mVideoAdapter);
                mVideoAdapter.notifyDataSetChanged();
            }
            getView().setVideoPagerCurrentItem(0);
            mTempPageChecked = 0;
            getView().checkRb_2(false);
            getView().checkRb_1(true);
        }
        getView().checkRb_3(false);
    }

    private void scrollToFirstPage() {
        Log.d(TAG, "scrollToFirstPage: vedioVp = ");
        // Jumps to page 0 without animation; mTempPageChecked is not changed here, so the caller
        // resets it.
        getView().setVideoPagerCurrentItem(0, false);
        getView().checkRb_1(true);
        getView().checkRb_2(false);
        getView().checkRb_3(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // isCanScroll is true only while the pager rests exactly on a page, with zero pixel
        // offset.
        MeetingController.getInstance().isCanScroll = positionOffsetPixels == 0;
    }
    @Override
    public void onPageSelected(int position) {
        // In a big SVC conference a non-chairman may not move back onto a lower member page: going
        // from page 3 to 2 without aux snaps to page 0, with aux to page 1. The main and aux pages
        // themselves stay reachable.
        if (mTempPageChecked > position) {
            int duration = mHasAux ? 1 : 0;
            if (MeetingController.getInstance().isSvcBigConf() && !MeetingController.getInstance().isChairman()) {
                if (position > duration) {
                    LogUtil.i("onPageSelected", "大会模式禁止右划");
                    // 如果当前页面是辅流
                    if (mHasAux && mTempPageChecked != 0) {
                        mTempPageChecked = 1;
                        getView().setVideoPagerCurrentItem(1, false);
                        getView().checkRb_2(true);
                        getView().checkRb_1(false);
                    } else {
                        mTempPageChecked = 0;
                        getView().setVideoPagerCurrentItem(0, false);
                        getView().checkRb_2(false);
                        getView().checkRb_1(true);
                    }
                    getView().checkRb_3(false);
                    return;
                }
            }
        }
        // Otherwise the page is accepted and the float follows it.
        mTempPageChecked = position;
        refreshIndicator(position);

        // With aux, page 1 is the main page: without the flag a closed float opens after clearing
        // the local group, with the flag only while audit-dir speaking is on; every other page
        // closes it.
        if (mHasAux) {
            if (position == 1) {
                if (!MeetingMgr.getInstance().isFlag()) {
                    if (!MeetingController.getInstance().localFloatIsOpen) {
                        VideoMgr.getInstance().clearLocGroup();
                        closeOrOpenFloat(false);
                    }
                } else {
                    if (MeetingController.getInstance().isAuditDirSpeak) {
                        VideoMgr.getInstance().clearLocGroup();
                        closeOrOpenFloat(false);
                    } else {
                        closeOrOpenFloat(true);
                    }
                }
            } else {
                if (!MeetingMgr.getInstance().isFlag()) {
                    closeOrOpenFloat(true);
                } else {
                    closeOrOpenFloat(true);
                }
            }
        } else {
            // Without aux, page 0 is the main page: a closed float reopens 800 ms after clearing
            // the local group and an open one is closed; other pages close it.
            if (position == 0) {
                if (!MeetingController.getInstance().localFloatIsOpen) {
                    VideoMgr.getInstance().clearLocGroup();
                    UIHandler.postDelayed(() -> closeOrOpenFloat(false), 800);
                } else {
                    closeOrOpenFloat(true);
                }
            } else {
                closeOrOpenFloat(true);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag records the current page; at idle the adapter is refreshed only when the page
        // changed since then, and the recorded page is reset.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE://闲置状态(现在翻完了)
                if (mVideoAdapter != null) {
                    if (getView().getVideoPagerCurrentTime() != tempSelect) {
                        mVideoAdapter.notifyDataSetChanged();
                    }
                }
                tempSelect = -1;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING://正在被拖动
                Log.d(TAG, "onPageScrollStateChanged: manualDrag=true;");
                tempSelect = getView().getVideoPagerCurrentTime();
                break;
            case ViewPager.SCROLL_STATE_SETTLING://翻页中
                break;
        }
    }

    public int getVoiceVolume() {
        return mVoiceVolume;
    }

    public void setVoiceVolume(int volume) {
        mVoiceVolume = volume;
    }
}
