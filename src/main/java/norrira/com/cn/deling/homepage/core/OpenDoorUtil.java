/*
 * Drives Bluetooth lock opening through a process-wide singleton. A request checks the key list,
 * the enable flags and a 2-second debounce, then starts a scan. The inner callback collects
 * scanned devices, sorts them by signal strength when there are several, and opens the first one
 * whose device id equals a key's pid, rescanning up to 7 times. Results go back as OpenDoorStatus
 * codes through the static IOpenDoorCallBack taken from the Context given to openDoorInit, and
 * onDestroy detaches the library callback and drops the singleton so the next openDoorInit builds
 * a new one.
 */
package norrira.com.cn.deling.homepage.core;

import android.content.Context;

import norrira.com.cn.deling.bean.KeyInfo;
import norrira.com.cn.deling.utils.DelingUtil;
import norrira.com.cn.deling.utils.TimeUtil;

import com.dh.bluelock.imp.OneKeyInterfaceBase;
import com.dh.bluelock.pub.BlueLockPub;
import com.dh.bluelock.object.LEDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenDoorUtil
{
    public static final String LOG_TAG = OpenDoorUtil.class.getSimpleName();
    private static OpenDoorUtil instance = null;
    public interface IOpenDoorCallBack
    {
        void onOpening(int code, String message);
        void onScanning(LEDevice ledevice, int rssi, int rawRssi);
    }
    /**
     * Taken only on the first openDoorInit call and only when that Context implements
     * IOpenDoorCallBack; every status and scan report goes through it.
     */
    private static IOpenDoorCallBack callback;

    /**
     * 开门工具的初始化入口
     * @param ctx   若实现了IOpenDoorCallBack接口，回调在ctx中实现
     */
    public synchronized static OpenDoorUtil openDoorInit(Context ctx)
    {
        // Once an instance exists, later calls return it and ignore ctx, so the callback is not
        // replaced until onDestroy clears the instance.
        if(instance == null)
        {
            if(ctx instanceof IOpenDoorCallBack)
            {
                callback = (IOpenDoorCallBack)ctx;
            }
            instance = new OpenDoorUtil(ctx);
        }
        return instance;
    }

    /**
     * The caller must set mEnableBT to true before opening, or each request reports
     * BLUETOOTH_DISABLE; with mEnableOpen false, requests that have keys do nothing and report
     * nothing.
     */
    public boolean mEnableBT = false;
    public boolean mEnableOpen = true;
    // 开门方式
    public int mOpenType=0;
    /**
     * Device id of the last device that matched a key; scanPid below holds the id being checked in
     * the scan-end loop.
     */
    public String openPid;
    public String scanPid;

    public int bleInit(Context ctx)
    {
        return ((BlueLockPub)bleManager).bleInit(ctx);
    }

    private List<KeyInfo> myKeys;

    /**
     * 初始化钥匙列表
     */
    public void setMyKeys(List<KeyInfo> keys)
    {
        // A null list is treated as empty, so later requests report KEY_EMPTY.
        if(keys == null)
        {
            keys = new ArrayList<>();
        }
        // Clears the old list before replacing it, unless the caller passes the same list it set
        // earlier.
        if(myKeys != keys)
        {
            myKeys.clear();
        }
        myKeys = keys;
    }

    /**
     * OpenDoorUtil的销毁方法
     */
    public void onDestroy()
    {
        ((BlueLockPub)bleManager).removeResultCallBack(bleCallback);
        instance = null;
    }

    private OneKeyInterfaceBase bleManager = null;

    private OpenDoorBleCallback bleCallback = null;
    /**
     * Device chosen at the last match; startScan disconnects it if the library still reports it
     * online.
     */
    private  LEDevice connectedDevice;
    private List<LEDevice> foundDevices;
    private List<LEDevice> pendingDevices;
    private long lastOpenTime;
    private KeyInfo matchedKey;
    /**
     * 私有构造函数
     */
    private OpenDoorUtil(Context ctx)
    {
        foundDevices = new ArrayList<LEDevice>();
        pendingDevices = new ArrayList<LEDevice>();
        lastOpenTime = 0;
        myKeys = new ArrayList<>();
        scanDirectCallback = false;
        retryCount = 0;
        initBle(ctx);
    }

    private void initBle(Context ctx)
    {
        bleManager = BlueLockPub.bleLockInit(ctx.getApplicationContext());
        bleCallback = new OpenDoorBleCallback();
        ((BlueLockPub)bleManager).setLockMode(2, null, false);
        ((BlueLockPub)bleManager).addResultCallBack(bleCallback);

    }
    /**
     * 摇一摇开门
     */
    public void openTheDoorByShake()
    {
        DelingUtil.log(LOG_TAG, "openTheDoorByShake");
        requestOpen(1);
    }

    /**
     * 点击开门
     */
    public void openTheDoorByClick()
    {
        DelingUtil.log(LOG_TAG, "openTheDoorByClick");
        requestOpen(2);
    }

    /**
     * 列表点击开门
     */
    public void openTheDoorByList(KeyInfo selectKey)
    {
        DelingUtil.log(LOG_TAG, "列表点击开门(3)");
        // A null key returns early without reporting a status and leaves selectedKey as it was.
        if (selectKey == null)
        {
            return;
        }
        selectedKey = selectKey;
        requestOpen(3);
    }

    /**
     * 启动软件自动开门
     */
    public void openTheDoorByAuto()
    {
        DelingUtil.log(LOG_TAG,"启动软件自动开门(4)");
        requestOpen(4);
    }

    /**
     * opentype codes are 1 shake, 2 click, 3 list and 4 auto; only 3 changes matching, by
     * restricting it to selectedKey.
     */
    private void requestOpen(int opentype)
    {
        // An empty key list reports KEY_EMPTY even when opening is disabled.
        if (myKeys.size() > 0)
        {
            if (mEnableOpen)
            {
                startOpenFlow(opentype);
            }
        }else{
            callback.onOpening(OpenDoorStatus.KEY_EMPTY, "您所在的楼栋暂不支持手机开门");
        }
    }

    private KeyInfo selectedKey;

    private void startOpenFlow(int opentype)
    {
        DelingUtil.log(LOG_TAG, "ManOpendoor");

        if (mEnableBT == false)
        {
            callback.onOpening(OpenDoorStatus.BLUETOOTH_DISABLE, "蓝牙未开启");
            return;
        }

        long now = System.currentTimeMillis();
        long lastTime = lastOpenTime;
        // lastOpenTime moves to now even when the request is then dropped. For example, requests
        // at 0 ms, 1500 ms and 3000 ms give one scan: 1500 is 1500 ms after 0, and 3000 is 1500 ms
        // after 1500. A dropped request reports nothing, and the first request, with lastOpenTime
        // 0, always goes ahead.
        lastOpenTime = now;
        if (lastTime > 0)
        {
            if (System.currentTimeMillis() - lastTime < 2000)
            {
                return;
            }
        }

        // mOpenType is read again when the scan ends, to choose which keys to match.
        mOpenType = opentype;
        callback.onOpening(OpenDoorStatus.SCAN_START, "开始扫描设备");
        startScan();
    }

    private boolean isDeviceOnline()
    {
        boolean isOnline = false;
        if(connectedDevice == null)
        {
            return isOnline;
        }
        DelingUtil.log(LOG_TAG, "checkDeviceOnLine:" + connectedDevice.getDeviceId() + connectedDevice.getRssi());
        // 状态值2表示设备在线
        isOnline = (2 == ((BlueLockPub)bleManager).getConnectStatus(connectedDevice));
        return isOnline;
    }

    private boolean scanDirectCallback;
    private int retryCount;
    private void startScan()
    {
        DelingUtil.log(LOG_TAG, "scanDevice");
        if (bleManager == null) return;

        // Drops any connection left from the previous attempt before scanning again.
        if(isDeviceOnline())
        {
            ((BlueLockPub)bleManager).disconnectDevice(connectedDevice);
        }
        DelingUtil.log(LOG_TAG,"开始扫描；当前时间："+ TimeUtil.getNowDateTime());
        // Resetting both fields puts the scan-end callback into matching mode with a fresh retry
        // count; startScanDevice may have left scanDirectCallback true.
        retryCount = 0;
        scanDirectCallback = false;
        ((BlueLockPub)bleManager).stopScanDevice();
        ((BlueLockPub)bleManager).scanDevice(700);
    }

    /**
     * 手动搜索将结果回调（只在bleManager的回调中实现）
     * @param orderhr 搜索时长
     */
    public void startScanDevice(int orderhr)
    {
            // Stays true until the next startScan, so until then scan results go only to
            // onScanning and the end of a scan triggers no open attempt.
            scanDirectCallback = true;
            ((BlueLockPub) bleManager).stopScanDevice();
            ((BlueLockPub) bleManager).scanDevice(orderhr);
    }


    /**
     * 专门处理蓝牙回调的类
     */
    class OpenDoorBleCallback extends com.dh.bluelock.imp.BlueLockPubCallBackBase
    {
        @Override
        public void scanDeviceCallBack(LEDevice ledevice, final int rssi, final int rawRssi)
        {
            super.scanDeviceCallBack(ledevice, rssi, rawRssi);
            DelingUtil.log(LOG_TAG,"scanDeviceCallBack:result:" + rssi + ";ledevice: " + ledevice.getDeviceName() + ";" + ledevice.getDeviceId() + ";" + ledevice.getRssi()+"；当前时间："+ TimeUtil.getNowDateTime());
            if(scanDirectCallback)       //手动开门搜索，不进行开门操作
            {
                callback.onScanning(ledevice, rssi, rawRssi);
            }
            else        //摇一摇等开门方式，记录搜索结果，进行开门
            {
                    // Devices pile up here until the scan ends; each non-direct scan end clears
                    // the list on every path.
                    foundDevices.add(ledevice);
            }
        }

        @Override
        public void scanDeviceEndCallBack(int result)
        {
            super.scanDeviceEndCallBack(result);
            if(scanDirectCallback)      //手动搜索结束回调，不进行开门操作
            {
                return;
            }
            DelingUtil.log(LOG_TAG,"扫描结束，结果"+result+"；当前时间："+ TimeUtil.getNowDateTime());
            // retryCount is 0 after the first scan and grows by one per unmatched scan, so this
            // check passes on the eighth scan end: one initial scan plus seven retries.
            if (retryCount >= 7)        //超过7次重试则认为扫描不到设备，停止
            {
                // If the last scan saw devices but none matched, this reports KEY_NONE; if it saw
                // none, it reports SCAN_EMPTY.
                if (foundDevices.size() > 0)
                {
                    callback.onOpening(OpenDoorStatus.KEY_NONE, "您没有这道门的钥匙");
                } else
                {
                    callback.onOpening(OpenDoorStatus.SCAN_EMPTY, "未检测到蓝牙信号，请重新开门");
                }
                foundDevices.clear();
                return;
            }
            if(foundDevices.size()>1)       //扫描到多个设备时，依据信号强弱进行排序，优先开信号强的门
            {
                Collections.sort(foundDevices, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        LEDevice le1 = (LEDevice) lhs;
                        LEDevice le2 = (LEDevice) rhs;
                        return compareByRssi(le1, le2);
                    }

                    public int compareByRssi(LEDevice le1, LEDevice le2)
                    {
                        Integer rs1 = Integer.valueOf(le1.getRssi());
                        Integer rs2 = Integer.valueOf(le2.getRssi());
                        // The arguments are swapped to sort in descending order, so a device at
                        // -50 is tried before one at -70.
                        return rs2.compareTo(rs1);
                    }
                });
            }

            // A local list, separate from the field of the same name, holding devices already
            // checked in this pass so that a device id reported more than once is matched only
            // once.
            List<LEDevice> pendingDevices = new ArrayList<LEDevice>();
            List<KeyInfo> keys = new ArrayList<KeyInfo>();      //区分开锁类型，手动开门只进行一次核对，自动开门需要按key的list进行核对，其他相同

            if (mOpenType == 3) {       //手动开门时，使用当前选中的key进行核对
                keys.add(selectedKey);
            }
            else{                                               //其他（如自动开门）时，使用全部key进行核对，获取第一个有开门权限的key
                keys.addAll(myKeys);
            }

            for (LEDevice dev : foundDevices) {
                scanPid = dev.getDeviceId();
                // 如果device_id与之前检测过，则不再进行检测。
                boolean ifFound = false;
                for (LEDevice dev_pending : pendingDevices) {
                    if (scanPid.equals(dev_pending.getDeviceId())) {
                        // 该设备检测过
                        ifFound = true;
                        break;
                    }
                }
                if (ifFound) {
                    continue;
                }

                for (KeyInfo key : keys) {
                    DelingUtil.log(LOG_TAG,"pid:"+key.getPid()+";device:"+scanPid);
                    // The first key whose pid equals the device id wins; the match is recorded in
                    // matchedKey, connectedDevice and openPid before the signal check.
                    if (key.getPid().equals(scanPid)) {
                        matchedKey = key;
                        connectedDevice = dev;
                        openPid = scanPid;
                        if (dev.getRssi() < -90)      //若信号太弱，则不会连接
                        {
                            // Example: a signal of -95 reports SCAN_EMPTY and ends this attempt
                            // with no retry, while -85 goes on to open.
                            callback.onOpening(OpenDoorStatus.SCAN_EMPTY, "蓝牙设备信号弱，请重新开门");
                        }
                        else{
                            // The outcome arrives later, through connectDeviceCallBack on a
                            // connect error and through openCloseDeviceCallBack for the open
                            // result.
                            bleManager.oneKeyOpenDevice(dev, scanPid, key.getLock_id());
                            DelingUtil.log(LOG_TAG,"一键开门；当前时间："+ TimeUtil.getNowDateTime()+";pid:"+scanPid);
                        }
                        foundDevices.clear();
                        return;
                    }
                }
                pendingDevices.add(dev);
            }

            foundDevices.clear();

            // 没有发现对应的device，再次搜索。
            retryCount++;
            // Rescans directly rather than through startScan, so retryCount keeps counting and no
            // disconnect happens between tries.
            callback.onOpening(OpenDoorStatus.SCAN_RETRY, "扫描不到设备，正在重试,次数：" + retryCount);
            ((BlueLockPub)bleManager).scanDevice(700);
        }

        @Override
        public void connectingDeviceCallBack(int result)
        {
            super.connectingDeviceCallBack(result);
            // 无需实现
        }

        @Override
        public void connectDeviceCallBack(int result, int isFirstUse) {
            DelingUtil.log(LOG_TAG, "connectDeviceCallBack,result:" + result+"；当前时间："+ TimeUtil.getNowDateTime());
            // A result of 0 reports nothing; -6 maps to CONNECT_OVERTIME, and any other non-zero
            // code maps to CONNECT_ERROR with the code in the message.
            if (result != 0)
            {
                if(result == -6)
                {
                    callback.onOpening(OpenDoorStatus.CONNECT_OVERTIME, "连接超时");
                }
                else
                {
                    callback.onOpening(OpenDoorStatus.CONNECT_ERROR, "其它连接错误,错误码："+result);
                }
            }
        }

        @Override
        public void disconnectDeviceCallBack(int result, int isFirstUse) {
            super.disconnectDeviceCallBack(result, isFirstUse);
            DelingUtil.log(LOG_TAG, "disconnectDeviceCallBack,result:" + result+"；当前时间："+ TimeUtil.getNowDateTime());
        }

        @Override
        public void openCloseDeviceCallBack(int result, int isFirstUse, String... datas) {
            DelingUtil.log(LOG_TAG, "openCloseDeviceCallBack,result:" + result+"；当前时间："+ TimeUtil.getNowDateTime());
            if(result == 0)
            {
                callback.onOpening(OpenDoorStatus.OPEN_SUCCESS, "开门成功");
            }
            else
            {
                callback.onOpening(OpenDoorStatus.OPEN_FAILURE,"开门失败，请重新开门");
            }
            // OPEN_COMPLETE follows both outcomes and carries the raw result code as its message,
            // such as "0" after a success.
            callback.onOpening(OpenDoorStatus.OPEN_COMPLETE, ""+result);
        }

    }

}
