/*
 * Finds the nearest door lock the user may open over Bluetooth and hands it on for opening.
 * initView registers for Bluetooth events and reads the lock list from the intent. When the list
 * holds locks and Bluetooth is on, a START_SCAN event is posted and the ripple view animates. On
 * SCAN_FINISH, filterRecentlyDoor keeps the server locks whose pid matches a scanned device,
 * copies the scan RSSI onto them, and passes the strongest one to checkReadPhoneStatePermission.
 * OPEN_COMPLETE closes the screen; when nothing is found, the ripple view goes idle and a tap on
 * it rescans.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.opendoorcenter.BlueToothPlus;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEnum;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorNearBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.DeviceEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.base.BaseBlueToothActivity;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

    public class OpenNearDoorActivity extends BaseBlueToothActivity<OpendoorNearBinding>{
        public static final String TAG = "OpenNearDoorActivity";
        /**
         * Server locks that matched a scanned device in the latest filter pass; the list is
         * cleared and refilled on each SCAN_FINISH.
         */
        private List<UserAuthLocksEntity> userPermissionLocks = new ArrayList<>();
        /**
         * Locks taken from lockEntity.getAll(). It stays empty when the intent carries no locks,
         * which makes filterRecentlyDoor show the idle view.
         */
        private List<UserAuthLocksEntity> serverLockList = new ArrayList<>();
        private LockEntity lockEntity;
        public static void startActivity(Context context, LockEntity lockEntity){
            new DefaultUriRequest(context, "/openDoorOpenNearDoor")
                    .putExtra(TAG, lockEntity)
                    .start();
        }
        @Override
        protected int getLayoutId() {
            return R.layout.opendoor_near;
        }


        @Override
        protected void initView() {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            requestAllDoorKey();
            // Read under TAG, the key startActivity uses for the extra.
            this.lockEntity = (LockEntity) getIntent().getSerializableExtra(OpenNearDoorActivity.TAG);
            initDoorPermission();
        }

        @Override
        protected void onStop() {
            super.onStop();
            // Leaving the screen stops the wave animation and resets the ripple view to idle, so a
            // tap can rescan on return.
            showEmptyView();
        }

        /***
         *下面是开门的逻辑
         */
        private void showRippleView(){
            binding.rippleView.setImageResource(R.drawable.icon_dark_refresh);
            binding.rippleView.setMsgDes(getResources().getString(R.string.opendoor_recognized_door));
            binding.rippleView.startWaveAnimation();
        }

        private void showEmptyView(){
            binding.rippleView.stopWaveAnimation();
            binding.rippleView.setImageResource(R.drawable.icon_gray_refresh);
            binding.rippleView.setMsgDes(getResources().getString(R.string.opendoor_not_recognized_door));
            // Taps within 400 ms of an accepted tap are dropped, and a tap while the animation
            // runs is ignored, so a new scan is not started on top of one in progress.
            RxView.clicks(binding.rippleView).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
                if(!binding.rippleView.isRuning())startScanAroundBluetoothDevice();
            });
        }

        private void startScanAroundBluetoothDevice() {
            // With Bluetooth off nothing happens here; the USER_AGREE_OPEN event calls this method
            // again.
            if (BlueToothPlus.getInstance().isOpenBluetooth()){
                showRippleView();
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.START_SCAN));
            }
        }


        @Subscribe
        public void onReceiveBluetoothResult(BluetoothEvent blueToothEvent) {
            switch (blueToothEvent.getBluetoothEnum()) {
                // USER_AGREE_OPEN retries the scan, and SCAN_FINISH starts matching the scanned
                // devices against the server locks.
                case USER_AGREE_OPEN:
                    startScanAroundBluetoothDevice();
                    break;
                case USER_REFUSE_OPEN:
                    ToastUtils.show(getString(R.string.opendoor_confuse_bluetooth),this,false,0);
                    break;
                case SCAN_FINISH:
                    LogUtils.Log("===","扫描结束的通知");
                    filterRecentlyDoor();
                    break;
                // Unregistering before finish stops further events reaching the closing screen;
                // onDestroy unregisters again.
                case OPEN_COMPLETE:
                    LogUtils.i(TAG,"靠一靠开门结束");
                    dismissLoadingDialog();
                    showEmptyView();
                    EventBus.getDefault().unregister(this);
                    finish();
                    break;
                default:
                   break;
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // OPEN_COMPLETE may already have unregistered this subscriber, and any exception from
            // this second call is ignored.
            try {
                EventBus.getDefault().unregister(this);
            }catch (Exception e){
            }
        }

        /**
         * 所有锁
         */
        private void initDoorPermission() {
            // With no lock data there is nothing to match scanned devices against, so no scan
            // starts.
            if (lockEntity == null){
                showEmptyView();
                return;
            }
            //如果有这种类型的锁
            if (lockEntity != null && lockEntity.getAll() != null && lockEntity.getAll().size() > 0) {
                serverLockList = lockEntity.getAll();
                startScanAroundBluetoothDevice();
            } else {
                showEmptyView();
            }

        }

        /**
         * 找到离你最近的那把锁
         *
         * @return
         */
        private UserAuthLocksEntity findRecentlyDoor() {
            // Picks the entry with the highest RSSI, the strongest signal. With RSSI values -70,
            // -55 and -80 it returns the -55 one. The strict < keeps the first of equal values,
            // and the method returns null on an empty list.
            UserAuthLocksEntity needFindUserAuthLocksEntity = null;
            if (userPermissionLocks != null && userPermissionLocks.size() > 0) {
                needFindUserAuthLocksEntity = userPermissionLocks.get(0);
                for (UserAuthLocksEntity userAuthLocksEntity : userPermissionLocks) {
                    if (needFindUserAuthLocksEntity.getRssi() < userAuthLocksEntity.getRssi()) {
                        needFindUserAuthLocksEntity = userAuthLocksEntity;
                    }
                }
            }
            return needFindUserAuthLocksEntity;
        }

        /**
         * 过滤出可以鉴权的锁
         */
        private void filterRecentlyDoor() {
            // If either list is empty no lock can match, so the idle view is shown without
            // starting the stream.
            final List<DeviceEntity> scanDeviceList = BlueToothPlus.getInstance().getScanDeviceList();
            if (scanDeviceList.size() == 0 || serverLockList.size() == 0) {
                showEmptyView();
                return;
            }
            Observable.fromIterable(serverLockList)
                    .filter(new Predicate<UserAuthLocksEntity>() {
                        @Override
                        public boolean test(final UserAuthLocksEntity userAuthLocksEntity) throws Exception {
                            // Matching compares lock_pid with each scanned device's pid. On a
                            // match, the entity itself takes the scan's RSSI and the key info
                            // BlueToothPlus holds for that pid, which lets findRecentlyDoor rank
                            // it.
                            for (DeviceEntity deviceEntity : scanDeviceList) {
                                if (userAuthLocksEntity.getLock_pid().equals(deviceEntity.getPid())) {
                                    userAuthLocksEntity.setType("(靠一靠开门)");
                                    userAuthLocksEntity.setRssi(deviceEntity.getRssi());
                                    userAuthLocksEntity.setKeyInfo(BlueToothPlus.getInstance().getKeyInfoByPid(userAuthLocksEntity.getLock_pid()));
                                    return true;
                                }
                            }
                            return false;
                        }
                    })
                    .compose(RxSchedulers.<UserAuthLocksEntity>ioToMain())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Clearing on subscribe drops matches from an earlier scan before the
                            // new ones arrive.
                            userPermissionLocks.clear();
                        }
                    })
                    .subscribe(new Observer<UserAuthLocksEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserAuthLocksEntity userAuthLocksEntity) {
                            userPermissionLocks.add(userAuthLocksEntity);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Only after every match is collected is the strongest lock chosen and
                            // handed to the phone state permission check; with no match the view
                            // returns to idle.
                            if (userPermissionLocks.size() > 0) {
                                UserAuthLocksEntity bestUserAuthLocks = findRecentlyDoor();
                                if (findRecentlyDoor() != null) {
                                    checkReadPhoneStatePermission(bestUserAuthLocks);//检查读取手机状态权限
                                }
                            } else {
                                showEmptyView();
                            }
                        }
                    });
        }
    }
