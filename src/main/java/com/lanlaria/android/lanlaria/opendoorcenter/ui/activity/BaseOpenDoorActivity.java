/*
 * Runs Bluetooth door opening for a screen in two ways: scanning for nearby locks the user holds
 * keys for, or opening one chosen lock with its key. Both entry paths ask for phone and location
 * permission, make sure Bluetooth is on (otherwise they launch the system enable screen), create
 * OpenDoorUtil and run its bleInit off the main thread, then after a 500 ms delay start the scan
 * or the keyed open. OpenDoorUtil reports back through onScanning and onOpening, which turn device
 * ids into cached lock entities and numeric states into OpenDoorCallback events, toasts, log
 * uploads and an unlock sound. onPause releases the utility so the next entry call sets it up
 * again, while onResume, onActivityResult and onBluetoothChanged retry the pending operation
 * chosen by openMode.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;

import norrira.com.cn.deling.bean.KeyInfo;
import norrira.com.cn.deling.constant.SpConstant;
import norrira.com.cn.deling.homepage.core.OpenDoorUtil;

import com.dh.bluelock.object.LEDevice;
import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.OpenDoorCallback;
import com.lanlaria.android.lanlaria.opendoorcenter.listener.OpenDoorListener;
import com.lanlaria.android.lanlaria.opendoorcenter.util.OpenDoorLogUploader;
import com.lanlaria.android.lanlaria.opendoorcenter.util.UsableLockCache;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.StateListener;
import com.lanlaria.android.lanlaria.opendoorcenter.StateMonitor;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.utils.AppSettingsUtil;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.PermissionCallback;
import com.lanlaria.utils.PermissionUtils;
import com.lanlaria.utils.SchedulerTransformer;
import com.lanlaria.utils.ToastUtils;
import com.lanlaria.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BaseOpenDoorActivity extends BaseActivity implements OpenDoorUtil.IOpenDoorCallBack, StateListener {
    private final String tag = "BaseOpenDoorActivity";

    // 请求打开蓝牙的requestCode
    private final int requestEnableBt = 1008;

    /**
     * Receives every scan and open event; while it is null, onOpening and onScanning only log and
     * the abort paths stay silent.
     */
    private OpenDoorCallback callback;

    /**
     * Set only when location reports enabled; the next onResume consumes it once and retries the
     * pending operation.
     */
    private boolean gpsReady;
    /**
     * True between onResume and onPause; Bluetooth broadcasts that arrive while it is false are
     * ignored.
     */
    private boolean resumed;

    //扫描到并且加入列表的设备
    private List<UserAuthLocksEntity> scannedEntities = new ArrayList<>();

    //选门开门的锁实体
    private UserAuthLocksEntity selectedEntity;
    //当前开锁的id
    private String lockId="";
    //开锁方式
    private String openMode = "(初始化)";
    /**
     * openMode prefixes every message passed to the callback and uploaded, and also picks what
     * resumeOpenDoor retries: only "(靠一靠开门)" (scan) and "(选门开门)" (chosen lock) match, any other
     * value retries nothing.
     */
    public void setCallback(OpenDoorCallback callback,String openMode) {
        this.callback = callback;
        this.openMode = openMode;
    }

    /**
     * 开门结果页的回调方式：OpenDoorListener 经由 OpenDoorCallback 收到开门过程
     */
    public void setOpenDoorListener(final OpenDoorListener listener, String openMode) {
        // Each callback event maps to one listener method, except scan start, which has no
        // listener counterpart.
        setCallback(new OpenDoorCallback() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onLockScanned(Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> scanList) {
                listener.onLockFound(disposable, authLocksEntity, scanList);
            }

            @Override
            public void onScanFinished(List<UserAuthLocksEntity> scanList) {
                listener.onScanResult(scanList);
                // The subclass hook runs after the listener already has the final scan list.
                onScanFinish();
            }

            @Override
            public void onOpeningLock(UserAuthLocksEntity authLocksEntity) {
                listener.onOpenStart(authLocksEntity);
            }

            @Override
            public void onOpenSucceeded(String lockId, String msg) {
                listener.onOpenSuccess(lockId, msg);
            }

            @Override
            public void onOpenFailed(String tips, String lockId, String msg) {
                listener.onOpenError(tips, lockId, msg);
            }

            @Override
            public void onOpenFinished() {
                listener.onOpenComplete();
            }

            @Override
            public void onOpenAborted() {
                // Aborts (denied permission, cancelled dialogs, Bluetooth left off, bad key) map
                // to onOpenFail, separate from onOpenError, which carries SDK state messages.
                listener.onOpenFail();
            }
        }, openMode);
    }

    /** 选门开门 */
    public void openDoor(UserAuthLocksEntity lockEntity) {
        // Goes through openDoorWithLock so the entity is remembered for a retry after Bluetooth or
        // location comes back.
        openDoorWithLock(lockEntity);
    }

    /** 打开页面时是否自动扫描开门（靠一靠） */
    protected boolean isAutoScan() {
        // Subclasses return false to make initOpenDoor do nothing and open only on demand.
        return true;
    }

    /** 扫描结束 */
    protected void onScanFinish() {
    }

    /** 开门准备：自动扫描的页面开始扫描开门 */
    public void initOpenDoor() {
        if (isAutoScan()) {
            // scanTimeout stays 0 until openDoorWithScan has stored one, so a first call scans for
            // 1000 ms; after openDoorWithScan(3000) a later call scans 3000 ms.
            openDoorWithScan(scanTimeout > 0 ? scanTimeout : 1000);
        }
    }

    /**
     * Holds the latest bleInit subscription so onDestroy can dispose it.
     */
    private Disposable initDisposable;

    // 自定义消息
    private Map<Integer,String> messageMap = new HashMap<>();
    //扫描超时
    private int scanTimeout;

    private StateMonitor stateMonitor;

    /**
     * True from startScan until onOpening reports a terminal state; onScanning drops devices while
     * it is false, and the end-of-scan timer does not clear it.
     */
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as both arguments; it implements StateListener, and the monitor
        // is released in onDestroy.
        stateMonitor = new StateMonitor(this,this);
        // Text for the SDK state codes handled in onOpening; codes 2 and 7 have no entry because
        // those states are ignored there.
        messageMap.put(0, "蓝牙未开启");
        messageMap.put(1, "传入sdk的钥匙数组为空");
        messageMap.put(3, "蓝牙开门，连接超时");
        messageMap.put(4, "其它连接错误");
        messageMap.put(5, "扫描不到蓝牙设备或扫描到有钥匙的设备，但信号过弱");
        messageMap.put(6, "扫描到蓝牙设备，但是没有钥匙。");
        messageMap.put(8, "开门成功");
        messageMap.put(9, "开门失败");
        // The unlock sound is loaded once per activity creation and played only on state 8.
        initSoundPool();
    }

    @Override
    public void onOpening(int state, String result) {
        XLog.i("BaseOpenDoorActivity>>>>>>" + "code:" + state + ",msg:" + result);
        if (callback == null) return;

        switch (state) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
                scanning = false;
                callback.onOpenFailed(result, lockId, openMode + messageMap.get(state));
                OpenDoorLogUploader.uploadLog2(lockId, "0", openMode + messageMap.get(state));
                ToastUtils.show(messageMap.get(state), this, false, 1);
                break;
            case 2:
            case 7:
                break;
            case 8:
                scanning = false;
                callback.onOpenSucceeded(lockId, openMode + messageMap.get(state));
                OpenDoorLogUploader.uploadLog2(lockId, "1", openMode + messageMap.get(state));
                ToastUtils.show(messageMap.get(state), this, true, 0);

                // Key 1 is the id stored by initSoundPool; the catch also covers a failed load,
                // since unboxing a missing id throws.
                try {
                    if (soundPool != null) {
                        soundPool.play(soundIdMap.get(1), 1, 1, 0, 0, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes outside those listed finish the flow without a failure report or a log upload.
            default:
                scanning = false;
                callback.onOpenFinished();
                ToastUtils.show("开门完成", this, true, 0);
                break;
        }
    }

    @Override
    public void onScanning(LEDevice device, int state, int rssi) {
        XLog.d(tag + ">>>>>>正在扫描>>>" + device.getDeviceId()+"openDoorCallBack="+callback+" ,isStopScan="+scanning);
        if (callback != null&&scanning) {
            UserAuthLocksEntity entity = findScannedEntity(device.getDeviceId(), rssi);
            if (entity != null)
                callback.onLockScanned(scanDisposable,entity, scannedEntities);
        }
    }

    @Override
    public void onLocationChanged(boolean enabled) {
        XLog.d(tag + ">>>>>>GPS广播>>>" + enabled);
        if (enabled) {
            gpsReady = true;
        }
    }

    private SoundPool soundPool = null;
    private HashMap<Integer, Integer> soundIdMap = new HashMap<>();

    /**
     * Turning Bluetooth on retries the pending operation; turning it off only clears mEnableBT on
     * an existing utility.
     */
    @Override
    public void onBluetoothChanged(boolean enabled) {
        if (!resumed) return;
        XLog.d(tag + ">>>>>>蓝牙广播>>>" + enabled);
        if (enabled) {
            resumeOpenDoor();
        } else {
            setEnableBT(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestEnableBt) {
            XLog.d(tag + ">>>>>>蓝牙界面返回>>>" + isBluetoothEnabled());

            if (isBluetoothEnabled()) {
                resumeOpenDoor();
            } else {
                if(callback!=null){
                    callback.onOpenAborted();
                }
            }
        }
    }

    /**
     * Up to five streams on the system stream; unlock.mp3 from assets is stored under key 1, and
     * if opening the asset fails the map stays empty.
     */
    private void initSoundPool() {
        try {
            soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
            AssetFileDescriptor descriptor = getAssets().openFd("unlock.mp3");
            soundIdMap.put(1, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A scan retry reuses the stored scanTimeout; a lock retry uses selectedEntity, and a null
     * entity ends in openDoorByKey's key-error abort.
     */
    private void resumeOpenDoor() {
        if (TextUtils.equals(openMode, "(靠一靠开门)")) {
            openDoorWithScan(scanTimeout);
        } else if (TextUtils.equals(openMode, "(选门开门)")) {
            openDoorWithLock(selectedEntity);
        }
        // Only affects a utility that already exists; when the retry above is still setting one
        // up, this does nothing.
        setEnableBT(true);
    }

    private Disposable scanDisposable;

    //状态栏文字：light 为深色文字
    protected void setLightTheme(boolean light) {
        // The light-status-bar bit is cleared first and re-added only for light, leaving every
        // other visibility flag untouched.
        android.view.View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /**
     * Shown when location is switched off; confirm opens the app settings, and if location later
     * reports enabled the next onResume retries, while cancel aborts.
     */
    private void checkLocationPermission(final BaseActivity activity) {
        DialogUtils.showLocationDialog(activity, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                AppSettingsUtil.openSettings(activity);
            }

            @Override
            public void onCancel() {
                if(callback != null)
                    callback.onOpenAborted();
            }
        });
    }


    /**
     * Null until setup completes and again after onPause; entry points skip permission and init
     * only when it is non-null.
     */
    private OpenDoorUtil openDoorUtil;

    /**
     * 初始自己的钥匙，供识别用
     */
    public void setKeys(List<KeyInfo> keys) {
        // A no-op while the utility is null, so keys set before setup are not kept.
        if (openDoorUtil != null)
            openDoorUtil.setMyKeys(keys);
    }

    /**
     * 蓝牙初始化，扫描开门
     */
    public void openDoorWithScan(final int scanTime) {

        // Stored before anything else so resumeOpenDoor can repeat the scan with the same
        // duration.
        this.scanTimeout = scanTime;
        if (openDoorUtil != null) {
            startScan(scanTime);
            return;
        }

        PermissionUtils.requestPhoneAndLocation(getRxPermissions(), new PermissionCallback() {
            @Override
            public void onGranted() {
                if (isBluetoothEnabled()) {
                    SpConstant.init(LanlariaApplication.appContext);
                    openDoorUtil = OpenDoorUtil.openDoorInit(BaseOpenDoorActivity.this);
                    // bleInit runs on an io thread and its result code is handled on the main
                    // thread: 0 means ready, -4 means no Bluetooth lock support.
                    initDisposable = Observable.just(openDoorUtil).map((Function<OpenDoorUtil, Integer>) openDoorUtil -> openDoorUtil.bleInit(BaseOpenDoorActivity.this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Integer>) result -> {
                        //try to startScan and run open task
                        if (result == 0) {
                            setBluetoothEnabled(true);
                            if (openDoorUtil != null) openDoorUtil.mEnableOpen = true;
                            XLog.d(tag + ">>>>>>蓝牙初始化成功");
                            // The 500 ms delay gives the stack time after init; startScan checks
                            // the utility again, so a scan is skipped if onPause released it
                            // meanwhile.
                            Observable.timer(500, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe((Consumer<Long>) tick -> startScan(scanTime));
                        } else if (result == -4) {
                            setBluetoothEnabled(false);
                            if (openDoorUtil != null) openDoorUtil.mEnableOpen = false;
                            ToastUtils.show("你的设备不支持蓝牙开锁");
                        } else {
                            ToastUtils.show("未知错误:" + result);
                        }
                    });
                } else {
                    // The flow continues in onActivityResult with requestEnableBt once the user
                    // answers.
                    requestBluetoothEnable();
                }
            }


            @Override
            public void onDenied() {
                ToastUtils.show("定位权限没有打开");
                if(callback != null)
                    callback.onOpenAborted();
            }

            @Override
            public void onLocationDisabled() {
                checkLocationPermission(BaseOpenDoorActivity.this);
            }
        });


    }


    protected void startScan(final int scanTime) {
        XLog.d(tag + ">>>>>>开始扫描>>>>>>");
        if (openDoorUtil != null) {
            scannedEntities.clear();
            if (callback != null) callback.onScanStarted();
            openDoorUtil.startScanDevice(scanTime);
            scanning = true;
            if (scanDisposable != null) scanDisposable.dispose();
            scanDisposable = Observable.timer(scanTime, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe((Consumer<Long>) tick -> {
                XLog.d(tag + ">>>>>>扫描时间结束>>>>>>=");
                if (callback != null) callback.onScanFinished(scannedEntities);
            });
        }
    }

    /**
     * 直接根据锁的密钥开锁
     */

    public void openDoorWithLock(final UserAuthLocksEntity lockEntity) {
        // Remembered first so a resume after Bluetooth or location comes back retries the same
        // lock.
        this.selectedEntity = lockEntity;
        if (openDoorUtil != null) {
            openDoorByKey(lockEntity);
            return;
        }
        PermissionUtils.requestPhoneAndLocation(getRxPermissions(), new PermissionCallback() {
            @Override
            public void onGranted() {
                if (isBluetoothEnabled()) {
                    SpConstant.init(LanlariaApplication.appContext);
                    openDoorUtil = OpenDoorUtil.openDoorInit(BaseOpenDoorActivity.this);
                    initDisposable = Observable.just(openDoorUtil).map((Function<OpenDoorUtil, Integer>) openDoorUtil -> openDoorUtil.bleInit(BaseOpenDoorActivity.this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Integer>) result -> {
                        //try to startScan and run open task
                        if (result == 0) {
                            setBluetoothEnabled(true);
                            if (openDoorUtil != null) openDoorUtil.mEnableOpen = true;
                            XLog.d(tag + ">>>>>>蓝牙初始化成功");
                            // Same 500 ms delay as the scan path; openDoorByKey aborts if the
                            // utility was released before it runs.
                            Observable.timer(500, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe((Consumer<Long>) tick -> openDoorByKey(lockEntity));
                        } else if (result == -4) {
                            setBluetoothEnabled(false);
                            if (openDoorUtil != null) openDoorUtil.mEnableOpen = false;
                            ToastUtils.show("你的设备不支持蓝牙开锁");
                        } else {
                            ToastUtils.show("未知错误:" + result);
                        }
                    });
                } else {
                    requestBluetoothEnable();
                }
            }


            @Override
            public void onDenied() {
                ToastUtils.show("定位权限没有打开");
                if(callback != null)
                    callback.onOpenAborted();
            }

            @Override
            public void onLocationDisabled() {
                checkLocationPermission(BaseOpenDoorActivity.this);
            }
        });

    }

    /**
     * Validates the key, records lockId for later onOpening reports, aborts if the utility is
     * gone, replaces the utility's key list with this single key and asks it to open.
     */
    private void openDoorByKey(final UserAuthLocksEntity lockEntity) {
        XLog.d(tag + ">>>>>>根据具体的钥匙打开门");

        if (lockEntity == null || lockEntity.getKeyInfo() == null) {
            ToastUtils.show("钥匙信息错误");
            if(callback!=null){
                callback.onOpenAborted();
            }
            return;
        }

        // Set before the utility check so the upload in onOpening names this lock even when later
        // reports arrive.
        lockId = lockEntity.getLock_id();

        // onPause may have released the utility before the delayed open ran.
        if (openDoorUtil == null) {
            if (callback != null) callback.onOpenAborted();
            return;
        }
        if (callback != null) callback.onOpeningLock(lockEntity);

        List<KeyInfo> keyInfoList = new ArrayList<>();
        keyInfoList.add(lockEntity.getKeyInfo());
        // Leaves exactly one key, so the SDK can only match this lock.
        setKeys(keyInfoList);
        XLog.d(tag + ">>>>>>钥匙数量=" + keyInfoList.size());
        this.selectedEntity = lockEntity;
        openDoorUtil.openTheDoorByList(lockEntity.getKeyInfo());
    }

    /**
     * Linear search of the usable-lock cache for the first entity whose key pid equals the device
     * id. On the first sighting in a scan it is added to scannedEntities and returned; repeats
     * return null and only raise the stored rssi. Example: stored -70, report -60, -70 < -60 so
     * -60 is kept; a later -80 changes nothing.
     */
    public UserAuthLocksEntity findScannedEntity(String pid, int rssi) {
        if (UsableLockCache.usableLocks != null) {
            for (UserAuthLocksEntity entity : UsableLockCache.usableLocks) {
                if (entity.getKeyInfo() != null && TextUtils.equals(entity.getKeyInfo().getPid(), pid)) {
                    if (scannedEntities.contains(entity)) {
                        if (entity.getRssi() < rssi) {     // 当扫描到重复的值时，如果信号值大的话就去代替
                            XLog.d(tag + ">>>>>>更新信号值=" + rssi);
                            entity.setRssi(rssi);
                        }
                        return null;
                    } else {
                        scannedEntities.add(entity);
                        XLog.d(tag + ">>>>>>扫描到了并且加入列表=" + pid);
                        return entity;
                    }
                }
            }
        }
        return null;
    }

    public void setEnableBT(boolean enable) {
        if (openDoorUtil != null)
            openDoorUtil.mEnableBT = enable;
    }

    /**
     * With true, mEnableBT becomes true if the adapter is already on, otherwise the return of
     * enable(); with false the adapter is switched off if on and the flag cleared. Without an
     * adapter nothing changes.
     */
    private void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (enabled) {
                boolean released = false;
                if (bluetoothAdapter.isEnabled()) {
                    released = true;
                } else {
                    released = bluetoothAdapter.enable();
                }
                if (openDoorUtil != null) openDoorUtil.mEnableBT = released;
            } else {
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.disable();
                }
                if (openDoorUtil != null) openDoorUtil.mEnableBT = false;
            }
        }
    }

    protected void requestBluetoothEnable() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer returns to onActivityResult under requestEnableBt (1008).
        startActivityForResult(enableBtIntent, requestEnableBt);
    }

    private static boolean isBluetoothEnabled() {
        // False on devices with no Bluetooth adapter.
        return BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // gpsReady is reset before retrying so one location event triggers at most one retry.
        if (gpsReady) {
            gpsReady = false;
            resumeOpenDoor();
        }
    }


    @Override
    protected void onPause() {
        // The utility is released on every pause, so after returning the next entry call repeats
        // permission and Bluetooth setup.
        super.onPause();
        resumed = false;
        if (openDoorUtil != null) {
            XLog.i("释放蓝牙资源");
            openDoorUtil.onDestroy();
            openDoorUtil = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the init subscription stops its result arriving after destroy; exceptions from
        // these releases are swallowed.
        try {
            if (initDisposable != null) {
                initDisposable.dispose();
            }

            if (stateMonitor != null) {
                stateMonitor.release();
            }
        } catch (Exception e) {

        }
    }

}
