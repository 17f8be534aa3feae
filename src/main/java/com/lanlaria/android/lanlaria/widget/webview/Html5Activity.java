/*
 * Web page screen that can be opened three ways: directly by intent, through the router with a
 * login requirement, or with an activity id that adds a share button. onCreate configures the
 * WebView, registers two JavaScript bridge objects and a WebViewClient, subscribes to EventBus and
 * syncs cookies before loading the url extra. The token goes to the page in onPageFinished and
 * again on LoginSuccess, both gated by isSameOrigin against the starting url. The exchange methods
 * send a request through BaseRepository, toast the result and reload or redirect the WebView on
 * success.
 */
package com.lanlaria.android.lanlaria.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.common.ActivityShareHelper;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.JsCallBackEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.common.AndroidInterface;
import com.lanlaria.common.JsInterface;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpInitializer;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.router.RouterPaths;
import com.lanlaria.utils.MmkvUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页（路由 /web）：标题栏加 WebView，打开传入的 url。页面通过 JS 桥 "android"（com.lanlaria.common）
 * 和 "lanlaria"（本模块 common）调用 app；页面加载完后把登录 token 交给页面（setToken），登录后回调 loginCallBack。
 */
public class Html5Activity extends BaseActivity {
    public static final String KEY_URL = "url";
    /** 带此 extra 时标题栏右侧显示“分享”，分享这个活动 */
    public static final String KEY_SHARE_ID = "share_id";

    private WebView webView;
    private TitleView titleView;
    /**
     * The same instance is used for setToken after each page load and for loginCallBack after a
     * login.
     */
    private final JsInterface jsInterface = new JsInterface();

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 无需登录的网页 */
    public static void startActivity(Context context, String url) {
        start(context, url);
    }

    /** 需要登录的网页：经路由 /web，未登录时先登录 */
    public static void startActivityNeedLogin(Context context, String url) {
        DefaultUriRequest request = new DefaultUriRequest(context, RouterPaths.WEB);
        request.putExtra(KEY_URL, url);
        // NEED_LOGIN is set as a field on the request for the router to read. The url travels as
        // the same KEY_URL extra that onCreate reads.
        request.putField(RouterPaths.NEED_LOGIN, true);
        request.start();
    }

    /** 活动详情网页，标题栏可分享该活动 */
    public static void startActivityShare(FragmentActivity activity, String url, String activityId) {
        Intent intent = new Intent(activity, Html5Activity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHARE_ID, activityId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5);
        webView = findViewById(R.id.webView);
        titleView = findViewById(R.id.title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts see the two bridges as window.android and window.lanlaria, and can call
        // them only because JavaScript is enabled above.
        webView.addJavascriptInterface(new AndroidInterface(this), "android");
        webView.addJavascriptInterface(new com.lanlaria.android.lanlaria.common.AndroidInterface(this), "lanlaria");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                titleView.titleText.setText(view.getTitle());
                // Only pages whose scheme, host and port match the starting url receive the token,
                // also after in-page navigation to other sites.
                if (isSameOrigin(url)) {
                    jsInterface.setToken(view);
                }
            }
        });
        String shareId = getIntent().getStringExtra(KEY_SHARE_ID);
        if (!TextUtils.isEmpty(shareId)) {
            // The share button appears only when a non-empty share id was passed, as
            // startActivityShare does.
            titleView.setRightTextAndListener("分享", v -> new ActivityShareHelper().shareActivityById(this, shareId));
        }
        EventBus.getDefault().register(this);
        // Runs before loadUrl, so whatever it sets is in place for the first request.
        HttpInitializer.syncCookies(this);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /** 页面里登录成功后，把新 token 交回页面（仅当前页面与传入 url 同源时） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Other event types are ignored. Cookies are re-synced even when the page is on another
        // origin, but the token goes only to a same-origin page.
        if (message.type == EventMessage.EventType.LoginSuccess) {
            HttpInitializer.syncCookies(this);
            if (isSameOrigin(webView.getUrl())) {
                String token = MmkvUtils.getSharedString("User_Token", "token", this);
                jsInterface.loginCallBack(webView, new JsCallBackEntity(token));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it EventBus would keep delivering to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void hideTitleView() {
        titleView.setVisibility(View.GONE);
    }

    /** 页面与传入 url 同源时才交出 token */
    private boolean isSameOrigin(String url) {
        // Hosts that differ only in letter case match, while an http page fails against an https
        // start. getPort is -1 when no port is written, so a default port written out on only one
        // side counts as a different port.
        String start = getIntent().getStringExtra(KEY_URL);
        // A null page url or a missing url extra counts as another origin, so no token is given.
        if (url == null || start == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri origin = Uri.parse(start);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && TextUtils.equals(page.getScheme(), origin.getScheme())
                && page.getPort() == origin.getPort();
    }

    public void hideTitle() {
        hideTitleView();
    }

    /** 用积分兑换商品，成功后重新加载页面（显示新的积分） */
    public void exchangeScore(String goodsId) {
        exchangeGoods(goodsId);
    }

    /** 积分福利：领取，成功后打开返回的页面 */
    public void exchangeScore(int welfareId) {
        receiveBenefit(welfareId);
    }

    public void exchangeGoods(String goodsId) {
        BaseRepository.getInstance()
                .exchangeScoreGoods(goodsId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> o) {
                        ToastUtils.show("兑换成功");
                        // Success reloads the current url; onFailure only shows the message and
                        // leaves the page as it was.
                        webView.reload();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void receiveBenefit(int welfareId) {
        BaseRepository.getInstance()
                .exchangeWelfare(welfareId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<BaseEntity<com.lanlaria.android.lanlaria.entity.BenefitItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<com.lanlaria.android.lanlaria.entity.BenefitItem> o) {
                        ToastUtils.show("领取成功");
                        // WelfareRefresh is posted on EventBus for other subscribers before the
                        // WebView changes.
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WelfareRefresh));
                        // A non-empty target_url in the reply replaces the page; null data or an
                        // empty url falls back to reloading the current page.
                        if (o.getData() != null && !TextUtils.isEmpty(o.getData().target_url)) {
                            webView.loadUrl(o.getData().target_url);
                        } else {
                            webView.reload();
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
