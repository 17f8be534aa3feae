/*
 * Robolectric tests that open the team detail screen through its companion start call, against the
 * shared test server, and compare what a plain member sees with what the team leader sees. Before
 * each test, setUp resets the server state and logs in seeded user 1. The leader test edits the
 * seeded team JSON before calling open(), so the screen's requests see the edited team.
 */
package com.lanlaria.teamcenter.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlaria.teamcenter.databinding.TeamCenterBinding;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The team detail, opened the way the friend-circle team row and the Mine tab open it. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        server.state.reset();
        // Each request for the computation scheduler gets a new TestScheduler that nothing keeps
        // or advances, so timed work on that scheduler never runs during these tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Puts back the default scheduler handlers so later test classes get real schedulers.
        RxJavaPlugins.reset();
    }

    private TeamCenterBinding open(String teamId) {
        // the friend-circle team row and the Mine tab start it from their own screen
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TeamDetailActivity.Companion.start(host, teamId);
        // In Robolectric the start call only records its intent on the host's shadow, and that
        // intent is then used to build the real activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        TeamDetailActivity a = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
        // The binding is read from the first child of the content frame, because that root view
        // holds it as a tag.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aVisitorSeesTheServersTeamWithoutItsPurse() {
        TeamCenterBinding b = open("1");
        // The name comes from the server asynchronously, so the test waits for it before checking
        // the other fields.
        AppRun.waitFor(() -> "Blue Bird Studio".equals(b.tvName.getText().toString()));
        assertEquals("Blue Bird Ltd", b.tvCompanyName.getText().toString());
        assertEquals(View.GONE, b.purseInclude.getRoot().getVisibility());
        assertEquals(View.GONE, b.ivTeamArrows.getVisibility());
    }

    @Test
    public void theLeaderSeesThePurseAndTheEditArrow() {
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // Adding user 1 to member_ids and making them leader_id turns the logged-in visitor into
        // the leader.
        team.getAsJsonArray("member_ids").add("1");
        team.addProperty("leader_id", "1");
        TeamCenterBinding b = open("1");
        AppRun.waitFor(() -> b.ivTeamArrows.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.purseInclude.getRoot().getVisibility());
        // Every non-digit is stripped, so only the count 5 is compared, whatever label surrounds
        // it.
        assertEquals("5", b.memberInclude.tvMemberCount.getText().toString().replaceAll("\\D", ""));
        assertEquals("团队号：BB1001", b.tvTeamNumber.getText().toString());
        assertEquals("500.00", b.purseInclude.tvRice.getText().toString());
        assertEquals("1", b.purseInclude.tvCoupon.getText().toString());
        assertEquals(5, b.memberInclude.memberFacesView.getChildCount());
    }
}
