package com.lanlaria.android.lanlaria.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;
import server.MtApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the older community tab: CommunityFragment (hosted as a home tab would host it; nothing in
 * the app adds it) shows ActiveFragment's feed, whose IndexNewsViewBinder row signs up, cancels and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityActiveFeedTest {
    private static AppServer server;
    private ActivityController<FragmentActivity> host;
    /**
     * Id of the activity whose feed row is under test; a test that changes it must do so before
     * its first row() call.
     */
    private int activity = 1;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the tab at once, so its child fragment is there for the first row()
        // lookup.
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, CommunityFragment.createNewInstance()).commitNow();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    @Test
    public void signUpThenCancelFromTheFeedRow() {
        tap(R.id.btnJoin, "立即报名");
        // Waits for both the server's order and the new label, because the label changes only
        // after the server replies.
        waitFor(() -> live("1") == 1 && "取消报名".equals(button()));
        assertEquals("1位已参加", row().<TextView>findViewById(R.id.tvJoinNum).getText().toString());

        tap(R.id.btnJoin, "取消报名");
        waitFor(() -> live("1") == 0 && "立即报名".equals(button()));
        assertEquals("0位已参加", row().<TextView>findViewById(R.id.tvJoinNum).getText().toString());
    }

    /** A paid enrolment ended from its row: the rice paid goes back to the member's account, logged there. */
    @Test
    public void cancellingAPaidEnrolmentGivesTheRiceBack() {
        // Activity 2 is a paid one.
        activity = 2;
        JsonObject account = server.state.users.get("1").getAsJsonObject("member_account");
        // A balance of 1000.00 makes the amounts exact: paying 200 leaves 800.00, and the refund
        // brings back 1000.00.
        account.addProperty("member_account_balance", "1000.00");
        // Enrols and pays on the server directly, as if done elsewhere, so the feed opens on a
        // paid enrolment.
        MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "");
        MtApi.pay(server.state, "tok-13800000000", server.state.mt.getAsJsonArray("orders").get(0).getAsJsonObject(), "21", "1", "m1", "");
        assertEquals("800.00", account.get("member_account_balance").getAsString());
        tap(R.id.btnJoin, "取消报名");
        waitFor(() -> live("2") == 0 && "1000.00".equals(account.get("member_account_balance").getAsString()));
        // The newest rice_log entry comes first: +200 with the refund remark.
        assertEquals("+200 活动报名退款", account.getAsJsonArray("rice_log").get(0).getAsJsonObject().get("rice_num").getAsString()
                + " " + account.getAsJsonArray("rice_log").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void signingUpTwiceIsRefused() {
        // The feed and member status load before the server-side enrolment, so the row still shows
        // its earlier label.
        row();
        // the member signs up elsewhere (the Know-Time form) while the feed still offers 立即报名
        MtApi.enrol(server.state, "tok-13800000000", "1", "Lan Xiaolan", "13800000000", "", "", "");
        tap(R.id.btnJoin, "立即报名");
        waitFor(() -> "您已报名该活动".equals(toast()));
        // The refused second sign-up adds no order.
        assertEquals(1, live("1"));
        assertEquals("立即报名", button());
    }

    @Test
    public void shareFromTheFeedRowOpensTheSheet() {
        // The label is given only to wait for the row to be ready before tapping share.
        tap(R.id.btnShare, "立即报名");
        // the sheet opens once the poster and the row's QR code are loaded
        waitFor(() -> host.get().getSupportFragmentManager().findFragmentByTag("TDialog") != null);
    }

    /** The row of the activity under test (the free "Coffee morning", id 1, unless a case names another), once the feed and the member status are in. */
    private View row() {
        // Relies on the order: the host's first fragment is CommunityFragment, and its first child
        // is ActiveFragment, which holds the list.
        Fragment active = host.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView list = active.getView().findViewById(R.id.rvList);
        // The row is read only once memberStatus is 1 and the activity appears in the list.
        waitFor(() -> AppConfig.memberStatus == 1 && position(list) >= 0);
        // 4000 px tall, so a row further down the feed still gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position(list)).itemView;
    }

    private int position(RecyclerView list) {
        // -1 until the fragment has set its MultiTypeAdapter.
        if (!(list.getAdapter() instanceof MultiTypeAdapter)) return -1;
        java.util.List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NewsEntity && ((NewsEntity) items.get(i)).id == activity) return i;
        }
        return -1;
    }

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null while no toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private String button() {
        return row().<TextView>findViewById(R.id.btnJoin).getText().toString();
    }

    private void tap(int id, String expected) {
        waitFor(() -> expected.equals(button()));
        idle(600); // the button takes one tap per half second
        row().findViewById(id).performClick();
    }

    /** The member's live enrolments (orders not cancelled) for the activity. */
    private static int live(String activityId) {
        int n = 0;
        for (JsonElement e : server.state.mt.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("member_id").getAsString().equals("1") && o.get("activity_id").getAsString().equals(activityId)
                    && o.get("status").getAsInt() != 3) n++;
        }
        return n;
    }

    private static void idle(long ms) {
        // Moves the looper's clock and also sleeps the same time, so delays measured on either
        // clock can pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper with its clock moving on (the list refreshes after a short delay). */
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds of real time, checking every 20 ms.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(20);
        }
    }
}
