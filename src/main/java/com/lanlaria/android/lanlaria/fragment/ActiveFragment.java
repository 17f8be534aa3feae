package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.ItemViewBinder.IndexNewsViewBinder;
import com.lanlaria.android.lanlaria.base.databinding.FragmentBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.entity.NewsEntity;
import com.lanlaria.android.lanlaria.entitys.MemberStatusEntity;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListFragment;
import com.lanlaria.common.Constants;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.http.rx.RxSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists activities in pages and reloads when an EventMessage of type 14 arrives.
 */
public class ActiveFragment extends BaseMultiTypeListFragment<FragmentBaseMultiRefreshListBinding> {

    public static ActiveFragment getInstance() {
        return new ActiveFragment();
    }

    @Override
    protected RecyclerView getRvList() {
        return mBinding.rvList;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return mBinding.xRefreshView;
    }

    @Override
    protected float marginTop() {
        return 1f;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration here has to be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the fragment after it is gone.
        EventBus.getDefault().register(this);

        getAdapter().register(NewsEntity.class, new IndexNewsViewBinder(getActivity(), ActiveFragment.class.getName()));

        /**
         * 获取会员状态
         */
        if (Constants.IS_LOGIN) {
            // Only a logged-in user gets a member-status request; a failure is ignored and
            // Constants.member_status keeps its old value.
            BaseRepository.getInstance().getMemberStatus()
                    .compose(RxSchedulers.toMain())
                    .subscribe(new RxSubscriber<BaseEntity<MemberStatusEntity>>() {
                        @Override
                        protected void onSuccess(BaseEntity<MemberStatusEntity> entity) {
                            // Skipped when USER_INFO was cleared while the request was in flight,
                            // for example after a logout.
                            if (Constants.USER_INFO == null)
                                return;
                            Constants.member_status = entity.getData().member_status;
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
        // 收到类型14的事件时重新刷新列表
        if (event.getType() == 14) {
            mBinding.xRefreshView.autoRefresh();
        }
    }


    /**
     * The page argument is not used; the request reads mCurrentPage, which the base class keeps up
     * to date.
     */
    @Override
    protected void requestData(int page) {
        BaseRepository.getInstance().getActivityData(mCurrentPage)
                .compose(RxSchedulers.<BaseEntity<NewsEntityVo>>toMain())
                .subscribe(new RxSubscriber<BaseEntity<NewsEntityVo>>() {

                    @Override
                    protected void onSuccess(BaseEntity<NewsEntityVo> entity) {
                        // When data or list is null nothing happens at all: neither loadSuccess
                        // nor loadError runs, and mHasMore keeps its previous value.
                        if (entity.getData() != null && entity.getData().list != null){
                            // Paging goes on only when has_more is exactly 1.
                            mHasMore = entity.getData().has_more == 1;
                            loadSuccess(entity.getData().list);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        loadError();
                    }


                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
