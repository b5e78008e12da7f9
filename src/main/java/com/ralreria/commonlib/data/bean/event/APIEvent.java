/*
 * Mutable event object: eventType says which kind of event occurred, and code and msg carry extra
 * detail, reading 0 and null when never set. No range is enforced on eventType here.
 */
package com.ralreria.commonlib.data.bean.event;

/**
 * <pre>
 *     desc   : EventBus事件，类型见Constant.APIEventType
 *              1:强制登出 2:退到后台 3:回到前台 4:通话记录变化
 * </pre>
 */
public class APIEvent {
    private int eventType;
    private int code;
    private String msg;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
