/*
 * Data-less reply with code and message; toLzyResponse copies both into a raw LzyResponseV2 and
 * leaves its data null.
 */
package com.ralreria.commonlib.data.callback.model;

import java.io.Serializable;

public class SimpleResponseV2 implements Serializable
{
    private static final long serialVersionUID = -1477609349345966116L;

    public int code;  //消息标识位
    public String msg; //消息内容

    /**
     * 转换为不带数据的 LzyResponseV2
     *
     * @return lzyResponse
     */
    public LzyResponseV2 toLzyResponse()
    {
        LzyResponseV2 lzyResponse = new LzyResponseV2();
        lzyResponse.code = code;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
