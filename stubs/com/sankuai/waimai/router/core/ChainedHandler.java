/* Stand-in for WMRouter's ChainedHandler (library not served): offers the request to its child
   handlers by descending priority until one completes it. */
package com.sankuai.waimai.router.core;

import com.sankuai.waimai.router.util.PriorityList;

public class ChainedHandler extends UriHandler {
    private final PriorityList<UriHandler> handlers = new PriorityList<>();

    public void addChildHandler(UriHandler handler, int priority) {
        handlers.insert(handler, priority);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return !handlers.isEmpty();
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        new ChainedAsyncHelper<UriHandler>() {
            @Override
            protected void runAsync(UriHandler item, UriRequest r, UriCallback c) {
                item.handle(r, c);
            }
        }.run(handlers.iterator(), request, callback);
    }
}
