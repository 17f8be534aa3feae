/*
 * Callback interface with two no-argument hooks, onRefresh and onLoadMore.
 */
package com.renbetor.apps.xlibrary.interfaces;

public interface IXListViewListener {
    public void onRefresh();

    public void onLoadMore();
}
