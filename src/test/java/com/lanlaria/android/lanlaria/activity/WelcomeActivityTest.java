/*
 * Checks the splash screen's three ways out under Robolectric. With an ad it leaves after a
 * 3-second countdown; with no ad it leaves at once; when the ad request fails it leaves at once
 * and shows an error toast. Each test installs a single TestScheduler as the computation
 * scheduler, so the countdown moves only when the test advances clock.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.lanlaria.utils.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad from the launcher, its countdown, and the ways it leaves for /home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static AppServer server;
    /**
     * Handed to RxJava through setUp's handler. A new one is made for each test, so virtual time
     * starts at zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void adIsShownThenTheCountdownGoesHome() {
        // Only this test logs in; the nickname wait below checks that the splash loaded that user.
        LoginSession.putObject("tok-13800000000", "User_Token");
        LoginSession.restoreLoginState();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        AppRun.waitFor(() -> activity.ivAd.getVisibility() == View.VISIBLE);
        assertNotNull(activity.ivAd.getDrawable());
        AppRun.waitFor(() -> AppConfig.currentUser != null && "Xiao Lan".equals(AppConfig.currentUser.nickname));
        // Runs the actions due at the current virtual time without moving the clock, which brings
        // the countdown text to 跳过3s.
        clock.triggerActions();
        AppRun.waitFor(() -> "跳过3s".equals(activity.tvPass.getText().toString()));

        // One virtual second: 3s becomes 2s, and the screen stays open.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppRun.waitFor(() -> "跳过2s".equals(activity.tvPass.getText().toString()));
        assertFalse(activity.isFinishing());

        // Two more seconds reach zero, and the screen finishes with HomeActivity started.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        AppRun.waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdItGoesHomeAtOnce() {
        // With no ad from the server, the image stays GONE and no toast is shown.
        server.state.ad = null;
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        AppRun.waitFor(activity::isFinishing);
        assertEquals(View.GONE, activity.ivAd.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedRequestGoesHome() {
        // The ad endpoint answers 500 with the message "busy", which the toast's custom view shows
        // in tv_content.
        server.state.failures.put("/api/get_start_advertisement", new AppServer.Fail(500, "busy"));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        AppRun.waitFor(activity::isFinishing);
        assertEquals("busy", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText());
    }
}
