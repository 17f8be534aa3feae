/*
 * Writes a message to Android's debug-level log under the given tag.
 */
package norrira.com.cn.deling.utils;

import android.util.Log;

/**
 * 德令门禁工具：日志输出
 */
public class DelingUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
