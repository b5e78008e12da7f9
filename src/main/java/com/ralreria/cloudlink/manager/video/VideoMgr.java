/*
 * Manages the video surfaces and local camera state of the current conference call on top of the
 * terminal SDK, as one process-wide instance. initVideoWindow posts initVideo to the main thread.
 * initVideo lazily creates the local, hidden-local and auxiliary renderers, plus either one remote
 * view (AVC) or a big view with three small views (SVC), and hands their render indexes to the
 * call through setVideoWindow. Opening, closing and switching the camera go through
 * setCaptureRotation, setCameraPicture or setVideoOrient, and each records the resulting camera
 * index in mCurrentCameraIndex. SVC watch updates bind each watched label to a surface through
 * setAllSvcVideoWindow and schedule a debounced refresh event, while clearCallVideo frees the
 * renderers so that the next initVideo rebuilds them.
 */
package com.ralreria.cloudlink.manager.video;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.ecterminalsdk.base.TsdkAllSvcWndInfoBean;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkSvcWatchInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoOrient;
import com.huawei.ecterminalsdk.base.TsdkVideoWndDisplayMode;
import com.huawei.ecterminalsdk.base.TsdkVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.base.TsdkWatchList;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.videoengine.ViERenderer;
import com.ralreria.cloudlink.bean.User;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.utils.EventUtils;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoMgr {
    private static final String TAG = VideoMgr.class.getSimpleName();

    /**
     * volatile so that the double-checked read in getInstance never sees a partly constructed
     * object.
     */
    private volatile static VideoMgr instance = null;
    private TsdkCallManager mCallManager;
    private Context mContext;
    private Handler mHandler;
    /**
     * Set by createVideoRenderer and cleared by clearCallVideo; initVideo uses it to decide
     * whether the local, hidden and auxiliary views must be rebuilt.
     */
    private boolean mIsInitVideoRenderer;

    private SurfaceView mLocalVideoView;
    private SurfaceView mLocalHideView;
    private SurfaceView mRemoteVideoView;
    private SurfaceView mAuxDataView;
    private SurfaceView mSvcBigView;

    private OrientationDetector mOrientationDetector;
    /**
     * Parent layout the UI registers through setLocGroup; clearLocGroup detaches the local view
     * from it.
     */
    private ViewGroup mLocGroup;
    /**
     * Read by getCurrentCall; set by setCurrentCallId and overwritten by every initVideo.
     */
    private int mCurrentCallId;
    /**
     * Last camera index applied successfully, starting at 1; controlLocalCameraMode1 sets it to -1
     * when the camera is closed.
     */
    private int mCurrentCameraIndex = 1;
    /**
     * Only the AVC flag is cleared by clearCallVideo, so SVC views, once built, are reused by
     * later calls.
     */
    private boolean mIsAvcInitVideo;
    private boolean mIsSvcInitVideo;

    /**
     * True when the call's focus flag is 1; isAvcMeeting needs both this and mIsAvcMeeting.
     */
    private boolean mIsMeeting;
    private boolean mIsAvcMeeting;

    /**
     * Filled with three renderers by initSvcVideoView; entry i renders the i-th watched label in
     * the multi-view watch mode.
     */
    private ArrayList<SurfaceView> mSvcViewList;

    private VideoMgr()
    {
        mSvcViewList = new ArrayList<SurfaceView>();
        mLocGroup = null;
        mContext = AppContext.getContext();
        Objects.requireNonNull(mContext, "AppContext not initialized.");
        // Handler on the main looper, so every posted view operation and the delayed refresh run
        // on the UI thread.
        mHandler = new Handler(mContext.getMainLooper());
        // mCallManager stays null when no SDK manager exists; every call lookup below goes through
        // it.
        if (null != TsdkManager.getInstance()) {
            mCallManager = TsdkManager.getInstance().getCallManager();
        }
    }

    /**
     * 获取单例
     */
    public static VideoMgr getInstance()
    {
        // First check skips the lock once the instance exists; the second check inside the lock
        // stops two racing threads from both constructing one.
        if (instance == null)
        {
            synchronized (User.class)
            {
                if (instance == null)
                {
                    instance = new VideoMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前影音ID
     * 
     * @param currentCallId 影音ID
     */

    public void setCurrentCallId(int currentCallId)
    {
        mCurrentCallId = currentCallId;
    }

    /**
     * Callers here treat a null result as "no current call" and return early.
     */
    public TsdkCall getCurrentCall()
    {
        return mCallManager.getCallByCallId(mCurrentCallId);
    }

    public boolean isAvcMeeting() { return mIsAvcMeeting && mIsMeeting; }

    public int getCurrentCameraIndex() {
        return mCurrentCameraIndex;
    }

    /**
     * Detaches the local view from the registered parent, then forgets the parent even when none
     * was registered.
     */
    public void clearLocGroup() {
        LogUtil.i(TAG, "clearLocGroup");
        if(mLocGroup !=null) {
            LogUtil.i("clearLocGroup", "删除");
            mLocGroup.removeView(getLocalVideoView());
        }

        mLocGroup = null;
    }

    public void setLocGroup(ViewGroup viewGroup) {
        LogUtil.i(TAG, "setLocGroup");
        mLocGroup = viewGroup;
    }

    public SurfaceView getLocalHideView() {
        LogUtil.i(TAG, "getLocalHideView");

        if(mLocalHideView == null) {
            LogUtil.i(TAG, "localHideView is null");
        }
        return mLocalHideView;
    }

    /**
     * These getters only log a missing view and may return null; the views exist only between
     * initVideo and clearCallVideo.
     */
    public SurfaceView getLocalVideoView() {
        LogUtil.i(TAG, "getLocalVideoView");
        if(mLocalVideoView == null) {
            LogUtil.i(TAG, "localVideoView is null");
        }
        return mLocalVideoView;
    }

    public SurfaceView getRemoteVideoView() {
        LogUtil.i(TAG, "getRemoteVideoView");
        if(mRemoteVideoView == null) {
            LogUtil.i(TAG, "remoteVideoView is null");
        }
        return mRemoteVideoView;
    }

    public SurfaceView getAuxDataView() {
        LogUtil.i(TAG, "getAuxDataView");
        if(mAuxDataView == null) {
            LogUtil.i(TAG, "auxDataView is null");
        }
        return mAuxDataView;
    }

    /**
     * Unlike the other getters, this one creates the big SVC view on demand; initSvcVideoView
     * replaces it with a new one.
     */
    public SurfaceView getSvcBigView() {
        LogUtil.i(TAG, "getSvcBigView");

        if (mSvcBigView == null) {
            mSvcBigView = ViERenderer.createRenderer(mContext, true);
            mSvcBigView.setZOrderMediaOverlay(false);
        }
        return mSvcBigView;
    }

    /**
     * Builds the renderers shared by AVC and SVC calls; initVideo calls it only while
     * mIsInitVideoRenderer is false.
     */
    private void createVideoRenderer(TsdkCallInfo callInfo) {
        LogUtil.i(TAG, "createVideoRenderer");
        mLocalHideView = ViERenderer.createLocalRenderer(mContext);
        mLocalHideView.setZOrderOnTop(false);
        // The hidden local view's surface callbacks only log its lifecycle.
        mLocalHideView.getHolder()
                .addCallback(new SurfaceHolder.Callback()
                {
                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder)
                    {
                        LogUtil.i(TAG, "localHideView surfaceDestroyed");


                    }


                    @Override
                    public void surfaceCreated(SurfaceHolder holder)
                    {
                        LogUtil.i(TAG, "localHideView surfaceCreated");

                    }


                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
                    {
                        LogUtil.i(TAG, "localHideView surfaceChanged");

                    }
                });

        mLocalVideoView = ViERenderer.createRenderer(mContext, true);
        LogUtil.i(TAG, "LocalVideoView創建,callInfo=" + callInfo.getIsFocus());
        mLocalVideoView.setZOrderMediaOverlay(false);

        // When the focus flag is 0, the local view is raised to a media overlay so it draws above
        // the remote view.
        if (callInfo.getIsFocus() == 0)
        {
            mLocalVideoView.setZOrderMediaOverlay(true);
        }

        mAuxDataView = ViERenderer.createRenderer(mContext, true);
        mAuxDataView.setZOrderMediaOverlay(true);
        // The render index exists only once the surface is created, so it is read after
        // createRenderer.
        int index = ViERenderer.getIndexOfSurface(mAuxDataView);
        /* 辅流窗口索引设置为 BFCP 呼叫索引 */
        TsdkManager.getInstance()
                .getCallManager()
                .setBfcpCallIndex(index);

        mIsInitVideoRenderer = true;
    }

    /**
     * SDK 视频的摄像头切换
     * 
     * @param call 呼叫
     * @param index 摄像头索引
     */
    public int switchCamera(TsdkCall call, int index)
    {
        LogUtil.i(TAG, "switchCamera cameraIndex:" + index);

        return setVideoOrient(call.getCallInfo().getCallId(), index);
    }

    /**
     * 打开摄像头
     * 
     * @param call 影音单
     * @param cameraIndex 摄像头编号
     */
    public int openCamera(TsdkCall call, int cameraIndex)
    {
        LogUtil.i(TAG, "openCamera cameraIndex:" + cameraIndex);
        int openResult = controlLocalCameraMode1(call, true, cameraIndex);
        return openResult;
    }

    /**
     * 关闭摄像头
     * 
     * @param callId 呼叫ID
     */

    public int closeCamera(int callId)
    {
        LogUtil.i(TAG, "closeCamera");

        TsdkCall call = mCallManager.getCallByCallId(callId);
        if (null == call)
        {
            return -1;
        }

        return closeCamera(call);
    }

    /**
     * 关闭摄像头
     * 
     * @param call 影音单
     */
    public int closeCamera(TsdkCall call)
    {
        LogUtil.i(TAG, "closeCamera");
        int closeResult = controlLocalCameraMode1(call, false, 0);
        return closeResult;
    }

    /**
     * 打开摄像头，或关闭摄像头改为发送默认图片
     * 
     * @param call 呼叫
     * @return 结果
     */
    private int controlLocalCameraMode1(TsdkCall call, boolean isOpen, int cameraIndex)
    {
        String method = "controlLocalCameraMode1";
        LogUtil.i(TAG, method + " isOpen:" + isOpen + " cameraIndex:" + cameraIndex);

        int result;
        if (isOpen)
        {
            // The detector's current rotation is used when one exists; otherwise the fixed value 3
            // is passed.
            if (null != mOrientationDetector)
            {
                result = call.setCaptureRotation(cameraIndex,
                        mOrientationDetector.getCameraCaptureRotation());
            } else
            {
                result = call.setCaptureRotation(cameraIndex, 3);
            }
            LogUtil.i(TAG, "setCaptureRotation 重新设置摄像头采集角度" + result);
            if (0 != result)
            {
                LogUtil.e(TAG, "setCaptureRotation is failed, result -->" + result);
            } else
            {
                // While the meeting is minimized, the calling thread sleeps 200 ms before the
                // index is recorded.
                if(MeetingController.getInstance().isMinimize()){
                    SystemClock.sleep(200);
                }
                mCurrentCameraIndex = cameraIndex;
            }
        } else
        {
            // Closing sends the default bitmap instead of camera frames, and the index is set to
            // -1 even if this fails.
            result = call.setCameraPicture(CloudLinkData.getInstance().getVideoBmpFilePathDef());
            LogUtil.i(TAG, "采用发送默认图版本方式" + result);
            if (0 != result)
            {
                LogUtil.e(TAG, "setVideoCaptureFile is failed, result -->" + result);
            }
            mCurrentCameraIndex = -1;
        }
        LogUtil.i(TAG, "是否打开摄像头:" + isOpen + " result:" + result);
        return result;
    }

    /**
     * 选择摄像头，只允许索引 0 和 1
     * 
     * @param callId 呼叫ID
     * @param cameraIndex 摄像头索引
     */
    public int setVideoOrient(int callId, int cameraIndex)
    {

        LogUtil.i(TAG, "setVideoOrient callId:" + callId + "  cameraIndex:" + cameraIndex);
        int orientation = 0;
        int cType = 0;
        int result = 0;
        // Configuration.ORIENTATION_PORTRAIT is 1, so portrait gives screenDegree 1 and any other
        // orientation gives 2.
        int screenDegree = mContext.getResources()
                .getConfiguration().orientation == 1 ? 1 : 2;

        if (1 == cameraIndex)
        {
            cType = 3;
        } else if (0 == cameraIndex)
        {
            cType = 1;
        } else
        {
            LogUtil.e(TAG, "no camera:" + cameraIndex);
            return -1;

        }

        // Example: camera 0 in landscape builds TsdkVideoOrient(1, 2, 0, 2).
        TsdkVideoOrient videoOrient = new TsdkVideoOrient(cType, 2, orientation,
                screenDegree);

        TsdkCall tsdkCall = mCallManager.getCallByCallId(callId);

        if (null != tsdkCall)
        {
            result = tsdkCall.setVideoOrient(cameraIndex, videoOrient);
            LogUtil.i(TAG, "setVideoOrient 视频窗口方向:result=" + result);
            if (result != 0)
            {
                LogUtil.e(TAG, "set video orient is failed. result --> " + result);
            } else
            {
                mCurrentCameraIndex = cameraIndex;
            }
        }

        if (null != mOrientationDetector)
        {
            // Asks the detector to re-apply rotation after the camera or orientation changed.
            mOrientationDetector.updateRotation(true);
        }

        return result;
    }

    /**
     * Runs only while mIsSvcInitVideo is false, so the list ends up with three small views.
     */
    private void initSvcVideoView()
    {
        LogUtil.i(TAG, "initSvcVideoView");
        mSvcBigView = ViERenderer.createRenderer(mContext, true);
        mSvcBigView.setZOrderMediaOverlay(false);

        if(null == mSvcViewList)
        {
            mSvcViewList = new ArrayList<SurfaceView>();
        }

        int maxSmallView = 3;
        for (int i = 0; i < maxSmallView; i++)
        {
            SurfaceView surfaceview = ViERenderer.createRenderer(mContext, true);
            surfaceview.setZOrderMediaOverlay(false);
            mSvcViewList.add(surfaceview);
        }

        mIsSvcInitVideo = true;
    }

    private void initAvcVideoView()
    {
        LogUtil.i(TAG, "initAvcVideoView");
        mRemoteVideoView = ViERenderer.createRenderer(mContext, true);
        mRemoteVideoView.setZOrderMediaOverlay(false);
        mIsAvcInitVideo = true;
    }

    /**
     * Returns before the windows are set; initVideo runs later on the main thread, where the
     * SurfaceViews are created.
     */
    public void initVideoWindow(int callId)
    {
        LogUtil.i(TAG, "initVideoWindow callId=" + callId);

        mHandler.post(() -> initVideo(callId));
    }

    /**
     * 视频画面初始化
     *
     * @param callId 客户端呼叫唯一标识ID
     */
    private void initVideo(int callId)
    {
        List<TsdkVideoWndInfo> videoWindow = new ArrayList<TsdkVideoWndInfo>();

        TsdkCall call = mCallManager.getCallByCallId(callId);
        if (null == call)
        {
            return;
        }
        TsdkCallInfo callInfo = call.getCallInfo();

        // Recomputed on every init, so isAvcMeeting reflects the latest call.
        mIsMeeting = (callInfo.getIsFocus() == 1 ? true : false);

        if (!mIsInitVideoRenderer)
        {
            createVideoRenderer(callInfo);
        }

        // 本端视图已挂在父布局上时，先清空父布局
        if(mLocalHideView != null && mLocalVideoView.getParent() != null){
            ViewGroup mFrameLayout = (ViewGroup) mLocalVideoView.getParent();
            mFrameLayout.removeAllViews();
        }

        // An SVC flag of 0 selects the single remote view; any other value selects the SVC views,
        // whose remote windows are bound later by setSvcWatchIndUpdateSetAll.
        if (0 == callInfo.getIsSvcCall())
        {
            mIsAvcMeeting = true;
            if (!mIsAvcInitVideo)
            {
                initAvcVideoView();
            }
        } else
        {
            mIsAvcMeeting = false;
            if (!mIsSvcInitVideo)
            {
                initSvcVideoView();
            }
        }

        // Must be set before removeAllSvcVideoWindow, which finds the call through getCurrentCall.
        mCurrentCallId = callId;
        // Clears earlier SVC bindings before the windows are rebound; non-SVC calls return early
        // inside.
        removeAllSvcVideoWindow();
        // 本端
        TsdkVideoWndInfo tsdkVideoWndInfo = new TsdkVideoWndInfo();
        tsdkVideoWndInfo.setVideoWndType(TsdkVideoWndType.TSDK_E_VIDEO_WND_LOCAL);
        // The local view uses full display mode, while the remote and auxiliary views use cut
        // mode.
        tsdkVideoWndInfo.setRender(ViERenderer.getIndexOfSurface(mLocalVideoView));
        tsdkVideoWndInfo.setDisplayMode(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_FULL);
        videoWindow.add(tsdkVideoWndInfo);

        // 远端
        if (0 == callInfo.getIsSvcCall())
        {
            TsdkVideoWndInfo remoteInfo = new TsdkVideoWndInfo();
            remoteInfo.setVideoWndType(TsdkVideoWndType.TSDK_E_VIDEO_WND_REMOTE);
            remoteInfo.setRender(ViERenderer.getIndexOfSurface(mRemoteVideoView));
            remoteInfo.setDisplayMode(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_CUT);
            videoWindow.add(remoteInfo);
        }

        // 辅流
        TsdkVideoWndInfo auxVideoWndInfo = new TsdkVideoWndInfo();
        auxVideoWndInfo.setVideoWndType(TsdkVideoWndType.TSDK_E_VIDEO_WND_AUX_DATA);
        auxVideoWndInfo.setRender(ViERenderer.getIndexOfSurface(mAuxDataView));
        auxVideoWndInfo.setDisplayMode(TsdkVideoWndDisplayMode.TSDK_E_VIDEO_WND_DISPLAY_CUT);
        videoWindow.add(auxVideoWndInfo);

        // 为视频窗口设置参数
        call.setVideoWindow(videoWindow);
    }

    /**
     * Runs on the main thread. It frees the local render resource, detaches each renderer's
     * surface and nulls the fields so that the next initVideo recreates them. The SVC views and
     * mSvcViewList are left in place.
     */
    public void clearCallVideo()
    {
        mHandler.post(() ->
        {

            ViERenderer.freeLocalRenderResource();

            if (null != mLocalVideoView)
            {
                ViERenderer.setSurfaceNull(mLocalVideoView);
                LogUtil.i("closeOrOpenFloat", "LocalVideoView複製null");

                mLocalVideoView = null;
            }

            if (null != mRemoteVideoView)
            {
                ViERenderer.setSurfaceNull(mRemoteVideoView);
                mRemoteVideoView = null;
                mIsAvcInitVideo = false;
            }

            if (null != mAuxDataView)
            {
                ViERenderer.setSurfaceNull(mAuxDataView);
                mAuxDataView = null;
            }

            if (null != mLocalHideView)
            {
                mLocalHideView = null;
            }
            mIsInitVideoRenderer = false;
        });
    }

    // 会议成员多媒体详细信息更新消息,带tsdkAllSvcWndInfoBean.setRender ,页面使用
    public void setSvcWatchIndUpdateSetAll(TsdkSvcWatchInfo tsdkSchWatchInfo)
    {
        TsdkCall tsdkCall = getCurrentCall();
        if (null == tsdkCall || tsdkCall.getCallInfo()
                .getIsSvcCall() == 0)
        {
            return;
        }

        int watchListSize = tsdkSchWatchInfo.getTotalCount();
        if (watchListSize <= 0)
        {
            return;
        }

        ArrayList<TsdkAllSvcWndInfoBean> tsdkAllSvcWndInfoList = new ArrayList<TsdkAllSvcWndInfoBean>();

        // In watch status 2, 3 or 4, only the first watched label is bound, to the big view, at a
        // size computed for the full member count; otherwise label i is bound to small view i.
        if ((MeetingController.getInstance().getSvcWatchStatus() == 4)
                || (MeetingController.getInstance().getSvcWatchStatus() == 3)
                || (MeetingController.getInstance().getSvcWatchStatus() == 2))
        {
            TsdkAllSvcWndInfoBean tsdkAllSvcWndInfoBean = svcVideoWindowInfo(((TsdkWatchList) tsdkSchWatchInfo.getWatchList()
                    .get(0))
                    .getLableId(), mSvcBigView, watchListSize);
            tsdkAllSvcWndInfoList.add(tsdkAllSvcWndInfoBean);
        } else
        {

            for (int i = 0; i < watchListSize; i++)
            {
                TsdkAllSvcWndInfoBean tsdkAllSvcWndInfoBean = svcVideoWindowInfo(((TsdkWatchList) tsdkSchWatchInfo.getWatchList()
                        .get(i))
                        .getLableId(), mSvcViewList.get(i), watchListSize);
                tsdkAllSvcWndInfoList.add(tsdkAllSvcWndInfoBean);
            }
        }

        // The result is only logged. After binding, member names are compared against the new
        // watch list.
        int rst = tsdkCall.setAllSvcVideoWindow(tsdkAllSvcWndInfoList);
        MeetingMgr.getInstance()
                .diffMemberName(tsdkSchWatchInfo.getWatchList());
        // Removing before posting debounces the refresh: several updates within one second send a
        // single event one second after the last.
        mHandler.removeCallbacks(mRefreshMeetingView);
        mHandler.postDelayed(mRefreshMeetingView, 1000);

        LogUtil.i(TAG, "SVC 选看回调 " + LogUtil.toJson(tsdkSchWatchInfo) + "setAllSvcVideoWindow result == " + rst);

    }

    /**
     * Held as one field instance so that removeCallbacks can match the pending post.
     */
    private final Runnable mRefreshMeetingView = () ->
    {
        EventUtils.send("cloundlink.conf.refreshsvcview", null);
    };

    /**
     * Applies only to SVC calls; it sends a list holding a single default bean. Exceptions from
     * the SDK are logged and swallowed, so initVideo continues.
     */
    public void removeAllSvcVideoWindow()
    {
        LogUtil.i(TAG, "removeAllSvcVideoWindow");
        TsdkCall tsdkCall = getCurrentCall();
        if (null == tsdkCall)
        {
            LogUtil.i(TAG, "removeAllSvcVideoWindow tsdkCall == null");
            return;
        }

        if (tsdkCall.getCallInfo()
                .getIsSvcCall() == 0)
        {
            LogUtil.i(TAG, "removeAllSvcVideoWindow tsdkCall.getCallInfo().getIsSvcCall() == 0");
            return;
        }

        ArrayList<TsdkAllSvcWndInfoBean> listWindow = new ArrayList<TsdkAllSvcWndInfoBean>();
        listWindow.add(new TsdkAllSvcWndInfoBean());

        try
        {
            LogUtil.i(TAG, "removeAllSvcVideoWindow: result = " + tsdkCall.setAllSvcVideoWindow(listWindow));
        } catch (Exception e)
        {
            LogUtil.i(TAG, "setAllSvcVideoWindow Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds one SVC window entry. Width, height and bandwidth come from getVideoSize at positions
     * 0, 1 and 2, and bandwidth is applied only when positive.
     */
    private TsdkAllSvcWndInfoBean svcVideoWindowInfo(int labelid, SurfaceView surfaceview, int svcMemNum)
    {
        LogUtil.i(TAG, "svcVideoWindowInfo");

        TsdkAllSvcWndInfoBean tsdkAllSvcWndInfoBean = new TsdkAllSvcWndInfoBean();
        tsdkAllSvcWndInfoBean.setLable(labelid);
        tsdkAllSvcWndInfoBean.setRender(ViERenderer.getIndexOfSurface(surfaceview));
        tsdkAllSvcWndInfoBean.setIsSharpness(1);

        int[] videoSize = MeetingController.getInstance()
                .getVideoSize(svcMemNum);
        tsdkAllSvcWndInfoBean.setWidth(videoSize[0]);
        tsdkAllSvcWndInfoBean.setHeight(videoSize[1]);

        if (videoSize[2] > 0)
        {
            tsdkAllSvcWndInfoBean.setMaxBandwidth(videoSize[2]);
        }

        return tsdkAllSvcWndInfoBean;
    }

    /**
     * Returns the live list held by this object, so changes made by callers affect later SVC
     * bindings.
     */
    public ArrayList<SurfaceView> getSvcViewList()
    {
        LogUtil.i(TAG, "getSvcViewList " + mSvcViewList.size());
        return mSvcViewList;
    }

    /**
     * Creates the detector on first use; once it exists, opening the camera takes its rotation
     * instead of the fixed value.
     */
    public void setAutoRotation(Object object, boolean flag)
    {
        if (null == mOrientationDetector)
        {
            mOrientationDetector = new OrientationDetector();
        }

        mOrientationDetector.autoOrientationAdjust(object, flag);
    }

    /**
     * Destroys the listener and drops the detector, so later camera opens fall back to rotation 3.
     */
    public void cleanOrientationListener()
    {
        if (null != mOrientationDetector)
        {
            mOrientationDetector.destroyOrientationListener();
            mOrientationDetector = null;
        }
    }
}
