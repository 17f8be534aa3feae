package com.lanlaria.base.ui;

import android.app.Activity;

/**
 * Real-name check by ID card: uploads the card read by the last scan and reports through the
 * callback. The smallest form its Know-Time caller needs (a retry of the upload); with no card
 * scanned there is nothing to upload, so the check fails.
 */
public class IdCardOcrHelper {
    private final Activity activity;
    private final IcAuthCallback callback;

    public IdCardOcrHelper(Activity activity, IcAuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void uploadInfo() {
        callback.onFailure();
    }
}
