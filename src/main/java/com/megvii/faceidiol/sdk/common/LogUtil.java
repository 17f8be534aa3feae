/*
 * Writes warn and debug entries under the tag idCard as "key === value", but only while the static
 * debugEnabled flag is true; otherwise both methods do nothing.
 */
package com.megvii.faceidiol.sdk.common;

import android.util.Log;

public class LogUtil {
    private static int maxLength = 2000;

    public static boolean debugEnabled=false;

    public static void warn(String key, String value) {
        if (debugEnabled) {
            Log.w("idCard", key + " === " + value);
        }
    }

    public static void debug(String key, String value) {
        if (debugEnabled) {
            Log.d("idCard", key + " === " + value);
        }
    }
}
