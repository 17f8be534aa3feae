/*
 * Tests a topic's page reached from the followed-topics list, using CircleRun to open routed
 * activities, find list rows by text and join a row's texts; tearDown closes everything it opened.
 * The first test unfollows the coffee topic from the page's header and checks the server's follow
 * record. The second adds eleven posts under topic 1 so the page needs a second load, deletes one
 * and checks that no post id is listed twice.
 */
package com.lanlaria.circle.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlaria.base.entity.circle.DynamicEntity;
import com.lanlaria.circle.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The topics I follow (/myAttentionTopicListActivity) lead to a topic's page, where I unfollow it. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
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
    public void aFollowedTopicOpensAndIsUnfollowed() {
        TopicDetailActivity detail = openCoffeeTopic();
        RecyclerView list = detail.findViewById(R.id.rvList);
        CircleRun.row(list, "今天的拿铁拉花很好看");
        // The header row's texts joined with "|": name, description, counts and the followed
        // state.
        assertEquals("#咖啡时间#|分享你今天的那一杯|1人关注 · 1条动态|已关注", CircleRun.texts(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.tvFocus).performClick();
        // The tap updates the server's topic_follows, which then holds one entry, and the header
        // shows 0 followers.
        AppRun.waitFor(() -> server.state.circle.getAsJsonArray("topic_follows").size() == 1);
        CircleRun.row(list, "0人关注");
        assertEquals("[\"2\",3]", server.state.circle.getAsJsonArray("topic_follows").get(0).toString());
    }

    /** Deleting one's own post with a second page loaded reloads the topic from its first page: no post shows twice. */
    @Test
    public void deletingAPostWithTheSecondPageLoadedShowsEachPostOnce() {
        JsonArray posts = server.state.circle.getAsJsonArray("posts");
        // Eleven copies of the post at index 1, keeping its author, with post ids 100 to 110 and
        // titles "帖子 0" to "帖子 10", each tagged with topic 1.
        for (int i = 0; i < 11; i++) {
            JsonObject mine = posts.get(1).getAsJsonObject().deepCopy();
            mine.addProperty("post_id", 100 + i);
            mine.addProperty("title", "帖子 " + i);
            mine.add("topics", new com.google.gson.JsonParser().parse("[1]"));
            posts.add(mine);
        }
        TopicDetailActivity detail = openCoffeeTopic();
        RecyclerView list = detail.findViewById(R.id.rvList);
        // Waits for the first page, whose rows include "帖子 10".
        CircleRun.row(list, "帖子 10");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) detail.findViewById(R.id.xRefreshView)).autoLoadmore();
        // Post id 1 being listed is the sign that the next page has loaded.
        AppRun.waitFor(() -> postsShown(list).contains(1));
        // The header item's identity is kept: a reload from the first page replaces it with a new
        // object.
        Object header = items(list).get(0);
        CircleRun.row(list, "帖子 10").findViewById(R.id.tvDelete).performClick();
        // Stops on either a reload or a duplicate id, so the following assertion fails on a
        // duplicate instead of timing out.
        AppRun.waitFor(() -> items(list).get(0) != header || postsShown(list).size() > new java.util.HashSet<>(postsShown(list)).size());
        assertEquals(new java.util.HashSet<>(postsShown(list)).size(), postsShown(list).size());
        // Twelve posts remain: the seeded posts plus the eleven copies, less the deleted one.
        assertEquals(12, posts.size());
    }

    private static List<?> items(RecyclerView list) {
        // The list's adapter is a MultiTypeAdapter whose items mix the header with posts.
        return ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The ids of the posts the list holds, in its order. */
    private static List<Integer> postsShown(RecyclerView list) {
        List<Integer> ids = new java.util.ArrayList<>();
        // Only DynamicEntity items count, so the header is skipped.
        for (Object i : items(list)) if (i instanceof DynamicEntity) ids.add(((DynamicEntity) i).getPost_id());
        return ids;
    }

    /** The topics I follow (/myAttentionTopicListActivity) -> #咖啡时间#. */
    private static TopicDetailActivity openCoffeeTopic() {
        MyAttentionTopicListActivity mine = CircleRun.open(MyAttentionTopicListActivity.class, CircleRun.route("/myAttentionTopicListActivity"));
        // The row's tap starts the topic page through the application context, so its intent is
        // read from the application's shadow.
        CircleRun.row(mine.findViewById(R.id.rvList), "#咖啡时间#").performClick();
        return CircleRun.open(TopicDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
