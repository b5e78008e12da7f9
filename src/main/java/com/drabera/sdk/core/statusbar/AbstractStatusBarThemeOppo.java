package com.drabera.sdk.core.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * ColorOS before API 23, which reads dark status bar icons from its own system UI flag.
 */
class AbstractStatusBarThemeOppo extends AbstractStatusBarThemeBase {

    private static final int COLOROS_FLAG_DARK_STATUS_BAR = 0x00000010;

    @Override
    public boolean setStatusBarLightMode(final Activity activity, final boolean isSet) {
        if (Build.VERSION.SDK_INT >= 23 || !"OPPO".equalsIgnoreCase(Build.MANUFACTURER)
                || activity.getWindow() == null) {
            return false;
        }
        final View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isSet) {
            flags |= COLOROS_FLAG_DARK_STATUS_BAR;
        } else {
            flags &= ~COLOROS_FLAG_DARK_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
