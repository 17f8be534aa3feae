/* Stand-in for WMRouter's UriInterceptor (library not served). */
package com.sankuai.waimai.router.core;

public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}
