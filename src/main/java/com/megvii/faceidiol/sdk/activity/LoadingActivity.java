/*
 * Shows the screen before card capture. It restores the agreement state from the launching Intent,
 * picks a guide text from the stored card side, and turns part of the agreement label into a link
 * to UserAgreementActivity. Detection starts only while the detect button is activated, and
 * toggleAgreement sets that state together with the checkbox; otherwise a toast asks the user to
 * agree. The go-back area and the hardware back key publish a USER_CANCEL result through
 * ResultManager and close the screen. A permitted start opens IDCardDetectActivity and finishes
 * this screen.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.bo.ErrorCode;
import com.megvii.faceidiol.sdk.common.ConfigUtil;
import com.megvii.faceidiol.sdk.common.ProgressDialog;
import com.megvii.faceidiol.sdk.common.StatusBarUtil;
import com.megvii.faceidiol.sdk.common.ThemeUtil;
import com.megvii.faceidiol.sdk.common.ToastHelper;
import com.megvii.faceidiol.sdk.result.IdCardResult;
import com.megvii.faceidiol.sdk.manager.ResultManager;

/**
 * 加载页面
 */
public class LoadingActivity extends Activity implements View.OnClickListener {
  /**
   * Its activated state is the agreement flag that onClick checks. The button stays clickable
   * while inactive, so a tap can still show the toast.
   */
  private Button detectButton;

  private ProgressDialog loadingHelper;

  private RelativeLayout backLayout;

  private TextView guideText;

  private String idCardInfo;

  private String protocolText = "";

  private boolean agreed = false;

  private CheckBox agreementCheckBox;

  private TextView agreementText;

  private LinearLayout checkboxHotArea;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
    setContentView(R.layout.idcard_cn_flash);
    idCardInfo = ConfigUtil.getStoredText(this);
    initViews();
  }

  private void initViews() {
    // Defaults to false when the Intent has no "protocol_status" extra, which leaves the button
    // inactive and the box unchecked.
    agreed = getIntent().getBooleanExtra("protocol_status", false);
    backLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
    backLayout.setOnClickListener(this);
    detectButton = (Button) findViewById(R.id.bt_idcard_cn_begin_detect);
    detectButton.setOnClickListener(this);
    loadingHelper = new ProgressDialog(this);
    detectButton.setActivated(agreed);
    findViewById(R.id.rl_megvii_idcard_cn_root_view).setOnClickListener(this);
    agreementCheckBox = (CheckBox) findViewById(R.id.cb_idcard_cn_user_agreement);
    agreementCheckBox.setChecked(agreed);
    checkboxHotArea = (LinearLayout) findViewById(R.id.linearlayout_idcard_cn_checkbox_hot_area);
    checkboxHotArea.setOnClickListener(this);
    agreementText = (TextView) findViewById(R.id.tv_idcard_cn_user_agreement);
    guideText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_guide_text);
    // Card side 0 shows the double-side guide, 1 the front-side guide and 2 the back-side guide;
    // any other value keeps the layout's default text.
    if (ConfigUtil.getCardSide(this) == 0) {
      guideText.setText(this.getString(R.string.idcard_cn_guide_text_double_side));
    } else if (ConfigUtil.getCardSide(this) == 1) {
      guideText.setText(this.getString(R.string.idcard_cn_guide_text_front_side));
    } else if (ConfigUtil.getCardSide(this) == 2) {
      guideText.setText(this.getString(R.string.idcard_cn_guide_text_back_side));
    }
    // Reuses the label text from the layout, so the clickable part runs from character 8 to the
    // end of that text.
    setAgreementText(agreementText, agreementText.getText().toString());
  }

    @Override
    @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    int id = view.getId();
    if (id == R.id.bt_idcard_cn_begin_detect) {
      // An inactive button shows the "please agree" toast instead of starting detection.
      if (detectButton.isActivated()) {
        startDetect();
      } else {
        new ToastHelper(this).showToast(getResources().getString(R.string.idcard_cn_agree_toast_text),
            true);
      }
    } else if (id == R.id.rl_megvii_idcard_cn_goback) {
      cancelLoading();
    } else if (id == R.id.rl_megvii_idcard_cn_root_view) {
      ThemeUtil.handleRootClick(this);
    } else if (id == R.id.linearlayout_idcard_cn_checkbox_hot_area) {
      toggleAgreement();
    }
  }

  /**
   * Sets the button and the checkbox in one step, so the button follows the box whenever the hot
   * area is tapped.
   */
  private void toggleAgreement() {
    if (!agreementCheckBox.isChecked()) {
      detectButton.setActivated(true);
      agreementCheckBox.setChecked(true);
    } else {
      detectButton.setActivated(false);
      agreementCheckBox.setChecked(false);
    }
  }

    /**
     * Publishes USER_CANCEL before closing; the go-back area and the back key both use this path.
     */
    private void cancelLoading() {
    sendResult(ErrorCode.USER_CANCEL);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the back key, so the default finish, which publishes no result, does not run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      cancelLoading();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * This screen finishes after the slide transition, so pressing back on the detect screen does
   * not come back here.
   */
  private void startDetect() {
    Intent intent = new Intent(this, IDCardDetectActivity.class);
    startActivity(intent);
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
    overridePendingTransition(R.anim.idcard_cn_mg_slide_in_left, R.anim.idcard_cn_mg_slide_out_left);
    finish();
  }

  /**
   * Puts the error's code and its name, not its description, into an IdCardResult for
   * ResultManager to publish.
   */
  private void sendResult(ErrorCode error) {
    IdCardResult result = new IdCardResult();
    result.setResultCode(error.getCode());
    result.setResultMessage(error.getName());
    ResultManager.getInstance().publish(result);
    finish();
  }

  /**
   * Marks content from index 8 to its end as a link that opens UserAgreementActivity. If content
   * is shorter than 8 characters, setSpan throws because start is past end.
   */
  public void setAgreementText(TextView textView, String content) {
    SpannableString spanableInfo = new SpannableString(content);
    final Intent intent = new Intent();
    intent.setClass(this, UserAgreementActivity.class);
    spanableInfo.setSpan(new AgreementSpan(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        TextView tv = (TextView) v;
        // Makes the selection highlight transparent so the tapped text is not tinted.
        tv.setHighlightColor(
            LoadingActivity.this.getResources().getColor(android.R.color.transparent));
        LoadingActivity.this.startActivity(intent);
      }
    }), 8, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spanableInfo);
    // Without LinkMovementMethod the span would never receive taps.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Draws the link in the SDK blue with no underline and forwards clicks to the listener it was
   * given.
   */
  public class AgreementSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public AgreementSpan(View.OnClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setColor(LoadingActivity.this.getResources().getColor(R.color.idcard_cn_blue));
      ds.setUnderlineText(false);
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
      VdsAgent.onClick(this, widget);
      listener.onClick(widget);
    }
  }
}
