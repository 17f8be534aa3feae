/*
 * Walks a fixed list of private InputMethodManager fields by reflection and nulls each one that
 * still holds a View created with the given context, so the system service stops keeping that
 * context's views reachable. A field name the running platform lacks throws, is printed, and the
 * loop goes on to the next name.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 清除InputMethodManager对当前context中View的引用，防止内存泄漏
 */
public class ActivityCollector {

    public static void fixInputMethodLeak(Context contextParam) {
        if (contextParam == null) {
            return;
        }
        final String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView", "mLastSrvView" };
        InputMethodManager imm = (InputMethodManager)contextParam.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        Object obj_get;
        Field f;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);

                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View)obj_get;
                    if (v_get.getContext() == contextParam) {
                        f.set(imm, null);
                    } else {
                        // A View from another context ends the scan, and the names after it are
                        // not checked.
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
