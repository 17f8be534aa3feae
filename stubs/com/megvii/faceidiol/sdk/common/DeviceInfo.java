// Stand-in for the Megvii ID-card SDK's device info (not in the tree): the log source names the device.
package com.megvii.faceidiol.sdk.common;

import android.os.Build;

public class DeviceInfo {
    public static String getLogSource() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
