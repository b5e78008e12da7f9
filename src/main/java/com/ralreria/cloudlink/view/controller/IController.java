/*
 * Declares the contract for an in-call control view: it is handed a CallPresenter, hides or shows
 * its end-call, call-info, more, stream-info and keyboard overlays, sets title, id and count text,
 * runs a timer whose updates reach an OnTimeChangeListener, stores a join duration, and updates
 * audio, video, microphone and network-quality indicators.
 */
package com.ralreria.cloudlink.view.controller;

import com.ralreria.cloudlink.module.presenter.CallPresenter;

public interface IController {
    void initPresenter(CallPresenter callPresenter);

    void updateAudioRoute();

    void hideEndCallDialog();

    void showEndCallDialog();

    void hideCallInfoPop();

    void hideMoreDialog();

    void hideStreamInfoDialog();

    void hideKeyboardDialog();

    void switchShowOrHide();

    void showOrHide(boolean isRefresh);

    void setTitle(String title);

    void setMeetingControlEnable(boolean enabled);

    void setId(String uri);

    void setCount(String count);

    void startTimer();

    void stopTimer();

    /**
     * 修改上层界面UI
     */
    void changeUI(boolean isVideoCall, boolean isMuteMicrophone);

    void setJoinDuration(long joinDuration);

    long getJoinDuration();

    /**
     * 更新音频状态
     */
    void updateAudioStatus(boolean mute);

    /**
     * 更新视频
     */
    void updateVideoStatus(boolean isOpen);

    /**
     * 设置定时器监听
     */
    void setOnTimeChangeListener(OnTimeChangeListener listener);

    /**
     * 更新网络质量
     */
    void updateNetworkQuality(int quality);

}
