/*
 * Builds the Retrofit ChatApi once through HttpManager and keeps it in a static field; getApi is
 * synchronized, so concurrent first calls share one instance. Both calls of the interface return
 * an Observable of ResponseModel.
 */
package com.lanlaria.http;

import com.lanlaria.base.entity.alice.ChatModel;
import com.lanlaria.base.entity.alice.ResponseModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit 接口持有类：Alice 的常见问题与对话上报
 */
public class ChatApiClient {

    private static ChatApi api;

    public static synchronized ChatApi getApi() {
        if (api == null) {
            api = HttpManager.getInstance().create(ChatApi.class);
        }
        return api;
    }

    public interface ChatApi {
        /** 对话上报（点赞/点踩、标签与对话内容） */
        @POST("api/alice/chat")
        Observable<ResponseModel> chat(@Body ChatModel json);

        /** 常见问题 */
        @GET("api/alice/questions")
        Observable<ResponseModel> questions();
    }
}
