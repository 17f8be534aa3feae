/*
 * Checks connectivity through ConnectivityManager and exposes a check URL, status numbers and a
 * timeout as constants.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static String NETWORK_CHECK_URL = "http://www.baidu.com";
    public static int STATUS_ONE = 1;
    public static int STATUS_TWO = 2;
    public static int STATUS_THREE = 3;
    public static int STATUS_FOUR = 4;
    private static int TIMEOUT_MILLIS = 3000;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            // A null ConnectivityManager or no active network both give false. Only the active
            // network's availability flag is read; no request is made to the check URL.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
