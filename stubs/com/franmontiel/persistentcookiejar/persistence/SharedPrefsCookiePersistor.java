/* Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (library not served): each
   cookie is kept in SharedPreferences "CookiePersistence" as "url Set-Cookie-text". */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stores each cookie as its url and Set-Cookie text, where the library stores a serialized
 * encoding, and adds hostOnly to the key; loadAll skips values that do not parse back.
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            String text = String.valueOf(value);
            int space = text.indexOf(' ');
            HttpUrl url = space > 0 ? HttpUrl.parse(text.substring(0, space)) : null;
            Cookie cookie = url == null ? null : Cookie.parse(url, text.substring(space + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), url(cookie) + ' ' + cookie);
        }
        editor.commit();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }

    private static String url(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
    }

    private static String key(Cookie cookie) {
        return url(cookie) + '|' + cookie.name() + '|' + cookie.hostOnly();
    }
}
