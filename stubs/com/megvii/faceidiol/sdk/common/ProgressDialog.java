// Stand-in for the Megvii ID-card SDK's progress dialog (not in the tree): a spinner dialog over the activity.
package com.megvii.faceidiol.sdk.common;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class ProgressDialog {
    private final Dialog dialog;

    public ProgressDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
