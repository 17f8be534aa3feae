// Stand-in for the Megvii ID-card SDK's screen helper (not in the tree): the screen's size in pixels.
package com.megvii.faceidiol.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil2 {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
