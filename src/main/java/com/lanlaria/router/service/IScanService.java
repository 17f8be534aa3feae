/*
 * Contract for launching a scan screen with a result request code.
 */
package com.lanlaria.router.service;

import android.app.Activity;
import android.support.v4.app.Fragment;

public interface IScanService {
    void openScan(Activity mActivity, Fragment mFragment, int REQUEST_CODE_SCAN);
}
