/*
 * Loads and shows one booking order, identified by the "applyID" extra. `requestData` fetches the
 * order; a success stores it and `setContentData` fills the views, while a failure shows the
 * no-network view. Clicks lead to cancelling, paying or a confirm-then-dial dialog. The bluetooth
 * click fetches lock authorisations and posts an open-door event on EventBus for the first lock.
 * Sharing renders the loaded order and its image into a bitmap. A MeetingRefresh event reloads the
 * order. `onDestroy` cancels both tagged requests and unregisters from EventBus.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharecenter.ShareDialog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entity.OrderDetailEntity;
import com.lanlaria.android.lanlaria.entity.SharePicEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEnum;
import com.lanlaria.android.lanlaria.opendoorcenter.BluetoothEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.android.lanlaria.utils.MathUtils;
import com.lanlaria.android.lanlaria.utils.ViewUtils;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.android.lanlaria.widget.SharePicView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.AccountUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页面
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.viewRemind)
    RemindView viewRemind;
    @BindView(R.id.flMain)
    FrameLayout flMain;

    /**
     * Built on the first contact click and reused afterwards, so its confirm listener is the one
     * created then.
     */
    private GeneralFragmentDialog dialog;
    /**
     * Null until the first successful load. `share` checks it, but `setContentData` relies on
     * being called only after it is set.
     */
    private OrderDetailEntity orderDetailEntity;

    private String applyID;

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llCancelBottom)
    LinearLayout llCancelBottom;
    @BindView(R.id.llContactServer)
    LinearLayout llContactServer;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llCancel)
    LinearLayout llCancel;
    @BindView(R.id.llGoPay)
    LinearLayout llGoPay;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvUseDate)
    TextView tvUseDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNumAndDevice)
    TextView tvNumAndDevice;
    @BindView(R.id.tvPeopleName)
    TextView tvPeopleName;
    @BindView(R.id.tvPeopleTel)
    TextView tvPeopleTel;
    @BindView(R.id.llBluetooth)
    LinearLayout llBluetooth;
    @BindView(R.id.tvEnableTime)
    TextView tvEnableTime;

    /**
     * Each tag is used for the request, for its loading dialog callback and for the cancel in
     * `onDestroy`. Keep the three uses matching.
     */
    private String TAG_GET_APPLY_INFO = "get_apply_info";
    private String TAG_GET_APPLY_AUTH = "get_apply_auth";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in `onDestroy`, so refresh events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        topView.setTitle(getString(R.string.order_title));
        topView.setTitleMode(3);
        //分享
        topView.setRightBtnIconAndListener(R.drawable.selector_room_share,
                v -> share());
        // Sent as "apply_id" by both requests and passed on to the cancel and pay pages.
        applyID = getIntent().getStringExtra("applyID");
        requestData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(EventMessage msg) {
        // Any other event type is ignored. This reload re-runs `setContentData`, which first hides
        // both bottom bars so the shown state follows the new status.
        if(msg.getType() == EventMessage.EventType.MeetingRefresh){
            requestData();
        }
    }

    private void requestData() {
        Type type = new TypeToken<BaseEntity<OrderDetailEntity>>() {
        }.getType();
        DialogEntityCallBack<BaseEntity<OrderDetailEntity>> callBack =
                new DialogEntityCallBack<BaseEntity<OrderDetailEntity>>(type, getSupportFragmentManager(), TAG_GET_APPLY_INFO) {
                    @Override
                    public void onSuccess(Response<BaseEntity<OrderDetailEntity>> response) {
                        if (response.body().isSuccess(OrderDetailActivity.this)) {
                            // A reply that fails `isSuccess` gets the same no-network view as a
                            // transport error. From there, the tvNoNet click retries.
                            viewRemind.showContentView(flMain);
                            orderDetailEntity = response.body().getData();
                            setContentData();//添加数据
                        } else {
                            viewRemind.showNoNet(flMain);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<OrderDetailEntity>> response) {
                        super.onError(response);
                        viewRemind.showNoNet(flMain);
                    }
                };
        Map<String, String> params = new HashMap<>();
        params.put("apply_id", applyID);
        // Signed over "apply_id" alone, before "sign" is put into the same map.
        String sign = SignUtils.buildSignedParams(params);
        sign = SignUtils.md5(sign);
        params.put("sign", sign);
        NetUtils.requestNet(TAG_GET_APPLY_INFO, "/order", "/getApplyInfo", params,
                callBack);
    }

    private void setContentData() {
        tvOrderNo.setText(orderDetailEntity.getOrder_id());
        tvStatus.setText(orderDetailEntity.getStatus_desc());
        // The status must parse as an int or this throws. Both bottom bars are hidden first, as the
        // layout sets them, so statuses other than 0, 1 and 3 show neither, also on a reload.
        llBottom.setVisibility(View.GONE);
        llCancelBottom.setVisibility(View.GONE);
        switch (Integer.parseInt(orderDetailEntity.getStatus())) {
            case 0://待付款
                llBottom.setVisibility(View.VISIBLE);
                llGoPay.setVisibility(View.VISIBLE);
                llBluetooth.setVisibility(View.GONE);
                break;
            case 1://已支付
                llBottom.setVisibility(View.VISIBLE);
                llGoPay.setVisibility(View.GONE);
                llBluetooth.setVisibility(View.VISIBLE);
                break;
            case 3:
                llCancelBottom.setVisibility(View.VISIBLE);
                break;
        }

        // The raw amount string fills the first placeholder. Its parsed double goes to
        // `MathUtils.multiply` with 0.01 and 2 for the second. A non-numeric amount makes
        // `parseDouble` throw here.
        tvMoney.setText(getString(R.string.meeting_room_detail_total, String.valueOf(orderDetailEntity.getPay_amount()),
                String.valueOf(MathUtils.multiply(Double.parseDouble(orderDetailEntity.getPay_amount()), 0.01, 2))));
        tvRoomName.setText(orderDetailEntity.getName());

        // Start and end are parsed with the same format string. Their dates (`d1`, `d2`) are
        // reused below for the unlock window.
        Calendar startCalendar = Calendar.getInstance();
        Date d1 = AppUtils.stringToDate(orderDetailEntity.getStart_time(), getString(R.string.date_format_middle));
        startCalendar.setTime(d1);
        Calendar endCalendar = Calendar.getInstance();
        Date d2 = AppUtils.stringToDate(orderDetailEntity.getEnd_time(), getString(R.string.date_format_middle));
        endCalendar.setTime(d2);
        // "#00" pads to at least two digits, e.g. 9 becomes "09", so times read like 09:05.
        DecimalFormat df = new DecimalFormat("#00");
        // `Calendar.MONTH` counts from 0, hence the +1: a January start formats as month 1. Only
        // the start's date is shown, with both start and end times.
        tvUseDate.setText(getString(R.string.order_use_date, startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1,
                startCalendar.get(Calendar.DATE),
                df.format(startCalendar.get(Calendar.HOUR_OF_DAY)),
                df.format(startCalendar.get(Calendar.MINUTE)),
                df.format(endCalendar.get(Calendar.HOUR_OF_DAY)),
                df.format(endCalendar.get(Calendar.MINUTE))));
        tvAddress.setText(getString(R.string.order_address,
                orderDetailEntity.getSpace_name(),
                orderDetailEntity.getBelong_floor()));
        tvNumAndDevice.setText(getString(R.string.order_num_device,
                orderDetailEntity.getStation_num(),
                orderDetailEntity.getDevice()));

        // Name and phone come from the current user in `AppConfig`, not from the order.
        tvPeopleName.setText(AppConfig.currentUser.name);
        tvPeopleTel.setText(AccountUtils.formatTel(AppConfig.currentUser.tel));

        // The unlock window is the booking widened by 15 × 60 × 1000 = 900000 ms on each side. For
        // example, 14:00–16:00 shows as 13:45–16:15.
        Date stateDate = new Date(d1.getTime() - 15 * 60 * 1000);
        Date endDate = new Date(d2.getTime() + 15 * 60 * 1000);
        Calendar start = Calendar.getInstance();
        start.setTime(stateDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        tvEnableTime.setText(getString(R.string.order_use_time,
                df.format(start.get(Calendar.HOUR_OF_DAY)),
                df.format(start.get(Calendar.MINUTE)),
                df.format(end.get(Calendar.HOUR_OF_DAY)),
                df.format(end.get(Calendar.MINUTE))));


    }

    @OnClick({R.id.llContactServer, R.id.llContactServer2, R.id.llCancel, R.id.llGoPay, R.id.tvNoNet, R.id.llBluetooth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCancel:
                Intent intent = new Intent(this, CancelOrderActivity.class);
                intent.putExtra("applyID", applyID);
                startActivity(intent);
                break;
            case R.id.llContactServer:
            case R.id.llContactServer2:
                // Both contact views share this one dialog. Confirming requests CALL_PHONE and
                // dismisses the dialog straight away, without waiting for the permission result.
                if (dialog == null) {
                    dialog = new GeneralFragmentDialog();
                    dialog.setData(getString(R.string.to_call)+"400-555-0100", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Acp.getInstance(OrderDetailActivity.this).request(new AcpOptions.Builder()
                                            .setPermissions(
                                                    Manifest.permission.CALL_PHONE)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                                            // `ACTION_DIAL` opens the dialer with the number
                                            // filled in; the user still places the call.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            // The toast lists the denied permission names followed
                                            // by the denial text.
                                            ToastUtils.showFreeToast(permissions.toString() + getString(R.string.permission_denied), OrderDetailActivity.this, false, 0);
                                        }
                                    });
                            dialog.dismiss();
                        }
                    });

                }
                dialog.show(getSupportFragmentManager(), "exit_dialog");
                break;
            case R.id.llGoPay:
                intent = new Intent(this, PayDetailActivity.class);
                intent.putExtra("applyID", applyID);
                // The static `PaySuccessActivity.where` is set to 1 before the pay page starts.
                PaySuccessActivity.where = 1;
                startActivity(intent);
                break;
            case R.id.tvNoNet:
                //重新获取数据
                requestData();
                break;
            case R.id.llBluetooth:
                // `showLoading` below is cleared on every outcome. On success it is cleared by
                // `doOpenLock`; on a rejected reply or an error, in those branches, each with a
                // toast.
                Type type = new TypeToken<BaseEntity<List<UserAuthLocksEntity>>>() {
                }.getType();
                DialogEntityCallBack<BaseEntity<List<UserAuthLocksEntity>>> callBack =
                        new DialogEntityCallBack<BaseEntity<List<UserAuthLocksEntity>>>(type, getSupportFragmentManager(),
                                TAG_GET_APPLY_AUTH) {
                            @Override
                            public void onSuccess(Response<BaseEntity<List<UserAuthLocksEntity>>> response) {
                                if (response.body().isSuccess(OrderDetailActivity.this)) {
                                    //调用开锁
                                    doOpenLock(response.body().getData());
                                } else {
                                    OrderDetailActivity.this.dismissLoading();
                                    ToastUtils.showFreeToast(response.body().getMessage(),
                                            OrderDetailActivity.this,
                                            false, 0);
                                }
                            }

                            @Override
                            public void onError(Response<BaseEntity<List<UserAuthLocksEntity>>> response) {
                                super.onError(response);
                                OrderDetailActivity.this.dismissLoading();
                                ToastUtils.showFreeToast(OrderDetailActivity.this.getString(R.string.connect_request_fail), OrderDetailActivity.this, false, 0);
                            }
                        };
                // The spinner is shown before the request is sent. Its callbacks own dismissing
                // it, as traced in the callback comment above.
                showLoading();
                Map<String, String> params = new HashMap<>();
                params.put("apply_id", applyID);
                String sign = SignUtils.buildSignedParams(params);
                sign = SignUtils.md5(sign);
                params.put("sign", sign);
                NetUtils.requestNet(TAG_GET_APPLY_AUTH, "/ucenter", "/getApplyAuth", params,
                        callBack);

                break;
        }
    }

    /**
     * Dismisses the loading shown by the bluetooth click. A null or empty list only shows a toast;
     * otherwise only the first lock is used, and any others are ignored.
     */
    private void doOpenLock(List<UserAuthLocksEntity> data) {
        dismissLoading();
        if (data == null || data.size() == 0) {
            ToastUtils.showFreeToast(getString(R.string.lock_enable), this, false, 0);
        } else {
            if (data.size() > 0) {
                // Six fields of the first entry are copied into a fresh entity. That copy is the
                // payload posted with `OPEN_DOOR`.
                UserAuthLocksEntity auth = new UserAuthLocksEntity();
                auth.setLock_pid(data.get(0).getLock_pid());
                auth.setLock_alias(data.get(0).getLock_alias());
                auth.setLock_num(data.get(0).getLock_num());
                auth.setLock_name(data.get(0).getLock_name());
                auth.setRoom_name(data.get(0).getRoom_name());
                auth.setSpace_tag(data.get(0).getSpace_tag());
                //发送开门消息
                EventBus.getDefault().post(new BluetoothEvent(BluetoothEnum.OPEN_DOOR, auth));
            }
        }
    }

    private void share() {
        // Does nothing before an order has loaded. Date and unlock-window text are read back from
        // the views that `setContentData` filled.
        if (orderDetailEntity != null) {
            final SharePicView sharePicView = new SharePicView(this);
            final SharePicEntity sharePicEntity = new SharePicEntity();
            // Glide loads the order image asynchronously. The share bitmap is only built once the
            // image arrives, so if the image load fails nothing is shared.
            Glide.with(this)
                    .asBitmap()
                    .load(orderDetailEntity.getImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            sharePicEntity.setImg(resource);
                            sharePicEntity.setDate(tvUseDate.getText().toString());
                            sharePicEntity.setAddress(orderDetailEntity.getSpace_name() + " " + orderDetailEntity.getAddress());
                            sharePicEntity.setLockEnableTime(tvEnableTime.getText().toString());
                            sharePicEntity.setRoomName(getString(R.string.share_meeting_room, orderDetailEntity.getName(), orderDetailEntity.getBelong_floor()));
                            sharePicView.setData(sharePicEntity);
                            Bitmap bitmap = ViewUtils.convertViewToBitmap(sharePicView);
                            ShareDialog.shareDialogImage(OrderDetailActivity.this, bitmap);
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both tags stops pending replies from reaching views of a destroyed activity.
        OkGo.getInstance().cancelTag(TAG_GET_APPLY_INFO);
        OkGo.getInstance().cancelTag(TAG_GET_APPLY_AUTH);
        EventBus.getDefault().unregister(this);
    }

}
