/*
 * Robolectric tests drive the home screen's welfare tab against the in-process AppServer and check
 * both what the tab shows and what the server stores. setUp resets the server data, fixes the
 * clock HomeApi reads, sends all Rx computation work to one TestScheduler, logs in and opens the
 * tab. It then waits for a fresh week-card load and a filled list before any test runs. Tests
 * press rows through tap(), which lays the list out and then moves the test clock one second. They
 * read rows back through text(). tearDown destroys the activity and puts the clock and RxJava
 * hooks back.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.CacheEntry;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;
import server.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.lanlaria.android.lanlaria.entity.PointExchangeEntity;
import com.lanlaria.android.lanlaria.entitys.WelfareAdvertEntity;

/** The welfare tab of /home: the week's sign-in card, the day's sign-in, and the goods claim rules. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {
    /**
     * Started once for the whole class; its data is reset before each test, so every test begins
     * from the same seeded member.
     */
    private static AppServer server;
    /**
     * Time on this scheduler moves only when a test advances it, so delayed Rx work in the tab
     * runs at known points.
     */
    private final TestScheduler time = new TestScheduler();
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private RecyclerView list;
    private TextView score;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // A Wednesday, so the day's sign-in is open.
        HomeApi.clock = Clock.fixed(Instant.parse("2026-12-09T09:30:00Z"), ZoneId.of("UTC"));
        // Every computation scheduler requested from here on is the same TestScheduler, and
        // `tap()` advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        AppRun.logInSeededMember();
        // The tab first shows the week card kept from an earlier load; wait for this load's reply.
        Object kept = new CacheEntry<>("score_week_data").get();
        // `setup()` takes the activity through create, start and resume.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        home.findViewById(R.id.tab_welfare).performClick();
        View tab = null;
        // The fragment is found by type. If no WelfareFragment is attached, `tab` stays null and
        // the lookups below throw.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment) tab = f.getView();
        }
        score = tab.findViewById(R.id.myIntegral);
        list = tab.findViewById(R.id.rvIndexList);
        // Compares by identity, so any newly written cache object ends the wait, even one with
        // equal content.
        AppRun.waitFor(() -> new CacheEntry<>("score_week_data").get() != kept);
        // More than three rows must be present, because the claim test reads the second-to-last
        // one.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 3);
        // The list has no view holders until it is measured and laid out, so this must run before
        // any row is looked up.
        layout();
    }

    @After
    public void tearDown() {
        // Ends the activity's lifecycle so it does not carry over into the next test.
        homeController.pause().stop().destroy();
        HomeApi.clock = Clock.systemDefaultZone();
        RxJavaPlugins.reset();
    }

    @Test
    public void signInOnceADay() {
        // The seeded member starts at 30 points, and row 0 is the sign-in card offering 10 more.
        assertEquals("30积分", score.getText().toString());
        assertEquals("签到+10", text(0, R.id.tvDesc));
        assertEquals("签到领取", text(0, R.id.btnGo));

        tap(0, R.id.btnGo);
        AppRun.waitFor(() -> "已签到".equals(text(0, R.id.btnGo)));
        // The server holds the new balance: 30 + 10 = 40.
        assertEquals(40, server.state.users.get("1").get("account_score").getAsInt());
        AppRun.waitFor(() -> "40积分".equals(score.getText().toString()));

        // The same day again: the server refuses, the card keeps its state and the score stays.
        assertEquals(400, BaseRepository.getInstance().memberSignIn().blockingFirst().getCode());
        tap(0, R.id.btnGo);
        assertEquals("已签到", text(0, R.id.btnGo));
        assertEquals(40, server.state.users.get("1").get("account_score").getAsInt());
    }

    /** The marquee tells what members exchanged; the point goods row lists the goods on offer. */
    @Test
    public void marqueeAndPointGoodsComeFromTheServer() {
        boolean marquee = false, goods = false;
        // The adapter is read as a MultiTypeAdapter to reach its raw items, whose types tell the
        // rows apart.
        for (Object item : ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) {
            // The flags are OR-ed over all items, so each needs only one matching item, in any
            // position.
            marquee |= item instanceof WelfareAdvertEntity && ((WelfareAdvertEntity) item).advertList.contains("Xiao Lan 兑换了 Lanlaria mug");
            goods |= item instanceof PointExchangeEntity && ((PointExchangeEntity) item).list.size() == 2;
        }
        assertTrue(marquee && goods);
    }

    @Test
    public void claimBeyondThePointsIsRefused() {
        // With N items the room row sits at N−2. Its 50-point cost is above the member's 30.
        int room = list.getAdapter().getItemCount() - 2; // Meeting room hour, 50 points (user has 30)
        assertEquals("Meeting room hour", text(room, R.id.tvTitle));
        tap(room, R.id.tvAction);
        DialogFragment dialog = dialog();
        // The confirm button shows the refusal text in place of a claim action.
        assertEquals("余额不足", ((TextView) dialog.getView().findViewById(R.id.tv_confirm)).getText().toString());
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(30, server.state.users.get("1").get("account_score").getAsInt());
        // The server refuses the exchange call too, and the balance stays at 30.
        assertEquals(400, BaseRepository.getInstance().exchangeWelfare(2).blockingFirst().getCode());
        assertEquals(30, server.state.users.get("1").get("account_score").getAsInt());
    }

    /**
     * Polls the attached fragments until a DialogFragment has a view. The one-slot array lets the
     * lambda set the result, and if several qualify the last one wins.
     */
    private DialogFragment dialog() {
        DialogFragment[] d = new DialogFragment[1];
        AppRun.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) d[0] = (DialogFragment) f;
            }
            return d[0] != null;
        });
        return d[0];
    }

    private void tap(int position, int id) {
        layout();
        // `findViewHolderForAdapterPosition` gives null for a row not laid out, hence the
        // `layout()` first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // One second on the test scheduler lets any timed Rx step started by the click run.
        time.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void layout() {
        // A fixed 1080×6000 pixel size gives the list enough height to bind all its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /**
     * Lays the list out, then reads the text of one view inside the row at that adapter position.
     */
    private String text(int position, int id) {
        layout();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
