// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    final Map<String, String> headers = new LinkedHashMap<>();

    /** A null value removes the header. */
    public void put(String key, String value) {
        if (key == null) return;
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
    }

    public void put(HttpHeaders other) {
        if (other != null) headers.putAll(other.headers);
    }

    public String get(String key) {
        return headers.get(key);
    }

    public Map<String, String> toMap() {
        return headers;
    }
}
