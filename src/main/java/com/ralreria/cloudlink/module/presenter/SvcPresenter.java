/*
 * Presenter for a multi-window video meeting page that shows the local user's own view plus up to
 * three remote members, in either a four-slot grid (A–D) or a two-slot split (E/F). start reads
 * the call info, member list and page index from the view's data bundle and picks the layout.
 * lazyLoad then chooses which members this page watches, attaches local and remote SurfaceViews,
 * and issues a background watch request to MeetingMgr. onEvent reacts to meeting broadcasts: it
 * re-issues watches, highlights the speaker's frame, refreshes name labels or re-adds the local
 * view. mWindowAmount (4 or 2) is the shared state deciding which slot set every method targets,
 * and the presenter stays registered with MeetingController from start until destroy.
 */
package com.ralreria.cloudlink.module.presenter;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.ecterminalsdk.base.TsdkConfSpeaker;
import com.huawei.ecterminalsdk.base.TsdkConfSpeakerInfo;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendees;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.SvcContact;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.cloudlink.view.controller.ControllerChangeListener;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SvcPresenter extends BasePresenter<SvcContact.ISvcView> implements SvcContact.ISvcPresenter,
        ControllerChangeListener
{

    private static final String TAG = SvcPresenter.class.getSimpleName();

    /**
     * 远端成员信息
     */
    private List<Member> mMemberList;
    /**
     * 观看列表
     */
    private List<Member> mWatchMembers;

    /**
     * 分页信息
     */
    private int mPageIndex;

    /**
     * 기본 창 유형 : 초기 상태는 4개임
     */
    private int mWindowAmount = 4;
    /**
     * 会议信息。 미팅정보。
     */
    private CallInfo mCallInfo;

    /**
     * Last width/height pair seen on a bandChangedWatch event; a later event whose width matches
     * is ignored, so watches are re-issued only when the width changes.
     */
    private int[] mBandVideoSize;

    public SvcPresenter(SvcContact.ISvcView iSvcView)
    {
        super(iSvcView);
    }

    @Override
    public void start()
    {
        super.start();
        // Registration routes controller open/close changes to changeShowState; destroy removes it
        // again.
        MeetingController.getInstance().registerControllerChange(this);
        // Without a data bundle, mCallInfo and mMemberList stay null and setLayout returns early,
        // leaving the layout unchanged; a missing page index reads as 0.
        if (getView().getData() != null)
        {
            mCallInfo = (CallInfo) getView().getData().getSerializable("callInfo");
            mMemberList = (List<Member>) getView().getData().getSerializable("memberList");
            mPageIndex = getView().getData().getInt("pageIndex", 0);
        }
        setLayout();
    }

    @Override
    public void destroy()
    {
        MeetingController.getInstance().unRegisterControllerChange(this);
        super.destroy();
    }

    /**
     * 正在说话的人物标注
     * @param userId 用户id
     * @param list 이용자 목록
     */
    private void speakerListInd(int userId, List<Member> list)
    {
        // Every frame in the active layout is reset to black first, so at most one turns blue: A
        // for the self attendee, B/C/D for list positions 0, 1, 2. E.g. userId equal to
        // list.get(1).getUserId() makes only C blue; userId 0 never matches.
        if (mWindowAmount == 4)
        {
            getView().setBackgroundA(R.drawable.frame_black);
            getView().setBackgroundB(R.drawable.frame_black);
            getView().setBackgroundC(R.drawable.frame_black);
            getView().setBackgroundD(R.drawable.frame_black);
            // With no current speaking member, all frames stay black even if userId is non-zero.
            if (MeetingMgr.getInstance().getSpeakMember() == null)
            {
                return;
            }
            if ((MeetingMgr.getInstance().getSelfAttendee() != null) && (userId != 0)
                    && (userId == MeetingMgr.getInstance().getSelfAttendee().getUserId()))
            {
                getView().setBackgroundA(R.drawable.frame_blue);
            }
            else if ((list.size() > 0) && (userId != 0) && (userId == list.get(0).getUserId()))
            {
                getView().setBackgroundB(R.drawable.frame_blue);
            }
            else if ((list.size() > 1) && (userId != 0) && (userId == list.get(1).getUserId()))
            {
                getView().setBackgroundC(R.drawable.frame_blue);
            }
            else if ((list.size() > 2) && (userId != 0) && (userId == list.get(2).getUserId()))
            {
                getView().setBackgroundD(R.drawable.frame_blue);
            }
        }
        else if (mWindowAmount == 2)
        {
            // Two-slot layout: E stands for the self attendee and F for the first watched member.
            getView().setBackgroundE(R.drawable.frame_black);
            getView().setBackgroundF(R.drawable.frame_black);
            if (MeetingMgr.getInstance().getSpeakMember() == null)
            {
                return;
            }
            if ((MeetingMgr.getInstance().getSelfAttendee() != null) && (userId != 0)
                    && (userId == MeetingMgr.getInstance().getSelfAttendee().getUserId()))
            {
                getView().setBackgroundE(R.drawable.frame_blue);
            }
            else if ((list.size() > 0) && (userId != 0) && (userId == list.get(0).getUserId()))
            {
                getView().setBackgroundF(R.drawable.frame_blue);
            }
        }
    }

    /**
     * Writes display names into the labels of whichever layout mWindowAmount selects, and toggles
     * the two layout containers to match.
     */
    private void refreshSvcView(List<Member> list)
    {
        if (mWindowAmount == 4)
        {
            getView().showTowPerson(false);
            getView().showFourPerson(true);
            // Dereferences the self attendee directly; the refreshsvcview branch of onEvent
            // returns before calling here when it is null.
            getView().setTextA(MeetingMgr.getInstance().getSelfAttendee().getDisplayName());

            // With exactly two remote entries slot D is hidden and its label cleared; a third
            // entry shows D again. Entries past the third are ignored.
            if (list.size() == 2)
            {
                getView().showVideD(false);
                getView().setTextD("");
            }
            for (int i = 0; i < list.size(); i++)
            {
                switch (i)
                {
                    case 0:
                        getView().setTextB(list.get(i).getDisplayName());
                        break;
                    case 1:
                        getView().setTextC(list.get(i).getDisplayName());
                        break;
                    case 2:
                        getView().showVideD(true);
                        getView().setTextD(list.get(i).getDisplayName());
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            getView().showTowPerson(true);
            getView().showFourPerson(false);
            getView().setTextE(MeetingMgr.getInstance().getSelfAttendee().getDisplayName());
            if (list.size() > 0)
            {
                getView().setTextF(list.get(0).getDisplayName());
            }
        }
    }

    /**
     * Chooses two windows when the list has exactly 2 members, or when (size-1)%3 == 1 and
     * (size-1)/3+1 equals the page index. E.g. 5 members: 4%3 = 1 and 4/3+1 = 2, so page 2 uses
     * two windows and page 1 uses four. Returns true only if mWindowAmount actually changed.
     */
    public boolean setLayout()
    {
        boolean isSvcLayoutChange = false;
        int type = 4;
        // A null member list yields false and no view changes.
        if (mMemberList == null)
        {
            return isSvcLayoutChange;
        }
        if (mMemberList.size() != 2 && ((((mMemberList.size() - 1) % 3) != 1) || (((mMemberList.size() - 1) / 3)
                + 1) != mPageIndex))
        {
            getView().showTowPerson(false);
            getView().showFourPerson(true);
        }
        else
        {
            type = 2;
            getView().showTowPerson(true);
            getView().showFourPerson(false);
        }
        isSvcLayoutChange = (mWindowAmount != type);
        if (mWindowAmount != type)
        {
            mWindowAmount = type;
        }
        return isSvcLayoutChange;
    }

    /**
     * Null until setWatchMembers has run from lazyLoad.
     */
    @Override
    public List<Member> getWatchMembers()
    {
        return mWatchMembers;
    }

    /**
     * Only swaps the reference; layout and watch members are recomputed only when setLayout and
     * lazyLoad next run.
     */
    @Override
    public void refreshParams(List<Member> meetingMembers)
    {
        mMemberList = meetingMembers;
    }

    /*****************************************参会者操作*****************************************/

    /**
     * 双击远端视图
     */
    @Override
    public void doubleClickRemoteVideo(int position)
    {
        // Refused while any member is being broadcast, and in a big conference that has no
        // chairman; each case shows a toast instead.
        if (MeetingController.getInstance().getBroadIngMember() != null)
        {
            ToastUtils.showToast(
                    this.getString(R.string.cloudLink_meeting_isBroading));
            return;
        }
        // 대형 회의 모드에서 진행자(호스트)가 없는 경우 메시지 알림
        if(MeetingController.getInstance().isSvcBigConf() && !MeetingController.getInstance().isHasChairman()){
            ToastUtils.showToast(
                    this.getString(R.string.cloudLink_svc_big_conf_hint));
            return;
        }
        // Indexes MeetingMgr's watch list, not mWatchMembers; an out-of-range position is silently
        // ignored.
        if (MeetingMgr.getInstance().getWatchMember().size() > position)
        {
            EventUtils.send("sponsor_meeting_watch_member",
                    MeetingMgr.getInstance().getWatchMember().get(position));
        }
    }

    /**
     * 会议通知，用于处理观看视图的刷新
     * @param event 이벤트 정보
     */
    @Override
    public void onEvent(HWEvent event)
    {
        // Stays 0 when no speakers are reported, which makes speakerListInd highlight nothing.
        int userId = 0;
        switch (event.eventType)
        {
            case "cloundlink.scchangerefresh":
                svcWatchModel();
                break;
            case "cloundlink.conf.speakerlistind":
                TsdkConfSpeakerInfo tsdkConfSpeakerInfo = (TsdkConfSpeakerInfo) event.obj;
                if ((tsdkConfSpeakerInfo.getSpeakers() != null) && (tsdkConfSpeakerInfo.getSpeakers()
                        .size() > 0))
                {
                    // Only the first reported speaker is considered.
                    userId = ((TsdkConfSpeaker) tsdkConfSpeakerInfo.getSpeakers().get(0)).getBaseInfo().getUserId();
                }
                speakerListInd(userId, MeetingMgr.getInstance().getWatchMember());
                break;
            case "cloundlink.bandChangedWatch":
                // Only index 0 (width) is compared against the stored size to detect a change.
                int[] videoSize = MeetingController.getInstance().getVideoSize(1);
                if (mBandVideoSize != null && mBandVideoSize[0] == videoSize[0])
                    return;
                mBandVideoSize = videoSize;
                svcWatchModel();
                break;
            case "cloundlink.conf.refreshsvcview":
                // refreshSvcView reads the self attendee's name, so nothing is refreshed until it
                // exists.
                if (MeetingMgr.getInstance().getSelfAttendee() == null)
                {
                    return;
                }
                List<Member> list = MeetingMgr.getInstance().getWatchMember();
                refreshSvcView(list);
                break;
            // Reads mCallInfo, which start fills from the view data; the local view goes into A or
            // E depending on the current layout.
            case "cloundlink.call.addlocalview":
                // 如果是svc会议将本端画面加上
                if (mCallInfo.isSVC())
                {
                    if (mWindowAmount == 4)
                    {
                        getView().addVideoA(VideoMgr.getInstance().getLocalVideoView(), false);
                    }
                    else
                    {
                        getView().addVideoE(VideoMgr.getInstance().getLocalVideoView(), false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据 svcBigConfListFlag 交替选择观看方式，然后切换该标志
     */
    private void svcWatchModel()
    {
        // Alternates between the reverse (table end) and forward (table start) label selections on
        // each call, using the flag shared on MeetingController. E.g. flag false runs
        // watchSvcAttendeesDel, then flips to true so the next call runs watchSvcAttendees. The
        // flip happens right after the thread starts, not when the watch completes.
        if (!MeetingController.getInstance().svcBigConfListFlag)
        {
            watchSvcAttendeesDel(mWindowAmount);
        }
        else
        {
            watchSvcAttendees(mWindowAmount);
        }
        // Reads mWatchMembers, which lazyLoad sets on a non-resume load; with exactly two watched
        // members slot D is removed.
        if (mWatchMembers.size() == 2)
        {
            getView().removeVideD();
        }
        MeetingController.getInstance().svcBigConfListFlag = !MeetingController
                .getInstance().svcBigConfListFlag;
    }

    /**
     * 観看入口,开始观看执行函数（从 ssrc 表末尾向前取 lableId）
     * @param windowAmount 视频窗口数
     */
    private void watchSvcAttendeesDel(final int windowAmount)
    {
        // Runs on a new thread so the SDK watch call does not block the caller; mPageIndex and
        // mCallInfo are read from that thread.
        new Thread(() -> {
            LogUtil.i(TAG, "SVC watchSvcAttendeesDel: " + windowAmount + "  page == " + mPageIndex);
            int watchResult = -1;
            if (mCallInfo == null)
            {
                return;
            }
            // Takes windowAmount-1 label ids counting down from the table end, one per remote
            // window. E.g. windowAmount 4, end 10 gives labels 10, 9, 8.
            int start = mCallInfo.getSsrcTableEnd();
            ArrayList<TsdkWatchSvcAttendees> list = new ArrayList<>();
            MeetingController.getInstance().setSvcWatchStatus(5);
            for (int i = 0; i < (windowAmount - 1); i++)
            {
                TsdkWatchSvcAttendees watchParam = new TsdkWatchSvcAttendees();
                int[] videoSize = MeetingController.getInstance().getVideoSize(windowAmount - 1);
                int width = videoSize[0];
                int height = videoSize[1];
                watchParam.setWidth(width);
                watchParam.setHeight(height);
                watchParam.setLableId(start--);
                list.add(watchParam);
            }
            // A non-zero result is only logged; nothing is retried and the alternation flag has
            // already flipped.
            watchResult = MeetingMgr.getInstance().watchFourSvcAttendee(list, mPageIndex);
            if (watchResult != 0)
            {
                LogUtil.i(TAG, "SVC watchSvcAttendeesDel fail result : " + watchResult);
            }
        }).start();
    }

    /**
     * 観看入口,开始观看执行函数（从 ssrc 表开头向后取 lableId）
     * @param windowAmount 视频窗口数
     */
    private void watchSvcAttendees(final int windowAmount)
    {
        new Thread(() -> {
            LogUtil.i(TAG, "SVC watchSvcAttendees: " + windowAmount + "  page == " + mPageIndex);
            int watchResult = -1;
            if (mCallInfo == null)
            {
                return;
            }
            // Counts up from the table start instead. E.g. start 5 with four windows gives 5, 6,
            // 7; with two windows only 5.
            int start = mCallInfo.getSsrcTableStart();
            MeetingController.getInstance().setSvcWatchStatus(5);
            List<TsdkWatchSvcAttendees> list = new ArrayList<>();
            for (int i = start; i < start + (windowAmount - 1); i++)
            {
                TsdkWatchSvcAttendees watchParam = new TsdkWatchSvcAttendees();
                // Every entry asks for the size that getVideoSize returns for the number of remote
                // windows (windowAmount-1).
                int[] videoSize = MeetingController.getInstance().getVideoSize(windowAmount - 1);
                int width = videoSize[0];
                int height = videoSize[1];
                watchParam.setWidth(width);
                watchParam.setHeight(height);
                watchParam.setLableId(i);
                list.add(watchParam);
            }
            watchResult = MeetingMgr.getInstance().watchFourSvcAttendee(list, mPageIndex);
            if (watchResult != 0)
            {
                LogUtil.i(TAG, "watchSvcAttendee fail result : " + watchResult);
            }
        }).start();
    }

    /**
     * 填充视图
     */
    public void fillContainer()
    {
        // The local view, when present, is made visible before being attached.
        if (VideoMgr.getInstance().getLocalVideoView() != null)
        {
            VideoMgr.getInstance().getLocalVideoView().setVisibility(View.VISIBLE);
        }
        ArrayList<SurfaceView> remoteViewList = VideoMgr.getInstance().getSvcViewList();
        // Two-slot layout puts the local view in E and the first remote view in F; the grid puts
        // the local view in A and remote views 0–2 in B, C, D, ignoring any extras.
        if (mWindowAmount == 2)
        {
            // 分屏布局
            getView().addVideoE(VideoMgr.getInstance().getLocalVideoView(), true);
            if ((remoteViewList != null) && (remoteViewList.size() > 0))
            {
                getView().addVideoF(remoteViewList.get(0));
            }
        }
        else
        {
            // 四宫格布局
            getView().addVideoA(VideoMgr.getInstance().getLocalVideoView(), true);
            if ((remoteViewList != null) && (remoteViewList.size() > 0))
            {
                for (int i = 0; i < remoteViewList.size(); i++)
                {
                    switch (i)
                    {
                        case 0:
                            getView().addVideoB(remoteViewList.get(i));
                            break;
                        case 1:
                            getView().addVideoC(remoteViewList.get(i));
                            break;
                        case 2:
                            getView().addVideoD(remoteViewList.get(i));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void lazyLoad(boolean isResume)
    {
        // setLayout runs first so mWindowAmount is correct for fillContainer and svcWatchModel. On
        // resume the previous watch-member selection is kept rather than recomputed.
        setLayout();
        if (!isResume)
        {
            setWatchMembers();
        }
        fillContainer();
        svcWatchModel();
    }


    /**
     * 设置观看成员
     */
    private void setWatchMembers()
    {
        // Drops the self entry, entries whose formatted number equals this terminal, audio-only
        // entries and entries whose status is not 1, then pages the rest in groups of three.
        String localTer = LoginMgr.getInstance().getUser().getTerminal();
        // Filtering a copy keeps mMemberList unchanged.
        List<Member> members = new ArrayList<>(mMemberList);
        // 자신, 본 단말 이용자, audio 이용자, status가 1이 아닌 이용자 제거
        members.removeIf(
                item -> item.isSelf() || localTer.equals(MeetingMgr.getInstance().getFormatNumber(item.getNumber()))
                        || item.getIsAudio() || item.getStatus() != 1);
        // 如果成员列表过大，则需要分页处理
        if (members.size() > 3 && (members.size() >= mPageIndex * 3))
        {
            // E.g. 7 remaining members on page 2: 7 >= 6, so subList(3, 6). Three or fewer members
            // are never paged.
            members = members.subList((mPageIndex - 1) * 3, mPageIndex * 3);
        }
        // E.g. 7 members on page 3: 7 < 9, so subList(6, 7) leaves one member. After the previous
        // branch the list has three entries, so this one cannot also apply.
        if (members.size() > 3 && (members.size() < mPageIndex * 3))
        {
            members = members.subList(3 * (mPageIndex - 1), members.size());
        }
        // Copied so the stored list does not stay backed by the sublist view.
        mWatchMembers = new ArrayList<>(members);
    }

    public void removeVideo(boolean isUnregisterSurface)
    {
        ArrayList<SurfaceView> remoteViewList = VideoMgr.getInstance().getSvcViewList();
        LogUtil.i(TAG, "removeVideo" + isUnregisterSurface);
        // The local group is always cleared; the local SurfaceView is detached from its parent
        // only when the flag is true.
        VideoMgr.getInstance().clearLocGroup();
        if (isUnregisterSurface)
        {
            removeSurfaceView(VideoMgr.getInstance().getLocalVideoView());
        }
        if ((remoteViewList != null) && (remoteViewList.size() > 0))
        {
            for (int i = 0; i < remoteViewList.size(); i++)
            {
                removeSurfaceView(remoteViewList.get(i));
            }
        }
    }

    /**
     * addSurfaceView 到 rootViewGroup
     * @param rootViewGroup 目标容器
     * @param surfaceView 要添加的视图
     */
    public void addSurfaceView(ViewGroup rootViewGroup, SurfaceView surfaceView)
    {
        // A null view is ignored, and a view already inside the target container is left alone.
        if (surfaceView == null)
            return;

        // Detaching calls removeAllViews on the old parent, which clears every child of that
        // container, not just this view.
        if (surfaceView.getParent() != null)
        {
            ViewGroup parent = (ViewGroup) surfaceView.getParent();
            if (parent == rootViewGroup)
            {
                // 已在目标容器中，不重复添加
                return;
            }
            // Parent 제거
            parent.removeAllViews();
        }

        // With a null target the view has still been detached from its previous parent.
        if (rootViewGroup == null)
            return;

        rootViewGroup.addView(surfaceView);
    }

    public void removeSurfaceView(SurfaceView surfaceView)
    {
        // Like addSurfaceView, this empties the whole parent container.
        if (surfaceView == null)
            return;

        if (surfaceView.getParent() != null)
        {
            ((ViewGroup) surfaceView.getParent()).removeAllViews();
        }
    }

    /**
     * Only the C, D and F labels shift: a bottom offset of 56.0f while the controller is open, and
     * 0 when it is closed.
     */
    @Override
    public void changeShowState(boolean isOpen)
    {
        // Floating Controller 열림 상태에 따라 하단 여백 조정
        if (isOpen)
        {
            getView().setTextBottomC(56.0f);
            getView().setTextBottomD(56.0f);
            getView().setTextBottomF(56.0f);
        }
        else
        {
            getView().setTextBottomC(0f);
            getView().setTextBottomD(0f);
            getView().setTextBottomF(0f);
        }
    }
}
