package com.lanlaria.base.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * A colour resource's value, on every API level.
 */
public class ColorUtils {
    public static int getColor(Context context, int colorRes) {
        // colorRes is a resource id; ContextCompat resolves it on every API level.
        return ContextCompat.getColor(context, colorRes);
    }
}
