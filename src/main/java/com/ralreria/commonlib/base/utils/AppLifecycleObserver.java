/*
 * Logs each lifecycle callback of the observed owner and turns stop and resume into background and
 * foreground events on the default EventBus. The isToBack flag makes the events alternate. A stop
 * posts event type 2 only if the owner is not already marked as in the background. A resume posts
 * event type 3 only after such a stop.
 */
package com.ralreria.commonlib.base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.utils.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 应用前后台切换监听
 * </pre>
 */
public class AppLifecycleObserver implements LifecycleObserver {

    private static final String TAG = AppLifecycleObserver.class.getSimpleName();

    boolean isToBack = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        LogUtil.i(TAG, "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        LogUtil.i(TAG, "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        LogUtil.i(TAG, "onResume");
        // A resume with no stop before it, such as the first start, posts nothing.
        if (isToBack) {
            isToBack = false;
            APIEvent event = new APIEvent();
            event.setEventType(3);//回到前台
            EventBus.getDefault().post(event);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        LogUtil.i(TAG, "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        LogUtil.i(TAG, "onStop");
        if (!isToBack) {
            isToBack = true;
            APIEvent event = new APIEvent();
            event.setEventType(2);//退到后台
            EventBus.getDefault().post(event);
        }

    }
}
