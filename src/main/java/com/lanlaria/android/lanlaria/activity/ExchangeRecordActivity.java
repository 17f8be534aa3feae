/*
 * Shows a paged list of exchange records for one account, using an account id passed in by the
 * launching intent. initData stores that id, sets the title, starts the first load and registers
 * the row binder for ExchangeEntity items. Each load-state change asks BaseRepository for the
 * current page of the rice log. It then hands the returned has_more flag and list to the base list
 * class.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.ExchangeRecordBinder;
import com.lanlaria.android.lanlaria.entity.ExchangeEntityResp;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.ExchangeEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;

public class ExchangeRecordActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {

    private String accountId;

    @Override
    protected float getTopPadding() {
        return 1;
    }

    @Override
    protected void initData() {
        binding.title.setTitle("交易记录");
        // This must run before the load call below, because onLoadStateChanged sends accountId in
        // the request; a missing extra leaves it null.
        accountId = getIntent().getStringExtra("accountId");
        onLoadStateChanged(1);
        getAdapter().register(ExchangeEntity.class, new ExchangeRecordBinder());
    }

    @Override
    protected void onLoadStateChanged(int type) {
        super.onLoadStateChanged(type);
        // page comes from the base list class, so the same call serves the first load and later
        // pages; bindLifecycle ties the subscription to this activity.
        BaseRepository.getInstance().getRiceLog(accountId, page)
                .compose(RxSchedulers.io())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<ExchangeEntityResp>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ExchangeEntityResp> data) {
                        // hasMore is true only when has_more equals exactly 1; any other value,
                        // such as 0 or 2, makes it false.
                        hasMore = data.getData().rice_log_list.has_more == 1;
                        showData(data.getData().rice_log_list.list);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showRequestFailed();
                    }
                });

    }

    /**
     * The accountId extra put here is the one read back in initData.
     */
    public static void launch(Context context, String accountId) {
        new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/oderExchangeRecord").putExtra("accountId", accountId).start();
    }
}
