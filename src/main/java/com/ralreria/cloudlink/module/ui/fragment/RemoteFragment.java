/*
 * Shows the remote participant's video, an optional large local video and a name label during a
 * call in CallActivity. getInstance packs CallInfo, the watched member, the member list and the
 * oneScreen flag into arguments, refreshParams forwards new values to RemotePresenter, and the
 * presenter drives the view methods that attach SurfaceViews, toggle visibility and place the
 * name. Between onResume and onPause HWEvents are received on the main thread and forwarded to the
 * presenter. onResume also marks CallActivity as showing the remote view and refreshes the video
 * once loaded, while onPause removes all SVC video windows and the big SVC video.
 */
package com.ralreria.cloudlink.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.RemoteContact;
import com.ralreria.cloudlink.module.presenter.RemotePresenter;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.commonlib.base.parent.BaseVideoFragment;
import com.ralreria.commonlib.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteFragment extends BaseVideoFragment<RemotePresenter> implements RemoteContact.IRemoteView
{
    private FrameLayout remoteVideo;
    private FrameLayout localBigVideo;
    private TextView    tvName;

    public static RemoteFragment getInstance(CallInfo callInfo, Member watchMember, List<Member> memberList, boolean oneScreen)
    {
        RemoteFragment remoteFragment = new RemoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("callInfo", callInfo);
        bundle.putSerializable("watchMember", watchMember);
        // The list is cast to Serializable, so the List passed in must itself be serializable, for
        // example an ArrayList.
        bundle.putSerializable("memberList", (Serializable) memberList);
        // The oneScreen flag is stored under the key hasAux.
        bundle.putBoolean("hasAux", oneScreen);
        remoteFragment.setArguments(bundle);
        return remoteFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HWEvent event)
    {
        // A null presenter means the event is dropped.
        if (mPresenter != null) {
            mPresenter.onEvent(event);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventBus.getDefault().register(this);
        if (isCallActivity()) {
            // Marks CallActivity as showing the remote view; AuxFragment sets it to false in its
            // lazyLoad.
            getCallActivity().setRemote(true);
        }
        //刷新界面
        if (isLoad) {
            mPresenter.refreshVideoView();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // All SVC video windows are removed on pause, then the presenter drops its big video, so
        // on return the video comes back through refreshVideoView in onResume.
        VideoMgr.getInstance().removeAllSvcVideoWindow();
        if (mPresenter != null) {
            mPresenter.removeSvcBigVideo();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_remote;
    }

    @Override
    protected RemotePresenter createPresenter()
    {
        return new RemotePresenter(this);
    }

    @Override
    protected void initView()
    {
        remoteVideo = findViewById(R.id.remote_video);
        localBigVideo = findViewById(R.id.local_big_video);
        tvName = findViewById(R.id.tv_name);
        // Auto-rotation is turned on for the remote container, unlike AuxFragment, which turns it
        // off for its own.
        setAutoRotation(remoteVideo, true);
        // The name label starts hidden and appears only when setName gets a non-empty name.
        tvName.setVisibility(View.GONE);
    }

    public void setAutoRotation(Object object, boolean mode)
    {
        VideoMgr.getInstance().setAutoRotation(object, mode);
    }

    @Override
    protected void initListener()
    {
        remoteVideo.setOnClickListener(v -> {
            if (isCallActivity()) {
                getCallActivity().showOrHideController();
            }
        });
    }

    @Override
    protected void lazyLoad()
    {
        if (mPresenter != null) {
            mPresenter.lazyLoad();
        }
    }

    @Override
    protected void stopLoad()
    {
    }

    private boolean isCallActivity()
    {
        return getActivity() != null && getActivity() instanceof CallActivity;
    }

    @Override
    public void refreshParams(CallInfo callInfo, Member watchMember, List<Member> memberList, boolean oneScreen)
    {
        if (mPresenter != null) {
            mPresenter.refreshParams(callInfo, watchMember, memberList, oneScreen);
        }
    }

    @Override
    public Member getWatchMember()
    {
        // The watched member is read from the activity, not the presenter, and is null outside
        // CallActivity.
        if (isCallActivity()) {
            return getCallActivity().getWatchMember();
        }
        return null;
    }

    @Override
    public CallActivity getCallActivity()
    {
        // Callers in this class check isCallActivity before relying on this cast.
        return (CallActivity) getActivity();
    }

    @Override
    public List<Member> getMemberList()
    {
        if (mPresenter != null) {
            return mPresenter.getMemberList();
        }
        return null;
    }

    @Override
    public boolean isAdd()
    {
        return isAdded();
    }

    @Override
    public boolean isShowFragment()
    {
        return mIsShow;
    }

    @Override
    public void addFloatVideo(SurfaceView view)
    {
        FrameLayout floatWindow = null;
        if (isCallActivity()) {
            floatWindow = getCallActivity().getFloatWindow();
        }
        if (floatWindow == null) {
            return;
        }
        if (floatWindow.getVisibility() != View.VISIBLE) {
            // floatWindow不展示时不添加视频
            return;
        }
        addSurfaceView(floatWindow, view);
    }

    @Override
    public void setRemoteVideoVisibility(boolean oneScreen)
    {
        if (remoteVideo == null) {
            return;
        }
        // The visibility changes only when it disagrees with oneScreen: GONE with true becomes
        // VISIBLE, VISIBLE with false becomes GONE, and INVISIBLE is left as it is in both cases.
        if (remoteVideo.getVisibility() == View.GONE && oneScreen) {
            remoteVideo.setVisibility(View.VISIBLE);
        }
        if (remoteVideo.getVisibility() == View.VISIBLE && !oneScreen) {
            remoteVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void addRemoteVideo(SurfaceView view)
    {
        addSurfaceView(remoteVideo, view);
    }

    @Override
    public void addLocalBigVideo(SurfaceView view)
    {
        addSurfaceView(localBigVideo, view);
    }

    @Override
    public void showLocalBigVide(boolean show)
    {
        if (localBigVideo == null) {
            return;
        }
        // Hiding also removes the attached views, which frees the local SurfaceView to be added to
        // another container.
        if (show) {
            localBigVideo.setVisibility(View.VISIBLE);
        } else {
            localBigVideo.setVisibility(View.GONE);
            localBigVideo.removeAllViews();
        }
    }

    /**
     * 添加视频
     */
    private void addSurfaceView(ViewGroup container, SurfaceView sView)
    {
        if (sView == null) {
            return;
        }
        // If the view is already in this container nothing happens; otherwise its old parent is
        // emptied of all children before the view is added here.
        if (sView.getParent() != null) {
            ViewGroup currentContainer = (ViewGroup) sView.getParent();
            if (container == currentContainer) {
                return;
            } else {
                //去除SurfaceView的父控件
                currentContainer.removeAllViews();
            }
        }
        if (container != null) {
            container.addView(sView);
        }
    }

    @Override
    public void setName(String name)
    {
        // A null or empty name leaves the label untouched; a real name shows it and asks the
        // presenter to set the bottom margin.
        if (tvName != null && !TextUtils.isEmpty(name)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(name);
            mPresenter.setNameBottom();
        }
    }

    @Override
    public void setNameBottom(float dp)
    {
        if (tvName == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        // The margin arrives in dp and is converted with ConvertUtils.dp2px before it is applied.
        layoutParams.bottomMargin = ConvertUtils.dp2px(dp);
        tvName.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            // Turns auto-rotation off using the context; any exception is printed so destruction
            // continues.
            setAutoRotation(getContext(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
