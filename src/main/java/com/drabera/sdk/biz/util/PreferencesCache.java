/*
 * Wraps one SharedPreferences file as a process-wide singleton, with typed put, get and delete
 * helpers. Each put or delete goes through a single shared Editor and calls commit, so the write
 * reaches disk before the method returns. Doubles are stored as floats, so putDouble and getDouble
 * share an entry with putFloat and getFloat.
 */
package com.drabera.sdk.biz.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;

public class PreferencesCache {

    private static final String PREFERENCES_FILE = "sdk";
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;


    private static PreferencesCache instance = null;
    /**
     * Only the preferences and editor are kept, not the Context; mode 0 is private mode.
     */
    private PreferencesCache(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_FILE, 0);
        mEditor = mPreferences.edit();
    }

    /**
     * The first caller's context picks the preferences file; contexts passed on later calls are
     * ignored because the instance is reused.
     */
    public static PreferencesCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferencesCache.class) {
                if (instance == null) {
                    instance = new PreferencesCache(context);
                }
            }
        }

        return instance;
    }

    public void putString(String key, String value) {
        mEditor.putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        mEditor.putLong(key, value).commit();
    }

    public void putFloat(String key, float value) {
        mEditor.putFloat(key, value).commit();
    }

    public void putDouble(String key, double value) {
        this.putFloat(key, (float) value);
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value).commit();
    }

    /**
     * Removes the key only when isExist finds a String under it.
     */
    public void delete(String key) {
        if(isExist(key)) {
            mEditor.remove(key).commit();
        }
    }

    /**
     * Removes the key only when its stored boolean is true; an entry holding false is left in
     * place.
     */
    public void deleteBoolean(String key) {
        if(isExistBoolean(key)) {
            mEditor.remove(key).commit();
        }
    }

    public void deleteAll() {
        mEditor.clear().commit();
    }

    public boolean isExist(String key) {
        return mPreferences.getString(key, null) != null;
    }

    public boolean isExistBoolean(String key) {
        // Reports the stored value, not presence: a key set to false reads as absent.
        return mPreferences.getBoolean(key, false);
    }

    public String getString(String key, String defaultValue) {
         return mPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
         return mPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
         // The default goes through its decimal string to a float, e.g. 0.1 becomes 0.1f, and the
         // stored float is then widened exactly through BigDecimal.
         return new BigDecimal(this.getFloat(key, Float.valueOf(defaultValue + "").floatValue())).doubleValue();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor getEditor() {
        return this.mEditor;
    }
}
