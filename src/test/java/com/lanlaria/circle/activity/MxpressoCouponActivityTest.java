/*
 * Exercises the group-coupon screen for group activity a1. The teams load into a list, and
 * tvAction on a team row opens a cipher dialog. Once the member joins or forms a team, its row
 * reads "我的队伍：<name>" and the bottom form-team bar is hidden. Assertions read the server's JSON
 * directly: each team's members array and the coupon list. The server is shared by the class and
 * reset before each test, and join always fills whichever dialog the screen is showing at that
 * moment.
 */
package com.lanlaria.circle.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.lanlaria.circle.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A group activity; joining a team with its cipher fills it, and the full team's coupon goes to my coupons. */
@RunWith(RobolectricTestRunner.class)
public class MxpressoCouponActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        CircleRun.closeAll();
    }

    @Test
    public void joiningATeamFillsItAndItsCouponIsTaken() {
        MxpressoCouponActivity coupons = open();
        RecyclerView list = coupons.findViewById(R.id.rvList);
        // CircleRun.row picks the list row by its text; that row's action button opens the cipher
        // dialog that join fills in.
        CircleRun.row(list, "早起三人组").findViewById(R.id.tvAction).performClick();
        join(coupons, "latte");
        // After a successful join the same team is shown as the member's own, and its action now
        // claims the team's coupon.
        CircleRun.row(list, "我的队伍：早起三人组").findViewById(R.id.tvAction).performClick();

        // the coupon dialog shows when the server's reward reply is in
        AppRun.waitFor(() -> CircleRun.texts(CircleRun.dialog(coupons).getView()).contains("恭喜获得优惠券"));
        android.support.v4.app.DialogFragment dialog = CircleRun.dialog(coupons);
        // The dialog's texts come joined by '|'. Replacing '||' with '|' collapses a doubled
        // separator, so "a||b" compares as "a|b".
        assertEquals("恭喜获得优惠券|组团咖啡券|组团奖励，咖啡立减15元|去查看", CircleRun.texts(dialog.getView()).replace("||", "|"));
        boolean found = false;
        // The coupon may sit anywhere in the server's list, so every entry is checked, and found
        // turns true once any entry has this name and belongs to account m1.
        for (JsonElement e : server.state.coupons) {
            found |= "组团咖啡券".equals(e.getAsJsonObject().get("coupon_name").getAsString())
                    && "m1".equals(e.getAsJsonObject().get("account_id").getAsString());
        }
        assertTrue(found);
    }

    @Test
    public void aNewTeamIsFormedWithItsCipher() {
        MxpressoCouponActivity coupons = open();
        // Looking up a seeded row first ensures the list has loaded before the form-team button is
        // pressed.
        CircleRun.row(coupons.findViewById(R.id.rvList), "早起三人组");
        coupons.findViewById(R.id.viewFormTeam).performClick();
        android.support.v4.app.DialogFragment dialog = CircleRun.dialog(coupons);
        ((EditText) dialog.getView().findViewById(R.id.et_team_name)).setText("午后咖啡团");
        ((EditText) dialog.getView().findViewById(R.id.et_cipher)).setText("mocha");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        CircleRun.row(coupons.findViewById(R.id.rvList), "我的队伍：午后咖啡团");
        // Once the member owns a team, the bottom bar holding the form-team button is gone.
        assertEquals(android.view.View.GONE, coupons.findViewById(R.id.viewBottom).getVisibility());
        // The new team is appended after the two seeded teams at index 2, and its only member is
        // "1", the logged-in member's id.
        assertEquals("[\"1\"]", team(2).toString());
    }

    @Test
    public void aWrongCipherDoesNotJoin() {
        MxpressoCouponActivity coupons = open();
        CircleRun.row(coupons.findViewById(R.id.rvList), "设计小分队").findViewById(R.id.tvAction).performClick();
        join(coupons, "latte");
        AppRun.waitFor(() -> CircleRun.toast().contains("暗号不正确"));
        // The rejected cipher leaves team 1 with just its seeded member "2".
        assertEquals("[\"2\"]", team(1).toString());
    }

    /**
     * Builds the coupon screen for group activity a1, passed under the "id" extra.
     */
    private static MxpressoCouponActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MxpressoCouponActivity.class).putExtra("id", "a1");
        return CircleRun.open(MxpressoCouponActivity.class, intent);
    }

    private static void join(MxpressoCouponActivity coupons, String cipher) {
        android.support.v4.app.DialogFragment dialog = CircleRun.dialog(coupons);
        ((EditText) dialog.getView().findViewById(R.id.et_cipher)).setText(cipher);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Reads the members array of team i of activity a1 straight from server state; for example,
     * team(2) is the team formed in aNewTeamIsFormedWithItsCipher.
     */
    private static com.google.gson.JsonArray team(int i) {
        return server.state.circle.getAsJsonObject("group_activities").getAsJsonObject("a1")
                .getAsJsonArray("teams").get(i).getAsJsonObject().getAsJsonArray("members");
    }
}
