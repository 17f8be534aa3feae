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

/** J71: the Mine tab's 活动门票 lists the member's paid tickets; a ticket with pictures opens its gallery. */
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
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void mineTabTicketsListThePaidTicketAndItsGallery() {
        // a free activity is paid at once; the paid one waits unpaid and has no ticket yet
        MtApi.enrol(server.state, "tok-13800000000", "1", "Lan Xiaolan", "13800000000", "", "", "");
        MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "");
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.tab_mine).performClick();
        View mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        mine.findViewById(R.id.rlActivityTicket).performClick();
        MtTicketListActivity tickets = open(MtTicketListActivity.class, next());
        RecyclerView list = tickets.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Coffee morning", ((TextView) row.findViewById(R.id.binding_view_2)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_pics).getVisibility());

        row.findViewById(R.id.btn_pics).performClick();
        MTGalleryActivity gallery = open(MTGalleryActivity.class, next());
        RecyclerView pics = gallery.findViewById(R.id.rvList);
        AppRun.waitFor(() -> pics.getAdapter().getItemCount() == 2);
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
