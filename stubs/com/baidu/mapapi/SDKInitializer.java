/* Stand-in for the Baidu map SDK's SDKInitializer (map SDK, not served): nothing to set up, as no Baidu
   map is shown. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * The real SDK must be called before any map view; this one does nothing.
     */
    public static void initialize(Context context) {
    }
}
