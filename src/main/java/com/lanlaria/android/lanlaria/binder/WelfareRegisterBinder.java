/*
 * Shows the weekly sign-in card of the welfare page: a single image when current_week_num is 6 or
 * 0, otherwise a five-day strip with a collapsible panel and a sign button. bindRegister stores
 * the entity in welfareRegister, builds weekViews and wires each day tap to selectDay. selectDay
 * sets bindRegister to the chosen day's WeekDataEntity and redraws the panel through
 * bindSelectedWeek. The sign button acts on that day's status and calls signIn or supplementSign.
 * Both chain a server action with a reload of the week data, then update welfareRegister, the
 * AppConfig balance and member status, and the views. These fields hold the state of the item
 * bound last.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.databinding.IntegralSignBinding;
import com.lanlaria.android.lanlaria.entitys.WeekDataEntity;
import com.lanlaria.android.lanlaria.entitys.WelfareRegisterEntity;
import com.lanlaria.android.lanlaria.fragment.WelfareFragment;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.widget.WH_View;
import com.lanlaria.base.dialog.TeamPermissionHelper;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.ServerException;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class WelfareRegisterBinder extends ItemViewBinder<WelfareRegisterEntity, WelfareRegisterBinder.WelfareRegisterViewHolder> {


    /**
     * Holds five day views; index i matches week_data entry i and day number i + 1.
     */
    private WH_View[] weekViews;
    /**
     * The selected day, set only by selectDay; the sign button and bindSelectedWeek read its
     * status.
     */
    private WeekDataEntity bindRegister;
    private WelfareFragment fragment;
    /**
     * The item bound last; it is replaced by fresh server data after a successful sign-in or
     * make-up sign-in.
     */
    private WelfareRegisterEntity welfareRegister;

    public WelfareRegisterBinder(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected WelfareRegisterBinder.WelfareRegisterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_welfare_register, parent, false);
        return new WelfareRegisterBinder.WelfareRegisterViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull WelfareRegisterBinder.WelfareRegisterViewHolder holder, @NonNull WelfareRegisterEntity item) {
        bindRegister(holder, item);
    }

    protected void bindRegister(@NonNull WelfareRegisterBinder.WelfareRegisterViewHolder holder, @NonNull WelfareRegisterEntity item) {
        // The field must be set before updateSignState, which reads it instead of a parameter.
        this.welfareRegister = item;
        IntegralSignBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // current_week_num 为 6 或 0 时只显示图片
        if (welfareRegister.current_week_num == 6 || welfareRegister.current_week_num == 0) {
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.layoutSign.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.loading_image_big)
                    .priority(Priority.HIGH);
            Glide.with(holder.itemView.getContext()).load(item.url).apply(options).into(binding.ivImage);
            // Returning here leaves the day views, click handlers and sign panel unset for this
            // item, and weekViews keeps its earlier array.
            return;
        }

        binding.ivImage.setVisibility(View.GONE);
        binding.layoutSign.setVisibility(View.VISIBLE);


        // Sets the title and whether the panel starts open, based on today's status in
        // welfareRegister.
        updateSignState(binding);

        // The array must exist before the week_data loop and the click handlers use it.
        weekViews = new WH_View[]{binding.dayView1, binding.dayView2, binding.dayView3, binding.dayView4, binding.dayView5};

        // Each day view passes its zero-based index; taps within 400 ms of the last accepted one
        // are dropped.
        RxView.clicks(binding.dayView1)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectDay(welfareRegister, binding, weekViews, 0));

        RxView.clicks(binding.dayView2)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectDay(welfareRegister, binding, weekViews, 1));

        RxView.clicks(binding.dayView3)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectDay(welfareRegister, binding, weekViews, 2));

        RxView.clicks(binding.dayView4)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectDay(welfareRegister, binding, weekViews, 3));

        RxView.clicks(binding.dayView5)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectDay(welfareRegister, binding, weekViews, 4));

        // To collapse, measure(0, 0) gets the panel's height without parent limits, and the panel
        // slides up by that height over 300 ms. It becomes GONE, with the down arrow, only when
        // the animation ends, so the slide stays visible.
        RxView.clicks(binding.layoutSignToggle).subscribe(o -> {
            if (binding.layoutSignPanel.getVisibility() == View.VISIBLE) {
                binding.layoutSignPanel.measure(0, 0);

                TranslateAnimation moveToViewTop = new TranslateAnimation(0, 0, 0, -binding.layoutSignPanel.getMeasuredHeight());
                moveToViewTop.setDuration(300);
                moveToViewTop.setFillAfter(true);
                moveToViewTop.setInterpolator(new LinearInterpolator());
                moveToViewTop.setAnimationListener(new com.gongwen.marqueen.util.AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.layoutSignPanel.setVisibility(View.GONE);
                        binding.ivArrow.setImageResource(R.drawable.icon_down);
                    }
                });
                binding.layoutSignPanel.startAnimation(moveToViewTop);
            } else {
                // To expand, the panel is made visible first so it can be measured and drawn, then
                // slides from minus its height down to 0; the arrow switches at once.
                binding.layoutSignPanel.setVisibility(View.VISIBLE);
                binding.ivArrow.setImageResource(R.drawable.icon_up);

                binding.layoutSignPanel.measure(0, 0);

                TranslateAnimation moveToViewTop = new TranslateAnimation(0, 0, -binding.layoutSignPanel.getMeasuredHeight(), 0);
                moveToViewTop.setDuration(300);
                moveToViewTop.setFillAfter(true);
                moveToViewTop.setInterpolator(new LinearInterpolator());
                binding.layoutSignPanel.startAnimation(moveToViewTop);
            }
        });
        // Sets each day's label and state; week_data may hold at most five entries to fit
        // weekViews. With current_week_num 3, indices 0 to 2 pass GONE, indices 3 and 4 pass
        // VISIBLE, and index 2 is selected through selectDay.
        if (item.week_data != null && !item.week_data.isEmpty()) {
            for (int i = 0; i < item.week_data.size(); i++) {
                WeekDataEntity entity = item.week_data.get(i);
                weekViews[i].setBottomText(entity.week_name);
                weekViews[i].setSelectedState(i + 1 == item.current_week_num, isDayAvailable(item, i) ? View.GONE : View.VISIBLE);
                if (i + 1 == item.current_week_num) {
                    selectDay(welfareRegister, binding, weekViews, i);
                }
            }
        }

        // 签到按钮
        RxView.clicks(binding.btnSign)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {

                    // The same isNetworkReady login gate as the benefit card.
                    if (!AppConfig.isNetworkReady) {
                        LoginActivityByCode.launch(fragment.getActivity());
                        return;
                    }

                    // 权限检查
                    TeamPermissionHelper teamPermissionHelper = new TeamPermissionHelper();
                    // Checks the member_status carried by this item, not AppConfig.memberStatus.
                    if (teamPermissionHelper.checkPermission(item.member_status, fragment.getActivity(), false, AppConfig.isVip())) {
                        return;
                    }

                    // Status 1 signs in and status 2 makes up a missed day. Statuses 4 and 5 only
                    // show a toast, and any other status does nothing.
                    if (bindRegister.status == 1) {
                        signIn(bindRegister, binding);
                    } else if (bindRegister.status == 2) {
                        supplementSign(bindRegister, binding);
                    } else if (bindRegister.status == 4) {
                        ToastUtils.show("已经签到过了");
                    } else if (bindRegister.status == 5) {
                        ToastUtils.show("已经补签过了");
                    }
                });
    }

    /**
     * True when day index i falls on or before the current day. With current_week_num 3, i = 2
     * gives true and i = 3 gives false.
     */
    private boolean isDayAvailable(WelfareRegisterEntity item, int i) {
        if (item.current_week_num < i + 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Acts only when current_week_num is 1 to 5, reading week_data at current_week_num - 1. For a
     * logged-in user with that day at status 4, it shows "signed today" and hides the panel
     * without animation. In any other case the panel is shown open.
     */
    private void updateSignState(IntegralSignBinding binding) {
        if (welfareRegister != null) {
            if (welfareRegister.current_week_num >= 1 && welfareRegister.current_week_num <= 5) {
                // 已登录
                if (AppConfig.isNetworkReady) {
                    if (this.welfareRegister.week_data.get(welfareRegister.current_week_num - 1).status == 4) {
                        binding.tvSignTitle.setText("今日已签到");
                        binding.layoutSignPanel.setVisibility(View.GONE);
                        binding.ivArrow.setImageResource(R.drawable.icon_down);

                    } else {
                        binding.tvSignTitle.setText("每日签到");
                        binding.layoutSignPanel.setVisibility(View.VISIBLE);
                        binding.ivArrow.setImageResource(R.drawable.icon_up);
                    }
                } else {
                    binding.tvSignTitle.setText("每日签到");
                    binding.layoutSignPanel.setVisibility(View.VISIBLE);
                    binding.ivArrow.setImageResource(R.drawable.icon_up);
                }
            }
        }
    }


    /**
     * The animated collapse used after a successful sign-in: the same slide-up as the toggle, with
     * the panel turned GONE at the end.
     */
    private void collapseSignedPanel(IntegralSignBinding binding) {
        binding.tvSignTitle.setText("今日已签到");
        binding.layoutSignPanel.measure(0, 0);
        TranslateAnimation moveToViewTop = new TranslateAnimation(0, 0, 0, -binding.layoutSignPanel.getMeasuredHeight());
        moveToViewTop.setDuration(300);
        moveToViewTop.setFillAfter(true);
        moveToViewTop.setInterpolator(new LinearInterpolator());
        moveToViewTop.setAnimationListener(new com.gongwen.marqueen.util.AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutSignPanel.setVisibility(View.GONE);
                binding.ivArrow.setImageResource(R.drawable.icon_down);
            }
        });
        binding.layoutSignPanel.startAnimation(moveToViewTop);
    }

    /**
     * Taps on days after the current day are ignored. Otherwise all five views are redrawn so that
     * only index i is selected, and the chosen entry becomes bindRegister.
     */
    private void selectDay(WelfareRegisterEntity item, IntegralSignBinding binding, WH_View[] weekViews, int i) {

        if (!isDayAvailable(item, i)) {
            return;
        }

        for (int j = 0; j < weekViews.length; j++) {
            weekViews[j].setSelectedState(j == i, isDayAvailable(item, j) ? View.GONE : View.VISIBLE);
            if (j == i) {
                bindRegister = item.week_data.get(j);
                bindSelectedWeek(binding);

            }
        }
    }

    /**
     * Sets the score and the button text from the selected day. A logged-out user always sees the
     * sign-in text. Status 2 with week_supplement_times_score 20 shows "20积分补签".
     */
    private void bindSelectedWeek(IntegralSignBinding binding) {
        binding.tvSignScore.setText(bindRegister.week_sign_times_score + "");
        binding.tvSignTimesName.setText(bindRegister.week_sign_times_name);
        if (bindRegister.status == 1 || !AppConfig.isNetworkReady) {
            binding.btnSign.setText("签到领取");
        } else if (bindRegister.status == 2) {
            binding.btnSign.setText(String.format("%s积分补签", bindRegister.week_supplement_times_score));
        } else if (bindRegister.status == 4) {
            binding.btnSign.setText("已签到");
        } else if (bindRegister.status == 5) {
            binding.btnSign.setText("已补签");
        }
    }


    /**
     * Refreshes only the day labels from the new data and then posts WelfareRefreshPoint so
     * listeners can update the points shown.
     */
    private void refreshWeekViews() {
        if (weekViews != null) {
            for (int i = 0; i < welfareRegister.week_data.size(); i++) {
                WeekDataEntity entity = welfareRegister.week_data.get(i);
                weekViews[i].setBottomText(entity.week_name);
            }
        }
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WelfareRefreshPoint));
    }


    /**
     * flatMap requests the week data only when memberSignIn reports success; otherwise a
     * ServerException goes to onFailure. AutoDispose ends the subscription with the fragment's
     * lifecycle.
     */
    private void signIn(WeekDataEntity item, IntegralSignBinding binding) {
        fragment.showLoading();

        Observable<? extends BaseEntity> signInFlow = BaseRepository.getInstance().memberSignIn();
        Observable<BaseEntity<WelfareRegisterEntity>> welfareRegisterFlow = BaseRepository.getInstance().getScoreWeekData();

        signInFlow
                .flatMap(o -> {
                    if (o.isSuccess(fragment.getContext())) {
                        return welfareRegisterFlow;
                    }
                    return Observable.error(new ServerException(o.getCode(), o.getMessage()));
                })
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new HttpObserver<BaseEntity<WelfareRegisterEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<WelfareRegisterEntity> o) {
                        fragment.dismissLoading();
                        // welfareRegister gets the new data, but item is still the WeekDataEntity
                        // held in bindRegister, so its status is set to 4 by hand for
                        // bindSelectedWeek to show "signed".
                        welfareRegister = o.getData();
                        AppConfig.accountScore = o.getData().account_score;
                        AppConfig.memberStatus = o.getData().member_status;
                        item.status = 4;
                        refreshWeekViews();
                        bindSelectedWeek(binding);
                        // The panel collapses with animation after the button text changes.
                        collapseSignedPanel(binding);
                        // Clears the HomeActivity flag welfareTipShown when the fragment is hosted
                        // there.
                        if (fragment.getActivity() instanceof HomeActivity) {
                            ((HomeActivity) fragment.getActivity()).welfareTipShown = false;
                        }
                        // The dialog shows the points of the day that was signed.
                        DialogUtils.showIntegralDialog(fragment.getActivity(), item.week_sign_times_score + "");
                    }

                    @Override
                    protected void onFailure(String msg) {
                        fragment.dismissLoading();
                    }
                });
    }

    /**
     * Works like signIn, but sends the selected day's week_num to the make-up request. It uses
     * plain success and error lambdas instead of HttpObserver and does not collapse the panel.
     */
    private void supplementSign(WeekDataEntity item, IntegralSignBinding binding) {
        fragment.showLoading();
        Observable<? extends BaseEntity> signInFlow = BaseRepository.getInstance().memberSupplementSign(item.week_num);
        Observable<BaseEntity<WelfareRegisterEntity>> welfareRegisterFlow = BaseRepository.getInstance().getScoreWeekData();

        signInFlow
                .flatMap(o -> {
                    if (o.isSuccess(fragment.getContext())) {
                        return welfareRegisterFlow;
                    }
                    return Observable.error(new ServerException(o.getCode(), o.getMessage()));
                })
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(
                        o -> {
                            fragment.dismissLoading();
                            // The reloaded week data is checked again; an unsuccessful response
                            // with a message shows it in a one-button dialog.
                            if (o != null && o.isSuccess(fragment.getContext())) {
                                welfareRegister =(WelfareRegisterEntity) o.getData();
                                AppConfig.accountScore = ((WelfareRegisterEntity) o.getData()).account_score;
                                AppConfig.memberStatus = ((WelfareRegisterEntity) o.getData()).member_status;
                                // Set locally to 5 so the button reads "made up" without waiting
                                // for a rebind.
                                item.status = 5;
                                bindSelectedWeek(binding);
                                refreshWeekViews();
                                DialogUtils.showIntegralDialog(fragment.getActivity(), item.week_sign_times_score + "");
                            } else if (!TextUtils.isEmpty(o.getMessage())) {
                                DialogUtils.showSingleDialog(fragment.getActivity(), o.getMessage(), "确定");
                            }
                        },
                        e -> {
                            // Any error, including the ServerException from the first request,
                            // hides loading and shows its message when it has one.
                            fragment.dismissLoading();
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                DialogUtils.showSingleDialog(fragment.getActivity(), e.getMessage(), "确定");
                            }
                        }
                );
    }

    /**
     * A plain holder; the views are reached through the data binding attached to itemView.
     */
    class WelfareRegisterViewHolder extends RecyclerView.ViewHolder {
        public WelfareRegisterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
