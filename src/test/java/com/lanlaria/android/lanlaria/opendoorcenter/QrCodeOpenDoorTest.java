package com.lanlaria.android.lanlaria.opendoorcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.ChooseOpenDoorActivity;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older door screen's QR code tab: the code on a room's door names the room (OLD /order/getScanLockInfo);
 * its first lock gets a key from the Deling door cloud and opens by Bluetooth, then the screen closes. Its Bluetooth
 * tab lists the keys it was given whose locks a scan finds near.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeOpenDoorTest {
    private static AppServer server;
    private final TestScheduler timers = new TestScheduler();
    private ActivityController<ChooseOpenDoorActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        AppRun.logInSeededMember();
        BlueToothPlus.getInstance().destroy();
        DoorOpenTest.deviceReady();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // the door tool outlives its screens (as in one app process): release it, before and after, for each test's screen
        BlueToothPlus.getInstance().destroy();
        BlueLockPub.clearRange();
        RxJavaPlugins.reset();
    }

    @Test
    public void aScannedRoomCodeOpensTheRoomsDoorWithAKeyFromTheDoorCloud() {
        BlueLockPub.inRange(new LEDevice("DL0301", "3F 会议室", -60));
        ChooseOpenDoorActivity screen = scan("R-3F");
        waitWithTime(screen::isFinishing);
        assertEquals("开门成功", DoorOpenTest.toast());
        JsonObject key = server.state.deling.getAsJsonObject("users").getAsJsonObject("mk1111")
                .getAsJsonArray("keys").get(0).getAsJsonObject();
        assertEquals("DL0301", key.get("pid").getAsString());
    }

    @Test
    public void anUnknownCodeIsRefusedAndTheNextCodeReadIsARoomElsewhereWithNoDoorToOpen() {
        ChooseOpenDoorActivity screen = scan("R-9Z");
        waitWithTime(() -> "无效的开门二维码".equals(DoorOpenTest.toast()));
        assertFalse(screen.isFinishing());

        read(screen, "R-B1");
        waitWithTime(screen::isFinishing);
        assertEquals("该房间没有您可以开的门", DoorOpenTest.toast());
    }

    @Test
    public void theBluetoothTabListsTheKeysFoundNearAndOpensTheOneTapped() {
        ChooseOpenDoorActivity screen = openWithKeys();
        View root = screen.getWindow().getDecorView();
        assertNull(DoorOpenTest.find(root, "A座 侧门"));
        ((View) DoorOpenTest.find(root, "A座 正门").getParent()).performClick();
        waitWithTime(screen::isFinishing);
        assertEquals("开门成功", DoorOpenTest.toast());
        assertEquals("DL0101", server.state.deling.getAsJsonObject("users").getAsJsonObject("mk1111")
                .getAsJsonArray("keys").get(0).getAsJsonObject().get("pid").getAsString());
    }

    @Test
    public void aFailedOpenOnTheBluetoothTabKeepsTheScreenAfterTheQrCodeTabWasShown() {
        ChooseOpenDoorActivity screen = openWithKeys();
        screen.findViewById(R.id.rb2).performClick();
        screen.findViewById(R.id.rb1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BlueLockPub.clearRange();
        ((View) DoorOpenTest.find(screen.getWindow().getDecorView(), "A座 正门").getParent()).performClick();
        waitWithTime(() -> "开门距离超过三米".equals(DoorOpenTest.toast()));
        assertFalse(screen.isFinishing());
    }

    /** Opens the screen with the keys of two doors, one of them near, and waits for the Bluetooth tab's list. */
    private ChooseOpenDoorActivity openWithKeys() {
        BlueLockPub.inRange(new LEDevice("DL0101", "A座 正门", -60));
        LockEntity keys = new LockEntity();
        keys.setAll(Arrays.asList(lock("101", "DL0101", "A座 正门"), lock("102", "DL0102", "A座 侧门")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseOpenDoorActivity.class)
                .putExtra(ChooseOpenDoorActivity.TAG, keys);
        controller = Robolectric.buildActivity(ChooseOpenDoorActivity.class, intent).setup();
        ChooseOpenDoorActivity screen = controller.get();
        waitWithTime(() -> DoorOpenTest.find(screen.getWindow().getDecorView(), "A座 正门") != null);
        return screen;
    }

    /** A key of the member's place as the door list gives it: its Deling area is the place, its gate the lock. */
    private static UserAuthLocksEntity lock(String id, String pid, String room) {
        UserAuthLocksEntity lock = new UserAuthLocksEntity();
        lock.setLock_id(id);
        lock.setLock_pid(pid);
        lock.setRoom_name(room);
        lock.setSpace_tag("1");
        lock.setLock_alias(id);
        return lock;
    }

    /** Opens the screen (nothing in the app starts it), takes the QR code tab and lets the scanner read the code. */
    private ChooseOpenDoorActivity scan(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseOpenDoorActivity.class);
        controller = Robolectric.buildActivity(ChooseOpenDoorActivity.class, intent).setup();
        ChooseOpenDoorActivity screen = controller.get();
        screen.findViewById(R.id.rb2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        read(screen, code);
        return screen;
    }

    /** Hands the scanner a frame decoded to this code, as its decoder thread does (the camera's decoder is not run here). */
    private static void read(ChooseOpenDoorActivity screen, String code) {
        BarcodeView view = ((DecoratedBarcodeView) screen.findViewById(R.id.dbv)).getBarcodeView();
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        try {
            Field f = BarcodeView.class.getDeclaredField("resultCallback");
            f.setAccessible(true);
            ((Handler.Callback) f.get(view)).handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void waitWithTime(java.util.function.BooleanSupplier done) {
        AppRun.waitFor(() -> {
            timers.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }
}
