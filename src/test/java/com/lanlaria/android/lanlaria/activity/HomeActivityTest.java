/*
 * Exercises HomeActivity against the local test server. The tests cover the index tab's nearest
 * space, tools and feed, an empty feed, the welfare tab badge, the friend-circle list and its
 * paging, and the quick door search that runs when the app comes back. Each test resets server
 * state, routes all RxJava computation work to the clock field and logs in the seeded member. Each
 * test destroys its own controllers. Only the door-search test advances the clock, to let the
 * search time out. shows() treats text as visible only when every view on its path is shown.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.fragment.FriendCircleFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.util.UsableLockCache;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import me.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after the splash, on its index tab: the nearest space, the tools and the activity feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static AppServer server;
    /**
     * JUnit builds a new instance for each test, so each test gets its own clock, starting at
     * zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Every computation scheduler request returns this same clock, so advancing it moves every
        // pending computation timer together.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void indexTabShowsTheNearestSpaceToolsAndFeed() {
        // Grants location permissions and gives the network provider a last-known fix. The test
        // then waits for the location label to show the nearest space name from the server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(116.41);
        here.setLatitude(39.91);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View root = home.getWindow().getDecorView();
        TextView location = home.findViewById(R.id.tvLocation);
        // The location label is filled asynchronously, so the test polls until it reads the space
        // name.
        AppRun.waitFor(() -> "Lanlaria North".contentEquals(location.getText()));
        AppRun.waitFor(() -> shows(root, "Coffee morning"));
        AppRun.waitFor(() -> shows(root, "会议室"));
        controller.pause().stop().destroy();
    }

    /** An empty activity feed shows the empty row under the tools. */
    @Test
    public void anEmptyFeedShowsTheEmptyRow() {
        // JsonObject.add replaces the existing "activities" array with an empty one before the
        // home screen loads.
        server.state.home.add("activities", new com.google.gson.JsonArray());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // Waits for the empty row and the tools together, so the feed has finished loading before
        // the seeded title is checked as absent.
        AppRun.waitFor(() -> shows(root, "空空如也") && shows(root, "会议室"));
        assertFalse(shows(root, "Coffee morning"));
        controller.pause().stop().destroy();
    }

    /** Once the home has loaded for a logged-in member, the welfare tab carries the 签 badge that asks for the day's sign-in. */
    @Test
    public void theWelfareTabAsksALoggedInMemberToSignIn() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.waitFor(() -> shows(controller.get().getWindow().getDecorView(), "会议室"));
        // After the home data has loaded, a pause and a resume run the activity's resume path
        // again.
        controller.pause().resume();
        TextView badge = controller.get().findViewById(R.id.tab_welfare).findViewById(R.id.tv_badge);
        // isShown is true only when the badge and all its ancestors are visible.
        assertTrue(badge.isShown() && "签".contentEquals(badge.getText()));
        controller.pause().stop().destroy();
    }

    /** The friend-circle tab lists the teams and the activity feed. */
    @Test
    public void friendCircleTabShowsTeamsAndActivities() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tab_circle).performClick();
        View tab = null;
        // Finds the FriendCircleFragment among the attached fragments, keeping the last match. tab
        // stays null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendCircleFragment) tab = f.getView();
        }
        RecyclerView list = tab.findViewById(R.id.rvList);
        // Waits for the adapter to hold more than three items before scanning them.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // Scans the adapter's items rather than its views, so entries scrolled off screen still
        // count.
        AppRun.waitFor(() -> {
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            boolean team = false, activity = false;
            for (Object item : items) {
                team |= item instanceof FriendTeamEntity && "Blue Bird Studio".equals(((FriendTeamEntity) item).getName());
                activity |= item instanceof NewsEntity && "Start-up talk".equals(((NewsEntity) item).title);
            }
            return team && activity;
        });
        controller.pause().stop().destroy();
    }

    /** The friend circle's activities come a page at a time: loading more appends the second page. */
    @Test
    public void friendCircleLoadsTheSecondPageOfActivities() {
        // Pads the activities to 12 by deep-copying the first one, so the original is left
        // unchanged. Each copy gets id 100 + i and the title "Talk n", where n is the array size
        // before it is added. With two seeded entries, the copies are Talk 2 to Talk 11 with ids
        // 100 to 109.
        com.google.gson.JsonArray activities = server.state.home.getAsJsonArray("activities");
        for (int i = 0; activities.size() < 12; i++) {
            com.google.gson.JsonObject a = activities.get(0).getAsJsonObject().deepCopy();
            a.addProperty("id", 100 + i);
            a.addProperty("title", "Talk " + activities.size());
            activities.add(a);
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tab_circle).performClick();
        FriendCircleFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendCircleFragment) tab = (FriendCircleFragment) f;
        }
        RecyclerView list = tab.getView().findViewById(R.id.rvList);
        // Talk 9 is the tenth entry and Talk 10 the eleventh, so the first page ends after ten
        // entries.
        AppRun.waitFor(() -> activitiesShown(list).contains("Talk 9") && !activitiesShown(list).contains("Talk 10"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.getView().findViewById(R.id.xRefreshView)).autoLoadmore();
        AppRun.waitFor(() -> activitiesShown(list).contains("Talk 11"));
        // Skipping position 0 checks that the first entry's title, Coffee morning, is not added a
        // second time by the load.
        assertFalse(activitiesShown(list).subList(1, activitiesShown(list).size()).contains("Coffee morning"));
        controller.pause().stop().destroy();
    }

    /**
     * Titles of the NewsEntity items in adapter order. Items of other types, such as teams, are
     * skipped.
     */
    private static List<String> activitiesShown(RecyclerView list) {
        List<String> titles = new java.util.ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof NewsEntity) titles.add(((NewsEntity) item).title);
        }
        return titles;
    }

    /** With quick opening on and the door keys loaded, coming back to the app starts the door search. */
    @Test
    public void comingBackToTheAppStartsTheQuickDoorSearch() {
        // Turns on the shadowed Bluetooth adapter before the home screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // The router queues the door-list start on the home activity, and the test builds that
        // screen from the intent.
        Router.startUri(home, "/openDoorChooseOpenDoor");
        ActivityController<AllLockKeyListActivity> doors = Robolectric.buildActivity(AllLockKeyListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The choose-door tab loads the keys, and the test waits until UsableLockCache holds at
        // least one of them.
        doors.get().findViewById(R.id.tabChooseDoor).performClick();
        AppRun.waitFor(() -> !UsableLockCache.usableLocks.isEmpty());
        // The fast-door tab shows the quick-open switch. Clicking the switch turns quick opening
        // on, and the test waits until the current user's flag reads 1.
        doors.get().findViewById(R.id.tabFastDoor).performClick();
        AppRun.waitFor(() -> doors.get().findViewById(R.id.codeSwitch) != null && doors.get().findViewById(R.id.codeSwitch).isShown());
        doors.get().findViewById(R.id.codeSwitch).performClick();
        AppRun.waitFor(() -> AppConfig.currentUser.is_quick_open_lock == 1);
        doors.pause().stop().destroy();

        // Stopping the home screen and then starting and resuming it acts as leaving the app and
        // coming back.
        homeController.pause().stop();
        homeController.start().resume();

        View prompt = home.findViewById(R.id.quick_open_lock_view);
        TextView title = prompt.findViewById(R.id.tv_title);
        AppRun.waitFor(() -> prompt.isShown() && "极速开门正在检索...".contentEquals(title.getText()));
        // no door answers: the search gives up, then says so
        AppRun.waitFor(() -> {
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            return "未检索到门...".contentEquals(title.getText());
        });
        homeController.pause().stop().destroy();
    }

    /**
     * Returns false at the first view that is not shown, so hidden subtrees are never searched.
     * contentEquals compares the CharSequence text without converting it to a String.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
