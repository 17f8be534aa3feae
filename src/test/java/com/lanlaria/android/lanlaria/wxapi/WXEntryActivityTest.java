/*
 * Checks WeChat login from the app's side by building WXEntryActivity with a hand-made SendAuth
 * reply intent. The server's wechatCodes map decides the outcome. A code whose openid is bound
 * must log in user "1": both the entry and login screens finish and a server session points at
 * that user. An unbound code must finish the entry screen with a tip toast and no new session. The
 * server is fetched once per class and reset before each test, and LanlariaApplication.wxApi is
 * set again each time.
 */
package com.lanlaria.android.lanlaria.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.lanlaria.utils.LoginSession;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat login. WeChat itself is not installed here, so the test hands the entry activity the reply WeChat sends. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // as InitIntentService does at start
        LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void weChatReplyLogsTheBoundUserIn() {
        LoginActivityByCode login = Robolectric.buildActivity(LoginActivityByCode.class).setup().get();
        login.findViewById(R.id.ivWxLogin).performClick();
        // The button shows this toast because no WeChat client is installed, so the reply below is
        // built by hand.
        assertEquals("您还未安装微信客户端", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText());

        server.state.wechatCodes.put("wx-code-1", "openid-xiaolan");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply("wx-code-1")).setup().get();

        AppRun.waitFor(entry::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(AppConfig.isNetworkReady);
        // The stored User_Token must be a live session on the server, mapped to user id "1".
        assertEquals("1", server.state.sessions.get((String) LoginSession.getObject("User_Token")));
    }

    @Test
    public void anUnboundWeChatUserIsNotLoggedIn() {
        AppConfig.isFirstLaunch = true;
        server.state.wechatCodes.put("wx-code-2", "openid-stranger");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply("wx-code-2")).setup().get();

        AppRun.waitFor(entry::isFinishing);
        assertFalse(AppConfig.isNetworkReady);
        // One session is what reset leaves, so none was added for the unbound user.
        assertEquals(1, server.state.sessions.size());
        assertEquals("该微信未绑定账号，请先用手机号登录后绑定微信",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTips)).getText().toString());
    }

    /** The intent WeChat sends back for a SendAuth request (the SDK checks its token and checksum). */
    private static Intent reply(String code) {
        // The response is serialized with toBundle, then the fields the SDK checks are added next
        // to it: token key, message content, SDK version, sending package and command type.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "lanlaria_wx_login";
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 620756993);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, version and package put in the bundle
        // above. Changing any of them alone makes the reply fail the SDK's check.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 620756993, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", 1);
        // Explicitly addressed to WXEntryActivity, carrying the response and the message fields
        // together.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
    }
}
