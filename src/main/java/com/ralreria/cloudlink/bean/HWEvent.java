/*
 * Pairs an event type string with an untyped payload; both start null.
 */
package com.ralreria.cloudlink.bean;

public class HWEvent {
    public String          eventType;
    public Object          obj;

    public HWEvent(){

    }
}
