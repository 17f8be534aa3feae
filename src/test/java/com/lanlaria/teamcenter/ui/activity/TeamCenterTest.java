/*
 * Robolectric tests of the team screens against an in-process server whose state is reset before
 * each test and then edited to set up the case, with teams, leaders, users and applications. Each
 * test moves through the app by real clicks. It builds HomeActivity or a bare Activity, finds
 * views by their text, and passes each started intent to next(), which checks the class, builds
 * the activity and records its controller. waitFor drives the main looper until a condition holds.
 * Assertions read the server's JSON and the list adapters. tearDown destroys the recorded
 * activities in reverse order.
 */
package com.lanlaria.teamcenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.fragment.FriendCircleFragment;
import com.lanlaria.teamcenter.databinding.TeamActivityTeamEditBinding;
import com.lanlaria.teamcenter.databinding.TeamCenterBinding;
import com.lanlaria.teamcenter.entity.TeamMemberEntity;

import me.drakeet.multitype.MultiTypeAdapter;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The team screens, entered from the friend-circle tab and the team detail. */
@RunWith(RobolectricTestRunner.class)
public class TeamCenterTest {
    /**
     * One server for the whole class. Its state outlives each test, which is why setUp resets it.
     */
    private static final AppServer server = AppRun.server();
    /**
     * Every controller built by a test, in the order built. tearDown walks it backwards so later
     * screens go before the ones that opened them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Reset comes first, so edits one test makes to teams, users or applications are gone
        // before the next test logs in.
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** The friend-circle tab's 更多团队 opens the team square. */
    @Test
    public void moreTeamsOpensTheTeamSquare() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.tab_circle).performClick();
        // If no FriendCircleFragment is found, tab stays null. find then returns null and the wait
        // below fails after its time limit.
        View tab = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendCircleFragment) tab = f.getView();
        }
        // tab is reassigned in the loop and cannot be captured by a lambda, so it is copied into
        // this effectively final local.
        View circle = tab;
        waitFor(() -> find(circle, "更多团队") != null);
        find(circle, "更多团队").performClick();
        TeamListActivity square = next(home.get(), TeamListActivity.class);
        waitFor(() -> find(square.findViewById(R.id.rvList), "Blue Bird Studio") != null);
        assertEquals("团队广场", ((TextView) find(square.getWindow().getDecorView(), "团队广场")).getText().toString());
    }

    /** The leader reviews an application and removes a member from the team detail's member block. */
    @Test
    public void theLeaderReviewsApplicationsAndRemovesMembers() {
        // Gson returns the stored element, not a copy. The waits below therefore see the server's
        // own changes to this team.
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // The application is added before the list opens, so the first load of the member list
        // includes it.
        JsonObject waiting = application("6");
        TeamMemberListActivity members = membersOfTheLedTeam();
        View list = members.findViewById(R.id.rvList);
        waitFor(() -> find(list, "待审核（1个新请求）") != null && find(list, "Gu Yun") != null);
        row(find(list, "Gu Yun")).findViewById(R.id.tv_agree).performClick();
        // JsonArray.contains compares elements with equals, so the id must be the string primitive
        // "6"; a number 6 would not match.
        waitFor(() -> team.getAsJsonArray("member_ids").contains(new JsonPrimitive("6")));
        assertEquals(1, waiting.get("status").getAsInt());
        // listed reads the adapter's items, so this passes even when Gu Yun's row is scrolled off
        // screen.
        waitFor(() -> find(list, "待审核（1个新请求）") == null && listed(list, "Gu Yun"));

        // Removing Chen Yu is expected to take id "3" out of member_ids, as the wait after the
        // confirm checks.
        row(find(list, "Chen Yu")).findViewById(R.id.tvDelete).performClick();
        // The delete asks for confirmation in a fragment. dialog() finds it by its tv_confirm
        // view.
        waitFor(() -> dialog(members) != null);
        dialog(members).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !team.getAsJsonArray("member_ids").contains(new JsonPrimitive("3")));
        waitFor(() -> !listed(list, "Chen Yu"));
    }

    /** The leader refuses an app user's application; the applicant has no application waiting any more. */
    @Test
    public void aRefusedApplicantHasNoApplicationWaiting() {
        // deepCopy keeps user 7's JSON apart from user 1's. has_team_apply starts at 1 so the
        // assertion below can see it cleared to 0 by the refusal.
        JsonObject applicant = server.state.users.get("1").deepCopy();
        applicant.addProperty("name", "Qi Ming");
        applicant.addProperty("has_team_apply", 1);
        server.state.users.put("7", applicant);
        JsonObject waiting = application("7");
        View list = membersOfTheLedTeam().findViewById(R.id.rvList);
        waitFor(() -> find(list, "Qi Ming") != null);
        row(find(list, "Qi Ming")).findViewById(R.id.tv_refuse).performClick();
        // Status 2 marks a refused application; the agree test expects 1.
        waitFor(() -> waiting.get("status").getAsInt() == 2);
        assertEquals(0, applicant.get("has_team_apply").getAsInt());
    }

    /** The member (made team 1's leader) opens the team's member list from the circle's team detail. */
    private TeamMemberListActivity membersOfTheLedTeam() {
        TeamDetailActivity detail = ledTeamDetail();
        // The first child of the content view is the root inflated through data binding.
        // getBinding returns its binding so the member block can be clicked directly.
        TeamCenterBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        b.memberInclude.rootLayout.performClick();
        return next(detail, TeamMemberListActivity.class);
    }

    /** The circle's team detail of team 1, which the member is made to lead. */
    private TeamDetailActivity ledTeamDetail() {
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // Membership and leadership are set before the circle is opened, so the detail loads with
        // the member as leader.
        team.getAsJsonArray("member_ids").add("1");
        team.addProperty("leader_id", "1");
        return openTeamFromCircle();
    }

    /** An application of this user to team 1 waiting for review. */
    private static JsonObject application(String userId) {
        // Each call adds a new entry with apply_id "1" to team 1 with status 0, the waiting state.
        // The caller keeps the returned object to watch its status change.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("apply_id", "1");
        waiting.addProperty("team_id", "1");
        waiting.addProperty("user_id", userId);
        waiting.addProperty("status", 0);
        server.state.identity.getAsJsonArray("applications").add(waiting);
        return waiting;
    }

    /** A visitor sees the members' list only. */
    @Test
    public void aVisitorSeesTheMembers() {
        // member_ids is not touched here, so the logged-in member opens team 1 as an outsider.
        TeamDetailActivity detail = openTeamFromCircle();
        TeamCenterBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        b.memberInclude.rootLayout.performClick();
        VisitorMemberListActivity visitors = next(detail, VisitorMemberListActivity.class);
        View list = visitors.findViewById(R.id.rvList);
        waitFor(() -> find(list, "Bai Niao") != null && find(list, "Fang Shan") != null);
    }

    /** Inviting attendees, started as the meeting order detail starts it: a member of the caller's team is chosen. */
    @Test
    public void attendeesAreChosenFromTheCallersTeam() {
        // Putting member 1 into team 1 makes it the caller's team, whose members the invite screen
        // lists.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        // A bare Activity is the caller. It receives the result and lets next() find the started
        // intent.
        ActivityController<Activity> order = Robolectric.buildActivity(Activity.class).setup();
        opened.add(order);
        // The router starts whatever activity is registered for this path; next() asserts it is
        // MeetingJoinMemberListActivity.
        new DefaultUriRequest(order.get(), "/meetingJoinMemberList")
                .putExtra("order_code", "M1001")
                .putExtra("can_select", true)
                .activityRequestCode(1000)
                .start();
        MeetingJoinMemberListActivity invite = next(order.get(), MeetingJoinMemberListActivity.class);
        View list = invite.findViewById(R.id.rvList);
        waitFor(() -> find(list, "Bai Niao") != null);
        row(find(list, "Bai Niao")).performClick();
        find(invite.getWindow().getDecorView(), "确定").performClick();
        waitFor(invite::isFinishing);
        // meeting_members maps the order code to the chosen ids; choosing only Bai Niao is
        // expected to give "2".
        assertEquals("2", server.state.identity.getAsJsonObject("meeting_members").get("M1001").getAsString());
        assertEquals("Bai Niao等1人", shadowOf(invite).getResultIntent().getStringExtra("msg"));
    }

    /** The team detail's help tool (the leader sees the tools) opens the help page. */
    @Test
    public void theHelpToolShowsTheTeamHelp() {
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        team.getAsJsonArray("member_ids").add("1");
        team.addProperty("leader_id", "1");
        // A single native module whose native_key is /help. Setting modules replaces whatever list
        // the team held before.
        JsonObject help = new JsonObject();
        help.addProperty("name", "帮助");
        help.addProperty("native_key", "/help");
        help.addProperty("type", "native");
        com.google.gson.JsonArray modules = new com.google.gson.JsonArray();
        modules.add(help);
        team.add("modules", modules);
        TeamDetailActivity detail = openTeamFromCircle();
        waitFor(() -> find(detail.getWindow().getDecorView(), "帮助") != null);
        row(find(detail.getWindow().getDecorView(), "帮助")).performClick();
        HelpActivity page = next(detail, HelpActivity.class);
        waitFor(() -> find(page.findViewById(R.id.rvList), "如何加入团队？") != null);
        assertEquals("帮助说明", ((TextView) find(page.getWindow().getDecorView(), "帮助说明")).getText().toString());
    }

    /** The leader taps the team detail's info block, edits the team and saves it. */
    @Test
    public void theLeaderEditsAndSavesTheTeam() {
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        TeamDetailActivity detail = ledTeamDetail();
        TeamCenterBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The click waits until ivTeamArrows shows on the loaded detail.
        waitFor(() -> b.ivTeamArrows.getVisibility() == View.VISIBLE);
        b.clTeamInfo.performClick();
        TeamEditActivity edit = next(detail, TeamEditActivity.class);
        TeamActivityTeamEditBinding e = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        // Edits are made only after the form shows the loaded values, Blue Bird Studio and
        // Software.
        waitFor(() -> "Blue Bird Studio".equals(e.nameEdit.getText().toString()) && "Software".equals(e.hyEdit.getText().toString()));
        e.nameEdit.setText("Blue Bird Labs");
        e.declarationEdit.setText("We make good apps");
        e.productServiceEdit.setText("Apps and sites");
        e.hyEdit.performClick();
        // The industry choices appear inside a fragment, so dialogText searches fragment views
        // rather than the window.
        waitFor(() -> dialogText(edit, "Design") != null);
        row(dialogText(edit, "Design")).performClick();
        waitFor(() -> "Design".equals(e.hyEdit.getText().toString()));
        e.okText.performClick();
        waitFor(edit::isFinishing);
        // team was taken before ledTeamDetail ran and is the same server object, so these read
        // what the save wrote.
        assertEquals("Blue Bird Labs", team.get("name").getAsString());
        assertEquals("Design", team.get("industry_name").getAsString());
        assertEquals("We make good apps", team.get("declaration").getAsString());
        assertEquals("Apps and sites", team.get("product_service").getAsString());
        waitFor(() -> find(detail.getWindow().getDecorView(), "Blue Bird Labs") != null);
    }

    /**
     * Searches each attached fragment's view for an exact text match and returns the first found.
     * Fragments without a view are skipped, and null means no fragment shows the text.
     */
    private static View dialogText(FragmentActivity a, String text) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            View found = f.getView() == null ? null : find(f.getView(), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Home -> friend-circle tab -> the team's row -> the team detail, loaded. */
    private TeamDetailActivity openTeamFromCircle() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.tab_circle).performClick();
        View tab = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendCircleFragment) tab = f.getView();
        }
        View circle = tab;
        waitFor(() -> find(circle, "Blue Bird Studio") != null);
        row(find(circle, "Blue Bird Studio")).performClick();
        TeamDetailActivity detail = next(home.get(), TeamDetailActivity.class);
        waitFor(() -> find(detail.getWindow().getDecorView(), "Blue Bird Studio") != null);
        return detail;
    }

    /** Whether the list holds a member of this name (on screen or not). */
    private static boolean listed(View list, String name) {
        // The casts expect rvList to be a RecyclerView with a MultiTypeAdapter. Items that are not
        // TeamMemberEntity, such as headings, are ignored.
        for (Object item : ((MultiTypeAdapter) ((RecyclerView) list).getAdapter()).getItems()) {
            if (item instanceof TeamMemberEntity && name.equals(((TeamMemberEntity) item).name)) return true;
        }
        return false;
    }

    /** The list row holding this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The result is the RecyclerView's direct child containing the given view, which is what
        // the list handles clicks on.
        return v;
    }

    /**
     * Returns the view of the first fragment that contains tv_confirm, or null while no such
     * fragment is shown.
     */
    private static View dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tv_confirm) != null) return f.getView();
        }
        return null;
    }

    /**
     * Looks for the started intent on the given activity first, then on the application, for
     * screens started from there. Each lookup removes the intent it returns. With neither, intent
     * is null and this throws NullPointerException. A different screen fails the assertEquals.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The first visible view showing this text. */
    static View find(View v, String text) {
        // Matches only the whole text exactly. An INVISIBLE or GONE view hides its subtree, and
        // the tree is searched depth first in child order.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A condition already true returns at once. Otherwise each round idles the main looper for 100
     * ms of simulated time and sleeps 5 ms of real time, letting work on other threads post back.
     * After 30 s of wall-clock time it throws AssertionError, and an interrupt is turned into one
     * too.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
