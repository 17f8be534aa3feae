/*
 * Runs the login screens under Robolectric against a local test server and checks both the UI
 * toasts and the server-side state. The tests cover registering by SMS code, logging in by
 * password, and resetting a forgotten password. One server is started for the whole class, and its
 * state is reset before each test. Screens are built from the intents that the previous screen
 * started, and toastText reads the app's custom toast layout.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.common.AppConfig;
import com.lanlaria.imcenter.ImCenterContext;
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

/** Logging in by code (registering), by password, and resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private static final String NEW_PHONE = "13900001111";
    private static final String PHONE = "13800000000";
    /**
     * Static, so the server is created once in startServer and shared by every test.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Computation-scheduler work is handed to a TestScheduler that is never advanced, so
        // timers on that scheduler never fire during the tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A guarded route leads to /login; a new phone registers with the code it was sent, sets a password and is logged in
        as a new user with a rice account of its own. */
    @Test
    public void guardedRouteLeadsToCodeLoginThatRegistersANewUser() {
        // /myActivity needs a logged-in user, so the router starts the code login screen instead,
        // and the test picks that screen up.
        Router.startUri(RuntimeEnvironment.getApplication(), "/myActivity");
        LoginActivityByCode login = start(LoginActivityByCode.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        login.binding.phone.setText(NEW_PHONE);
        login.binding.getCode.performClick();
        // The code exists in server state only once the success toast has shown, so the test waits
        // for the toast before reading it.
        AppRun.waitFor(() -> str(R.string.register_get_code_success).equals(toastText()));
        // The server stores the code it sent, keyed by phone number, so the test can enter the
        // real code.
        login.binding.checkCode.setText(server.state.codes.get(NEW_PHONE));
        login.binding.loginOrReg.performClick();

        Intent next = waitForStart(login);
        assertEquals(SetPasswordActivityNew.class.getName(), next.getComponent().getClassName());
        SetPasswordActivityNew setPassword = start(SetPasswordActivityNew.class, next);
        setPassword.etPassword.setText("newpass1");
        setPassword.etPasswordAgain.setText("newpass1");
        setPassword.btnConfirm.performClick();

        AppRun.waitFor(setPassword::isFinishing);
        // isNetworkReady is the flag these tests use to tell whether a login completed.
        assertTrue(AppConfig.isNetworkReady);
        assertEquals(NEW_PHONE, AppConfig.currentUser.tel);
        String token = (String) LoginSession.getObject("User_Token");
        // The token saved in the login session maps to a user id on the server, and that user's
        // phone must be the new one.
        assertEquals(NEW_PHONE, server.state.users.get(server.state.sessions.get(token)).get("tel").getAsString());
        assertEquals("newpass1", server.state.passwords.get(NEW_PHONE));
        // the new account is nobody else's (no seeded team's member) and has its own rice account
        assertEquals(null, AppConfig.currentUser.team_name);
        assertEquals("0.00", AppConfig.currentUser.personAccount.accountBalance);
    }

    @Test
    public void codeLoginRejectsAShortPhoneAndAWrongCode() {
        LoginActivityByCode login = start(LoginActivityByCode.class, null);
        login.binding.phone.setText("1380000");
        login.binding.getCode.performClick();
        assertEquals(login.getString(R.string.login_input_right_phone), toastText());
        assertTrue(server.state.codes.isEmpty());

        login.binding.phone.setText(PHONE);
        login.binding.getCode.performClick();
        AppRun.waitFor(() -> str(R.string.register_get_code_success).equals(toastText()));
        // Picks a code that is certain to be wrong. If the server sent 000000 the test enters
        // 111111, and otherwise it enters 000000.
        login.binding.checkCode.setText("000000".equals(server.state.codes.get(PHONE)) ? "111111" : "000000");
        login.binding.loginOrReg.performClick();

        AppRun.waitFor(() -> "验证码错误".equals(toastText()));
        assertFalse(AppConfig.isNetworkReady);
        // After the failed login the server holds exactly one session.
        assertEquals(1, server.state.sessions.size());
    }

    /** From the code login to the password login, which logs the seeded user in. */
    @Test
    public void passwordLoginFromTheCodeLogin() {
        LoginActivityByCode code = start(LoginActivityByCode.class, null);
        code.binding.phone.setText(PHONE);
        code.binding.loginByPassword.performClick();
        // The password screen is built from the intent the code screen started, which carries over
        // the phone number checked below.
        LoginActivityByPwd pwd = start(LoginActivityByPwd.class, waitForStart(code));
        assertEquals(PHONE, pwd.etMobile.getText().toString());

        pwd.etPassword.setText("lanlaria123");
        pwd.btnLogin.performClick();

        AppRun.waitFor(pwd::isFinishing);
        assertTrue(AppConfig.isNetworkReady);
        // The saved token must map to user id "1", the seeded user.
        assertEquals("1", server.state.sessions.get((String) LoginSession.getObject("User_Token")));
        assertEquals(str(R.string.login_success), toastText());
        // The instant-messaging account is set asynchronously after login, in the form shown here.
        AppRun.waitFor(() -> "lan13800000000".equals(ImCenterContext.getAccount()));
    }

    @Test
    public void passwordLoginChecksLengthAndPassword() {
        LoginActivityByPwd pwd = start(LoginActivityByPwd.class, null);
        pwd.etMobile.setText(PHONE);
        // Five characters are rejected on the device before any request is sent, so the toast is
        // already there and no waiting is needed.
        pwd.etPassword.setText("12345");
        pwd.btnLogin.performClick();
        assertEquals(pwd.getString(R.string.login_input_right_pwd), toastText());

        // Runs the pending main-thread work from the first attempt before the second attempt
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        pwd.etPassword.setText("wrongpass");
        pwd.btnLogin.performClick();
        AppRun.waitFor(() -> "手机号或密码错误".equals(toastText()));
        assertFalse(pwd.isFinishing());
        assertFalse(AppConfig.isNetworkReady);
    }

    /** Forgot password, check the SMS code, set a new one; the old one stops working. */
    @Test
    public void forgottenPasswordIsResetWithACode() {
        LoginActivityByPwd pwd = start(LoginActivityByPwd.class, null);
        pwd.findViewById(R.id.tv_forget_password).performClick();
        GetVerifyCodeActivity verify = start(GetVerifyCodeActivity.class, waitForStart(pwd));

        verify.etMobile.setText(PHONE);
        verify.tvGetCode.performClick();
        AppRun.waitFor(() -> str(R.string.register_get_code_success).equals(toastText()));
        verify.etCode.setText(server.state.codes.get(PHONE));
        verify.btnNext.performClick();
        SetPasswordActivity set = start(SetPasswordActivity.class, waitForStart(verify));

        set.etPassword.setText("another9");
        set.etPasswordAgain.setText("another8");
        set.btnConfirm.performClick();
        // A mismatched confirmation is caught on the device, so the toast is checked at once.
        assertEquals(set.getString(R.string.register_not_same), toastText());
        shadowOf(Looper.getMainLooper()).idle();
        set.etPasswordAgain.setText("another9");
        set.btnConfirm.performClick();

        AppRun.waitFor(set::isFinishing);
        assertEquals("another9", server.state.passwords.get(PHONE));
        // Once the password is set, the phone is taken out of the server's verified set, so the
        // same verification cannot be reused.
        assertFalse(server.state.verified.contains(PHONE));
    }

    @Test
    public void aWrongCodeIsNotVerified() {
        GetVerifyCodeActivity verify = start(GetVerifyCodeActivity.class, null);
        verify.etMobile.setText(PHONE);
        verify.tvGetCode.performClick();
        AppRun.waitFor(() -> str(R.string.register_get_code_success).equals(toastText()));
        verify.etCode.setText("000000".equals(server.state.codes.get(PHONE)) ? "111111" : "000000");
        verify.btnNext.performClick();

        AppRun.waitFor(() -> "验证码错误".equals(toastText()));
        assertFalse(server.state.verified.contains(PHONE));
    }

    private static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent means the screen is opened directly with a default intent. setup() drives
        // the activity through create, start and resume.
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent;
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        // Polls until the activity has started another one; the array lets the lambda hand the
        // intent back.
        AppRun.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns null when no toast has been shown. Otherwise it reads the text from whichever of the
     * app's two toast layouts is in use, tvTips or tv_content.
     */
    private static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView tv = view.findViewById(R.id.tvTips);
        if (tv == null) {
            tv = view.findViewById(R.id.tv_content);
        }
        return tv == null ? null : tv.getText().toString();
    }
}
