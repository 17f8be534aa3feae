/*
 * Robolectric tests for the team tools, each built directly from its intent against the shared
 * test server. A test fills in the screen, drives the photo flow through the album sheet and a
 * faked image-picker result, presses the title bar's right button, and then checks the JSON the
 * server stored. Every controller built is kept and destroyed after the test. Asynchronous results
 * are awaited by turning the main looper in waitFor.
 */
package com.lanlaria.teamcenter.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.teamcenter.databinding.ComplaintBinding;
import com.lanlaria.teamcenter.databinding.EditServiceBinding;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The team detail's tools, opened as the tool opens them, with the team's id (the complaint and
 *  edit-service screens have no route or tool that names them: opened by their intent). */
@RunWith(RobolectricTestRunner.class)
public class TeamToolsTest {
    /**
     * One server serves the whole class; setUp resets its state, so the tests do not share data.
     */
    private static final AppServer server = AppRun.server();
    /**
     * Lists every controller that was built, so tearDown can close it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // Makes user 1 a member of the seeded team. The reset removes this change, so it is
        // applied again before each test.
        team.getAsJsonArray("member_ids").add("1");
    }

    @After
    public void tearDown() {
        // Closes the screens in reverse order of opening: pause, stop, then destroy.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** The temperature list shows the team's reports under their description. */
    @Test
    public void theHeatToolListsTheTeamsReports() {
        Intent intent = new Intent(RuntimeEnvironment.application, AnimalHeatListActivity.class).putExtra("team_id", "1");
        ActivityController<AnimalHeatListActivity> c = Robolectric.buildActivity(AnimalHeatListActivity.class, intent).setup();
        opened.add(c);
        View list = c.get().findViewById(R.id.rvList);
        // The reports come from the server outside the main thread, so the test waits until the
        // adapter holds three items.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() == 3);
        // A RecyclerView creates no item views until it is measured and laid out. The exact
        // 1080x1920 pass is what makes find() able to reach the row texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull(find(list, "Chen Yu"));
        assertNotNull(find(list, "共2条体温记录"));
        assertNotNull(find(list, "体温：36.5℃\n是否咳嗽：否"));
        // The title sits in the window's decor view, outside the list.
        assertNotNull(find(c.get().getWindow().getDecorView(), "体温信息"));
    }

    /** The complaint tool: words and a picture from the album are sent; the screen closes. */
    @Test
    public void aComplaintWithAPictureIsSent() throws Exception {
        ComplaintActivity a = open(ComplaintActivity.class, new Intent(RuntimeEnvironment.application, ComplaintActivity.class));
        ComplaintBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        b.etDynamic.setText("The printer on floor 2 jams");
        pickPhoto(a, b.ivAddPic);
        // The list reaches two items once the picked photo has been added.
        waitFor(() -> b.rvPicList.getAdapter().getItemCount() == 2);
        b.titleView.rightText.performClick();
        // Sending is asynchronous. The screen finishing is the sign that the server replied, and
        // only after that can the stored complaint be read.
        waitFor(a::isFinishing);
        JsonObject c = server.state.team.getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals("The printer on floor 2 jams", c.get("content").getAsString());
        // The stored complaint carries exactly one file, and its URL contains the server's /files/
        // path.
        assertEquals(1, c.getAsJsonArray("files").size());
        assertTrue(c.getAsJsonArray("files").get(0).getAsString().contains("/files/"));
    }

    /** The edit-service tool (the leader): a text and a picture become the team's products and services. */
    @Test
    public void theLeaderEditsTheTeamsServices() throws Exception {
        // Leader status is set before the screen opens, so the request the screen makes sees it.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().addProperty("leader_id", "1");
        EditServiceActivity a = open(EditServiceActivity.class, new Intent(RuntimeEnvironment.application, EditServiceActivity.class).putExtra("team_id", "1"));
        EditServiceBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        b.etDynamic.getFirstTextView().setText("Apps for spaces");
        // The counter counts characters: "Apps for spaces" has 15 (4 + 1 + 3 + 1 + 6), out of a
        // 1000 limit.
        assertEquals("15/1000字", b.tvSize.getText().toString());
        pickPhoto(a, b.ivPhoto);
        // Two content entries: the text and then the image, in that order.
        waitFor(() -> b.etDynamic.getContentList().size() == 2);
        b.titleBar.rightText.performClick();
        waitFor(a::isFinishing);
        // Services are stored under the team id, here "1".
        com.google.gson.JsonArray list = server.state.team.getAsJsonObject("services").getAsJsonArray("1");
        assertEquals("Apps for spaces", list.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("image", list.get(1).getAsJsonObject().get("type").getAsString());
        assertTrue(list.get(1).getAsJsonObject().get("content").getAsString().contains("/files/"));
    }

    /** Neither tool sends nothing: with no words and no picture each says so and stays open. */
    @Test
    public void anEmptyComplaintOrServiceIsNotSent() {
        ComplaintActivity c = open(ComplaintActivity.class, new Intent(RuntimeEnvironment.application, ComplaintActivity.class));
        ((ComplaintBinding) DataBindingUtil.getBinding(((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0))).titleView.rightText.performClick();
        assertEquals("图片或者反馈内容不能为空", toast());
        EditServiceActivity e = open(EditServiceActivity.class, new Intent(RuntimeEnvironment.application, EditServiceActivity.class).putExtra("team_id", "1"));
        // Clears the first toast, so the second check cannot pass on the complaint screen's
        // message.
        org.robolectric.shadows.ShadowToast.reset();
        ((EditServiceBinding) DataBindingUtil.getBinding(((ViewGroup) e.findViewById(android.R.id.content)).getChildAt(0))).titleBar.rightText.performClick();
        assertEquals("图片或者反馈内容不能为空", toast());
        // The server stored nothing, and both screens stay open.
        assertEquals(0, server.state.team.getAsJsonArray("complaints").size());
        assertEquals(0, server.state.team.getAsJsonObject("services").size());
        assertTrue(!c.isFinishing() && !e.isFinishing());
    }

    /**
     * Builds the activity through setup and records its controller for tearDown.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The picture button, 从相册选择 in the sheet, then one photo picked in the image picker. */
    private static void pickPhoto(android.support.v4.app.FragmentActivity a, View button) throws Exception {
        // Granting the camera and storage permissions up front lets the picture flow skip any
        // permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        // The sheet appears asynchronously as a fragment, so the test polls until its album row
        // exists.
        waitFor(() -> sheetRow(a) != null);
        sheetRow(a).performClick();
        // The album row starts the image picker for a result, and that start is intercepted here.
        waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent picker = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.application.getCacheDir(), "photo" + System.nanoTime() + ".png");
        // Writes a small PNG to a uniquely named cache file, so the picked path points to a real
        // file.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // Delivers RESULT_OK to the recorded picker intent with the chosen path under the extra
        // key the screen reads.
        org.robolectric.Shadows.shadowOf(a).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
    }

    private static View sheetRow(android.support.v4.app.FragmentActivity a) {
        // Running the main looper first lets pending fragment transactions commit, so the sheet's
        // view exists before the search.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped. The first fragment holding the row wins, and
            // null means the sheet is not shown yet.
            View found = f.getView() == null ? null : find(f.getView(), "从相册选择");
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Gives an empty string when no toast was shown. A toast with a custom view is read by joining
     * the text of its visible TextViews.
     */
    private static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return "";
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden TextViews are left out, so only the text on screen is joined, depth-first.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Same idea as AppRun.waitFor, but each turn moves the looper clock 100 ms and sleeps 5 ms. It
     * fails with an AssertionError after 30 seconds of wall time.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Moving the main looper's clock lets delayed posts run as well as posts already due.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static TextView find(View v, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // string; a partial match does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
