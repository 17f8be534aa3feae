/*
 * Wraps one process-wide MMKV instance, limits patch queries to 20 per calendar day, and reads
 * strings from named SharedPreferences.
 */
package com.lanlaria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MmkvUtils {
    public static String KEY_LEFT_SLIDE = "left_slide_key";
    public static String KEY_OPEN_DOOR = "open_door_new";
    public static String KEY_PATCH_QUERY = "query_and_load_new_patch";
    public static String KEY_NOW_DATE = "now_date";
    public static String KEY_PAY_NO_TIP = "pay_no_tip";
    public static String KEY_MEETING_SHARE_TIP = "meeting_share_tip";

    /**
     * This is null until initMmkv runs, and getMmkv and checkDailyPatchQuery assume it has run.
     */
    private static MMKV kv;

    public static void initMmkv(Context context) {
        String rootDir = MMKV.initialize(context);
        System.out.println("mmkv root: " + rootDir);
        kv = MMKV.defaultMMKV();
    }

    public static MMKV getMmkv() {
        return kv;
    }

    //同一天内最多触发20次补丁查询，超过则需要等第二天才能重新调接口
    public static boolean checkDailyPatchQuery() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String nowTime = sdf.format(now);

        String oldDate = getMmkv().decodeString(KEY_NOW_DATE);

        // Dates are compared as yyyyMMdd strings in the default time zone, and a missing stored
        // date counts as a new day.
        if (TextUtils.equals(nowTime, oldDate)) {
            int c = getMmkv().decodeInt(KEY_PATCH_QUERY);
            // The first call of a day stores 1, and later calls raise the count from 1 up to 20.
            // From then on no query runs, giving 20 queries per day; this branch always returns
            // false.
            if (c < 20) {
                getMmkv().encode(KEY_PATCH_QUERY, c + 1);
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
            return false;
        } else {
            getMmkv().encode(KEY_PATCH_QUERY, 1);
            SophixManager.getInstance().queryAndLoadNewPatch();
            getMmkv().encode(KEY_NOW_DATE, nowTime);
            return true;
        }
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getSharedString(String fileName, String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");

    }
}
