/*
 * Shows or hides the soft keyboard through the system InputMethodManager, which it gets from the
 * EditText's context.
 */
package com.lanlaria.android.lanlaria.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void openKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already showing, this
        // call hides it instead.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static void closeKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token, so the view must be attached to a window for
        // this to act.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
