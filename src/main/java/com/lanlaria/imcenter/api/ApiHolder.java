/*
 * Lazily builds one shared PayService client through HttpManager and hands it out from a static
 * accessor.
 */
package com.lanlaria.imcenter.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;
import com.lanlaria.paycenter.api.PayService;

public class ApiHolder extends BaseApi {

    private static PayService instance;

    public static PayService getInstance() {
        // The outer check skips the lock once the client exists; the inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (ApiHolder.class) {
                if (instance == null) {
                    instance = HttpManager.getInstance().create(PayService.class);
                }
            }
        }
        return instance;
    }
}
