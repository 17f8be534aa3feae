/*
 * Covers publishing a post on the publish screen. A topic is chosen on the topic-list screen and
 * returned as an activity result. A photo is chosen through the picture sheet and the image
 * picker, whose reply the test builds itself. Robolectric delivers neither result on its own, so
 * each result intent is handed back with receiveResult on the request's own intent. The sent post
 * is then checked in server state, including that its uploaded image is stored. A second test
 * checks that an empty post is refused locally and never reaches the server.
 */
package com.lanlaria.circle.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post with a topic chosen from the topic list and a photo (/publishActivity, /topicListActivity). */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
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
    public void aPostWithATopicPickedFromTheTopicListAndAPhoto() throws Exception {
        PublishActivity publish = CircleRun.open(PublishActivity.class, CircleRun.route("/publishActivity"));
        ((EditText) publish.findViewById(R.id.etDynamic)).setText("周五下午的手冲分享会");

        publish.findViewById(R.id.ivTopic).performClick();
        // The same intent is passed back to receiveResult below, so that the publish screen can
        // match the reply to its request.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        TopicListActivity topics = CircleRun.open(TopicListActivity.class, pick);
        RecyclerView list = topics.findViewById(R.id.rvList);
        CircleRun.row(list, "#咖啡时间#").performClick();
        topics.findViewById(R.id.rlBottom).performClick();
        // rlBottom confirms the chosen topic and finishes the topic screen with a result intent,
        // which the next line delivers by hand.
        assertTrue(topics.isFinishing());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("#咖啡时间#", CircleRun.texts(publish.findViewById(R.id.topicFlowLayout)));

        pickPhoto(publish);
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rvPicList)).getAdapter().getItemCount());

        ((TitleView) publish.findViewById(R.id.titleBar)).rightText.performClick();
        AppRun.waitFor(publish::isFinishing);
        // The post just sent is the last one in the server's posts array.
        JsonObject post = last();
        String url = post.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // Server files are keyed by their path from "/files/" on, so the front of the returned url
        // is cut off before the lookup; a url ending in "/files/a.png" is looked up as
        // "/files/a.png".
        assertTrue(server.state.files.containsKey(url.substring(url.indexOf("/files/"))));
        assertEquals("周五下午的手冲分享会", post.get("title").getAsString());
        // The chosen #咖啡时间# topic is stored by its id, 1, and the author is member "1".
        assertEquals("[1]", post.get("topics").toString());
        assertEquals("1", post.get("member_id").getAsString());
    }

    @Test
    public void anEmptyPostIsNotSent() {
        PublishActivity publish = CircleRun.open(PublishActivity.class, CircleRun.route("/publishActivity"));
        ((TitleView) publish.findViewById(R.id.titleBar)).rightText.performClick();
        // The empty check runs before any request is made, so only a toast appears.
        assertTrue(CircleRun.toast().contains("图片或者动态内容不能为空"));
        // Two is the seeded post count after a reset, so nothing was added.
        assertEquals(2, server.state.circle.getAsJsonArray("posts").size());
        assertTrue(!publish.isFinishing());
    }

    /** 从相册选择 in the picture sheet, then one photo picked in the image picker. */
    private static void pickPhoto(PublishActivity publish) throws Exception {
        // The permissions are granted before the sheet is opened, so the album choice goes
        // straight on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        publish.findViewById(R.id.ivPicture).performClick();
        RecyclerView sheet = (RecyclerView) CircleRun.dialog(publish).getView();
        CircleRun.row(sheet, "从相册选择").performClick();
        // The picker may start after a delay, so the test waits until a for-result intent is
        // queued before taking it.
        AppRun.waitFor(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "latte.png");
        // A real PNG file is written to the app's cache dir, so the publish flow has actual bytes
        // to upload.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's reply lists the absolute file paths under extra_result_selection_path, the
        // key the publish screen reads its selection from.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
    }

    /**
     * Base64 of a small PNG image that pickPhoto writes to disk.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static JsonObject last() {
        int n = server.state.circle.getAsJsonArray("posts").size();
        // n is at least 2 after a reset, so n - 1 is always a valid index here.
        return server.state.circle.getAsJsonArray("posts").get(n - 1).getAsJsonObject();
    }
}
