/* Stand-in for WMRouter's Debugger (library not served): logcat logging behind a flag. */
package com.sankuai.waimai.router.core;

import android.util.Log;

public class Debugger {
    private static final String TAG = "WMRouter";
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void i(String format, Object... args) {
        if (enableLog) {
            Log.i(TAG, String.format(format, args));
        }
    }

    /**
     * This stub always only logs. WMRouter's Debugger throws the error instead when debug mode is
     * on.
     */
    public static void fatal(Throwable t) {
        Log.e(TAG, "fatal", t);
    }
}
