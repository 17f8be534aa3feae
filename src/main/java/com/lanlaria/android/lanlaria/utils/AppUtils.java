package com.lanlaria.android.lanlaria.utils;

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
}
