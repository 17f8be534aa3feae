/*
 * Builds dialogs for the activity passed to the constructor. showExitDialog shows a dialog that
 * cannot be cancelled, and its single button ends the activity with an error code.
 * createCenteredDialog shows an empty AlertDialog, replaces its window content with the caller's
 * view and sizes it to a fraction of the display width. After each show() call, both methods also
 * pass the dialog to VdsAgent.
 */
package com.megvii.faceidiol.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.faceidiol.sdk.activity.IDCardDetectActivity;
import com.megvii.faceidiol.sdk.bo.ErrorCode;

public class DialogHelper {

    private Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * On click, noCameraPermission picks the error code sent to finishWithError: true gives
     * NO_CAMERA_PERMISSION and false gives MODEL_LOAD_FAILED. The activity must be an
     * IDCardDetectActivity, because the click handler casts to it.
     */
    public void showExitDialog(String message, final boolean noCameraPermission) {
        AlertDialog exitDialog = new AlertDialog.Builder(activity).setTitle(message)
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        if (noCameraPermission) {
                            ((IDCardDetectActivity) activity).finishWithError(ErrorCode.NO_CAMERA_PERMISSION);
                        } else {
                            ((IDCardDetectActivity) activity).finishWithError(ErrorCode.MODEL_LOAD_FAILED);
                        }
                        activity.finish();
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
        AlertDialog alertDialog = exitDialog;
        alertDialog.show();
        // The shown flag skips the later VdsAgent checks once one has matched, so at most one
        // VdsAgent call follows show().
        boolean shown = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) alertDialog);
        }
    }

    public AlertDialog createCenteredDialog(View dialogView, boolean isCancelable, boolean isSquareDialog) {
        AlertDialog centerDialog = new AlertDialog.Builder(activity).setCancelable(isCancelable).create();
        AlertDialog alertDialog = centerDialog;
        // show() must come before setContentView, because AlertDialog installs its own layout when
        // it is first shown, and that layout would replace content set earlier.
        alertDialog.show();
        boolean shown = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) alertDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/app/AlertDialog", "show", "", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) alertDialog);
        }
        centerDialog.getWindow().setContentView(dialogView);

        // The transparent window background means only dialogView's own drawing is visible.
        centerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = centerDialog.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Width uses integer math on the display width. On a 1080-pixel display, a square dialog
        // is 1080*5/6 = 900 pixels wide and any other dialog is 1080*5/9 = 600; the height follows
        // the content.
        if (isSquareDialog) {
            lp.width = windowManager.getDefaultDisplay().getWidth() * 5 / 6;
        } else {
            lp.width = windowManager.getDefaultDisplay().getWidth() * 5 / 9;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        centerDialog.getWindow().setAttributes(lp);
        return centerDialog;
    }

    public void cleanup() {
    }
}
