/*
 * Static holder for the IM module's shared state: the application context, the current account and
 * the status bar notification config. Setup code sets these values, and the option builders read
 * them back.
 */
package com.lanlaria.imcenter;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class ImCenterContext {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void clearAccount() {
        // This clears only the local field; the account handed to NimUIKit by setAccount is left
        // as it is.
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ImCenterContext.account = account;
        NimUIKit.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ImCenterContext.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeping the application context instead of the caller's avoids holding on to an
        // Activity; a null argument throws here.
        ImCenterContext.context = context.getApplicationContext();
    }
}
