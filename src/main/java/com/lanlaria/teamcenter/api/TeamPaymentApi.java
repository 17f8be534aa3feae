/*
 * Lazily builds one PayApi client from HttpManager on the first getPayApi call, caches it in a
 * static field and returns the cached client afterwards.
 */
package com.lanlaria.teamcenter.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;
import com.lanlaria.paycenter.api.PayApi;

/**
 * 支付服务
 */
public class TeamPaymentApi extends BaseApi {
    public TeamPaymentApi() {
    }
    private static PayApi payApi;
    public static PayApi getPayApi() {
        if (payApi == null) {
            synchronized (TeamPaymentApi.class) {
                if (payApi == null) {
                    payApi = HttpManager.getInstance().create(PayApi.class);
                }
            }
        }
        return payApi;
    }
}
