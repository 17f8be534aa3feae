/*
 * Base for paged list screens: a RecyclerView fed by a MultiTypeAdapter inside a
 * SmartRefreshLayout, with an optional RemindView for loading and no-network states.
 * Pull-to-refresh and load-more set page and call onLoadStateChanged, which subclasses override to
 * request that page. The subclass then passes the rows to showData, or a failure reaches
 * showRequestFailed through loadError. Both replace or extend items, show an EmptyEntity row when
 * nothing is left, and end the header and footer animations through updateLoadState. The base only
 * ever sets hasMore to false, so subclasses must set it true before showData when another page
 * exists.
 */
package com.lanlaria.base.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.base.viewBinder.EmptyViewBinder;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ViewPaddingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseMultiTypeListActivity<VDB extends ViewDataBinding> extends BaseBindingActivity<VDB> {

    /**
     * A 1-based page number: a refresh resets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    protected int page = 1;
    protected boolean hasMore;
    /**
     * The rows the adapter shows, including the EmptyEntity placeholder when there is no data;
     * created in initView.
     */
    protected Items items;
    private MultiTypeAdapter adapter;


    /**
     * Creates an adapter lazily if initView has not run yet. initView then replaces it with its
     * own instance, so an adapter fetched earlier is not the one shown.
     */
    protected MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
        }
        return adapter;
    }

    protected float getTopPadding() {
        return 0;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView getRecyclerView() {
        return findViewById(R.id.rvList);
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return findViewById(R.id.xRefreshView);
    }

    protected EmptyEntity createEmptyEntity() {
        return new EmptyEntity("空空如也", R.drawable.integral_empty);
    }

    protected RemindView getRemindView() {
        return findViewById(R.id.viewRemind);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_multi_refresh_list;
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter();
        items = new Items();
        // EmptyEntity rows are drawn by createViewBinder, which subclasses may override.
        adapter.register(EmptyEntity.class, createViewBinder());
        // The layout must contain rvList and xRefreshView. An overridden getLayoutId needs those
        // ids, or initView throws.
        if (getRecyclerView() == null) {
            throw new IllegalStateException("请看看的你的布局文件中含有RecyclerView?");
        }
        if (getRefreshLayout() == null) {
            throw new IllegalStateException("请看看的你的布局文件中含有RefreshView?");
        }
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setLayoutManager(createLayoutManager());
        if (getItemDecoration() != null) {
            getRecyclerView().addItemDecoration(getItemDecoration());
        }
        getRefreshLayout().setEnableRefresh(isRefreshEnabled());
        getRefreshLayout().setEnableLoadmore(isLoadMoreEnabled());
        // Load-more may fire even when the rows do not fill the screen. The footer can be dragged
        // to 4 times its height and rebounds in 100 ms.
        getRefreshLayout().setEnableLoadmoreWhenContentNotFull(true);
        getRefreshLayout().setFooterMaxDragRate(4.0F);
        getRefreshLayout().setReboundDuration(100);
        if (getTopPadding() > 0) {
            ViewPaddingUtils.setPadding(getRecyclerView(), 0, DensityUtils.dp2px(this, getTopPadding()), 0, 0);
        }
        if (isAutoRefresh()) {
            getRefreshLayout().autoRefresh();
        }
        // Pulling down resets to page 1 and reports state 1. Loading more moves to the next page,
        // for example from 2 to 3, and reports state 2.
        getRefreshLayout().setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            onLoadStateChanged(1);
        });
        getRefreshLayout().setOnLoadmoreListener((OnLoadmoreListener) refreshLayout -> {
            page++;
            onLoadStateChanged(2);
        });
        // initData runs after the list and listeners exist, and before the RemindView retry hook
        // is set.
        initData();
        if (getRemindView() != null) {
            // Retrying from the RemindView reloads with state 0, which shows its loading view and
            // restarts from page 1.
            getRemindView().setNoRefresh(() -> onLoadStateChanged(0));
        }
    }

    protected abstract void initData();

    // 0：重新加载 1：下拉刷新 2：加载更多 3：弹窗加载
    @CallSuper
    protected void onLoadStateChanged(int state) {
        // State 3 shows the loading dialog and state 0 shows the RemindView's loading view. States
        // 1 and 2 show nothing here; the refresh layout already animates them.
        if (state == 3) {
            showLoading();
        } else if (state == 0) {
            if (getRemindView() != null) {
                getRemindView().showLoading(getRefreshLayout());
            }
        }
        // A reload or a refresh that the screen starts itself (an event, an action's result)
        // begins again from the first page, as the pull-to-refresh does.
        if (state == 0 || state == 1) {
            page = 1;
        }
    }

    /**
     * hasData false marks the header and footer as failed and switches the RemindView to its
     * no-network view; true switches it to the content.
     */
    protected void updateLoadState(boolean hasData) {
        // Load-more follows hasMore, so hasMore must be current before this runs.
        getRefreshLayout().setEnableLoadmore(hasMore);
        getRefreshLayout().finishRefresh(hasData);
        getRefreshLayout().finishLoadmore(hasData);
        if (hasData) {
            if (getRemindView() != null){
                getRemindView().showContent(getRefreshLayout());
            }
        } else {
            if (getRemindView() != null) {
                getRemindView().showNoNet(getRefreshLayout());
            }
        }
    }

    @Override
    protected void showRequestFailed() {
        dismissLoading();
        // A failed first page clears the list. A failed later page undoes load-more's page++: a
        // failed page 3 leaves page at 2, so the next load-more asks for 3 again.
        if (page == 1) {
            items.clear();
        } else {
            page--;
        }
        // The empty row is added and load-more turned off only when nothing is left; a failed
        // later page keeps the rows already shown.
        if (items.isEmpty()) {
            items.add(createEmptyEntity());
            hasMore = false;
            getRefreshLayout().setEnableLoadmore(false);
        }
        updateLoadState(false);
        getAdapter().setItems(items);
        getAdapter().notifyDataSetChanged();
    }

    protected void showData(@NonNull List<?> list) {
        dismissLoading();
        // A non-empty page 1 replaces the list and any later page appends to it.
        if (!list.isEmpty()) {
            if (page == 1) {
                items.clear();
            }
            items.addAll(list);
            getRefreshLayout().setEnableLoadmore(hasMore);
        } else {
            // An empty page 1 shows only the empty row. An empty later page keeps the earlier
            // rows, adds no empty row because items is not empty, and ends paging.
            if (page == 1) {
                items.clear();
            }
            if (items.isEmpty()) {
                items.add(createEmptyEntity());
            }
            hasMore = false;
            getRefreshLayout().setEnableLoadmore(false);
        }
        // A reply is marked as succeeded even when its page is empty, so the RemindView shows the
        // content, which may be just the empty row.
        updateLoadState(true);
        getAdapter().setItems(items);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Binder for EmptyEntity rows; override it to change how the empty state looks.
     */
    protected ItemViewBinder createViewBinder() {
        return new EmptyViewBinder();
    }

}
