package com.ralreria.commonlib.data.callback;

/**
 * 接口结果回调
 *
 * @param <T> 成功时的数据类型
 */
public interface InfoCallback<T>
{
    void onSuccess(T data);

    /**
     * @param code 错误码（HTTP状态码或服务器的flag/code）
     * @param msg  错误信息
     */
    void onError(int code, String msg);
}
