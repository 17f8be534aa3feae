/*
 * Saves and reads the login account and token as plain strings in one private SharedPreferences
 * file, and writes each value synchronously.
 */
package com.lanlaria.imcenter.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlaria.imcenter.ImCenterContext;

public class SessionStore {
    //登录名称
    public static void setAccount(String pwd){
        putString("account", pwd);
    }

    public static String getAccount(){
        return getString2("account");
    }
    //token
    public static void setToken(String pwd){
        putString("token", pwd);
    }

    public static String getToken(){
        return getString2("token");
    }

    /**
     * commit() writes before it returns, so a getter called right afterwards sees the new value.
     */
    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null for a key that was never written, e.g. getToken() before any setToken().
     */
    private static String getString2(String key) {
        return getPreferences().getString(key, null);
    }

    static SharedPreferences getPreferences() {
        // All keys share the private "Lanlaria" preferences file, so ImCenterContext must be set
        // before any call.
        return ImCenterContext.getContext().getSharedPreferences("Lanlaria", Context.MODE_PRIVATE);
    }
}
