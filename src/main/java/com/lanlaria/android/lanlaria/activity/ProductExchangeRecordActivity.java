/*
 * Shows the physical-item exchange record as a paged list whose first row is a fixed pickup note.
 * start opens it by router path. initData registers one binder for the String note and one for
 * ProductRecordItem rows, then asks for the first load. Each load fetches the current page from
 * BaseRepository, sets hasMore and passes the note followed by the items to showData.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.ExchangeRecordEndBinder;
import com.lanlaria.android.lanlaria.binder.ProductRecordBinder;
import com.lanlaria.android.lanlaria.entity.ProductExchangeEntity;
import com.lanlaria.android.lanlaria.entity.ProductRecordItem;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.RecycleViewDivider;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.DensityUtils;
import com.sankuai.waimai.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 实物兑换记录
 */
public class ProductExchangeRecordActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {
    public static void start(Context context) {
        // Opened through Router by the path /productExchangeRecord rather than by class.
        Router.startUri(context,
                "/productExchangeRecord");
    }

    @Override
    protected void initData() {
        binding.title.setTitle("兑换记录");
        // The adapter picks a binder by item class, so the String note needs its own registration
        // next to the record rows.
        getAdapter().register(String.class, new ExchangeRecordEndBinder());
        getAdapter().register(ProductRecordItem.class, new ProductRecordBinder());
        onLoadStateChanged(1);
    }

    @Override
    protected void onLoadStateChanged(int state) {
        super.onLoadStateChanged(state);
        BaseRepository.getInstance().getProductExchangeList(page).compose(RxSchedulers.applySchedulers()).as
                (LifecycleTransformer.bindLifecycle
                        (this)).subscribe(new HttpObserver<BaseEntity<ProductExchangeEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<ProductExchangeEntity> entity) {
                // Only has_more equal to 1 allows another page.
                hasMore = entity.getData().has_more == 1;
                // The list is raw because it mixes the String note with ProductRecordItem rows.
                // Every response, whichever page, gets the note first; for example, 10 items give
                // 11 rows.
                List list = new ArrayList();
                // 领取说明放在列表首项
                list.add("注：兑换的实物商品可在兑换时间后的5个工作日到社区经理处凭兑换记录领取");
                list.addAll(entity.getData().list);
                showData(list);
            }

            @Override
            protected void onFailure(String msg) {
                showRequestFailed();
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecycleViewDivider(this, 1, DensityUtils.dp2px(this, 1), getResources().getColor(R
                .color.new_black));
    }

    @Override
    protected float getTopPadding() {
        return 1;
    }
}
