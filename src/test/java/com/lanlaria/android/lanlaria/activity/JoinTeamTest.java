/*
 * Covers joining a team by its code, starting from HomeActivity's Mine tab and going through the
 * guide dialog to the team search screen, against the test server. Both tests mark the seeded
 * member with member_status 2 before logging in. Every controller opened is recorded and destroyed
 * after the test. This class has its own waitFor, which moves the main looper's clock on while it
 * polls. Dialogs are found as fragments whose view contains a tv_title.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a team by its code, from the Mine tab's 加入团队: search, apply, the review notice. */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamTest {
    /**
     * Started when the class loads and shared by both tests.
     */
    private static final AppServer server = AppRun.server();
    /**
     * Every controller built by a test, destroyed in order in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        // openSearchFromMine waits until the app reports this member_status of 2 in
        // AppConfig.memberStatus.
        server.state.users.get("1").addProperty("member_status", 2);
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void aWrongCodeFindsNothingAndTheRightOneTakesAnApplication() {
        IdCardJoinTeamSearchActivity search = openSearchFromMine();
        type(search, "ZZ9999");
        // A code that matches no team shows the not-found message somewhere in the window.
        waitFor(() -> hasText(search.getWindow().getDecorView(), "未搜索到对应团队，请检查团队名或团队号是否输入正确"));

        // Replacing the text starts a new search, this time with the code of the seeded team.
        type(search, "BB1001");
        waitFor(() -> hasText(search.findViewById(R.id.rvList), "Blue Bird Studio"));
        // The first row of the results is the matching team.
        View row = ((ViewGroup) search.findViewById(R.id.rvList)).getChildAt(0);
        assertTrue(hasText(row, "团队管理员：Bai Niao"));
        row.findViewById(R.id.btnJoin).performClick();
        // After a successful application, the join button is hidden and the row shows the applied
        // label.
        waitFor(() -> row.findViewById(R.id.btnJoin).getVisibility() == View.GONE);
        assertTrue(hasText(row, "已申请"));
        // The server recorded a new pending application (status 0) from user 1 to team 1.
        JsonObject application = server.state.identity.getAsJsonArray("applications").get(0).getAsJsonObject();
        assertEquals("1", application.get("team_id").getAsString());
        assertEquals("1", application.get("user_id").getAsString());
        assertEquals(0, application.get("status").getAsInt());

        // The go button is enabled after the application, and clicking it brings up the
        // under-review dialog.
        assertTrue(search.findViewById(R.id.btnGo).isEnabled());
        search.findViewById(R.id.btnGo).performClick();
        waitFor(() -> "团队管理员审核中".equals(dialogTitle(search)));
    }

    @Test
    public void aTeamAppliedToIsNotOfferedAgain() {
        // Seeds a pending application from user 1 to team 1 before the screen opens.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("apply_id", "1");
        waiting.addProperty("team_id", "1");
        waiting.addProperty("user_id", "1");
        waiting.addProperty("status", 0);
        server.state.identity.getAsJsonArray("applications").add(waiting);

        IdCardJoinTeamSearchActivity search = openSearchFromMine();
        type(search, "BB1001");
        waitFor(() -> hasText(search.findViewById(R.id.rvList), "Blue Bird Studio"));
        View row = ((ViewGroup) search.findViewById(R.id.rvList)).getChildAt(0);
        // The join button is already hidden for this team, and the application count is still 1,
        // so no second application was sent.
        assertEquals(View.GONE, row.findViewById(R.id.btnJoin).getVisibility());
        assertTrue(hasText(row, "已申请"));
        assertEquals(1, server.state.identity.getAsJsonArray("applications").size());
    }

    /** Home -> Mine tab -> 加入团队 -> the guide dialog's 立即前往 -> /teamSearch. */
    private IdCardJoinTeamSearchActivity openSearchFromMine() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        // Waits until the app holds member status 2 before opening the Mine tab.
        waitFor(() -> AppConfig.memberStatus == 2);
        home.get().findViewById(R.id.tab_mine).performClick();
        View mine = null;
        // Keeps the last attached MineFragment. mine stays null if there is none.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.lanlaria.android.lanlaria.fragment.MineFragment) mine = f.getView();
        }
        View join = mine.findViewById(R.id.btnJoin);
        waitFor(() -> join.getVisibility() == View.VISIBLE);
        join.performClick();
        // Clicking join opens the guide dialog, and the test waits for its title.
        waitFor(() -> "还没有操作权限".equals(dialogTitle(home.get())));
        dialogView(home.get()).findViewById(R.id.tv_confirm).performClick();
        // The started intent may be recorded on the activity's shadow or on the application's, so
        // the activity is checked first.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdCardJoinTeamSearchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<IdCardJoinTeamSearchActivity> c = Robolectric.buildActivity(IdCardJoinTeamSearchActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.evSearch)).setText(text);
    }

    private static View dialogView(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment whose view contains a tv_title is taken as the dialog. null is
            // returned if no fragment matches.
            if (f.getView() != null && f.getView().findViewById(R.id.tv_title) != null) return f.getView();
        }
        return null;
    }

    private static String dialogTitle(FragmentActivity a) {
        View v = dialogView(a);
        // null when no dialog is showing, so callers can compare the title without a null check.
        return v == null ? null : ((TextView) v.findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean hasText(View v, String text) {
        // Counts only TextViews that are themselves VISIBLE and whose text matches exactly. The
        // visibility of their parents is not checked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper with its clock moving on (the search waits for typing to pause). */
    private static void waitFor(BooleanSupplier condition) {
        // Allows 30 s of real time. Each pass idles the main looper for 100 ms of its clock, so a
        // posted delay of d ms runs after about d/100 passes.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives background work, such as network calls, time to
                // finish between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
