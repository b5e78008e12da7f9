package com.ralreria.cloudlink.view.floatView;

import android.view.View;

import androidx.annotation.IntDef;

import com.ralreria.cloudlink.bean.Member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICallFloatView
{
    /**
     * Limits Type arguments to the three constants, checked by lint only. With source retention
     * there is no runtime check.
     */
    @IntDef({VOICE_CALL, VIDEO_CALL, VIDEO_AND_VOICE_CALL})
    @Retention(RetentionPolicy.SOURCE)//注解保留到源码阶段
    @interface Type{}
    
    /**
     * CallFloatView treats VOICE_CALL and VIDEO_AND_VOICE_CALL alike: a portrait box with the call
     * timer. Only VIDEO_CALL shows remote video.
     */
    int VOICE_CALL = 1;
    
    int VIDEO_CALL = 2;
    
    int VIDEO_AND_VOICE_CALL = 3;

    /**
     * 设置最小化悬浮窗参数
     * @param time
     * @param isSvc
     * @param hasAux
     * @param watchMember
     * @param srcTableStart
     */
    void setMinimizeFloatParam(long time, boolean isSvc,  boolean hasAux, Member watchMember, int srcTableStart);

    /**
     * 展示最小化悬浮框
     */
    void showMinimizeFloatView(@Type int type);

    /**
     * 删除最小化悬浮窗
     */
    void removeMinimizeFloatView();
    
    /**
     * 显示辅流悬浮窗
     */
    void showAuxFloatView();
    
    /**
     * 删除辅流悬浮窗
     */
    void removeAuxFloatView();
    
    /**
     * 隐藏所有
     */
    void hide();

    /**
     * 选看视频流
     * @param member
     */
    void watchSvcAttendees(Member member);

    /**
     * 刷新视频
     * @param isSvc
     * @param hasAux
     **/
    void refreshVideo(boolean isSvc, boolean hasAux);

    /**
     * 返回当前通话时长
     * @return
     */
    long getTime();

    /**
     * Sets the listener called when either overlay window is tapped.
     */
    void setOnClick(View.OnClickListener onClick);

    /**
     * After this call the instance is not meant to be shown again.
     */
    void onDestroy();
}
