/*
 * Shows a booking's order details and lets the user pay for it with rice balance, Alipay or WeChat
 * Pay. onCreate reads the booking id from the intent and starts two requests: one loads the order
 * into orderDetailEntity and fills the views, the other loads the rice balance into account.
 * Tapping a radio button only records payType, and the confirm button then branches on it: it pays
 * by rice directly, hands the order to AliPay.Builder, or requests a WeChat unified order. A
 * PaySuccess event, posted after a top-up, reloads the balance, and onDestroy cancels every tagged
 * request and unregisters from EventBus.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entity.AccountEntity;
import com.lanlaria.android.lanlaria.entity.OrderDetailEntity;
import com.lanlaria.android.lanlaria.entity.WXPayEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.utils.AliPay;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.android.lanlaria.utils.PayUtils;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvSeats)
    TextView tvSeats;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.tvTotalContent)
    TextView tvTotalContent;
    @BindView(R.id.rbRice)
    RadioButton rbRice;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rbWechatPay)
    RadioButton rbWechatPay;
    @BindView(R.id.rgTools)
    RadioGroup rgTools;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.flMain)
    FrameLayout flMain;
    @BindView(R.id.viewRemind)
    RemindView viewRemind;

    //工具类 1:米
    private int payType = 1;

    /**
     * 预约id
     */
    private String applyID;

    /**
     * 订单详情
     */
    private OrderDetailEntity orderDetailEntity;

    /**
     * 米的个数
     */
    private String account;

    /**
     * Each tag labels its request and lets onDestroy cancel it by that name; three of them are
     * also handed to DialogEntityCallBack along with the fragment manager.
     */
    private String TAG_GET_APPLY_INFO = "get_apply_info";
    private String TAG_GET_ACCOUNT = "get_account";
    private String TAG_MI_PAY = "mi_pay";
    private String TAG_UNIFIED_ORDER = "unified_order";

    /**
     * Created on the first insufficient-balance tap and reused afterwards, so its button listener
     * is built only once.
     */
    private GeneralFragmentDialog generalFragmentDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; without it onPayDetailEvent
        // would never receive PaySuccess.
        EventBus.getDefault().register(this);
        topView.setTitle(getString(R.string.pay_detail_title));
        // If the extra is absent, applyID is null and goes into the request maps unchanged.
        applyID = getIntent().getStringExtra("applyID");
        // The balance and order requests run independently and may finish in either order. The
        // confirm button does nothing until orderDetailEntity has arrived, and rice payment also
        // waits for account.
        requestMoneyData();
        requestContentData();


    }

    /**
     * 接收eventbus
     *
     * @param message eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayDetailEvent(EventMessage message) {
        // Only PaySuccess is handled, and it arrives on the main thread, so requestMoneyData can
        // update rbRice directly. PaySuccessActivity posts it when where is 3, which this activity
        // sets before opening PayActivity.
        switch (message.getType()) {
            case PaySuccess:
                //充值米
                requestMoneyData();
                break;
        }

    }

    /**
     * 获取页面信息数据
     */
    private void requestContentData() {
        // On a success body the content in flMain is shown and the views are filled; a failed body
        // or a transport error shows the no-network view instead, and its tvNoNet retries both
        // requests.
        DialogEntityCallBack callBack = new DialogEntityCallBack<BaseEntity<OrderDetailEntity>>
                (new TypeToken<BaseEntity<OrderDetailEntity>>() {
                }.getType(), getSupportFragmentManager(), TAG_GET_APPLY_INFO) {
            @Override
            public void onSuccess(Response<BaseEntity<OrderDetailEntity>> response) {
                if (response.body().isSuccess(PayDetailActivity.this)) {
                    viewRemind.showContentView(flMain);
                    // orderDetailEntity must be set before setContentData, which reads only this
                    // field.
                    orderDetailEntity = response.body().getData();
                    setContentData();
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
        // The sign is computed while the map holds only apply_id, so the signature covers apply_id
        // alone; putting sign in earlier would change the signed input.
        Map<String, String> map = new HashMap<>();
        //预约id
        map.put("apply_id", applyID);

        //sign
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(TAG_GET_APPLY_INFO, "/order", "/getApplyInfo", map, callBack);
    }

    /**
     * 绑定数据
     */
    private void setContentData() {
        Glide.with(this)
                .load(orderDetailEntity.getImg())
                .apply(LanlariaApplication.imageOptions)
                .into(ivPic);

        // start_time and end_time are parsed with the same date_format_middle pattern, and
        // stringToDate must return a date, because Calendar.setTime throws on null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(AppUtils.stringToDate(orderDetailEntity.getStart_time(), getString(R.string.date_format_middle)));
        // Calendar.MONTH counts from zero, so a start in March reads 2 and is shown as 3.
        tvDate.setText(getString(R.string.order_use_year,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        ));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(AppUtils.stringToDate(orderDetailEntity.getEnd_time(), getString(R.string.date_format_middle)));
        // The #00 pattern pads to at least two digits: hour 9 and minute 5 become "09" and "05",
        // while 14 stays "14".
        DecimalFormat df = new DecimalFormat("#00");
        tvTime.setText(getString(R.string.order_use_time,
                df.format(calendar.get(Calendar.HOUR_OF_DAY)),
                df.format(calendar.get(Calendar.MINUTE)),
                df.format(endCalendar.get(Calendar.HOUR_OF_DAY)),
                df.format(endCalendar.get(Calendar.MINUTE))
        ));
        tvAddress.setText(orderDetailEntity.getAddress());
        tvSeats.setText(orderDetailEntity.getStation_num());
        tvDevice.setText(orderDetailEntity.getDevice());
        // The same pay_amount and money pair is shown both in the detail area and beside the
        // confirm button.
        tvTotalContent.setText(getString(R.string.meeting_room_detail_total, String.valueOf(orderDetailEntity.getPay_amount()), String.valueOf(orderDetailEntity.getMoney())));
        tvTotal.setText(getString(R.string.meeting_room_detail_total, String.valueOf(orderDetailEntity.getPay_amount()), String.valueOf(orderDetailEntity.getMoney())));
        // pay_amount must parse as a number or this throws NumberFormatException; any value equal
        // to zero, such as "0.00", hides both third-party options and leaves only rice visible.
        if (Double.parseDouble(orderDetailEntity.getPay_amount()) == 0) {
            rbAlipay.setVisibility(View.GONE);
            rbWechatPay.setVisibility(View.GONE);
        } else {
            rbAlipay.setVisibility(View.VISIBLE);
            rbWechatPay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取米的数量
     */
    private void requestMoneyData() {
        // account keeps the raw balance string for the comparison in onClick, while rbRice
        // displays it. A failed body or an error changes only the label, so account stays null
        // until a request succeeds.
        EntityCallBack callBack = new EntityCallBack<BaseEntity<AccountEntity>>(new TypeToken<BaseEntity<AccountEntity>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<AccountEntity>> response) {

                if (response.body().isSuccess(PayDetailActivity.this)) {
                    account = response.body().getData().getAccount();
                    rbRice.setText(getString(R.string.pay_detail_rice, response.body().getData().getAccount()));
                } else {
                    rbRice.setText(response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<BaseEntity<AccountEntity>> response) {
                super.onError(response);
                rbRice.setText(getString(R.string.connect_request_fail));

            }
        };

        Map<String, String> map = new HashMap<>();
        // The request has no parameters except the sign, which is built from null.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(null)));
        NetUtils.requestNet(TAG_GET_ACCOUNT, "/ucenter", "/getAccount", map, callBack);
    }

    /**
     * Radio taps only set payType (1 rice, 2 Alipay, 3 WeChat Pay), and the confirm tap acts on
     * it. That tap is ignored until the order has loaded. tvNoNet reruns both loads.
     */
    @OnClick({R.id.rbRice, R.id.rbAlipay, R.id.rbWechatPay, R.id.btnConfirm, R.id.tvNoNet})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rbRice:
                payType = 1;
                break;
            case R.id.rbAlipay:
                payType = 2;
                break;
            case R.id.rbWechatPay:
                payType = 3;
                break;
            case R.id.btnConfirm:
                if (orderDetailEntity == null) {
                    break;
                }
                switch (payType) {
                    case 1:
                        // Both strings are parsed as doubles. With pay_amount "30" and account
                        // "25.5", 30 > 25.5, so the top-up dialog opens; an equal balance goes on
                        // to requestMiPay, because the test is strict.
                        if (account == null) {
                            break;
                        }
                        //米直接支付
                        if (Double.parseDouble(orderDetailEntity.getPay_amount()) > Double.parseDouble(account)) {
                            //余额不足
                            if (generalFragmentDialog == null) {
                                generalFragmentDialog = new GeneralFragmentDialog();
                                generalFragmentDialog.setData(getString(R.string.pay_detail_rice_not_enough),
                                        getString(R.string.cancel), getString(R.string.pay_detail_go_pay), new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View view) {
                                                VdsAgent.onClick(this, view);
                                                // Setting PaySuccessActivity.where to 3 before
                                                // opening PayActivity makes PaySuccessActivity
                                                // finish PayActivity and post PaySuccess. That
                                                // brings control back here with a refreshed balance,
                                                // since this activity is not finished.
                                                generalFragmentDialog.dismiss();
                                                //去充值页面
                                                //标识从支付从来
                                                PaySuccessActivity.where = 3;
                                                Intent intent = new Intent(PayDetailActivity.this, PayActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                            }
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            // The dialog is shown under the tag go_pay.
                            // VdsAgent.showDialogFragment is called as well, but only when
                            // VdsAgent.isRightClass matches the given class and show signature.
                            generalFragmentDialog.show(supportFragmentManager, "go_pay");
                            if (VdsAgent.isRightClass("com/lanlaria/android/lanlaria/dialog/GeneralFragmentDialog",
                                    "show", "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                                    "android/support/v4/app/DialogFragment")) {
                                VdsAgent.showDialogFragment((DialogFragment) generalFragmentDialog,
                                        supportFragmentManager, "go_pay");
                            }
                        } else {
                            //足够支付
                            requestMiPay();
                        }

                        break;
                    case 2:
                        //支付宝支付
                        AliPay.Builder builder = new AliPay.Builder(this);
                        // Alipay receives the order id and money, with pay type "2" and the same
                        // string as both subject and body; builder.pay() then starts the flow.
                        builder.setSubject(getString(R.string.pay_detail_buy_room))
                                .setBody(getString(R.string.pay_detail_buy_room))
                                .setPayType("2")
                                .setOrderID(orderDetailEntity.getOrder_id())
                                .setPrice(orderDetailEntity.getMoney());
                        builder.pay();
                        break;
                    // WeChat Pay first checks that the app is installed and supported. Only then
                    // is a unified order requested; otherwise a toast is shown and nothing is
                    // sent.
                    case 3:
                        //微信支付
                        if (PayUtils.isWXAppInstalledAndSupported()) {
                            //确认无误后请求接口
                            requestWXPay();
                        } else {
                            //微信没安装无法支付
                            ToastUtils.showFreeToast(getString(R.string.pay_no_wechat), PayDetailActivity
                                    .this, false, 0);
                        }
                        break;
                }
                break;
            case R.id.tvNoNet:
                //无网重新获取数据
                requestMoneyData();
                requestContentData();
                break;
        }
    }

    /**
     * 米支付
     */
    private void requestMiPay() {
        // Sends the booking id to miPay. The CommonCallback passed to loadSuccess opens
        // PaySuccessActivity and finishes this one; errors go to loadError.
        // PaySuccessActivity.where is not set on this path, so it keeps its last value.
        DialogEntityCallBack entityCallBack = new DialogEntityCallBack<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), TAG_MI_PAY) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(PayDetailActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                loadError();
            }
        };

        Map<String, String> map = new HashMap<>();
        //预约id
        map.put("apply_id", applyID);

        //sign
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(TAG_MI_PAY, "/order", "/miPay", map, entityCallBack);
    }

    /**
     * 微信支付, 调用微信支付相关接口
     */
    private void requestWXPay() {
        // orderDetailEntity is non-null here because onClick returns early without it. response is
        // final so the nested CommonCallback can hand its WXPayEntity to PayUtils.wxPay.
        DialogEntityCallBack callBack = new DialogEntityCallBack<BaseEntity<WXPayEntity>>(new TypeToken<BaseEntity<WXPayEntity>>() {
        }.getType(), getSupportFragmentManager(), TAG_UNIFIED_ORDER) {
            @Override
            public void onSuccess(final Response<BaseEntity<WXPayEntity>> response) {
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        PayUtils.wxPay(response.body().getData());
                    }
                });
            }

            @Override
            public void onError(Response<BaseEntity<WXPayEntity>> response) {
                super.onError(response);
                loadError();
            }

        };

        // order_id, total_fee (the order's money) and pay_type "2" are all in the map before the
        // sign is built, so all three are covered by it.
        Map<String, String> map = new HashMap<>();
        //订单id
        map.put("order_id", orderDetailEntity.getOrder_id());
        //价格
        map.put("total_fee", orderDetailEntity.getMoney());
        //支付类型
        map.put("pay_type", "2");
        //sign
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(TAG_UNIFIED_ORDER, "/wxpay", "/unifiedorder", map, callBack);
    }

    /**
     * Cancels requests under all four tags so their callbacks stop updating this activity's views,
     * and unregisters so EventBus drops its reference to the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG_GET_ACCOUNT);
        OkGo.getInstance().cancelTag(TAG_GET_APPLY_INFO);
        OkGo.getInstance().cancelTag(TAG_MI_PAY);
        OkGo.getInstance().cancelTag(TAG_UNIFIED_ORDER);
        EventBus.getDefault().unregister(this);
    }

}
