package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.ItemViewBinder.IndexNewsViewBinder;
import com.lanlaria.android.lanlaria.base.databinding.FragmentBaseMultiRefreshListBinding;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.android.lanlaria.entitys.MemberStatusEntity;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.http.rx.RxSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists activities in pages and reloads when an UpdateActivityFace EventMessage arrives.
 */
public class ActiveFragment extends BaseMultiTypeListFragment<FragmentBaseMultiRefreshListBinding> {

    public static ActiveFragment getInstance() {
        return new ActiveFragment();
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
    protected boolean isAutoRefresh() {
        return true; // the older list base loaded the first page on opening
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    @Override
    protected float getTopOffsetDp() {
        return 1f;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Registration here has to be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the fragment after it is gone.
        EventBus.getDefault().register(this);

        getAdapter().register(NewsEntity.class, new IndexNewsViewBinder(getActivity(), ActiveFragment.class.getName()));

        /**
         * 获取会员状态
         */
        if (AppConfig.isNetworkReady) {
            // Only a logged-in user gets a member-status request; a failure is ignored and
            // AppConfig.memberStatus keeps its old value.
            BaseRepository.getInstance().getMemberStatus()
                    .compose(RxSchedulers.toMain())
                    .subscribe(new RxSubscriber<BaseEntity<MemberStatusEntity>>() {
                        @Override
                        protected void onSuccess(BaseEntity<MemberStatusEntity> entity) {
                            // Skipped when currentUser was cleared while the request was in flight,
                            // for example after a logout.
                            if (AppConfig.currentUser == null)
                                return;
                            AppConfig.memberStatus = entity.getData().member_status;
                        }

                        @Override
                        protected void onFailure(String message) {
                        }
                    });
        }
    }


    /**
     * Runs on the main thread because autoRefresh changes the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage event) {
        // 收到UpdateActivityFace事件时重新刷新列表
        if (event.getType() == EventMessage.EventType.UpdateActivityFace) {
            binding.xRefreshView.autoRefresh();
        }
    }


    /**
     * The page argument is not used; the request reads the page field, which the base class keeps up
     * to date.
     */
    @Override
    protected void loadData(int page) {
        BaseRepository.getInstance().getActivityData(this.page)
                .compose(RxSchedulers.<BaseEntity<NewsEntityVo>>toMain())
                .subscribe(new RxSubscriber<BaseEntity<NewsEntityVo>>() {

                    @Override
                    protected void onSuccess(BaseEntity<NewsEntityVo> entity) {
                        // When data or list is null nothing happens at all: neither loadSuccess
                        // nor loadError runs, and mHasMore keeps its previous value.
                        if (entity.getData() != null && entity.getData().list != null){
                            // Paging goes on only when has_more is exactly 1.
                            hasMoreData = entity.getData().has_more == 1;
                            setItems(entity.getData().list);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showItems();
                    }


                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
