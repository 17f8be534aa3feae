/*
 * Opens the my-team screen two ways: from a native tool tile on the team detail, and straight
 * through the router. It then checks what the screen shows against the in-process server's state.
 * The first test edits the seeded team before any screen opens, so the data the screens load
 * already includes the changes. Every activity built is recorded in opened and torn down in
 * reverse order after the test. The helpers find a visible TextView by its text, read activity
 * text fields, and bring a pager tab into being so its list rows can be read.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.TeamMemberEntity;
import com.lanlaria.android.lanlaria.ui.adapter.TeamVpAdapter;
import com.lanlaria.teamcenter.ui.activity.TeamDetailActivity;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The older my-team screen (/myTeam), opened from the team detail's tools. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {
    private final AppServer server = AppRun.server();
    /**
     * Controllers in start order; tearDown walks the list backwards so screens close before the
     * host that started them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** The leader opens 我的团队 from the team detail's tools: the team, its account, its members and the applications. */
    @Test
    public void theLeaderSeesMembersApplicationsAndTheTeamAccount() {
        // Makes member "1" a member and the leader of the first seeded team, with one pending
        // application (status 0) from user "6".
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        team.getAsJsonArray("member_ids").add("1");
        team.addProperty("leader_id", "1");
        JsonObject waiting = new JsonObject();
        waiting.addProperty("apply_id", "1");
        waiting.addProperty("team_id", "1");
        waiting.addProperty("user_id", "6");
        waiting.addProperty("status", 0);
        server.state.identity.getAsJsonArray("applications").add(waiting);
        // A native module whose native_key is the /myTeam route puts a 我的团队 tile in the team
        // detail's tools list.
        JsonObject tool = new JsonObject();
        tool.addProperty("name", "我的团队");
        tool.addProperty("native_key", "/myTeam");
        tool.addProperty("type", "native");
        JsonArray modules = new JsonArray();
        modules.add(tool);
        team.add("modules", modules);

        // A plain Activity hosts the start call, so TeamDetailActivity.Companion.start gets a
        // context whose started intents can be read.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        opened.add(host);
        TeamDetailActivity.Companion.start(host.get(), "1");
        TeamDetailActivity detail = open(shadowOf(host.get()).getNextStartedActivity(), TeamDetailActivity.class);
        AppRun.waitFor(() -> find(detail.findViewById(R.id.rvList), "我的团队", true) != null);
        View tile = find(detail.findViewById(R.id.rvList), "我的团队", true);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        // The start may be recorded on the detail activity or on the application, depending on
        // which context launches it, so both are checked.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyTeamActivity myTeam = open(intent, MyTeamActivity.class);

        // Loading is done once the account shows 500.00 and the pager has an adapter.
        AppRun.waitFor(() -> "500.00".equals(text(myTeam, R.id.tvRice)) && myTeam.<ViewPager>findViewById(R.id.viewpager).getAdapter() != null);
        assertEquals("Blue Bird Studio", text(myTeam, R.id.tvTeamInfo));
        assertEquals("团队号：BB1001", text(myTeam, R.id.tvTeamId));
        // The seeded team has 4 members, as the second test checks, and adding member "1" makes 5.
        assertEquals("当前人数：5", text(myTeam, R.id.tvTeamNum));
        assertEquals("1张", text(myTeam, R.id.tvCoupon));
        ViewPager pager = myTeam.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 1 holds the applications waiting for review.
        assertEquals("待审核", pager.getAdapter().getPageTitle(1));

        // Each name is followed by a comma, hence the trailing comma in the expected strings.
        assertEquals("Bai Niao,Chen Yu,Du Feng,Fang Shan,Lan Xiaolan,", names(tab(pager, 0)));
        assertEquals("Gu Yun,", names(tab(pager, 1)));
    }

    /** A member of no team opening /myTeam gets no team: no tabs and no account. */
    @Test
    public void aNonMemberHasNoTeam() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        opened.add(host);
        // Here member "1" was never added to the team, so the screen has no team to show.
        new DefaultUriRequest(host.get(), "/myTeam").putExtra("teamId", "1").start();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyTeamActivity myTeam = open(intent, MyTeamActivity.class);
        // Waits for a toast and an empty fragment list; the checks below then expect no pager
        // adapter and an empty account text.
        AppRun.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0
                && myTeam.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(myTeam.<ViewPager>findViewById(R.id.viewpager).getAdapter());
        assertEquals("", text(myTeam, R.id.tvRice));
        // Opening the screen left the team's member list at its seeded size of 4.
        assertEquals(4, server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").size());
    }

    private static String names(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // Every item in the BaseQuickAdapter is cast to TeamMemberEntity.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) sb.append(((TeamMemberEntity) o).name).append(',');
        return sb.toString();
    }

    /** The tab's list, once its request has answered. */
    private static RecyclerView tab(ViewPager pager, int position) {
        TeamVpAdapter adapter = (TeamVpAdapter) pager.getAdapter();
        // Brackets instantiateItem with startUpdate and finishUpdate, as a ViewPager does, so the
        // adapter can commit the fragment it adds.
        adapter.startUpdate(pager);
        Fragment f = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        // Waits until the fragment's root view, a RecyclerView, exists and holds at least one
        // item.
        AppRun.waitFor(() -> f.getView() != null && ((RecyclerView) f.getView()).getAdapter().getItemCount() > 0);
        RecyclerView list = (RecyclerView) f.getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Checks that the first laid-out row shows the same name as the first data item, so the
        // rows really bind the data.
        assertEquals(names(list).split(",")[0], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text, boolean visible) {
        // With visible set, a view that is not VISIBLE is skipped along with all its children, so
        // a hidden copy of the text is never returned.
        if (v == null || (visible && v.getVisibility() != View.VISIBLE)) return null;
        // Depth-first: returns the first matching TextView in child order, or null if none
        // matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, visible);
                if (found != null) return found;
            }
        }
        return null;
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails before building the activity if the intent targets a different class than
        // expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
