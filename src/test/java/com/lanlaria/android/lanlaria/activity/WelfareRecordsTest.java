/*
 * Checks three record screens under Robolectric: the points record after a sign-in, the welfare
 * box after a claim, and the goods exchange record. setUp fixes HomeApi's clock, so the sign-in is
 * allowed and its time is predictable; tearDown restores it. Each test creates its data by calling
 * BaseRepository directly and blocking on the first result. It then opens the screen by route,
 * waits for the expected item count, lays the list out by hand and reads row text through text.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.network.BaseRepository;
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

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;
import server.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points record (/integralRecord), my welfare box (/myBenefitBox) and the goods exchange record
 * (/productExchangeRecord, from the welfare tab's exchange row), with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class WelfareRecordsTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // A Wednesday, so the day's sign-in is open.
        HomeApi.clock = Clock.fixed(Instant.parse("2026-12-09T09:30:00Z"), ZoneId.of("UTC"));
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Restored so that later test classes see real time.
        HomeApi.clock = Clock.systemDefaultZone();
        RxJavaPlugins.reset();
    }

    @Test
    public void pointsRecordShowsTheScoreAndTheSignIn() {
        // Blocks until the first response, so the sign-in is already on the server before the
        // record screen loads.
        BaseRepository.getInstance().memberSignIn().blockingFirst();
        IntegralRecordActivity record = open("/integralRecord", IntegralRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rvList);
        // Four items: row 0 shows 40 in its numberText, and row 1 is the sign-in just made, worth
        // +10.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        assertEquals("40", text(list, 0, R.id.numberText));
        assertEquals("每日签到", text(list, 1, R.id.titleText));
        assertEquals("+10", text(list, 1, R.id.numberText));
        assertEquals("2026-12-09 09:30", text(list, 1, R.id.dateText));
        assertEquals("兑换Lanlaria mug", text(list, 2, R.id.titleText));
        assertEquals("+50", text(list, 3, R.id.numberText));
    }

    @Test
    public void welfareBoxShowsTheClaimedGoods() {
        // Claims welfare item 1 first; the box then lists it, and the server's claimed array holds
        // "1".
        BaseRepository.getInstance().exchangeWelfare(1).blockingFirst();
        MyBenefitBoxActivity box = open("/myBenefitBox", MyBenefitBoxActivity.class);
        RecyclerView list = box.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Free coffee", text(list, 0, R.id.tvTitle));
        assertEquals("立即查看", text(list, 0, R.id.btnGet));
        assertEquals("1", server.state.users.get("1").getAsJsonArray("claimed").get(0).getAsString());
    }

    @Test
    public void exchangeRecordShowsTheNoteAndTheExchanges() {
        ProductExchangeRecordActivity record = open("/productExchangeRecord", ProductExchangeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rvList);
        // Two items: row 0 holds the note and row 1 the mug exchange.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Lanlaria mug", text(list, 1, R.id.tvProductName));
        assertEquals("-20", text(list, 1, R.id.tvPointCost));
        assertEquals("待领取", text(list, 1, R.id.tvStatus));
    }

    private static <T extends android.app.Activity> T open(String path, Class<T> cls) {
        // Router starts the screen from the application, whose shadow yields the intent. The class
        // is asserted before the activity is built.
        Router.startUri(RuntimeEnvironment.getApplication(), path);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void layout(RecyclerView list) {
        // Exact specs make the RecyclerView lay out its rows, so holders exist for the positions
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Fails with a NullPointerException if no holder is laid out at that position, for example
        // when called before layout.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
