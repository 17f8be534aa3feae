/*
 * Shows the user's profile page: header, team status, rice and coupon balances, tag labels, tool
 * modules and, outside "pro", environment rows. A load starts in handleStatus, and its result
 * arrives on viewModel.userInfoLiveData. The result is stored in the static AppConfig.currentUser,
 * and refreshView redraws every section from that shared static state rather than from a
 * parameter. EventBus messages received in onMineEvent either start a fresh load or only redraw.
 * The subscription is registered in setupViews and removed in onDestroy. Taps are handled through
 * RxView streams, each throttled to its first click per 500 ms.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.MineBinding;
import com.lanlaria.android.lanlaria.activity.AboutUsActivity;
import com.lanlaria.android.lanlaria.activity.FaceOpenDoorActivity;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.activity.MyCouponActivity;
import com.lanlaria.android.lanlaria.activity.MyInfoActivity;
import com.lanlaria.android.lanlaria.activity.MyRiceActivity;
import com.lanlaria.android.lanlaria.adapter.IndexToolsItemListAdapter;
import com.lanlaria.android.lanlaria.viewmodel.MineViewModel;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.dialog.TeamPermissionHelper;
import com.lanlaria.base.entity.NetSettingEum;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.ui.BaseMvvmFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.mixpacetime.ui.adapter.TagListAdapter;
import com.lanlaria.teamcenter.ui.activity.TeamDetailActivity;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ViewPaddingUtils;
import com.lanlaria.utils.AppInfoUtils;
import com.lanlaria.utils.ItemSelectListener;
import com.lanlaria.utils.DialogUtils;
import com.sankuai.waimai.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvvmFragment<MineViewModel, MineBinding> {

    /**
     * Returns a fresh instance with no arguments bundle; despite the name it builds the fragment,
     * not a view model.
     */
    public static MineFragment createViewModel() {
        return new MineFragment();
    }

    @Override
    protected Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected RemindView getRemindView() {
        return binding.viewRemind;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    /**
     * Returning false opts this screen out of pull-to-refresh even though getRefreshLayout
     * supplies xRefreshView; reloads instead come from handleStatus, at setup and on events.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The first user-info request starts before the observers below are attached; LiveData
        // hands its latest value to an observer when it starts observing, so an early result is
        // still delivered.
        handleStatus(0);
        // Paired with unregister in onDestroy. EventBus throws if the same object registers twice,
        // so setupViews must run only once per instance.
        EventBus.getDefault().register(this);
        //初始化点击事件
        bindClickEvents();
        bindMenuClicks();
        // Any change to the shared user redraws the page and rebuilds the tag row; the posted
        // UserEntity must be non-null because updateUserInfo reads its labels.
        AppConfig.userLiveData.observe(this, this::updateUserInfo);
        // Tied to this fragment's lifecycle, as the user observer above. A
        // successful result replaces AppConfig.currentUser, saves it under "sp_user_info", and
        // redraws the view. A failed result only redraws from the state that is already cached.
        viewModel.userInfoLiveData.observe(this, userEntityBaseEntity -> {
            if (userEntityBaseEntity.isSuccess(getContext())) {
                AppConfig.currentUser = userEntityBaseEntity.getData();
                LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                updateUserInfo(AppConfig.currentUser);
            } else {
                refreshView();
            }
            onLoadMore();
        });
    }

    /**
     * Whatever the status value (0 at setup, 1 from events), every call ends by asking the view
     * model for fresh user info after the base handling.
     */
    @Override
    protected void handleStatus(int status) {
        super.handleStatus(status);
        viewModel.loadUserInfo();
    }

    /**
     * refreshView draws from AppConfig.currentUser, not from this argument; only the labels come
     * from userEntity, so the two can differ if the argument is not the cached user.
     */
    private void updateUserInfo(UserEntity userEntity) {
        refreshView();
        showLabels(userEntity.labels);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views. Six event types
     * cause a full reload through handleStatus(1). UserExit only redraws from cached state without
     * a request. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(EventMessage messageEvent) {
        if (messageEvent.getType() == EventMessage.EventType.RefreshUserInfo
                || messageEvent.getType() == EventMessage.EventType.PaySuccess
                || messageEvent.getType() == EventMessage.EventType.unreadApplyNum
                || messageEvent.getType() == EventMessage.EventType.TeamApplySuccess
                || messageEvent.getType() == EventMessage.EventType.UpdateUserHome
                || messageEvent.getType() == EventMessage.EventType.AuthSuccess) {
            handleStatus(1);
        } else if (messageEvent.getType() == EventMessage.EventType.UserExit) {
            refreshView();
        }
    }

    /**
     * A null or empty list returns early and leaves the tools layout as it was; only refreshView's
     * signed-out branch hides it. Each call builds a new horizontal layout manager and adapter,
     * replacing the previous ones on every redraw.
     */
    private void showUserModules(List<UserEntity.UserModules> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        binding.includeMineTools.toolsLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        IndexToolsItemListAdapter indexToolsItemListAdapter = new IndexToolsItemListAdapter(list, this);
        binding.includeMineTools.rvTools.setLayoutManager(linearLayoutManager);
        binding.includeMineTools.rvTools.setAdapter(indexToolsItemListAdapter);
    }


    /**
     * With labels, the user block gets 52dp top padding and the tag row is shown. Without them,
     * the row is hidden and the padding grows to 69dp. Left padding is 16dp either way.
     */
    private void showLabels(List<UserEntity.MTLabel> list) {
        if (list != null && !list.isEmpty()) {
            ViewPaddingUtils.setPadding(binding.llUser, DensityUtils.dp2px(getContext(), 16.0F), DensityUtils.dp2px(getContext(), 52.0F), 0, 0);
            binding.rvTags.setVisibility(View.VISIBLE);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            // 0 and 1 are Flexbox's ROW and WRAP values, so tags run left to right and wrap onto
            // new lines.
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            binding.rvTags.setLayoutManager(flexboxLayoutManager);
            TagListAdapter adapter = new TagListAdapter(list, true);
            binding.rvTags.setAdapter(adapter);
        } else {
            binding.rvTags.setVisibility(View.GONE);
            ViewPaddingUtils.setPadding(binding.llUser, DensityUtils.dp2px(getContext(), 16.0F), DensityUtils.dp2px(getContext(), 69.0F), 0, 0);
        }
    }

    /**
     * Reads only static state (AppConfig, NetSettingEum and the app version), so it can be called
     * at any time to bring every section in line with the cached user.
     */
    private void refreshView() {
        binding.rlCheckUpdate.setRightText("v" + AppInfoUtils.getVersionName(getActivity()), "#808080");
        if (!TextUtils.equals(NetSettingEum.pro.status, "pro")) {
            binding.rlSelectHost.setVisibility(View.VISIBLE);
            binding.rlTestWeb.setVisibility(View.VISIBLE);
            binding.rlSelectHost.setRightText(AppConfig.buildEnv, "#808080");
        } else {
            binding.rlTestWeb.setVisibility(View.GONE);
            binding.rlSelectHost.setVisibility(View.GONE);
        }
        // The signed-in look needs both a ready network flag and a cached user; if either is
        // missing, every section is reset to the signed-out look.
        if (AppConfig.isNetworkReady && AppConfig.currentUser != null) {
            showUserModules(AppConfig.currentUser.user_modules);
            showUnreadApplyCount(AppConfig.currentUser.team_apply_count);
            // A null or empty portrait skips the load, so whatever image was in ivHead stays.
            if (AppConfig.currentUser.portrait != null && AppConfig.currentUser.portrait.length() > 0) {
                Glide.with(getActivity()).load(AppConfig.currentUser.portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivHead);
            }
            // The join button shows only when has_team is exactly 0; the time card shows only when
            // is_know_time is exactly 1.
            binding.btnJoin.setVisibility(AppConfig.currentUser.has_team == 0 ? View.VISIBLE : View.GONE);
            binding.clMt.setVisibility(AppConfig.currentUser.is_know_time == 1 ? View.VISIBLE : View.GONE);
            // Without personAccount, the coupon and rice texts keep their earlier values. The
            // coupon count gets a unit suffix, for example 3 becomes "3张".
            if (AppConfig.currentUser.personAccount != null) {
                binding.tvCoupon.setText(AppConfig.currentUser.personAccount.couponCount + "张");
                binding.tvRice.setText(AppConfig.currentUser.personAccount.accountBalance);
            }
            // Row text priority: the user's own pending application shows the reviewing text and
            // forces the row visible. Otherwise the row shows only for team members, with the
            // pending count when it is above 0 (for example 2 gives "2人待审核"). Failing that, it
            // shows the team code formatted into mine_team_num for members and is empty for
            // non-members.
            if (AppConfig.currentUser.has_team_apply == 1) {
                setReviewVisibility(View.VISIBLE);
                binding.rlMyTeam.setText(getString(R.string.mine_reviewing));
            } else {
                setReviewVisibility(AppConfig.currentUser.has_team == 1 ? View.VISIBLE : View.GONE);
                //团队
                if (AppConfig.currentUser.team_apply_count > 0) {
                    binding.rlMyTeam.setText(AppConfig.currentUser.team_apply_count + "人待审核");
                } else {
                    //团队
                    binding.rlMyTeam.setText(
                            AppConfig.currentUser.has_team == 1 ? String.format(getString(R.string
                                    .mine_team_num), AppConfig.currentUser.team_code) : "");
                }
            }
            binding.rlFace.setRightText(AppConfig.currentUser.isFace == 1 ? "已开通" : "未开通", "");
            // Both branches show the nickname and the description line; only the description text
            // differs, the team name for members and a fixed not-in-a-team text otherwise.
            if (AppConfig.currentUser.has_team == 1) {
                binding.tvHead.setText(AppConfig.currentUser.nickname);
                binding.tvHeadDes.setVisibility(View.VISIBLE);
                binding.tvHeadDes.setText(AppConfig.currentUser.team_name);
            } else {
                binding.tvHead.setText(AppConfig.currentUser.nickname);
                binding.tvHeadDes.setVisibility(View.VISIBLE);
                binding.tvHeadDes.setText("尚未加入团队");
            }
            setSectionVisibility(View.VISIBLE);
            binding.tvHead.setVisibility(View.VISIBLE);
            binding.tvLogin.setVisibility(View.GONE);
        } else {
            binding.clMt.setVisibility(View.GONE);
            binding.rvTags.setVisibility(View.GONE);
            binding.includeMineTools.toolsLayout.setVisibility(View.GONE);
            showUnreadApplyCount(0);
            setReviewVisibility(View.GONE);
            //人脸
            binding.rlFace.setRightText("未开通", "");
            Glide.with(getActivity()).load(R.drawable.mine_default_header).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivHead);
            binding.tvHead.setVisibility(View.GONE);
            binding.tvHeadDes.setVisibility(View.GONE);
            binding.btnJoin.setVisibility(View.GONE);
            binding.tvLogin.setVisibility(View.VISIBLE);
            setSectionVisibility(View.GONE);
        }
    }

    /**
     * A positive count shows the red dot and posts unreadApplyNumHomeAct with the count as text (5
     * becomes "5"). Zero or less hides the dot and posts nothing. refreshView calls this on every
     * signed-in redraw, so the event is posted again on each redraw while the count stays
     * positive.
     */
    private void showUnreadApplyCount(int unreadNum) {
        if (unreadNum > 0) {
            binding.tvRedPoint.setVisibility(View.VISIBLE);
            binding.tvRedPoint.setText(unreadNum + "");
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadApplyNumHomeAct, unreadNum + ""));
        } else {
            binding.tvRedPoint.setVisibility(View.GONE);
        }
    }

    private void setReviewVisibility(int visibility) {
        binding.rlMyTeam.setVisibility(visibility);
    }

    private void setSectionVisibility(int visibility) {
        binding.llRiceCoupon.setVisibility(visibility);
    }

    /**
     * fromArray emits the seven views once, synchronously, and each gets its own click stream. A
     * tap while isNetworkReady is false opens code login instead, so every action below requires
     * sign-in.
     */
    public void bindClickEvents() {
        Observable.fromArray(new View[]{binding.ivHead, binding.clMt, binding.clMyTeam, binding.llRice,
                binding.rlFace, binding.llCoupon, binding.btnJoin}).subscribe(view ->
                RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                    if (!AppConfig.isNetworkReady) {
                        LoginActivityByCode.launch(getActivity());
                        return;
                    }
                    if (view == binding.clMt) {
                        Router.startUri(getContext(), "/lanlariaTime");
                    } else if (view == binding.ivHead) {//用户头像
                        startActivity(new Intent(getActivity(), MyInfoActivity.class));
                    } else if (view == binding.clMyTeam) {//我的团队
                        // Members open their team's detail page by team_team_id. Others go through
                        // TeamPermissionHelper with the member status that WelfareFragment stores
                        // in AppConfig.
                        if (AppConfig.currentUser.has_team == 1) {
                            TeamDetailActivity.Companion.start(getActivity(), AppConfig.currentUser
                                    .team_team_id);
                        } else {
                            new TeamPermissionHelper().checkPermission(AppConfig.memberStatus,
                                    getActivity(), false, false);
                        }
                    } else if (view == binding.llRice) {//大米
                        // Both the rice and coupon screens are keyed by the account id, so nothing
                        // opens while the user or their account is missing.
                        if (AppConfig.currentUser != null && AppConfig.currentUser.personAccount != null) {
                            MyRiceActivity.start(getActivity(),
                                    AppConfig.currentUser.personAccount.accountId);
                        }
                    } else if (view == binding.rlFace) {//人脸
                        FaceOpenDoorActivity.launch(getActivity());
                    } else if (view == binding.llCoupon) {//优惠券
                        if (AppConfig.currentUser != null && AppConfig.currentUser.personAccount != null) {
                            MyCouponActivity.start(getActivity(),
                                    AppConfig.currentUser.personAccount.accountId);
                        }
                    } else if (view == binding.btnJoin) { //加入团队
                        new TeamPermissionHelper().checkPermission(AppConfig.memberStatus,
                                getActivity(), false, false);
                    }
                }));
    }

    /**
     * Unlike bindClickEvents there is no sign-in gate here. Only the login row checks
     * isNetworkReady, to pick between the login screen and the profile screen.
     */
    public void bindMenuClicks() {
        Observable.fromArray(new View[]{binding.rlOrderCenter, binding.rlActivityTicket, binding.rlAboutUs,
                binding.llLogin, binding.rlCheckUpdate, binding.rlTestWeb, binding.rlSelectHost})
                .subscribe(view ->
                        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                            if (view == binding.rlAboutUs) {//关于我们
                                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                            } else if (view == binding.llLogin) {//登录
                                if (!AppConfig.isNetworkReady) {
                                    LoginActivityByCode.launch(getActivity());
                                } else {
                                    startActivity(new Intent(getActivity(), MyInfoActivity.class));
                                }
                            } else if (view == binding.rlCheckUpdate) {//检查更新
                                // Update checking is not done here; it is requested by posting
                                // HomeEvent for another subscriber to handle.
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.HomeEvent));
                            } else if (view == binding.rlOrderCenter) {//订单中心
                                Router.startUri(getActivity(), "/orderCenterActivity");
                            } else if (view == binding.rlActivityTicket) {
                                Router.startUri(getActivity(), "/ticketList");
                            } else if (view == binding.rlTestWeb) {
                                // AppConfig.buildEnv is placed right after the host's colon, so
                                // the selected environment value serves as the port.
                                Html5Activity.start(getContext(), "http://203.0.113.10:" + AppConfig.buildEnv + "/activity/#/bridge");
                            } else if (view == binding.rlSelectHost) {//切换环境
                                // The dialog shows Arrays.asList(hosts) in this same order, so a
                                // selected position indexes straight back into this array.
                                String[] hosts = new String[]{
                                        NetSettingEum.dev_8095.status,
                                        NetSettingEum.dev_8096.status,
                                        NetSettingEum.dev_8097.status,
                                        NetSettingEum.dev_8098.status,
                                        NetSettingEum.pro.status};
                                DialogUtils.showListDialog(getActivity(),
                                        R.layout.item_simple_text,
                                        Arrays.asList(hosts),
                                        new ItemSelectListener() {
                                            @Override
                                            public void onItemSelected(int position) {
                                                // Stores the chosen environment, shows it on the row
                                                // and then ends the current session through
                                                // LoginSession.logout().
                                                AppConfig.buildEnv = hosts[position];
                                                binding.rlSelectHost.setRightText(AppConfig.buildEnv, "#808080");
                                                LoginSession.logout();
                                            }

                                            // Cancelling leaves the environment and the session
                                            // untouched.
                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in setupViews; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
