/*
 * Shows a paged list of welfare items, opened through the router path "/myBenefitBox". initData
 * sets the title, registers the BenefitItem row binder and loads the first page. Each load
 * requests getWelfareList for the base class's current page and passes the returned list to
 * showData; a failed request shows the base failure state.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;

import com.lanlaria.android.lanlaria.binder.BenefitItemBinder;
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.entity.BenefitItem;
import com.lanlaria.android.lanlaria.entitys.MyBenefitEntity;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.sankuai.waimai.router.Router;

import io.reactivex.Observable;

/**
 * 我的福利宝箱
 */
public class MyBenefitBoxActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {

    public static void start(Context context) {
        // Navigation goes through the router by path instead of an explicit Intent, so the path
        // must match this activity's registration.
        Router.startUri(context, "/myBenefitBox");
    }

    @Override
    protected void initData() {
        binding.title.setTitle("我的福利宝箱");
        getAdapter().register(BenefitItem.class, new BenefitItemBinder());
        onLoadStateChanged(1);
    }

    @Override
    protected void onLoadStateChanged(int val) {
        super.onLoadStateChanged(val);
        Observable<BaseEntity<MyBenefitEntity>> mm = BaseRepository.getInstance().getWelfareList(page);
        mm.compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<BaseEntity<MyBenefitEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<MyBenefitEntity> entity) {
                        // Only a null body is checked; the list itself is passed to showData as
                        // received. Unlike MyActivityActivity, this load does not set hasMore.
                        if (entity.getData() == null) {
                            return;
                        }
                        showData(entity.getData().list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        showRequestFailed();
                    }
                });
    }

    @Override
    protected float getTopPadding() {
        return 1;
    }

}
