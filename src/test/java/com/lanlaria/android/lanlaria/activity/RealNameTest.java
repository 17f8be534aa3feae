/*
 * Drives the real-name check end to end under Robolectric against the shared test server. Each
 * test opens settings through the router, then walks intro, agreement, the SDK's start page and
 * the scan screen, starting each next activity by hand from the intent the previous one recorded.
 * A card map is then held in CameraHelper for the scan to read. Every controller built goes into
 * `opened` so tearDown can destroy it. openScan stores the agreement screen in `pact`, which is
 * how scan returns it. waitFor pumps the main looper in 100 ms steps until a condition holds or 30
 * s of real time pass.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.megvii.faceidiol.sdk.activity.IDCardDetectActivity;
import com.megvii.faceidiol.sdk.activity.LoadingActivity;
import com.megvii.faceidiol.sdk.util.CameraHelper;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-name check from the settings' real-name row: intro, agreement, the ID-card scan, the server's check. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * One server for the whole class; setUp resets its state so no test sees another's changes.
     */
    private static final AppServer server = AppRun.server();
    /**
     * Filled by open for each activity built; tearDown pauses, stops and destroys them in the
     * order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Assigned by openScan as the agreement screen opens, so scan can return it after the scan
     * screen has finished; the tests' local `pact` variables shadow this field.
     */
    private IdCardPactActivity pact;

    @Before
    public void setUp() {
        server.state.reset();
        // Member "1" starts unverified (namestate 0) so a test can watch the flag become 1, or
        // stay 0.
        server.state.users.get("1").addProperty("namestate", 0);
        AppRun.logInSeededMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers camera 0 as back-facing in Robolectric's camera shadow, so the scan screen
        // finds a camera to open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        // Clears any card left held; tearDown clears it again, so a held card never carries into
        // the next test.
        CameraHelper.holdCard(null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        CameraHelper.holdCard(null);
    }

    @Test
    public void scanningTheCardRealNamesTheMember() {
        SetActivity set = openSettings();
        // Before the scan, the settings row's right-hand text is the not-real-named string.
        assertEquals(set.getString(R.string.info_no_real_name), right(set.findViewById(R.id.tvRealName)));
        IdCardPactActivity pact = scan(set, "Lan Xiaolan", "11010519491231002X");

        // Waits for the server's flag first, then for the agreement screen to close. After that it
        // checks the stored name, the identity map from card number to user "1", the app's cached
        // user and the refreshed settings row.
        waitFor(() -> server.state.users.get("1").get("namestate").getAsInt() == 1);
        waitFor(pact::isFinishing);
        assertEquals("Lan Xiaolan", server.state.users.get("1").get("real_name").getAsString());
        assertEquals("1", server.state.identity.getAsJsonObject("idcards").get("11010519491231002X").getAsString());
        assertEquals(1, AppConfig.currentUser.namestate);
        assertEquals(set.getString(R.string.info_real_name), right(set.findViewById(R.id.tvRealName)));
        // On success, the agreement screen's last start is the join-team search screen.
        Intent search = shadowOf(pact).getNextStartedActivity();
        assertEquals(IdCardJoinTeamSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void aCardTheCheckRefusesLeavesTheMemberUnverified() {
        // The number's check digit is wrong: the retry dialog, and the member stays unverified.
        IdCardPactActivity pact = scan(openSettings(), "Lan Xiaolan", "110105194912310021");
        // Waits for the retry dialog's title. The agreement screen must stay open, and both the
        // server's flag and the cached flag stay 0.
        waitFor(() -> "实名验证失败了".equals(dialogTitle(pact)));
        assertTrue(!pact.isFinishing());
        assertEquals(0, server.state.users.get("1").get("namestate").getAsInt());
        assertEquals(0, AppConfig.currentUser.namestate);
    }

    @Test
    public void leavingTheScanByItsBackButtonReturnsToOneStartPage() {
        IDCardDetectActivity detect = openScan(openSettings());
        detect.findViewById(R.id.rl_megvii_idcard_cn_goback).performClick();
        assertTrue(detect.isFinishing());
        // Pauses the last-built controller, the scan screen, before reading what it started.
        // Exactly one start is expected, of the SDK's start page, and nothing after it.
        opened.get(opened.size() - 1).pause();
        assertEquals(LoadingActivity.class.getName(), shadowOf(detect).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(detect).getNextStartedActivity());
    }

    /** The scan of the held card on the scan screen; the agreement screen it was started from is returned. */
    private IdCardPactActivity scan(SetActivity set, String name, String number) {
        IDCardDetectActivity detect = openScan(set);
        // Fields the held card reports. Only name and number vary per test; gender and issuer are
        // fixed.
        Map<String, String> card = new HashMap<>();
        card.put("name", name);
        card.put("idcard_number", number);
        card.put("gender", "女");
        card.put("issued_by", "北京市公安局");
        // Held only once the scan screen is open and before its surface becomes available.
        CameraHelper.holdCard(card);
        TextureView surface = detect.findViewById(R.id.idcardscan_cn_layout_surface);
        // Robolectric never makes a TextureView's surface available, so the listener is called
        // directly with a 320x240 texture to start the scan's camera path.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // The scan screen finishes once it has taken the card; its result goes back to the
        // agreement screen.
        waitFor(detect::isFinishing);
        return pact;
    }

    /** Settings' real-name row -> intro -> agreement -> the SDK's start page -> the scan screen. */
    private IDCardDetectActivity openScan(SetActivity set) {
        set.findViewById(R.id.tvRealName).performClick();
        IdCardFirstActivity first = next(set, IdCardFirstActivity.class);
        first.findViewById(R.id.btnGo).performClick();
        pact = next(first, IdCardPactActivity.class);
        // Agreeing must enable the go button, checked before it is clicked.
        pact.findViewById(R.id.tvAgree).performClick();
        assertTrue(pact.findViewById(R.id.btnGo).isEnabled());
        pact.findViewById(R.id.btnGo).performClick();
        LoadingActivity loading = next(pact, LoadingActivity.class);
        // The SDK's start page needs its checkbox ticked before the begin-detect button starts the
        // scan screen.
        loading.findViewById(R.id.linearlayout_idcard_cn_checkbox_hot_area).performClick();
        loading.findViewById(R.id.bt_idcard_cn_begin_detect).performClick();
        return next(loading, IDCardDetectActivity.class);
    }

    private SetActivity openSettings() {
        // The route is started from the application context, so its intent is recorded on the
        // application's shadow, not on an activity.
        Router.startUri(RuntimeEnvironment.getApplication(), "/myInfo");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyInfoActivity info = open(MyInfoActivity.class, intent);
        info.findViewById(R.id.tvRight).performClick();
        return next(info, SetActivity.class);
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // An activity's own recorded start is tried first, then the application's, since some
        // screens start the next one through the application context. The class must match
        // exactly; a missing start fails with a NullPointerException at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and visible, so the views can be clicked straight
        // away.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Runs the main looper with its clock moving on (the scan's animations and frames are timed). */
    private static void waitFor(BooleanSupplier condition) {
        // The 30 s deadline is real time. Each pass moves the looper's clock 100 ms and sleeps 5
        // ms so work on other threads can post back.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The title of the dialog the screen shows, or null. */
    private static String dialogTitle(IdCardPactActivity a) {
        // Returns the title of the first fragment whose view holds tv_title; fragments without a
        // view are skipped, and null means none was found.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            TextView title = f.getView() == null ? null : f.getView().findViewById(R.id.tv_title);
            if (title != null) return title.getText().toString();
        }
        return null;
    }

    /** The row's right-hand text (the last TextView the row holds). */
    private static String right(View row) {
        String text = null;
        // The last TextView child wins; for a row holding a label and then a value, the value is
        // returned. A row that is not a ViewGroup throws ClassCastException.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof TextView) text = ((TextView) child).getText().toString();
        }
        return text;
    }
}
