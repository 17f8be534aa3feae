/*
 * Owns the persistent cookie jar that HttpManager's OkHttp client uses and keeps WebView cookies
 * in step with it: clearCookies wipes both, and syncCookies copies the stored login token into a
 * WebView cookie for the API host.
 */
package com.lanlaria.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.MmkvUtils;

/**
 * Cookie 管理
 */
public class HttpInitializer {

    /**
     * 自动管理Cookies
     */
    public static final ClearableCookieJar cookieJar =
            new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(LanlariaApplication.appContext));

    public static void clearCookies() {
        cookieJar.clear();
        cookieJar.clearSession();
        CookieManager.getInstance().removeAllCookie();
    }

    public static void syncCookies(Context context) {
        String token = MmkvUtils.getSharedString("User_Token", "token", LanlariaApplication.appContext);
        // Without a stored token nothing is changed, so existing WebView cookies are left as they
        // are.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //同步登录凭证Cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        String url = HttpClient2.getBaseUrl();
        cookieManager.setCookie(extractHost(url), "token=" + token);
        // createInstance above must precede this getInstance call, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.getInstance().sync();
    }

    private static String extractHost(String url) {
        String host = url.replace("http://", "").replace("https://", "");
        if (host.contains("/")) {
            int idx = host.indexOf('/');
            host = host.substring(0, idx);
        }
        return host;
    }
}
