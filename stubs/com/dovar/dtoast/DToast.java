/* Stand-in for DToast (library not served): show() puts the view up in a plain
   android.widget.Toast; without setView the view is a TextView with the app's id tv_content. */
package com.dovar.dtoast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dovar.dtoast.inner.IToast;

/**
 * Shows its view through a plain Toast and cancels the previous one first; a Toast has only two
 * lengths, so 3000 ms shows as LENGTH_LONG and 1500 or 2000 ms as LENGTH_SHORT.
 */
public class DToast implements IToast {
    private static Toast current;
    private final Context context;
    private View view;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int xOffset;
    private int yOffset;
    private int durationMillis = 2000;

    private DToast(Context context) {
        this.context = context;
    }

    public static IToast make(Context context) {
        return new DToast(context);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    @Override
    public IToast setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public View getView() {
        if (view == null) {
            TextView text = new TextView(context);
            int id = context.getResources().getIdentifier("tv_content", "id", context.getPackageName());
            if (id != 0) {
                text.setId(id);
            }
            view = text;
        }
        return view;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    @Override
    public IToast setDuration(int durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    @Override
    public void show() {
        cancel();
        Toast toast = new Toast(context);
        toast.setView(getView());
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        current = toast;
    }
}
