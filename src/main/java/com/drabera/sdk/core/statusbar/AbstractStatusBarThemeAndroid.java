package com.drabera.sdk.core.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Stock Android, API 23 and later: dark status bar icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
class AbstractStatusBarThemeAndroid extends AbstractStatusBarThemeBase {

    @Override
    public boolean setStatusBarLightMode(final Activity activity, final boolean isSet) {
        if (Build.VERSION.SDK_INT < 23 || activity.getWindow() == null) {
            return false;
        }
        final View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isSet) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
