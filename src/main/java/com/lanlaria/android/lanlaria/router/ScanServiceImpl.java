/*
 * Starts a ZXing QR scan whose capture screen is QRCodeActivity. It launches from the Activity
 * when one is given and otherwise from the support Fragment. The scan type is used both as the
 * request code and as the "scanType" extra, so the result returns under that code and the capture
 * screen can tell which scan was asked for. The beep is off on both paths.
 */
package com.lanlaria.android.lanlaria.router;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.lanlaria.android.lanlaria.activity.QRCodeActivity;
import com.lanlaria.router.service.IScanService;

public class ScanServiceImpl implements IScanService {
    @Override
    public void openScan(Activity mActivity, Fragment mFragment, int scanType) {
        if (mActivity != null) {
            IntentIntegrator integrator = new IntentIntegrator(mActivity);
            integrator.setRequestCode(scanType);
            integrator.setBeepEnabled(false);
            integrator.addExtra("scanType", scanType);
            integrator.setCaptureActivity(QRCodeActivity.class);
            integrator.initiateScan();
        } else {
            // This path reads only mFragment, so a caller passing a null Activity supplies the
            // fragment, and the result is delivered to that fragment.
            IntentIntegrator.forSupportFragment(mFragment).setRequestCode(scanType)
                    .setBeepEnabled(false)
                    .addExtra("scanType", scanType)
                    .setCaptureActivity(QRCodeActivity.class).initiateScan();
        }
    }
}
