/*
 * Wraps an event type string and a payload in an HWEvent and posts it to the default EventBus, so
 * subscribers tell events apart by eventType.
 */
package com.ralreria.cloudlink.utils;

import com.ralreria.cloudlink.bean.HWEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * project:EventUtils
 */
public class EventUtils
{
    
    /**
     * Only static use is allowed; the constructor throws.
     */
    private EventUtils()
    {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    
    /**
     * post
     * 
     * @param eventType
     *            事件类型string
     * @param obj
     *            object
     */
    public static void send(String eventType, Object obj)
    {
        HWEvent hwEvent = new HWEvent();
        hwEvent.eventType = eventType;
        hwEvent.obj = obj;
        EventBus.getDefault().post(hwEvent);
    }
}
