package com.lanlaria.http;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.BaseEntityCallback;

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

    public static boolean isNetworkConnected() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) com.lanlaria.android.lanlaria.base.LanlariaApplication.appContext
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
