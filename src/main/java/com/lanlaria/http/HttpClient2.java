/*
 * Configures the global OkGo client and builds the request URLs and common headers shared with the
 * Retrofit stack. init must run before updateToken or getToken, because it assigns okGo; it
 * installs a body-logging OkHttpClient, disables caching and retries, then restores the saved
 * token through updateToken. buildHeaders produces the header map that both updateToken and
 * HttpManager's interceptor send, and getBaseUrl picks the server from a system property or
 * AppConfig.buildEnv.
 */
package com.lanlaria.http;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.NetSettingEum;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.AppInfoUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.LoginSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * http请求客户端（单例）
 */
public class HttpClient2 {

    private static HttpClient2 instance;    //单例
    private OkGo okGo;


    /**
     * 判断网络状态是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LanlariaApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // True only when there is an active network that is connected or connecting; no active
        // network gives false.
        return !(networkInfo == null || !networkInfo.isConnectedOrConnecting());
    }

    /**
     * 基础 URL
     */
    public static String getBaseUrl() {
        // A run on this machine points the app at the local server with -Dapp.server.url.
        String url = System.getProperty("app.server.url");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        // Picks the server by comparing buildEnv with NetSettingEum status strings; any other
        // value is appended after the colon of a fixed test host, as its port.
        if (TextUtils.equals(NetSettingEum.pro.status, AppConfig.buildEnv)) {
            return "https://api.app.example";
        } else if (TextUtils.equals(NetSettingEum.dev_8095.status, AppConfig.buildEnv)) {
            return "http://test.app.example";
        } else {
            return "http://203.0.113.10:" + AppConfig.buildEnv;
        }

    }


    /**
     * 拼接基础 URL
     *
     * @param path
     */
    private static String appendBaseUrl(String path) {
        return getBaseUrl() + path;
    }

    /**
     * api 前缀
     *
     * @param v1
     */
    static String getApiPrefix(boolean v1) {
        // v1 true returns the bare base URL, false appends "/api"; with path "/user" and url
        // "/login", post requests the base URL followed by "/api/user/login".
        return appendBaseUrl(v1 ? "" : "/api");
    }


    /**
     * post方法
     * <p>
     * tag:请求TAG
     * url：请求url
     * params：请求参数
     * httpCallback:回调接口
     *
     * @param tag
     * @param path
     * @param url
     * @param params
     */
    public static <T> void post(Object tag, String path, String url, Map<String, String> params, BaseEntityCallback<BaseEntity<T>> httpCallback) {
        ((PostRequest) ((PostRequest) OkGo.post(getApiPrefix(false) + path + url)
                .tag(tag))
                .params(params, true))
                .execute(httpCallback);
    }

    public void init(Application application) {
        //初始化OKGO
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logs full request and response bodies; messages beginning with '{' go through XLog's
        // JSON formatter, the rest as plain debug lines.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (message.length() > 0 && message.charAt(0) == '{') {
                XLog.tag("OkHttp").json(message);
            } else {
                XLog.tag("OkHttp").d(message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        //超时时间设置
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);

        okGo = OkGo.getInstance().init(application);     //必须调用初始化
        okGo.setOkHttpClient(builder.build())               //建议设置OkHttpClient，否则将使用默认的OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)       //全局统一缓存模式，默认不使用缓存，可以不传

                .setCacheTime(-1L).setRetryCount(0);

        // Restores the last saved token so requests sent right after startup already carry it;
        // updateToken writes the same value back under the same key.
        String token = LoginSession.getString("User_Token", "token");
        LogUtils.logDebug("====token====", "initOkGo: " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        updateToken(token);
    }

    /**
     * 单例
     */
    public static HttpClient2 getInstance() {
        // Unsynchronised fast path; only early calls reach createInstance, which re-checks under
        // the class lock so one instance is built.
        if (instance == null) {
            instance = createInstance();
        }
        return instance;
    }

    /**
     * 单例模式-创建单例职责方法
     */
    private static synchronized HttpClient2 createInstance() {
        if (instance == null) {
            instance = new HttpClient2();
        }
        return instance;
    }


    /**
     * @param token 刷新Okgo的请求头信息
     */
    public void updateToken(String token) {

        HttpHeaders headers = new HttpHeaders();
        Map<String, String> headersMap = buildHeaders(token);

        for (Map.Entry<String, String> e : headersMap.entrySet()) {
            headers.put(e.getKey(), e.getValue());
        }
        // addCommonHeaders merges these into OkGo's global headers for later requests, and the
        // token is also persisted so init can restore it on the next launch.
        okGo.addCommonHeaders(headers);
        LoginSession.putString("User_Token", "token", token);
    }


    /**
     * The token goes under both "token" and "X-USER-TOKEN"; the rest describes the app and device.
     * HttpManager's interceptor calls this for every Retrofit request, so both clients send the
     * same set.
     */
    public static Map<String, String> buildHeaders(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("X-USER-TOKEN", token);
        map.put("X-APP-ID", AppInfoUtils.getAppId(LanlariaApplication.appContext));
        map.put("X-OS-SYSTEM", AppInfoUtils.getOsSystem());
        map.put("X-DEVICE-BRAND", AppInfoUtils.getDeviceBrand());
        map.put("X-UDID", AppInfoUtils.getUdid());
        map.put("X-DEVICE-MAC", AppInfoUtils.getMacAddress());
        map.put("X-NETWORK-ENV", AppInfoUtils.getNetworkEnv(LanlariaApplication.appContext));
        return map;
    }

    /**
     * @return 获取Okgo的请求头中的token
     */
    public String getToken() {
        // Reads back the "token" common header last set through updateToken.
        return okGo.getCommonHeaders().get("token");
    }

}
