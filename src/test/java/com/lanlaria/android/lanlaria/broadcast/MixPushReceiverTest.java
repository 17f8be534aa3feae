/*
 * Drives the app's push and page-link routing against the app's server. One path is a broadcast
 * like the one JPush sends when a notification is tapped; the other is calls into a web page's
 * JavaScript bridge. setUp resets the server state, hands every computation-scheduler request a
 * TestScheduler that nobody advances, logs in the seeded member and saves
 * LanlariaApplication.wxApi. tearDown puts that shared field back and resets the RxJava hooks,
 * since one case replaces it with a recording proxy. Each case reads the next started activity
 * from the application's shadow.
 */
package com.lanlaria.android.lanlaria.broadcast;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.testing.AppRun;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped push notification (JPush hands its fields to MixPushReceiver) opens the route it carries
 * through JgH5OpenActivity; LinkRouter's /openApp and /openXcc from a page's link.
 */
@RunWith(RobolectricTestRunner.class)
public class MixPushReceiverTest {
    private AppServer server;
    private Application app;
    private IWXAPI wxApi;

    @Before
    public void setUp() {
        server = AppRun.server();
        server.state.reset();
        // Every request for the computation scheduler gets a new TestScheduler that nothing
        // advances, so work scheduled there does not run during these cases.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        app = RuntimeEnvironment.getApplication();
        // Kept so tearDown can restore the shared static field after the proxy below replaces it.
        wxApi = LanlariaApplication.wxApi;
    }

    @After
    public void tearDown() {
        LanlariaApplication.wxApi = wxApi;
        RxJavaPlugins.reset();
    }

    @Test
    public void aTappedPushOpensTheWebPageItCarries() {
        String url = server.baseUrl() + "/static/ad.html";
        // The objective is the query appended to the route. The page must receive the whole url
        // unchanged as its KEY_URL extra.
        tapPush("{\"activity\":\"/web\",\"objective\":\"?url=" + url + "\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(Html5Activity.KEY_URL));
    }

    /** A push naming a route no table registers opens the home screen. */
    @Test
    public void aPushWithAnUnknownRouteOpensHome() {
        tapPush("{\"activity\":\"/noSuchPage\",\"objective\":\"?id=3\"}");
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A page's lanlaria:// link: /openApp opens the other app by its scheme, /openXcc asks WeChat for the mini program. */
    @Test
    public void pageLinksOpenAnotherAppOrAMiniProgram() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic proxy in place of the WeChat API. It records each request passed to sendReq,
        // answers false to methods returning boolean and null to the rest, so no real SDK call is
        // made.
        LanlariaApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        ActivityController<Html5Activity> controller = Robolectric.buildActivity(Html5Activity.class,
                new Intent(app, Html5Activity.class).putExtra(Html5Activity.KEY_URL, server.baseUrl() + "/static/ad.html")).setup();
        // The object the page registered under the JavaScript name android. Its class is known
        // only at run time, so its method is looked up by name and invoked reflectively.
        Object bridge = shadowOf((android.webkit.WebView) controller.get().findViewById(R.id.webView)).getJavascriptInterface("android");
        java.lang.reflect.Method jump = bridge.getClass().getMethod("jumpUrlRouters", String.class);

        // The androidScheme parameter is URL-encoded, and the assertions expect it decoded into
        // the data of an ACTION_VIEW intent.
        jump.invoke(bridge, "{\"jumpUrlRouters\":\"lanlaria://app/openApp?androidScheme=dingtalk%3A%2F%2Fdingtalkclient%2Fpage%2Fhome&appName=DingTalk\"}");
        AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse("dingtalk://dingtalkclient/page/home"), other.getData());

        // userName and path should pass through unchanged, and miniProgramType=2 should arrive as
        // the request's miniprogramType field.
        jump.invoke(bridge, "{\"jumpUrlRouters\":\"lanlaria://app/openXcc?userName=gh_5a1b2c&path=pages/index&miniProgramType=2\"}");
        // The request reaches the proxy, which fills sent. The first entry is read as the
        // mini-program request.
        AppRun.waitFor(() -> !sent.isEmpty());
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sent.get(0);
        assertEquals("gh_5a1b2c", req.userName);
        assertEquals("pages/index", req.path);
        assertEquals(2, req.miniprogramType);
        controller.pause().stop().destroy();
    }

    /** As JPush does when the user taps its notification: a broadcast to the app with the push's extras. */
    private void tapPush(String extras) {
        // Category and package are both the app's own, so the broadcast goes only to this app's
        // components. The route travels inside the extras JSON as its activity and objective
        // fields.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Spring open day")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Peeks rather than takes, leaving the started intent for the calling case to read.
        AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    }
}
