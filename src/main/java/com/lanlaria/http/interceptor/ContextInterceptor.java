/*
 * An OkHttp interceptor that checks NetworkUtils before each call and, when no network is
 * available, fails at once with a ConnectException instead of sending the request.
 */
package com.lanlaria.http.interceptor;

import android.content.Context;

import com.lanlaria.utils.NetworkUtils;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 无网络时直接失败，不再发出请求
 */
public class ContextInterceptor implements Interceptor {
    private final Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // ConnectException is an IOException, so it is delivered like any other connection
            // failure, and BaseObserver maps it to its connection-failed message.
            throw new ConnectException("network unavailable");
        }
        return chain.proceed(chain.request());
    }
}
