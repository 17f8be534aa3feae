/*
 * Lists the user's meeting orders in a paged list built on BaseMultiTypeListActivity, optionally
 * for the team given by the 'teamId' extra. initData registers with EventBus and adds the item
 * binder, then asks for the first load. onLoadStateChanged fetches the current page from
 * BaseRepository and hands the items to showData. Order-list and payment-success events reload
 * from state 1, and onDestroy unregisters from EventBus.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.OrderListBinder;
import com.lanlaria.android.lanlaria.entity.MeetingOrderEntity;
import com.lanlaria.android.lanlaria.entity.OrderListEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.RecycleViewDivider;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的预定
 */
public class MyOrderActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {
    private static final String activityName = "com.lanlaria.android.lanlaria.activity.MyOrderActivity";

    @Override
    protected void initData() {
        // The subscription is registered before the first load, so an event posted while that load
        // is running still reaches onOrderListEvent.
        EventBus.getDefault().register(this);
        binding.title.setTitle("我的预订");
        getAdapter().register(OrderListEntityVo.class, new OrderListBinder());
        onLoadStateChanged(1);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The divider thickness is 1dp converted to pixels, for example 3 px on a density-3
        // screen.
        return new RecycleViewDivider(this, 1, DensityUtils.dp2px(this, 1), getResources().getColor(R.color
                .mix_black));
    }

    @Override
    protected void onLoadStateChanged(int state) {
        super.onLoadStateChanged(state);
        // An empty extra is turned into null, so an empty string and a missing extra reach
        // getMeetingOrderList as the same null.
        String teamId = getIntent().getStringExtra("teamId");
        if (TextUtils.isEmpty(teamId)) teamId = null;
        BaseRepository.getInstance().getMeetingOrderList(page, teamId).compose(RxSchedulers.applySchedulers()).as
                (LifecycleTransformer.bindLifecycle
                        (this)).subscribe(new HttpObserver<BaseEntity<MeetingOrderEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<MeetingOrderEntity> entity) {
                // Only has_more equal to 1 allows further pages; any other value, such as 0 or 2,
                // ends paging.
                hasMore = entity.getData().has_more == 1;
                showData(entity.getData().list);
            }

            @Override
            protected void onFailure(String msg) {
                showRequestFailed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListEvent(EventMessage message) {
        // Both an order-list change and a successful payment reload the list from state 1, the
        // same state the first load in initData uses.
        if (message.getType() == EventMessage.EventType.OrderListEvent || message
                .getType() == EventMessage.EventType
                .PaySuccess) {
            onLoadStateChanged(1);
        }
    }

    @Override
    protected float getTopPadding() {
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
