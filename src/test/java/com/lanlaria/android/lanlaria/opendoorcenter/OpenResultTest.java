/*
 * A single Robolectric test shows the open-result screen for a failed opening, then opens the same
 * door from the screen's lock list. The lock entity is parsed from JSON, passed to
 * `OpenResultActivity.Launcher` from a throwaway host activity, and the recorded intent is used to
 * build the screen. Putting the lock's Bluetooth device in range and tapping its row starts an
 * opening. Rx timers and the main looper are then pumped together until the server has a lock log.
 * The test checks that log's status and the screen's new text.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.OpenResultActivity;
import com.lanlaria.base.entity.opendoor.ScanListEntity;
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

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The open result shows a failed opening; the door is tried again from its list and opens (nothing in the app starts the screen). */
@RunWith(RobolectricTestRunner.class)
public class OpenResultTest {
    private static AppServer server;
    /**
     * Every computation scheduler points at these timers, so timed steps in the opening move only
     * when the test advances them.
     */
    private final TestScheduler timers = new TestScheduler();
    private ActivityController<OpenResultActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        AppRun.logInSeededMember();
        // Prepares the device the same way DoorOpenTest does.
        DoorOpenTest.deviceReady();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Removes every device placed in range, so none carries into another test.
        BlueLockPub.clearRange();
        RxJavaPlugins.reset();
    }

    @Test
    public void aFailedOpeningIsRetriedAndTheDoorOpens() {
        // The nested key_info carries the same pid and lock id as the lock itself.
        UserAuthLocksEntity lock = new Gson().fromJson("{\"lock_id\":\"101\",\"lock_pid\":\"DL0101\",\"room_name\":\"A座 正门\","
                + "\"key_info\":{\"pid\":\"DL0101\",\"lock_id\":\"101\"}}", UserAuthLocksEntity.class);
        // A plain activity serves only as the context to launch from. Its started intent is taken
        // and the host is destroyed.
        ActivityController<android.app.Activity> host = Robolectric.buildActivity(android.app.Activity.class).setup();
        OpenResultActivity.Launcher.start(host.get(), new ScanListEntity(Collections.singletonList(lock)), "请联系社区经理", false);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        host.destroy();
        controller = Robolectric.buildActivity(OpenResultActivity.class, intent).setup();
        OpenResultActivity result = controller.get();
        TextView state = result.findViewById(R.id.tv_result);
        assertEquals("开门失败", state.getText().toString());
        // The failed state does not show the remind view.
        assertEquals(android.view.View.GONE, result.findViewById(R.id.viewRemind).getVisibility());

        // The device's pid equals the lock's lock_pid, DL0101, which makes it the lock's door in
        // range.
        BlueLockPub.inRange(new LEDevice("DL0101", "A座 正门", -60));
        RecyclerView locks = result.findViewById(R.id.rv_lock_list);
        // Waits until the list has bound its single row, so the tap below reaches it.
        AppRun.waitFor(() -> locks.getChildCount() == 1);
        locks.getChildAt(0).performClick();
        // Each poll moves both the Rx timers and the main looper on by 200 ms, so timed work on
        // either side advances until the server writes its log.
        AppRun.waitFor(() -> {
            timers.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return server.state.users.get("1").has("lock_logs");
        });
        // The first log holds status "1", and the screen text switches to the success message.
        assertEquals("1", server.state.users.get("1").getAsJsonArray("lock_logs").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("开门成功", state.getText().toString());
    }
}
