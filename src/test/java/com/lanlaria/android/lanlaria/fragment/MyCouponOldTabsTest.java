/*
 * Checks three older coupon-tab fragments by hosting each in a plain FragmentActivity's content
 * container and reading its adapter. The server is fetched once per class; before each test its
 * state is reset, the member logs in and a fresh host is built, and the host is destroyed after.
 * open swaps a fragment in with commitNow and waits until the adapter reports the expected row
 * count. names reads coupon names from the adapter's data in order, and texts gathers every
 * TextView's text below a view, depth first.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.MyCouponAdapter;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older coupon tabs (OLD /coupon/getList), each opened directly in a host, list the member's coupons of their status (made for a team, the team's). */
@RunWith(RobolectricTestRunner.class)
public class MyCouponOldTabsTest {
    /**
     * Static, set once in startServer; setUp resets its state per test.
     */
    private static AppServer server;
    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    @Test
    public void unusedTabListsTheUnusedCoupons() {
        // The unused tab must settle at exactly two rows.
        RecyclerView list = open(CouponUnuserFragment.getInstance(), 2);
        assertEquals("[会议室抵用券, 咖啡折扣券]", names(list).toString());
        // measure(0, 0) is UNSPECIFIED in both directions; the layout at 1080x1920 then creates
        // child views for getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list.getChildAt(0)).contains("会议室抵用券"));
        // A coupon's validity shows as start date, a tilde, then end date.
        assertTrue(texts(list.getChildAt(0)).contains("2026-01-01~2099-12-31"));
    }

    @Test
    public void usedAndExpiredTabsListTheirCoupons() {
        assertEquals("[打印抵用券]", names(open(CouponUseredFragment.getInstance(), 1)).toString());
        // c4 is unused but its end date has passed
        assertEquals("[活动报名券]", names(open(CouponExpiredFragment.getInstance(), 1)).toString());
    }

    @Test
    public void tabsMadeForATeamListTheTeamsCoupons() {
        // The member is added to the first seeded team's member_ids, so tabs built with an id list
        // that team's coupons.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        JsonObject teamCoupon = coupon("t9");
        // Seeded coupon t9 is edited in server state: status 3 puts it in the used tab.
        teamCoupon.addProperty("status", 3);
        assertEquals("[团队会议券]", names(open(CouponUseredFragment.getInstance("1"), 1)).toString());
        teamCoupon.addProperty("status", 1);
        // Status 1 with an end date already passed moves it to the expired tab, as for c4.
        teamCoupon.addProperty("end_time", "2020-12-31");
        assertEquals("[团队会议券]", names(open(CouponExpiredFragment.getInstance("1"), 1)).toString());
    }

    /**
     * A linear search of the server's coupons by id; an unknown id fails with an AssertionError
     * naming it.
     */
    private static JsonObject coupon(String id) {
        for (JsonElement e : server.state.coupons) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    private RecyclerView open(Fragment fragment, int rows) {
        // commitNow makes the fragment's view exist on return; replace means a second call in one
        // test discards the first tab.
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rvCommunityChildList);
        // The adapter can be null until the fragment sets it, so the wait checks for it before
        // counting rows.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Works only with the MyCouponAdapter these tabs install; rows come out in adapter order.
        for (CouponEntity c : ((MyCouponAdapter) list.getAdapter()).getData()) names.add(c.getCoupon_name());
        return names;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view is both checked as a TextView and recursed into as a ViewGroup; children are
        // appended in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
