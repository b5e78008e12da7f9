package com.drabera.sdk.core.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a parameter object into a map of its instance fields, superclass fields included. Null
 * values are left out.
 */
public final class ObjectToMapUtils {

    private ObjectToMapUtils() {
    }

    public static Map<String, Object> convertMap(Object object) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(object);
                if (value != null && !map.containsKey(field.getName())) {
                    map.put(field.getName(), value);
                }
            }
        }
        return map;
    }
}
