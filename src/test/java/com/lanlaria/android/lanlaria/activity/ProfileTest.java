/*
 * Covers the profile screen opened by route and its field editor, which is opened either from a
 * profile row or directly with a modify_where extra. A nickname edit must reach the server,
 * AppConfig.currentUser and the stored user in LoginSession. A bad email is refused before any
 * change reaches the server. WeChat unbinding goes through a tagged confirm dialog. A cleared
 * server session makes the save log the app out and start the login screen. Activities are built
 * by start() and are not tracked or destroyed by this class.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (/modifyMyInfo) and its field editor, for the logged-in seed user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set once per class; the state inside it is reset before every test.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // logged in as after a login: token and user stored, state restored
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Only the scheduler hook is undone; activities built by start() are not tracked here.
        RxJavaPlugins.reset();
    }

    @Test
    public void nicknameIsEditedFromTheProfile() {
        ModifyMyInfoActivity profile = openProfile();
        assertEquals("Xiao Lan", profile.tvNickname.getText().toString());
        // The phone number is shown masked.
        assertEquals("138****0000", profile.tvPhone.getText().toString());
        assertEquals("已绑定", profile.tvWeChat.getText().toString());

        profile.findViewById(R.id.rlNickname).performClick();
        // next() waits for the row click's intent, then the editor is built from it.
        ModifyMyInfoDetailActivity edit = start(ModifyMyInfoDetailActivity.class, next(profile));
        edit.etName.setText("Lan Lan");
        // The title bar's right view saves the edit.
        edit.topView.findViewById(R.id.tvRight).performClick();

        // Each wait checks a separate copy of the user: server, in-memory current user, then the
        // stored object on the next line.
        AppRun.waitFor(() -> "Lan Lan".equals(server.state.users.get("1").get("nickname").getAsString()));
        AppRun.waitFor(() -> "Lan Lan".equals(AppConfig.currentUser.nickname));
        assertEquals("Lan Lan", ((UserEntity) LoginSession.getObject(LoginSession.SP_USER_INFO_EXT)).nickname);
    }

    @Test
    public void aBadEmailIsRefused() {
        // modify_where 2 opens the email editor, as the email assertions below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyMyInfoDetailActivity.class).putExtra("modify_where", 2);
        ModifyMyInfoDetailActivity edit = start(ModifyMyInfoDetailActivity.class, intent);
        edit.etName.setText("not-an-email");
        edit.topView.findViewById(R.id.tvRight).performClick();

        assertEquals(edit.getString(R.string.info_input_right_email), toastText());
        // The server email is still the seeded value, so the bad input never left the app.
        assertEquals("xiaolan@example.com", server.state.users.get("1").get("email").getAsString());
    }

    @Test
    public void weChatIsUnboundAfterConfirming() {
        ModifyMyInfoActivity profile = openProfile();
        profile.findViewById(R.id.rlWeChat).performClick();
        // Idling lets the dialog fragment commit so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = profile.getSupportFragmentManager().findFragmentByTag("unbind_wx").getView().findViewById(R.id.tvConfirm);
        confirm.performClick();

        AppRun.waitFor(() -> "未绑定".equals(profile.tvWeChat.getText().toString()));
        // Unbinding must clear the server's bindings and zero the user's flag; both are checked,
        // along with the app's copy.
        assertTrue(server.state.wechatBindings.isEmpty());
        assertEquals(0, server.state.users.get("1").get("weichat_bind_status").getAsInt());
        assertFalse(AppConfig.currentUser.weichat_bind_status == 1);
    }

    /** A login the server no longer knows is refused with 401: the app logs out and opens /login. */
    @Test
    public void anExpiredLoginLogsOut() {
        // AppConfig fields are static and outlive each test, so this flag is set to a known value
        // first.
        AppConfig.isRefreshing = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyMyInfoDetailActivity.class).putExtra("modify_where", 1);
        ModifyMyInfoDetailActivity edit = start(ModifyMyInfoDetailActivity.class, intent);
        // Sessions are cleared after the editor opens, so only the save request is refused with
        // 401.
        server.state.sessions.clear();
        edit.etName.setText("Lan Lan");
        edit.topView.findViewById(R.id.tvRight).performClick();

        AppRun.waitFor(() -> !AppConfig.isNetworkReady);
        // Logout leaves the stored token as an empty string.
        assertEquals("", LoginSession.getObject("User_Token"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityByCode.class.getName(), login.getComponent().getClassName());
        // The nickname is unchanged on the server because the save was refused.
        assertEquals("Xiao Lan", server.state.users.get("1").get("nickname").getAsString());
    }

    private static ModifyMyInfoActivity openProfile() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/modifyMyInfo");
        return start(ModifyMyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // A one-slot array lets the lambda store the intent it polls for, since a local captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String toastText() {
        // The toast uses a custom view; the text sits in tvTips, and null is returned if that view
        // is missing.
        TextView tv = ShadowToast.getLatestToast().getView().findViewById(R.id.tvTips);
        return tv == null ? null : tv.getText().toString();
    }
}
