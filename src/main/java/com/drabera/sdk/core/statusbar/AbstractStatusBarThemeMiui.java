/*
 * Toggles dark status bar icons by reading a flag constant from a class loaded by name and calling
 * setExtraFlags on the window through reflection. Returns false when the window is null or the
 * class, field or method is absent or fails, so the caller can try the next strategy.
 */
package com.drabera.sdk.core.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class AbstractStatusBarThemeMiui extends AbstractStatusBarThemeBase {

    @Override
    public boolean setStatusBarLightMode(final Activity activity, final boolean isSet) {
        final Window window = activity.getWindow();
        if (window != null) {
            final Class clazz = window.getClass();
            try {
                final Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                final Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                final int darkModeFlag = field.getInt(layoutParams);
                final Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                // Both calls pass the flag as the second argument; the first is the flag itself to
                // set it or 0 to clear it.
                if (isSet) {
                    extraFlagField.invoke(window, new Object[] { darkModeFlag, darkModeFlag });
                }
                else {
                    extraFlagField.invoke(window, new Object[] { 0, darkModeFlag });
                }
                return true;
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
