/* Stand-in for WMRouter's RootUriHandler (library not served): runs a request through the chain and
   tells its OnCompleteListener; a request nobody completes ends with CODE_NOT_FOUND. */
package com.sankuai.waimai.router.core;

public class RootUriHandler extends ChainedHandler {

    /**
     * No global OnCompleteListener is told here, unlike WMRouter's root handler.
     */
    public void startUri(final UriRequest request) {
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                Debugger.i("[Router] %s -> %s", request.getUri(), resultCode);
                if (request.listener == null) {
                    return;
                }
                if (resultCode == UriResult.CODE_SUCCESS) {
                    request.listener.onSuccess(request);
                } else {
                    request.listener.onError(request, resultCode);
                }
            }
        });
    }
}
