package com.lanlaria.android.lanlaria.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the older list screens.
 */
public class AppUtils {

    /**
     * Whether pages remain after the page just loaded: total is the server's page count.
     */
    public static boolean isHasLoadMore(int total, int pageIndex) {
        return total > pageIndex;
    }

    /**
     * The date a string in the given pattern names; null when it does not parse.
     */
    public static Date stringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
