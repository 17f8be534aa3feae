/*
 * Walks from the home's Mine tab to the activity ticket list and checks a row for a paid enrolment
 * and one for an unpaid enrolment. Each test seeds an enrolment straight in the server state.
 * openTickets then opens the home, the tab and the list, and waits until the expected number of
 * rows is laid out. Screens built by open are tracked in opened so tearDown destroys them; next
 * only takes the next started intent, which may be null.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.fragment.MineFragment;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;
import server.MtApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's 活动门票 lists the member's enrolments: a paid one with its ticket (its pictures open the gallery), an unpaid one by its status. */
@RunWith(RobolectricTestRunner.class)
public class MTTicketListTest {
    private static AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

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
        // Destroys every screen the test opened, then restores the default schedulers.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void mineTabTicketsListThePaidTicketAndItsGallery() {
        // a free activity is paid at once
        MtApi.enrol(server.state, "tok-13800000000", "1", "Lan Xiaolan", "13800000000", "", "", "");
        RecyclerView list = openTickets(1);
        View row = list.getChildAt(0);
        // binding_view_2 is the row's generated title view; it shows the activity name.
        assertEquals("Coffee morning", ((TextView) row.findViewById(R.id.binding_view_2)).getText().toString());
        // The pictures button shows for this paid enrolment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pics).getVisibility());

        row.findViewById(R.id.btn_pics).performClick();
        // The button starts the gallery, which lists two pictures once loaded.
        MTGalleryActivity gallery = open(MTGalleryActivity.class, next());
        RecyclerView pics = gallery.findViewById(R.id.rvList);
        AppRun.waitFor(() -> pics.getAdapter().getItemCount() == 2);
    }

    /** An enrolment not paid yet is listed by its status, without a ticket, and opens its order to pay. */
    @Test
    public void anUnpaidEnrolmentIsListedByItsStatusAndOpensItsOrder() {
        MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "");
        // Activity "2" is not paid at enrolment, so its row shows 待支付 beside the name and hides
        // the ticket button.
        View row = openTickets(1).getChildAt(0);
        com.lanlaria.mixpacetime.databinding.ActivityTicketBinding b = android.databinding.DataBindingUtil.getBinding(row);
        assertEquals("Start-up talk 待支付", ((TextView) row.findViewById(R.id.binding_view_2)).getText() + " " + b.statusText.getText());
        assertEquals(View.GONE, row.findViewById(R.id.btn_ticket).getVisibility());
        row.performClick();
        // Clicking the unpaid row starts its order detail.
        assertEquals(MTActivityOrderDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The Mine tab's 活动门票, once it lists this many rows. */
    private RecyclerView openTickets(int rows) {
        // With a null intent, Robolectric builds a default one for the home.
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.tab_mine).performClick();
        View mine = null;
        // After the tab click the Mine fragment is among the home's fragments; its view holds the
        // ticket entry.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        mine.findViewById(R.id.rlActivityTicket).performClick();
        MtTicketListActivity tickets = open(MtTicketListActivity.class, next());
        RecyclerView list = tickets.findViewById(R.id.rvList);
        // Both counts are awaited because the adapter can hold the rows before layout has made
        // their views, and callers read getChildAt.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent;
    }
}
