// Stand-in for OkGo 3.x (com.lzy.net:okgo), which no registry serves: cache modes. This stand-in
// never caches, which is what NO_CACHE (the mode the app sets) asks for.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
