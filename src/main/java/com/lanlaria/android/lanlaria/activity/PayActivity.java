/*
 * Lets the user pick an amount and a payment channel, then starts an Alipay or WeChat payment for
 * that amount. Three preset radio buttons and a free-entry field all write one displayed amount
 * into tvPay. The pay button reads that text as the price, and setChecked keeps the four amount
 * buttons and the input cursor in step. payMoneyType, set by the channel buttons, chooses Alipay
 * or a signed WeChat unified-order request. payType, fixed in onCreate from the teamId extra, is
 * sent with either one.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.WXPayEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.utils.AliPay;
import com.lanlaria.android.lanlaria.utils.KeyboardUtils;
import com.lanlaria.android.lanlaria.utils.MathUtils;
import com.lanlaria.android.lanlaria.utils.PayUtils;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 支付页面
 */
public class PayActivity extends BaseActivity {

  /**
   * A null or empty teamId leaves payType at "1"; a non-empty one switches it to "3" in onCreate.
   */
  public static void startActivity(Context context, String teamId) {
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("teamId", teamId);
    context.startActivity(intent);
  }

  @BindView(R.id.topView)
  TitleView topView;

  @BindView(R.id.rbOne)
  RadioButton rbOne;

  @BindView(R.id.rbTwo)
  RadioButton rbTwo;

  @BindView(R.id.rbThree)
  RadioButton rbThree;

  @BindView(R.id.rbOther)
  RadioButton rbOther;

  @BindView(R.id.etMoney)
  EditText etMoney;

  @BindView(R.id.tvPay)
  TextView tvPay;

  @BindView(R.id.rbAlipay)
  RadioButton rbAlipay;

  @BindView(R.id.rbWechatPay)
  RadioButton rbWechatPay;

  @BindView(R.id.btnPay)
  Button btnPay;

  /**
   * Order matters: indices 0 to 3 are the positions setChecked receives.
   */
  private List<RadioButton> rbList; //选择金额radiobutton

  private int payMoneyType = 1;  //1支付宝 2微信

  private String payType = "1";   //加入会员支付类型

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay);
    teamId = getIntent().getStringExtra("teamId");
    if (!TextUtils.isEmpty(teamId)) {  //加入会员支付
      payType = "3";
    }
    // Binding must come before any use of the view fields; topView and the radio buttons are null
    // until this call.
    ButterKnife.bind(this);
    topView.setTitle(getString(R.string.pay_title));

    rbList = new ArrayList<>();
    rbList.add(rbOne);
    rbList.add(rbTwo);
    rbList.add(rbThree);
    rbList.add(rbOther);

    // The cursor stays hidden until the free-entry option is selected, where setChecked(3) shows
    // it again.
    etMoney.setCursorVisible(false);
    //etMoney获取焦点时选中"其他金额"
    etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @Instrumented
      public void onFocusChange(View view, boolean b) {
        // Reports the focus change to the GrowingIO agent before handling it.
        VdsAgent.onFocusChange(this, view, b);
        if (b) {
          setChecked(3);
        }
      }
    });

    // A click also selects the free-entry option, which covers taps while the field already has
    // focus and so raises no new focus event.
    etMoney.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View view) {
        VdsAgent.onClick(this, view);
        setChecked(3);
      }
    });

    etMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A leading zero clears the field, and setText("") fires this watcher again with empty
        // text, which resets tvPay to "0.00". Other input is scaled by 0.01 through
        // MathUtils.multiply, so the displayed amount is the typed number times 0.01.
        if (charSequence.length() > 0) {

          String head = charSequence.toString().substring(0, 1);
          if (head.equals("0")) {
            etMoney.setText("");
          } else {
            double a = Double.valueOf(charSequence.toString());
            double rice = MathUtils.multiply(a, 0.01, 2);
            tvPay.setText(String.valueOf(rice));
          }
        } else {
          tvPay.setText("0.00");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Only records the chosen channel; the payment itself starts from btnPay.
   */
  @OnClick({R.id.rbAlipay, R.id.rbWechatPay})
  public void onRbClick(View view) {
    switch (view.getId()) {
      case R.id.rbAlipay:
        //点击支付宝
        payMoneyType = 1;
        break;
      case R.id.rbWechatPay:
        payMoneyType = 2;
        //点击微信
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.rbOne, R.id.rbTwo, R.id.rbThree, R.id.rbOther, R.id.btnPay})
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    switch (view.getId()) {
      case R.id.rbOne:
        // Clearing focus first keeps the focus listener from re-selecting the free-entry option.
        // Each preset then writes its amount (500, 1000 or 2000, scaled by 0.01) to tvPay before
        // checking its button.
        etMoney.clearFocus();
        double price1 = MathUtils.multiply(500, 0.01, 2);
        tvPay.setText(String.valueOf(price1));
        setChecked(0);
        KeyboardUtils.closeKeyboard(etMoney);
        break;
      case R.id.rbTwo:
        etMoney.clearFocus();
        double price2 = MathUtils.multiply(1000, 0.01, 2);
        tvPay.setText(String.valueOf(price2));
        setChecked(1);
        KeyboardUtils.closeKeyboard(etMoney);
        break;
      case R.id.rbThree:
        etMoney.clearFocus();
        double price3 = MathUtils.multiply(2000, 0.01, 2);
        tvPay.setText(String.valueOf(price3));
        setChecked(2);
        KeyboardUtils.closeKeyboard(etMoney);
        break;
      case R.id.rbOther:
        // Requesting focus can already run setChecked(3) through the focus listener; the explicit
        // call covers a field that was focused already.
        etMoney.requestFocus();
        setChecked(3);
        KeyboardUtils.openKeyboard(etMoney);
        break;
      case R.id.btnPay:

        // The amount is parsed from tvPay's text, so both "0" and "0.00" fail this check and show
        // the input-error toast.
        if (Double.parseDouble(tvPay.getText().toString()) > 0) {
          if (payMoneyType == 1) {
            AliPay.Builder builder = new AliPay.Builder(this);
            builder.setSubject(getString(R.string.pay_buy_rice))
                .setBody(getString(R.string.pay_buy_rice))
                .setPayType(payType)
                .setPrice(tvPay.getText().toString());
            builder.pay();
          } else if (payMoneyType == 2) {
            //微信支付
            if (PayUtils.isWXAppInstalledAndSupported()) {
              requestWXPay();
            } else {
              ToastUtils.showFreeToast(getString(R.string.pay_no_wechat), this, false, 0);
            }
          }
        } else {
          ToastUtils.showFreeToast(getString(R.string.pay_input_right), this, false, 0);
        }

        break;
    }
  }

  /**
   * The callback is built first. Then total_fee and pay_type are signed, and the MD5 of the signed
   * string is added as sign only afterwards, so sign is not part of what it signs. The request
   * then goes to /wxpay /unifiedorder.
   */
  private void requestWXPay() {
    DialogEntityCallBack<BaseEntity<WXPayEntity>> dialogEntityCallBack = new
        DialogEntityCallBack<BaseEntity<WXPayEntity>>
        (new TypeToken<BaseEntity<WXPayEntity>>() {
        }.getType(), getSupportFragmentManager(), this) {
      @Override
      public void onSuccess(final Response<BaseEntity<WXPayEntity>> response) {
        // loadSuccess gets the response body and a callback that starts the WeChat client payment
        // with the returned data.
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
        // Runs after the callback's default error handling.
        loadError();
      }
    };

    Map<String, String> params = new HashMap<>();
    params.put("total_fee", tvPay.getText().toString());
    params.put("pay_type", payType);
    String sign = SignUtils.buildSignedParams(params);
    String trueSign = SignUtils.md5(sign);
    params.put("sign", trueSign);
    NetUtils.requestNet(this, "/wxpay", "/unifiedorder", params,
        dialogEntityCallBack);
  }

  /**
   * 设置被选中的RadioButton
   *
   * @param p 0-3
   */
  private void setChecked(int p) {
    // With p == 3, tvPay is recomputed from the field and shows "0" when it is empty. Other values
    // hide the cursor but leave tvPay as the caller set it.
    if (p == 3) {
      etMoney.setCursorVisible(true);
      if (etMoney.getText().toString().length() > 0) {
        double a = MathUtils.multiply(Double.parseDouble(etMoney.getText().toString()), 0.01, 2);
        tvPay.setText(String.valueOf(a));
      } else {
        tvPay.setText("0");
      }
    } else {
      etMoney.setCursorVisible(false);
    }

    // Checks only position p and unchecks the rest, so a p outside 0 to 3 leaves all four buttons
    // unchecked.
    for (int i = 0; i < rbList.size(); i++) {
      if (i == p) {
        rbList.get(i).setChecked(true);
      } else {
        rbList.get(i).setChecked(false);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any OkGo requests tagged with this activity.
    OkGo.getInstance().cancelTag(this);
  }
}
