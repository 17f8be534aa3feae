/*
 * Binds one activity card in a MultiType list: poster, title, status badge, time and place with
 * 14dp icons, a participant count, and buttons to join, cancel, share or open details. Join and
 * cancel go through BaseRepository with results delivered on the main thread. On success the
 * entity's flag and count are changed in place and the button and count are redrawn.
 * updateActivity then posts EventBus messages, chosen by the viewName given at construction. Each
 * button's clicks are throttled to one per 500 ms.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharecenter.ShareDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.activity.MyActivityActivity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.common.JoinTeamDialog;
import com.lanlaria.android.lanlaria.databinding.ViewBinderIndexNewsBinding;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.android.lanlaria.fragment.ActiveFragment;
import com.lanlaria.android.lanlaria.fragment.IndexFragment;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.android.lanlaria.utils.ViewUtils;
import com.lanlaria.android.lanlaria.widget.ShareActivityPicView;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.http.rx.RxSubscriber;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页item
 */
public class IndexNewsViewBinder extends ItemViewBinder<NewsEntity, IndexNewsViewBinder.ViewHolder> {
    private static final String TAG = IndexNewsViewBinder.class.getName();

    /**
     * Host activity used to launch login and dialogs, resolve colors, render the share image, and
     * bind network calls to its lifecycle.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Class name of the hosting screen. updateActivity compares it with IndexFragment,
     * ActiveFragment and MyActivityActivity.
     */
    private String viewName;

    public IndexNewsViewBinder(FragmentActivity fragmentActivity, String viewName) {
        this.fragmentActivity = fragmentActivity;
        this.viewName = viewName;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        ViewBinderIndexNewsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(inflater.getContext())
                , R.layout.view_binder_index_news
                , parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull NewsEntity entity) {
        ViewBinderIndexNewsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Glide.with(holder.itemView.getContext())
                .load(entity.poster)
                .apply(LanlariaApplication.imageOptions)
                .into(binding.ivPic);
        binding.tvTitle.setText(entity.title);
        binding.btnTip.setText(entity.status_name);
        setJoinNum(binding.tvJoinNum, entity);
        // Status 3 means the activity has ended: the badge turns gray (theme_626262), and any
        // other status gives gold.
        binding.btnTip.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext()
                , entity.status == 3 ? R.color.theme_626262 : R.color.theme_gold));
        setBtnText(binding.btnJoin, entity);
        TextView tvTime = binding.tvTime;
        TextView tvAddress = binding.tvAddress;
        tvTime.setText(entity.start_time + "-" + entity.end_time);
        tvAddress.setText(entity.address);

        // 这一步必须要做,否则不会显示.
        Drawable drawableLeft = holder.itemView.getContext().getResources().getDrawable(R.drawable.icon_time);
        // Both icons are 14dp squares converted to pixels by DensityUtils.
        drawableLeft.setBounds(0, 0, DensityUtils.dp2px(holder.itemView.getContext(), 14), DensityUtils.dp2px(holder.itemView.getContext(), 14));
        tvTime.setCompoundDrawables(drawableLeft, null, null, null);

        // 这一步必须要做,否则不会显示.
        drawableLeft = holder.itemView.getContext().getResources().getDrawable(R.drawable.icon_site);
        drawableLeft.setBounds(0, 0, DensityUtils.dp2px(holder.itemView.getContext(), 14), DensityUtils.dp2px(holder.itemView.getContext(), 14));
        tvAddress.setCompoundDrawables(drawableLeft, null, null, null);

        // A click within 500 ms of the last accepted one is dropped, so a double tap cannot send
        // two join or cancel requests.
        RxView.clicks(binding.btnJoin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> {
                            // Checks run in order: no network-ready flag sends the user to code
                            // login, and a memberStatus other than 1 opens the member dialog. Only
                            // after both pass does is_had_register choose between cancel and join.
                            // An ended activity never gets here from a tap, because setBtnText
                            // disables its button.
                            if (!AppConfig.isNetworkReady) {
                                LoginActivityByCode.launch(fragmentActivity);
                                return;
                            }

                            if (AppConfig.memberStatus != 1) {
                                new JoinTeamDialog().openDialogMember(AppConfig.memberStatus, fragmentActivity);
                                return;
                            }
                            // is_had_register 1 means already joined, so the tap cancels; any
                            // other value joins.
                            if (entity.is_had_register == 1) {
                                requestCancelData(binding, entity);
                            } else {
                                requestData(binding, entity);
                            }

                        }
                );

        RxView.clicks(binding.btnShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> {
                            // Sharing needs the same AppConfig.isNetworkReady flag as joining;
                            // without it the user goes to login.
                            if (AppConfig.isNetworkReady) {
                                share(entity);
                            } else {
                                LoginActivityByCode.launch(fragmentActivity);
                            }
                        }
                );

        // Tapping anywhere on the card opens detail_url in the share-capable web page, with the id
        // passed as a string.
        RxView.clicks(binding.rootView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o-> Html5Activity.startActivityShare(fragmentActivity, entity.detail_url, String.valueOf(entity.id))
                );


    }

    /**
     * Example: show_register_num 12 gives "12位已参加".
     */
    private void setJoinNum(TextView textView, NewsEntity entity) {
        textView.setText(String.format("%s位已参加", entity.show_register_num));
    }

    /**
     * The text is first chosen from the join state, then overridden when status is 3. For example,
     * status 3 with is_had_register 1 still shows "活动已结束", gray and disabled. The selected state
     * follows the ended flag too.
     */
    private void setBtnText(TextView btnJoin, NewsEntity entity) {
        btnJoin.setText(entity.is_had_register == 1 ? "取消报名" : "立即报名");
        if (entity.status == 3) {
            btnJoin.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.theme_626262));
            btnJoin.setText("活动已结束");
            btnJoin.setEnabled(false);
        } else {
            btnJoin.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.theme_gold));
            btnJoin.setEnabled(true);
        }
        btnJoin.setSelected(entity.status == 3);
    }

    /**
     * The two Glide loads are chained. The poster loads first, and the QR code only starts after
     * the poster is ready, so both entity.img and entity.ewm are set before setData. The filled
     * view is then drawn to a bitmap and passed to the share dialog. If either load never reaches
     * onResourceReady, no dialog appears.
     */
    private void share(NewsEntity entity) {
        ShareActivityPicView sharePicView = new ShareActivityPicView(fragmentActivity);
        Glide.with(fragmentActivity)
                .asBitmap()
                .load(entity.poster)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        entity.img = resource;
                        Glide.with(fragmentActivity)
                                .asBitmap()
                                .load(entity.qr_code)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        entity.ewm = resource;
                                        sharePicView.setData(entity);
                                        Bitmap bitmap = ViewUtils.convertViewToBitmap2(sharePicView, fragmentActivity);
                                        ShareDialog.shareDialogImage(fragmentActivity, bitmap);
                                    }
                                });
                    }
                });

    }

    // 活动报名
    private void requestData(ViewBinderIndexNewsBinding binding, NewsEntity newsEntity) {
        // RxSchedulers.toMain delivers the result on the main thread so onSuccess can touch the
        // views. LifecycleTransformer.bindLifecycle is given the host activity.
        BaseRepository.getInstance().getActivityRegister(newsEntity.id)
                .compose(RxSchedulers.toMain())
                .as(LifecycleTransformer.bindLifecycle(fragmentActivity))
                .subscribe(new RxSubscriber<BaseEntity>() {

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        ToastUtils.showToast(baseEntity.getMessage());
                        // The entity is updated locally instead of reloaded, so the card changes
                        // at once: for example, the count goes from 12 to 13 and the button
                        // switches to the cancel text.
                        newsEntity.is_had_register = 1;
                        newsEntity.show_register_num++;
                        setBtnText(binding.btnJoin, newsEntity);
                        setJoinNum(binding.tvJoinNum, newsEntity);
                        updateActivity(String.valueOf(newsEntity.id));
                    }

                    // On failure the entity and card stay as they were.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    // 取消报名
    private void requestCancelData(ViewBinderIndexNewsBinding binding, NewsEntity newsEntity) {
        BaseRepository.getInstance().getActivityRegisterCancel(newsEntity.id)
                .compose(RxSchedulers.toMain())
                .as(LifecycleTransformer.bindLifecycle(fragmentActivity))
                .subscribe(new RxSubscriber<BaseEntity>() {

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        ToastUtils.showToast(baseEntity.getMessage());
                        // Mirrors the join case: the flag goes back to 0 and the count drops, for
                        // example from 13 to 12.
                        newsEntity.is_had_register = 0;
                        newsEntity.show_register_num--;
                        setBtnText(binding.btnJoin, newsEntity);
                        setJoinNum(binding.tvJoinNum, newsEntity);
                        updateActivity(String.valueOf(newsEntity.id));
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }


    /**
     * Posts UpdateActivityFace messages depending on viewName. IndexFragment and ActiveFragment
     * each get one message. MyActivityActivity gets three, and only the last carries the activity
     * id. Any other viewName, null included, posts nothing.
     */
    private void updateActivity(String id) {
        if (TextUtils.equals(viewName, IndexFragment.class.getName())) {
            //首页活动
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));
        } else if (TextUtils.equals(viewName, ActiveFragment.class.getName())) {
            //活动列表
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));
        } else if (TextUtils.equals(viewName, MyActivityActivity.class.getName())) {
            //个人活动
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace
                    , id));
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
