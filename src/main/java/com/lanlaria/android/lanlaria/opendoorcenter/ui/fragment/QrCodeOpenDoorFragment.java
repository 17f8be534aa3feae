/*
 * Scans a QR code with the ZXing embedded scanner, treats the decoded text as a room id, and asks
 * the server for that room's locks. The first lock returned is copied into a UserAuthLocksEntity
 * and posted as OPEN_DOOR on the EventBus. An empty list shows a toast and closes the activity.
 * Scanning is one-shot: the preview pauses on each result, and a new decodeSingle is armed only
 * after a failed request. CaptureManager follows the fragment's lifecycle through the pause,
 * resume, save and destroy overrides.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEnum;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.FragmentScanOpenDoorBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.ChooseOpenDoorActivity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseBindingFragment;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QrCodeOpenDoorFragment extends BaseBindingFragment<FragmentScanOpenDoorBinding> {

    public static final String TAG = "QrCodeOpenDoorFragment";

    /**
     * No arguments are needed; the room id comes from the scanned code.
     */
    public static QrCodeOpenDoorFragment createNewInstance() {
        QrCodeOpenDoorFragment fragment = new QrCodeOpenDoorFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_open_door;
    }

    private CaptureManager captureManager;
    private Handler handler;
    /**
     * The same tag is given to DialogEntityCallBack and to requestNet, tying the loading dialog to
     * this request.
     */
    private String TAG_GET_ROOM_AUTH_LOCKS = "get_room_auth_locks";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A no-argument Handler binds to the looper of the thread that creates it, so posted
        // runnables run on the thread running onActivityCreated.
        handler = new Handler();
        captureManager = new CaptureManager(getActivity(), binding.dbv);
        captureManager.initializeFromIntent(null, savedInstanceState);
        captureManager.decode();
        // decodeSingle delivers one result and then stops decoding; the failure paths of the
        // request arm it again.
        binding.dbv.decodeSingle(callback);
    }

    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(final BarcodeResult result) {
            // The preview pauses so no further frames are handled while the request is in flight.
            binding.dbv.pause();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i(TAG, "扫描结果：" + result.toString());
                    requestBluetoothByRoomId(result.toString());
                }
            });
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved state is handed back to initializeFromIntent through savedInstanceState when
        // the fragment is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    /**
     * The success path never restarts the scanner: it either closes the activity or posts
     * OPEN_DOOR and waits for OPEN_COMPLETE.
     */
    private void requestBluetoothByRoomId(String roomId) {
        DialogEntityCallBack callback = new DialogEntityCallBack<BaseEntity<List<LockInfoEntity>>>(
                new TypeToken<BaseEntity<List<LockInfoEntity>>>() {
                }.getType(),
                getFragmentManager(),
                TAG_GET_ROOM_AUTH_LOCKS) {
            @Override
            public void onSuccess(Response<BaseEntity<List<LockInfoEntity>>> response) {
                // When the body reports failure, the loading dialog is dismissed, the server
                // message is shown as a toast and the scanner reads the next code (the preview goes
                // on here, or when the screen resumes).
                if (response.body().isSuccess(getActivity())) {
                    doOpenLockByEntity(response.body().getData());
                } else {
                    QrCodeOpenDoorFragment.this.dismissLoading();
                    if (isResumed()) binding.dbv.resume();
                    binding.dbv.decodeSingle(QrCodeOpenDoorFragment.this.callback);
                    ToastUtils.showStatusToast(
                            response.body().getMessage(),
                            getActivity(),
                            false,
                            0);
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<LockInfoEntity>>> response) {
                // The base handler runs first; the dialog is then dismissed explicitly, a
                // generic failure toast is shown and the scanner reads the next code.
                super.onError(response);
                QrCodeOpenDoorFragment.this.dismissLoading();
                if (isResumed()) binding.dbv.resume();
                binding.dbv.decodeSingle(QrCodeOpenDoorFragment.this.callback);
                ToastUtils.showStatusToast(
                        getString(R.string.connect_request_fail),
                        getActivity(),
                        false,
                        0);
            }
        };
        // Shown before the request goes out; each callback path dismisses it, the success path
        // inside doOpenLockByEntity.
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        // The sign is built from a map that holds only room_id at this point, and is then added to
        // that same map, so it covers room_id alone.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(
                TAG_GET_ROOM_AUTH_LOCKS,
                "/order",
                "/getScanLockInfo",
                params,
                callback);
    }

    /**
     * Only the first lock is used. With [L1, L2], L1's pid, alias, number, name, room name and
     * space tag are copied and L2 is ignored.
     */
    private void doOpenLockByEntity(List<LockInfoEntity> lockInfoEntities) {
        dismissLoading();
        if (lockInfoEntities == null || lockInfoEntities.size() == 0) {
            ToastUtils.showStatusToast(
                    getString(R.string.opendoor_lock_enable),
                    getActivity(),
                    false,
                    0);
            getActivity().finish();
        } else if (lockInfoEntities.size() > 0) {
            UserAuthLocksEntity lockInfo = new UserAuthLocksEntity();
            lockInfo.setLock_pid(lockInfoEntities.get(0).getLock_pid());
            lockInfo.setLock_alias(lockInfoEntities.get(0).getLock_alias());
            lockInfo.setLock_num(lockInfoEntities.get(0).getLock_num());
            lockInfo.setLock_name(lockInfoEntities.get(0).getLock_name());
            lockInfo.setRoom_name(lockInfoEntities.get(0).getRoom_name());
            lockInfo.setSpace_tag(lockInfoEntities.get(0).getSpace_tag());

            // No key info is set here, unlike the nearby locks of the Bluetooth tab.
            EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, lockInfo));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReceiveBluetoothResult(BluetoothEvent event) {
        switch (event.getBluetoothEnum()) {
            case OPEN_COMPLETE:
                // An open of the Bluetooth tab (this tab hidden) is that tab's to answer.
                if (isHidden()) {
                    break;
                }
                LogUtils.i(TAG, "蓝牙开门结束");
                if (context instanceof ChooseOpenDoorActivity) {
                    ((ChooseOpenDoorActivity) context).dismissLoadingDialog();
                }
                // The status is not checked: any OPEN_COMPLETE while this tab is shown closes the
                // activity.
                getActivity().finish();
                break;
        }
    }
}
