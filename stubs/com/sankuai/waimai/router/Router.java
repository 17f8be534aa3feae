/* Stand-in for WMRouter's Router (library not served): starts URIs through the root handler given to
   init and hands out services registered with ServiceLoader. */
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

public class Router {
    private static RootUriHandler root;

    public static void init(RootUriHandler rootHandler) {
        root = rootHandler;
    }

    public static void startUri(Context context, String uri) {
        new DefaultUriRequest(context, uri).start();
    }

    public static void startUri(UriRequest request) {
        root.startUri(request);
    }

    public static <I> I getService(Class<I> clazz, String key) {
        return ServiceLoader.get(clazz, key);
    }
}
