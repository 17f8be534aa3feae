/*
 * Lazily creates one Retrofit ApiService through HttpManager and keeps it in a static field; get,
 * getService and service each return that same instance through getInstance.
 */
package com.lanlaria.http;

/**
 * Retrofit 接口持有类：ApiService 的唯一入口
 */
public class ApiClient {

    private static ApiService apiService;

    /**
     * Synchronized on the class, so two first callers cannot each create their own service.
     */
    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            apiService = HttpManager.getInstance().create(ApiService.class);
        }
        return apiService;
    }

    /** 圈子的调用写作 get() / getService() / service()：同一个 ApiService */
    public static ApiService get() {
        return getInstance();
    }

    public static ApiService getService() {
        return getInstance();
    }

    public static ApiService service() {
        return getInstance();
    }
}
