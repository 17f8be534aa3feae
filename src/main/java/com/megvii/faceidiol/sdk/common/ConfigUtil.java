/*
 * Stores and reads small SDK settings through PrefsUtil, and each getter/setter pair shares one
 * fixed key. Getters cast the stored object back to its type and supply a default, so a read
 * before any write returns an empty string, true or 0.
 */
package com.megvii.faceidiol.sdk.common;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

public class ConfigUtil {
    public static void setBizToken(Context context, String bizToken) {
        String key = "bizToken";
        PrefsUtil.put(context, key, bizToken);
    }

    public static String getBizToken(Context context) {
        String key = "bizToken";
        return (String) PrefsUtil.get(context, key, "");
    }

    public static void setStoredText(Context context, String bizToken) {
        String key = "";
        PrefsUtil.put(context, key, bizToken);
    }

    public static String getStoredText(Context context) {
        String key = "";
        return (String) PrefsUtil.get(context, key, "");
    }

    public static String getOrCreateUuid(Context context) {
        String key = "uuid";
        String uuid = (String) PrefsUtil.get(context, key, "");
        if ("".equals(uuid)) {
            // This runs only when nothing is stored yet, so later calls return the same id. The
            // 36-character UUID string becomes 48 Base64 characters, and Base64.DEFAULT adds a
            // trailing newline that is kept in the stored value.
            uuid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
            PrefsUtil.put(context, key, uuid);
        }
        return uuid;
    }

    public static void setVertical(Context context, boolean isVertical) {
        String key = "ISVERTICAL";
        PrefsUtil.put(context, key, isVertical);
    }

    public static boolean isVertical(Context context) {
        String key = "ISVERTICAL";
        // The default is true, so portrait is assumed until setVertical is called; ReportUtil
        // reads this value for screen_orientation.
        return (boolean) PrefsUtil.get(context, key, true);
    }

    public static void setCardSide(Context context, int cardSide) {
        String key = "CARDSIDE";
        PrefsUtil.put(context, key, cardSide);
    }

    public static int getCardSide(Context context) {
        String key = "CARDSIDE";
        return (int) PrefsUtil.get(context, key, 0);
    }
}
