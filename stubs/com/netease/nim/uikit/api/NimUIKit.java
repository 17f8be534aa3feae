/* Stand-in for NetEase NIM UIKit's NimUIKit (library not served): keeps what the app sets; opening a chat screen is only logged
   (tag "NimUIKit"), as the kit's screens are not here. */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class NimUIKit {
    private static String account;
    private static LocationProvider locationProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void startP2PSession(Context context, String account) {
        Log.i("NimUIKit", "startP2PSession " + account);
    }
}
