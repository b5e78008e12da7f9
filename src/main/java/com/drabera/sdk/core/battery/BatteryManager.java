package com.drabera.sdk.core.battery;

import android.content.Context;

public final class BatteryManager {

    private BatteryManager() {
    }

    /**
     * Battery charge in percent, or -1 when unknown.
     */
    public static int getLevel(Context context) {
        android.os.BatteryManager bm = (android.os.BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm == null ? -1 : bm.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
