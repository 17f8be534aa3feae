/*
 * Shows the user agreement in a WebView loaded from a fixed address. A go-back area finishes the
 * screen, and a SlidingLayout is bound to the activity after the content view is set.
 * LoadingActivity opens it from its agreement link.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.common.StatusBarUtil;
import com.megvii.faceidiol.sdk.view.SlidingLayout;

/**
 * 协议界面
 */

public class UserAgreementActivity extends Activity {

  private RelativeLayout backLayout;

  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
    setContentView(R.layout.idcard_cn_user_agreement);
    new SlidingLayout(this).bindActivity(this);

    backLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
    backLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Finishing returns to LoadingActivity, which stays in the back stack because it opens
        // this screen without finishing.
        finish();
      }
    });
    webView = (WebView) findViewById(R.id.web_idcard_cn_agreement);
    webView.loadUrl(
        "http://agreement.example/release/agreement.html");
    // The load is reported to the analytics agent as well, but only when its class check on
    // WebView.loadUrl passes.
    if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
        "android/webkit/WebView")) {
      VdsAgent.loadUrl((View) webView,
          "http://agreement.example/release/agreement.html");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
