package com.lanlaria.teamcenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.fragment.FriendCircleFragment;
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
import static org.robolectric.Shadows.shadowOf;

/** The team screens (J32 to J35), entered from the friend-circle tab and the team detail. */
@RunWith(RobolectricTestRunner.class)
public class TeamCenterTest {
    private static final AppServer server = AppRun.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** J32: the friend-circle tab's 更多团队 opens the team square. */
    @Test
    public void moreTeamsOpensTheTeamSquare() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.tab_circle).performClick();
        View tab = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendCircleFragment) tab = f.getView();
        }
        View circle = tab;
        waitFor(() -> find(circle, "更多团队") != null);
        find(circle, "更多团队").performClick();
        TeamListActivity square = next(home.get(), TeamListActivity.class);
        waitFor(() -> find(square.findViewById(R.id.rvList), "Blue Bird Studio") != null);
        assertEquals("团队广场", ((TextView) find(square.getWindow().getDecorView(), "团队广场")).getText().toString());
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The first visible view showing this text. */
    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
