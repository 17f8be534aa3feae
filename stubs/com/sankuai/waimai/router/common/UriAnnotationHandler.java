/* Stand-in for WMRouter's UriAnnotationHandler (library not served): path routes to activity class
   names, loaded on first use from every IUriAnnotationInit put in ServiceLoader. A route registered
   with empty scheme and host matches its path under any scheme and host. */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.sankuai.waimai.router.util.CaseInsensitiveCache;
import com.sankuai.waimai.router.util.LazyInitializer;
import com.sankuai.waimai.router.util.UriUtils;

import java.util.HashMap;
import java.util.Map;

public class UriAnnotationHandler extends UriHandler {
    private final CaseInsensitiveCache<Map<String, UriHandler>> routes = new CaseInsensitiveCache<>();
    private final LazyInitializer loader = new LazyInitializer("UriAnnotationHandler") {
        @Override
        protected void onInit() {
            for (IUriAnnotationInit table : ServiceLoader.getAll(IUriAnnotationInit.class)) {
                table.init(UriAnnotationHandler.this);
            }
        }
    };

    /**
     * The exported flag is ignored in this stub. In WMRouter, a route that is not exported gets an
     * interceptor that refuses requests that do not come from inside the app.
     */
    public void register(String scheme, String host, String path, String className, boolean exported,
                         UriInterceptor... interceptors) {
        String key = UriUtils.buildSchemeHost(scheme, host);
        Map<String, UriHandler> paths = routes.get(key);
        if (paths == null) {
            paths = new HashMap<>();
            routes.put(key, paths);
        }
        UriHandler route = new ActivityRoute(className);
        route.addInterceptors(interceptors);
        paths.put(UriUtils.ensureLeadingSlash(path), route);
    }

    private UriHandler find(Uri uri) {
        loader.init();
        UriHandler route = find(UriUtils.uriToSchemeHost(uri), uri.getPath());
        return route != null ? route : find(UriUtils.buildSchemeHost("", ""), uri.getPath());
    }

    private UriHandler find(String schemeHost, String path) {
        Map<String, UriHandler> paths = routes.get(schemeHost);
        return paths == null ? null : paths.get(path);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return find(request.getUri()) != null;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        find(request.getUri()).handle(request, callback);
    }

    private static class ActivityRoute extends UriHandler {
        private final String className;

        ActivityRoute(String className) {
            this.className = className;
        }

        @Override
        protected boolean shouldHandle(UriRequest request) {
            return true;
        }

        @Override
        protected void handleInternal(UriRequest request, UriCallback callback) {
            Class<?> target;
            try {
                target = Class.forName(className);
            } catch (ClassNotFoundException e) {
                callback.onComplete(UriResult.CODE_NOT_FOUND);
                return;
            }
            Context context = request.getContext();
            Intent intent = new Intent(context, target);
            Uri uri = request.getUri();
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            Integer requestCode = null;
            if (request instanceof DefaultUriRequest) {
                DefaultUriRequest r = (DefaultUriRequest) request;
                intent.putExtras(r.extras);
                intent.setFlags(r.intentFlags);
                requestCode = r.requestCode;
            }
            try {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (requestCode != null) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } catch (RuntimeException e) {
                callback.onComplete(UriResult.CODE_ERROR);
                return;
            }
            callback.onComplete(UriResult.CODE_SUCCESS);
        }
    }
}
