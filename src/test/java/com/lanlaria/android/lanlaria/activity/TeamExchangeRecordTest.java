/*
 * Opens TeamExchangeRecordActivity directly with teamId "1" after logging in the seeded member and
 * adding that member to the first seeded team. It then checks the two list rows: a year header and
 * one log entry beneath it. RxJava schedulers are left at their defaults here.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

import static org.junit.Assert.assertEquals;

/** The older team account record (OLD /ucenter/getTeamAccountLog), opened directly, lists the team's rice log by year. */
@RunWith(RobolectricTestRunner.class)
public class TeamExchangeRecordTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // Adds member "1" to the first team's member_ids, so the logged-in user is listed among
        // that team's members.
        team.getAsJsonArray("member_ids").add("1");
    }

    @Test
    public void showsTheTeamsLogUnderItsYear() {
        Intent intent = new Intent(RuntimeEnvironment.application, TeamExchangeRecordActivity.class).putExtra("teamId", "1");
        ActivityController<TeamExchangeRecordActivity> c = Robolectric.buildActivity(TeamExchangeRecordActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.rvList);
        // Two items are expected: the 2026 header and one record under it.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Robolectric does not lay the list out on its own, so it is measured and laid out by hand
        // to create the child views read below. measure(0, 0) passes UNSPECIFIED specs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("2026", ((TextView) list.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());
        assertEquals("团队充值", ((TextView) list.getChildAt(1).findViewById(R.id.tvType)).getText().toString());
        assertEquals("+500", ((TextView) list.getChildAt(1).findViewById(R.id.tvRice)).getText().toString());
        // Destroyed inline, because this class has no tearDown.
        c.pause().stop().destroy();
    }
}
