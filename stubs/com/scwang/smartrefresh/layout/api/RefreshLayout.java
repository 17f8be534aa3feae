/* Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (library not served). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();
}
