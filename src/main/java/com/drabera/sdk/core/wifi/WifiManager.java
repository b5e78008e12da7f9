package com.drabera.sdk.core.wifi;

import android.content.Context;

public final class WifiManager {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private WifiManager() {
    }

    /**
     * Null when no network is connected or its name can't be read (no permission).
     */
    public static WifiInfo getConnectInfo(Context context) {
        try {
            android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
                return null;
            }
            return new WifiInfo(ssid.replace("\"", ""));
        } catch (SecurityException e) {
            return null;
        }
    }
}
