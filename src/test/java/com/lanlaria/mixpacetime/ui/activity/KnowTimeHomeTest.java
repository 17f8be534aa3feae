/*
 * Reaches the membership home as a user does, from the Mine tab of the main screen, and checks
 * which fragment it shows for the stored member record. The home shows the fragment tagged
 * NoAuthFragment to a non-member and AuthFragment at status 5, where the expiry date decides
 * whether renewal is asked for. Tests change the member record in server state, then either open
 * the home or post the pay-success event so that an open home reloads. Every controller opened,
 * the main screen included, is kept and closed in tearDown.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.fragment.MineFragment;
import com.lanlaria.mixpacetime.databinding.AuthStatusBinding;
import com.lanlaria.mixpacetime.databinding.StatusHeaderBinding;
import com.lanlaria.mixpacetime.databinding.TimeHomeBinding;
import com.lanlaria.mixpacetime.databinding.TimeMainBinding;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Know-Time membership home, opened from the Mine tab, as a non-member and as a member. */
@RunWith(RobolectricTestRunner.class)
public class KnowTimeHomeTest {
    private static AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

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
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void aNonMemberSeesWhatMembershipOffersAndAMemberSeesTheirCardAndTabs() {
        LanlariaTimeHomeActivity home = openFromMineTab();
        // The fragment is found by tag, and its view must exist before its binding can be read.
        AppRun.waitFor(() -> fragment(home, "NoAuthFragment") != null && fragment(home, "NoAuthFragment").getView() != null);
        TimeMainBinding offer = binding(fragment(home, "NoAuthFragment"));
        AppRun.waitFor(() -> "谁在知时".equals(offer.tvWhoTitle.getText().toString()));
        assertEquals("如何成为知时会员", offer.tvTitle.getText().toString());
        assertEquals(3, offer.rvWho.getAdapter().getItemCount()); // two members and "更多"
        StatusHeaderBinding card = offer.userInfoNoAuth;
        // The card's button text and the member's name arrive from the server, so they are
        // awaited.
        AppRun.waitFor(() -> "去申请".equals(card.btnStatus.getText().toString()));
        assertEquals("Xiao Lan", card.tvName.getText().toString());

        // the membership is paid: the home reloads on the pay event and shows the member's card
        member().addProperty("status", 5);
        member().addProperty("effective_time", "2099-12-31");
        // Posting the event the pay flow sends makes the open home reload without reopening it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lanlaria.eventbus.EventMessage(
                com.lanlaria.eventbus.EventMessage.EventType.UpdateMTPaySuccess));
        AppRun.waitFor(() -> fragment(home, "AuthFragment") != null && fragment(home, "AuthFragment").getView() != null);
        TimeHomeBinding b = binding(fragment(home, "AuthFragment"));
        AuthStatusBinding user = b.includeUser;
        AppRun.waitFor(() -> "有效期至 2099-12-31".equals(user.tvTime.getText().toString()));
        assertEquals(View.VISIBLE, user.clPassTime.getVisibility());
        assertEquals(View.GONE, user.btnStatus.getVisibility());
        assertEquals("Ta们也在知时", b.tvWhoTitle.getText().toString());
        // The pager holds three tabs; only the first one's title and list are checked.
        assertEquals(3, b.vpContent.getAdapter().getCount());
        assertEquals("空间权益", b.vpContent.getAdapter().getPageTitle(0).toString());

        // the first tab lists the member spaces from the server
        RecyclerView spaces = (RecyclerView) b.vpContent.getChildAt(0).findViewById(com.lanlaria.mixpacetime.R.id.rvList);
        AppRun.waitFor(() -> spaces.getAdapter() != null && spaces.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anExpiredMemberIsAskedToRenew() {
        // Status 5 with a past effective_time makes the home treat the membership as expired.
        member().addProperty("status", 5);
        member().addProperty("effective_time", "2020-01-31");
        LanlariaTimeHomeActivity home = openFromMineTab();
        AppRun.waitFor(() -> fragment(home, "AuthFragment") != null && fragment(home, "AuthFragment").getView() != null);
        TimeHomeBinding b = binding(fragment(home, "AuthFragment"));
        AppRun.waitFor(() -> "会员续费".equals(b.includeUser.tvPay.getText().toString()));
        assertEquals(View.VISIBLE, b.includeUser.btnStatus.getVisibility());
        assertEquals("您的会员已过期，续费后继续享受权益", b.includeUser.tvWel2.getText().toString());

        // the other members stay closed to an expired member: a tip instead of the list
        b.tvWhoMore.performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // This toast's view is itself the TextView, unlike the custom toast read by id in the room
        // tests.
        assertEquals("享受更多权益，点击“会员续费”", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No activity is started, so the member list stays closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static JsonObject member() {
        // Member 1's membership record in the server's kt state; tests edit it in place.
        return server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
    }

    private LanlariaTimeHomeActivity openFromMineTab() {
        // The main screen is built directly, without an intent, and kept for teardown.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(c);
        HomeActivity host = c.get();
        host.findViewById(com.lanlaria.android.lanlaria.R.id.tab_mine).performClick();
        View mine = null;
        // The Mine tab's view is taken from the MineFragment among the host's fragments.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        // Copied to an effectively final local so the lambda below can read it.
        View tab = mine;
        // Waiting for the member's name confirms the tab has loaded before its membership row is
        // clicked.
        AppRun.waitFor(() -> "Xiao Lan".equals(((TextView) tab.findViewById(com.lanlaria.android.lanlaria.R.id.tvHead)).getText().toString()));
        tab.findViewById(com.lanlaria.android.lanlaria.R.id.cl_mt).performClick();
        return open(LanlariaTimeHomeActivity.class);
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if nothing was started, rather than with a null pointer on the next line.
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * The binding type is inferred from each caller's assignment, matching the generated binding
     * of that fragment's layout.
     */
    private static <B extends android.databinding.ViewDataBinding> B binding(Fragment f) {
        return android.databinding.DataBindingUtil.getBinding(f.getView());
    }

    private static Fragment fragment(Activity a, String tag) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
