package com.lanlaria.http;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.BaseEntityCallback;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

/**
 * The older module/method calls (OkGo): a form POST to the API prefix + module + method, e.g.
 * "/team" + "/teamApplyByTeamId", answered through the caller's callback.
 */
public class NetUtils {

    public static <T> void requestNet(Object tag, String module, String method, Map<String, String> params,
                                      BaseEntityCallback<BaseEntity<T>> callback) {
        HttpClient2.post(tag, module, method, params, callback);
    }

    /** requestNet with OkGo's cache: the cache mode says when the reply stored under cacheKey is used. */
    public static <T> void requestNetWithCache(Object tag, String module, String method, Map<String, String> params,
                                               BaseEntityCallback<BaseEntity<T>> callback, CacheMode cacheMode, String cacheKey) {
        HttpClient2.postWithCache(tag, module, method, params, callback, cacheMode, cacheKey);
    }

    public static boolean isNetworkConnected() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) com.lanlaria.android.lanlaria.base.LanlariaApplication.appContext
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
