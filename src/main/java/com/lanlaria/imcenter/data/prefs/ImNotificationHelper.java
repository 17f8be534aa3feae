/*
 * Reads and writes IM notification settings and a history of custom notifications in the
 * SharedPreferences that SessionStore returns. The status-bar config and the history are stored as
 * JSON through one Gson instance; each add reads the whole list, prepends the new entry and writes
 * the entire list back.
 */
package com.lanlaria.imcenter.data.prefs;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlaria.imcenter.entity.SystemMessage;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 云信状态栏通知的开关与配置，以及收到的自定义通知（最新的在前），与 SessionStore 存在同一个文件里
 */
public class ImNotificationHelper {
    private static final String KEY_TOGGLE = "notification_toggle";
    private static final String KEY_CONFIG = "notification_config";
    private static final String KEY_CUSTOM = "custom_notifications";
    // 点击通知打开的页面（Class）不保存，每次启动时由 NimOptions 重新设置
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Skips every field declared as Class, whatever its name, so Gson neither writes nor
            // tries to rebuild a class reference.
            return f.getDeclaredClass() == Class.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static boolean isNotificationEnabled() {
        // Defaults to enabled when the toggle was never stored.
        return SessionStore.getPreferences().getBoolean(KEY_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        String json = SessionStore.getPreferences().getString(KEY_CONFIG, null);
        // Returns null, not a default config, when nothing has been saved.
        return json == null ? null : GSON.fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        SessionStore.getPreferences().edit().putString(KEY_CONFIG, GSON.toJson(config)).apply();
    }

    public static void addCustomNotification(CustomNotification notification) {
        List<SystemMessage> list = getCustomNotifications();
        // Index 0 keeps the newest first; the time is formatted in the device's default time zone
        // as year-month-day hour:minute, without seconds.
        list.add(0, new SystemMessage(notification.getFromAccount(), notification.getContent(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(notification.getTime()))));
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // list for the next read.
        SessionStore.getPreferences().edit().putString(KEY_CUSTOM, GSON.toJson(list)).apply();
    }

    public static List<SystemMessage> getCustomNotifications() {
        String json = SessionStore.getPreferences().getString(KEY_CUSTOM, null);
        return json == null ? new ArrayList<>() : GSON.fromJson(json, new TypeToken<List<SystemMessage>>() {
        }.getType());
    }
}
