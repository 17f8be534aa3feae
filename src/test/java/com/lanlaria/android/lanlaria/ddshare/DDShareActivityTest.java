/*
 * Walks a page share to DingTalk and back. An Html5Activity loads a page from the app's server,
 * and calling shareComponent through the page's JavaScript bridge opens the share sheet. Tapping
 * the sheet's DingTalk-moment option closes the sheet and shows the not-installed toast. The
 * second half builds the intent DingTalk would send back and creates DDShareActivity with it,
 * expecting the success toast and the activity finishing. setUp and tearDown reset the server
 * state and the RxJava scheduler hook around the case.
 */
package com.lanlaria.android.lanlaria.ddshare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.dingtalk.share.ddsharemodule.ShareConstant;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a web page to DingTalk. DingTalk is a host app: the served SDK finds it not installed here
 * (it checks DingTalk's signature), so the share stops with a notice; when DingTalk returns a share result,
 * its entry activity (ddshare.DDShareActivity) tells it and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aPageSharedToDingTalkAndDingTalksAnswer() throws Exception {
        ActivityController<Html5Activity> controller = Robolectric.buildActivity(Html5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Html5Activity.class).putExtra(Html5Activity.KEY_URL, server.baseUrl() + "/static/ad.html")).setup();
        Html5Activity page = controller.get();
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
        // The JSON gives the share's title, content and url. The bridge method is found by name on
        // the object registered as android.
        bridge.getClass().getMethod("shareComponent", String.class).invoke(bridge,
                "{\"title\":\"Spring open day\",\"content\":\"Come and see the spaces\",\"url\":\"https://www.coworkhub.example/open-day\"}");
        AppRun.waitFor(() -> sheet(page) != null && sheet(page).getView() != null);
        sheet(page).getView().findViewById(R.id.rlDdMoment).performClick();
        // The sheet leaving the fragment manager marks the end of the tap's handling, and only
        // then is the toast read.
        AppRun.waitFor(() -> sheet(page) == null);
        assertEquals("您尚未安装钉钉", toastText());
        // The page is closed before the entry activity runs, so the response is handled without
        // it.
        controller.pause().stop().destroy();

        SendMessageToDD.Resp resp = new SendMessageToDD.Resp();
        // Zero is the error code for which the entry activity is expected to show the success
        // toast.
        resp.mErrCode = 0;
        Bundle answer = new Bundle();
        // The SDK writes the response's fields into this bundle, which becomes the intent's
        // extras.
        resp.toBundle(answer);
        // Besides the bundled response, the intent names the SDK's DingTalk package constant as
        // the sender and carries command type 1.
        Intent back = new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class)
                .putExtras(answer)
                .putExtra(ShareConstant.EXTRA_MESSAGE_APP_PACKAGE_NAME, ShareConstant.DD_APP_PACKAGE)
                .putExtra(ShareConstant.EXTRA_COMMAND_TYPE, 1);
        // Only create() runs, so the toast and the finishing are checked right after onCreate,
        // without resuming the activity.
        DDShareActivity entry = Robolectric.buildActivity(DDShareActivity.class, back).create().get();
        assertEquals("分享成功", toastText());
        assertTrue(entry.isFinishing());
    }

    private static Fragment sheet(Html5Activity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    private static String toastText() {
        // The toast uses a custom view, and tv_content is the text view inside it; null comes back
        // when that view has none.
        View view = ShadowToast.getLatestToast().getView();
        TextView tv = view.findViewById(R.id.tv_content);
        return tv == null ? null : tv.getText().toString();
    }
}
