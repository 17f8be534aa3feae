/*
 * Walks the older booking flow from the room list, through the room detail and pay screens, to the
 * payment success screen, using the in-process server. Each screen is built from the intent the
 * previous one started, via open and next, and kept in opened for tearDown. The member's balance
 * is raised to 1000.00 before the flow starts. At the end the test checks the order the server
 * stores, its paid status and the balance left.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older flow, from its own start: the room list opens a room, an hour and a half tomorrow is booked,
    the member's free hour taken off, and the rest paid with rice. */
@RunWith(RobolectricTestRunner.class)
public class OldMeetingBookingTest {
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
    public void aRoomIsBookedTomorrowLessTheFreeHourAndPaidWithRice() {
        JsonObject account = server.state.users.get("1").getAsJsonObject("member_account");
        // The balance is set before any screen opens, so the pay screen reads 1000.
        account.addProperty("member_account_balance", "1000.00");
        MeetingRoomActivity rooms = open(MeetingRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingRoomActivity.class));
        RecyclerView list = rooms.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list, 1080);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour Room A · 6 人", text(row, R.id.tvNumber));
        assertEquals("Lanlaria Space", text(row, R.id.tvRoomName));
        row.performClick();

        MeetingRoomDetailActivity detail = open(MeetingRoomDetailActivity.class, next());
        // The room's price reads 400 per half hour.
        AppRun.waitFor(() -> "400 米/0.5 小时".equals(text(detail, R.id.tvPrice)));
        // the member's free hour (seeded) and the room's services
        assertEquals("1 小时", text(detail, R.id.tvDeductionTime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvWifi).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvCold).getVisibility());
        RecyclerView ruler = detail.findViewById(R.id.rvTimeList);
        AppRun.waitFor(() -> ruler.getAdapter() != null);
        RecyclerView.Adapter<?> today = ruler.getAdapter();
        detail.findViewById(R.id.rbTomorrow).performClick();
        // Choosing tomorrow replaces the ruler's adapter; the wait needs a new adapter instance
        // with 48 slots, one for each half hour of the day.
        AppRun.waitFor(() -> ruler.getAdapter() != today && ruler.getAdapter().getItemCount() == 48);
        // The ruler is laid out wide enough that slots 20 to 22 are laid out and have view
        // holders.
        layout(ruler, 20000);
        // Slots 20, 21 and 22 start at 10:00, 10:30 and 11:00, so picking all three gives
        // 10:00-11:30.
        ruler.findViewHolderForAdapterPosition(20).itemView.performClick();
        ruler.findViewHolderForAdapterPosition(21).itemView.performClick();
        ruler.findViewHolderForAdapterPosition(22).itemView.performClick();
        assertEquals("10:00-11:30", text(detail, R.id.tvTime));
        // An hour and a half is 3 half-hours at 400, which is 1200; the free hour takes off 2 of
        // them, 800, leaving 400.
        assertTrue(text(detail, R.id.tvTotal).startsWith("合计 400 米"));
        detail.findViewById(R.id.btnConfirm).performClick();

        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PayDetailActivity pay = open(PayDetailActivity.class, next());
        AppRun.waitFor(() -> "米粒支付 (余额 1000)".equals(((TextView) pay.findViewById(R.id.rbRice)).getText().toString())
                && text(pay, R.id.tvTotal).startsWith("合计 400 米"));
        // The order is already on the server once the pay screen shows, before payment, and it
        // records tomorrow's date and the chosen times.
        JsonObject order = server.state.meeting.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("order_date").getAsString());
        assertEquals("10:00", order.get("order_start").getAsString());
        assertEquals("11:30", order.get("order_end").getAsString());
        pay.findViewById(R.id.btnConfirm).performClick();

        // After the confirm, the order reaches status 2 and the pay screen starts the success
        // screen.
        AppRun.waitFor(() -> order.get("status").getAsInt() == 2);
        AppRun.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), next().getComponent().getClassName());
        // 1000.00 less the 400 paid leaves 600.00.
        assertEquals("600.00", account.get("member_account_balance").getAsString());
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails before building the activity if the intent targets a different class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next() {
        // Consumes the next intent started on the application, so each call returns a different
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void layout(RecyclerView list, int width) {
        // The width is exact and the height at most 1920; layout then uses the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
