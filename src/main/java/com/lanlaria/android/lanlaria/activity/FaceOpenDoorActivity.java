/*
 * Builds a list page of face-recognition rows from a face-auth response, with an optional bottom
 * bar that leads on to another screen. initData reads the is_know_time flag, registers this
 * activity on EventBus and registers one binder per row type before the first load.
 * onLoadStateChanged fetches the auth info and assembles rows according to whether a face photo
 * exists and whether is_know_time was set. EventBus messages from the rows reopen the camera,
 * reload the list or open the protocol PDF after a permission check. EventBus registration is
 * paired with unregistration in onDestroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.binder.FaceHeaderBinder;
import com.lanlaria.android.lanlaria.binder.FaceOpenDoorBinder;
import com.lanlaria.android.lanlaria.binder.MyFaceBinder;
import com.lanlaria.android.lanlaria.binder.UserHeaderBinder;
import com.lanlaria.android.lanlaria.databinding.PrintListBinding;
import com.lanlaria.android.lanlaria.entity.FaceAuthEntity;
import com.lanlaria.android.lanlaria.entity.FaceHeaderEntity;
import com.lanlaria.android.lanlaria.entity.FaceOpenDoorEntity;
import com.lanlaria.android.lanlaria.entity.MyFaceEntity;
import com.lanlaria.android.lanlaria.entity.UserHeaderEntity;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.AutoDisposeUtils;
import com.lanlaria.android.lanlaria.utils.RecycleViewDivider;
import com.lanlaria.android.lanlaria.widget.camera2basic.CameraActivity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceOpenDoorActivity extends BaseMultiTypeListActivity<PrintListBinding> {
    /**
     * Starts the router path "/faceIntroduce" with no extras, so it never sets is_know_time.
     */
    public static void launch(Context context) {
        Router.startUri(context, "/faceIntroduce");
    }

    /**
     * Read from the "is_know_time" extra, default false; it decides which rows are listed and
     * whether the bottom bar can appear.
     */
    public boolean isKnowTime;

    @Override
    protected float getTopPadding() {
        return 1;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off; reloads come only from initData and FaceRefresh events.
        return false;
    }

    @Override
    protected void initData() {
        isKnowTime = getIntent().getBooleanExtra("is_know_time", false);
        // Registered before the first load so row events are received from the start; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        binding.titleView.setTitle("人脸开门");
        getAdapter().register(FaceHeaderEntity.class, new FaceHeaderBinder(this));
        getAdapter().register(UserHeaderEntity.class, new UserHeaderBinder());
        getAdapter().register(MyFaceEntity.class, new MyFaceBinder());
        getAdapter().register(FaceOpenDoorEntity.class, new FaceOpenDoorBinder());
        onLoadStateChanged(1);
        // The bar starts hidden; only a successful load in is_know_time mode with a face photo
        // makes it visible.
        binding.rlBottom.setVisibility(View.GONE);
        // throttleFirst handles only the first click in each 500 ms window, so a double tap does
        // not open "/mtPay" twice.
        RxView.clicks(binding.rlBottom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) aVoid -> {
                    finish();
                    Router.startUri(FaceOpenDoorActivity.this, "/mtPay");
                });
    }

    @Override
    protected void onLoadStateChanged(int type) {
        super.onLoadStateChanged(type);
        BaseRepository.getInstance()
                .getFaceAuthInfo()
                .compose(RxSchedulers.io())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<FaceAuthEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<FaceAuthEntity> data) {
                        // When isSuccess rejects the response, no rows are built and showData is
                        // not called.
                        if (data.isSuccess(FaceOpenDoorActivity.this)) {
                            FaceAuthEntity authEntity = data.getData();
                            FaceHeaderEntity faceHeaderEntity = new FaceHeaderEntity();
                            UserHeaderEntity userHeaderEntity = new UserHeaderEntity();
                            MyFaceEntity myFaceEntity = new MyFaceEntity();
                            FaceOpenDoorEntity faceOpenDoorEntity = new FaceOpenDoorEntity();
                            // In is_know_time mode, a scenario of 1 is rewritten to 2 on the
                            // response object and the bar is disabled; the face-photo branch below
                            // re-enables it.
                            if (isKnowTime) {
                                if (authEntity != null && authEntity.scenario == 1) {
                                    authEntity.scenario = 2;
                                    binding.rlBottom.setEnabled(false);
                                }
                            }
                            // A null data object also skips showData, leaving the list as it was.
                            if (authEntity != null) {
                                List<Object> list = new ArrayList<>();
                                // No face photo: the list holds the header row, plus the lock-list
                                // row only when is_know_time is false; in is_know_time mode the
                                // bar stays hidden.
                                if (TextUtils.isEmpty(authEntity.face_photo)) {
                                    faceHeaderEntity.member_status = authEntity.member_status;
                                    faceHeaderEntity.isSupportFaceOpen = true;
                                    faceOpenDoorEntity.list = authEntity.lock_list;
                                    list.add(faceHeaderEntity);
                                    if (!isKnowTime) {
                                        list.add(faceOpenDoorEntity);
                                    } else {
                                        binding.rlBottom.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Face photo present: the list holds the photo row and the
                                    // profile row, plus the lock-list row when is_know_time is
                                    // false.
                                    faceOpenDoorEntity.list = authEntity.lock_list;
                                    userHeaderEntity.photoUrl = authEntity.face_photo;
                                    myFaceEntity.avatorUrl = authEntity.portrait;
                                    myFaceEntity.nickName = authEntity.nick_name;
                                    faceHeaderEntity.member_status = authEntity.member_status;
                                    faceHeaderEntity.isSupportFaceOpen = true;
                                    faceOpenDoorEntity.list = authEntity.lock_list;
                                    list.add(userHeaderEntity);
                                    list.add(myFaceEntity);
                                    if (!isKnowTime) {
                                        list.add(faceOpenDoorEntity);
                                    }
                                    // In is_know_time mode with a photo, the bar is shown, colored
                                    // theme_gold and enabled, overriding the disable done for
                                    // scenario 1 above.
                                    if (isKnowTime) {
                                        binding.rlBottom.setVisibility(View.VISIBLE);
                                        binding.tvNext.setBackgroundColor(ContextCompat.getColor(FaceOpenDoorActivity.this, R.color.theme_gold));
                                        binding.rlBottom.setEnabled(true);
                                    }
                                }
                                // Example: photo present and is_know_time false gives rows
                                // UserHeaderEntity, MyFaceEntity, FaceOpenDoorEntity in that
                                // order.
                                showData(list);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showRequestFailed();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_auth_multi_refresh_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With CAMERA already granted, CameraActivity opens at once; otherwise the permission is
     * requested, and a grant opens the camera while a denial shows a 1000 ms toast. The request is
     * disposed through AutoDisposeUtils.scopeOf.
     */
    public void openCamera() {
        // 拍照
        if (getRxPermissions().isGranted("android.permission.CAMERA")) {
            startActivity(new Intent(this, CameraActivity.class));
        } else {
            getRxPermissions()
                    .request(new String[]{"android.permission.CAMERA"})
                    .as(AutoDisposeUtils.scopeOf(this))
                    .subscribe(granted -> {
                        if (granted) {
                            startActivity(new Intent(this, CameraActivity.class));
                        } else {
                            ToastUtils.show("本功能需要开启摄像头权限才能正常使用", this, false, 1000);
                        }
                    });
        }
    }

    /**
     * Delivered on the main thread, so the handlers may touch views and start activities; message
     * types other than the three checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceEvent(EventMessage msg) {
        if (msg.getType() == EventMessage.EventType.CameraEvent) {
            // 拍照
            openCamera();
        } else if (msg.getType() == EventMessage.EventType.FaceRefresh) {
            // 刷新面板
            onLoadStateChanged(1);
        } else if (msg.getType() == EventMessage.EventType.FaceOpenProtocol) {
            // FaceProtocolActivity opens only after READ_EXTERNAL_STORAGE is granted; a denial
            // shows a toast instead.
            getRxPermissions()
                    .request(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                    .subscribe((Consumer<Boolean>) granted -> {
                        if (granted) {
                            FaceProtocolActivity.launch(this);
                        } else {
                            ToastUtils.show("查看PDF需要读取SD卡的权限");
                        }
                    });
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Separates rows with a 2 dp divider in mix_black.
        return new RecycleViewDivider(this, 1, DensityUtils.dp2px(this, 2), getResources().getColor(R.color.mix_black));
    }
}
