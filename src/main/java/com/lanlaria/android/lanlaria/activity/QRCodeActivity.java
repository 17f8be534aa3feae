/*
 * Scans a code with the embedded barcode view for one of three purposes, chosen by the 'scanType'
 * extra, which sets the title and hint. CaptureManager does the decoding: onCreate sets it up from
 * the intent and saved state and starts it. The lifecycle callbacks below forward to it. The
 * explain button opens a manual page in Html5Activity.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.QRCode;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.CommonShapeButton;
import com.lanlaria.base.widget.TitleView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;
    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.zxing_status_view)
    TextView zxing_status_view;
    @BindView(R.id.btnExplain)
    CommonShapeButton btnExplain;
    private CaptureManager capture;
    /**
     * Defaults to the print type, which also applies when the intent carries no 'scanType' extra.
     */
    private int scanType = QRCode.PRINT.getCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        scanType = getIntent().getIntExtra("scanType", QRCode.PRINT.getCode());
        ButterKnife.bind(this);

        // The print texts are the defaults, and any scanType other than SYS or EXPRESS keeps them.
        String title = "云打印";
        String tip = "请扫描施乐打印机屏幕上的二维码";
        if (scanType == QRCode.SYS.getCode()) {
            title = "扫一扫";
            tip = "空间内出现了二维码？扫一扫试试！";
        } else if (scanType == QRCode.EXPRESS.getCode()) {
            title = "快递条形码";
            tip = "领取快递？扫一扫快递条形码！";

        }
        topView.setTitle(title);
        zxing_status_view.setText(tip);

        // CaptureManager needs the bound mDBV, so it is created after ButterKnife.bind. It takes
        // its settings from the intent and saved state before decode starts scanning.
        capture = new CaptureManager(this, mDBV);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        // throttleFirst passes only the first tap in each 400 ms window, so a double tap opens one
        // manual page.
        RxView.clicks(btnExplain).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(
                (Consumer<Object>) event -> Html5Activity.start((Context) this, "http://api" +
                        ".app.example/activity/#/manual"));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // CaptureManager is told of pause, resume and destroy so the scanner follows the
        // activity's lifecycle.
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Lets CaptureManager save its own state into outState as well.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the default handling runs only if it returns
        // false.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
