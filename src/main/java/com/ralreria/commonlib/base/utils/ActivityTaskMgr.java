/*
 * Keeps one process-wide list of activities so they can be closed in bulk. Activities register
 * with add and unregister with remove. The finish, finishAndHoldOne and exit methods walk the list
 * with an iterator, so they can finish and remove entries during the walk without a
 * concurrent-modification error. The static isExit flag is set by exitSystem and cleared by the
 * next add, so other code can read whether a shutdown has been requested.
 */
package com.ralreria.commonlib.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *     desc   : activity管理
 * </pre>
 */
public class ActivityTaskMgr {
    private static ActivityTaskMgr instance;
    private final List<Activity> mTasks;
    public static boolean isExit = false;

    private ActivityTaskMgr() {
        mTasks = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads that
     * both saw null from building two managers.
     */
    public static ActivityTaskMgr getInstance() {
        if (instance == null) {
            synchronized (ActivityTaskMgr.class) {
                if (instance == null) {
                    instance = new ActivityTaskMgr();
                }
            }
        }

        return instance;
    }

    public void finishAndHoldOne(Activity unFinishActivity) {
        Iterator<Activity> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Null entries, entries already finishing, and the kept activity are skipped and stay
            // in the list; every other entry is removed and finished.
            if (activity == null || activity.isFinishing() || activity == unFinishActivity) continue;
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * 新增Activity
     */
    public void add(Activity activity) {
        isExit = false;
        mTasks.add(activity);
    }

    /**
     * 删除依赖的Activity
     */
    public void remove(Activity activity) {
        // Matches by identity, so every registration of this same object is dropped at once.
        mTasks.removeIf((p) -> p == activity);
    }

    /**
     * 结束指定的某个Activity
     */
    public void finish(Class<?> c) {
        Iterator<Activity> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Compares the exact runtime class, so subclasses of c are left alone; a match that is
            // already finishing stays in the list.
            if (activity.getClass() == c && !activity.isFinishing()) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * 退出 Activity
     */
    public void exit() {
        Iterator<Activity> iterator = mTasks.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            // Every entry, including nulls and already-finishing ones, is removed, so the list is
            // empty afterwards.
            iterator.remove();
        }
    }

    /**
     * 退出系统
     */
    public void exitSystem() {
        isExit = true;
        new Thread(() -> {
            try {
                // The exit runs on a separate thread after 500 ms, so this method returns at once
                // and the caller keeps running until then.
                Thread.sleep(500);
                System.exit(0);//关闭应用
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
