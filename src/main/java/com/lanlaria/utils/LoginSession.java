/*
 * Keeps the login session in the default SharedPreferences as Base64 of Java-serialized objects
 * and mirrors it into AppConfig and HttpClient2. restoreLoginState rebuilds the in-memory state
 * from the stored token and user. clearLoginData wipes the stored values and then calls
 * restoreLoginState so memory matches, and logout closes most screens, clears the data and opens
 * the login route. The class also offers plain string storage in named preference files and phone
 * masking.
 */
package com.lanlaria.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.elvishew.xlog.XLog;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.http.HttpInitializer;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.greenrobot.eventbus.EventBus;

public class LoginSession {
    public final static String SP_USER_INFO_EXT = "sp_user_info";

    /**
     * An empty or unreadable token means logged out; otherwise the stored user is loaded and the
     * token goes to the HTTP client.
     */
    public static void restoreLoginState() {
        String token = (String) getObject("User_Token");
        if (TextUtils.isEmpty(token)) {//未登录
            AppConfig.isNetworkReady = false;
            AppConfig.currentUser = null;
            HttpClient2.getInstance().updateToken("");
        } else {
            AppConfig.isNetworkReady = true;
            // getObject returns null on any read failure, so currentUser can be null even when a
            // token exists.
            AppConfig.currentUser = (UserEntity) LoginSession.getObject(SP_USER_INFO_EXT);
            HttpClient2.getInstance().updateToken(token);
        }
    }

    public synchronized static void logout() {
        // Once set here, the flag makes every later call return at once until other code clears
        // it.
        if (AppConfig.isRefreshing) {
            return;
        }
        AppConfig.isRefreshing = true;
        // Screens are closed only while the session is marked ready, and errors in the loop are
        // printed and ignored.
        if (AppConfig.isNetworkReady) {
            try {
                //关闭除首页和验证码登录页之外的页面
                for (Activity activity : ActivityStack.getActivities()) {
                    if (!TextUtils.equals(activity.getClass().getName(), "com.lanlaria.android.lanlaria.activity.HomeActivity")
                            && !TextUtils.equals(activity.getClass().getName(), "com.lanlaria.android.lanlaria.activity.LoginActivityByCode")) {
                        XLog.d(">>>>>finish===2222" + activity.getClass().getName());
                        ActivityStack.getInstance().finishActivity(activity);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        clearLoginData();

        // This starts from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed to launch the login screen.
        new DefaultUriRequest(LanlariaApplication.appContext, "/login").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    public static void clearLoginData() {
        AppConfig.isNetworkReady = false;
        XLog.d(">>>>>>>>exitLogin");
        AppConfig.unreadNotificationCount = 0;
        HttpInitializer.clearCookies();
        // A null object removes the user key. The token is then stored as a serialized empty
        // string, which restoreLoginState reads back as empty, so it takes the logged-out branch
        // and clears currentUser and the token.
        putObject(null, LoginSession.SP_USER_INFO_EXT);
        putObject("", "User_Token");
        restoreLoginState();
        HttpClient2.getInstance().updateToken("");
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UserExit));
    }


    /**
     * Returns the commit result, or false when serialization fails, in which case nothing is
     * written.
     */
    public static boolean putObject(Object obj, String KEY) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LanlariaApplication.appContext);
        if (null == obj) {
            return sp.edit().remove(KEY).commit();
        }
        ObjectOutputStream out;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            out = new ObjectOutputStream(bo);
            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        byte[] objectBuf = bo.toByteArray();
        // Base64.DEFAULT inserts line breaks, and getObject decodes with the same flag, so the two
        // must stay in step.
        String str = new String(Base64.encode(objectBuf, Base64.DEFAULT));
        try {
            bo.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY, str);
        return editor.commit();
    }

    /**
     * A missing key, an empty string, or any decode or deserialization error yields null.
     */
    public static Object getObject(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LanlariaApplication.appContext);
        try {
            String str = sp.getString(key, "");
            if (str != null && !str.equals("")) {
                byte[] objectBuf = Base64.decode(str.getBytes(), Base64.DEFAULT);
                ByteArrayInputStream bi = new ByteArrayInputStream(objectBuf);
                ObjectInputStream in = new ObjectInputStream(bi);
                Object o = in.readObject();
                bi.close();
                in.close();
                return o;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * sp存取string
     *
     * @param key   键
     * @param value 值
     */
    public static void putString(String shardName, String key, String value) {
        // Writes to the named preference file asynchronously with apply(); getString reads the
        // same file back.
        SharedPreferences.Editor editor = LanlariaApplication.appContext.getSharedPreferences(shardName, Activity.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * sp读取String
     *
     * @param key 键
     */
    public static String getString(String shardName, String key) {
        return MmkvUtils.getSharedString(shardName, key, LanlariaApplication.appContext);
    }

    public static String maskPhone(String phone) {
        // Input shorter than 11 characters gives "". Otherwise it keeps the first 3 characters and
        // characters 8 to 11, e.g. "12345678901" becomes "123****8901"; anything after the 11th
        // character is dropped.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return "";
        }
        return new StringBuilder()
                .append(phone.subSequence(0, 3))
                .append("****")
                .append(phone.subSequence(7, 11)).toString();
    }
}
