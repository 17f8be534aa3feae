/*
 * Checks the quick-open path: with the seeded user's quick-open flag on, returning the home screen
 * to the front near a known door shows the quick-open view. A fake scan result for that door then
 * starts the door list screen. Tapping the near-door tab and its ripple writes one lock log to the
 * server. setUp grants permissions, enables Bluetooth and GPS, and empties the fake lock range.
 * The door keys must be loaded once beforehand through the door list, so the cache has usable
 * locks. One TestScheduler, kept as a field, is advanced by hand so timed work moves forward while
 * the test waits.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.location.LocationManager;
import android.os.Looper;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.JsonArray;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.util.UsableLockCache;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import norrira.com.cn.deling.homepage.core.OpenDoorUtil;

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
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** With quick opening on, coming back to the app near a door of the user's leads to the near-door tab, whose ripple opens it; the opening is logged. */
@RunWith(RobolectricTestRunner.class)
public class QuickOpenDoorTest {
    private static AppServer server;
    /**
     * A single scheduler shared with the code under test, so advancing it here moves every
     * computation-scheduled timer.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Quick opening is switched on in server state before login, so the logged-in user carries
        // the flag.
        server.state.users.get("1").addProperty("is_quick_open_lock", 1);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppRun.logInSeededMember();
        // Permissions, Bluetooth and GPS are all enabled so no permission or settings check stops
        // the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fake range is emptied in both setUp and tearDown, so no door from another test
        // appears nearby.
        BlueLockPub.clearRange();
        OpenDoorUtil.openDoorInit(RuntimeEnvironment.getApplication()).onDestroy();
    }

    @After
    public void tearDown() {
        BlueLockPub.clearRange();
        RxJavaPlugins.reset();
    }

    @Test
    public void comingBackNearADoorWithQuickOpenOnOpensItAndLogsIt() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // the door keys are loaded once from the door list
        Router.startUri(home, "/openDoorChooseOpenDoor");
        ActivityController<AllLockKeyListActivity> list = Robolectric.buildActivity(AllLockKeyListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        list.get().findViewById(R.id.tabChooseDoor).performClick();
        // The cache is filled asynchronously from the door list; the later quick-open step needs
        // it non-empty.
        AppRun.waitFor(() -> !UsableLockCache.usableLocks.isEmpty());
        list.pause().stop().destroy();

        // away from the app, then back at the front door
        homeController.pause().stop();
        BlueLockPub.inRange(new LEDevice("DL0101", "A座 正门", -60));
        homeController.start().resume();
        AppRun.waitFor(() -> home.findViewById(R.id.quick_open_lock_view).isShown());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The device name matches the LEDevice id put in range above, linking the scan result to
        // that door.
        shadowOf(door).setName("DL0101");
        // The callbacks are copied first, because a callback may stop the scan and change the live
        // list during the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(1, new ScanResult(door, null, -60, 0));
        }

        ActivityController<AllLockKeyListActivity> opening = Robolectric.buildActivity(AllLockKeyListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // the door list shows no tab until one is tapped: to the near-door tab, whose ripple opens the nearest door (靠一靠开门)
        opening.get().findViewById(R.id.tabChooseDoor).performClick();
        // Advancing one second lets timed work started by the first tab click finish before
        // switching tabs.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        opening.get().findViewById(R.id.tabNearDoor).performClick();
        // Each poll advances the clock by 200 ms, since nothing else moves the TestScheduler while
        // waiting.
        AppRun.waitFor(() -> {
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            return opening.get().findViewById(R.id.rippleView) != null && opening.get().findViewById(R.id.rippleView).isShown();
        });
        opening.get().findViewById(R.id.rippleView).performClick();
        AppRun.waitFor(() -> {
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            // The main looper is also idled by 200 ms per poll so posted UI work keeps pace with
            // the scheduler.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return logs().size() == 1;
        });
        // The log names lock 101 with status "1".
        assertEquals("101", logs().get(0).getAsJsonObject().get("lock_id").getAsString());
        assertEquals("1", logs().get(0).getAsJsonObject().get("status").getAsString());
        opening.pause().stop().destroy();
        homeController.pause().stop().destroy();
    }

    private static JsonArray logs() {
        // The server has no lock_logs array until the first log, so an empty array is returned in
        // that case.
        JsonArray logs = server.state.users.get("1").getAsJsonArray("lock_logs");
        return logs == null ? new JsonArray() : logs;
    }
}
