/*
 * Drives the settings screen under Robolectric against the in-process AppServer from AppRun. Each
 * test reaches SetActivity through the personal centre's title bar, confirms a dialog, then checks
 * both the screen's rows and the server's state. setUp resets the shared server state and swaps
 * RxJava's computation scheduler for a TestScheduler that nothing advances. It then writes the
 * token and the user entity into LoginSession before restoreLoginState runs. Both tests use the
 * helpers open, confirm and right. confirm must come after the click that shows the dialog,
 * because it looks the fragment up by tag.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.lanlaria.utils.LoginSession;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (SetActivity), opened from the personal centre's title bar: rows, WeChat unbind, log out. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * Session key the tests log in with; the exit test waits for the server to drop this key from
     * its sessions map.
     */
    private static final String TOKEN = "tok-13800000000";
    /**
     * Started once per class and shared by both tests, so setUp resets its state before each one.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        // Undoes changes a previous test made, such as an unbind or a removed session, because the
        // server outlives each test.
        server.state.reset();
        // Every request for a computation scheduler gets a fresh TestScheduler that is never
        // advanced here, so timed Rx work on that scheduler does not fire in these tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // A static flag carries across tests, so it is forced to false before each one.
        AppConfig.isRefreshing = false;
        LoginSession.putObject(TOKEN, "User_Token");
        // Converts seeded user "1" from the server's JSON to a UserEntity with Gson and stores it
        // as the cached user info. The unbind test later checks the same server record.
        LoginSession.putObject(new Gson().fromJson(server.state.users.get("1"), UserEntity.class), LoginSession.SP_USER_INFO_EXT);
        // Called after both values are stored, so the restored login state is built from them.
        LoginSession.restoreLoginState();
    }

    @After
    public void tearDown() {
        // Removes the scheduler handler so later test classes get RxJava's normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void rowsShowTheAccountAndExitEndsTheSession() {
        SetActivity set = open();
        // The phone row shows the number masked, with its middle four digits replaced by
        // asterisks.
        assertEquals("138****0000", right(set.findViewById(R.id.tvTel)));
        assertEquals("xiaolan@example.com", right(set.findViewById(R.id.tvEmail)));
        assertEquals(set.getString(R.string.info_real_name), right(set.findViewById(R.id.tvRealName)));
        // The WeChat row starts on info_bind; the unbind test expects it to turn to info_unbind.
        assertEquals(set.getString(R.string.info_bind), right(set.findViewById(R.id.tvWeChat)));

        // Exit opens a confirm dialog tagged exit_dialog; the finishing check comes only after its
        // confirm button is pressed.
        set.findViewById(R.id.tvExit).performClick();
        confirm(set, "exit_dialog");
        assertTrue(set.isFinishing());
        // Logout reaches the server asynchronously, so the test polls until the token's session is
        // gone and then until the local user is cleared.
        AppRun.waitFor(() -> !server.state.sessions.containsKey(TOKEN));
        AppRun.waitFor(() -> AppConfig.currentUser == null);
        assertFalse(AppConfig.isNetworkReady);
        // After logout, reading the stored token gives an empty string.
        assertEquals("", LoginSession.getObject("User_Token"));
    }

    @Test
    public void unbindingWeChatUpdatesTheRowAndTheServer() {
        SetActivity set = open();
        set.findViewById(R.id.tvWeChat).performClick();
        confirm(set, "unbind_wx");
        // Polls until the cached user reports status 0. It then checks that the server removed
        // user 1 from the bindings map and zeroed the same field on the user's record.
        AppRun.waitFor(() -> AppConfig.currentUser.weichat_bind_status == 0);
        assertFalse(server.state.wechatBindings.containsValue("1"));
        assertEquals(0, server.state.users.get("1").get("weichat_bind_status").getAsInt());
        // The row text switches to info_unbind without the screen being reopened.
        assertEquals(set.getString(R.string.info_unbind), right(set.findViewById(R.id.tvWeChat)));
    }

    /** The personal centre (/myInfo), then the title bar's 设置. */
    private static SetActivity open() {
        // Router resolves /myInfo and starts the personal centre, but Robolectric does not launch
        // it. The started intent is therefore taken from the application's shadow and the activity
        // is built by hand.
        Router.startUri(RuntimeEnvironment.getApplication(), "/myInfo");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, intent).setup().get();
        TextView entry = info.findViewById(R.id.tvRight);
        // Guards that the title bar's right-hand text is the settings entry before clicking it.
        assertEquals("设置", entry.getText().toString());
        entry.performClick();
        // The click starts the next screen from MyInfoActivity, so the intent is read from that
        // activity's shadow, not the application's.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(SetActivity.class, next).setup().get();
    }

    private static void confirm(SetActivity set, String tag) {
        // Idles the main looper so the dialog's pending fragment transaction commits before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // tag is the dialog fragment's tag, for example exit_dialog or unbind_wx; the confirm
        // button is found inside its view.
        set.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.tvConfirm).performClick();
    }

    /** The row's right-hand text (the last TextView the row holds). */
    private static String right(View row) {
        // Each TextView child overwrites text, so the last one wins. The result stays null if the
        // row has none. Only direct children are checked, and the cast requires the row to be a
        // ViewGroup.
        String text = null;
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof TextView) text = ((TextView) child).getText().toString();
        }
        return text;
    }
}
