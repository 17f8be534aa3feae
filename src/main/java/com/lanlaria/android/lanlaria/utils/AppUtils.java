package com.lanlaria.android.lanlaria.utils;

import com.lanlaria.utils.DateUtils;

import java.util.Date;

/**
 * Helpers of the older list screens.
 */
public class AppUtils {

    /**
     * Whether pages remain after the page just loaded: total is the server's page count.
     */
    public static boolean isHasLoadMore(int total, int pageIndex) {
        // For example, total 3 with pageIndex 2 gives true, and total 3 with pageIndex 3 gives
        // false.
        return total > pageIndex;
    }

    /**
     * The date a string in the given pattern names; null when it does not parse.
     */
    public static Date stringToDate(String date, String pattern) {
        return DateUtils.parseDate(date, pattern);
    }

    public static String dateToStr(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }
}
