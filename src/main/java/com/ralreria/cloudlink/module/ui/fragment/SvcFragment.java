/*
 * Shows conference video in a grid: a four-tile layout with tiles A to D and a two-tile layout
 * with tiles E and F, where each tile has a video container, a name label and a background holder.
 * The fragment is a passive view: SvcPresenter decides what goes where and calls back through the
 * ISvcView setters and addVideo methods. Each of those methods first checks its view and does
 * nothing until initView has bound it. The event bus subscription follows resume and pause, so
 * HWEvent objects reach the presenter only while the fragment is resumed. Taps on the grid toggle
 * the host CallActivity's control bar, and double taps ask the presenter to enlarge a tile.
 */
package com.ralreria.cloudlink.module.ui.fragment;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.SvcContact;
import com.ralreria.cloudlink.module.presenter.SvcPresenter;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.view.SvcFourVideoLayout;
import com.ralreria.cloudlink.view.SvcTwoVideoLayout;
import com.ralreria.commonlib.base.parent.BaseVideoFragment;
import com.ralreria.commonlib.listener.click.OnGestureListener;
import com.ralreria.commonlib.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * svc宫格视频显示fragment
 */
public class SvcFragment extends BaseVideoFragment<SvcPresenter> implements SvcContact.ISvcView
{

    /**
     * Root container behind the tiles; tapping an empty area toggles the control bar just as the
     * tiles do.
     */
    private FrameLayout flContainer;
    private SvcFourVideoLayout clFourPerson;
    private SvcTwoVideoLayout clTwoPerson;
    /**
     * Per initView, A to D sit inside the four-tile layout and E and F inside the two-tile layout;
     * the letter pairs each container with its label and background.
     */
    private FrameLayout confRemoteVideoA, confRemoteVideoB, confRemoteVideoC, confRemoteVideoD, confRemoteVideoE,
            confRemoteVideoF;
    private TextView tvNameA, tvNameB, tvNameC, tvNameD, tvNameE, tvNameF;
    /**
     * Background holders written only through the setBackground methods; the presenter picks the
     * resource for each tile.
     */
    private RelativeLayout rlA, rlB, rlC, rlD, rlE, rlF;


    /**
     * Arguments go in under the keys callInfo, memberList and pageIndex. The list is cast to
     * Serializable before it is put, so a List type that is not Serializable fails here with
     * ClassCastException.
     */
    public static SvcFragment getInstance(CallInfo callInfo, List<Member> members, int initPage)
    {
        SvcFragment fragment = new SvcFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("callInfo", callInfo);
        bundle.putSerializable("memberList", (Serializable) members);
        bundle.putInt("pageIndex", initPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_svc_video;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The presenter refills the containers for the newly created views only when the inherited
        // isLoad flag is already set.
        if (isLoad && mPresenter != null)
        {
            mPresenter.fillContainer();
        }
    }

    /**
     * Delivered on the main thread, so the presenter can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HWEvent event)
    {
        if (mPresenter != null)
        {
            mPresenter.onEvent(event);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the unregister in onPause. EventBus throws if a subscriber is registered
        // twice, so this pairing must stay balanced.
        EventBus.getDefault().register(this);
        // Tells the host that the grid page is showing, the same step lazyLoad takes.
        if (isCallActivity())
        {
            ((CallActivity) getActivity()).setRemote(false);
        }
        if (mPresenter != null)
        {
            // The true flag separates this resume reload from the lazyLoad(false) call made by the
            // inherited hook.
            mPresenter.lazyLoad(true);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unregistered first, so no event reaches the presenter while the videos are being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null)
        {
            //从容器中移除视频
            mPresenter.removeSurfaceView(VideoMgr.getInstance().getLocalVideoView());
        }
        //释放视频
        if (mPresenter != null)
        {
            // isAdded() tells the presenter whether the fragment is still attached at release
            // time.
            mPresenter.removeVideo(isAdded());
        }
        //从引用中移除视频
        VideoMgr.getInstance().removeAllSvcVideoWindow();
    }


    //=========================初始化代码======================

    @Override
    protected SvcPresenter createPresenter()
    {
        // The presenter keeps this fragment as its view and calls the ISvcView methods below.
        return new SvcPresenter(this);
    }

    @Override
    protected void initView()
    {
        // Binds every tile field. The presenter may call the setters before this runs, so each of
        // them null-checks its view.
        flContainer = findViewById(R.id.fl_container);
        //4宫格
        clFourPerson = findViewById(R.id.cl_four_person);
        confRemoteVideoA = findViewById(R.id.conf_remote_video_a);
        tvNameA = findViewById(R.id.tv_name_a);
        confRemoteVideoB = findViewById(R.id.conf_remote_video_b);
        tvNameB = findViewById(R.id.tv_name_b);
        confRemoteVideoC = findViewById(R.id.conf_remote_video_c);
        tvNameC = findViewById(R.id.tv_name_c);
        confRemoteVideoD = findViewById(R.id.conf_remote_video_d);
        tvNameD = findViewById(R.id.tv_name_d);
        //2宫格
        clTwoPerson = findViewById(R.id.cl_two_person);
        confRemoteVideoE = findViewById(R.id.conf_remote_video_e);
        tvNameE = findViewById(R.id.tv_name_e);
        confRemoteVideoF = findViewById(R.id.conf_remote_video_f);
        tvNameF = findViewById(R.id.tv_name_f);

        //设置背景
        rlA = findViewById(R.id.rl_a);
        rlB = findViewById(R.id.rl_b);
        rlC = findViewById(R.id.rl_c);
        rlD = findViewById(R.id.rl_d);
        rlE = findViewById(R.id.rl_e);
        rlF = findViewById(R.id.rl_f);


    }

    @Override
    protected void initListener()
    {
        // Taps on A and E and on the root only toggle controls; A and E have no double-tap action.
        flContainer.setOnClickListener(v -> {
            showOrHideController();
        });

        //点击显示或隐藏控制栏
        confRemoteVideoA.setOnClickListener(v -> {
            showOrHideController();
        });
        // B, C and D use a listener that separates single from double taps. A single tap toggles
        // controls, and a double tap passes an index to the presenter: B gives 0, C gives 1, D
        // gives 2.
        confRemoteVideoB.setOnClickListener(new OnGestureListener(400)
        {
            @Override
            public void onSingleClick(View v)
            {
                super.onSingleClick(v);
                showOrHideController();
            }

            @Override
            public void onDoubleClick(View v)
            {
                super.onDoubleClick(v);
                if (mPresenter != null)
                {
                    mPresenter.doubleClickRemoteVideo(0);
                }
            }
        });
        confRemoteVideoC.setOnClickListener(new OnGestureListener(400)
        {
            @Override
            public void onSingleClick(View v)
            {
                super.onSingleClick(v);
                showOrHideController();
            }

            @Override
            public void onDoubleClick(View v)
            {
                super.onDoubleClick(v);
                if (mPresenter != null)
                {
                    mPresenter.doubleClickRemoteVideo(1);
                }
            }
        });
        confRemoteVideoD.setOnClickListener(new OnGestureListener(400)
        {
            @Override
            public void onSingleClick(View v)
            {
                super.onSingleClick(v);
                showOrHideController();
            }

            @Override
            public void onDoubleClick(View v)
            {
                super.onDoubleClick(v);
                if (mPresenter != null)
                {
                    mPresenter.doubleClickRemoteVideo(2);
                }
            }
        });
        // E shares the toggle-only behaviour of A.
        confRemoteVideoE.setOnClickListener(v -> {
            showOrHideController();
        });


        // F is the second tile of the two-tile layout; its double tap sends index 0, the same
        // index as B.
        confRemoteVideoF.setOnClickListener(new OnGestureListener(400)
        {
            @Override
            public void onSingleClick(View v)
            {
                super.onSingleClick(v);
                showOrHideController();
            }

            @Override
            public void onDoubleClick(View v)
            {
                super.onDoubleClick(v);
                // The count gates enlarging: with 2 video participants the double tap is ignored,
                // and with 3 or more it reaches the presenter.
                if (MeetingController.getInstance().getVideoJoinMeeting() < 3)
                {
                    //小于3人无法全屏
                    return;
                }
                if (mPresenter != null)
                {
                    mPresenter.doubleClickRemoteVideo(0);
                }
            }
        });
    }

    //==========================private==================

    private boolean isCallActivity()
    {
        // Guards every cast of getActivity() to CallActivity; a detached fragment or another host
        // skips all host calls.
        return getActivity() != null && getActivity() instanceof CallActivity;
    }

    /**
     * 显示或隐藏控制栏
     */
    private void showOrHideController()
    {
        // Forwards to the host, which owns the control bar; there is no effect outside
        // CallActivity.
        if (isCallActivity())
        {
            ((CallActivity) getActivity()).showOrHideController();
        }
    }

    //================================implements SvcContact.ISvcView==========================
    @Override
    protected void stopLoad()
    {
        //do nothing
    }

    /**
     * Inherited hook. Like onResume it marks the page as not remote, but it loads with false
     * instead of true.
     */
    @Override
    protected void lazyLoad()
    {
        //设置tab页类型
        if (isCallActivity())
        {
            ((CallActivity) getActivity()).setRemote(false);
        }
        if (mPresenter != null)
        {
            mPresenter.lazyLoad(false);
        }
    }

    /**
     * Returns null when there is no presenter, so callers must handle a null list.
     */
    @Override
    public List<Member> getWatchMembers()
    {
        if (mPresenter != null)
        {
            return mPresenter.getWatchMembers();
        }
        return null;
    }

    /**
     * Pure delegation; the presenter decides how the new member list maps onto tiles.
     */
    @Override
    public void refreshParams(List<Member> members)
    {
        if (mPresenter != null)
        {
            mPresenter.refreshParams(members);
        }
    }

    /**
     * GONE also removes the layout from measurement, so the visible layout takes the space.
     */
    @Override
    public void showTowPerson(boolean show)
    {
        if (clTwoPerson == null)
        {
            return;
        }
        clTwoPerson.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFourPerson(boolean show)
    {
        if (clFourPerson == null)
        {
            return;
        }
        clFourPerson.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles tile D's container separately from the visibility of the four-tile layout.
     */
    @Override
    public void showVideD(boolean show)
    {
        if (confRemoteVideoD == null)
        {
            return;
        }
        //设置D的显示
        confRemoteVideoD.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes every child of D, including any surface added through addVideoD.
     */
    @Override
    public void removeVideD()
    {
        if (confRemoteVideoD == null)
        {
            return;
        }
        //移除D中的画面
        confRemoteVideoD.removeAllViews();
    }

    /**
     * The label setters write plain text into their tile; before initView they are no-ops.
     */
    @Override
    public void setTextA(String text)
    {
        if (tvNameA == null)
        {
            return;
        }
        tvNameA.setText(text);
    }

    @Override
    public void setTextB(String text)
    {
        if (tvNameB == null)
        {
            return;
        }
        tvNameB.setText(text);
    }

    @Override
    public void setTextC(String text)
    {
        if (tvNameC == null)
        {
            return;
        }
        tvNameC.setText(text);
    }

    @Override
    public void setTextD(String text)
    {
        if (tvNameD == null)
        {
            return;
        }
        tvNameD.setText(text);
    }

    @Override
    public void setTextE(String text)
    {
        if (tvNameE == null)
        {
            return;
        }
        tvNameE.setText(text);
    }

    @Override
    public void setTextF(String text)
    {
        if (tvNameF == null)
        {
            return;
        }
        tvNameF.setText(text);
    }

    /**
     * resId is a drawable resource id for setBackgroundResource; 0 clears the background.
     */
    @Override
    public void setBackgroundA(int resId)
    {
        if (rlA == null)
        {
            return;
        }
        rlA.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundB(int resId)
    {
        if (rlB == null)
        {
            return;
        }
        rlB.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundC(int resId)
    {
        if (rlC == null)
        {
            return;
        }
        rlC.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundD(int resId)
    {
        if (rlD == null)
        {
            return;
        }
        rlD.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundE(int resId)
    {
        if (rlE == null)
        {
            return;
        }
        rlE.setBackgroundResource(resId);
    }

    @Override
    public void setBackgroundF(int resId)
    {
        if (rlF == null)
        {
            return;
        }
        rlF.setBackgroundResource(resId);
    }

    /**
     * The surface goes into the host's floating window only when the host is CallActivity and
     * returns a non-null window; otherwise it is dropped. Unlike the tile fields, the presenter is
     * not null-checked here.
     */
    @Override
    public void addFloatVideo(SurfaceView s)
    {
        //添加到浮窗中
        FrameLayout floatWindow = isCallActivity() ? ((CallActivity) getActivity()).getFloatWindow() : null;
        if (floatWindow == null)
        {
            return;
        }
        mPresenter.addSurfaceView(floatWindow, s);
    }

    /**
     * isLoc marks A as holding the local camera view. Registering A with VideoMgr lets the local
     * view be released from the right parent later.
     */
    @Override
    public void addVideoA(SurfaceView s, boolean isLoc)
    {
        if (confRemoteVideoA == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoA, s);
        if (isLoc)
        {
            //添加本地视频到引用中释放
            VideoMgr.getInstance().setLocGroup(confRemoteVideoA);
        }
    }

    /**
     * The B, C, D and F adders never register a local group, so only A or E can host the local
     * view.
     */
    @Override
    public void addVideoB(SurfaceView s)
    {
        if (confRemoteVideoB == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoB, s);
    }

    @Override
    public void addVideoC(SurfaceView s)
    {
        if (confRemoteVideoC == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoC, s);
    }

    @Override
    public void addVideoD(SurfaceView s)
    {
        if (confRemoteVideoD == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoD, s);
    }

    /**
     * Same local-view registration as addVideoA, for the two-tile layout.
     */
    @Override
    public void addVideoE(SurfaceView s, boolean isLoc)
    {
        if (confRemoteVideoE == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoE, s);
        if (isLoc)
        {
            //添加本地视频到引用中释放
            VideoMgr.getInstance().setLocGroup(confRemoteVideoE);
        }
    }

    @Override
    public void addVideoF(SurfaceView s)
    {
        if (confRemoteVideoF == null)
        {
            return;
        }
        mPresenter.addSurfaceView(confRemoteVideoF, s);
    }


    /**
     * The offset is in dp and is converted to pixels in setViewMarginBottom.
     */
    @Override
    public void setTextBottomC(float textBottomC)
    {
        if (tvNameC == null)
        {
            return;
        }
        //设置距离底边的距离 dp单位
        setViewMarginBottom(tvNameC, textBottomC);
    }

    @Override
    public void setTextBottomD(float textBottomD)
    {
        if (tvNameD == null)
        {
            return;
        }
        //设置距离底边的距离 dp单位
        setViewMarginBottom(tvNameD, textBottomD);
    }

    @Override
    public void setTextBottomF(float textBottomF)
    {
        if (tvNameF == null)
        {
            return;
        }
        //设置距离底边的距离 dp单位
        setViewMarginBottom(tvNameF, textBottomF);
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the labels of C, D and F must sit in a
     * RelativeLayout, or this throws ClassCastException. If dp2px scales by a density of 2, 10 dp
     * becomes a 20 px margin. Calling setLayoutParams again triggers the relayout.
     */
    private void setViewMarginBottom(View v, float bottomDp)
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.bottomMargin = ConvertUtils.dp2px(bottomDp);
        v.setLayoutParams(layoutParams);
    }


    /**
     * A second unregister as a final step; after a normal onPause the subscriber is already
     * unregistered here.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
