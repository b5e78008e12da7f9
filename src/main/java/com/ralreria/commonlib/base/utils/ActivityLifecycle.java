/*
 * Keeps ActivityTaskMgr's list in step with the app's live activities: each activity is added when
 * created and removed when destroyed, and the other callbacks do nothing. It acts only after an
 * instance is registered with the Application, so activities created earlier are never added by
 * it.
 */
package com.ralreria.commonlib.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc   : Activity生命周期监听，维护ActivityTaskMgr中的Activity栈
 * </pre>
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Adding at creation rather than at start or resume keeps an activity listed while it is
        // stopped in the background.
        ActivityTaskMgr.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Pairs with the add in onActivityCreated; on a configuration change the old instance is
        // removed here and the recreated one is added as a new object.
        ActivityTaskMgr.getInstance().remove(activity);
    }
}
