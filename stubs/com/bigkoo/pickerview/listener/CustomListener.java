/* Stand-in for Android-PickerView 3.x (com.contrarywind / bigkoo, not served): a custom picker layout's hook. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
