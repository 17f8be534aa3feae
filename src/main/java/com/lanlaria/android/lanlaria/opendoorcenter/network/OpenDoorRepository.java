/*
 * Lazily creates one shared ApiService through HttpManager and hands it out to every caller.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.network;

import com.lanlaria.http.BaseApi;
import com.lanlaria.http.HttpManager;

/**
 * description: 开门仓库
 */
public class OpenDoorRepository extends BaseApi {

    private static ApiService apiService;

    public static ApiService getInstance() {
        if (apiService == null) {
            synchronized (OpenDoorRepository.class) {
                // Rechecked under the class lock, so a thread that waited reuses the service
                // another thread just built.
                if (apiService == null) {
                    apiService = HttpManager.getInstance().create(ApiService.class);
                }
            }
        }
        return apiService;
    }

}
