/*
 * Builds one AliceApi from HttpManager's Retrofit instance on the first getApi call and returns
 * that same instance afterwards.
 */
package com.lanlaria.http;

import com.lanlaria.base.entity.alice.ReqModel;
import com.lanlaria.base.entity.alice.ResponseModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口持有类：Alice 的回答
 */
public class AliceApiClient {

    private static AliceApi api;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AliceApi getApi() {
        if (api == null) {
            api = HttpManager.getInstance().create(AliceApi.class);
        }
        return api;
    }

    public interface AliceApi {
        /** 提问，返回 Alice 的回答 */
        @POST("api/alice/reply")
        Observable<ResponseModel> reply(@Body ReqModel json);
    }
}
