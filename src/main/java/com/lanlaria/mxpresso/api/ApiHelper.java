/*
 * Lazily creates one MxpressoApi proxy through HttpManager and returns it from two equivalent
 * static accessors.
 */
package com.lanlaria.mxpresso.api;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;

public class ApiHelper extends BaseApi {

    private static MxpressoApi service;

    public static MxpressoApi service(){
        return getService();
    }

    public static MxpressoApi getService(){
        // The check runs before the class lock and again inside it, so only one proxy is created
        // and later calls skip locking.
        if (service == null){
            synchronized (ApiHelper.class){
                if (service == null){
                    service = HttpManager.getInstance().create(MxpressoApi.class);
                }
            }
        }
        return service;
    }
}
