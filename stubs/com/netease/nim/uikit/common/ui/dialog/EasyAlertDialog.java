/* Stand-in for NetEase NIM UIKit's EasyAlertDialog (library not served): an alert dialog with title, message and buttons. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialog extends AlertDialog {
    public EasyAlertDialog(Context context) {
        super(context);
    }
}
