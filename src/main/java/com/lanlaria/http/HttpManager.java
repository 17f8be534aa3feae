/*
 * Builds, once, the Retrofit instance that HttpClient uses to create API proxies. Its OkHttp
 * client runs every request through an interceptor that stamps the stored token and device
 * headers, then the app's Log and ContextInterceptor, then body-level logging, and it shares
 * HttpInitializer's cookie jar. The base URL is read once at construction, so later changes to
 * AppConfig.buildEnv do not reach this Retrofit instance.
 */
package com.lanlaria.http;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.http.converter.Gson2ConverterFactory;
import com.lanlaria.http.interceptor.ContextInterceptor;
import com.lanlaria.http.logging.Log;
import com.lanlaria.utils.MmkvUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求管理类
 */
public class HttpManager {

    private static Retrofit retrofit;

    /**
     * Holder idiom: the JVM builds INSTANCE on the first getInstance call, and class
     * initialisation makes that construction happen once.
     */
    private static class SingletonHolder {
        private static HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpManager() {
        final String TAG = "Retrofit-OkHttp";
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (message.length() > 0 && message.charAt(0) == '{') {
                XLog.tag(TAG).json(message);
            } else {
                XLog.tag(TAG).d(message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        /**
         * 统一Header设置
         */
        Interceptor headerInterceptor = chain -> {
            //添加公共参数
            String token = MmkvUtils.getSharedString("User_Token", "token", LanlariaApplication.appContext);
            // The token is read from MMKV on each request, so a new login applies without
            // rebuilding the client; Content-Type is forced to form-urlencoded.
            Request.Builder requestBuilder = chain.request().newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded");

            Map<String, String> headersMap = HttpClient2.buildHeaders(token);

            for (Map.Entry<String, String> e : headersMap.entrySet()) {
                // header() replaces any value already set for the name, so a per-call header with
                // the same name is overwritten.
                requestBuilder.header(e.getKey(), e.getValue());
            }

            Request request = requestBuilder.build();
            XLog.d("==headerInterceptor==" + "token====" + " " + (TextUtils.isEmpty(token) ? "empty" : "present"));

            return chain.proceed(request);
        };

        // Application interceptors run in the order added, so the header interceptor goes first
        // and the later ones, including the logger, see the added headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(new Log())
                .addInterceptor(new ContextInterceptor(LanlariaApplication.appContext))
                .addInterceptor(loggingInterceptor)
                .cookieJar(HttpInitializer.cookieJar)
                .retryOnConnectionFailure(true)
                // 超时时间均为 30 秒
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        // Calls are adapted to RxJava 2 types that subscribe on the io scheduler unless the caller
        // chooses another.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpClient2.getBaseUrl())
                .addConverterFactory(Gson2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build();
    }

    public <T> T create(Class<T> apiService) {
        if (apiService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(apiService);
    }

}
