/*
 * Checks the door-grant screen for two seeded visitors: "32" can be granted doors and is notified,
 * while "33" cannot be granted any. Each test opens VisitorAccessAuthLockActivity with the
 * visitor's id extra, waits for the door list and clicks a door row found by its text. It then
 * reads the count shown on the confirm button. Row lookup reuses find and rowOf from
 * SpaceActivityTest. A grant ends with confirming a TDialog, after which the test polls the
 * server's visitor record.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static com.lanlaria.android.lanlaria.activity.SpaceActivityTest.find;
import static com.lanlaria.android.lanlaria.activity.SpaceActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** A member grants his visitor doors of his place (nothing in the app starts the screen: opened with the visitor's id). */
@RunWith(RobolectricTestRunner.class)
public class VisitorAccessAuthLockTest {
    private static AppServer server;
    /**
     * JUnit creates a fresh instance for each test, so this stays null unless the test reached
     * open.
     */
    private ActivityController<VisitorAccessAuthLockActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void aDoorIsGrantedAndTheVisitorNotified() {
        VisitorAccessAuthLockActivity screen = open("32");
        View root = screen.getWindow().getDecorView();
        AppRun.waitFor(() -> find(root, "A座 侧门") != null);
        assertNotNull(find(root, "Chen Wei"));
        TextView ok = screen.findViewById(R.id.tv_ok);
        // One door is already selected for this visitor when the screen loads, so the count starts
        // at 1.
        assertEquals("已选中1 个门，确认授权", ok.getText().toString());

        // Selecting the side door raises the count from 1 to 2.
        rowOf(find(root, "A座 侧门")).performClick();
        assertEquals("已选中2 个门，确认授权", ok.getText().toString());
        ok.performClick();
        // Pressing the button shows a TDialog, and the test confirms it through tv_confirm before
        // reading the server record.
        AppRun.waitFor(() -> dialog(screen) != null && dialog(screen).getView() != null);
        dialog(screen).getView().findViewById(R.id.tv_confirm).performClick();

        // Held as a reference, so the poll below needs the server to update the locks of this same
        // object.
        JsonObject visitor = server.state.spaces.getAsJsonObject("visitors").getAsJsonObject("32");
        AppRun.waitFor(() -> visitor.getAsJsonArray("locks").size() == 2);
        // Both doors, "101" and "102", in that order, and notified set to 1.
        assertEquals("[\"101\",\"102\"]", visitor.getAsJsonArray("locks").toString());
        assertEquals(1, visitor.get("notified").getAsInt());
    }

    @Test
    public void aVisitorNotOpenForDoorRightsCannotBeGrantedAny() {
        VisitorAccessAuthLockActivity screen = open("33");
        View root = screen.getWindow().getDecorView();
        AppRun.waitFor(() -> find(root, "A座 侧门") != null);
        // For this visitor, clicking a door changes nothing: the count stays 0, the button is not
        // clickable and the server record has no locks.
        rowOf(find(root, "A座 侧门")).performClick();
        TextView ok = screen.findViewById(R.id.tv_ok);
        assertEquals("已选中0 个门，确认授权", ok.getText().toString());
        assertFalse(ok.isClickable());
        assertEquals(0, server.state.spaces.getAsJsonObject("visitors").getAsJsonObject("33").getAsJsonArray("locks").size());
    }

    private VisitorAccessAuthLockActivity open(String id) {
        // The visitor id is passed as a String extra under the key "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorAccessAuthLockActivity.class).putExtra("id", id);
        controller = Robolectric.buildActivity(VisitorAccessAuthLockActivity.class, intent).setup();
        return controller.get();
    }

    private static Fragment dialog(VisitorAccessAuthLockActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
