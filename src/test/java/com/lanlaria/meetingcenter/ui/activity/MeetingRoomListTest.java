/*
 * Opens the room list through the router and reads room names from its MultiTypeAdapter items,
 * checking the full list, the seat-count filter and each room's bookings for the day. A chip in
 * the filter sheet sets a pending choice; the sheet's OK button applies it and the list reloads,
 * which the following wait covers. Each test builds one list activity, which tearDown closes.
 */
package com.lanlaria.meetingcenter.ui.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lanlaria.meetingcenter.databinding.MeetingSiftBinding;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Find and filter meeting rooms (/meetingRoomList). */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomListTest {
    private static AppServer server;
    private ActivityController<MeetingRoomListActivity> controller;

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
    public void opensWithEveryRoomOfTheStandIn() {
        MeetingRoomListActivity activity = open();
        AppRun.waitFor(() -> names(activity).size() == 3);
        assertEquals("[Harbour Room A, Harbour Room B, North Room]", names(activity).toString());
        // With no place chosen, the location label keeps its default text.
        assertEquals("不限场地", binding(activity).tvLocation.getText().toString());
    }

    @Test
    public void seatFilterKeepsTheLargerRooms() {
        MeetingRoomListActivity activity = open();
        // The three seat chips must exist before the filter is used, hence both conditions.
        AppRun.waitFor(() -> names(activity).size() == 3 && binding(activity).siftInclude.flowLayoutNum.getChildCount() == 3);
        binding(activity).btnSift.performClick();
        // Idling the main looper runs the posted work of opening the sheet before a chip is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Chip 1 is the option checked by name on the next line; it stays the pending choice until
        // OK.
        binding(activity).siftInclude.flowLayoutNum.getChildAt(1).performClick();
        assertEquals("8人以上", activity.getPendingSift().getSeatNumOptionEntity().getName());
        binding(activity).siftInclude.btnOk.performClick();
        // Two of the three rooms pass the seat filter, and Harbour Room A drops out.
        AppRun.waitFor(() -> names(activity).size() == 2);
        assertEquals("[Harbour Room B, North Room]", names(activity).toString());
    }

    /** Each row's time ruler has the room's bookings for the date the list asks (today at first), as its detail. */
    @Test
    public void eachRoomCarriesItsBookingsOfTheDay() {
        MeetingOrderDetailTestData.book(server, "M100001", "10:00", "12:00", "160.00", 2);
        // The fixture dates the order tomorrow; moving it to today matches the date the list asks
        // for when it opens.
        server.state.meeting.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("order_date", java.time.LocalDate.now().toString());
        MeetingRoomListActivity activity = open();
        AppRun.waitFor(() -> names(activity).size() == 3);
        MeetingRoomEntity first = (MeetingRoomEntity) ((MultiTypeAdapter) ((RecyclerView) activity.findViewById(com.lanlaria.meetingcenter.R.id.rvList)).getAdapter()).getItems().get(0);
        // The first room carries one booking, starting at 10:00.
        assertEquals("Harbour Room A 1 10:00", first.getName() + " " + first.getOrder_office_list().size() + " " + first.getOrder_office_list().get(0).getStart_time());
    }

    private MeetingRoomListActivity open() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/meetingRoomList");
        controller = Robolectric.buildActivity(MeetingRoomListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static MeetingSiftBinding binding(MeetingRoomListActivity activity) {
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static List<String> names(MeetingRoomListActivity activity) {
        RecyclerView rv = activity.findViewById(com.lanlaria.meetingcenter.R.id.rvList);
        List<String> out = new ArrayList<>();
        // Items that are not rooms are skipped, so only room names are counted.
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            if (o instanceof MeetingRoomEntity) out.add(((MeetingRoomEntity) o).getName());
        }
        return out;
    }
}
