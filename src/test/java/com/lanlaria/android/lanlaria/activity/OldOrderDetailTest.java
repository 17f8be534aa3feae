/*
 * Drives a paid meeting booking from its detail screen through the cancel screen and its confirm
 * dialog, then checks the refund against the in-memory server state. Each test resets the shared
 * server, swaps the computation scheduler for an idle TestScheduler and logs in the seeded member,
 * in that order. The test changes the seeded member's balance and the booked order directly as
 * JSON objects. It then opens each screen from the intent the previous screen started. Screens are
 * opened through open(), which records their controllers so tearDown can destroy them.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailTestData;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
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
import static org.robolectric.Shadows.shadowOf;

/** Older flow, from its own start: a paid booking's detail leads to its cancel rules; cancelling gives the rice back. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderDetailTest {
    /**
     * The server comes from AppRun; its state persists between tests, so setUp must reset it
     * before anything else.
     */
    private final AppServer server = AppRun.server();
    /**
     * Every controller built by open() is kept here so tearDown can walk each activity back
     * through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        // A new TestScheduler is returned on each request and nothing advances it, so delayed or
        // periodic work on the computation scheduler never fires during this test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // The login runs after the reset, so the session is made against the fresh state and not
        // wiped by it.
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Restores the default scheduler handlers so the replacement does not leak into later test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void aPaidBookingIsCancelledFromItsDetailAndTheRiceComesBack() {
        JsonObject account = server.state.users.get("1").getAsJsonObject("member_account");
        // Starting balance 100.00; the refund is checked against this at the end.
        account.addProperty("member_account_balance", "100.00");
        MeetingOrderDetailTestData.book(server, "M100001", "10:00", "12:00", "160.00", 2);
        JsonObject order = server.state.meeting.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The order's pay_rice is set to 1600.00 so the refund is easy to trace: 100.00 + 1600.00
        // = 1700.00 expected at the end.
        order.addProperty("pay_rice", "1600.00");

        // The applyID extra matches the booking id created above; a different id would leave the
        // detail screen without data.
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("applyID", "M100001"));
        // The detail loads asynchronously, so the test waits for the status text before reading
        // any other field.
        AppRun.waitFor(() -> "已支付".equals(text(detail, R.id.tvStatus)));
        assertEquals("Harbour Room A", text(detail, R.id.tvRoomName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCancelBottom).getVisibility());
        // Clicking cancel only records a started intent; the cancel screen is built from it on the
        // next line.
        detail.findViewById(R.id.llCancel).performClick();

        // getNextStartedActivity consumes the recorded intent, and open() asserts it targets
        // CancelOrderActivity before building it.
        CancelOrderActivity cancel = open(CancelOrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rules = cancel.findViewById(R.id.rvRuleList);
        // The rule list fills from the server; waiting for exactly two rules confirms the load
        // finished.
        AppRun.waitFor(() -> rules.getAdapter() != null && rules.getAdapter().getItemCount() == 2);
        cancel.topView.rightText.performClick();
        // The confirm dialog is added through the fragment manager and its view is created later,
        // so both the fragment and its view must exist before clicking.
        AppRun.waitFor(() -> confirm(cancel) != null && confirm(cancel).getView() != null);
        confirm(cancel).getView().findViewById(R.id.tvConfirm).performClick();

        // The order object is the same one held in server state, so the server's change of status
        // to 5 shows up here without a reload.
        AppRun.waitFor(() -> order.get("status").getAsInt() == 5);
        assertEquals("1700.00", account.get("member_account_balance").getAsString());
    }

    /**
     * The component check makes a wrong next screen fail with a clear class-name mismatch instead
     * of a later cast or lookup error.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static DialogFragment confirm(CancelOrderActivity cancel) {
        // Returns null until the dialog with this tag has been added.
        return (DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag("cancel_order_dialog");
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
