/*
 * Hands out one ApiService built by HttpManager on the first getService call, and returns that
 * same stored instance on every later call.
 */
package com.lanlaria.mixpacetime.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;

public class ApiServiceHolder extends BaseApi {

    private static ApiService service;

    // 双锁保证单例。
    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiServiceHolder.class) {
                if (service == null) {
                    service = HttpManager.getInstance().create(ApiService.class);
                }
            }
        }
        return service;
    }
}
