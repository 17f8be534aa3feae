/*
 * An OkHttp interceptor that times each call with System.nanoTime and logs the method, URL, status
 * code and elapsed milliseconds through XLog.
 */
package com.lanlaria.http.logging;

import com.elvishew.xlog.XLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求的地址、返回码和耗时
 */
public class Log implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 250,400,000 ns logs as
        // 250ms; a call whose proceed throws is not logged.
        XLog.d(request.method() + " " + request.url() + " -> " + response.code() + " ("
                + (System.nanoTime() - start) / 1000000L + "ms)");
        return response;
    }
}
