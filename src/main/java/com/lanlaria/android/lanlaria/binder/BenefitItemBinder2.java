/*
 * Shows a welfare card with its title, description, image and point cost, and lets the user claim
 * it with points. bindItem fills the texts, styles the action button by item.status, and wires
 * three throttled taps: the image opens a photo viewer, the detail area opens an H5 page, and the
 * action button runs login, permission and balance steps. After those steps it either opens the
 * target URL or calls exchangeWelfare2. exchangeWelfare2 asks the server for the exchange, opens
 * the returned page and posts a WelfareRefresh event. Login state, point balance and member status
 * are read from static AppConfig fields.
 */
package com.lanlaria.android.lanlaria.binder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.databinding.PointCardBinding;
import com.lanlaria.android.lanlaria.entity.BenefitItem;
import com.lanlaria.android.lanlaria.fragment.WelfareFragment;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.dialog.TeamPermissionHelper;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.photoviewer.PhotoViewer;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class BenefitItemBinder2 extends ItemViewBinder<BenefitItem, BenefitItemBinder2.BenefitItemViewHolder> {


    /**
     * Gives the activity for the login and permission steps, and is passed to the photo viewer as
     * its host.
     */
    private WelfareFragment fragment;
    /**
     * Passed to the photo viewer together with the row's adapter position.
     */
    private RecyclerView recyclerView;


    public BenefitItemBinder2(WelfareFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }


    @NonNull
    @Override
    protected BenefitItemBinder2.BenefitItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The binding is inflated with the layout so that bindItem can fetch it with getBinding on
        // itemView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.adapter_benefit_item, parent, false);
        return new BenefitItemBinder2.BenefitItemViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull BenefitItemBinder2.BenefitItemViewHolder holder, @NonNull BenefitItem item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull BenefitItemBinder2.BenefitItemViewHolder holder, @NonNull BenefitItem item) {

        PointCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvTitle.setText(item.welfare_title);
        binding.tvDesc.setText(item.welfare_desc);

        // The cost is the number with the points suffix added, so score_cost 30 shows "30积分". The
        // label is made visible again here because the status branches below hide it for free
        // items.
        binding.tvScoreCost.setText(item.score_cost + "积分");
        binding.tvScoreCost.setVisibility(View.VISIBLE);
        Glide.with(holder.itemView.getContext()).load(item.welfare_img).apply(LanlariaApplication.imageOptions).into(binding.ivWelfare);

        // 福利状态
        TextView bottomBtn = binding.tvAction;
        // Recycled views keep earlier state: statuses other than 0 to 2 leave the old button.
        switch (item.status) {
            // Status 0 can be claimed. A zero cost hides the cost label and reads "claim free";
            // any other cost reads "claim now". Both use gold text on the gold background.
            case 0: {
                if (item.score_cost == 0) {
                    binding.tvScoreCost.setVisibility(View.GONE);
                    bottomBtn.setText("免费领取");
                } else {
                    bottomBtn.setText("立即领取");
                }
                bottomBtn.setTextColor(Color.parseColor("#D6B781"));
                bottomBtn.setBackgroundResource(R.drawable.shape_theme_gold_2);
            }
            break;
            // Status 1 has been claimed. The button reads "view now", and a tap opens target_url.
            case 1: {
                if (item.score_cost == 0) {
                    binding.tvScoreCost.setVisibility(View.GONE);
                }
                bottomBtn.setText("立即查看");
                bottomBtn.setTextColor(Color.parseColor("#D6B781"));
                bottomBtn.setBackgroundResource(R.drawable.shape_theme_gold_2);
            }
            break;
            // Status 2 is off the shelf. The button is grey on the black background, and the tap
            // handler returns without doing anything.
            case 2: {
                if (item.score_cost == 0) {
                    binding.tvScoreCost.setVisibility(View.GONE);
                }
                bottomBtn.setText("已下架");
                bottomBtn.setTextColor(Color.parseColor("#626262"));
                bottomBtn.setBackgroundResource(R.drawable.shape_theme_black_2);
            }
            break;
        }


        // 点击图片
        RxView.clicks(binding.ivWelfare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The viewer gets a one-element list that holds only this card's image.
                    ArrayList<String> imagesList = new ArrayList<>();
                    imagesList.add(item.welfare_img);
                    PhotoViewer.INSTANCE.showImageList(imagesList, holder.getAdapterPosition(), recyclerView, fragment);
                });

        // 点击详情
        RxView.clicks(binding.layoutDetail)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A null or empty detail URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(item.welfare_detail_h5)) {
                        Html5Activity.start(holder.itemView.getContext(), item.welfare_detail_h5);
                    }
                });


        // 点击底部按钮
        RxView.clicks(binding.tvAction)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Writes the current balance to the error log on every tap of the button.
                    LogUtils.logError("Benefit","积分总数:" + AppConfig.accountScore);
                    // 未登录时跳转登录
                    if (!AppConfig.isNetworkReady) {
                        LoginActivityByCode.launch(fragment.getActivity());
                        return;
                    }

                    // 权限检查
                    TeamPermissionHelper teamPermissionHelper = new TeamPermissionHelper();
                    // AppConfig.memberStatus holds the member status stored after signing in.
                    if (teamPermissionHelper.checkPermission(AppConfig.memberStatus, fragment.getActivity(), false, AppConfig.isVip())) {
                        // When checkPermission returns true, the tap ends here and no claim is
                        // made.
                        return;
                    }

                    // msg only labels the dialog's confirm button. With cost 100 and balance 60 it
                    // reads "insufficient balance", and the balance is checked again in onConfirm.
                    String msg;
                    // AppConfig.accountScore is used as the point balance; it is set from
                    // account_score after a sign-in.
                    if (item.score_cost > AppConfig.accountScore) {
                        msg = "余额不足";
                    } else {
                        msg = "确定支付";
                    }

                    // The status is checked only after the login, permission and balance steps, so
                    // an off-shelf item still passes through them before it is ignored.
                    if (item.status == 2) {
                        return;
                    } else if (item.status == 1) {
                        // 立即查看
                        Html5Activity.start(holder.itemView.getContext(), item.target_url);
                        return;
                    } else if (item.status == 0) {
                        if (item.score_cost == 0) {
                            // Free items skip the confirm dialog and are exchanged right away.
                            exchangeWelfare2(holder.itemView.getContext(), item.welfare_type);
                        } else {
                            // The item view's context is cast to FragmentActivity, so the list
                            // must be hosted in one. The dialog shows the cost and the current
                            // balance, and "再看看" is the cancel label.
                            DialogUtils.showBlackGoldDialog((FragmentActivity) holder.itemView.getContext(), "支付积分：" + item.score_cost, "当前积分余额：" + AppConfig.accountScore, "再看看", msg, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // The balance is checked again, so the confirm does nothing
                                    // when funds are short; with score_cost 100 and accountScore
                                    // 60 it returns here.
                                    if (item.score_cost > AppConfig.accountScore) {
                                        return;
                                    }
                                    exchangeWelfare2(holder.itemView.getContext(), item.welfare_type);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Asks the server to exchange the given welfare_type, on the schedulers that RxSchedulers
     * applies. On success it shows "claimed successfully", opens the returned target_url and posts
     * WelfareRefresh so subscribers can reload. onFailure adds nothing here.
     */
    private void exchangeWelfare2(Context context, int welfare_type) {
        BaseRepository.getInstance()
                .exchangeWelfare(welfare_type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<BaseEntity<BenefitItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<BenefitItem> o) {
                        ToastUtils.show("领取成功");
                        // Opens the page with the URL from the response data, not the item's own
                        // target_url.
                        Html5Activity.start(context, o.getData().target_url);
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WelfareRefresh));
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }



    /**
     * A plain holder; all view access goes through the data binding attached to itemView.
     */
    class BenefitItemViewHolder extends RecyclerView.ViewHolder {
        public BenefitItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
