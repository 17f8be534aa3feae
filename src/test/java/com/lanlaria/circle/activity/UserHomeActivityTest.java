/*
 * Covers a member's home page, the followers list and the member's own posts, all checked against
 * the server's JSON state. In that state, follows are [follower, followee] pairs; after a reset
 * these are ["2","1"] and ["1","3"]. One test chains following, following back and replying to a
 * comment across four screens. Two others check that the point-earning tasks on the home page
 * follow what the member has done, with claims adding to a seeded score of 30. A last test checks
 * that following oneself and deleting another member's comment are refused.
 */
package com.lanlaria.circle.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanlaria.circle.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's page (/userHome), my followers (AttentionActivity), my posts (/dynamicListActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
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
    public void followAMemberFollowBackAndReplyToAComment() {
        // openUserHome only queues an intent for member 3; the test takes that intent and builds
        // the screen itself.
        UserHomeActivity.Companion.openUserHome(RuntimeEnvironment.getApplication(), "3");
        UserHomeActivity ben = CircleRun.open(UserHomeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View header = CircleRun.row(ben.findViewById(R.id.rvList), "Ben");
        assertTrue(CircleRun.texts(header).contains("已关注"));
        header.findViewById(R.id.tvAction).performClick();
        // Member 1 already follows member 3 (Ben), so the header action unfollows him and leaves
        // only the ["2","1"] pair.
        AppRun.waitFor(() -> server.state.circle.getAsJsonArray("follows").size() == 1);

        UserHomeActivity me = CircleRun.open(UserHomeActivity.class, CircleRun.route("/userHome"));
        // The follower count is 1 because only member 2 follows member 1.
        CircleRun.row(me.findViewById(R.id.rvList), "粉丝 1").findViewById(R.id.tvFansCount).performClick();
        AttentionActivity attention = CircleRun.open(AttentionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewPager pages = attention.findViewById(R.id.vpContent);
        // The first page of the pager holds the followers list; its rvList id comes from the app
        // module's R, not from circle's.
        RecyclerView fans = pages.getChildAt(0).findViewById(com.lanlaria.android.lanlaria.R.id.rvList);
        CircleRun.row(fans, "Ada|设计师|回关").findViewById(R.id.tvAction).performClick();
        CircleRun.row(fans, "互相关注");
        // Following back appends ["1","2"] after the seeded pair, and the row then reads 互相关注.
        assertEquals("[[\"2\",\"1\"],[\"1\",\"2\"]]", server.state.circle.getAsJsonArray("follows").toString());

        DynamicListActivity mine = CircleRun.open(DynamicListActivity.class, CircleRun.route("/dynamicListActivity"));
        RecyclerView posts = mine.findViewById(R.id.rvList);
        View welcome = CircleRun.row(posts, "Ada：欢迎欢迎！");
        ((android.view.ViewGroup) welcome.findViewById(R.id.llComments)).getChildAt(0).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.etComment);
        assertEquals("回复 Ada", input.getHint().toString());
        input.setText("周五见");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSend).performClick();
        CircleRun.row(posts, "Xiao Lan 回复 Ada：周五见");
        // The two seeded comments plus the reply make three.
        assertEquals(3, server.state.circle.getAsJsonArray("comments").size());
    }

    @Test
    public void aTaskClaimedOnMyPageReadsClaimedAtOnce() {
        server.state.circle.getAsJsonArray("joined").add("1"); // the circle's onboarding made the member's profile
        UserHomeActivity me = CircleRun.open(UserHomeActivity.class, CircleRun.route("/userHome"));
        View header = CircleRun.row(me.findViewById(R.id.rvList), "完善圈子资料  +10  领取");
        ((android.view.ViewGroup) header.findViewById(R.id.llTasks)).getChildAt(0).performClick();
        CircleRun.row(me.findViewById(R.id.rvList), "完善圈子资料  +10  已领取");
        // Claiming adds the task's 10 points to the seeded score: 30 + 10 = 40.
        assertEquals(40, server.state.users.get("1").get("account_score").getAsInt());
    }

    /** The tasks follow what the member has done: before joining the circle and with no post neither can be claimed;
        a post published from /publishActivity makes 发布第一条动态 claimable, and claiming it adds its score. */
    @Test
    public void aPostPublishedMakesTheFirstPostTaskClaimable() {
        com.google.gson.JsonArray posts = server.state.circle.getAsJsonArray("posts");
        // The loop walks backwards so that each removal shifts only entries already checked; this
        // leaves member 1 with no posts.
        for (int i = posts.size() - 1; i >= 0; i--) {
            if ("1".equals(posts.get(i).getAsJsonObject().get("member_id").getAsString())) posts.remove(i);
        }
        UserHomeActivity before = CircleRun.open(UserHomeActivity.class, CircleRun.route("/userHome"));
        View tasks = CircleRun.row(before.findViewById(R.id.rvList), "发布第一条动态  +20  领取").findViewById(R.id.llTasks);
        ((android.view.ViewGroup) tasks).getChildAt(0).performClick();
        ((android.view.ViewGroup) tasks).getChildAt(1).performClick();
        // Neither task is claimable yet, so clicking both leaves the seeded 30 points untouched.
        assertEquals(30, server.state.users.get("1").get("account_score").getAsInt());

        PublishActivity publish = CircleRun.open(PublishActivity.class, CircleRun.route("/publishActivity"));
        ((EditText) publish.findViewById(R.id.etDynamic)).setText("第一条动态");
        ((com.lanlaria.base.widget.TitleView) publish.findViewById(R.id.titleBar)).rightText.performClick();
        AppRun.waitFor(publish::isFinishing);
        // A fresh page reloads the tasks, which now reflect the new post.
        UserHomeActivity me = CircleRun.open(UserHomeActivity.class, CircleRun.route("/userHome"));
        View header = CircleRun.row(me.findViewById(R.id.rvList), "发布第一条动态  +20  领取");
        ((android.view.ViewGroup) header.findViewById(R.id.llTasks)).getChildAt(1).performClick();
        CircleRun.row(me.findViewById(R.id.rvList), "发布第一条动态  +20  已领取");
        // The first-post task adds 20: 30 + 20 = 50.
        assertEquals(50, server.state.users.get("1").get("account_score").getAsInt());
    }

    @Test
    public void nobodyFollowsThemselvesNorDeletesAnothersComment() {
        UserHomeActivity me = CircleRun.open(UserHomeActivity.class, CircleRun.route("/userHome"));
        CircleRun.row(me.findViewById(R.id.rvList), "编辑资料");
        // toggleFocus is called with the member's own id, which the app refuses with a toast.
        me.toggleFocus("1", 1);
        AppRun.waitFor(() -> CircleRun.toast().contains("不能关注自己"));

        DynamicListActivity mine = CircleRun.open(DynamicListActivity.class, CircleRun.route("/dynamicListActivity"));
        CircleRun.row(mine.findViewById(R.id.rvList), "欢迎欢迎！");
        mine.deleteComment(0, 1);
        // The delete request goes out only after the confirm dialog's tv_confirm is clicked.
        CircleRun.dialog(mine).getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_confirm).performClick();
        AppRun.waitFor(() -> CircleRun.toast().contains("只能删除自己的评论"));
        assertEquals(2, server.state.circle.getAsJsonArray("comments").size());
        // Both refusals leave the seeded comments and follow pairs exactly as they were after the
        // reset.
        assertEquals("[[\"2\",\"1\"],[\"1\",\"3\"]]", server.state.circle.getAsJsonArray("follows").toString());
    }
}
