/*
 * Walks from the home tab's 访客 tool to the visitor form, then routes to /invitation and shares
 * from its share sheet, under Robolectric. setUp resets the shared server, logs in the seeded
 * member and gives LanlariaApplication.wxApi a WeChat API built on the test application. Screens
 * open through open and are torn down in reverse order. sheet finds the share dialog by its
 * TDialog tag.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.ui.activity.MxpScreens;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's visitor tool opens the visitor form; the invitation (/invitation) shares its image. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    private static AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // A static field, set before each test so the share sheet's WeChat action has an API
        // object.
        LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true);
    }

    @After
    public void tearDown() {
        // Reverse order: the invitation first, then the form, then home.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theVisitorToolOpensTheFormAndTheInvitationIsShared() {
        HomeActivity home = open(HomeActivity.class, null);
        // MxpScreens taps the home tool labelled 访客. The start it causes is awaited with peek so
        // it can be taken on the next line.
        MxpScreens.tapHomeTool(home, "访客");
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        VisitorActivity form = open(VisitorActivity.class, shadowOf(home).getNextStartedActivity());
        // The form's TitleView reads 访客登记, and a phone field exists.
        assertEquals("访客登记", ((TitleView) form.findViewById(R.id.title)).titleText.getText().toString());
        assertNotNull(form.findViewById(R.id.et_phone));

        // Routes with the form as context, so the intent is read from the form's shadow.
        Router.startUri(form, "/invitation");
        InvitationActivity invitation = open(InvitationActivity.class, shadowOf(form).getNextStartedActivity());
        assertEquals("邀请函", ((TitleView) invitation.findViewById(R.id.title)).titleText.getText().toString());
        // The title bar's right icon opens the share sheet as a TDialog fragment.
        invitation.findViewById(R.id.title).findViewById(R.id.ivRight).performClick();
        AppRun.waitFor(() -> sheet(invitation) != null && sheet(invitation).getView() != null);
        // Choosing WeChat friend dismisses the sheet; the test only checks that the sheet is gone,
        // not what was sent.
        sheet(invitation).getView().findViewById(R.id.rlWxFriend).performClick();
        AppRun.waitFor(() -> sheet(invitation) == null);
    }

    private static Fragment sheet(InvitationActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
