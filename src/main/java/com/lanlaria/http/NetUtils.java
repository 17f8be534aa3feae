package com.lanlaria.http;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.BaseEntityCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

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

    /** The same POST for the newer methods (path "" + "/method"), e.g. the door log "/user_access_lock_log". */
    public static <T> void requestNewApiNet(Object tag, String module, String method, Map<String, String> params,
                                            BaseEntityCallback<BaseEntity<T>> callback) {
        HttpClient2.post(tag, module, method, params, callback);
    }

    /** requestNet with OkGo's cache mode and key for this call (a failed first page reads the cache). */
    public static <T> void requestNetWithCache(Object tag, String module, String method, Map<String, String> params,
                                               AbsCallback<BaseEntity<T>> callback, CacheMode cacheMode, String cacheKey) {
        // The URL is prefix + module + method joined with nothing between them, so module and
        // method each carry their own leading "/", e.g. "/team" + "/teamApplyByTeamId".
        OkGo.<BaseEntity<T>>post(HttpClient2.getApiPrefix(false) + module + method)
                .tag(tag)
                .cacheMode(cacheMode)
                .cacheKey(cacheKey)
                .params(params, true)
                .execute(callback);
    }

    /**
     * Uses the application context, so it works without an activity at hand.
     */
    public static boolean isNetworkConnected() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) com.lanlaria.android.lanlaria.base.LanlariaApplication.appContext
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which counts as not connected.
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
