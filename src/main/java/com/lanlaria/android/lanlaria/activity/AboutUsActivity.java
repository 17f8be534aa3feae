/*
 * Shows the about page. onCreate sets the title, formats the version line with this package's
 * versionName, and hands the phone row's clicks to AboutUsClickListener. dialTel turns the clicked
 * text into a tel: URI and opens the dialer with ACTION_DIAL, which only fills in the number and
 * does not place the call.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;

/**
 * 关于我们：版本号和客服电话，点击电话打开拨号盘
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleView titleView = findViewById(R.id.title);
        titleView.setTitle(getString(R.string.about_us_title));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_us_version, versionName()));
        findViewById(R.id.tv_tel).setOnClickListener(new AboutUsClickListener(this));
    }

    private String versionName() {
        try {
            // The lookup is for this app's own package, with no flags.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the version line gets an empty name instead of null.
            return "";
        }
    }

    /**
     * 拨打客服电话（号码取自被点击的文字）
     */
    public void dialTel(View view) {
        // The view must be a TextView. Its text is used unchanged, so whatever number is displayed
        // is the one dialed.
        String tel = ((TextView) view).getText().toString();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
