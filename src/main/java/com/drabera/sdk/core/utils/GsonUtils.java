package com.drabera.sdk.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers. The source of fromJson may be a JSON string, a JsonElement or any object, which
 * is then converted through its JSON tree.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(Object source, TypeToken<T> typeToken) {
        return GSON.fromJson(toTree(source), typeToken.getType());
    }

    public static <T> T fromJson(Object source, Class<T> clazz) {
        return GSON.fromJson(toTree(source), clazz);
    }

    private static JsonElement toTree(Object source) {
        if (source instanceof JsonElement) {
            return (JsonElement) source;
        }
        if (source instanceof String) {
            return GSON.fromJson((String) source, JsonElement.class);
        }
        return GSON.toJsonTree(source);
    }
}
