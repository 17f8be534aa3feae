/*
 * Shows the doors the user can open over Bluetooth: a horizontal list of frequently used locks
 * taken from the passed LockEntity, and a three-column grid of nearby locks found by a scan. A
 * scan is requested by posting START_SCAN on the EventBus. When SCAN_FINISH comes back, the
 * server's lock list is matched by pid against BlueToothPlus's scanned devices, and the matches
 * fill the grid. A tap on either list checks READ_PHONE_STATE and then posts OPEN_DOOR with the
 * chosen lock. OPEN_COMPLETE dismisses the host's loading dialog and closes the activity on
 * success. The ripple view shows scan progress, and the refresh icon stays hidden from the start
 * of a scan until doors are listed.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.opendoorcenter.BlueToothPlus;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEnum;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.adapter.DoorNearAdapter;
import com.lanlaria.android.lanlaria.opendoorcenter.adapter.DoorOftenAdapter;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.FragmentBlueboothOpenDoorBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.DeviceEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.ChooseOpenDoorActivity;
import com.lanlaria.base.ui.BaseBindingFragment;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoothOpenDoorFragment extends BaseBindingFragment<FragmentBlueboothOpenDoorBinding> {

    public static final String TAG = "BoothOpenDoorFragment";

    /**
     * The lock data is stored as a Serializable under TAG, so onActivityCreated can read it back,
     * also after the fragment is recreated.
     */
    public static BoothOpenDoorFragment createNewInstance(LockEntity lockEntity) {
        BoothOpenDoorFragment fragment = new BoothOpenDoorFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG, lockEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bluebooth_open_door;
    }

    private LockEntity lockEntity;
    private DoorOftenAdapter doorOftenAdapter;
    private DoorNearAdapter doorNearAdapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check comes first;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments, neither list is set up and no scan starts on entry; only the refresh
        // icon can start one.
        if (getArguments() != null) {
            lockEntity = (LockEntity) getArguments().getSerializable(TAG);
            initDoorPermission();
        }

        // throttleFirst keeps only the first click in each 400 ms window, so quick repeated taps
        // start a single scan.
        RxView.clicks(binding.ivRefresh).throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    startScanAroundBluetoothDevice();
                });
    }

    private void initDoorPermission() {
        if (lockEntity != null) {
            // The frequent-door list is built only when it has entries; otherwise that
            // RecyclerView stays without an adapter.
            if (lockEntity.getOften() != null && lockEntity.getOften().size() > 0) {
                doorOftenAdapter = new DoorOftenAdapter(lockEntity.getOften());
                doorOftenAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The position indexes the same list the adapter was built from, so the tapped
                    // row and the lock posted agree.
                    checkReadPhoneStatePermission(lockEntity.getOften().get(position));
                });
                LinearLayoutManager oftenManager = new LinearLayoutManager(context);
                oftenManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.rlOftenDoor.setLayoutManager(oftenManager);
                binding.rlOftenDoor.setItemAnimator(new DefaultItemAnimator());
                binding.rlOftenDoor.setAdapter(doorOftenAdapter);
            }
            if (lockEntity.getAll() != null && lockEntity.getAll().size() > 0) {
                // serverLockList now refers to the entity's own list, so setKeyInfo in
                // filterPermissionLock writes into those same objects.
                serverLockList = lockEntity.getAll();
                startScanAroundBluetoothDevice();
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Does nothing while Bluetooth is off; the USER_AGREE_OPEN event calls this again. The scan
     * itself is not run here: START_SCAN hands it to the event's handler, and the result returns
     * as SCAN_FINISH.
     */
    private void startScanAroundBluetoothDevice() {
        if (BlueToothPlus.getInstance().isOpenBluetooth()) {
            binding.ivRefresh.setVisibility(View.GONE);
            showRippleView();
            EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.START_SCAN));
        }
    }

    private List<UserAuthLocksEntity> serverLockList = new ArrayList<>();//后台返回的锁列表
    private List<UserAuthLocksEntity> userPermissionLocks = new ArrayList<>();//附近拥有权限的门锁


    /**
     * Example: server locks with pids A, B and C against scanned devices with pids B and D leave
     * only B, with its key info attached.
     */
    private void filterPermissionLock() {
        List<DeviceEntity> scanList = BlueToothPlus.getInstance().getScanDeviceList();
        // With either list empty nothing can match, so the stream is skipped and the empty view is
        // shown.
        if (scanList.size() == 0 || serverLockList.size() == 0) {
            showEmptyView();
            return;
        }
        Observable.fromIterable(serverLockList) //后台返回的锁中被扫描到的
                .filter(item -> {
                    for (DeviceEntity device : scanList) {
                        // Each server lock is compared with every scanned device. The first pid
                        // match attaches the key info and keeps the lock.
                        if (item.getLock_pid().equals(device.getPid())) {
                            item.setKeyInfo(BlueToothPlus.getInstance().getKeyInfoByPid(item.getLock_pid()));
                            return true;
                        }
                    }
                    return false;
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    // Clearing on subscribe makes each scan replace the previous matches instead
                    // of adding to them.
                    userPermissionLocks.clear();
                })
                .subscribe(new Observer<UserAuthLocksEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserAuthLocksEntity value) {
                        userPermissionLocks.add(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // With no match, an existing adapter is refreshed against the now cleared
                        // shared list, so doors from an earlier scan disappear.
                        if (userPermissionLocks == null || userPermissionLocks.size() <= 0) {
                            if (doorNearAdapter != null) {
                                doorNearAdapter.notifyDataSetChanged();
                            }
                            showEmptyView();
                        } else {
                            binding.ivRefresh.setVisibility(View.VISIBLE);
                            hideRippleView();
                            // A new adapter and grid layout are built on every scan that finds
                            // matches; the adapter shares userPermissionLocks.
                            doorNearAdapter = new DoorNearAdapter(userPermissionLocks);
                            doorNearAdapter.setOnItemClickListener((adapter, view, position) -> {
                                checkReadPhoneStatePermission(userPermissionLocks.get(position));
                            });
                            GridLayoutManager nearManager = new GridLayoutManager(context, 3);
                            binding.rlNearDoor.setLayoutManager(nearManager);
                            binding.rlNearDoor.setItemAnimator(new DefaultItemAnimator());
                            binding.rlNearDoor.setAdapter(doorNearAdapter);
                        }
                    }
                });

    }

    @Subscribe
    public void onReceiveBluetoothResult(BluetoothEvent event) {
        // Event types not listed here, such as START_SCAN and OPEN_DOOR posted by this fragment,
        // pass through the switch with no effect.
        switch (event.getBluetoothEnum()) {
            case OPEN_COMPLETE:
                LogUtils.i(TAG, "蓝牙开门结束");
                // The loading dialog is dismissed only when the host is ChooseOpenDoorActivity.
                if (context instanceof ChooseOpenDoorActivity) {
                    ((ChooseOpenDoorActivity) context).dismissLoadingDialog();
                }
                // On a failed open the activity stays, so another door can be tried.
                if (event.getStatus()) {
                    getActivity().finish();
                }
                break;

            case USER_REFUSE_OPEN:
                ToastUtils.showStatusToast(
                        getString(R.string.opendoor_confuse_bluetooth),
                        getActivity(),
                        false,
                        0);
                break;

            case USER_AGREE_OPEN://用户同意开启蓝牙
                startScanAroundBluetoothDevice();
                break;

            case SCAN_FINISH:
                LogUtils.Log("===", "扫描结束的通知");
                // The scanned device list is read from BlueToothPlus at this point, so it holds
                // whatever the scan that just ended left there.
                filterPermissionLock();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated. It also stops the wave animation,
        // which would otherwise go on after the view is gone.
        EventBus.getDefault().unregister(this);
        binding.rippleImageView.stopWaveAnimation();
    }

    /**
     * Below API 23, or when the permission is already held, OPEN_DOOR is posted at once. A runtime
     * request posts it only if the user grants the permission; a refusal shows a dialog whose
     * button does nothing beyond closing it.
     */
    private void checkReadPhoneStatePermission(final UserAuthLocksEntity userAuthLocksEntity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                getRxPermissions()
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, userAuthLocksEntity));
                            } else {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("提示")
                                        .setMessage("APP需要读取设备信息才能过行")
                                        .setPositiveButton("确定", (dialog, which1) -> {
                                        })
                                        .show();
                            }
                        });
            } else {
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, userAuthLocksEntity));
            }
        } else {
            EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, userAuthLocksEntity));
        }
    }

    /**
     * 显示波纹动画和扫描文字
     */
    private void showRippleView() {
        // The dark icon and the recognising text mark an active scan; showEmptyView switches to
        // the gray icon.
        binding.rippleImageView.setImageResource(R.drawable.icon_dark_refresh);
        binding.rippleImageView.setMsgDes(getResources().getString(R.string.opendoor_recognized_door));
        binding.rippleImageView.setVisibility(View.VISIBLE);
        binding.rippleImageView.startWaveAnimation();
    }

    private void hideRippleView() {
        binding.rippleImageView.stopWaveAnimation();
        binding.rippleImageView.setVisibility(View.GONE);
    }

    /**
     * 停止波纹动画并显示重新扫描文字
     */
    private void showEmptyView() {
        // The ripple view stays visible with the not-recognised text, and a click on it starts a
        // new scan only while no animation is running.
        binding.rippleImageView.stopWaveAnimation();
        binding.rippleImageView.setImageResource(R.drawable.icon_gray_refresh);
        binding.rippleImageView.setMsgDes(getResources().getString(R.string.opendoor_not_recognized_door));
        RxView.clicks(binding.rippleImageView).throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!binding.rippleImageView.isRuning()) {
                        startScanAroundBluetoothDevice();
                    }
                });
    }
}
