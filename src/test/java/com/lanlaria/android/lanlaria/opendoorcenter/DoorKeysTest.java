/*
 * Robolectric tests open the door-key list through its router path and check what it shows and
 * what the server records. `openChooseDoor()` routes the path, builds the activity from the intent
 * Robolectric recorded, registers its controller for teardown and selects the choose-door tab.
 * `texts()` collects the text of every visible TextView depth-first, and `find()` returns the
 * first view whose text matches exactly. The tests wait on both this screen text and the server's
 * user data, and the quick-open test also waits on `AppConfig.currentUser`.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door keys of the user's place (/openDoorChooseOpenDoor), favourites first. */
@RunWith(RobolectricTestRunner.class)
public class DoorKeysTest {
    /**
     * One server for the class, reset before each test.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Each request gets a new TestScheduler that no test advances, so timed computation work
        // does not run here.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    /**
     * Holds every controller a test opened, so teardown can destroy them all and clear the list
     * for the next test.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        RxJavaPlugins.reset();
    }

    @Test
    public void theKeysOfTheCurrentPlaceShow() {
        AllLockKeyListActivity keys = openChooseDoor();
        // Waits for the first row, then takes one snapshot for the checks.
        AppRun.waitFor(() -> texts(keys).contains("A座 正门"));
        List<String> shown = texts(keys);
        assertTrue(shown.contains("A座 侧门"));
        // Before any favourite is set, the list shows the no-favourite notice, and a door outside
        // the member's place (B座 正门) is absent.
        assertTrue(shown.contains("尚未设置常用的门"));
        assertFalse(shown.contains("B座 正门"));
    }

    @Test
    public void aDoorSetAsFavouriteIsListedFirst() {
        AllLockKeyListActivity keys = openChooseDoor();
        AppRun.waitFor(() -> texts(keys).contains("A座 侧门"));
        // Climbs from the matched label to the child of the SlidingMenu, and takes the favourite
        // button from that menu.
        View row = find(keys.getWindow().getDecorView(), "A座 侧门");
        while (!(row.getParent() instanceof com.lanlaria.base.widget.SlidingMenu)) row = (View) row.getParent();
        ((View) row.getParent()).findViewById(R.id.often_button).performClick();

        // The server keeps favourites as a JSON array of lock ids, so setting the side door must
        // give exactly ["102"].
        AppRun.waitFor(() -> server.state.users.get("1").has("often_locks")
                && server.state.users.get("1").getAsJsonArray("often_locks").toString().equals("[\"102\"]"));
        AppRun.waitFor(() -> !texts(keys).contains("尚未设置常用的门"));
        // The indexes follow depth-first view order, so a smaller index means the favourite is
        // drawn above the all-doors heading.
        assertTrue(texts(keys).indexOf("A座 侧门") < texts(keys).indexOf("所有门禁"));
    }

    @Test
    public void quickOpeningIsSwitchedOn() {
        AllLockKeyListActivity keys = openChooseDoor();
        keys.findViewById(R.id.tabFastDoor).performClick();
        AppRun.waitFor(() -> keys.findViewById(R.id.codeSwitch) != null && keys.findViewById(R.id.codeSwitch).isShown());
        keys.findViewById(R.id.codeSwitch).performClick();

        AppRun.waitFor(() -> server.state.users.get("1").get("is_quick_open_lock").getAsInt() == 1);
        // Waits for the signed-in user held in the app to change as well, not only the server
        // copy.
        AppRun.waitFor(() -> AppConfig.currentUser.is_quick_open_lock == 1);
    }

    private static AllLockKeyListActivity openChooseDoor() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/openDoorChooseOpenDoor");
        // The activity is built from the intent the router started, so the route's extras reach
        // it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<AllLockKeyListActivity> c = Robolectric.buildActivity(AllLockKeyListActivity.class, intent).setup();
        opened.add(c);
        AllLockKeyListActivity keys = c.get();
        // Selects the choose-door tab, which shows the door rows the tests read.
        keys.findViewById(R.id.tabChooseDoor).performClick();
        return keys;
    }

    private static List<String> texts(AllLockKeyListActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is gone or invisible is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Subclasses of TextView, such as buttons, are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static View find(View v, String text) {
        // `contentEquals` compares the characters of any CharSequence. The search returns the
        // first match depth-first, or null if there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
