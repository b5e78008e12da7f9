package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS task framework's Task (served by no public registry): the result of work
 * that ends later. A listener added before the end runs on the thread that ends the task; one added
 * after runs at once.
 */
public class Task<T>
{
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener)
    {
        synchronized (this)
        {
            if (!complete)
            {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null)
        {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener)
    {
        synchronized (this)
        {
            if (!complete)
            {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null)
        {
            listener.onFailure(exception);
        }
        return this;
    }

    /** Ends the task with a result, or with an exception when e is not null. */
    public void complete(T result, Exception e)
    {
        synchronized (this)
        {
            this.result = result;
            this.exception = e;
            complete = true;
        }
        if (e == null)
        {
            for (OnSuccessListener<T> listener : successListeners) { listener.onSuccess(result); }
        }
        else
        {
            for (OnFailureListener listener : failureListeners) { listener.onFailure(e); }
        }
    }
}
