/* Stand-in for SmartRefreshLayout 1.0.x (library not served): a vertical ViewGroup holding its content,
   with refresh / load-more state and listeners; no pull gesture or header animation. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    /**
     * setEnableLoadmoreWhenContentNotFull and the two setters after it do nothing in this stub;
     * the real layout applies them to load-more on short content, rebound time and footer drag.
     */
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        return this;
    }

    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (listener != null) {
            enableLoadmore = true;
        }
        return this;
    }

    /* Starts a refresh as a pull would: state refreshing, then the listener (on the next frame). */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /* What a pull-up at the end of the content does. */
    public boolean autoLoadmore() {
        if (!enableLoadmore || loading || refreshing) {
            return false;
        }
        loading = true;
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * success is ignored here; the real layout passes it to the header so a failed refresh looks
     * different from a finished one.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    public SmartRefreshLayout finishLoadmore(boolean success) {
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }
}
