/*
 * Walks from the home tab's 空间 tool to the space list and then into a space's web page, under
 * Robolectric, with the seeded member logged in against AppRun's shared server. Each activity is
 * built through open and recorded in opened, and tearDown destroys them in reverse order. find and
 * rowOf locate list rows by their visible text; both are package-level statics, and
 * VisitorAccessAuthLockTest reuses them.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's space tool lists the spaces to visit; a space opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SpaceActivityTest {
    private static AppServer server;
    /**
     * Controllers in the order they were opened; tearDown walks the list backwards so the last
     * screen opened is destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // Logs in the seeded member before any activity is built.
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theSpaceToolListsSpacesAndASpaceOpensItsPage() {
        HomeActivity home = open(HomeActivity.class, null);
        View root = home.getWindow().getDecorView();
        // The home tools appear asynchronously, so the test waits until a TextView reading 空间
        // exists before clicking its row.
        AppRun.waitFor(() -> find(root, "空间") != null);
        rowOf(find(root, "空间")).performClick();
        // peek leaves the intent in place so that getNextStartedActivity can take it below.
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        SpaceActivity spaces = open(SpaceActivity.class, shadowOf(home).getNextStartedActivity());
        View list = spaces.getWindow().getDecorView();
        AppRun.waitFor(() -> find(list, "Lanlaria North") != null);
        // A seeded space's address is shown in the list alongside the names.
        assertNotNull(find(list, "1 Harbour Road"));
        // Lanlaria Space opens Html5Activity with /static/ad.html?space=1. The extras are checked
        // as one string because no key is asserted.
        rowOf(find(list, "Lanlaria Space")).performClick();
        AppRun.waitFor(() -> shadowOf(spaces).peekNextStartedActivity() != null);
        Intent page = shadowOf(spaces).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("/static/ad.html?space=1"));

        // a space with no page of its own opens the page made from its id
        rowOf(find(list, "Lanlaria North")).performClick();
        // The previous intent was already taken by getNextStartedActivity, so peek waits for the
        // one this click starts.
        AppRun.waitFor(() -> shadowOf(spaces).peekNextStartedActivity() != null);
        assertTrue(shadowOf(spaces).getNextStartedActivity().getExtras().toString().contains("/h5/space?id=2"));
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Every controller is recorded so that tearDown can destroy it.
        opened.add(c);
        return c.get();
    }

    /**
     * Climbs parents until reaching the direct child of a RecyclerView, which is the item view
     * that takes the click. The view must sit inside a RecyclerView item, or the climb runs past
     * the root onto null.
     */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search from view that returns the first TextView whose text exactly equals text,
     * or null. contentEquals compares against any CharSequence, including styled text.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
