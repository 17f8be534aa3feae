/*
 * Every method here has an empty body, so each log call drops its tag and message.
 */
package com.lanlaria.utils;

public class LogUtils {

    public static void logDebug(String TAG, String msg) {
    }

    public static void logInfo(String TAG, String msg) {
    }

    public static void logError(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void Log(String TAG, String msg) {
    }
}
