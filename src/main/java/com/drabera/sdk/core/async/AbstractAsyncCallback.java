package com.drabera.sdk.core.async;

import com.drabera.sdk.core.error.SdkError;

/**
 * 异步回调方法
 * @param <T>
 */
public abstract class AbstractAsyncCallback<T>
{

    /**
     * 异步任务开始前调用, 这里可以做一些loading显示或者数据处理等操作
     * 该方法在 UI 线程执行
     */
    public void onPreExecute()
    {

    }

    /**
     * 异步任务成功执行后调用
     * 该方法在 UI 线程执行
     * @param result 异步调用返回对象
     */
    public abstract void onSuccess(T result);

    /**
     * 异步任务失败后调用, 该方法在 UI 线程执行
     * @param error 异常信息
     */
    public void onFail(SdkError error)
    {

    }

    /**
     * 取消回调, 默认不做处理
     */
    public void onCancel()
    {

    }

}
