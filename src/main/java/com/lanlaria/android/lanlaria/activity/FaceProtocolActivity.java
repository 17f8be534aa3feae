/*
 * Displays the PDF asset "protocol.pdf" under a fixed title, starting at page 0 with annotation
 * rendering on and a spacing of 10 between pages; launch opens it through the router path
 * "/faceProtocol".
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.PdfAgreementBinding;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.sankuai.waimai.router.Router;

public class FaceProtocolActivity extends BaseBindingActivity<PdfAgreementBinding> {
    private static final String TAG = "com.lanlaria.android.lanlaria.activity.FaceProtocolActivity";

    @Override
    protected void initView() {
        binding.title.setTitle("人脸开门信息采集协议");
        binding.pdfView.fromAsset("protocol.pdf")
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .spacing(10)
                .load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_protocol;
    }

    public static void launch(Context context) {
        Router.startUri(context, "/faceProtocol");
    }
}
