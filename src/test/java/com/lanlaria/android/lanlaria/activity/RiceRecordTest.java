/*
 * Checks the member's rice transaction record screen, reached through the rice screen's record
 * row. openRecord builds a plain host activity and starts MyRiceActivity from it. It clicks the
 * record row and returns the record screen's list. One test logs a payment of 30 on the server and
 * expects a row showing its title and -30. The other test expects the single EmptyEntity row when
 * there is no log. All controllers are tracked and destroyed in tearDown.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;
import server.RiceApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rice screen's 交易记录 (/oderExchangeRecord): the account's rice log. */
@RunWith(RobolectricTestRunner.class)
public class RiceRecordTest {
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
    public void theRecordListsTheRicePaid() {
        // The log entry is added directly to the seeded member's account before the screen loads,
        // so the first fetch includes it.
        RiceApi.logged(server.state.users.get("1").getAsJsonObject("member_account"), new BigDecimal("30"), "米粒支付");
        RecyclerView list = openRecord();
        // The empty placeholder also counts as one item, so the wait checks that the single item
        // is not an EmptyEntity.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1
                && !(((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof EmptyEntity));
        // Manual measure and layout so the first row's view holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("米粒支付", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
        // A payment of 30 is displayed with a minus sign, as "-30".
        assertEquals("-30", ((TextView) row.findViewById(R.id.numberText)).getText().toString());
    }

    @Test
    public void anEmptyRecordShowsTheEmptyRow() {
        RecyclerView list = openRecord();
        // With no log, the list holds one EmptyEntity row rather than being empty.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof EmptyEntity);
    }

    /** The Mine tab's rice row opens the member's rice screen; its 交易记录 row opens the record. */
    private RecyclerView openRecord() {
        // A plain Activity serves as the context for MyRiceActivity.start; it is tracked so
        // tearDown destroys it too.
        ActivityController<Activity> hostController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(hostController);
        Activity host = hostController.get();
        MyRiceActivity.start(host, "m1");
        MyRiceActivity rice = open(shadowOf(host).getNextStartedActivity(), MyRiceActivity.class);
        rice.findViewById(R.id.rlPayRecord).performClick();
        // The record row's start is read from the application shadow, which records starts from
        // any activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(intent, ExchangeRecordActivity.class).findViewById(R.id.rvList);
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // The class check makes a wrong next screen fail as a clear assertion.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
