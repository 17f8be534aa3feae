/*
 * Builds the more-apps screen directly, checks its title and waits until the app entries from the
 * server are listed. It then clicks one entry and checks that SpaceActivity is the screen started.
 * View lookups use find and rowOf from SpaceActivityTest. Each test routes RxJava computation work
 * to a fresh TestScheduler and restores the default schedulers afterwards.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static com.lanlaria.android.lanlaria.activity.SpaceActivityTest.find;
import static com.lanlaria.android.lanlaria.activity.SpaceActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The more-apps page lists the server's apps; an app opens its screen (nothing in the app starts the page). */
@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    private static AppServer server;
    /**
     * Still null if the build failed, so tearDown checks it before tearing down.
     */
    private ActivityController<MoreAppActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theAppsShowAndOneOpensItsScreen() {
        controller = Robolectric.buildActivity(MoreAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class)).setup();
        MoreAppActivity apps = controller.get();
        View root = apps.getWindow().getDecorView();
        assertEquals("更多应用", ((TitleView) apps.findViewById(R.id.title)).titleText.getText().toString());
        // Waits for one entry to appear. Once the list has loaded, the second entry is checked
        // without waiting.
        AppRun.waitFor(() -> find(root, "访客登记") != null);
        assertNotNull(find(root, "开门"));

        // Clicks the row that rowOf returns for the label found by find.
        rowOf(find(root, "预约参观")).performClick();
        // peek leaves the intent in the queue, and getNextStartedActivity then takes it to check
        // the started class.
        AppRun.waitFor(() -> shadowOf(apps).peekNextStartedActivity() != null);
        assertEquals(SpaceActivity.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
    }
}
