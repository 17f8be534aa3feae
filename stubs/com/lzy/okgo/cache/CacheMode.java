/* Stand-in for OkGo 3.x's CacheMode (library not served): the cache modes the app names. */
package com.lzy.okgo.cache;

/**
 * Only two of OkGo's cache modes; the library has more.
 */
public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
