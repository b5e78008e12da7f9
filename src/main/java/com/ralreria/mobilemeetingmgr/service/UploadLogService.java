package com.ralreria.mobilemeetingmgr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background service that uploads new log data on a timer. onBind returns null, so it can only be
 * started, not bound.
 */
public class UploadLogService extends Service
{
    private static final int    INITIAL_DELAY = 10;

    private static final int    UPLOAD_PERIOD = 180;

    private ScheduledExecutorService mEs;
    private UploadLogTask        mUploadLogTask;

    @Override
    public IBinder onBind (Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate ()
    {
        super.onCreate();
        if (mEs == null)
        {
            mEs = Executors.newScheduledThreadPool(10);
        }

        if (mUploadLogTask == null)
        {
            mUploadLogTask = new UploadLogTask();
        }

        // First upload runs 10 seconds after creation, then every 180 seconds. At a fixed rate, a
        // run that overruns delays the next one rather than overlapping it.
        mEs.scheduleAtFixedRate(mUploadLogTask,
                INITIAL_DELAY, UPLOAD_PERIOD, TimeUnit.SECONDS);
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId)
    {
        // The task is rescheduled only when the executor has been shut down. A repeated start with
        // a live executor keeps the existing schedule, so uploads are not doubled.
        if (mEs.isShutdown())
        {
            mEs = Executors.newScheduledThreadPool(10);

            if (mUploadLogTask == null)
            {
                mUploadLogTask = new UploadLogTask();
            }

            mEs.scheduleAtFixedRate(mUploadLogTask,
                    INITIAL_DELAY, UPLOAD_PERIOD, TimeUnit.SECONDS);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
