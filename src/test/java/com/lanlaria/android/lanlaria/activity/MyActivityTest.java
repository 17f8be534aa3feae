/*
 * Opens /myActivity through the router and checks the activity list the member's sign-ups produce.
 * With one enrolment, the list holds one row titled Coffee morning. With none, it holds a single
 * EmptyEntity placeholder. Each test resets the server, routes RxJava computation work to a fresh
 * TestScheduler and logs in the seeded member. The activity is torn down and the schedulers
 * restored after each test.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.EmptyEntity;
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;
import server.MtApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My activities (/myActivity) lists the activities the member signed up for. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * An instance field, so AppRun.server() is called for each test instance.
     */
    private final AppServer server = AppRun.server();
    private ActivityController<MyActivityActivity> controller;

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
    public void listsTheActivitiesSignedUpFor() {
        // Enrols the seeded member in activity "1" directly in the server state, before the screen
        // loads its list.
        MtApi.enrol(server.state, "tok-13800000000", "1", "Lan Xiaolan", "13800000000", "", "", "");
        RecyclerView list = open();
        // The empty state also has exactly one item, so the item type is checked too, to tell a
        // real row apart from the placeholder.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1
                && !(((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof EmptyEntity));
        // Measures and lays out the list at 1080x1920 so the view holder for position 0 is bound
        // and can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Coffee morning", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The screen title is read from the tvTitle inside the title view.
        assertEquals("我的活动", ((TextView) controller.get().findViewById(R.id.title).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void noSignUpsShowsTheEmptyRow() {
        RecyclerView list = open();
        // One item with no enrolments, and that item must be the EmptyEntity placeholder.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof EmptyEntity);
    }

    private RecyclerView open() {
        // Starts the screen through the router and checks that the queued intent targets
        // MyActivityActivity before building it.
        Router.startUri(RuntimeEnvironment.getApplication(), "/myActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyActivityActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MyActivityActivity.class, intent).setup();
        return controller.get().findViewById(R.id.rvList);
    }
}
