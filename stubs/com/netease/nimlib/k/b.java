/* Stand-in for the NetEase IM SDK's internal log class com.netease.nimlib.k.b (SDK classes not runnable
   here), as the tree's com.netease.nimlib.b.c uses it: writes to the Android log. */
package com.netease.nimlib.k;

import android.util.Log;

public final class b {
    public static void A(String msg) {
        Log.i("NIM", msg);
    }
}
