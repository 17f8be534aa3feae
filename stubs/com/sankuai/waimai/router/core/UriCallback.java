/* Stand-in for WMRouter's UriCallback (library not served): onNext passes the request on,
   onComplete ends it with a result code. */
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
