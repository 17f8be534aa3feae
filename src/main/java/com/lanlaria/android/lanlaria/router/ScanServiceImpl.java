package com.lanlaria.android.lanlaria.router;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.zxing.a.a.a_2;
import com.lanlaria.android.lanlaria.activity.QRCodeActivity;
import com.lanlaria.router.service.IScanService;

public class ScanServiceImpl implements IScanService {
    @Override
    public void openScan(Activity mActivity, Fragment mFragment, int scanType) {
        // A non-null Activity takes precedence; otherwise mFragment is used, so both must not be
        // null.
        if (mActivity != null) {
            a_2 integrator = new a_2(mActivity);
            a_2.a = scanType;
            integrator.a(false);
            integrator.a("scanType", scanType);
            integrator.a(QRCodeActivity.class);
            integrator.c();
        } else {
            a_2.a = scanType;
            a_2.a(mFragment).a(false)
                    .a("scanType", scanType)
                    .a(QRCodeActivity.class).c();
        }
    }
}
