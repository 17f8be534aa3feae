/*
 * Dialog button listener that reports the click to VdsAgent and then finishes the CameraActivity
 * it was built with, which closes the camera screen after a successful upload.
 */
package com.lanlaria.android.lanlaria.widget.camera2basic;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FinishClickListener implements DialogInterface.OnClickListener {

    private final CameraActivity activity;

    FinishClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int i) {
        VdsAgent.onClick(this, dialog, i);
        activity.finish();
    }

}
