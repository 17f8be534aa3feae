/*
 * Drives the home tab inside HomeActivity: it loads the home payload, news feed and nearest space
 * through IndexViewModel and turns the replies into the header, banner, tools row, tips bar and
 * news list. loadData picks between a full home load and a news page load, and every call also
 * re-sends the stored coordinates so the location header is refreshed alongside. The coordinates
 * come from a one-shot device fix, a RefreshLocation event or the values already held. Login,
 * payment and logout events from EventBus trigger reloads, and scan results come back through
 * onActivityResult and are routed by their text.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.IndexBinding;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.activity.ScanOtherActivity;
import com.lanlaria.android.lanlaria.adapter.IndexToolsItemListAdapter;
import com.lanlaria.android.lanlaria.entitys.HomeEntityVo;
import com.lanlaria.android.lanlaria.entitys.WelfareBannerEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.android.lanlaria.viewmodel.IndexViewModel;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.entity.QRCode;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.ActivityFromEnum;
import com.lanlaria.common.AppConfig;
import com.lanlaria.base.dialog.TeamPermissionHelper;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.imcenter.data.prefs.SessionStore;
import com.lanlaria.imcenter.helper.ImCacheHelper;
import com.lanlaria.lbscenter.LocationService;
import com.lanlaria.lbscenter.entity.LocationEntity;
import com.lanlaria.lbscenter.listener.LocationListener;
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder;
import com.lanlaria.mxpresso.ui.activity.PrintListActivity;
import com.lanlaria.router.service.IScanService;
import com.lanlaria.utils.AppSettingsUtil;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.GlideImageLoader;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.PermissionCallback;
import com.lanlaria.utils.PermissionUtils;
import com.lanlaria.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class IndexFragment extends BaseMvvmMultiTypeListFragment<IndexViewModel, IndexBinding> {

    /**
     * Id of the nearest space, taken from each successful space-location reply.
     */
    public String locationId;
    /**
     * Both coordinates start at 0.0, and zero is read as "no fix yet" when the header text is
     * chosen.
     */
    public Double latitude = 0.0;
    public Double longitude = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Factory that returns a fresh instance with no arguments set.
     */
    public static IndexFragment createViewModel() {
        return new IndexFragment();
    }

    /**
     * Runs on the main thread because branches touch views and start loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage eventMessage) {
        if (eventMessage.getType() == EventMessage.EventType.LoginSuccess) {
            loadData(1);
        } else if (eventMessage.getType() == EventMessage.EventType.UserExit) {
            // isLoggedIn reflects the last successful home reply, so an exit event only reloads
            // and clears the IM session when that reply said the user was logged in.
            if (isLoggedIn) {
                loadData(1);
                logout2();
            }
        }else if (eventMessage.getType() == EventMessage.EventType.PaySuccess
                || eventMessage.getType() == EventMessage.EventType.UpdateActivityFace) {
            loadData(1);
        } else if (eventMessage.getType() == EventMessage.EventType.RefreshLocation) {
            // The message is expected as "longitude,latitude"; for example "116.4,39.9" gives
            // longitude 116.4 and latitude 39.9. A message without a comma throws
            // ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
            longitude = Double.valueOf(eventMessage.getMsg().split(",")[0]);
            latitude = Double.valueOf(eventMessage.getMsg().split(",")[1]);
            refreshLocationData();
        }
    }

    /**
     * Ends the IM side of the session: logs out of the NIM auth service, empties the stored
     * session token and clears the IM cache.
     */
    private void logout2(){
        // 清空信息
        AuthService authService = NIMClient.getService(AuthService.class);
        authService.logout();
        SessionStore.setToken("");
        ImCacheHelper.clear();
    }

    private void observeViewModel() {
        // Asks once per observeViewModel call, so the dialog can appear each time setupViews runs
        // while notifications stay off.
        if (com.lanlaria.utils.AppSettingsUtil.canCheckNotification() && !com.lanlaria.utils.AppSettingsUtil.isNotificationEnabled(getContext())) {
            DialogUtils.showConfirmDialog(getActivity(), "开启通知权限", "第一时间get团队资讯、社区福利", "取消", "立即开启", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            com.lanlaria.utils.AppSettingsUtil.openNotificationSettings(getContext());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }

        // The observers are tied to this fragment's lifecycle, so a reply after it is gone reaches none.
        viewModel.spaceLocationLiveData.observe(this, spaceLocation -> {
            if (spaceLocation == null || !spaceLocation.isSuccess(getContext())) {
                binding.includeIndexHead.tvLocation.setText("定位失败");
                return;
            }

            // Before any fix both values are 0.0, so the header shows the prompt text instead of a
            // space name, yet the id and tip below are still taken from the reply.
            if (longitude != 0 && latitude != 0) {
                if (spaceLocation.isSuccess(getActivity())) {
                    binding.includeIndexHead.tvLocation.setText(spaceLocation.getData().getLocation_space().getName());
                } else {
                    binding.includeIndexHead.tvLocation.setText("定位失败");
                }
            } else {
                binding.includeIndexHead.tvLocation.setText("点击享受精准服务");
            }
            locationId = spaceLocation.getData().getLocation_space().getId();
            binding.includeIndexHead.tvLocationTip.setText(spaceLocation.getData().getLocation_space().getText());

        });

        viewModel.homeLiveData.observe(this, home -> {
            if (null != home && home.isSuccess(getContext())) {
                // Only an is_login value of exactly 1 counts as logged in; any other value also
                // clears the stored login data.
                isLoggedIn = 1 == home.getData().is_login;
                if (!isLoggedIn) {
                    LoginSession.clearLoginData();
                }

                // initBanner ignores a null or empty list, so the previous banner stays in place
                // in that case.
                initBanner(home.getData().banners);

                if (!TextUtils.isEmpty(home.getData().home_page_adv_img)) {
                    binding.clMt.setVisibility(View.VISIBLE);
                    Glide.with(this).load(home.getData().home_page_adv_img).into(binding.ivMt);
                } else {
                    binding.clMt.setVisibility(View.GONE);
                }

                if (home.getData().home_modules != null) {
                    initToolsList(home.getData().home_modules);
                }

                final HomeEntityVo.UserInfoEntity userInfo = home.getData().user_info;
                // The entry tip counts as verified only when the user both has a team and has
                // namestate 1; a missing user_info counts as not verified.
                showEnterTips(userInfo != null && userInfo.has_team == 1 && userInfo.namestate == 1);

                if (1 != home.getData().is_login) {
                    updateHomeState(false);
                    return;
                }

                if (userInfo == null) {
                    updateHomeState(false);
                    return;
                }

                // The home state is enabled only here, for a logged-in user with user info; every
                // other path resets it.
                updateHomeState(true);
                // Copies the fresh user flags onto the shared user before posting, so subscribers
                // to the events below read the new values. The apply count sent is the one already
                // on currentUser, since it is not copied from userInfo here.
                if (null != AppConfig.currentUser) {
                    AppConfig.currentUser.namestate = userInfo.namestate;
                    AppConfig.currentUser.has_team = userInfo.has_team;
                    AppConfig.currentUser.has_team_apply = userInfo.has_team_apply;
                    AppConfig.currentUser.is_know_time = userInfo.is_know_time;
                    AppConfig.currentUser.is_know_time_but_expire = userInfo.is_know_time_but_expire;
                    AppConfig.unreadNotificationCount = userInfo.unread_notifications;
                    AppConfig.memberStatus = userInfo.member_status;
                    // 首页的红点提示
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadNotifications));
                    // 消息页面显示的个数
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadNotificationsInIM));
                    // 待处理入团申请人数
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadApplyNum, "" + AppConfig.currentUser.team_apply_count));
                    ((HomeActivity) getActivity()).checkQuickOpenLock(false);
                    // Persists the updated user under "sp_user_info" after the events are posted.
                    LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                }
            } else {
                // A failed or null home reply resets the home state and lets the base class show
                // whatever items it holds.
                updateHomeState(false);
                showItems();
            }
        });

        viewModel.newsLiveData.observe(this, listBaseEntity -> {
            if (listBaseEntity == null || !listBaseEntity.isSuccess(getContext())) {
                // A failed news response ends the load-more without adding rows; a failed later
                // page steps page back so the next load-more asks for it again.
                if (page > 1) page--;
                setLoadEnabled(false);
                return;
            }

            if (listBaseEntity.getData() != null && listBaseEntity.getData().list != null) {
                // Only has_more equal to 1 keeps load-more open; a reply with null data or a null
                // list changes neither the flag nor the rows.
                hasMoreData = listBaseEntity.getData().has_more == 1;
                setItems(listBaseEntity.getData().list);
            }

        });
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
    protected Class<IndexViewModel> getViewModelClass() {
        return IndexViewModel.class;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The first load runs before the EventBus registration and observers are set up below.
        loadData(0);
        // The guard avoids a duplicate-registration error if setupViews runs again before
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        observeViewModel();
        bindClickListeners();

        // 列表View相关
        final ActivityViewBinder activityViewBinder = new ActivityViewBinder(getRecyclerView(), (BaseActivity) getActivity(),
                ActivityFromEnum.INDEX_FRAGMENT);
        // News rows in the shared adapter are bound by ActivityViewBinder, tagged as coming from
        // the index screen.
        getAdapter().register(NewsEntity.class, activityViewBinder);

        // 注册定位
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Each of the three outcomes is final for this request: only a grant starts a fix, the
        // others just show a toast.
        PermissionUtils.requestLocationPermissions(getRxPermissions(), new PermissionCallback() {
            @Override
            public void onGranted() {
                startLocating();
            }

            @Override
            public void onDenied() {
                ToastUtils.show("定位权限没有打开");
            }

            @Override
            public void onLocationDisabled() {
                ToastUtils.show("定位服务没有打开");
            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // One-shot fix: both the success and the failure path stop the location service after
        // handling the result.
        LocationService.Companion.getInstance().startLocation(
                new LocationListener() {
                    @Override
                    public void onStart() {
                        binding.includeIndexHead.tvLocation.setText("正在定位...");
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        binding.includeIndexHead.tvLocation.setText(errorMsg);
                        LocationService.Companion.getInstance().stopLocation();
                        // For error code 12 or 13 a dialog also offers to open the system location
                        // settings.
                        if (errorCode == 12 || errorCode == 13) {
                            DialogUtils.showConfirmDialog(getActivity(), "开启定位服务",
                                    "开启定位服务，获取精准服务", "取消", "立即开启", new ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            com.lanlaria.utils.AppSettingsUtil.openLocationSettings(getContext());
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onSuccess(LocationEntity locationEntity) {
                        // The new coordinates replace the stored ones before the space lookup, so
                        // the space observer sees nonzero values and shows the space name.
                        latitude = locationEntity.getLatitude();
                        longitude = locationEntity.getLongitude();
                        refreshLocationData();
                        LocationService.Companion.getInstance().stopLocation();
                    }
                });
    }

    /**
     * 刷新位置信息
     */
    private void refreshLocationData() {
        AppConfig.latitude = longitude;
        AppConfig.longitude = latitude;
        // 根据当前经纬度，查找最近创空间
        viewModel.loadSpaceLocations(longitude, latitude);
    }

    /**
     * Fragment是否可见
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again repeats the space lookup with the stored coordinates but does not
        // start a new fix.
        if (!hidden) {
            refreshLocationData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be HomeActivity; another host makes this cast throw ClassCastException.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        // The flag is cleared before the scanner opens so a later resume does not open it a second
        // time.
        if (homeActivity.openScanRequested) {
            homeActivity.openScanRequested = false;
            IScanService scanService = Router.getService(IScanService.class, "IScanService");
            // The result returns to this fragment with the SYS request code, which
            // onActivityResult accepts.
            scanService.openScan(null, this, QRCode.SYS.getCode());
        }
    }

    @Override
    protected void loadData(int action) {
        // 每次刷新，自动获取定位信息
        refreshLocationData();
        // 刷新数据
        if (action == 2) {
            // A page load passes the current page and leaves it unchanged here; page steps are
            // handled by the base list class and the news observer.
            viewModel.loadActivityData(action, page);
        } else {
            // The home load brings the first news page, so paging starts again from it.
            page = 1;
            viewModel.loadHome(action);
        }
    }

    private void showEnterTips(boolean isVerified) {
        // A non-empty "enter_tips" value is written when the user closes the tip, and after that
        // the tip stays hidden whatever the verification state.
        if (TextUtils.isEmpty(LoginSession.getString("User_Token", "enter_tips"))) {
            setTipsVisibility(!isVerified ? View.VISIBLE : View.GONE);
        } else {
            setTipsVisibility(View.GONE);
        }
    }

    private List<WelfareBannerEntity> banners;

    private void initBanner(List<WelfareBannerEntity> bannersList) {

        if (null == bannersList || bannersList.size() <= 0) {
            return;
        }

        // The list is kept in a field so the click listener can map a tapped position back to its
        // entry.
        banners = bannersList;

        binding.banner.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // URLs are taken from banners in order, so banner position n matches banners.get(n).
        binding.banner.setImages(getBannerImageUrls());     //设置图片集合


        binding.banner.setOnBannerListener(position -> {
            LogUtils.logInfo("IndexFragment", "position：" + position + ",link:" + banners.get(position).link);

            WelfareBannerEntity welfareBannerEntity = banners.get(position);

            if (null == welfareBannerEntity) {
                return;
            }

            LogUtils.logInfo("IndexFragment", "无需登陆url：" + welfareBannerEntity.link);
            // Every tapped banner opens its link in the in-app web page, without a login check.
            Html5Activity.start(getActivity(), welfareBannerEntity.link);

        });

        // Starts the banner after images and listener are set; onStart and onStop handle autoplay
        // afterwards.
        binding.banner.start();

    }

    private void bindClickListeners() {

        // 点击事件
        Observable.fromArray(binding.ivMt, binding.relativeLayout, binding.ivEnterClose, binding.includeIndexHead.btnOpenDoor)
                .subscribe((View view) -> RxView.clicks(view)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            if (view == binding.ivMt) {
                                Router.startUri(getContext(), "/lanlariaTime");
                            } else if (view == binding.ivEnterClose) {
                                setTipsVisibility(View.GONE);
                                // Stores "close" so showEnterTips keeps the tip hidden on later
                                // loads.
                                LoginSession.putString("User_Token", "enter_tips", "close");
                                ToastUtils.show("您可以去{我的}页面中找到自助入驻入口哦");
                            } else if (view == binding.relativeLayout) {
                                // When AppConfig.isNetworkReady is false the login screen opens
                                // instead of the team permission check.
                                if (!AppConfig.isNetworkReady) {
                                    LoginActivityByCode.launch(getActivity());
                                    return;
                                }
                                new TeamPermissionHelper().checkPermission(AppConfig.memberStatus, getActivity(), true,false);
                            } else if (view == binding.includeIndexHead.btnOpenDoor) {
                                if (!AppConfig.isNetworkReady) {
                                    LoginActivityByCode.launch(getActivity());
                                    return;
                                }
                                // A true result from checkPermission means the helper handled the
                                // case, so the key list is not opened.
                                if (new TeamPermissionHelper().checkPermission(AppConfig.memberStatus, getActivity(), false, AppConfig.isVip())){
                                    return;
                                }
                                AllLockKeyListActivity.start(getActivity());
                            }
                        }));

        // 定位服务
        Observable.fromArray(binding.includeIndexHead.tvLocation, binding.includeIndexHead.ivRelocate)
                .subscribe(view -> RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> requestLocationPermission()));

    }


    private void setTipsVisibility(int visibility) {
        binding.relativeLayout.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parse does not look at requestCode; a missing or empty scan text ends here before
        // the code is checked.
        IntentResult ir = IntentIntegrator.parseActivityResult(resultCode, data);
        if (ir == null || TextUtils.isEmpty(ir.getContents())) {
            return;
        }

        String text = ir.getContents();
        // Only the PRINT and SYS request codes are routed; results for other codes are dropped.
        if (requestCode == QRCode.PRINT.getCode() || requestCode == QRCode.SYS.getCode()) {
            LogUtils.logInfo("IndexFragment", "originUrl:" + text);
            // The checks run in this order. A print link wins even if it also starts with
            // "lanlaria" or is a valid URL. Text that matches none of the checks goes to
            // ScanOtherActivity.
            if (text.indexOf("print.workspace.example") > -1) {
                PrintListActivity.launcher.start(getContext(), text);
            } else if (text.startsWith("lanlaria")) {
                Router.startUri(getContext(), text);
            } else if (URLUtil.isValidUrl(text)) {
                Html5Activity.start(getActivity(), text);
            } else {
                ScanOtherActivity.launch(getContext(), text);
            }
        }
    }

    private void initToolsList(List<UserEntity.UserModules> data) {
        // A new horizontal layout manager and adapter replace the old ones on each successful home
        // load that carries modules.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        IndexToolsItemListAdapter adapter = new IndexToolsItemListAdapter(data, this);
        binding.includeIndexTools.rvTools.setLayoutManager(layoutManager);
        binding.includeIndexTools.rvTools.setAdapter(adapter);
    }

    /**
     * Set only from successful home replies and read when a UserExit event arrives.
     */
    private boolean isLoggedIn = false;

    /**
     * Sets both HomeActivity's welfare-tip flag and its Bluetooth state to the same value.
     */
    private void updateHomeState(boolean enabled) {
        final HomeActivity homeActivity = (HomeActivity) getActivity();
        homeActivity.welfareTipShown = enabled;
        homeActivity.setBluetoothEnabled(enabled);
    }

    private AnimatorSet animatorSet;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running animation and drops the reference when the fragment is destroyed.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setupViews, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        binding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        binding.banner.stopAutoPlay();
    }

    //获取轮播地址
    private List<String> getBannerImageUrls() {
        // Returns an empty list when no banners are held, and otherwise one URL per banner in list
        // order.
        List<String> r = new ArrayList<>();
        if (banners == null || banners.size() <= 0) {
            return r;
        }
        for (WelfareBannerEntity banner : banners) {
            r.add(banner.url);
        }

        return r;
    }
}
