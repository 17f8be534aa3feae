/* Stand-in for SwipeBackLayout's SwipeBackActivity (library not served): no gesture engine,
   it only keeps whether swipe-back is enabled. */
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnabled = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }
}
