/*
 * Drives the find-service flow against an in-process AppServer under Robolectric. The type screen
 * loads its tag groups from the server, and a click on the first legal tag starts the publish
 * screen with that type. Publishing then writes a post into server state, which the test reads
 * back. The server starts once for the class and its state is reset before each test, so every
 * test begins with the seeded posts and a logged-in member. CircleRun.closeAll in tearDown drops
 * the screens opened through CircleRun.
 */
package com.lanlaria.circle.activity;

import android.view.ViewGroup;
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

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A find-service request, its type picked on /findServiceTypeActivity, written on /publishFindServiceActivity. */
@RunWith(RobolectricTestRunner.class)
public class FindServiceTypeActivityTest {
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
    public void aServiceRequestUnderThePickedType() {
        FindServiceTypeActivity types = CircleRun.open(FindServiceTypeActivity.class, CircleRun.route("/findServiceTypeActivity"));
        ViewGroup legal = types.findViewById(R.id.flowLayout2);
        // The tags arrive from the server asynchronously, so the test waits until the legal group
        // holds both of its tags before reading or clicking either.
        AppRun.waitFor(() -> legal.getChildCount() == 2);
        assertTrue(CircleRun.texts(types.findViewById(R.id.tagTitle2)).contains("法务"));
        legal.getChildAt(0).performClick();

        // The tag click only queues an intent on the application, so the test takes that intent
        // and builds the publish screen from it.
        PublishFindServiceActivity publish = CircleRun.open(PublishFindServiceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("合同审核", ((TextView) publish.findViewById(R.id.tvType)).getText().toString());
        ((EditText) publish.findViewById(R.id.etDynamic)).setText("找一位律师看租赁合同");
        ((TitleView) publish.findViewById(R.id.titleBar)).rightText.performClick();
        AppRun.waitFor(publish::isFinishing);

        // After a reset the server holds two posts, so index 2 is the post just published.
        JsonObject post = server.state.circle.getAsJsonArray("posts").get(2).getAsJsonObject();
        assertEquals(4, post.get("post_type").getAsInt());
        assertEquals("合同审核", post.get("tag_text").getAsString());
        assertEquals("找一位律师看租赁合同", post.get("title").getAsString());
        // No date is entered on the form, so the stored request carries no expect_date key at all.
        assertFalse(post.has("expect_date"));
    }
}
