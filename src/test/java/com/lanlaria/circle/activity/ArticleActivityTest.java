/*
 * Exercises the two-step link repost in the circle module, using CircleRun to open screens by
 * route or by the intent the previous screen started. In the success case, a URL the server knows
 * leads to Article2Activity showing the title the server resolved. Entering a comment and tapping
 * the title bar's right text must finish both screens and add a post of type 5 with the URL and
 * comment. In the failure case, an unknown URL must show the "无法解析该链接" toast, start nothing and
 * leave the post count at 2.
 */
package com.lanlaria.circle.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.base.widget.TitleView;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Reposting an article link (/articleActivity, then /article2Activity). */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {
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
    public void aLinkIsRepostedWithAComment() {
        ArticleActivity article = CircleRun.open(ArticleActivity.class, CircleRun.route("/articleActivity"));
        ((EditText) article.findViewById(R.id.etDynamic)).setText("https://news.example/coffee");
        article.findViewById(R.id.tvNext).performClick();
        // The second step starts only after the server has read the link, so the test polls the
        // application's queue of started activities.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Article2Activity repost = CircleRun.open(Article2Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("一杯好咖啡的三个秘密", ((TextView) repost.findViewById(R.id.tvContent)).getText().toString());
        ((EditText) repost.findViewById(R.id.etDynamic)).setText("值得一读");
        ((TitleView) repost.findViewById(R.id.titleView)).rightText.performClick();
        AppRun.waitFor(repost::isFinishing);
        AppRun.waitFor(article::isFinishing);

        // Index 2 is the first post after the two the reset state holds, so it is the new repost.
        JsonObject post = server.state.circle.getAsJsonArray("posts").get(2).getAsJsonObject();
        assertEquals(5, post.get("post_type").getAsInt());
        assertEquals("https://news.example/coffee", post.get("transfer_url").getAsString());
        assertEquals("值得一读", post.get("title").getAsString());
    }

    @Test
    public void aLinkTheServerCannotReadStaysOnTheFirstStep() {
        ArticleActivity article = CircleRun.open(ArticleActivity.class, CircleRun.route("/articleActivity"));
        ((EditText) article.findViewById(R.id.etDynamic)).setText("https://unknown.example/x");
        article.findViewById(R.id.tvNext).performClick();
        AppRun.waitFor(() -> CircleRun.toast().contains("无法解析该链接"));
        // Null means nothing was started, so the first step did not move on.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The count that reset leaves, so no post was created.
        assertEquals(2, server.state.circle.getAsJsonArray("posts").size());
    }
}
