/*
 * Adds an onScrolling(View) callback to the standard AbsListView scroll listener.
 */
package com.renbetor.apps.xlibrary.interfaces;

import android.view.View;
import android.widget.AbsListView;

public interface IOnScrollListener extends AbsListView.OnScrollListener {
    public void onScrolling(View view);
}
