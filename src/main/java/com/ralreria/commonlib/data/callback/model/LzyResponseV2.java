/*
 * Same envelope shape as LzyResponse, but the status lives in code instead of flag, and toString
 * still opens with the LzyResponse label.
 */
package com.ralreria.commonlib.data.callback.model;

import java.io.Serializable;

public class LzyResponseV2<T> implements Serializable
{
    private static final long serialVersionUID = 5213230387175987834L;

    public int code; //消息标识位
    public String msg; //消息内容
    public T data; //用户数据对象


    @Override
    public String toString()
    {
        return "LzyResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + (data == null ? "null" : data.toString()) +
                '}';
    }
}
