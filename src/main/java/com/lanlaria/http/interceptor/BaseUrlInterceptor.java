/*
 * Rewrites each outgoing OkHttp request so its scheme, host and port come from the base URL in
 * HttpClient2, while the path, query, headers and body of the original request are kept; e.g. a
 * request for /api/list?page=2 keeps that path and query and changes only its origin.
 */
package com.lanlaria.http.interceptor;

import com.lanlaria.http.HttpClient2;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    /**
     * The base URL is read again on every request, so a changed value applies from the next call
     * on; it must parse as a full URL, because HttpUrl.parse returns null otherwise.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //原来的请求
        Request oldRequest = chain.request();
        //原来的请求的url
        HttpUrl oldHttpUrl = oldRequest.url();
        //更改了请求构造
        Request.Builder requestBuilder = oldRequest.newBuilder();

        //配置的baseurl
        HttpUrl serverHttpUrl = HttpUrl.parse(HttpClient2.getBaseUrl());

        //创建URL：用baseurl的协议、主机和端口替换原来的
        HttpUrl addr = oldHttpUrl.newBuilder().scheme(serverHttpUrl.scheme()).host(serverHttpUrl.host()).port(serverHttpUrl.port()).build();

        //更改请求构造
        requestBuilder.url(addr);
        return chain.proceed(requestBuilder.build());
    }


}
