/*
 * Checks that ActivityShareHelper.shareActivityById, run against a live MyActivityActivity, ends
 * in the share dialog tagged TDialog with its WeChat-friend option visible. It also checks that by
 * then the server has stored a QR image for activity 1. setUp resets the server state, holds back
 * computation-scheduler work with a fresh TestScheduler and logs in the seeded member. tearDown
 * destroys the host, if the case built one, and undoes the RxJava hook.
 */
package com.lanlaria.android.lanlaria.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.MyActivityActivity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Poster: sharing an activity by its id (as a page's share call does) draws its poster with the
 * activity's QR code and opens the image share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShareHelperTest {
    /**
     * Initialised once for each test instance, before setUp resets its state.
     */
    private final AppServer server = AppRun.server();
    private ActivityController<MyActivityActivity> host;

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // host is still null when a case fails before building it.
        if (host != null) host.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void sharingAnActivityShowsItsPosterShareSheet() {
        host = Robolectric.buildActivity(MyActivityActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyActivityActivity.class)).setup();
        MyActivityActivity activity = host.get();
        new ActivityShareHelper().shareActivityById(activity, "1");
        // Both the fragment and its view are awaited, since the view is null until the fragment
        // has created it and the lookup below needs it.
        AppRun.waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null);
        assertEquals(View.VISIBLE, sheet(activity).getView().findViewById(R.id.rlWxFriend).getVisibility());
        // The key is the QR image path the share flow had the server produce for activity id 1.
        assertTrue(server.state.files.containsKey("/qr/activity_1.png"));
    }

    private static Fragment sheet(MyActivityActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
