/*
 * Static helper that wraps org.json's JSONObject.put so callers need not catch the checked
 * JSONException.
 */
package com.ralreria.mobilemeetingmgr.data.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {

    /**
     * Throws, so no instance can be made even through reflection.
     */
    private DataUtils() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * 重新包装JsonObject的put方法
     * @param jsonObject
     * @param key
     * @param value
     */
    public static void jsonPut(JSONObject jsonObject, String key, Object value){
        // On JSONException the stack trace is printed and the key is not added.
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
