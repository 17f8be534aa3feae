/* Stand-in for WMRouter's DefaultRootUriHandler (library not served): the regex routes first, then
   the path routes. */
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

public class DefaultRootUriHandler extends RootUriHandler {

    public DefaultRootUriHandler(Context context) {
        // Regex routes run before path routes in this stub; WMRouter ranks path routes above regex
        // routes.
        addChildHandler(new RegexAnnotationHandler(), 100);
        addChildHandler(new UriAnnotationHandler(), 0);
    }
}
