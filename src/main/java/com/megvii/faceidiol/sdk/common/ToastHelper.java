/*
 * Shows short messages in one Toast with a custom layout. The toast and its view are created once
 * in the constructor and reused, so each showToast call sets the text, gravity, duration and view
 * again before showing. After show(), the toast is also passed to VdsAgent when its class check
 * matches.
 */
package com.megvii.faceidiol.sdk.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.megvii.faceidiol.sdk.R;

public class ToastHelper {

    private Toast toast;
    private View view;
    private TextView textView;
    private Context context;

    public ToastHelper(Context context) {

        this.context = context;
        toast = new Toast(context);

        this.view = LayoutInflater.from(this.context).inflate(R.layout.idcard_cn_toast, null);
        textView = view.findViewById(R.id.tv_megvii_idcard_cn_toast);

    }

    /**
     * The duration is always Toast.LENGTH_SHORT. setCenter chooses centered placement, or the
     * bottom of the screen raised by a 70-pixel offset.
     */
    public void showToast(final String message, boolean setCenter) {
        int duration = Toast.LENGTH_SHORT;
        showToastWithDuration(message, duration, setCenter);

    }

    private void showToastWithDuration(String message, final int duration, final boolean isCenter) {
        textView.setText(message);
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, 70);
        }

        toast.setDuration(duration);
        toast.setView(view);

        Toast localToast = toast;
        localToast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "", "android/widget/Toast")) {
            VdsAgent.showToast(localToast);
        }
    }


    // 取消提示
    public void cancelToast() {
        // Cancels the shared toast, which hides any message it is showing.
        if (toast != null) toast.cancel();
    }
}
