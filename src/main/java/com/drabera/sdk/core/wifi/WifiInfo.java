package com.drabera.sdk.core.wifi;

/**
 * The connected wifi network; name is its SSID without quotes.
 */
public class WifiInfo {

    private final String name;

    public WifiInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
