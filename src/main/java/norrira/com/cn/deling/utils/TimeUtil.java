/*
 * Formats the current wall-clock time as a string, with second precision.
 */
package norrira.com.cn.deling.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateTime() {
        // Builds a new formatter on each call instead of sharing one, because SimpleDateFormat is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
