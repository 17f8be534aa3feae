// Stand-in for the Megvii ID-card SDK's preferences helper (not in the tree): typed values in SharedPreferences.
package com.megvii.faceidiol.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, String.valueOf(value));
        e.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences p = prefs(context);
        if (defaultValue instanceof Boolean) return p.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return p.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return p.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return p.getFloat(key, (Float) defaultValue);
        return p.getString(key, (String) defaultValue);
    }
}
