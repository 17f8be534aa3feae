/*
 * Hands out the one ApiService implementation the app shares, built lazily through HttpManager.
 */
package com.lanlaria.android.lanlaria.network;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;

public class BaseRepository extends BaseApi {


    private static ApiService apiService;



    public BaseRepository() {
    }

    /**
     * The lock is taken only while the field is still null; the second check inside it stops a
     * thread that waited on the lock from building another instance.
     */
    public static ApiService getInstance() {
        if (apiService == null) {
            synchronized (BaseRepository.class) {
                if (apiService == null) {
                    apiService = HttpManager.getInstance().create(ApiService.class);
                }
            }
        }
        return apiService;
    }

}
