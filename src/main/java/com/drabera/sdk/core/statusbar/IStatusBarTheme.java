/*
 * One strategy for switching status bar icon mode; returning true stops further attempts.
 */
package com.drabera.sdk.core.statusbar;

import android.app.Activity;

interface IStatusBarTheme
{
    boolean setStatusBarLightMode(final Activity context, final boolean isSet);
}
