/*
 * Base class for REST API classes. It offers a parameter check and an async helper that runs work
 * on a new AsyncExecutor and forwards events to a caller callback.
 */
package com.drabera.sdk.core.rest;

import android.content.Context;
import android.text.TextUtils;

import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.async.AsyncExecutor;
import com.drabera.sdk.core.async.AsyncExecutorProxy;
import com.drabera.sdk.core.async.AsyncWork;
import com.drabera.sdk.core.error.SdkError;

/**
 * Rest的API抽象类
 * <p>rest层的api类的基类
 */
public class RestApi {

    protected Context mContext;

    /**
     * 检查传入参数的合法性
     *
     * @param params
     * @return true:参数非法 false:参数合法
     */
    protected boolean checkRequestParams(Object... params) {
        // Returns true, meaning illegal, when the array is null or any element is null or an empty
        // String, stopping at the first bad element; an empty array returns false.
        if (params == null) return true;
        boolean isIllegal = false;
        for (Object obj : params) {
            isIllegal = true;

            if (obj == null) {
                break;
            } else if (obj instanceof String && TextUtils.isEmpty((String) obj)) {
                break;
            }

            isIllegal = false;
        }
        return isIllegal;
    }

    protected <T> AsyncExecutorProxy async(final AsyncWork<T> asyncWork, final AbstractAsyncCallback<T> callback) {
        // Each call gets its own executor wrapped in the returned proxy; the inner callback
        // forwards each event only when callback is non-null, so callers may pass null.
        final AsyncExecutor executor = new AsyncExecutor();
        executor.execute(asyncWork, new AbstractAsyncCallback<T>() {

            @Override
            public void onPreExecute() {
                if (null != callback) {
                    callback.onPreExecute();
                }
            }

            @Override
            public void onSuccess(T data) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(SdkError error) {
                if (null != callback) {
                    callback.onFail(error);
                }
            }
        });
        return new AsyncExecutorProxy(executor);
    }
}
