/*
 * Stores values in one static map shared by every instance, keyed by the string given at
 * construction. Two entries built with the same key read and write the same slot, and every read
 * and write locks on that map.
 */
package com.lanlaria.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 按key缓存的数据：页面先显示上次请求成功的数据，新的数据返回后替换（进程内有效）
 */
public class CacheEntry<T> {
    private static final Map<String, Object> CACHE = new HashMap<>();
    private final String key;

    public CacheEntry(String key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        synchronized (CACHE) {
            // Returns null when nothing has been stored under the key. The cast is unchecked, so a
            // value of another type stored under the same key fails with ClassCastException where
            // the caller uses it.
            return (T) CACHE.get(key);
        }
    }

    /** The cached value under the name the Know-Time view models read (value). */
    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        synchronized (CACHE) {
            CACHE.put(key, value);
        }
    }
}
