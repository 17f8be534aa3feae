/*
 * Callback contract for login outcomes, nested so implementers name LoginCallback directly.
 */
package com.lanlaria.router.callback;

public interface LoginCallbacks {
    interface LoginCallback {
        void onLoginSuccess();

        void onLoginFailed();
    }
}
