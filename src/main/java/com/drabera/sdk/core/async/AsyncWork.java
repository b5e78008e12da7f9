package com.drabera.sdk.core.async;

/**
 * 异步调用任务
 * @param <T>
 */
public interface AsyncWork<T>
{

    /**
     * 异步调用方法
     * @return 返回结果
     * @throws Exception 处理过程中的异常信息
     */
    T onExecute() throws Exception;

}
