/*
 * Lazily creates one PayApi from the shared HttpManager on first request and returns that instance
 * afterwards. The field is checked again inside a class-level lock so that concurrent first calls
 * create it only once.
 */
package com.lanlaria.meetingcenter.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;
import com.lanlaria.paycenter.api.PayApi;

public class PayServiceProvider extends BaseApi {

    private static PayApi payService = null;

    public static PayApi getPayService() {
        if (null == payService) {
            synchronized (PayServiceProvider.class) {
                if (null == payService) {
                    payService = HttpManager.getInstance().create(PayApi.class);
                }
            }
        }
        return payService;
    }

}
