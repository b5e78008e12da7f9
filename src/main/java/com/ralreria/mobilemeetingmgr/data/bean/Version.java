/*
 * Holds version data as plain fields with no logic; each getter returns what its setter stored.
 */
package com.ralreria.mobilemeetingmgr.data.bean;

public class Version {
    /**
     * Version values are kept as strings, so any comparison between the min, max and current
     * values is left to callers; nothing here orders them.
     */
    private String androidMinPublish;
    private String androidMaxPublish;
    private String androidPublishUpdate;
    private String androidVersionName;
    /**
     * Stored as an int and 0 when never set; no values are checked here.
     */
    private int clientForcedUpdate;


    public String getAndroidMinPublish() {
        return androidMinPublish;
    }

    public void setAndroidMinPublish(String androidMinPublish) {
        this.androidMinPublish = androidMinPublish;
    }

    public String getAndroidMaxPublish() {
        return androidMaxPublish;
    }

    public void setAndroidMaxPublish(String androidMaxPublish) {
        this.androidMaxPublish = androidMaxPublish;
    }

    public String getAndroidPublishUpdate() {
        return androidPublishUpdate;
    }

    public void setAndroidPublishUpdate(String androidPublishUpdate) {
        this.androidPublishUpdate = androidPublishUpdate;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public int getClientForcedUpdate() {
        return clientForcedUpdate;
    }

    public void setClientForcedUpdate(int clientForcedUpdate) {
        this.clientForcedUpdate = clientForcedUpdate;
    }
}
