/*
 * Robolectric tests of the open-near-door screen: given the member's locks and stored keys, it
 * scans for devices in range and opens one. `open()` reads the member's door groups from the
 * server data. It builds from them both the lock entities passed to the screen and the key JSON
 * saved through SpConstant, then starts the screen through its own `startActivity`. Tests place
 * devices in range with `BlueLockPub.inRange`, advance the Rx timers and main looper together
 * through `waitWithTime`, and read the server's lock logs through `logs()`.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.opendoorcenter.BlueToothPlus;
import com.lanlaria.android.lanlaria.opendoorcenter.DoorOpenTest;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.ApiUtils.Des3;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.RippleView;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import norrira.com.cn.deling.constant.SpConstant;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /openDoorOpenNearDoor scans, opens the nearest of the member's locks in reach and logs it (DOOR uploadLog). */
@RunWith(RobolectricTestRunner.class)
public class OpenNearDoorActivityTest {
    private static AppServer server;
    /**
     * Every computation scheduler is routed here, and it moves only through `waitWithTime`.
     */
    private final TestScheduler timers = new TestScheduler();
    private ActivityController<OpenNearDoorActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        AppRun.logInSeededMember();
        DoorOpenTest.deviceReady();
        // The BlueToothPlus singleton is released before and after each test, so one test's state
        // does not reach the next.
        BlueToothPlus.getInstance().destroy();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BlueToothPlus.getInstance().destroy();
        BlueLockPub.clearRange();
        RxJavaPlugins.reset();
    }

    @Test
    public void theNearestLockInReachOpensAndIsLogged() throws Exception {
        // Two locks are in range. The −50 signal is stronger than −80, so the main door (lock 101)
        // is expected to open, not the side door.
        BlueLockPub.inRange(new LEDevice("DL0102", "A座 侧门", -80));
        BlueLockPub.inRange(new LEDevice("DL0101", "A座 正门", -50));
        OpenNearDoorActivity screen = open();
        // Exactly one log must appear, for the single door opened.
        waitWithTime(() -> logs().size() == 1);
        JsonObject log = logs().get(0).getAsJsonObject();
        assertEquals("101", log.get("lock_id").getAsString());
        assertEquals("1", log.get("status").getAsString());
        assertEquals("(靠一靠开门)开门成功", log.get("remark").getAsString());
        // After a successful opening the screen closes itself.
        waitWithTime(screen::isFinishing);
    }

    @Test
    public void noLockInReachOpensNothing() throws Exception {
        OpenNearDoorActivity screen = open();
        // The ripple stops when the scan ends without a lock.
        waitWithTime(() -> !ripple(screen).isRuning());
        // Ten more polls, each 200 ms of both clocks (2 s in all), give a late opening a chance to
        // appear before no log is asserted.
        for (int i = 0; i < 10; i++) waitWithTime(() -> true);
        assertEquals(0, logs().size());
        assertFalse(screen.isFinishing());
    }

    /** The screen's own start (its route), given the member's locks; the phone holds their Deling keys. */
    private OpenNearDoorActivity open() throws Exception {
        List<UserAuthLocksEntity> all = new ArrayList<>();
        JsonArray keys = new JsonArray();
        // Walks every lock in every door group of user "1" and collects each once as an entity and
        // once as a key.
        for (JsonElement g : server.state.doors.getAsJsonArray("1"))
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("locks")) {
                JsonObject lock = l.getAsJsonObject();
                UserAuthLocksEntity e = new UserAuthLocksEntity();
                e.setLock_id(lock.get("lock_id").getAsString());
                e.setLock_pid(lock.get("lock_pid").getAsString());
                e.setRoom_name(lock.get("room_name").getAsString());
                all.add(e);
                JsonObject key = new JsonObject();
                // A key holds the lock's pid and id, copied as the same JSON elements.
                key.add("pid", lock.get("lock_pid"));
                key.add("lock_id", lock.get("lock_id"));
                keys.add(key);
            }
        // SpConstant is given the application context before the key list is saved through it.
        SpConstant.init(RuntimeEnvironment.getApplication());
        // The key list is saved as a JSON string in the encoded form produced by `Des3.encode`.
        SpConstant.setKeyList(Des3.encode(new Gson().toJson(keys), "PLACEHOLDER_DES3_KEY_24B"));
        LockEntity lockEntity = new LockEntity();
        lockEntity.setAll(all);
        OpenNearDoorActivity.startActivity(RuntimeEnvironment.getApplication(), lockEntity);
        // The route's intent is taken from the application's started activities, so the screen
        // gets the same extras it would get in the app.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(OpenNearDoorActivity.class, intent).setup();
        // The ripple is already running once setup finishes, before any polling.
        assertTrue(ripple(controller.get()).isRuning());
        return controller.get();
    }

    private static RippleView ripple(OpenNearDoorActivity screen) {
        return screen.findViewById(R.id.rippleView);
    }

    private void waitWithTime(java.util.function.BooleanSupplier done) {
        // Each poll moves the Rx timers and the main looper on by 200 ms before checking the
        // condition.
        AppRun.waitFor(() -> {
            timers.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    private static JsonArray logs() {
        JsonArray logs = server.state.users.get("1").getAsJsonArray("lock_logs");
        // The server has no lock_logs entry until a first log arrives, so an empty array stands
        // for none, and `size()` gives 0.
        return logs == null ? new JsonArray() : logs;
    }
}
