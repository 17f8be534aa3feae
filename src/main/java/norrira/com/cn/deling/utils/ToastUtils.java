/*
 * Shows a short-duration Android toast with the given text.
 */
package norrira.com.cn.deling.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 德令模块的提示
 */
public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
