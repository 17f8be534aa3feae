/*
 * Builds the welfare list: a registration card, a scrolling advert, an optional banner, an
 * optional points exchange and an optional benefits section. loadData routes status 2 to the next
 * page of benefits; any other status resets page to 1 and reloads everything. Full results arrive
 * on welfareLiveData and extra benefit pages on benefitLiveData. The full result also stores the
 * account score and member status in AppConfig for other screens. EventBus messages trigger
 * reloads; the subscription lasts from setupViews to onDestroyView.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.RefreshIndexBinding;
import com.lanlaria.android.lanlaria.activity.IntegralRecordActivity;
import com.lanlaria.android.lanlaria.binder.PointExchangeBinder;
import com.lanlaria.android.lanlaria.binder.WelfareAdvertBinder;
import com.lanlaria.android.lanlaria.binder.WelfareRegisterBinder;
import com.lanlaria.android.lanlaria.binder.BenefitBinder;
import com.lanlaria.android.lanlaria.binder.BenefitItemBinder2;
import com.lanlaria.android.lanlaria.binder.BannerBinder;
import com.lanlaria.android.lanlaria.entity.BannerEntityWrap;
import com.lanlaria.android.lanlaria.entity.BenefitEntity;
import com.lanlaria.android.lanlaria.entity.BenefitItem;
import com.lanlaria.android.lanlaria.entity.BenefitItemVo;
import com.lanlaria.android.lanlaria.entity.PointExchangeEntity;
import com.lanlaria.android.lanlaria.entitys.WelfareAdvertEntity;
import com.lanlaria.android.lanlaria.entitys.WelfareRegisterEntity;
import com.lanlaria.android.lanlaria.viewmodel.WelfareViewModel;
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseMvvmMultiTypeListFragment<WelfareViewModel, RefreshIndexBinding> {

    /**
     * Returns a new fragment instance with no arguments.
     */
    public static WelfareFragment createViewModel() {
        return new WelfareFragment();
    }

    @Override
    protected Class<WelfareViewModel> getViewModelClass() {
        return WelfareViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rvIndexList;
    }

    @Override
    protected RemindView getRemindView() {
        return binding.viewRemind;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    @Override
    protected float getTopOffsetDp() {
        return 1;
    }

    @Override
    protected boolean isAutoRefresh() {
        // Returning false opts out of automatic refresh; the first load comes from the explicit
        // loadData(0) in setupViews.
        return false;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Starts the first full load (page reset to 1) before the observers in observeViewModel
        // are attached; LiveData delivers its latest value once they start observing.
        loadData(0);
        // Paired with unregister in onDestroyView rather than onDestroy.
        EventBus.getDefault().register(this);
        // Every entity class that observeViewModel puts into the list needs a binder registered
        // here to be shown.
        getAdapter().register(WelfareRegisterEntity.class, new WelfareRegisterBinder(this));
        getAdapter().register(BannerEntityWrap.class, new BannerBinder());
        getAdapter().register(PointExchangeEntity.class, new PointExchangeBinder());
        getAdapter().register(BenefitEntity.class, new BenefitBinder());
        getAdapter().register(BenefitItem.class, new BenefitItemBinder2(this,getRecyclerView()));
        // Kept in a field so onHiddenChanged can reach the advert binder later.
        advertProvider = new WelfareAdvertBinder();
        getAdapter().register(WelfareAdvertEntity.class, advertProvider);
        RxView.clicks(binding.ll)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> IntegralRecordActivity.launch(getContext()));
        observeViewModel();
    }

    private void observeViewModel() {
        // On success the list is rebuilt from scratch in a fixed order: registration card, advert,
        // banner if banner_data exists, points exchange if it has goods, then the benefits header
        // followed by its items.
        viewModel.welfareLiveData.observe(this, welfareVoBaseEntity -> {
            if (welfareVoBaseEntity.isSuccess(getContext())) {
                List<Object> objectList = new ArrayList<>();
                WelfareRegisterEntity welfareRegisterEntity = welfareVoBaseEntity.getData().welfareRegisterEntity;
                objectList.add(welfareRegisterEntity);
                WelfareAdvertEntity welfareAdvertEntity = new WelfareAdvertEntity();
                // The advert entry is always added; with no scroll lines it gets a single
                // placeholder string so it still has one line to show.
                if (welfareRegisterEntity.scroll_list != null && welfareRegisterEntity.scroll_list.size() > 0) {
                    welfareAdvertEntity.advertList = welfareRegisterEntity.scroll_list;
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("暂无数据");
                    welfareAdvertEntity.advertList = list;
                }
                objectList.add(welfareAdvertEntity);
                //banner
                if (welfareRegisterEntity.banner_data != null) {
                    BannerEntityWrap bannerEntityWrap = new BannerEntityWrap();
                    // An empty banner_title leaves BannerEntityWrap's own title in place instead
                    // of overwriting it with blank text.
                    if (!TextUtils.isEmpty(welfareRegisterEntity.banner_title)) {
                        bannerEntityWrap.title = welfareRegisterEntity.banner_title;
                    }
                    bannerEntityWrap.bannerEntityList = welfareRegisterEntity.banner_data;
                    bannerEntityWrap.littleBanners = welfareRegisterEntity.little_banner_data;
                    objectList.add(bannerEntityWrap);
                }
                // AppConfig.accountScore holds the account score here. WelfareRefreshPoint later
                // redisplays it without making a request.
                AppConfig.accountScore = welfareRegisterEntity.account_score;
                // AppConfig.memberStatus holds member_status. MineFragment passes it to
                // TeamPermissionHelper.
                AppConfig.memberStatus = welfareRegisterEntity.member_status;
                // The score gets a points suffix, for example 120 becomes "120积分".
                binding.myIntegral.setText(AppConfig.accountScore + "积分");
                //积分兑换
                if (welfareRegisterEntity.score_good_list != null && !welfareRegisterEntity.score_good_list.isEmpty()) {
                    PointExchangeEntity pointExchangeEntity = new PointExchangeEntity();
                    pointExchangeEntity.list = welfareRegisterEntity.score_good_list;
                    objectList.add(pointExchangeEntity);
                }
                //福利权益
                BenefitItemVo benefitItemVo = welfareVoBaseEntity.getData().benefitItemVo;
                // Only has_more exactly 1 allows further benefit pages; any other value stops
                // load-more.
                hasMoreData = benefitItemVo.has_more == 1;
                if (benefitItemVo.list != null && !benefitItemVo.list.isEmpty()) {
                    BenefitEntity benefitEntity = new BenefitEntity();
                    benefitEntity.leftTitle = "福利权益";
                    benefitEntity.rightTitle = "我的福利宝箱";
                    objectList.add(benefitEntity);
                    // Items are added flat after the header, one list row each, so
                    // BenefitItemBinder2 draws them individually.
                    for (BenefitItem item : benefitItemVo.list) {
                        objectList.add(item);
                    }
                }
                setItems(objectList);
            } else {
                showItems();
            }
        });
        // Receives later benefit pages. Here a failure ends the load-more, leaves the list as it
        // was and steps page back so the next load-more asks for it again. The observer is
        // removed in onDestroyView.
        viewModel.benefitLiveData.observe(this, benefitItemBaseEntity -> {
            if (benefitItemBaseEntity.isSuccess(getContext())) {
                hasMoreData = benefitItemBaseEntity.getData().has_more == 1;
                setItems(benefitItemBaseEntity.getData().list);
            } else {
                // The guard keeps page at 1 or more; a failed load of page 3 sets it back to 2.
                if (page > 1) page--;
                setLoadEnabled(false);
            }
        });
    }

    /**
     * Runs on the main thread. Four event types reload everything with status 1, which resets page
     * to 1. WelfareRefreshPoint only rewrites the points text from AppConfig.accountScore, without
     * a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage messageEvent) {
        if (messageEvent.getType() == EventMessage.EventType.WelfareRefresh
                || messageEvent.getType() == EventMessage.EventType.LoginSuccess
                || messageEvent.getType() == EventMessage.EventType.UserExit
                || messageEvent.getType() == EventMessage.EventType.AuthSuccess) {
            loadData(1);
        } else if (messageEvent.getType() == EventMessage.EventType.WelfareRefreshPoint) {
            binding.myIntegral.setText(AppConfig.accountScore + "积分");
        }
    }

    WelfareAdvertBinder advertProvider;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every observer this fragment attached to either LiveData.
        viewModel.welfareLiveData.removeObservers(this);
        viewModel.benefitLiveData.removeObservers(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData(int loadStatus) {
        // Status 2 fetches the benefits page currently held in page and leaves the rest of the
        // list alone. Any other value resets page to 1 and passes the status on with a full
        // reload.
        if (loadStatus == 2) {
            viewModel.loadBenefitGoods(page);
        } else {
            page = 1;
            viewModel.loadWelfare(loadStatus);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The field is set only in setupViews, so a hide or show before then is skipped. Otherwise
        // the hidden flag is passed straight to the advert binder's flipping state.
        if (advertProvider != null) {
            advertProvider.setFlipping(hidden);
        }
    }
}
