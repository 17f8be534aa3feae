/*
 * Checks the order list against two meeting bookings seeded on the in-process server. The list
 * must show both bookings newest first, with date, time range, status and room. Tapping a row must
 * start the meeting order detail with that row's order code. The activity is built from the intent
 * the /myOrderList route starts, and its controller pauses, stops and destroys it after the test.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailActivity;
import com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailTestData;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Older list: my bookings (/myOrderList) lists the member's meeting orders, newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private final AppServer server = AppRun.server();
    /**
     * Set only once the activity is built, so tearDown checks for null before shutting it down.
     */
    private ActivityController<MyOrderActivity> controller;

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
    public void listsTheMembersBookingsAndOpensOne() {
        // M100001 is booked first with status argument 2 and M100002 second with 1. The assertions
        // below expect the later booking in row 0 as 待支付 and the earlier one in row 1 as 已支付.
        MeetingOrderDetailTestData.book(server, "M100001", "10:00", "12:00", "160.00", 2);
        MeetingOrderDetailTestData.book(server, "M100002", "14:00", "15:00", "80.00", 1);
        Router.startUri(RuntimeEnvironment.getApplication(), "/myOrderList");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Exact 1080x1920 measure specs make the list lay out both rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Both rows are expected on tomorrow's date, taken from the test machine's clock.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow + " 14:00-15:00", text(first, R.id.tvDate));
        assertEquals("待支付", text(first, R.id.tvStatus));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(tomorrow + " 10:00-12:00", text(second, R.id.tvDate));
        assertEquals("已支付", text(second, R.id.tvStatus));
        assertEquals("Harbour Room A", text(second, R.id.tvRoomName));

        second.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is addressed by order code, here that of the second row, M100001.
        assertEquals("M100001", detail.getStringExtra("order_code"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
