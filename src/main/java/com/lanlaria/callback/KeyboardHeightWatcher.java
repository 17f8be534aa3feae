/*
 * Watches the activity's decor view on every global layout and takes the keyboard height as root
 * height minus the visible frame's bottom; only changes between shown and hidden reach the
 * listener.
 */
package com.lanlaria.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘高度监听：比较窗口可见区域与根视图高度，差值超过根视图的 1/4 视为键盘弹起。
 */
public class KeyboardHeightWatcher {

    public interface KeyboardListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last reported state; it starts hidden, so
        // a first hidden layout fires nothing.
        final boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight() - visible.bottom;
            // Root 2000px, visible bottom 1100: height 900 > 500, so shown; a root of height 0
            // never counts as shown.
            boolean nowShown = root.getHeight() > 0 && height > root.getHeight() / 4;
            if (nowShown != shown[0]) {
                shown[0] = nowShown;
                if (nowShown) {
                    listener.onKeyboardShow(height);
                } else {
                    listener.onKeyboardHide(height);
                }
            }
        });
    }
}
