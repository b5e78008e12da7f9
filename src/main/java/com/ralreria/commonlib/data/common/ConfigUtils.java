/*
 * Static wrapper over three private SharedPreferences files split by value type: strings in one,
 * booleans in another, and both int and long values in the int file. Each call looks its file up
 * through AppContext, then reads with a typed default or writes through apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.ralreria.commonlib.data.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralreria.commonlib.base.utils.AppContext;

/**
 * 配置文件工具类
 */
public class ConfigUtils
{
    /**
     * File names are fixed when the class first loads, so AppContext must already report the
     * package name by then.
     */
    private static final String SP_NAME_STRING = "mobile_mgr_config_string" + (AppContext.getPackageName());
    private static final String SP_NAME_INT = "mobile_mgr_config_int" + (AppContext.getPackageName());
    private static final String SP_NAME_BOOLEAN = "mobile_mgr_config_boolean" + (AppContext.getPackageName());
    private static final String DEF_VALUE_STR = "";
    private static final int DEF_VALUE_INT = -1;

    /**
     * Throws even when reached by reflection, so no instance can ever be created.
     */
    private ConfigUtils()
    {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    private static SharedPreferences getSpString()
    {
        return AppContext.getContext().getSharedPreferences(SP_NAME_STRING, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSpInt()
    {
        return AppContext.getContext().getSharedPreferences(SP_NAME_INT, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSpBoolean()
    {
        return AppContext.getContext().getSharedPreferences(SP_NAME_BOOLEAN, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditorString()
    {
        return getSpString().edit();
    }

    private static SharedPreferences.Editor getEditorInt()
    {
        return getSpInt().edit();
    }

    private static SharedPreferences.Editor getEditorBoolean()
    {
        return getSpBoolean().edit();
    }

    //String
    public static String getString(String key, String defaultValue)
    {
        return getSpString().getString(key, defaultValue);
    }

    public static String getString(String key)
    {
        // Through this overload a missing key reads as an empty string, not null.
        return getString(key, DEF_VALUE_STR);
    }

    public static void putString(String key, String value)
    {
        getEditorString().putString(key, value).apply();
    }

    //Int
    public static int getInt(String key, int defaultValue)
    {
        return getSpInt().getInt(key, defaultValue);
    }

    public static int getInt(String key)
    {
        return getInt(key, DEF_VALUE_INT);
    }

    public static void putInt(String key, int value)
    {
        getEditorInt().putInt(key, value).apply();
    }

    //Long
    public static long getLong(String key, long defaultValue)
    {
        // Longs share the int file; reading a key stored by putInt as a long throws
        // ClassCastException from SharedPreferences.
        return getSpInt().getLong(key, defaultValue);
    }

    public static long getLong(String key)
    {
        // The int default -1 is widened, so a missing long reads as -1L.
        return getLong(key, DEF_VALUE_INT);
    }

    public static void putLong(String key, long value)
    {
        getEditorInt().putLong(key, value).apply();
    }

    //Boolean
    public static boolean getBoolean(String key, boolean defaultValue)
    {
        return getSpBoolean().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key)
    {
        // Missing booleans read as false, which CommonData.init takes to mean http.
        return getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value)
    {
        getEditorBoolean().putBoolean(key, value).apply();
    }

}
