/*
 * Shows the auxiliary data video stream inside a zoomable container, normally hosted by
 * CallActivity. AuxPresenter, recreated in lazyLoad if it is null, is asked to set up the data
 * video container and to watch attendees, and SurfaceViews come back through addDataVideo and
 * addFloatVideo. A main-thread EventBus subscription, active between onResume and onPause,
 * reattaches the aux data view from VideoMgr when the add-local-view event arrives. addSurfaceView
 * moves a SurfaceView between containers by clearing its old parent before adding it to the new
 * one.
 */
package com.ralreria.cloudlink.module.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.module.contact.AuxContact;
import com.ralreria.cloudlink.module.presenter.AuxPresenter;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.view.zoom.ZoomLayout;
import com.ralreria.commonlib.base.parent.BaseVideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuxFragment extends BaseVideoFragment<AuxPresenter> implements AuxContact.IAuxView
{
    private FrameLayout auxVideo;
    private ZoomLayout  zoomLayout;

    /**
     * The CallInfo is stored serialized in the arguments under the key callInfo.
     */
    public static AuxFragment getInstance(CallInfo callInfo)
    {
        AuxFragment auxFragment = new AuxFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("callInfo", callInfo);
        auxFragment.setArguments(bundle);
        return auxFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_aux;
    }

    @Override
    protected AuxPresenter createPresenter()
    {
        return new AuxPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HWEvent event)
    {
        // Only this event type is handled; the data view is taken from VideoMgr and attached to
        // auxVideo.
        if ("cloundlink.call.addlocalview".equals(event.eventType)) {
            addDataVideo(VideoMgr.getInstance().getAuxDataView());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered on each resume and unregistered on each pause, so events are handled only
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
        if (zoomLayout != null) {
            zoomLayout.resetView();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (zoomLayout != null) {
            // Passes true for portrait and false for any other orientation, such as landscape.
            zoomLayout.changeWindow(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initView()
    {
        auxVideo = findViewById(R.id.aux_video);
        zoomLayout = findViewById(R.id.zoom_layout);
    }

    @Override
    protected void initListener()
    {
        if (auxVideo != null) {
            auxVideo.setOnClickListener(v -> {
                // Taps toggle the call controller only when the host is CallActivity; the
                // instanceof check keeps the cast from failing.
                if (isCallActivity()) {
                    ((CallActivity) getActivity()).showOrHideController();
                }
            });
        }
    }

    public void setAutoRotation(Object object, boolean mode)
    {
        VideoMgr.getInstance().setAutoRotation(object, mode);
    }

    @Override
    protected void lazyLoad()
    {
        // Marks CallActivity as not showing the remote view; RemoteFragment sets it back to true
        // in its onResume.
        if (isCallActivity()) {
            ((CallActivity) getActivity()).setRemote(false);
        }

        // Creates a presenter here if none exists, so the calls below never hit a null presenter.
        if (mPresenter == null) {
            mPresenter = new AuxPresenter(this);
        }
        mPresenter.setDataVideoContainer();
        // The container is set up first, then auto-rotation is turned off for auxVideo, and then
        // attendees are watched.
        setAutoRotation(auxVideo, false);
        mPresenter.watchSvcAttendees();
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
    public void addFloatVideo(SurfaceView view)
    {
        FrameLayout floatWindow = null;
        if (isCallActivity()) {
            floatWindow = ((CallActivity) getActivity()).getFloatWindow();
        }
        // Outside CallActivity, or when the activity has no float window, the view is not added.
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
    public void addDataVideo(SurfaceView view)
    {
        // auxVideo is null until initView has run, so earlier calls are ignored.
        if (auxVideo == null) {
            return;
        }
        addSurfaceView(auxVideo, view);
    }

    /**
     * 添加视频
     */
    private void addSurfaceView(ViewGroup container, SurfaceView sView)
    {
        if (sView == null) {
            return;
        }
        // A SurfaceView can have only one parent: if it is already in this container nothing
        // changes, otherwise its old parent is emptied with removeAllViews, which also drops any
        // other children there.
        if (sView.getParent() != null) {
            ViewGroup currentContainer = (ViewGroup) sView.getParent();
            if (container == currentContainer) {
                return;
            } else {
                //去除SurfaceView的父控件
                currentContainer.removeAllViews();
            }
        }
        // With a null container the view stays detached after being removed from its old parent.
        if (container != null) {
            container.addView(sView);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
