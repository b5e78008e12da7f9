/*
 * Places local and remote video views for a call screen and tells the meeting managers which
 * attendee's video to watch. start reads the call info, watched member, aux-sharing flag and
 * member list from the view's bundle and registers for controller show/hide callbacks, which
 * destroy removes. onEvent then sends each event down an SVC path or an AVC path, chosen by
 * mCallInfo.isSVC(). The SVC path picks a member (the explicit watch member, else the view's, else
 * MeetingController's voice-watch member), may swap in a cached member from CloudLinkData, and
 * watches that user id. The AVC path fills the view containers and passes the member to
 * watchAttendee. Most handlers read mCallInfo directly, so they rely on start or refreshParams
 * having set it.
 */
package com.ralreria.cloudlink.module.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendees;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.RemoteContact;
import com.ralreria.cloudlink.view.controller.ControllerChangeListener;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RemotePresenter extends BasePresenter<RemoteContact.IRemoteView> implements RemoteContact.IRemotePresenter,
        ControllerChangeListener
{
    
    private static final String TAG = "RemotePresenter";
    
    /**
     * Call being shown; its isSVC() result picks the SVC or AVC branch in nearly every method.
     */
    private CallInfo mCallInfo;
    
    /**
     * Set from "hasAux" or hasShareAux; only the AVC branch of lazyLoad reads it, to decide
     * whether to call watchAttendee.
     */
    private boolean mHasAux;
    
    /**
     * Member the user explicitly chose to watch; when null, the resolution steps fall back to the
     * view's member and then to the voice-watch member.
     */
    private Member mWatchMember;
    
    /**
     * Last size from getVideoSize(1) handled by bandWatchChange; only its width (index 0) is
     * compared.
     */
    private int[] mBandVideoSize;
    
    /**
     * Final list whose contents are replaced in place, so the reference returned by getMemberList
     * stays the same object.
     */
    private final List<Member> mMemberList = new ArrayList<>();
    
    /**
     * Result of the last watchSingleSvcAttendee call; refreshParams treats 0 as a successful
     * current watch.
     */
    private int mLastWatchResult;
    
    /**
     * Speaker last watched through the voice path; it stops the same speaker from being re-watched
     * on every speaker-list event.
     */
    private Member mVoiceMember;

    /**
     * Starts true, so the name offset is 56 until the controller reports it is hidden.
     */
    private boolean mControllerIsShow = true;
    
    public RemotePresenter(RemoteContact.IRemoteView iRemoteView)
    {
        super(iRemoteView);
    }
    
    private void refreshMemberList(List<Member> list)
    {
        // A null list leaves the stored list empty instead of keeping old members.
        mMemberList.clear();
        if (list != null)
        {
            mMemberList.addAll(list);
        }
    }
    
    @Override
    public void start()
    {
        // Paired with the unregister in destroy so show/hide callbacks stop with this presenter.
        MeetingController.getInstance().registerControllerChange(this);
        Bundle data = getView().getData();
        // With no bundle the fields keep their current values.
        if (data != null)
        {
            mCallInfo = (CallInfo) data.getSerializable("callInfo");
            mWatchMember = (Member) data.getSerializable("watchMember");
            mHasAux = data.getBoolean("hasAux");
            refreshMemberList((List<Member>) data.getSerializable("memberList"));
        }
    }
    
    @Override
    public void destroy()
    {
        MeetingController.getInstance().unRegisterControllerChange(this);
        super.destroy();
    }

    @Override
    public void changeShowState(boolean isShow) {
        // Stored so later calls to setNameBottom use the matching offset.
        this.mControllerIsShow = isShow;
        setNameBottom();

    }

    public void setNameBottom() {
        // 56 with the controller shown and 10 with it hidden, in the units the view's
        // setNameBottom uses.
        if (mControllerIsShow) {
            getView().setNameBottom(56.0F);
        } else {
            getView().setNameBottom(10.0F);
        }
    }
    
    @Override
    public void onEvent(HWEvent event)
    {
        // Event types not listed here are ignored.
        switch (event.eventType)
        {
            case "cloundlink.scchangerefresh":
                scChangeRefresh();
                break;
            

            case "cloundlink.bandChangedWatch":
                bandWatchChange();
                break;
            case "cloundlink.conf.speakerlistind":
                speakerListInd();
                break;
            case "cloundlink.conf.confstateupdate":
            // Both events only rebuild the containers for the current call type.
            case "cloundlink.call.addlocalview":
                if (getView() == null)
                {
                    return;
                }
                if (mCallInfo.isSVC())
                {
                    setSVCVideoContainer();
                }
                else
                {
                    setAVCVideoContainer();
                }
                break;

            case "float_visibility":
                if (getView()!=null)
                {
                    getView().addFloatVideo(VideoMgr.getInstance().getLocalVideoView());
                }
                break;
            case "hwcloudlink.watchattendee":
                // A null payload clears the watch, so svcWatchModel can fall back to the cached
                // member.
                if (event.obj == null) {
                    mWatchMember = null;
                }else {
                    mWatchMember = (Member) event.obj;
                }
                if (getView() == null)
                {
                    return;
                }
                // SVC resolves the member to a user id and a label before watching; AVC hands the
                // member straight to watchAttendee.
                if (mCallInfo.isSVC()) {
                    setSVCVideoContainer();
                    svcWatchModel(mWatchMember);
                } else {
                    setAVCVideoContainer();
                    MeetingMgr.getInstance().watchAttendee(mWatchMember);
                }
                break;
            case "cloundlink.conf.refreshsvcview":
                if (getView() != null) {
                    if (mCallInfo.isSVC()) {
                        getView().setRemoteVideoVisibility(true);
                        List<Member> watchMembers = MeetingMgr.getInstance().getWatchMember();
                        // The name comes from the first watched member; an empty list leaves the
                        // name as it is.
                        if (!watchMembers.isEmpty()) {
                            getView().setName(watchMembers.get(0).getDisplayName());
                        }
                    }
                }
                break;
            case "sponsor_meeting_broad_member_cancel":
                // Only clears the field; the next resolution falls back to the view or the
                // voice-watch member.
                mWatchMember = null;
                break;
            case "sponsor_meeting_reflushed":
                if (getView() == null)
                {
                    return;
                }
                // AVC calls get no refresh on this event.
                if (mCallInfo.isSVC())
                {
                    setSVCVideoContainer();
                    svcWatchModel(mWatchMember);
                }
                break;
            case "session_modified_refresh":
                scChangeRefresh();
                break;
            
        }
    }
    
    
    private void scChangeRefresh()
    {
        // Applies to SVC calls only; AVC calls just log and return.
        if (!mCallInfo.isSVC())
        {
            LogUtil.i(TAG, "REFRESH_SC_STATE is not SVC");
            return;
        }
        // Example: with no explicit member and the view returning A, A becomes both mWatchMember
        // and the target. With the view returning null and voice member V set, the target is V and
        // the voice-watch member is kept.
        mWatchMember = (mWatchMember == null) ? getView().getWatchMember() : mWatchMember;
        Member tempMember = (mWatchMember == null) ? MeetingController.getInstance().getVoiceWatchMember() : mWatchMember;
        if (mWatchMember != null)
        {
            // An explicit member replaces the voice watch, so the voice-watch member is cleared.
            MeetingController.getInstance().setVoiceWatchMember(null);
        }
        svcWatchModel(tempMember);
    }
    
    private void bandWatchChange()
    {
        int[] videoSize = MeetingController.getInstance().getVideoSize(1);
        // Only widths are compared, so a change in height alone returns early here.
        if (mBandVideoSize != null && mBandVideoSize[0] == videoSize[0])
        {
            LogUtil.i(TAG, "BAND_WATCH the same resolution");
            return;
        }
        // The new size is stored before the SVC check, so it is recorded for AVC calls as well.
        mBandVideoSize = videoSize;
        mWatchMember = (mWatchMember == null) ? getView().getWatchMember() : mWatchMember;
        Member tempMember = (mWatchMember == null) ? MeetingController.getInstance().getVoiceWatchMember() : mWatchMember;
        if (mWatchMember != null)
        {
            MeetingController.getInstance().setVoiceWatchMember(null);
        }
        if (tempMember != null)
        {
            LogUtil.i(TAG, "sc_change_BAND_WATCH: name is " + tempMember.getDisplayName());
        }
        else
        {
            LogUtil.i(TAG, "sc_change_BAND_WATCH: tempMember is null");
        }
        if (mCallInfo.isSVC())
        {
            svcWatchModel(tempMember);
        }
    }
    
    private void speakerListInd()
    {
        // Proceeds only for an SVC call with no explicit watch member, not a big conference
        // without a chairman, a speaker with a number that is not the local user, and a speaker
        // who differs from the one already watched.
        if (!mCallInfo.isSVC())
        {
            return;
        }
        if (mWatchMember != null)
        {
            return;
        }
        if (MeetingController.getInstance().isSvcBigConf()
                && !MeetingController.getInstance().isHasChairman())
        {
            LogUtil.i(TAG, "Voice SpeakMember Big is not Chairman");
            return;
        }
        Member speakMember = MeetingMgr.getInstance().getSpeakMember();
        if (speakMember == null)
        {
            LogUtil.i(TAG, "Voice SpeakMember member null");
            return;
        }
        if (TextUtils.isEmpty(speakMember.getNumber()))
        {
            return;
        }
        List<Member> attendList = MeetingMgr.getInstance().getMemberList();
        if (attendList != null)
        {
            for (Member member : attendList)
            {
                // Compared by number, so the local attendee is matched even when it is a different
                // Member object.
                if (member.getNumber().equals(speakMember.getNumber())
                        && member.isSelf())
                {
                    LogUtil.i(TAG, "Voice SpeakMember watched self");
                    return;
                }
            }
        }
        // Repeated indications for the same speaker are skipped; watchSvcAttendees clears
        // mVoiceMember, which allows the speaker to be watched again after a direct watch.
        if (mVoiceMember != null
                && speakMember.getNumber().equals(mVoiceMember.getNumber()))
        {
            //watched,ignore
            return;
        }
        mVoiceMember = speakMember;
        watchVoiceSvcAttendees(speakMember);
    }
    
  
    public void refreshVideoView()
    {
        // SVC goes through lazyLoad, which resolves the member again and re-watches; AVC only
        // rebuilds the containers.
        if (mCallInfo.isSVC())
        {
            lazyLoad();
        }
        else
        {
            setAVCVideoContainer();
        }
    }

    @Override
    public void removeSvcBigVideo() {
        SurfaceView surfaceView = VideoMgr.getInstance().getSvcBigView();
        if (surfaceView == null) {
            return;
        }
        // Removes every child of the parent container, not only the big SVC surface.
        if (surfaceView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) surfaceView.getParent();
            viewGroup.removeAllViews();
        }
    }


    @Override
    public void lazyLoad()
    {
        if (mCallInfo.isSVC())
        {
            // Same three-step resolution as scChangeRefresh.
            mWatchMember = (mWatchMember == null) ? getView().getWatchMember() : mWatchMember;
            Member tempMember = (mWatchMember == null) ? MeetingController.getInstance().getVoiceWatchMember() : mWatchMember;
            if (mWatchMember != null)
            {
                MeetingController.getInstance().setVoiceWatchMember(null);
            }
            svcWatchModel(tempMember);
        }
        else
        {
            setAVCVideoContainer();
            // AVC watches only while aux sharing is on and this side is not a broadcast member.
            // Fallback order: mWatchMember, then the view's member, then MeetingController's
            // watching member.
            if (mHasAux && !MeetingController.getInstance().isBroadMember()
                    )
            {
                if (mWatchMember == null)
                {
                    mWatchMember = getView().getWatchMember() == null ? MeetingController.getInstance().getWatchingMember() : getView().getWatchMember();
                }
                MeetingMgr.getInstance().watchAttendee(mWatchMember);
            }
        }
    }
    
    @Override
    public void refreshParams(CallInfo info, Member watchMember, List<Member> list, boolean hasShareAux)
    {
        // Fields are overwritten first; the stored list still holds the old members for the size
        // comparison below.
        mCallInfo = info;
        mWatchMember = watchMember;
        mHasAux = hasShareAux;
        // With exactly one stored member, the list is replaced and the view reloaded without
        // comparing sizes.
        if (mMemberList.size() == 1)
        {
            refreshMemberList(list);
            lazyLoad();
            return;
        }
        // Runs only when the member count changed and the fragment is shown; otherwise only the
        // list is replaced at the end.
        if (mMemberList.size() != list.size() && getView().isShowFragment())
        {
            int userId = MeetingMgr.getInstance().getWatchSingleUserId(mWatchMember);
            // A user id of 0 means the member could not be resolved, so the list is replaced with
            // no reload.
            if (userId == 0)
            {
                LogUtil.i(TAG, "refreshParams big watch fail number=" + mWatchMember + " userId = " + userId);
                refreshMemberList(list);
                return;
            }
  
            // Status 4 is the value both watch methods set before watching. If the single watched
            // user already matches and the last watch returned 0, only the containers are rebuilt,
            // with no new watch request.
            if (MeetingController.getInstance().getSvcWatchStatus() == 4
                    //单画面观看
                    && MeetingMgr.getInstance().getWatchMember().size() == 1
                    //观看人的userId和内存一样
                    && MeetingMgr.getInstance().getWatchMember().get(0).getUserId() == userId
                    && mLastWatchResult == 0)
            {
                LogUtil.i(TAG, "refreshParams big watch cancel number=" + mWatchMember + " userId = " + userId);
                refreshMemberList(list);
                if (mCallInfo.isSVC())
                {
                    setSVCVideoContainer();
                } else {
                    setAVCVideoContainer();
                }
                return;
            }
            // After the reload, control falls through so the list is still replaced below.
            lazyLoad();
        }
        refreshMemberList(list);
    }
    @Override
    public List<Member> getMemberList()
    {
        // Returns the live internal list, which later refreshes change.
        return mMemberList;
    } 

    private void setSVCVideoContainer()
    {
        // Nothing happens until the view reports it is added. The local view always floats. The
        // big SVC view fills the remote slot only with conference rights or other members;
        // otherwise the local view fills it.
        if (getView().isAdd())
        {
            getView().addFloatVideo(VideoMgr.getInstance().getLocalVideoView());
            if (MeetingController.getInstance().isConferenceRight()
                    || MeetingController.getInstance().isHasMember())
            {
                getView().addRemoteVideo(VideoMgr.getInstance().getSvcBigView());
            }
            else
            {
                getView().addRemoteVideo(VideoMgr.getInstance().getLocalVideoView());
            }
        }
    }
    
    private void setAVCVideoContainer()
    {
        if (getView().isAdd())
        {
            // In a meeting without rights or members, the local view is shown big. Non-meeting
            // calls always show remote big with local floating.
            if (mCallInfo.isMeeting())
            {
                if (MeetingController.getInstance().isConferenceRight()
                                || MeetingController.getInstance().isHasMember())
                {
                    getView().showLocalBigVide(false);
                    getView().addRemoteVideo(VideoMgr.getInstance().getRemoteVideoView());
                    getView().addFloatVideo(VideoMgr.getInstance().getLocalVideoView());
                }
                else
                {
                    getView().showLocalBigVide(true);
                    getView().addLocalBigVideo(VideoMgr.getInstance().getLocalVideoView());
                }
            }
            else 
            {
                getView().addRemoteVideo(VideoMgr.getInstance().getRemoteVideoView());
                getView().addFloatVideo(VideoMgr.getInstance().getLocalVideoView());
            }
        }
    }
    
 

    /**
     * Chooses the user id to watch. A cached member from CloudLinkData wins when member is null,
     * or when member's number differs and this side is not a broadcast member. Example: member A
     * (userId 7) with cache B gives B's userId; with cache A it uses getWatchSingleUserId(A).
     */
    private void svcWatchModel(Member member) {
        int userId;
        Member cacheMember = null;
        if (member != null)
        {
            LogUtil.i(TAG, "svcWatchModel userid = " + member.getUserId());
            if (!MeetingController.getInstance().isBroadMember())
            {
                Member watchMemberCache = CloudLinkData.getInstance().getWatchMemberCache();
                cacheMember = (watchMemberCache!=null && !member.getNumber().equals(watchMemberCache.getNumber())) ?
                        watchMemberCache : null;
            }
            // A member with user id 0 stops here, before the containers are refreshed.
            if (member.getUserId() == 0)
            {
                return;
            }
        }
        else
        {
            if (CloudLinkData.getInstance().getWatchMemberCache() != null)
            {
                cacheMember = CloudLinkData.getInstance().getWatchMemberCache();
            }
        }

        if (getView().isAdd())
        {
            setSVCVideoContainer();
        }
        if (cacheMember != null)
        {
            userId = cacheMember.getUserId();
            LogUtil.i(TAG, "svcWatchModel cacheMember userId = " + userId);
        } else {
            // member may be null on this line when there was no cache.
            userId = MeetingMgr.getInstance().getWatchSingleUserId(member);
        }
        if (userId == 0) {
            LogUtil.i(TAG, "svcWatchModel user id  = " + userId);
            return;
        }
        // The label comes from getSSrc for the current call.
        watchSvcAttendees(MeetingController.getInstance().getSSrc(mCallInfo), userId);
        
    }
    
    private void watchSvcAttendees(int lableId, int userId)
    {
        LogUtil.i(TAG, "watchSvcAttendees userId = " + userId);
        // Clears the voice speaker so a later speaker-list event can watch a speaker again.
        mVoiceMember = null;
        TsdkWatchSvcAttendees svcAttendees = new TsdkWatchSvcAttendees();
        // Watch status is set to 4 before the request, whatever the result.
        MeetingController.getInstance().setSvcWatchStatus(4);
        int[] videoSize = MeetingController.getInstance().getVideoSize(1);
        svcAttendees.setWidth(videoSize[0]);
        svcAttendees.setHeight(videoSize[1]);
        svcAttendees.setLableId(lableId);
        mLastWatchResult = MeetingMgr.getInstance().watchSingleSvcAttendee(svcAttendees, userId);
        if (mLastWatchResult != 0)
        {
            // On failure the cache is dropped, so svcWatchModel will not reuse that member next
            // time.
            CloudLinkData.getInstance().setWatchMemberCache(null);
            LogUtil.i(TAG, "watchSvcAttendees fail result : " + mLastWatchResult);
        }
    }
    
    private void watchVoiceSvcAttendees(Member voiceMember)
    {
        // Voice path: the label and size match watchSvcAttendees, but the member is passed instead
        // of a user id.
        int lableId = MeetingController.getInstance().getSSrc(mCallInfo);
        TsdkWatchSvcAttendees svcAttendees = new TsdkWatchSvcAttendees();
        MeetingController.getInstance().setSvcWatchStatus(4);
        // Recorded as the voice-watch member, which the resolution steps fall back to when no
        // explicit member exists.
        MeetingController.getInstance().setVoiceWatchMember(voiceMember);
        int[] videoSize = MeetingController.getInstance().getVideoSize(1);
        svcAttendees.setWidth(videoSize[0]);
        svcAttendees.setHeight(videoSize[1]);
        svcAttendees.setLableId(lableId);
        int result = MeetingMgr.getInstance().watchSVCVoiceAttendee(svcAttendees, voiceMember);
        // Failure is only logged; the cache and mVoiceMember stay as they are.
        if (result != 0)
        {
            LogUtil.i(TAG, "watchVoiceSvcAttendees fail result : " + result);
        }
    }

}
