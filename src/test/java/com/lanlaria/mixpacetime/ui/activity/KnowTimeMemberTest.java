/*
 * Tests member-only screens reached from the membership home once the seeded member is marked
 * active, with status 5 and an effective time that has not passed. openHome routes to
 * /lanlariaTime, waits for the authenticated fragment and its pager, and stores that fragment in
 * auth for tabList. From there the tests reach the space and welfare tabs, the member list and a
 * member's home, the profile editor and the invite-rule screen. Each step taps a laid-out row or
 * view and builds the next recorded activity with open(), and the assertions compare texts and
 * counts with the server's seeded data or with the member record saved after an edit. tearDown
 * destroys every screen collected in opened.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.databinding.ProfileEditBinding;
import com.lanlaria.mixpacetime.databinding.SpaceDetailBinding;
import com.lanlaria.mixpacetime.databinding.TimeHomeBinding;
import com.lanlaria.mixpacetime.databinding.TimeListBinding;
import com.lanlaria.mixpacetime.databinding.UserHomeHeadBinding;
import com.lanlaria.mixpacetime.databinding.WelfareDetailBinding;
import com.lanlaria.mixpacetime.databinding.WelfareItemBinding;
import com.lanlaria.mixpacetime.ui.fragment.SpacePrivilegeFragment;
import com.lanlaria.mixpacetime.ui.fragment.WelfarePrivilegeFragment;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member's screens entered from the membership home (/lanlariaTime). */
@RunWith(RobolectricTestRunner.class)
public class KnowTimeMemberTest {
    /**
     * Started once for the class by startServer; its state is reset before every test.
     */
    private static AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set inside openHome's waiting lambda; tabList reads its child fragments, so tabList is only
     * valid after openHome.
     */
    private Fragment auth;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Every computation scheduler becomes a TestScheduler, which runs nothing until its clock
        // is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // With this status and effective time the home shows the authenticated fragment that
        // openHome waits for.
        member().addProperty("status", 5);
        member().addProperty("effective_time", "2099-12-31");
    }

    @After
    public void tearDown() {
        // Destroys every screen built by open() or chooseLabel in lifecycle order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Restores the default scheduler handlers so the hook stays within this test.
        RxJavaPlugins.reset();
    }

    @Test
    public void aSpaceRowOpensTheSpaceDetail() {
        // Waits until the space tab lists the two seeded rows before tapping the first.
        RecyclerView spaces = tabList(openHome(), SpacePrivilegeFragment.class, 2);
        row(spaces, 0).performClick();
        SpaceDetailBinding d = binding(open(MTSpaceDetailActivity.class));
        // Waiting on the name text ensures the detail has loaded before the address and list are
        // read.
        AppRun.waitFor(() -> "Lanlaria Space".equals(d.spaceText.getText().toString()));
        assertEquals("1 Garden Road", d.spaceAddress.getText().toString());
        // The detail's inner list shows two items from the seeded space.
        assertEquals(2, d.spaceList.getAdapter().getItemCount());
    }

    @Test
    public void aWelfareRowOpensTheWelfareDetail() {
        // The welfare tab mixes row types; it is ready when its adapter holds eight items.
        RecyclerView rows = tabList(openHome(), WelfarePrivilegeFragment.class, 8);
        // row() returns null past the last laid-out child, which ends the loop; only rows bound as
        // WelfareItemBinding are tapped.
        for (int i = 0; row(rows, i) != null; i++) {
            if (android.databinding.DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof WelfareItemBinding) rows.getChildAt(i).performClick();
        }
        // open() builds whichever detail intent was recorded next and checks its class.
        WelfareDetailBinding d = binding(open(MTWelfareDetailActivity.class));
        AppRun.waitFor(() -> "Coffee 20% off".equals(d.welfareTitle.getText().toString()));
        assertEquals("Blue Cup, 1 Garden Road", d.usePlace.getText().toString());
    }

    @Test
    public void theMemberListLeadsToAMembersHome() {
        RecyclerView rows = linZhisHome();
        // Row 0 of a member's home is the header.
        UserHomeHeadBinding head = android.databinding.DataBindingUtil.getBinding(row(rows, 0));
        assertEquals("Designs chairs and the spaces around them.", head.descText.getText().toString());
        // The age text is hidden on this member's header.
        assertEquals(View.GONE, head.ageText.getVisibility());
        assertEquals(5, rows.getAdapter().getItemCount()); // head, whom they invited (Zhou Shi), no activities yet
    }

    /** A member who joined three activities: the home shows the first two and 更多, which lists all three. */
    @Test
    public void aMembersHomeShowsTheirFirstActivitiesAndMoreListsThemAll() {
        // A third activity is a copy of the first seeded one with id 3, so only its id differs.
        JsonObject third = server.state.home.getAsJsonArray("activities").get(0).getAsJsonObject().deepCopy();
        third.addProperty("id", 3);
        server.state.home.getAsJsonArray("activities").add(third);
        for (String id : new String[]{"1", "2", "3"}) {
            // Each order ties member k1 to one activity with status 2, making k1 a participant in
            // all three.
            server.state.mt.getAsJsonArray("orders").add(new JsonParser().parse("{member_id:'k1',activity_id:'" + id + "',status:2,order_code:'K" + id + "'}"));
        }
        RecyclerView rows = linZhisHome();
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 6); // head, whom they invited, the activities' title and two of them
        // Row 3 is the activities title, following the header and the invited-member rows.
        com.lanlaria.mixpacetime.databinding.UserHomeTitleBinding activities = android.databinding.DataBindingUtil.getBinding(row(rows, 3));
        assertEquals("Ta参加的活动", activities.leftText.getText().toString());
        // The title's right text opens the full list of the member's activities.
        activities.rightText.performClick();
        RecyclerView all = open(com.lanlaria.android.lanlaria.activity.MyActivityActivity.class).findViewById(com.lanlaria.android.lanlaria.R.id.rvList);
        // The full list shows all three activities, not just the two on the home.
        AppRun.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
    }

    /** Lin Zhi's home, opened from the member list (Ta们也在知时). */
    private RecyclerView linZhisHome() {
        // The home's who-more link opens the member list.
        openHome().tvWhoMore.performClick();
        MTUserListActivity list = open(MTUserListActivity.class);
        assertEquals("Ta们也在知时", title(list));
        RecyclerView users = list.findViewById(com.lanlaria.android.lanlaria.base.R.id.rvList);
        // Waits for all three members before tapping, since rows are laid out from the adapter.
        AppRun.waitFor(() -> users.getAdapter().getItemCount() == 3); // the member and the two seeded ones
        // Row 1 is the member whose home the callers expect.
        row(users, 1).performClick();
        MTUserHomeActivity home = open(MTUserHomeActivity.class);
        // The title is set once the member's data arrives, so this waits for that load.
        AppRun.waitFor(() -> "Lin Zhi的主页".equals(title(home)));
        return home.findViewById(com.lanlaria.android.lanlaria.base.R.id.rvList);
    }

    @Test
    public void theMemberEditsTheirProfileFromTheirOwnHome() {
        // The portrait URL points at a file the test server serves.
        String photo = server.baseUrl() + "/static/ad.png";
        // Gives the member a full application record so the editor has values to prefill.
        member().add("application", new JsonParser().parse("{real_name:'Lan Xiaolan',sex:'2',portrait:'" + photo + "',portrait_1:'"
                + photo + "',school:'Art School',skills:'设计',interests:'徒步',introduce:'I design chairs'}"));
        member().addProperty("position", "Designer");
        member().addProperty("company_name", "Blue Bird Ltd");
        // Tapping the member's own avatar on the home opens their own member home.
        openHome().includeUser.ivFace.performClick();
        MTUserHomeActivity home = open(MTUserHomeActivity.class);
        RecyclerView rows = home.findViewById(com.lanlaria.android.lanlaria.base.R.id.rvList);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        UserHomeHeadBinding head = android.databinding.DataBindingUtil.getBinding(row(rows, 0));
        // On the member's own header the age text opens the profile editor.
        head.ageText.performClick();

        MTEditUserInfoActivity edit = open(MTEditUserInfoActivity.class);
        ProfileEditBinding p = binding(edit);
        // Waiting for the school text ensures the editor has filled from the server.
        AppRun.waitFor(() -> "Art School".equals(p.etSchool.getText().toString()));
        assertEquals("Lan Xiaolan", p.etName.getText().toString());
        assertEquals("设计", p.etSkill.getText().toString());
        // Adding the label at position 1 joins it to the existing skill with a comma, giving the
        // two-label text asserted next.
        KnowTimeApplyTest.chooseLabel(edit, p.etSkill, 1, opened);
        assertEquals("设计,编程", p.etSkill.getText().toString());
        p.etPosition.setText("Art director");
        p.etPresent.setText("I design chairs and tables");
        // Saving sends the edits and finishes the editor.
        p.rlBottom.performClick();
        AppRun.waitFor(edit::isFinishing);
        assertEquals("Art director", member().get("position").getAsString());
        // Sex was not edited and is carried over from the application record.
        assertEquals("2", member().get("sex").getAsString());
        assertEquals("设计,编程", member().get("skills").getAsString());
        // The portrait from the application becomes the first entry of portrait_list.
        assertEquals(photo, member().getAsJsonArray("portrait_list").get(0).getAsString());
        // the home reloads with the new introduction
        AppRun.waitFor(() -> "I design chairs and tables".equals(((UserHomeHeadBinding) android.databinding.DataBindingUtil
                .getBinding(row(rows, 0))).descText.getText().toString()));
    }

    @Test
    public void theInvitedMembersBadgeOpensTheInviteRules() {
        // A single label of type 4 gives the header one badge.
        member().add("labels", new JsonParser().parse("[{type:4,text:'特邀会员',img:''}]"));
        RecyclerView tags = openHome().includeUser.rvTags;
        AppRun.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 1);
        // Tapping the badge opens the invite-rule screen.
        row(tags, 0).performClick();
        TimeListBinding r = binding(open(MTInviteRuleActivity.class));
        AppRun.waitFor(() -> "特邀会员".equals(r.tvName.getText().toString()));
        assertEquals("特邀奖励", r.tvTitle.getText().toString());
        // The rule screen lists one reward item.
        assertEquals(1, r.rvItem.getAdapter().getItemCount());
    }

    private static JsonObject member() {
        // Reads member "1", the seeded member logged in by setUp.
        return server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
    }

    private TimeHomeBinding openHome() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/lanlariaTime");
        LanlariaTimeHomeActivity home = open(LanlariaTimeHomeActivity.class);
        // Both the fragment and its view must exist before the binding is read; the assignment
        // also stores the fragment in auth.
        AppRun.waitFor(() -> (auth = home.getSupportFragmentManager().findFragmentByTag("AuthFragment")) != null && auth.getView() != null);
        TimeHomeBinding b = android.databinding.DataBindingUtil.getBinding(auth.getView());
        // The pager's adapter has to be set before its tabs can appear.
        AppRun.waitFor(() -> b.vpContent.getAdapter() != null);
        return b;
    }

    /** The list of the home's tab of this kind, once it shows this many rows. */
    private RecyclerView tabList(TimeHomeBinding b, Class<? extends Fragment> tab, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitFor(() -> {
            // Searches the child fragments on every poll; if several match, the last one listed
            // wins.
            for (Fragment f : auth.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.rvList);
            }
            // Returns only once the list is bound and holds exactly the expected number of rows.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    private static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        // Robolectric does not lay out views itself; measuring and laying out creates the children
        // getChildAt returns.
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String title(Activity a) {
        // Reads the shared title bar's text by its id.
        return ((TextView) a.findViewById(com.lanlaria.android.lanlaria.base.R.id.tvTitle)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent[] next = new Intent[1];
        // Unlike the apply test's open(), nothing is skipped: the very next recorded intent must
        // be the expected screen.
        AppRun.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup runs create, start and resume with the recorded intent.
        ActivityController<T> c = Robolectric.buildActivity(cls, next[0]).setup();
        opened.add(c);
        return c.get();
    }

    private static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        // The first child of the content view is the root that data binding inflated.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }
}
