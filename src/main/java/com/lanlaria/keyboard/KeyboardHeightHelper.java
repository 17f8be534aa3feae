/*
 * Watches global layouts of the activity's content view and reports keyboard show and hide events,
 * with a height, to the listener. Each registration adds its own layout listener, which remembers
 * the last height it reported.
 */
package com.lanlaria.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：内容区的可见高度比窗口矮出四分之一以上时，视为键盘弹出，差值即键盘高度。
 */
public class KeyboardHeightHelper {

    public interface KeyboardHeightListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public static void register(Activity activity, KeyboardHeightListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int shownHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int rootHeight = content.getRootView().getHeight();
                int height = rootHeight - visible.bottom;
                // E.g. with a root of 2000 px and a visible bottom of 1200, the height is 800,
                // which exceeds 500, so the keyboard counts as shown; a 100 px navigation bar
                // stays under the quarter and counts as hidden.
                if (height > rootHeight / 4) {
                    // A show is reported only when the height changes, so repeated layouts at the
                    // same height do not fire it again.
                    if (height != shownHeight) {
                        shownHeight = height;
                        listener.onKeyboardShow(height);
                    }
                } else if (shownHeight != 0) {
                    int last = shownHeight;
                    shownHeight = 0;
                    // Hide passes the last shown height, not the current gap.
                    listener.onKeyboardHide(last);
                }
            }
        });
    }
}
