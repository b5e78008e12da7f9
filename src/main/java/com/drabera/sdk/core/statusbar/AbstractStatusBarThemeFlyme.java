/*
 * Switches dark status bar icons by flipping one bit in an integer field of the window's layout
 * params, with both the bit and the field found through reflection. Returns false when the window
 * is null or any lookup or access fails, which lets StatusbarTheme try its next strategy.
 */
package com.drabera.sdk.core.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

class AbstractStatusBarThemeFlyme extends AbstractStatusBarThemeBase {

    @Override
    public boolean setStatusBarLightMode(final Activity activity, final boolean isSet) {
        final Window window = activity.getWindow();
        if (window != null) {
            try {
                final WindowManager.LayoutParams winParams = window.getAttributes();
                final Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                final Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence the null target. For example, flags
                // 0b0100 with bit 0b0001 become 0b0101 when set and go back to 0b0100 when
                // cleared, leaving other bits alone.
                final int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(winParams);
                if (isSet) {
                    value |= bit;
                }
                else {
                    value &= ~bit;
                }
                meizuFlags.setInt(winParams, value);
                // Writing the params back is what makes the window apply the changed flags.
                window.setAttributes(winParams);
                return true;
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
