/* Stand-in for PersistentCookieJar's ClearableCookieJar (library not served). */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
