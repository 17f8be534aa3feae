/*
 * Opens a room's detail through the router with a date and an office id, picks time slots by
 * sending touch events to the ruler, and checks the booking's effect on the server's orders and on
 * the screen. open waits for the room name to arrive before any tap, since the ruler is filled
 * from the server reply. Refusals are read from the latest toast through toast(), which looks
 * inside the custom toast view. The tests cover a booking with no time chosen, a slot taken by
 * someone else between choosing and booking, and a reply arriving after the screen is destroyed.
 */
package com.lanlaria.meetingcenter.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lanlaria.meetingcenter.databinding.MeetingRoomDetailBinding;
import com.lanlaria.meetingcenter.widget.TimeRulerView;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import com.lanlaria.meetingcenter.viewmodel.MeetingRoomDetailViewModel;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Book a time slot on a room's detail (/meetingRoomDetail, as a room of the list opens it). */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomDetailTest {
    /**
     * Tomorrow's date in ISO form, passed as now_time and compared with the stored order_date.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    private static AppServer server;
    private ActivityController<MeetingRoomDetailActivity> controller;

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
    public void choosingTwoHoursAndBookingMakesAnUnpaidOrderAndOpensIt() {
        MeetingRoomDetailBinding b = open("101");
        tap(b.timeRulerView, 4);
        // Slots 4 to 7 inclusive are four half-hour cells, 10:00 to 12:00 or 120 minutes, which
        // the server prices at 160.00.
        tap(b.timeRulerView, 7);
        assertEquals("10:00-12:00，120分钟", b.tvSelectTime.getText().toString());
        b.btnBuy.performClick();
        // The booking is stored unpaid, with status 1, under code M100001, the code the detail
        // then opens with.
        AppRun.waitFor(() -> server.state.meeting.getAsJsonArray("orders").size() == 1);
        JsonObject order = server.state.meeting.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(TOMORROW + " 10:00-12:00 160.00 1", order.get("order_date").getAsString() + " " + order.get("order_start").getAsString()
                + "-" + order.get("order_end").getAsString() + " " + order.get("order_total_price").getAsString() + " " + order.get("status").getAsInt());
        // the order detail opens when the app has the server's reply
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(MeetingOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M100001", next.getStringExtra("order_code"));
        assertEquals("meeting", next.getStringExtra("order_where_from"));
        // Once the reply arrives the selection is cleared and the prompt text returns.
        AppRun.waitFor(() -> "请在时间轴上选择预订时段".equals(b.tvSelectTime.getText().toString()));
    }

    @Test
    public void bookingBeforeChoosingATimeIsRefused() {
        MeetingRoomDetailBinding b = open("101");
        // a request reaching the server would show this instead
        server.state.failures.put("/api/meeting_order_create", new AppServer.Fail(4999, "收到了预订"));
        b.btnBuy.performClick();
        AppRun.waitFor(() -> "请选择时间段".equals(toast()));
    }

    @Test
    public void aRoomReplyAfterTheScreenClosedReachesNothing() {
        open("101");
        // The view model is fetched before destroy so that a value can be set on its room LiveData
        // afterwards.
        MeetingRoomDetailViewModel vm = ViewModelProviders.of(controller.get()).get(MeetingRoomDetailViewModel.class);
        controller.pause().stop().destroy();
        controller = null;
        // Setting the current value again and running the main looper must not throw; finishing is
        // the test's only check.
        vm.getRoomDetail().setValue(vm.getRoomDetail().getValue());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedAndNoOrderIsMade() {
        MeetingRoomDetailBinding b = open("101");
        // Slots 4 and 5 select 10:00 to 11:00.
        tap(b.timeRulerView, 4);
        tap(b.timeRulerView, 5);
        // A paid order of member 2 for 10:30 to 11:30, added after the selection, overlaps its
        // last half hour; start_mark 21 and length 2 give the same span in half-hour steps.
        JsonObject other = new JsonObject();
        other.addProperty("order_code", "M900001");
        other.addProperty("member_id", "2");
        other.addProperty("office_id", "101");
        other.addProperty("order_date", TOMORROW);
        other.addProperty("order_start", "10:30");
        other.addProperty("order_end", "11:30");
        other.addProperty("start_mark", 21);
        other.addProperty("length", 2);
        other.addProperty("order_total_hours", "1小时");
        other.addProperty("status", 2);
        server.state.meeting.getAsJsonArray("orders").add(other);
        b.btnBuy.performClick();
        AppRun.waitFor(() -> "该时段已被预订".equals(toast()));
        // Only the other member's order is stored; the refused booking added none.
        assertEquals(1, server.state.meeting.getAsJsonArray("orders").size());
        // the room reloaded for another reason shows the taken span on the ruler: tapping it is refused
        controller.get().onMyRiceEvent(new com.lanlaria.eventbus.EventMessage(com.lanlaria.eventbus.EventMessage.EventType.MeetingRefresh));
        // The reload is asynchronous, so the tap repeats inside the wait until the ruler has the
        // taken span. Slot 6 is 11:00 to 11:30, inside it.
        AppRun.waitFor(() -> {
            tap(b.timeRulerView, 6);
            return "当前时间不能选择".equals(toast());
        });
    }

    private MeetingRoomDetailBinding open(String officeId) {
        // Starting through the router yields the intent carrying now_time and office_id that the
        // activity is built from.
        new DefaultUriRequest(RuntimeEnvironment.getApplication(), "/meetingRoomDetail")
                .putExtra("now_time", TOMORROW).putExtra("office_id", officeId).start();
        controller = Robolectric.buildActivity(MeetingRoomDetailActivity.class, nextStarted()).setup();
        MeetingRoomDetailBinding b = DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        AppRun.waitFor(() -> "Harbour Room A".equals(b.tvName.getText().toString()));
        return b;
    }

    /** The text of the latest toast (ToastUtils shows its text in a view of its own). */
    static String toast() {
        // Returns null when no toast has been shown.
        if (ShadowToast.getLatestToast() == null) return null;
        android.widget.TextView tv = ShadowToast.getLatestToast().getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_content);
        return tv.getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger down and up on slot i of the ruler. */
    static void tap(View ruler, int slot) {
        // x lands 2 px inside the cell, clear of its left edge; y 5 is near the top of the ruler.
        float x = TimeRulerView.Companion.getCellWidth() * slot + 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart with no move between, so the ruler sees
        // a tap.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
