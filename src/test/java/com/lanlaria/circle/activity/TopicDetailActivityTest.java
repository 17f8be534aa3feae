package com.lanlaria.circle.activity;

import android.support.v7.widget.RecyclerView;

import com.lanlaria.circle.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        MyAttentionTopicListActivity mine = CircleRun.open(MyAttentionTopicListActivity.class, CircleRun.route("/myAttentionTopicListActivity"));
        RecyclerView topics = mine.findViewById(R.id.rvList);
        CircleRun.row(topics, "#咖啡时间#").performClick();

        TopicDetailActivity detail = CircleRun.open(TopicDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = detail.findViewById(R.id.rvList);
        CircleRun.row(list, "今天的拿铁拉花很好看");
        assertEquals("#咖啡时间#|分享你今天的那一杯|1人关注 · 1条动态|已关注", CircleRun.texts(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.tvFocus).performClick();
        // Of the two topic follows, only one is left after unfollowing.
        AppRun.waitFor(() -> server.state.circle.getAsJsonArray("topic_follows").size() == 1);
        // Waits for the header to show the lowered count.
        CircleRun.row(list, "0人关注");
        // The one left is member 2's follow of topic 3: member ids are strings, topic ids numbers.
        assertEquals("[\"2\",3]", server.state.circle.getAsJsonArray("topic_follows").get(0).toString());
    }
}
