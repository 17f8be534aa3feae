package com.lanlaria.callback;

/**
 * What a screen runs once a request's answer has come back successful (BaseActivity.loadSuccess).
 */
public interface CommonCallback {
    /**
     * Passes no result, so implementers act on state they already hold.
     */
    void onSuccess();
}
