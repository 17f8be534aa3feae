/* Stand-in for NetEase NIM UIKit's NimUIKitImpl (library not served): holds the options given to NimUIKit.init. */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;

public class NimUIKitImpl {
    private static UIKitOptions options = new UIKitOptions();

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
    }

    public static UIKitOptions getOptions() {
        return options;
    }
}
