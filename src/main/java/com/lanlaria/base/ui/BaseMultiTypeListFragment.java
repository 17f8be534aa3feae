/*
 * Base for fragments that show a paged, pull-to-refresh list of mixed item types through a
 * MultiTypeAdapter. onViewCreated creates the shared items list and then calls setupViews, which
 * wires the adapter, layout manager and SmartRefreshLayout; refresh and load-more gestures update
 * page and call the subclass's loadData. The subclass reports results back through setItems on
 * success or showItems on failure. Both rebuild the adapter list from items, add an EmptyEntity
 * placeholder when nothing is left, and finish the refresh layout's spinners through
 * updateRemindView.
 */
package com.lanlaria.base.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseMultiTypeListFragment<VDB extends ViewDataBinding> extends BaseBindingFragment<VDB> {

    /**
     * Created lazily by getAdapter. setupViews and the item methods reach it only through that
     * method, so an override of getAdapter supplies the instance they use.
     */
    private MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter on every update. It is created in onViewCreated, so it is
     * null until the view exists.
     */
    protected Items items;

    /**
     * Current page, where 1 is the first page. The load-more listener increments it, refresh
     * resets it, and showItems steps it back when a later page fails.
     */
    protected int page = 1;
    /**
     * Read by setItems after a non-empty page to decide whether load more stays enabled, so the
     * subclass sets it before calling setItems.
     */
    protected boolean hasMoreData;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before setupViews, which may start an auto refresh whose results are written
        // into this list.
        items = new Items();
        setupViews();
    }

    protected abstract RecyclerView getRecyclerView();


    protected abstract RemindView getRemindView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    /**
     * 加载类型：0 重试，1 刷新，2 加载更多
     */
    protected abstract void loadData(int p);

    /**
     * 创建适配器
     */
    protected MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
        }
        return adapter;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected float getTopOffsetDp() {
        return 0.0f;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected EmptyEntity createEmptyEntity() {
        return new EmptyEntity("\u7a7a\u7a7a\u5982\u4e5f", R.drawable.no_content);
    }

    @CallSuper
    protected void setupViews() {
        // Both the list and the refresh layout are required, so setupViews fails fast with
        // IllegalStateException when a subclass returns null for either.
        if (getRecyclerView() == null) throw new IllegalStateException("\u8bf7\u770b\u770b\u7684\u4f60\u7684\u5e03\u5c40\u6587\u4ef6\u4e2d\u542b\u6709RecyclerView?");

        if (getRefreshLayout() == null) throw new IllegalStateException("\u8bf7\u770b\u770b\u7684\u4f60\u7684\u5e03\u5c40\u6587\u4ef6\u4e2d\u542b\u6709RefreshView?");

        //--空绑定
        getAdapter().register(EmptyEntity.class, new EmptyViewBinder());
        // The EmptyEntity binder registered above lets the placeholder added by setItems and
        // showItems render.
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().setLayoutManager(createLayoutManager());
        // The decoration is optional; a null result means none is added.
        if (getItemDecoration() != null) {
            getRecyclerView().addItemDecoration(getItemDecoration());
        }
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getRefreshLayout().setEnableRefresh(isRefreshEnabled());
        getRefreshLayout().setEnableLoadmore(isLoadMoreEnabled());
        // Lets load more trigger even when a short first page does not fill the screen.
        getRefreshLayout().setEnableLoadmoreWhenContentNotFull(true);
        getRefreshLayout().setFooterMaxDragRate(4f);
        getRefreshLayout().setReboundDuration(100);

        // The dp offset is converted to pixels with DensityUtils and applied as top padding on the
        // RecyclerView.
        if (getTopOffsetDp() > 0) {
            int topOffset = DensityUtils.dp2px(getContext(), getTopOffsetDp());
            ViewPaddingUtils.setPadding(getRecyclerView(), 0, topOffset, 0, 0);
        }
        if (isAutoRefresh()) {
            getRefreshLayout().autoRefresh();
        }
        // Refresh resets page to 1 and passes it, so loadData receives 1, the refresh code.
        getRefreshLayout().setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            loadData(page);
        });
        // Load more advances page but passes the fixed code 2, so subclasses read the page to
        // fetch from the page field.
        getRefreshLayout().setOnLoadmoreListener((OnLoadmoreListener) refreshLayout -> {
            page++;
            loadData(2);
        });

        if (null != getRemindView()) {
            // Retry from the remind view calls loadData(0) and leaves page unchanged.
            getRemindView().setNoRefresh(() -> loadData(0));
        }
    }

    /**
     * 加载结束调用
     */
    protected void setLoadEnabled(boolean enabled) {
        // Ends both the refresh and the load-more animations with the same success flag. The
        // remind view is not touched.
        getRefreshLayout().finishRefresh(enabled);
        getRefreshLayout().finishLoadmore(enabled);
    }

    /**
     * Finishes both spinners with hasContent as the success flag, then switches the remind view,
     * if there is one, to content or to the no-network state.
     */
    protected void updateRemindView(boolean hasContent) {
        getRefreshLayout().finishRefresh(hasContent);
        getRefreshLayout().finishLoadmore(hasContent);
        if (hasContent) {
            if (getRemindView() != null) {
                getRemindView().showContent(getRefreshLayout());
            }
        } else {
            if (getRemindView() != null) {
                getRemindView().showNoNet(getRefreshLayout());
            }
        }
    }


    /**
     * Failure path. On page 1 it drops the old items. On a later page it undoes the listener's
     * increment so the next load more asks for the same page again; for example, a failure on page
     * 3 sets page back to 2 and keeps the loaded items. An empty list gets the placeholder, and
     * load more is turned off.
     */
    protected void showItems() {
        if (page == 1) {
            items.clear();
        } else {
            page--;
        }

        if (items.isEmpty()) {
            items.add(createEmptyEntity());
            getRefreshLayout().setEnableLoadmore(false);
        }
        updateRemindView(false);
        getAdapter().setItems(items);
        getAdapter().notifyDataSetChanged();
    }


    /**
     * Success path. The parameter shadows the field, hence this.items. A non-empty page replaces
     * the list on page 1 and is appended otherwise. An empty page clears only on page 1 and adds
     * the placeholder only if nothing remains; for example, an empty page 2 after 20 items keeps
     * those 20 and turns load more off. page is not stepped back in that case.
     */
    protected void setItems(@NonNull List items) {
        if (!items.isEmpty()) {
            if (page == 1) this.items.clear();
            this.items.addAll(items);
            getRefreshLayout().setEnableLoadmore(hasMoreData);
        } else {
            if (page == 1) {
                this.items.clear();
            }
            if (this.items.isEmpty()) {
                this.items.add(createEmptyEntity());
            }
            getRefreshLayout().setEnableLoadmore(false);
        }
        updateRemindView(true);
        // The same list instance is passed each time, followed by a full notifyDataSetChanged
        // rather than item-level updates.
        getAdapter().setItems(this.items);
        getAdapter().notifyDataSetChanged();
    }

}
