/*
 * Base activity for screens that open door locks over Bluetooth. It listens for BluetoothEvent on
 * EventBus and turns an OPEN_DOOR event into one of two paths: a direct open with a key held
 * locally, or a server registration followed by a key lookup and an open. It reports each result
 * from the lock SDK through a toast, an uploaded log and an OPEN_COMPLETE event. The lock id and
 * type of the latest OPEN_DOOR are kept in static fields so the result callback can tag its log
 * entry. initBaseView registers for events and, when AppConfig.isNetworkReady, initializes the
 * Bluetooth singleton and a receiver that copies the adapter's on/off state into it; onDestroy
 * undoes both. Subclasses supply initView, which runs after that setup.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import norrira.com.cn.deling.bean.KeyInfo;
import norrira.com.cn.deling.homepage.core.OpenDoorUtil;

import com.dh.bluelock.object.LEDevice;
import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.DelingHttpHelper;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.IDelingHttpCallBack;
import com.lanlaria.android.lanlaria.opendoorcenter.BlueToothPlus;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEnum;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.DeviceEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.RegisterDoorEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.utils.DoorKeyFactory;
import com.lanlaria.android.lanlaria.opendoorcenter.utils.UploadLogUtil;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic over the data-binding type so subclasses keep their typed binding; implementing
 * IOpenDoorCallBack sends open results to onOpening and scan hits to onScanning.
 */
public abstract class BaseBlueToothActivity<VDB extends ViewDataBinding> extends BaseBindingActivity<VDB> implements OpenDoorUtil.IOpenDoorCallBack {
    public static final String TAG = "BaseBlueToothActivity";
    /**
     * Request code for the system prompt to enable Bluetooth, started by requestUserOpenBluetooth.
     */
    private final int REQUEST_BLUETOOTH = 1008;

    /**
     * Static, so it is shared by every instance of every subclass. Each OPEN_DOOR with a non-null
     * lock entity overwrites both fields, and onOpening and registerDoor read them when uploading
     * logs. Both stay empty until the first such event.
     */
    private static String mLockId = "";
    private static String mType = "";

    /**
     * Created lazily by showLoadingDialog and set to null by dismissLoadingDialog, so each visible
     * dialog after a dismissal is a new fragment.
     */
    protected LoadingFragment loadingFragment;

    //region 其他方法

    @Override
    public void onOpening(int i, String s) {
        LogUtils.i(TAG, "BaseBlueToothActivity,code:" + i + ",msg:" + s);
        // Codes 2 and 7 do nothing. Every other code, including unknown ones, dismisses the dialog
        // and posts OPEN_COMPLETE, which is true only for 8. Codes 0, 1, 3, 4, 5, 6, 8 and 9 also
        // show a toast and upload a log, with result "1" for 8 and "0" for the rest. Code 10 and
        // the default case show no toast and upload no log.
        switch (i) {
            case 8://打开成功
                dismissLoadingDialog();
                toastMessage("开门成功", true, Toast.LENGTH_SHORT);
                // The log text is prefixed with mType from the latest OPEN_DOOR event, so it
                // records which kind of lock was opened.
                UploadLogUtil.uploadLog(this, mLockId, "1", mType + "开门成功");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, true));
                break;
            case 9://开门失败
                dismissLoadingDialog();
                toastMessage("开门失败", false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "开门失败");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            case 10:
                dismissLoadingDialog();
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            case 6://您没有该门禁钥匙(没有权限)
                dismissLoadingDialog();
                toastMessage("您沒有该门禁钥匙", false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "您沒有该门禁钥匙(没有权限)");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            case 5://开门距离超过三米
                dismissLoadingDialog();
                toastMessage("开门距离超过三米", false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "开门距离超过三米,扫描不到设备");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));

                break;
            case 4://其它连接错误
                dismissLoadingDialog();
                // Codes 4, 3 and 1 show the message passed in by the callback instead of a fixed
                // text.
                toastMessage(s, false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "其它连接错误");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            case 3://连接超时
                dismissLoadingDialog();
                toastMessage(s, false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "连接超时");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            // Codes 2 and 7 are treated as intermediate: the dialog stays open and no completion
            // event is posted, so a later code must end the attempt.
            case 2:
            case 7:
                break;
            case 1://没有该门禁钥匙
                dismissLoadingDialog();

                toastMessage(s, false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "没有钥匙");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            case 0://手机蓝牙未打开
                dismissLoadingDialog();
                toastMessage("请打开蓝牙", false, Toast.LENGTH_SHORT);
                UploadLogUtil.uploadLog(this, mLockId, "0", mType + "蓝牙未开启");
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
            default:
                dismissLoadingDialog();
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                break;
        }
    }

    @Override
    public void onScanning(LEDevice leDevice, int i, int i1) {
        // Each hit is appended to the singleton's scan list as device id plus signal strength.
        // START_SCAN clears that list before scanning, so it holds only hits from the current
        // scan.
        LogUtils.Log("====", "扫描到了设备:" + leDevice.getDeviceId() + "  " + leDevice.getDeviceName());
        BlueToothPlus.getInstance().addScanDevice(new DeviceEntity(leDevice.getDeviceId(), leDevice.getRssi()));
    }

    //endregion

    //region 蓝牙相关方法

    protected void checkBluetoothPermission() {
        // The check runs only on Android 6.0 and later, where location is a runtime permission. If
        // the permission is already granted, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BaseBlueToothActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // A refusal shows a dialog whose button finishes this activity. A
                                // grant does nothing further here, so the action that needed the
                                // permission has to be started again.
                                if (!aBoolean) {
                                    new AlertDialog.Builder(BaseBlueToothActivity.this)
                                            .setTitle("提示")
                                            .setMessage("该功能需要定位权限才能过行")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 申请开启蓝牙
     */
    protected void requestUserOpenBluetooth() {
        // If mBroadcastReceiver was registered, the resulting state change reaches the singleton
        // through it.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH);
    }

    //endregion

    //region 接口请求钥匙信息

    /**
     * 请求单把钥匙
     *
     * @param locksEntity
     */
    protected void requestDoorKey(UserAuthLocksEntity locksEntity) {
        // A null entity is ignored: no dialog is shown and no OPEN_COMPLETE is posted. The request
        // uses the lock's space tag as area and its alias as gate.
        if (locksEntity != null) {
            //构造请求体
            RegisterDoorEntity entity = new RegisterDoorEntity();
            entity.area = locksEntity.getSpace_tag();
            entity.gate = locksEntity.getLock_alias();
            registerDoor(entity, locksEntity);
        }
    }

    /**
     * 勾上钥匙
     *
     * @param entity
     */
    protected void registerDoor(RegisterDoorEntity entity, UserAuthLocksEntity locksEntity) {
        // The dialog is shown before the network call. onFailure dismisses it; after success it
        // stays up until the key lookup fails or a result code reaches onOpening.
        showLoadingDialog(locksEntity.getRoom_name());
        // Gson serializes the entity and the brackets wrap it, so the server receives a
        // one-element JSON array.
        DelingHttpHelper.registerForJade(this, "1111", "[" + new Gson().toJson(entity) + "]"
                , new IDelingHttpCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure only dismisses the dialog and shows a toast; no OPEN_COMPLETE is
                        // posted for this path.
                        dismissLoadingDialog();
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccess(String successMessage) {


                        //更新蓝牙中钥匙
                        BlueToothPlus.getInstance().readLocalKeyInfo();
                        //再次判断并取出钥匙进行开门操作
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 200 ms after readLocalKeyInfo and looks up the key by lock
                                // pid in the refreshed store. The Handler posts to the looper of
                                // the thread that runs onSuccess.
                                KeyInfo mKeyInfo = BlueToothPlus.getInstance().getKeyInfoByPid(locksEntity.getLock_pid());
                                // If no key is found after registration, the attempt ends here
                                // with a toast, a failure log and OPEN_COMPLETE false. Otherwise
                                // the outcome of openDoorByKey arrives through onOpening.
                                if (null == mKeyInfo) {
                                    dismissLoadingDialog();
                                    toastMessage("钥匙信息错误", false, Toast.LENGTH_SHORT);
                                    // The log uses the static mLockId and mType from the latest
                                    // OPEN_DOOR, not fields of locksEntity.
                                    UploadLogUtil.uploadLog(BaseBlueToothActivity.this, mLockId, "0", mType + "请求SDK后获取钥匙信息为null");
                                    EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
                                } else {

                                    LogUtils.i(TAG, "拉取钥匙信息开门：" + mKeyInfo.toString());
                                    BlueToothPlus.getInstance().openDoorByKey(mKeyInfo);

                                }
                            }
                        }, 200);
                    }
                });
    }

    /**
     * 请求所有钥匙
     */
    protected void requestAllDoorKey() {
        //判断本地钥匙信息
        if (BlueToothPlus.getInstance().isHasKeyInfoDatabase()) {
            // Returns early when a local key database already exists, so the server is asked only
            // when none is present.
            return;
        }
        //构造请求体
        UserAuthLocksEntity locksEntity = DoorKeyFactory.createDoorKey();
        // DoorKeyFactory supplies the lock to register; a null result means nothing is requested.
        if (locksEntity != null) {


            //构造请求体
            RegisterDoorEntity entity = new RegisterDoorEntity();
            entity.area = locksEntity.getSpace_tag();
            entity.gate = locksEntity.getLock_alias();
            // Registers without opening and without a loading dialog.
            registerDoorWithoutOpen(entity);


        }
    }

    /**
     * 勾上钥匙，无开门操作
     *
     * @param entity
     */
    private void registerDoorWithoutOpen(RegisterDoorEntity entity) {
        // Same request as registerDoor, but success only refreshes the local keys and failure only
        // shows a toast. No dialog or OPEN_COMPLETE is involved.
        DelingHttpHelper.registerForJade(this, "1111", "[" + new Gson().toJson(entity) + "]"
                , new IDelingHttpCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccess(String successMessage) {

                        //更新蓝牙中钥匙
                        BlueToothPlus.getInstance().readLocalKeyInfo();
                    }
                });
    }

    //endregion


    private void initBluetoothSDK() {
        // The singleton is initialized before the receiver is registered, so state broadcasts
        // reach an initialized instance.
        BlueToothPlus.getInstance().init(this);
        //注册蓝牙状态变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBroadcastReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, which happens when initBluetoothSDK did not run; the empty catch absorbs
            // it.
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        // 接收器未注册时也要注销事件订阅
        EventBus.getDefault().unregister(this);

    }

    /**
     * Copies the adapter state into the singleton: ON sets it enabled, OFF and TURNING_OFF clear
     * it. TURNING_ON, or a missing extra read as 0, leaves it unchanged.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) { // ignore other Bluetooth State
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            BlueToothPlus.getInstance().setEnableBT(false);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            BlueToothPlus.getInstance().setEnableBT(true);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            BlueToothPlus.getInstance().setEnableBT(false);
                            break;
                    }
                }
            }
        }
    };

    /**
     * 蓝牙事件处理
     *
     * @param bluetoothEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueEvent(BluetoothEvent bluetoothEvent) {
        //分发所有事件
        switch (bluetoothEvent.getBluetoothEnum()) {
            // Stores the lock id and type for later logs. It then opens with the key carried in
            // the event if there is one; else with a locally stored key found by lock pid; else it
            // registers the lock with the server and opens afterwards.
            case OPEN_DOOR:     //开门


                UserAuthLocksEntity locksEntity = bluetoothEvent.getLocksEntity();
                if (locksEntity != null) {
                    mLockId = locksEntity.getLock_id();
                    mType = locksEntity.getType();

                    if (locksEntity.getKeyInfo() != null) {
                        LogUtils.i(TAG, "使用缓存钥匙信息开门：" + locksEntity.getKeyInfo().toString());
                        //使用缓存键值开门
                        showLoadingDialog(locksEntity.getRoom_name());
                        // The local key store is refreshed before opening with the key carried by
                        // the event.
                        BlueToothPlus.getInstance().readLocalKeyInfo();
                        BlueToothPlus.getInstance().openDoorByKey(locksEntity.getKeyInfo());
                    } else {
                        //判断门锁是否已经获取了钥匙信息

                        if (BlueToothPlus.getInstance().getKeyInfoByPid(locksEntity.getLock_pid()) != null) {
                            //钥匙存在，直接开门
                            showLoadingDialog(locksEntity.getRoom_name());
                            BlueToothPlus.getInstance().readLocalKeyInfo();
                            // The key is looked up again after readLocalKeyInfo, so the open uses
                            // what the refreshed store holds for this pid.
                            BlueToothPlus.getInstance().openDoorByKey(BlueToothPlus.getInstance().getKeyInfoByPid(locksEntity.getLock_pid()));
                        } else {
                            //执行授权，并开门
                            requestDoorKey(locksEntity);
                        }
                    }

                }


                break;

            // Only checks and requests the permission; a grant does not re-send any earlier event.
            case OPEN_ACCESS_LOCATION:
                //检测位置权限
                checkBluetoothPermission();
                break;
            case OPEN_BLUETOOTH:
                //申请开启蓝牙
                requestUserOpenBluetooth();
                break;

            case START_SCAN:
                //点击了扫描开关门
                LogUtils.Log("===", "开始扫描");
                // The list is cleared first, so SCAN_FINISH listeners see only devices added by
                // onScanning during this scan.
                BlueToothPlus.getInstance().getScanDeviceList().clear();
                BlueToothPlus.getInstance().startScanDevice();
                //1秒后发送扫描完成事件
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Posted after a fixed 1000 ms, timed on the io scheduler and
                                // delivered on the main thread, however many devices were found.
                                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.SCAN_FINISH));
                            }
                        });
                break;
        }
    }

    /**
     * On Android 6.0 and later without READ_PHONE_STATE, this asks for the permission and posts
     * OPEN_DOOR for the given lock only once it is granted. A refusal shows a dialog whose button
     * just closes it, and nothing is posted. If the permission is already granted, or on older
     * versions, OPEN_DOOR is posted at once and handled by onBlueEvent on the main thread.
     */
    protected void checkReadPhoneStatePermission(final UserAuthLocksEntity bluetoothEvent) {
        //申请读取手机状态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) { // 没有读取手机状态的权限时动态申请
                getRxPermissions().request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (!granted) {
                                new AlertDialog.Builder(this)
                                        .setTitle("提示")
                                        .setMessage("APP需要读取设备信息才能过行")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .show();
                            } else {
                                //获取权限后自动开门
                                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, bluetoothEvent));
                            }
                        });
            } else {
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, bluetoothEvent));
            }
        } else {
            EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, bluetoothEvent));
        }
    }


    @Override
    protected void initBaseView() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //如果已登录，初始化蓝牙开门服务
        if (AppConfig.isNetworkReady) {
            // Without a ready network the SDK and state receiver are not set up, but event
            // handling still works.
            initBluetoothSDK();
        }
        //初始化各个界面
        initView();
    }

    /**
     * 初始化各个界面服务
     */
    protected abstract void initView();

    /**
     * Reuses the held fragment if there is one. LoadingFragment.show ignores the call while the
     * fragment is added or pending, so repeated calls do not add a second dialog.
     */
    public void showLoadingDialog(String doorName) {
        if (loadingFragment == null) {
            loadingFragment = new LoadingFragment();
        }
        loadingFragment.setTvDoorName(doorName);
        loadingFragment.show(getSupportFragmentManager(), BaseBlueToothActivity.TAG);
    }

    @Override
    public void dismissLoadingDialog() {
        // A fragment that is not yet visible, e.g. while its add is still pending, is neither
        // dismissed nor dropped.
        if (loadingFragment != null && loadingFragment.isVisible()) {
            // Dismisses with state loss allowed, then stops the animation through dismissDialog.
            // The field is cleared so the next showLoadingDialog creates a new fragment.
            loadingFragment.dismissAllowingStateLoss();
            loadingFragment.dismissDialog();
            loadingFragment = null;
        }
    }

    /**
     * Switches the dialog to its unlocked image and optional text; does nothing when no dialog is
     * held.
     */
    protected void openSuccess(String msg) {
        if (loadingFragment != null) {
            loadingFragment.openSuccess(msg);
        }
    }

    public void toastMessage(String msg, boolean isSuccess, int time) {
        // Text width is half of AppConfig.screenWidth, e.g. 540 px on a 1080 px wide screen, and
        // the height wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (AppConfig.screenWidth * 0.5), LinearLayout.LayoutParams.WRAP_CONTENT);

        Toast toast = new Toast(this);
        View view = View.inflate(this, R.layout.toast_genaral, null);
        TextView tvTips = view.findViewById(R.id.tvTips);
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        tvTips.setText(msg);
        tvTips.setLayoutParams(params);
        if (isSuccess) {
            ivStatus.setImageResource(R.drawable.success);
        } else {
            ivStatus.setImageResource(R.drawable.fail);
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);//0为x轴偏移量，0为y轴偏移量
        // time is passed straight to setDuration; callers here pass Toast.LENGTH_SHORT.
        toast.setDuration(time);
        toast.show();
    }

}
