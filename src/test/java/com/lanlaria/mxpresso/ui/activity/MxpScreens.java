/*
 * Base class for Robolectric screen tests that share one test server per class. setUp resets the
 * server state, routes RxJava computation scheduling to TestSchedulers that nothing advances, logs
 * in the seeded member and turns on router logging, which routed reads. open records each
 * ActivityController so tearDown can take the screens down in reverse order and unregister them
 * from EventBus. next, find, waitForText, toast and tapHomeTool poll the view tree or the
 * Robolectric shadows through AppRun.waitFor.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.core.Debugger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/** What the store, print, parcel and enterprise-service tests share: the server, screens opened and closed, texts found. */
public abstract class MxpScreens {
    /**
     * Started once per test class and shared by every test in it; its state is reset before each
     * test.
     */
    protected static AppServer server;
    /**
     * Controllers in opening order; tearDown walks them backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Each request for a computation scheduler gets a new TestScheduler that nothing advances,
        // so delayed or periodic computation work stays pending.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // Router logging must be on for routed to find its "[Router]" lines.
        Debugger.setEnableLog(true);
    }

    @After
    public void tearDown() {
        // Reverse order takes down each screen before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // The activity is taken before destroy so it can still be checked against EventBus
            // afterwards.
            Activity a = (Activity) opened.get(i).get();
            opened.get(i).pause().stop().destroy();
            // The default EventBus is a process-wide singleton, so a screen left registered would
            // keep receiving events posted in later tests.
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
        Debugger.setEnableLog(false);
        // Puts RxJava's default schedulers back for the next test class.
        RxJavaPlugins.reset();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the given one started next, opened. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // peek leaves the intent queued, so the get that follows takes that same intent.
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(cls, intent);
    }

    /**
     * Prefix match on info lines under the WMRouter tag, e.g. "/payCenter" matches a "[Router]
     * /payCenter" line; a shorter path such as "/pay" would match it too.
     */
    protected static boolean routed(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WMRouter")) {
            if (item.type == Log.INFO && item.msg.startsWith("[Router] " + path)) return true;
        }
        return false;
    }

    /**
     * Climbs parents until the one above is a RecyclerView, returning that row; the view must sit
     * inside a RecyclerView.
     */
    protected static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps a tool of the home tab's tool row (a horizontal list: later tools are scrolled to first, again
        when a later load of the home lays the row out anew). */
    public static void tapHomeTool(Activity home, String name) {
        // Each miss scrolls the tool row to its last item and tries again, so a tool off screen
        // comes into view, and a reload that lays the row out anew is scrolled again on the next
        // try.
        AppRun.waitFor(() -> {
            if (find(home, name) != null) return true;
            // The scan tool's label is used only to locate the tool row itself.
            TextView scan = find(home, "扫一扫");
            if (scan != null) {
                RecyclerView tools = (RecyclerView) rowOf(scan).getParent();
                tools.scrollToPosition(tools.getAdapter().getItemCount() - 1);
            }
            return false;
        });
        rowOf(find(home, name)).performClick();
    }

    protected static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    protected static TextView find(View view, String text) {
        // Depth-first search; a match must be a shown TextView with exactly the given text, and
        // the first match wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the toast shown next (ToastUtils shows its text in a custom view). */
    protected static String toast() {
        // Waits for any toast; an older toast can satisfy this unless ShadowToast is reset first,
        // as PrintOrderTest does.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The text sits in the tv_content of the toast's custom view, not in the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_content)).getText().toString();
    }

    protected static void waitForText(Activity a, String text) {
        // Polls until a shown TextView with exactly this text appears anywhere in the window.
        AppRun.waitFor(() -> find(a, text) != null);
    }
}
