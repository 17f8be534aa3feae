/*
 * Shows a header with the system-notice unread badge and a manager entry, over a list of recent
 * NIM chats. setupViews wires the throttled header clicks, observes the view model's notice index,
 * registers for EventBus and then calls loadData. loadData fetches the notice index and the recent
 * contacts together in one pass, and onImEvent repeats that pass on the main thread whenever an
 * unread-change event arrives. onDestroyView undoes the EventBus registration made in setupViews,
 * so the two must stay paired.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.imcenter.databinding.ImMessageListBinding;
import com.lanlaria.imcenter.itemviewbinder.RecentContactItemViewBinder;
import com.lanlaria.imcenter.viewmodel.ImViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sankuai.waimai.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 消息tab：顶部系统通知(未读数)和社区管家入口，下面是云信最近会话列表
 */
public class ImFragment extends BaseMvvmMultiTypeListFragment<ImViewModel, ImMessageListBinding> {

    @Override
    protected Class<ImViewModel> getViewModelClass() {
        return ImViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected RemindView getRemindView() {
        return binding.remindView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshView;
    }

    /**
     * Off because queryRecentContacts returns the whole list in one call, so there is no further
     * page to ask for.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The list passed to setItems holds only RecentContact rows, and this binder draws each of
        // them.
        getAdapter().register(RecentContact.class, new RecentContactItemViewBinder());
        // throttleFirst lets the first tap through and drops any tap within the next 600 ms, so a
        // double tap opens one screen, not two.
        RxView.clicks(binding.binderItem.notifyLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(o -> Router.startUri(getContext(), "/systemMessage"));
        RxView.clicks(binding.binderItem.managerLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(o -> Router.startUri(getContext(), "/communityManager"));
        viewModel.getNotificationIndex().observe(this, entity -> {
            // 失败时(code 201)不改动红点
            if (entity.isSuccess(getContext())) {
                int unread = entity.getData().getUnread_notifications();
                // A count of 0 hides the badge, and 3 shows it with the text 3. The text is set
                // even while the badge is hidden, so it is already current if the badge shows
                // later.
                binding.binderItem.redPointText.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                binding.binderItem.redPointText.setText(String.valueOf(unread));
            }
        });
        // EventBus throws if the same subscriber registers twice, so setupViews must not run again
        // before onDestroyView has unregistered.
        EventBus.getDefault().register(this);
        // The argument makes no difference, because loadData ignores it.
        loadData(0);
    }

    @Override
    protected void loadData(int loadStatus) {
        // Every load is a full refresh from page 1, whatever loadStatus says.
        page = 1;
        // Its result arrives through the LiveData observed in setupViews, independently of the
        // contact query below.
        viewModel.loadNotificationIndex();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> contacts) {
                // All contacts come in one call, so paging ends here.
                hasMoreData = false;
                setItems(contacts);
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception take the same path: no new items are set, and only
                // showItems is called.
                showItems();
            }

            @Override
            public void onException(Throwable exception) {
                showItems();
            }
        });
    }

    /**
     * 最近会话变化(新消息、已读)时刷新未读数和会话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImEvent(EventMessage messageEvent) {
        // Other event types are ignored. The 1 passed here leads to the same full refresh as the 0
        // used at startup.
        if (messageEvent.getType() == EventMessage.EventType.unreadNotificationsInIM) {
            loadData(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in setupViews, so events stop reaching the fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
