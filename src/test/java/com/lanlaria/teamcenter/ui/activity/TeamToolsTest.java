package com.lanlaria.teamcenter.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertNotNull;

/** The team detail's tools (J35), opened as the tool opens them, with the team's id. */
@RunWith(RobolectricTestRunner.class)
public class TeamToolsTest {
    private static final AppServer server = AppRun.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        team.getAsJsonArray("member_ids").add("1");
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** The temperature list shows the team's reports under their description. */
    @Test
    public void theHeatToolListsTheTeamsReports() {
        Intent intent = new Intent(RuntimeEnvironment.application, AnimalHeatListActivity.class).putExtra("team_id", "1");
        ActivityController<AnimalHeatListActivity> c = Robolectric.buildActivity(AnimalHeatListActivity.class, intent).setup();
        opened.add(c);
        View list = c.get().findViewById(R.id.rvList);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull(find(list, "Chen Yu"));
        assertNotNull(find(list, "共2条体温记录"));
        assertNotNull(find(list, "体温：36.5℃\n是否咳嗽：否"));
        assertNotNull(find(c.get().getWindow().getDecorView(), "体温信息"));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static TextView find(View v, String text) {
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
