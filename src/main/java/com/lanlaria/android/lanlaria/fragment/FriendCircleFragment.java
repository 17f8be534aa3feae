/*
 * Friend circle feed made of a team section followed by an activity section, driven by
 * FriendCircleViewModel live data. setupViews registers with EventBus, starts the first load,
 * registers a binder for each item type and subscribes to three live data streams. loadData sends
 * mode 2 to activity paging and sends any other mode to a full reload from page 1. Pay success
 * events and activity update events trigger a reload. The EventBus registration is dropped in
 * onDestroy.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.binder.LineBinder;
import com.lanlaria.android.lanlaria.databinding.RemindListBinding;
import com.lanlaria.android.lanlaria.viewmodel.FriendCircleViewModel;
import com.lanlaria.base.entity.FriendTitleEntity;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.ActivityFromEnum;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.friend.FriendTitleItemBinder;
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;
import com.lanlaria.teamcenter.itemviewbinder.FriendTeamViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 朋友圈
 */
public class FriendCircleFragment extends BaseMvvmMultiTypeListFragment<FriendCircleViewModel, RemindListBinding> {

    /**
     * Plain factory that takes no arguments and sets none.
     */
    public static FriendCircleFragment createViewModel() {
        return new FriendCircleFragment();
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rvList;
    }

    @Override
    protected RemindView getRemindView() {
        return binding.viewRemind;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    protected Class<FriendCircleViewModel> getViewModelClass() {
        return FriendCircleViewModel.class;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The isRegistered check stops a second setupViews call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Mode 0 is a full index load from page 1.
        loadData(0);
        getAdapter().register(FriendTeamEntity.class, new FriendTeamViewBinder());
        getAdapter().register(FriendTitleEntity.class, new FriendTitleItemBinder());
        // Integer items are the divider rows; the team observer adds a 1 between the two sections.
        getAdapter().register(Integer.class, new LineBinder());
        getAdapter().register(NewsEntity.class, new ActivityViewBinder(getRecyclerView(), (BaseActivity) getActivity(), ActivityFromEnum.FRIEND_CIRCLE_FRAGMENT));
        // Member status is requested only when the network is flagged as ready; otherwise this
        // call gives the observer below no value.
        if (AppConfig.isNetworkReady){
            viewModel.loadMemberStatus();
        }
        // The status is stored globally only on a successful response and only while a current
        // user is set.
        viewModel.memberStatusLiveData.observe(this,entity -> {
            if (entity!=null && entity.isSuccess(getContext())){
                 if (AppConfig.currentUser!=null){
                     AppConfig.memberStatus = entity.getData().member_status;
                 }
            }
        });

        // Rebuilds the whole list on each success. For example, 3 teams and 5 activities give 1
        // title, 3 teams, 1 divider, 1 title and 5 activities, which is 11 items. Null parts are
        // skipped, so the titles and the divider always appear.
        viewModel.friendTeamLiveData.observe(this,entity -> {
            if (entity!=null && entity.isSuccess(getContext())){
                List<Object> newList = new ArrayList<>();
                //团队数据
                newList.add(new FriendTitleEntity("认识新朋友","更多团队"));
                if (entity.getData()!=null && entity.getData().friendTeamEntityVo!=null && entity.getData().friendTeamEntityVo.getList()!=null)
                    newList.addAll(entity.getData().friendTeamEntityVo.getList());
                newList.add(1);
                newList.add(new FriendTitleEntity("发现好活动"));
                //活动数据
                if (entity.getData()!=null && entity.getData().newsEntityVo!=null && entity.getData().newsEntityVo.list!=null){
                    // hasMoreData is updated only when the activity list is present; otherwise the
                    // earlier value stays.
                    hasMoreData = entity.getData().newsEntityVo.has_more == 1;
                    newList.addAll(entity.getData().newsEntityVo.list);
                }
                setItems(newList);
            }else showItems();
        });

        viewModel.newsLiveData.observe(this,entity -> {
            if (entity!=null && entity.isSuccess(getContext())){
                // A missing data object counts as no more pages.
                hasMoreData = entity.getData() != null && entity.getData().has_more == 1;
                if (entity.getData()!=null && entity.getData().list!=null){
                    setItems(entity.getData().list);
                }
            }else {
                // A failed page steps page back so the next load-more asks for it again.
                if (page > 1) page--;
                // Any failed activity page turns off load-more.
                setLoadEnabled(false);
            }
        });
    }

    @Override
    protected void loadData(int i) {
        // Mode 2 keeps the current page for paging; every other mode resets the page to 1 and
        // reloads both sections.
        if (i == 2){
            viewModel.loadActivityData(i,page);
        }else {
            page = 1;
            viewModel.loadIndexData(i,page);
        }
    }

    /**
     * 支付成功或活动更新时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage message) {
        if (message.getType() == EventMessage.EventType.PaySuccess || message.getType() == EventMessage.EventType.UpdateActivityFace){
           // Mode 1 reloads both sections from page 1.
           loadData(1);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_friend_list;
    }

}
