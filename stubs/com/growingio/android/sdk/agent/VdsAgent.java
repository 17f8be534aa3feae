/* Stand-in for GrowingIO's VdsAgent (library not served): tracking hooks that record nothing.
   isRightClass is false, so the app's own show() calls stay the only shows. */
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * Every tracking hook here is empty and isRightClass always gives false, so nothing is recorded,
 * unlike GrowingIO.
 */
public class VdsAgent {

    public static boolean isRightClass(String owner, String method, String desc, String expected) {
        return false;
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean checked) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean visible) {
    }

    public static void showDialogFragment(Object fragment, Object manager, String tag) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showPopupMenu(PopupMenu menu) {
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
    }

    public static void loadUrl(View webView, String url) {
    }
}
