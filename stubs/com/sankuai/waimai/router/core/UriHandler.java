/* Stand-in for WMRouter's UriHandler (library not served): if shouldHandle, runs its interceptors
   in order, then handleInternal; otherwise passes the request on with onNext. */
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class UriHandler {
    private final List<UriInterceptor> interceptors = new ArrayList<>();

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);

    public void addInterceptors(UriInterceptor... list) {
        interceptors.addAll(Arrays.asList(list));
    }

    public void handle(final UriRequest request, final UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        new ChainedAsyncHelper<UriInterceptor>() {
            @Override
            protected void runAsync(UriInterceptor item, UriRequest r, UriCallback c) {
                item.intercept(r, c);
            }
        }.run(interceptors.iterator(), request, new UriCallback() {
            @Override
            public void onNext() {
                handleInternal(request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}
