/*
 * A dialog-style screen that hosts three door-opening tabs (near, choose, fast) and slides in and
 * out with its own animations. On content setup it asks for location permission and tries one
 * location fix. It then has the view model load all locks with whatever coordinates it holds. When
 * the lock response arrives it shows the tab chosen by the "fragment_index" extra. It also
 * implements OpenDoorCallback by posting each open or scan event as an OpenCallBackEntity to
 * callbackLiveData. A two-step first-use guide covers the screen until tapped through, after which
 * a flag saved in MMKV hides it for good.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.OpenDoorCallback;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAllDoorKeyActivityBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.OpenCallBackEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.OpenDoorStatus;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.base.BaseOpenDoorMvvmActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.ChooseOpenDoorFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.FastOpenDoorFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.NearOpenDoorFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.lbscenter.LocationService;
import com.lanlaria.lbscenter.entity.LocationEntity;
import com.lanlaria.lbscenter.listener.LocationListener;
import com.lanlaria.utils.AppSettingsUtil;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.MmkvUtils;
import com.lanlaria.utils.PermissionCallback;
import com.lanlaria.utils.PermissionUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description: 所有的门禁列表
 */
public class AllLockKeyListActivity extends BaseOpenDoorMvvmActivity<OpenDoorViewModel, OpendoorAllDoorKeyActivityBinding> implements OpenDoorCallback {
    /**
     * Passes no extra, so initContent falls back to index 0, the near-door tab.
     */
    public static void start(Context context) {
        Router.startUri(context, "/openDoorChooseOpenDoor");
    }

    /**
     * index must be 0, 1 or 2, since switchTab uses it to index the fragments array; for example 2
     * opens the fast tab once the lock list arrives.
     */
    public static void startWithIndex(Context context,int index){
        DefaultUriRequest builder = new DefaultUriRequest(context, "/openDoorChooseOpenDoor");
        builder.putExtra("fragment_index", index);
        builder.start();
    }

    //当前展示 index
    private int currentIndex = 0;
    /**
     * Order must match the fragments array: 0 near, 1 choose, 2 fast.
     */
    private TextView[] tabViews = new TextView[3];
    private Fragment[] fragments;

    /**
     * postValue lets callbacks arrive on any thread; if several are posted before the main thread
     * runs, LiveData delivers only the last.
     */
    public MutableLiveData<OpenCallBackEntity> callbackLiveData = new MutableLiveData<>();
    /**
     * Stays 0.0 and is sent that way until a location fix succeeds; after that the last fix is
     * reused by later loads.
     */
    public Double latitude = 0.0;
    public Double longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter animation; the matching exit animation is set in finish.
        overridePendingTransition(R.anim.dialog_enter, 0);
        super.onCreate(savedInstanceState);
        setLightTheme(false);
    }

    @Override
    protected Class<OpenDoorViewModel> getViewModelClass() {
        return OpenDoorViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opendoor_all_door_key_activity;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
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
    protected void initContent() {
        // Starts the scan and, through the override below, location and the lock request before
        // the observer is registered; LiveData still hands the latest value to an observer added
        // later.
        startScan(1);
        NearOpenDoorFragment nearOpenDoorFragment = NearOpenDoorFragment.newInstance();
        ChooseOpenDoorFragment mAllFragment = ChooseOpenDoorFragment.newInstance();
        FastOpenDoorFragment fastOpenDoorFragment = FastOpenDoorFragment.newInstance();
        // Read before any tab is shown; no fragment appears until the lock response triggers the
        // forced switch below.
        currentIndex = getIntent().getIntExtra("fragment_index", 0);
        //初始化通用值
        tabViews[0] = binding.tabNearDoor;
        tabViews[1] = binding.tabChooseDoor;
        tabViews[2] = binding.tabFastDoor;
        fragments = new Fragment[]{nearOpenDoorFragment, mAllFragment, fastOpenDoorFragment};

        // Each tab gets its own click stream, throttled to one click per 500 ms, and the view's
        // identity picks the index.
        Observable.fromArray(tabViews).subscribe(view -> {
            RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
                if (view == tabViews[0]) {
                    switchTab(0, false);
                } else if (view == tabViews[1]) {
                    switchTab(1, false);
                } else if (view == tabViews[2]) {
                    switchTab(2, false);
                }

            });
        });


        //关闭开门窗
        RxView.clicks(binding.ivClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            finish();
        });
        // Same 500 ms throttle; routes to the community manager page.
        RxView.clicks(binding.btnCommunityManager).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            Router.startUri(AllLockKeyListActivity.this, "/communityManager");
        });

        //显示新手引导
        showGuide();
        //获取锁列表
        ((OpenDoorViewModel) viewModel).allLocksLiveData.observe(this, allLocksEntity -> {
            // A null response, or one that isSuccess rejects, goes to the failure view.
            if (allLocksEntity != null && allLocksEntity.isSuccess(this)) {
                AllLockEntity allLockEntity = allLocksEntity.getData();
                //数据源
                List<Object> list = new ArrayList<>();
                //添加分组名称及其下的锁
                for (LockInfoEntity infoEntity : allLockEntity.all) {
                    if (infoEntity.list == null || infoEntity.list.isEmpty()) {
                        continue;
                    }
                    list.add(infoEntity.name);
                    for (UserAuthLocksEntity authLocksEntity : infoEntity.list) {
                        list.add(authLocksEntity);
                    }
                }
                onRequestStarted();
            } else {
                showRequestFailed();
            }
            // Runs after every response, success or failure, so the requested tab shows even when
            // loading fails and is shown again on each later reload.
            switchTab(currentIndex, true);
        });
    }

    /**
     * 切换tab
     *
     * @param index 当前展示位置
     * @param force 是否强制刷新当前tab
     */
    private void switchTab(int index, boolean force) {
        // A click on the current tab is ignored; only the data observer passes force.
        if (currentIndex == index && !force) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With force and the same index, the fragment is hidden and then shown in one transaction,
        // so it ends up visible.
        transaction.hide(fragments[currentIndex]);
        // Fragments are added to R.id.content on first use only; later switches just toggle
        // visibility, so each one keeps its state.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.content, fragments[index]).show(fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();

        // Updated right after commit even though the transaction runs later, so the next switch
        // hides the right fragment.
        currentIndex = index;
        updateTabStyles(index);
    }

    /**
     * Resets all three tabs to the unselected look, then restyles the chosen one. For example,
     * index 1 leaves the near and fast tabs gray on black, and the choose tab gold and bold on the
     * selected background.
     */
    private void updateTabStyles(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setBackgroundColor(ContextCompat.getColor(this, R.color.theme_black));
            tabViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            tabViews[i].setTypeface(Typeface.DEFAULT);

            if (i == index) {
                //选中背景色不同
                tabViews[i].setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_bg_select));
                //选中文字是金色
                tabViews[i].setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
                tabViews[i].setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * Calls super first, then locates and loads, so every scan start also reloads the lock list.
     */
    @Override
    protected void startScan(int times) {
        super.startScan(times);
        //获取数据前 进行一次定位处理
        locateThenLoad();
    }

    /**
     * 定位+数据加载
     */
    private void locateThenLoad() {
        // Each branch leads to one loadAllLocks call. On denial or disabled location it uses the
        // current coordinates at once; on a grant it goes through requestLocation, which loads on
        // success or failure.
        PermissionUtils.requestLocationPermissions(getRxPermissions(), new PermissionCallback() {
            @Override
            public void onGranted() {
                requestLocation();
            }

            @Override
            public void onDenied() {
                //无位置信息也正常请求 数据
                viewModel.loadAllLocks(longitude, latitude);
            }

            @Override
            public void onLocationDisabled() {
                ToastUtils.show("定位服务没有打开");
                viewModel.loadAllLocks(longitude, latitude);
            }
        });
    }

    /**
     * 开启定位
     */
    private void requestLocation() {
        // One-shot: location is stopped after the first success or failure.
        LocationService.Companion.getInstance().startLocation(new LocationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // Stops location first, then loads with the previous coordinates, which are 0.0 on
                // a first run or the last good fix.
                LocationService.Companion.getInstance().stopLocation();
                //定位失败也正常请求 数据
                viewModel.loadAllLocks(longitude, latitude);

                // Only these two error codes offer the settings dialog.
                if (code == 12 || code == 13) {
                    // Confirm opens the app's system settings page through the application
                    // context; cancel only closes the dialog.
                    DialogUtils.showBlackDialog(AllLockKeyListActivity.this, "开启定位服务", "开启定位服务，获取精准服务", "取消", "立即开启", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            AppSettingsUtil.openAppSettings(LanlariaApplication.appContext);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }

            @Override
            public void onSuccess(LocationEntity locationEntity) {
                // Stored before the load so this request and later reloads use the fix. For
                // example, a fix of 31.23, 121.47 calls loadAllLocks(121.47, 31.23), longitude
                // first as ApiService expects.
                latitude = locationEntity.getLatitude();
                longitude = locationEntity.getLongitude();

                viewModel.loadAllLocks(longitude, latitude);
                //关闭定位服务
                LocationService.Companion.getInstance().stopLocation();
            }
        });
    }

    @Override
    public void finish() {
        // Exit animation paired with the enter animation set in onCreate.
        super.finish();
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    /**
     * Each callback wraps its event in a new OpenCallBackEntity with one status. Extra details
     * such as failure tips, exception type, bleName and macAddress are not put into it, so
     * observers see only the status and the fields set here.
     */
    @Override
    public void onOpeningLock(UserAuthLocksEntity authLocksEntity) {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.OPENING, authLocksEntity));
    }

    @Override
    public void onOpenSucceeded(String bleName, String macAddress) {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.SUCCESS));
    }

    @Override
    public void onOpenFinished() {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.OPEN_DOOR_FINISH));
    }

    @Override
    public void onOpenAborted() {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.CANCEL));
    }

    @Override
    public void onOpenFailed(String tips, String exceptionType, String macAddress) {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.FAIL));
    }

    @Override
    public void onScanStarted() {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.BEGIN_SCAN));
    }

    @Override
    public void onLockScanned(io.reactivex.disposables.Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> scanList) {
        // The only event that carries all three extras: the scan's disposable, the lock just found
        // and the scan list so far.
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.ON_SCANNING, disposable, authLocksEntity, scanList));
    }

    @Override
    public void onScanFinished(List<UserAuthLocksEntity> scanList) {
        callbackLiveData.postValue(new OpenCallBackEntity(OpenDoorStatus.ON_SCAN_FINISH, scanList));
    }

    /**
     * Tracks which of the two guide pages is showing; reset to true each time the guide opens.
     */
    private boolean firstGuideStep = true;
    //新手引导
    private void showGuide(){
        // decodeBool returns false for a key never written, so the guide shows on first use.
        if(MmkvUtils.getMmkv().decodeBool(MmkvUtils.KEY_OPEN_DOOR)){
            binding.guideLayout.setVisibility(View.GONE);
        }else{
            firstGuideStep = true;
            binding.guideLayout.setVisibility(View.VISIBLE);
            binding.guideStepOne.setVisibility(View.VISIBLE);
            binding.guideStepOne.setIvTopMargin((int) (43));
            // The first tap swaps step one for step two. The second hides the overlay and saves
            // the flag; once hidden, the overlay gets no more taps.
            RxView.clicks(binding.guideLayout).subscribe(o -> {
                if (firstGuideStep) {
                    binding.guideStepOne.setVisibility(View.GONE);
                    binding.guideStepTwo.setVisibility(View.VISIBLE);
                    firstGuideStep = false;
                } else {
                    binding.guideStepTwo.setVisibility(View.GONE);
                    binding.guideLayout.setVisibility(View.GONE);
                    //保存记录
                    MmkvUtils.getMmkv().encode(MmkvUtils.KEY_OPEN_DOOR, true);
                }
            });
        }
    }
}
