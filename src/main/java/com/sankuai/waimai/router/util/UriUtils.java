/*
 * Static helpers for building route keys from URIs: lowercase a key, join scheme and host, and add
 * a leading slash to a path.
 */
package com.sankuai.waimai.router.util;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class UriUtils {
    /**
     * 将Key字符串转成小写字母
     */
    public static String normalizeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            // toLowerCase() with no argument uses the default locale; null and empty keys pass
            // through unchanged.
            key = key.toLowerCase();
        }
        return key;
    }

    /**
     * 判断传入的参数是否为null或者没有元素
     */
    public static boolean isEmptyArray(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    public static @NonNull
    String buildSchemeHost(String scheme, String host) {
        return nullToEmpty(normalizeKey(scheme)) + "://" + nullToEmpty(normalizeKey(host));
    }

    public static String uriToSchemeHost(Uri uri) {
        return uri == null ? null : buildSchemeHost(uri.getScheme(), uri.getHost());
    }

    public static String ensureLeadingSlash(String path) {
        // "home" becomes "/home", "" becomes "/", and null stays null.
        if (path != null && !path.startsWith("/")) {
            path = "/" + path;
        }
        return path;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
