/*
 * Base for notify events: a status code and a description, readable only through getters, since no
 * setters are declared.
 */
package com.huawei.ecterminalsdk.base;

/**
 * NOTIFY基类
 */
class TsdkNotifyBase {

    // Nofify回调状态
    private int notify;

    // Nofify回调描述
    private String description;

    public int getNotify() {
        return notify;
    }

    public String getDescription() {
        return description;
    }
}
