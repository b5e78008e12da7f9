/*
 * Sets an activity's status bar colour and icon mode according to API level. On API 21 and up the
 * colour is set through the window, on 19 and 20 through a tint manager, and below 19 nothing
 * happens. Icon mode tries each strategy from getStatusBarThemes in order and stops at the first
 * that reports success.
 */
package com.drabera.sdk.core.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class StatusbarTheme {
    /**
     * statusColor is a colour resource id, resolved through the activity's resources, not a colour
     * value.
     */
    public static void setStatusBarColor(final Activity activity, final int statusColor) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            final SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(activity.getResources().getColor(statusColor));
        }
    }

    /**
     * Returns false below API 19 or when no strategy succeeds.
     */
    public static boolean setStatusBarMode(final Activity activity, final boolean isSet) {
        if (Build.VERSION.SDK_INT >= 19) {
            final List<IStatusBarTheme> themes = getStatusBarThemes();
            for (final IStatusBarTheme theme : themes) {
                if (theme.setStatusBarLightMode(activity, isSet)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * A new list is built on each call, and order sets priority: a later entry runs only when
     * every earlier one returned false.
     */
    private static List<IStatusBarTheme> getStatusBarThemes() {
        List<IStatusBarTheme> themes = new ArrayList<IStatusBarTheme>();
        themes.add(new AbstractStatusBarThemeMiui());
        themes.add(new AbstractStatusBarThemeFlyme());
        themes.add(new AbstractStatusBarThemeOppo());
        themes.add(new AbstractStatusBarThemeAndroid());
        return themes;
    }
}
