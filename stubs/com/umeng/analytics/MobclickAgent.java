/* Stand-in for Umeng analytics' MobclickAgent: the served jar is Java 6 bytecode that fails verification
   once Robolectric instruments it. Analytics hooks, plain: nothing is collected or sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
