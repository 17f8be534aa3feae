/*
 * Lazily builds one Retrofit ApiService from HttpManager's shared Retrofit and returns it,
 * checking again under the class lock before creating.
 */
package com.lanlaria.http;

/**
 * http请求客户端（单例）
 */
public class HttpClient extends BaseApi {

    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            synchronized (HttpClient.class) {
                if (service == null) {
                    service = HttpManager.getInstance().create(ApiService.class);
                }
            }
        }
        return service;
    }
}
