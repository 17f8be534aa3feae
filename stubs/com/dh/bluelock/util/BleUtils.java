/* Stand-in for the DH Bluetooth lock SDK's BleUtils (a device: plain): its debug log, on when
   AppConfig.debug is. */
package com.dh.bluelock.util;

import android.util.Log;

public class BleUtils {
    public static void logDebug(String message) {
        if (AppConfig.debug) Log.d("BleUtils", message);
    }
}
