/* Stand-in for NetEase NIM UIKit's EasyAlertDialogHelper (library not served). */
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class EasyAlertDialogHelper {
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static EasyAlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                       boolean cancelable, OnDialogActionListener listener) {
        EasyAlertDialog dialog = new EasyAlertDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, which) -> listener.doOkAction());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> listener.doCancelAction());
        return dialog;
    }
}
