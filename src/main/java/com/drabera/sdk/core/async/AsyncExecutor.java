/*
 * Runs one AsyncWork at a time on AsyncTask's thread pool and reports to an optional callback on
 * the UI thread. execute stores the work and callback and starts a WorkTask, which calls the
 * callback's onPreExecute, runs the work in the background, then dispatches onSuccess or onFail.
 * Each completion or cancellation ends in reset, so the instance can run again; cancel sets a flag
 * the task checks at each stage.
 */
package com.drabera.sdk.core.async;

import android.os.AsyncTask;

import com.drabera.sdk.core.exception.SdkException;

/**
 * 异步任务执行类, 支持任务处理后的回调
 */
public final class AsyncExecutor
{

    private AsyncWork work;
    private AbstractAsyncCallback callback;
    /**
     * Volatile because doInBackground reads it on a pool thread while cancel sets it from another
     * thread.
     */
    private volatile boolean cancelled = false;
    private AsyncTask task;

    public <T> void execute(AsyncWork<T> callable)
    {
        execute(callable, null);
    }

    public <T> void execute(AsyncWork<T> callable, AbstractAsyncCallback<T> callback)
    {
        // Busy until reset clears work, so a second execute before completion throws.
        if (this.work != null) {
            throw new IllegalArgumentException("a async task is already running, please make a new instance to execute this one");
        }

        this.work = callable;
        this.callback = callback;
        // Clears any cancel made before this call, so it cannot affect the new run.
        this.cancelled = false;

        startTask();
    }

    public void cancel()
    {
        this.cancelled = true;

        if (null != task) {
            task.cancel(true);
        }
    }

    public boolean isExecuting()
    {
        return work != null;
    }

    private void reset()
    {
        work = null;
        callback = null;
    }

    private <T> void startTask()
    {
        task = new WorkTask<T>();
        // The thread pool executor lets tasks from separate instances run in parallel.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 具体操作的任务类, 在线程池中执行任务并在 UI 线程回调结果
     */
    private class WorkTask<T> extends AsyncTask<Object, Void, T>
    {
        private Exception exception;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            if (cancelled) {
                reset();
                return;
            }

            if (callback != null) {
                try {
                    callback.onPreExecute();
                } catch (Exception e) {
                    exception = e;
                }
            }
        }

        @Override
        protected T doInBackground(Object... params)
        {
            // Checked before touching work, since a cancel seen in onPreExecute has already reset
            // it to null; an exception from the callback's onPreExecute also skips the work.
            if (cancelled || exception != null) {
                return null;
            }

            try {
                return (T) work.onExecute();
            } catch (Exception e) {
                exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(T t)
        {
            super.onPostExecute(t);

            if (cancelled) {
                reset();
                return;
            }

            if (callback != null) {
                try {
                    if (exception != null) {
                        // An exception from the work or from the callback's onPreExecute is
                        // converted into an SdkError.
                        callback.onFail(new SdkException().convertToError(exception));
                    }
                    else {
                        if(callback != null)
                        {
                            callback.onSuccess(t);
                        }
                    }
                } catch (Exception e) {
                    // If onSuccess itself throws, that error goes to onFail; an exception from
                    // this onFail is rethrown after reset runs.
                    try {
                        callback.onFail(new SdkException().convertToError(e));
                    } catch (Exception ex) {
                        throw ex;
                    }
                } finally {
                    reset();
                }
            } else {
                reset();
            }
        }

        @Override
        protected void onCancelled(T t)
        {
            super.onCancelled(t);

            reset();
        }

    }

}
