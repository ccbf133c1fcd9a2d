/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode), which no registry serves.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache: the network only. */
    NO_CACHE,
    /** A stored copy (if any) is delivered through onCacheSuccess first, then the network answer. */
    FIRST_CACHE_THEN_REQUEST
}
