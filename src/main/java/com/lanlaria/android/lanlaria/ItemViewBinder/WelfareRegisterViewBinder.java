/*
 * Draws the member check-in card and sends check-in and makeup check-in requests. When
 * current_week_num is 0 or 6 the card shows only an image loaded from the entity's url. For any
 * other value it fills five day tiles from week_data, selects the current day and wires the go
 * button. State is shared through fields: bind sets views and welfareRegisterEntity, while select
 * sets weekDataEntity, which decides both the button label and which request the button sends.
 * After a request succeeds, the week data is fetched again and replaces welfareRegisterEntity
 * before the tiles and label are refreshed.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.common.JoinTeamDialog;
import com.lanlaria.android.lanlaria.databinding.ViewBinderWelfareRegisterBinding;
import com.lanlaria.android.lanlaria.entitys.WeekDataEntity;
import com.lanlaria.android.lanlaria.entitys.WelfareRegisterEntity;
import com.lanlaria.android.lanlaria.fragment.WelfareFragment;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.widget.WH_View;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.http.ServerException;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.http.rx.RxSubscriber;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 会员签到
 */
public class WelfareRegisterViewBinder extends ItemViewBinder<WelfareRegisterEntity, WelfareRegisterViewBinder.ViewHolder> {
    /**
     * The five day tiles, rebuilt on each bind that shows the week. The field stays null until
     * such a bind, which is what updateData checks for.
     */
    private WH_View[] views;
    /**
     * The selected day. Only select assigns it; setBottomText and the go button read it, and it is
     * mutated in place after a successful request.
     */
    private WeekDataEntity weekDataEntity;
    private WelfareRegisterEntity welfareRegisterEntity;//保存需要刷新状态的entity
    /**
     * Supplies the activity and context, shows and hides the loading indicator, and ties request
     * subscriptions to its lifecycle through AutoDispose.
     */
    private WelfareFragment welfareFragment;

    public WelfareRegisterViewBinder(WelfareFragment welfareFragment) {
        this.welfareFragment = welfareFragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_welfare_register, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WelfareRegisterEntity welfare) {
        welfareRegisterEntity = welfare;
        ViewBinderWelfareRegisterBinding binder = DataBindingUtil.getBinding(holder.itemView);
        // A current_week_num of 0 or 6 switches to image mode. Any other value shows the tiles,
        // where values 1 to 5 match tile positions 0 to 4.
        if (welfareRegisterEntity.current_week_num == 6 || welfareRegisterEntity.current_week_num == 0) {
            binder.ivNoContent.setVisibility(View.VISIBLE);
            binder.clNoContent.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.loading_image_big)
                    .priority(Priority.HIGH);
            Glide.with(holder.itemView.getContext())
                    .load(welfare.url)
                    .apply(options)
                    .into(binder.ivNoContent);
        } else {
            binder.ivNoContent.setVisibility(View.GONE);
            binder.clNoContent.setVisibility(View.VISIBLE);
            // The order must match: index i here lines up with index i in week_data and with the
            // dayPosition passed to select.
            views = new WH_View[]{
                    binder.rlDay1,
                    binder.rlDay2,
                    binder.rlDay3,
                    binder.rlDay4,
                    binder.rlDay5
            };
            // Each tile selects its own position. The lambdas read the welfareRegisterEntity field
            // at click time, so after a request they use the refreshed entity.
            RxView.clicks(binder.rlDay1).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> select(welfareRegisterEntity, binder, views, 0));
            RxView.clicks(binder.rlDay2).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> select(welfareRegisterEntity, binder, views, 1));
            RxView.clicks(binder.rlDay3).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> select(welfareRegisterEntity, binder, views, 2));
            RxView.clicks(binder.rlDay4).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> select(welfareRegisterEntity, binder, views, 3));
            RxView.clicks(binder.rlDay5).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> select(welfareRegisterEntity, binder, views, 4));
            // week_data can hold at most five entries, one per tile, or views[i] runs past the
            // array. Each tile is labelled and shaded, and the current day is selected, which sets
            // weekDataEntity.
            if (welfareRegisterEntity.week_data != null && !welfareRegisterEntity.week_data.isEmpty()) {
                for (int i = 0; i < welfareRegisterEntity.week_data.size(); i++) {
                    WeekDataEntity entity = welfareRegisterEntity.week_data.get(i);
                    views[i].setBottomText(entity.week_name);
                    // For example, with current_week_num 3, index 2 is selected, indices 3 and 4
                    // show their shadow, and indices 0 to 2 do not.
                    views[i].setSelectedState(i + 1 == welfareRegisterEntity.current_week_num, showShadow(welfareRegisterEntity, i) ? View.VISIBLE : View.GONE);//设置默认选中
                    if (i + 1 == welfareRegisterEntity.current_week_num) {
                        select(welfareRegisterEntity, binder, views, i);
                    }
                }
            }
            RxView.clicks(binder.btnGo).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
                // When isNetworkReady is false the button opens code login and sends no request.
                if (!AppConfig.isNetworkReady) {//未登陆
                    LoginActivityByCode.launch(welfareFragment.getActivity());
                } else {
                    // A member_status other than 1 opens the membership dialog with that status.
                    // If no day was ever selected, weekDataEntity stays null and the click does
                    // nothing.
                    if (welfare.member_status != 1) {
                        openDialog(welfare.member_status);
                    } else if (weekDataEntity != null) {
                        // Status 1 and 2 send requests, 4 and 5 only show a toast, and any other
                        // status does nothing.
                        if (weekDataEntity.status == 1) {
                            //签到
                            memberSignIn(weekDataEntity, binder);
                        } else if (weekDataEntity.status == 2) {
                            //补签
                            memberSupplementSign(weekDataEntity, binder);
                        } else if (weekDataEntity.status == 4) {
                            ToastUtils.showToast("已经签到过了");
                        } else if (weekDataEntity.status == 5) {
                            ToastUtils.showToast("已经补签过了");
                        }
                    }
                }

            });
        }
    }

    /**
     * Passes member_status through unchanged so JoinTeamDialog can choose its content from it.
     */
    private void openDialog(int memberStatus) {
        JoinTeamDialog dialog = new JoinTeamDialog();
        dialog.openDialogMember(memberStatus, welfareFragment.getActivity());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A day is shaded when its 1-based number exceeds current_week_num. For example,
     * current_week_num 2 shades positions 2, 3 and 4.
     */
    private boolean showShadow(WelfareRegisterEntity welfare, int dayPosition) {
        return welfare.current_week_num < dayPosition + 1;
    }

    /**
     * 选中数据
     */
    private void select(WelfareRegisterEntity welfare, ViewBinderWelfareRegisterBinding binding, WH_View[] views, int dayPosition) {
        // Clicks on shaded days are ignored, which leaves the previous selection and
        // weekDataEntity unchanged.
        if (showShadow(welfare, dayPosition))
            return;
        // Redraws every tile so only dayPosition appears selected, keeping each shadow in step
        // with current_week_num.
        for (int i = 0; i < views.length; i++) {
            views[i].setSelectedState(i == dayPosition, showShadow(welfare, i) ? View.VISIBLE : View.GONE);
            if (i == dayPosition) {
                // week_data must have an entry at dayPosition. That entry then drives the points
                // label, the description and the button.
                weekDataEntity = welfare.week_data.get(i);
                setBottomText(binding);
            }
        }
    }

    /**
     * Fills the points and description from weekDataEntity and sets the button label by status.
     * Any status other than 1, 2, 4 or 5 leaves the previous label in place, unless isNetworkReady
     * is false.
     */
    private void setBottomText(ViewBinderWelfareRegisterBinding binding) {
        binding.tvIntegralNum.setText(weekDataEntity.week_sign_times_score + "");
        binding.tvDesc.setText(weekDataEntity.week_sign_times_name);
        // A false isNetworkReady forces the check-in label whatever the status, matching the
        // button's jump to login.
        if (weekDataEntity.status == 1 || !AppConfig.isNetworkReady) {
            binding.btnGo.setText("签到领取");
        } else if (weekDataEntity.status == 2) {
            // The makeup label carries its cost. For example, a week_supplement_times_score of 10
            // produces a label starting with 10.
            binding.btnGo.setText(String.format("%s积分补签", weekDataEntity.week_supplement_times_score));
        } else if (weekDataEntity.status == 4) {
            binding.btnGo.setText("已签到");
        } else if (weekDataEntity.status == 5) {
            binding.btnGo.setText("已补签");
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Returns when no tile bind has happened yet, for example while the card is in image mode.
        if (views == null)
            return;
        // Only relabels tiles from the refreshed week_data; selection and shadows are not redrawn
        // here.
        for (int i = 0; i < welfareRegisterEntity.week_data.size(); i++) {
            WeekDataEntity entity = welfareRegisterEntity.week_data.get(i);
            views[i].setBottomText(entity.week_name);
        }//更新数据
    }

    /**
     * 会员签到
     */
    private void memberSignIn(WeekDataEntity weekDataEntity, ViewBinderWelfareRegisterBinding binding) {
        // Every path in the callbacks below dismisses this loading indicator.
        welfareFragment.showLoading();
        Observable memberSignIn = BaseRepository.getInstance().memberSignIn(); //返回的数据还是BaseEntity
        // Built up front but subscribed only through flatMap, so week data is requested only after
        // check-in succeeds.
        Observable<BaseEntity<WelfareRegisterEntity>> getScoreWeekData = BaseRepository.getInstance().getScoreWeekData();//还是再次获取数据保证数据准确
        ((ObservableSubscribeProxy) memberSignIn.flatMap((Function<BaseEntity, ObservableSource>) baseData -> {
            // A failed check-in becomes a ServerException error, so the chain skips the refetch
            // and ends in onFailure.
            if (baseData.isSuccess(welfareFragment.getContext())) {
                return getScoreWeekData;
            } else
                return Observable.error(new ServerException(baseData.getCode(), baseData.getMessage()));
        }).compose(RxSchedulers.toMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(welfareFragment)))).subscribe(new RxSubscriber<BaseEntity<WelfareRegisterEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<WelfareRegisterEntity> data) {
                welfareFragment.dismissLoading();
                // Replacing the field lets later tile clicks and updateData use the fresh week
                // data.
                welfareRegisterEntity = data.getData();
                // The parameter is the same object as the weekDataEntity field, so setting status
                // 4 here is what setBottomText reads to show the signed label.
                weekDataEntity.status = 4;
                updateData();
                setBottomText(binding);
                // showTip is cleared only when the host activity is a HomeActivity.
                if (welfareFragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) welfareFragment.getActivity()).showTip = false;
                }
                // The dialog reports the selected day's week_sign_times_score as the points
                // earned.
                DialogUtils.showIntegralDialog(welfareFragment.getActivity(), weekDataEntity.week_sign_times_score + "");//签到成功则弹窗显示
            }

            @Override
            protected void onFailure(String error) {
                // Only the loading indicator is dismissed; no card state changes on failure.
                welfareFragment.dismissLoading();
            }
        });
    }


    /**
     * 会员补签
     */
    private void memberSupplementSign(WeekDataEntity weekDataEntity, ViewBinderWelfareRegisterBinding binder) {
        welfareFragment.showLoading();
        // week_num of the selected day tells the server which day to make up.
        Observable memberSupplementSign = BaseRepository.getInstance().memberSupplementSign(weekDataEntity.week_num);
        Observable<BaseEntity<WelfareRegisterEntity>> getScoreWeekData = BaseRepository.getInstance().getScoreWeekData();//还是再次获取数据保证数据准确
        ((ObservableSubscribeProxy) memberSupplementSign.flatMap((Function<BaseEntity, ObservableSource>) baseData -> {
            if (baseData.isSuccess(welfareFragment.getContext())) {
                return getScoreWeekData;
            } else
                return Observable.error(new ServerException(baseData.getCode(), baseData.getMessage()));
        }).compose(RxSchedulers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(welfareFragment)))).subscribe((Consumer<BaseEntity>) data -> {
            welfareFragment.dismissLoading();
            // Only a successful refetch updates the card. Otherwise the server message, when
            // present, is shown in a single-button dialog.
            if (data != null && data.isSuccess(welfareFragment.getContext())) {
                welfareRegisterEntity = (WelfareRegisterEntity) data.getData();
                // Setting status 5 on the shared selected-day object switches the button to the
                // makeup-done label.
                weekDataEntity.status = 5;
                setBottomText(binder);
                updateData();
                DialogUtils.showIntegralDialog(welfareFragment.getActivity(), weekDataEntity.week_sign_times_score + "");
            } else {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    DialogUtils.showSingleDialog(welfareFragment.getActivity(), data.getMessage(), "确定");
                }
            }
        }, (Consumer<Throwable>) e -> {
            // Errors, including the ServerException raised for a failed makeup response, close the
            // loading indicator and show the error message when there is one.
            welfareFragment.dismissLoading();
            if (!TextUtils.isEmpty(e.getMessage())) {
                DialogUtils.showSingleDialog(welfareFragment.getActivity(), e.getMessage(), "确定");
            }
        });
    }
}
