/*
 * Wraps a HashMap whose keys are lowercased by UriUtils.normalizeKey on both put and get, so
 * lookups ignore letter case; put drops empty keys and null values and returns null for them.
 */
package com.sankuai.waimai.router.util;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 大小写无敏感key的Map存储
 */
public class CaseInsensitiveCache<T> {
    private final HashMap<String, T> map = new HashMap<>();

    public T put(String key, T value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            return map.put(UriUtils.normalizeKey(key), value);
        }
        return null;
    }

    public T get(String key) {
        return map.get(UriUtils.normalizeKey(key));
    }
}
