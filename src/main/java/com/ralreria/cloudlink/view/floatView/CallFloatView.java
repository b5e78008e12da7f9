/*
 * Manages two overlay windows for a call: a draggable minimized window that shows the call timer
 * or remote video, and a draggable auxiliary-stream window. Both views and their layout params are
 * built once at construction through the system window manager. Each show method checks overlay
 * permission, removes both windows, then adds its own, so these calls leave at most one window on
 * screen. Call state comes from setMinimizeFloatParam or refreshVideo and is read when video is
 * attached. A Timer posts through a main-looper handler once a second to advance and display the
 * elapsed count; hide and onDestroy stop it. Clicks from both touch listeners go to the listener
 * given to setOnClick.
 */
package com.ralreria.cloudlink.view.floatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendees;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.manager.video.VideoMgr;
import com.ralreria.cloudlink.utils.TimeUtils;
import com.ralreria.commonlib.base.utils.UIHandler;
import com.ralreria.commonlib.utils.ConvertUtils;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 最小化窗口
 */
public class CallFloatView extends ConstraintLayout implements ICallFloatView
{
    /**
     * Each constructor stores the context before initView, which needs it to get the window
     * manager and inflate both layouts.
     */
    public CallFloatView(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    public CallFloatView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CallFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    
    private WindowManager mWindowManager;
    private Context mContext;
    /**
     * Root view of the minimized window; it is null after onDestroy, which makes the show and
     * remove guards skip it.
     */
    private View mMinimizeFloatView;
    //最小化控件
    private FrameLayout flRemoteVideo;
    private CardView cvVoiceContent; //设置头像框
    private FrameLayout flHideView;
    private TextView tvTime;  //通话时间
    /**
     * The same object is handed to MinimizeFloatOnTouchListener, which moves the window by
     * changing its x and y.
     */
    private WindowManager.LayoutParams mMinimizeLayoutParams;
    private View mAuxFloatView;
    /**
     * Shared in the same way with AuxFloatOnTouchListener.
     */
    private WindowManager.LayoutParams mAuxLayoutParams;
    
    /**
     * These five fields are written by setMinimizeFloatParam, and the two flags also by
     * refreshVideo; initVideo and watchSvcAttendees read them.
     */
    private boolean mIsSvc;
    private boolean mHasAux;
    /**
     * Elapsed count shown in tvTime; it rises by one on each timer tick on the main thread.
     */
    private long mTime;
    private Member mWatchMember;
    /**
     * Passed as the label id of the SVC watch request.
     */
    private int mSrcTableStart;

    private void initView()
    {
        // Must be set before the init methods, which read display metrics from it and pass it to
        // the touch listeners.
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        initMinimizeFloatView();
        initAuxFloatView();
    }
    
    /**
     * 设置最小化悬浮窗的参数
     * @param time
     * @param isSvc
     * @param hasAux
     * @param watchMember
     * @param srcTableStart
     */
    @Override
    public void setMinimizeFloatParam(long time, boolean isSvc, boolean hasAux, Member watchMember, int srcTableStart)
    {
        mTime = time;
        mIsSvc = isSvc;
        mHasAux = hasAux;
        mWatchMember = watchMember;
        mSrcTableStart = srcTableStart;
    }

    /**
     * 增加辅流窗口
     */
    @Override
    public void showAuxFloatView()
    {
        // Overlay windows need this permission, so without it the method returns quietly rather
        // than call addView.
        if(!Settings.canDrawOverlays(mContext)){
            //没有悬浮窗口权限
            return;
        }
        //先关闭所有FloatView页面
        removeAuxFloatView();
        removeMinimizeFloatView();
        
        if(mAuxLayoutParams!=null&&mAuxFloatView!=null)
        {
            mWindowManager.addView(mAuxFloatView, mAuxLayoutParams);
        }
    }

    /**
     * 删除辅流窗口
     */
    @Override
    public void removeAuxFloatView()
    {
        // isShown is false for a view that is not attached to a window, so removeView is only
        // called on a window that was added.
        if(mWindowManager!=null&&mAuxFloatView!=null&&mAuxFloatView.isShown())
        {
            mWindowManager.removeView(mAuxFloatView);
        }
    }

    /**
     * 显示最小化窗口
     */
    @Override
    public void showMinimizeFloatView(@Type int type)
    {
        if(!Settings.canDrawOverlays(mContext)){
            //没有悬浮窗口权限
            return;
        }
        // Voice types get a portrait 90x160 dp window and video gets a landscape 160x90 dp one.
        // The size is set before addView so the new window uses it.
        if(type == VOICE_CALL ||type == VIDEO_AND_VOICE_CALL)
        {
            mMinimizeLayoutParams.width = ConvertUtils.dp2px(90.0F);
            mMinimizeLayoutParams.height = ConvertUtils.dp2px(160.0F);
        }
        else
        {
            mMinimizeLayoutParams.width = ConvertUtils.dp2px(160.0F);
            mMinimizeLayoutParams.height = ConvertUtils.dp2px(90.0F);
        }
        //先关闭所有FloatView页面
        removeAuxFloatView();
        removeMinimizeFloatView();
        if(mMinimizeFloatView != null && mMinimizeLayoutParams != null)
        {
            mWindowManager.addView(mMinimizeFloatView, mMinimizeLayoutParams);
        }
        // Voice shows the avatar card and timer on a transparent background. Video hides the card,
        // turns the background black and attaches the video surfaces.
        if(type == VOICE_CALL ||type == VIDEO_AND_VOICE_CALL)
        {
            tvTime.setText(TimeUtils.getTimeStr(mTime));
            cvVoiceContent.setVisibility(VISIBLE);
            mMinimizeFloatView.setBackgroundColor(Color.TRANSPARENT);
        }
        else
        {
            cvVoiceContent.setVisibility(GONE);
            mMinimizeFloatView.setBackgroundColor(Color.BLACK);
            flRemoteVideo.setVisibility(VISIBLE);
            initVideo();
        }
        // Runs for both types; the first tick comes one second after showing.
        startTimer();
    }
    
    private Timer mTimer;
    
    private Handler mTimerHandler;
    
    /**
     * stopTimer runs first, so only one tick chain is active and each start gets a new handler.
     */
    private void startTimer(){
        stopTimer();
        if(mTimerHandler == null){
            mTimerHandler = new Handler(Looper.getMainLooper());
        }
        if(mTimer == null){
            mTimer = new Timer();
        }
        // Captured so that each posted tick can check that it belongs to the current handler.
        final Handler handler = mTimerHandler;
        mTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                handler.post(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // A tick that was already on its way when the timer was stopped or
                        // restarted finds a different handler and is dropped.
                        if(mTimerHandler != handler){
                            return;
                        }
                        // The count is incremented before it is formatted: if mTime is 59, the
                        // first tick shows 60.
                        tvTime.setText(TimeUtils.getTimeStr(++mTime));
                    }
                });
            }
        },1000,1000);
    }
    
    /**
     * Posted with a delay by initVideo. removeMinimizeFloatView cancels it, so the surface is not
     * attached after the window is gone.
     */
    private final Runnable mAddSvcBigViewRunnable = () -> addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getSvcBigView());
    
    /**
     * mTime is left as it is, so getTime still returns the count reached when the timer stopped.
     */
    private void stopTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerHandler != null){
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }
    }

    /**
     * 隐藏最小化窗口
     */
    @Override
    public void removeMinimizeFloatView()
    {
        // Detaches the video surfaces and hides their containers before the window is removed, so
        // other views can take those surfaces. The timer keeps running; only hide and onDestroy
        // stop it.
        if(flRemoteVideo != null){
            flRemoteVideo.removeCallbacks(mAddSvcBigViewRunnable);
            flRemoteVideo.removeAllViews();
            flRemoteVideo.setVisibility(GONE);
        }
        if(flHideView != null){
            flHideView.removeAllViews();
            flHideView.setVisibility(GONE);
        }
        if(mWindowManager!=null&&mMinimizeFloatView!=null&&mMinimizeFloatView.isShown())
        {
            mWindowManager.removeView(mMinimizeFloatView);
        }
    }

    /**
     * Unlike onDestroy, this keeps the views and params, so the windows can be shown again.
     */
    public void hide()
    {
        stopTimer();
        removeAuxFloatView();
        removeMinimizeFloatView();
    }

    /**
     * Without SVC the remote view is attached at once. With SVC the big view is attached after 800
     * ms and a watch request is sent. The aux view shares the remote container. Any exception is
     * only logged, which can leave some surfaces attached and others not.
     */
    private void initVideo()
    {
        try
        {
            if (!mIsSvc)
            {
                addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getRemoteVideoView());
            } else
            {
                flRemoteVideo.postDelayed(mAddSvcBigViewRunnable, 800);
                watchSvcAttendees(mWatchMember);
            }
            if (mHasAux)
            {
                addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getAuxDataView());
            }
            addSurfaceView(flHideView, VideoMgr.getInstance().getLocalHideView());
        } catch (Exception e)
        {
            LogUtil.e("Minimize", "最小化窗口获取tsdkCall失败");
        }
    }


    /**
     * A null surface is skipped. A surface that already has a parent is freed by clearing that
     * parent, which removes all of that parent's children, not just this surface.
     */
    private void addSurfaceView(ViewGroup group, SurfaceView surfaceView)
    {
        if(surfaceView==null)
        {
            return;
        }
        //先移除添加的父布局
        if(surfaceView.getParent()!=null)
        {
            ViewGroup parent = (ViewGroup) surfaceView.getParent();
            parent.removeAllViews();
        }
        group.addView(surfaceView);
    }

    @Override
    public void watchSvcAttendees(Member member)
    {
        // Builds the watch request from the controller's video size, the stored label id and the
        // member's user id. The watch status is set before the request; a non-zero result is only
        // logged.
        TsdkWatchSvcAttendees attendeesInfo = new TsdkWatchSvcAttendees();
        MeetingController.getInstance().setSvcWatchStatus(3);
        int[] videoWidthAndHeight = MeetingController.getInstance().getVideoSize(1);
        attendeesInfo.setWidth(videoWidthAndHeight[0]);
        attendeesInfo.setHeight(videoWidthAndHeight[1]);
        attendeesInfo.setLableId(mSrcTableStart);
        int id = MeetingMgr.getInstance().getWatchSingleUserId(member);
        int result = MeetingMgr.getInstance().watchSVCMiniAttendee(attendeesInfo, id);
        if (result != 0)
        {
            LogUtil.i("悬浮窗选看", "watchSvcAttendee fail result : " + result);
        }
    }

    @Override
    public void refreshVideo(boolean isSvc, boolean hasAux)
    {
        // Stores the flags for later shows. Unlike initVideo, this attaches the SVC big view at
        // once and does not touch the local hide view.
        mIsSvc = isSvc;
        mHasAux = hasAux;
        try
        {
            if (!isSvc)
            {
                addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getRemoteVideoView());
            } else
            {
                addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getSvcBigView());
                watchSvcAttendees(mWatchMember);
            }
            if (mHasAux)
            {
                addSurfaceView(flRemoteVideo, VideoMgr.getInstance().getAuxDataView());
            }
        } catch (Exception e)
        {
            LogUtil.e("Minimize", "最小化窗口获取tsdkCall失败");
        }
    }

    @Override
    public long getTime()
    {
        // Includes the ticks counted since the window was shown.
        return mTime;
    }
    
    /**
     * Read by both touch-listener lambdas at click time, so it can be set after the views are
     * built.
     */
    private OnClickListener mOnClickListener;

    @Override
    public void setOnClickListener(OnClickListener onClickListener)
    {
        // Only passes the listener to the layout itself. Clicks on the overlay windows use
        // setOnClick instead.
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnClick(OnClickListener onClick)
    {
        mOnClickListener = onClick;
    }

    @Override
    public void onDestroy()
    {
        // Stops and removes everything, then drops all references. After this the null checks in
        // the show and remove methods skip the window work.
        stopTimer();
        removeAuxFloatView();
        removeMinimizeFloatView();
        mMinimizeFloatView = null;
        mAuxFloatView = null;
        mMinimizeLayoutParams = null;
        mAuxLayoutParams = null;
        mWindowManager = null;
        mContext = null;
        mOnClickListener = null;
    }

    private void initMinimizeFloatView()
    {
        // Inflated without a parent; the window manager gives it its layout params when it is
        // added.
        mMinimizeFloatView = View.inflate(mContext, R.layout.layout_minimize, null);
        flRemoteVideo = mMinimizeFloatView.findViewById(R.id.fl_remote_video);
        flHideView = mMinimizeFloatView.findViewById(R.id.fl_hide_view);
        tvTime = mMinimizeFloatView.findViewById(R.id.tv_timer);
        cvVoiceContent = mMinimizeFloatView.findViewById(R.id.cv_voice_content);
        
        mMinimizeLayoutParams = new WindowManager.LayoutParams();
        //类型
        mMinimizeLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        //以屏幕左下角为坐标原点
        int gravity = Gravity.START + Gravity.BOTTOM;
        mMinimizeLayoutParams.format = PixelFormat.TRANSLUCENT;
        //指定坐标系
        mMinimizeLayoutParams.gravity = gravity;
        //FLAG_SHOW_WHEN_LOCKED 锁屏时也显示
        //FLAG_KEEP_SCREEN_ON 保持屏幕常亮
        //FLAG_NOT_FOCUSABLE 不希望获取焦点，所以获取不到，键盘事件
        //FLAG_NOT_TOUCH_MODAL 不阻塞除当前窗口意外的触摸事件
        mMinimizeLayoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //指定了坐标点，从哪里开始显示
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The shorter side goes to x and the longer side minus 20 dp goes to y in either
        // orientation. Example: at 1080x2340 with density 3, x is 1080 and y is 2340 - 60 = 2280.
        if(screenWidth < screenHeight)
        {
            mMinimizeLayoutParams.x = screenWidth;
            mMinimizeLayoutParams.y = screenHeight - ConvertUtils.dp2px(20.0F);
        }
        else
        {
            mMinimizeLayoutParams.x = screenHeight;
            mMinimizeLayoutParams.y = screenWidth - ConvertUtils.dp2px(20.0F);
        }
        // The listener gets the same params object, so a drag moves this window. Only a lift
        // within 5 pixels of the press calls the click listener.
        mMinimizeFloatView.setOnTouchListener(new MinimizeFloatOnTouchListener(mWindowManager, mMinimizeLayoutParams, view ->
        {
            if(mOnClickListener != null)
            {
                mOnClickListener.onClick(view);
            }
        }));
    }
    
    private void initAuxFloatView()
    {
        mAuxFloatView = View.inflate(mContext, R.layout.layout_aux, null);
        mAuxLayoutParams = new WindowManager.LayoutParams();
        //类型
        mAuxLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        int gravity = Gravity.START + Gravity.BOTTOM;
        mAuxLayoutParams.format = PixelFormat.RGBA_8888;
        mAuxLayoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //指定坐标系
        mAuxLayoutParams.gravity = gravity;
        // Starts at the left edge, 150 px above the bottom, sized to its content.
        mAuxLayoutParams.x = 0;
        mAuxLayoutParams.y = 150;
        mAuxLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mAuxLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The touch slop comes from the view's context, so click detection uses the device's
        // scaled slop.
        mAuxFloatView.setOnTouchListener(new AuxFloatOnTouchListener(mWindowManager, mAuxLayoutParams, ViewConfiguration.get(mAuxFloatView.getContext()), view ->
        {
            if(mOnClickListener != null)
            {
                mOnClickListener.onClick(view);
            }
        }));
    }
}
