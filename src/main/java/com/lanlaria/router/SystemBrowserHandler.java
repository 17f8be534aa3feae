/*
 * Last-resort handler: URIs whose scheme does not start with lanlaria reopen as a /web page and
 * complete with 200, while lanlaria URIs pass to the next handler.
 */
package com.lanlaria.router;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public class SystemBrowserHandler extends UriHandler {

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        try {
            XLog.d(">>>>>SystemBrowserHandler>>>"+request.getUri());
            String scheme = request.getUri().getScheme();
            // A URI with no scheme gives a null scheme, so startsWith throws and the request
            // completes with 500. Uri.encode escapes & and = so the whole address stays one url
            // value, which LinkRouter decodes back.
            if(!scheme.startsWith("lanlaria")){
                new LinkRouter().open(request.getContext(), "/web","/web?url="+Uri.encode(request.getUri().toString()));
                callback.onComplete(200);
            }else {
                callback.onNext();
            }
        } catch (Exception e) {
            callback.onComplete(500);
        }
    }
}
