/*
 * Lists the doors a user may open, with a section of common doors above the all-doors block, and
 * lets the user mark a door as common or open it. Door data comes from the view model's all-locks
 * request, which is rebuilt here into a flat multi-type list. Marking a door arrives as an
 * EventBus event and calls the view model; a successful reply triggers a reload that scrolls the
 * list afterwards. Opening a door is handed to the host activity, whose callback LiveData drives
 * the opening dialog while this fragment is visible.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.opendoorcenter.OpenDoorDialogHelper;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.event.OpenDoorEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.AllLockBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.AllLockTitleBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.LockEmptyBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.LockLineBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.LockTitleBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.binder.UserAuthLockBinder;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorListBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockTitleItemEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.OpenDoorStatus;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.TitleItemEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timmy.tdialog.TDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 异同门禁点击事件保存逻辑：
 * 发起请求，成功后发起刷新请求，接口返回后，重新获取数据
 * 根据后台最新的数据，依次设置好列表
 */
public class ChooseOpenDoorFragment
        extends BaseMvvmMultiTypeListFragment<OpenDoorViewModel, OpenDoorListBinding> {

    /**
     * Host activity, cast in setupViews; it supplies the location for requests and performs door
     * opening.
     */
    private AllLockKeyListActivity activity;
    public UserAuthLockBinder lockAdapter;
    public int fromPosition = 0;
    public int toPosition = 0;
    private boolean hidden;
    private TDialog dialog;
    /**
     * Header items of the last list built, everything before the all-doors row; its size is
     * therefore that row's position in the adapter.
     */
    private List<Object> items2 = new ArrayList<>();
    private List<UserAuthLocksEntity> commonLocks = new ArrayList<>();
    public int sortMode = 0;
    /**
     * Set by the last mark-as-common event: whether the following reload scrolls to the top
     * instead of to the all-doors row.
     */
    private boolean scrollToTop;
    /**
     * Set when a mark-as-common request succeeds and cleared by the next list build, so only that
     * one reload scrolls.
     */
    private boolean pendingScroll;
    /**
     * Updated on every scroll and read when scrolling stops.
     */
    private int firstVisiblePosition;


    public static ChooseOpenDoorFragment newInstance() {
        return new ChooseOpenDoorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opendoor_choose_open_door_fragment;
    }

    @Override
    protected Class<OpenDoorViewModel> getViewModelClass() {
        return OpenDoorViewModel.class;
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
        return binding.refreshLayout;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        activity = (AllLockKeyListActivity) getActivity();
        // loadData reads the activity's coordinates, so the activity must be assigned first.
        loadData(1);
        EventBus.getDefault().register(this);
        // Each item class maps to one row type: the Integer item is the divider line and the
        // String item is the empty-section text.
        getAdapter().register(Integer.class, new LockLineBinder());
        getAdapter().register(TitleItemEntity.class, new LockTitleBinder());
        getAdapter().register(AllLockTitleItemEntity.class, new AllLockTitleBinder());
        getAdapter().register(AllLockEntity.class, new AllLockBinder(viewModel, this));
        getAdapter().register(String.class, new LockEmptyBinder());
        lockAdapter = new UserAuthLockBinder(viewModel, 1);
        getAdapter().register(UserAuthLocksEntity.class, lockAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (lockAdapter != null) {
                    // Any scroll state change closes an open swipe menu on a door row.
                    lockAdapter.attachMenu(null);
                }
                int childCount = recyclerView.getLayoutManager().getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
                    // Example: with two common doors the header holds 5 items, so index 5 is the
                    // all-doors row; if that row is first visible when scrolling stops, true is
                    // posted, otherwise false.
                    if (firstVisiblePosition == items2.size()) {
                        ((OpenDoorViewModel) viewModel).lockStatusLiveData.postValue(true);
                        XLog.d(">>>>>>>到顶了=");
                    } else {
                        ((OpenDoorViewModel) viewModel).lockStatusLiveData.postValue(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
            }
        });

        viewModel.searchStateLiveData.observe(this, integer -> {
            // State 0 closes any open swipe menu.
            if (integer == 0) {
                if (lockAdapter != null) {
                    lockAdapter.attachMenu(null);
                }
            }
        });

        //请求门禁列表
        viewModel.allLocksLiveData.observe(this, entity -> {
            if (entity != null && entity.isSuccess(getContext())) {
                List<Object> items = new ArrayList<>();
                items2.clear();
                commonLocks.clear();
                // Only groups flagged as having common doors and holding a non-empty list
                // contribute; their doors are gathered into one common section.
                for (LockInfoEntity result : entity.getData().all) {
                    //并计算是否有常用门禁
                    if (result.has_often_lock == 1 && result.list != null && !result.list.isEmpty()) {
                        for (UserAuthLocksEntity locksEntity : result.list) {
                            commonLocks.add(locksEntity);
                        }
                    }
                }
                items.add(new TitleItemEntity("常用的门", ""));
                if (commonLocks.isEmpty()) {
                    items.add("尚未设置常用的门");
                } else {
                    items.addAll(commonLocks);
                }
                items.add(1);
                items.add(new AllLockTitleItemEntity("所有门禁", "左滑可设为常用门"));
                // Copies the header before the data object is appended, so items2 never contains
                // it.
                for (int i = 0; i < items.size(); i++) {
                    items2.add(items.get(i));
                }
                // The whole response data becomes the single last row, after the header.
                items.add(entity.getData());
                setItems(items);
                XLog.d(">>>>>>>>>>>>>>" + pendingScroll);
                if (pendingScroll) {
                    pendingScroll = false;
                    LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    // Scroll to the top when the marked door was at position 1, otherwise to the
                    // all-doors row at index items2.size().
                    manager.scrollToPositionWithOffset(scrollToTop ? 0 : items2.size(), 0);
                }
            } else {
                showItems();
            }
            dismissLoading();
        });

        //常用门禁接口
        viewModel.oftenResultLiveData.observe(this, entity -> {
            if (entity != null && entity.isSuccess(getContext())) {
                //重新发起请求
                pendingScroll = true;
                loadData(1);
            }
        });

        activity.callbackLiveData.observe(this, entity -> {
            //在其他Fragment的时候不处理
            if (hidden) {
                return;
            }
            if (entity.status == OpenDoorStatus.OPENING) {
                // The dialog is kept so a later final status can close it.
                dialog = new OpenDoorDialogHelper().showOpeningDialog(activity, entity.authLocksEntity);
            } else if (entity.status == OpenDoorStatus.SUCCESS ||
                    entity.status == OpenDoorStatus.OPEN_DOOR_FINISH ||
                    entity.status == OpenDoorStatus.CANCEL
                    || entity.status == OpenDoorStatus.FAIL) {
                // Success, finish, cancel and fail all close the opening dialog if it is still
                // showing.
                if (dialog != null && dialog.isVisible()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void loadData(int state) {
        // The state argument is not used; every load requests all doors for the activity's current
        // longitude and latitude.
        viewModel.loadAllLocks(activity.longitude, activity.latitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(OpenDoorEvent event) {
        if (event != null) {
            // Type 1 marks or unmarks a common door; type 2 opens the door carried by the event.
            if (event.type == 1) {
                if (lockAdapter != null) lockAdapter.attachMenu(null);
                toPosition = fromPosition;
                //如果position = 1 那么顶部移动
                scrollToTop = event.position == 1;
                viewModel.setOftenLock(event.entity, event.flag);
            } else if (event.type == 2) {
                //开门
                XLog.d(">>>>>>>点击开门=" + event.entity.getLock_pid());
                openDoor(event.entity);
            }
        }
    }

    private void openDoor(UserAuthLocksEntity authLocksEntity) {
        // Registers the activity's callback with this entry point's label before the open starts.
        activity.setCallback(activity, "(选门开门)");
        activity.openDoorWithLock(authLocksEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }
}
