/*
 * Lists an account's coupons, filtered by a status string, in the shared refreshable list layout.
 * newInstance puts the account id and the status into the fragment arguments. setupViews reads
 * them back and starts the first load. loadData then fetches a page and hands its coupons to the
 * base list. The paging flag is taken from has_more in each response.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.databinding.FragmentBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.CouponBinder;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.base.ui.BaseMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.ordercenter.entity.CouponEntity;
import com.lanlaria.ordercenter.entity.CouponListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponListFragment extends BaseMultiTypeListFragment<FragmentBaseMultiRefreshListBinding> {

    String status;
    public String accountId;

    /**
     * Create the fragment through this factory. setupViews reads both values back from the
     * arguments, and without them getArguments() returns null.
     */
    public static CouponListFragment newInstance(String accountId,String status) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account_id", accountId);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rvList;
    }

    @Override
    protected RemindView getRemindView() {
        return null; // the shared list layout has no remind view
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    @Override
    protected EmptyEntity createEmptyEntity() {
        return new EmptyEntity("您当前没有优惠券哦", R.drawable.img_no_coupon);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Both fields are set before loadData so that the first request carries the account id and
        // the status.
        accountId = getArguments().getString("account_id");
        status = getArguments().getString("status");
        loadData(1);
        // CouponBinder receives this fragment and renders each CouponEntity row.
        getAdapter().register(CouponEntity.class, new CouponBinder(this));
    }

    @Override
    protected void loadData(int i) {
        // Requests the page held in the inherited page field. RxSchedulers.applySchedulers decides
        // which threads the request and its callbacks run on.
        BaseRepository.getInstance().accountCouponList(accountId, status, page).compose(RxSchedulers
                .applySchedulers()).subscribe(new HttpObserver<BaseEntity<CouponListEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<CouponListEntity> entity) {
                // A has_more of 1 allows another page; 0 or any other value stops load-more.
                hasMoreData = entity.getData().getHas_more()==1;
                setItems(entity.getData().getList());
            }

            @Override
            protected void onFailure(String msg) {
                // On failure no items are added, and hasMoreData keeps its previous value.
                showItems();
            }
        });
    }
}
