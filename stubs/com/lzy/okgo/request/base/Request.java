/* Stand-in for OkGo 3.x's Request (library not served): tag and params, then execute() runs the call
 * over OkHttp, converts on the OkHttp thread and delivers to the callback on the main thread; with a cache
 * mode and key a good reply is kept (in memory) under the key, and REQUEST_FAILED_READ_CACHE answers a
 * failed call with the kept reply through onCacheSuccess. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    /**
     * Replies are kept only in this process-wide map, with no expiry; OkGo keeps its cache in a
     * database and honours the cache time.
     */
    private static final Map<String, Object> CACHE = new java.util.concurrent.ConcurrentHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                if (isReplace || !params.containsKey(e.getKey())) {
                    params.put(e.getKey(), new ArrayList<>());
                }
                params.get(e.getKey()).add(e.getValue());
            }
        }
        return (R) this;
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        okGo.getCommonHeaders().headersMap.forEach(builder::header);
        Call call = okGo.getOkHttpClient().newCall(build(builder).build());
        // A failed call is not retried here, whatever retry count OkGo is given.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(c, callback, new Response<>(null, -1, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    // Any non-2xx reply fails here before convertResponse is called; OkGo fails
                    // only 404 and 5xx replies and converts the rest.
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + code + " " + raw.message());
                    }
                    T body = callback.convertResponse(raw);
                    if (cacheMode != CacheMode.NO_CACHE && cacheKey != null && body != null) {
                        CACHE.put(cacheKey, body);
                    }
                    deliver(c, callback, new Response<>(body, code, null), true);
                } catch (Throwable t) {
                    failed(c, callback, new Response<>(null, code, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void failed(Call call, Callback<T> callback, Response<T> response) {
        Object cached = cacheKey == null ? null : CACHE.get(cacheKey);
        if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (call.isCanceled()) {
                    return;
                }
                callback.onCacheSuccess(new Response<>((T) cached, response.code(), null));
                callback.onFinish();
            });
        } else {
            deliver(call, callback, response, false);
        }
    }

    private static <T> void deliver(Call call, Callback<T> callback, Response<T> response, boolean success) {
        if (call.isCanceled()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) {
                return;
            }
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
