/*
 * Opens coupon screens through LinkRouter, as a scanned link would, and checks the screens and the
 * test server's coupon records. setUp resets the server state, stalls the computation scheduler
 * and logs in the seeded member. open starts each screen from the intent the router produced and
 * tracks its controller, so tearDown can destroy it. Coupons are looked up in server state by id,
 * to assert status and remark changes.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.router.LinkRouter;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant verifies a member's coupon (/couponVerifyActivity, opened from a scanned page's link with
 * the coupon's code) -> /couponVerifySuccessActivity; a used coupon cannot be verified again; the coupon's
 * use info (/couponUseInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class CouponVerifyTest {
    /**
     * A fresh reference for each test instance; setUp clears its state before each test.
     */
    private final AppServer server = AppRun.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void verifyingACouponUsesIt() {
        CouponVerifyActivity verify = open("/couponVerifyActivity", "code=LAN-C1", CouponVerifyActivity.class);
        // Coupon details load asynchronously, so the test waits until the code from the link is
        // shown.
        AppRun.waitFor(() -> "LAN-C1".equals(((TextView) verify.findViewById(R.id.tv_code)).getText().toString()));
        // ll_empty is hidden for a coupon that can still be used.
        assertEquals(View.GONE, verify.findViewById(R.id.ll_empty).getVisibility());
        ((EditText) verify.findViewById(R.id.et_remark)).setText("front desk");
        verify.findViewById(R.id.btn_ok).performClick();
        AppRun.waitFor(verify::isFinishing);
        // the last screen closing also opens /home
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other intents, such as /home, may be queued ahead of it, so they are skipped until the
        // success screen's intent comes up.
        while (next != null && !next.getComponent().getClassName().equals(CouponVerifySuccessActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        JsonObject c1 = coupon("c1");
        // After verification the server record has status 3 and keeps the remark typed in.
        assertEquals(3, c1.get("status").getAsInt());
        assertEquals("front desk", c1.get("check_remark").getAsString());
        ActivityController<CouponVerifySuccessActivity> shown = Robolectric.buildActivity(CouponVerifySuccessActivity.class, next).setup();
        opened.add(shown);
        CouponVerifySuccessActivity success = shown.get();
        success.findViewById(R.id.btn_ok).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void aUsedCouponCannotBeVerifiedAgain() {
        CouponVerifyActivity verify = open("/couponVerifyActivity", "code=LAN-C3", CouponVerifyActivity.class);
        // For LAN-C3 the empty view is shown, and its text gives the reason.
        AppRun.waitFor(() -> verify.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("该券已使用", ((TextView) verify.findViewById(R.id.mTv)).getText().toString());
        verify.findViewById(R.id.btn_ok).performClick();
        // the server refuses it: its message shows and the screen stays
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("该券已使用", toast.getText().toString());
        assertTrue(!verify.isFinishing());
        // The refused attempt must leave the server record without a remark.
        assertTrue(!coupon("c3").has("check_remark"));
    }

    @Test
    public void useInfoShowsTheCouponsDescription() {
        CouponUseInfoActivity info = open("/couponUseInfoActivity", "desc=任意咖啡一杯", CouponUseInfoActivity.class);
        assertEquals("任意咖啡一杯", ((TextView) info.findViewById(R.id.tv_info)).getText().toString());
    }

    private JsonObject coupon(String id) {
        // Throws AssertionError carrying the id, so a missing coupon fails the test with a clear
        // message.
        for (JsonElement e : server.state.coupons) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new AssertionError(id);
    }

    private <T extends Activity> T open(String path, String params, Class<T> cls) {
        // Passes both the bare path and the path with its query string, the same form a scanned
        // link uses, for example /couponVerifyActivity?code=LAN-C1.
        new LinkRouter().open(RuntimeEnvironment.getApplication(), path, path + "?" + params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the router opened some other screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
