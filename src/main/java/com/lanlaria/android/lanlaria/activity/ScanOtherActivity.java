/*
 * Shows a scanned text on its own screen. launch routes a request to the "/scanOther" path with
 * the text under the "text" extra, and onCreate reads that same extra back into the description
 * view under a fixed title.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.sankuai.waimai.router.common.DefaultUriRequest;

public class ScanOtherActivity extends BaseActivity {

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    private String scanText;

    public static void launch(Context context, String text) {
        // The extra key "text" must stay the same as the key read in onCreate.
        new DefaultUriRequest(context, "/scanOther")
                .putExtra("text", text)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_other);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout; before this call topView and tvDesc are null.
        ButterKnife.bind(this);
        topView.setTitle("扫码内容");
        // If the screen was opened without the "text" extra, this is null.
        scanText = getIntent().getStringExtra("text");
        tvDesc.setText(scanText);
    }

}
