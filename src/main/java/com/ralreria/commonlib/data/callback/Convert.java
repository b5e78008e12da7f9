/*
 * Static helpers over one shared Gson for object-to-JSON and JSON-to-object conversion; the
 * constructor throws, so no instance is ever made.
 */
package com.ralreria.commonlib.data.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Json转换（Gson）
 */
public class Convert
{
    /**
     * serializeNulls writes null fields as explicit JSON nulls rather than omitting them.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Convert()
    {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static String toJson(Object obj)
    {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> type)
    {
        return GSON.fromJson(json, type);
    }

    /**
     * Takes a Type, not a Class, so generic targets such as LzyResponse<X> keep their type
     * argument; JsonCallback.parse uses this form.
     */
    public static <T> T fromJson(Reader json, Type type)
    {
        return GSON.fromJson(json, type);
    }
}
