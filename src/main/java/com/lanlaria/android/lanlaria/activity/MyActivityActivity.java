/*
 * Shows a paged list of activities: the user's own, or another member's when the "member_id" extra
 * is non-empty. initData sets the title, registers a NewsEntity row binder and starts the first
 * load. Each later load goes through onLoadStateChanged, which picks the repository call, sets
 * hasMore and passes the list to showData. PaySuccess and UpdateActivityFace events trigger the
 * same reload; the EventBus registration made in initData is undone in onDestroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.text.TextUtils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.common.ActivityFromEnum;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的活动列表
 */
public class MyActivityActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {

    /**
     * getStringExtra overwrites this with null when the extra is absent. TextUtils.isEmpty treats
     * both null and "" as "show my own list".
     */
    private String memberId = "";

    @Override
    protected EmptyEntity createEmptyEntity() {
        return new EmptyEntity("暂无参加的活动", R.drawable.integral_empty);
    }

    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("member_id");
        // Must be matched by the unregister call in onDestroy, or EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        binding.title.setTitle(TextUtils.isEmpty(memberId) ? getString(R.string.mine_my_activity) : "Ta参加的活动");
        getAdapter().register(NewsEntity.class, new ActivityViewBinder(getRecyclerView(), this, ActivityFromEnum.MY_ACTIVITY_ACTIVITY));
        // Starts the first request through the same path the event handler uses to reload.
        onLoadStateChanged(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage eventMessage) {
        // Only these two event types reload the list; every other EventMessage is ignored.
        if (eventMessage.getType() == EventMessage.EventType.PaySuccess || eventMessage.getType() == EventMessage.EventType.UpdateActivityFace) {
            onLoadStateChanged(1);
        }
    }


    @Override
    protected void onLoadStateChanged(int val) {
        super.onLoadStateChanged(val);
        Observable<BaseEntity<NewsEntityVo>> m1 = BaseRepository.getInstance()
                .getMyActivityList(page);
        // An empty memberId uses getMyActivityList(page). With memberId "42", for example, the
        // request is ktMemberOtherMemberActivityList(page, "42"). Both calls use the page value
        // kept by the base class.
        Observable<BaseEntity<NewsEntityVo>> mm = TextUtils.isEmpty(memberId) ? m1
                : BaseRepository.getInstance().ktMemberOtherMemberActivityList(page,
                memberId);
        mm.compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<NewsEntityVo>>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewsEntityVo> entity) {
                        // A missing body or list ends the callback without calling showData or
                        // showRequestFailed.
                        if (entity.getData() == null || entity.getData().list == null) {
                            return;
                        }
                        // Only has_more == 1 allows loading another page; any other value stops
                        // paging.
                        hasMore = entity.getData().has_more == 1;
                        showData(entity.getData().list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Shows the base class's failure state for a transport or parse failure.
                        showRequestFailed();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected float getTopPadding() {
        return 6;
    }
}
