/*
 * Serializable generic reply envelope with a numeric flag, a message text and a typed data
 * payload; toString prints the literal null when data is absent.
 */
package com.ralreria.commonlib.data.callback.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable
{
    private static final long serialVersionUID = 5213230387175987834L;

    public int flag; //消息标识位
    public String msg; //消息内容
    public T data; //用户数据对象


    @Override
    public String toString()
    {
        return "LzyResponse{" +
                "flag=" + flag +
                ", msg='" + msg + '\'' +
                ", data=" + (data == null ? "null" : data.toString()) +
                '}';
    }
}
