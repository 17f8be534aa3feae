/*
 * Process-wide singleton that wraps OpenDoorUtil for Bluetooth door opening. init sets it up only
 * when an adapter exists and is switched on: it initialises the HTTP helper and preferences,
 * creates the tool, and runs its BLE initialisation on an IO thread, handling the result code on
 * the main thread. Keys come from the Des3-encrypted list that registerForJade stores. The open,
 * scan and flag methods do nothing until the tool exists. destroy cancels any pending BLE
 * initialisation and releases the tool, so init can run again afterwards.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import norrira.com.cn.deling.bean.KeyInfo;
import norrira.com.cn.deling.constant.SpConstant;
import norrira.com.cn.deling.homepage.core.OpenDoorUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.ApiUtils.Des3;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.DelingHttpHelper;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.DeviceEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.base.BaseBlueToothActivity;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlueToothPlus {
    public static final String TAG = "BlueToothPlus";
    //声明一个对象
    private static BlueToothPlus instance;
    private OpenDoorUtil openDoorUtils;
    private Disposable initDisposable;
    private Context mContext;
    private List<DeviceEntity> scanDeviceList = new ArrayList<>();

    /**
     * 获取单例
     *
     * @return
     */
    public static BlueToothPlus getInstance() {
        // The unsynchronised check skips locking once the instance exists; creation itself is
        // synchronised and checks again in createInstance.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * 获取单例
     *
     * @return
     */
    private static synchronized BlueToothPlus createInstance() {
        if (instance == null) {
            instance = new BlueToothPlus();
        }
        return instance;
    }

    /**
     * 判断是否支持蓝牙
     *
     * @return true表示支持，false表示不支持
     */
    public boolean isSupportBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null;
    }

    /**
     * 判断是否打开蓝牙
     *
     * @return true表示打开，false表示未打开
     */
    public boolean isOpenBluetooth() {
        return BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled();
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        //蓝牙初始化
        LogUtils.i(TAG, "init");
        // If Bluetooth is missing or off, nothing is initialised and the later calls stay no-ops
        // until init is called again with the adapter on.
        if (isSupportBluetooth() && isOpenBluetooth()) {
            if (openDoorUtils == null) {
                LogUtils.i(TAG, "蓝牙开门初始化");
                initOpenDoorTool(context);
            }
        }
    }


    private boolean isInit() {
        return openDoorUtils != null;
    }


    private void initOpenDoorTool(Context context) {
        //蓝牙工具初始化
        DelingHttpHelper.init(context);

        mContext = context;
        // The tool is assigned before the Observable is built, because the emitter passes this
        // field on to bleInit.
        openDoorUtils = OpenDoorUtil.openDoorInit(mContext);

        initDisposable = Observable.create((ObservableOnSubscribe<OpenDoorUtil>) emitter -> {
            emitter.onNext(openDoorUtils);
            emitter.onComplete();
        })
                .map((Function<OpenDoorUtil, Integer>) openDoorUtil -> openDoorUtil.bleInit(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) integer -> {
                    // destroy may have released the tool while bleInit was still running, so a
                    // late result is ignored.
                    if (openDoorUtils == null) {
                        return;
                    }
                    // Code 0 turns Bluetooth on and allows opening, and -4 turns Bluetooth off,
                    // blocks opening and shows a toast. Any other code only shows a toast
                    // containing the number and leaves both flags unchanged.
                    if (integer == 0) {
                        switchBT(true);
                        openDoorUtils.mEnableOpen = true;
                    } else if (integer == -4) {
                        switchBT(false);
                        openDoorUtils.mEnableOpen = false;
                        ToastUtils.showToast("你的设备不支持蓝牙开锁");
                    } else {
                        ToastUtils.showToast("未知错误:" + integer);
                    }
                });
    }


    /**
     * 注册第三方开门钥匙串
     */
    public void readLocalKeyInfo() {
        // This needs a prior successful init, because openDoorUtils is used here without a null
        // check.
        openDoorUtils.setMyKeys(getLocalKeyInfo());
    }

    /**
     * 判断是否本地缓存了钥匙串
     *
     * @return
     */
    public boolean isHasKeyInfoDatabase() {
        // getLocalKeyInfo never returns null, so the size test decides the result; it decrypts and
        // parses the stored list twice.
        return getLocalKeyInfo() != null && getLocalKeyInfo().size() > 0;
    }

    /**
     * 读取本地缓存钥匙串
     *
     * @return
     */
    private List<KeyInfo> getLocalKeyInfo() {
        // The result is empty rather than null when nothing is stored or when decryption or
        // parsing fails.
        List<KeyInfo> keyList = new ArrayList<>();
        String keyInfo = SpConstant.getKeyList();
        if (!TextUtils.isEmpty(keyInfo)) {
            try {
                keyInfo = Des3.decode(keyInfo, "PLACEHOLDER_DES3_KEY_24B");
                Type type = new TypeToken<ArrayList<KeyInfo>>() {
                }.getType();
                List<KeyInfo> list = new Gson().fromJson(keyInfo, type);
                if (list != null) {
                    keyList.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyList;
    }

    /**
     * 通过pid获取钥匙串群
     *
     * @param pid
     * @return
     */
    public KeyInfo getKeyInfoByPid(String pid) {
        // Every key is compared against pid. With duplicate pids the last match wins, and null is
        // returned when none match.
        List<KeyInfo> list = getLocalKeyInfo();
        LogUtils.Log("=======list", new Gson().toJson(list));
        KeyInfo keyInfo = null;
        if (list.size() > 0) {
            for (KeyInfo key : list) {
                if (key.getPid().equals(pid)) {
                    keyInfo = key;
                }
            }
        }
        return keyInfo;
    }

    /**
     * 清空配置信息
     */
    public void destroy() {
        LogUtils.i(TAG, "destroy");
        // Disposing first stops a pending bleInit result from being delivered after the tool is
        // released.
        if (initDisposable != null) {
            initDisposable.dispose();
            initDisposable = null;
        }
        if (isInit()) {
            LogUtils.i(TAG, "释放蓝牙资源");
            openDoorUtils.onDestroy();
            openDoorUtils = null;
        }
    }


    public void openDoor() {
        if (isInit()) {
            openDoorUtils.openTheDoorByClick();
        }
    }

    public void openDoorByKey(KeyInfo keyInfo) {
        if (isInit()) {

            // A null key still publishes OPEN_COMPLETE with status false, so EventBus subscribers
            // get a completion event even though no door command was sent.
            if (keyInfo == null) {
                if (mContext instanceof BaseBlueToothActivity) {
                    ((BaseBlueToothActivity) mContext).toastMessage("钥匙信息错误", false, 0);
                }
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_COMPLETE, false));
            } else {
                openDoorUtils.openTheDoorByList(keyInfo);
            }
        }
    }

    /**
     * 蓝牙切换
     *
     * @param enable
     */
    private void switchBT(boolean enable) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            // When enabling, the flag is true if the adapter is already on; otherwise it takes the
            // result of the enable request. When disabling, the adapter is switched off first and
            // the flag is always cleared.
            if (enable) {
                openDoorUtils.mEnableBT = true;
                if (!mBluetoothAdapter.isEnabled()) {
                    openDoorUtils.mEnableBT = mBluetoothAdapter.enable();
                }
            } else {
                if (mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.disable();
                }
                openDoorUtils.mEnableBT = false;
            }
        }
    }

    /**
     * 设置蓝牙可用标记
     */
    public void setEnableBT(boolean enableBT) {
        if (isInit()) {
            openDoorUtils.mEnableBT = enableBT;
        }
    }


    /**
     * 开始扫描
     */
    public void startScanDevice() {
        if (isInit()) {
            // The list is cleared before each scan, so it holds only devices added through
            // addScanDevice since this call.
            scanDeviceList.clear();
            openDoorUtils.startScanDevice(1000);
        }
    }

    public void addScanDevice(DeviceEntity device) {
        // Duplicates are detected through DeviceEntity.equals, and null devices are ignored.
        if (device != null && !scanDeviceList.contains(device)) {
            scanDeviceList.add(device);
        }
    }

    public List<DeviceEntity> getScanDeviceList() {
        // Returns the live list, so callers see later additions and the clearing done by
        // startScanDevice.
        return scanDeviceList;
    }
}
