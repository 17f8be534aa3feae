package com.lanlaria.android.lanlaria.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;

/**
 * 网页（路由 /web）：标题栏加 WebView，打开传入的 url
 */
public class Html5Activity extends BaseActivity {
    public static final String KEY_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5);
        WebView webView = findViewById(R.id.webView);
        TitleView titleView = findViewById(R.id.title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                titleView.titleText.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
