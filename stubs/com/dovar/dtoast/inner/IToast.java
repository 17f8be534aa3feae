/* Stand-in for DToast's IToast (library not served). */
package com.dovar.dtoast.inner;

import android.view.View;

public interface IToast {
    IToast setView(View view);

    View getView();

    IToast setGravity(int gravity, int xOffset, int yOffset);

    IToast setDuration(int durationMillis);

    void show();
}
