/*
 * Data-less reply carrying only flag and message; toLzyResponse copies both into a raw LzyResponse
 * whose data stays null.
 */
package com.ralreria.commonlib.data.callback.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable
{
    private static final long serialVersionUID = -1477609349345966116L;

    public int flag;  //消息标识位
    public String msg; //消息内容

    /**
     * 转换为不带数据的 LzyResponse
     *
     * @return lzyResponse
     */
    public LzyResponse toLzyResponse()
    {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.flag = flag;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
