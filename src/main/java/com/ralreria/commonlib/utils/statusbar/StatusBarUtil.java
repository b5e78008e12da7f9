/*
 * Adjusts the activity window's status bar: making it transparent with content drawn beneath it,
 * setting a solid color from a resource, or switching to dark icons. Each method works on the
 * window and decor view of the activity passed in. transparencyBar replaces the whole system UI
 * visibility, so StatusBarDarkMode must run after it for the dark icons to stay.
 */
package com.ralreria.commonlib.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    private StatusBarUtil() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag overlays its own scrim, so it is cleared to let the transparent
        // color show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces every visibility flag, including any light status bar flag set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 设置状态栏颜色 */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorId is a resource id and is resolved to a color int before use.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * 状态栏深色图标（浅色背景时用）
     *
     * @param type 1:MIUI 2:Flyme 3:Android 6.0+；系统版本均在6.0以上，都按系统方式设置
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        View decorView = activity.getWindow().getDecorView();
        // OR-ing with the current flags keeps existing ones, such as the fullscreen layout flags.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
