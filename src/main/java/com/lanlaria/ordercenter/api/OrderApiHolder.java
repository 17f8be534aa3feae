/*
 * Keeps one OrderApi proxy that HttpManager builds when the class loads. getService returns it,
 * and rebuilds it under the class lock only if the public field has been set to null.
 */
package com.lanlaria.ordercenter.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;

/**
 * @Description: api 的singleton
 */
public class OrderApiHolder extends BaseApi {

    public static OrderApi service = HttpManager.getInstance().create(OrderApi.class);

    public static OrderApi getService() {
        if (service == null) {
            synchronized (OrderApiHolder.class) {
                if (service == null)
                    service = HttpManager.getInstance().create(OrderApi.class);
            }
        }
        return service;
    }

}
