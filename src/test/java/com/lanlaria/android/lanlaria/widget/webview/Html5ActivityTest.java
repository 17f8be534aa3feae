/*
 * Follows a welfare-tab banner into Html5Activity and exercises that page's JavaScript bridge
 * without running any script. The test sets up home, clicks the welfare tab and lays out the
 * WelfareFragment list until a Banner with pages appears. Clicking the first page must start
 * Html5Activity for the server's /static/ad.html. Once that activity is built, the test checks the
 * loaded URL and the token cookie, then the setToken call evaluated after a simulated page finish.
 * It fetches the same HTML over HTTP, and tap invokes the bridge method named in a button's
 * onclick. The share call must show and cancel the TDialog sheet, and the coupon link must start
 * MyCouponActivity.
 */
package com.lanlaria.android.lanlaria.widget.webview;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.MyCouponActivity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.fragment.WelfareFragment;
import com.lanlaria.testing.AppRun;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A welfare-tab banner opens its page in Html5Activity; the page gets the member's token (cookie and
 * setToken), and its buttons call the JS bridge "android": a share opens the share sheet, a link opens a route.
 * Robolectric's WebView runs no JavaScript, so the test reads the page the server serves and makes the bridge
 * call a tapped button's onclick names.
 */
@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {
    /**
     * Groups are method name, single-quoted argument and button text: <button
     * onclick="android.foo('x')">Label</button> gives foo, x and Label.
     */
    private static final Pattern BUTTON = Pattern.compile("<button onclick=\"android\\.(\\w+)\\('(.*?)'\\)\">(.*?)</button>");
    private AppServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aBannerPageGetsTheTokenSharesAndOpensARoute() throws Exception {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.tab_welfare).performClick();
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // If more than one WelfareFragment is attached, the last one in the list is used.
            if (f instanceof WelfareFragment) tab = f.getView();
        }
        RecyclerView list = tab.findViewById(R.id.rvIndexList);
        AppRun.waitFor(() -> {
            // Rows exist only after layout, so each poll measures and lays out the list at exactly
            // 1080×6000 px before looking for a banner with pages.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            return banner(list) != null && banner(list).getChildCount() > 0;
        });
        banner(list).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        String url = server.baseUrl() + "/static/ad.html";
        assertEquals(url, intent.getStringExtra(Html5Activity.KEY_URL));

        ActivityController<Html5Activity> controller = Robolectric.buildActivity(Html5Activity.class, intent).setup();
        Html5Activity page = controller.get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("token=tok-13800000000", CookieManager.getInstance().getCookie(server.baseUrl().substring(7)));
        // The client callback is called by hand; it is what leads to the setToken evaluation
        // awaited next.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        AppRun.waitFor(() -> "javascript:setToken('tok-13800000000')".equals(shadowOf(webView).getLastEvaluatedJavascript()));

        // The page body is fetched from the test server so that its buttons can be parsed.
        String html = read(url);
        tap(webView, html, "分享");
        AppRun.waitFor(() -> sheet(page) != null && sheet(page).getView() != null);
        assertEquals(View.VISIBLE, sheet(page).getView().findViewById(R.id.rlWxFriend).getVisibility());
        sheet(page).getView().findViewById(R.id.tvCancel).performClick();
        AppRun.waitFor(() -> sheet(page) == null);

        tap(webView, html, "我的优惠券");
        // The route is started through the application context, so the intent is looked for on the
        // application shadow rather than on the page's.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), route.getComponent().getClassName());

        controller.pause().stop().destroy();
        homeController.pause().stop().destroy();
    }

    /**
     * Depth-first search in child order that returns the first Banner, or null while none is
     * attached, which keeps the wait polling.
     */
    private static Banner banner(View view) {
        if (view instanceof Banner) return (Banner) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Banner b = banner(((ViewGroup) view).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Fragment sheet(Html5Activity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    /**
     * readAllBytes needs Java 9 or later, and decoding as UTF-8 lets the Chinese button labels
     * compare equal.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the page's button with this text: its onclick calls android.method('argument'). */
    private static void tap(WebView webView, String html, String text) throws Exception {
        // Buttons are scanned in page order and only the first exact text match is invoked. The
        // bridge method must take one String. &quot; is turned back into a quote, as a browser
        // decodes it in an attribute before the script runs.
        Matcher m = BUTTON.matcher(html);
        while (m.find()) {
            if (m.group(3).equals(text)) {
                Object bridge = shadowOf(webView).getJavascriptInterface("android");
                bridge.getClass().getMethod(m.group(1), String.class).invoke(bridge, m.group(2).replace("&quot;", "\""));
                return;
            }
        }
        // Reached when no label matches, so a renamed button fails the test here instead of being
        // skipped.
        throw new AssertionError("no button " + text);
    }
}
