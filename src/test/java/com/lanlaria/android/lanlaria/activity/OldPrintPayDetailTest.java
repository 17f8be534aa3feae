/*
 * Opens the print payment screen with a print job passed as a JSON string extra, pays from the
 * member's balance, and follows it to the web page named by the job's redirect_uri. setUp resets
 * server state, idles the computation scheduler and logs in; tearDown destroys the single
 * controller if one was built. After confirming, the test drains every started intent and keeps
 * the Html5Activity one. It then checks the page url, the deducted balance and the recorded print
 * order.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Older flow, from its own start: a print job's payment from the member's rice, then the printer's page. */
@RunWith(RobolectricTestRunner.class)
public class OldPrintPayDetailTest {
    private final AppServer server = AppRun.server();
    /**
     * Stays null if the test fails before building the activity, which is why tearDown checks for
     * null.
     */
    private ActivityController<PrintPayDetailActivity> controller;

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
    public void aPrintJobIsPaidWithTheMembersRice() {
        JsonObject account = server.state.users.get("1").getAsJsonObject("member_account");
        account.addProperty("member_account_balance", "100.00");
        // The page lives on the test server; its full URL is passed as redirect_uri and later
        // expected as the web page's url extra.
        String done = server.baseUrl() + "/static/ad.html";
        // The job carries print_amount 30; with a starting balance of 100.00 the expected balance
        // after paying is 100.00 - 30 = 70.00.
        String job = "{\"print_name\":\"Lobby printer\",\"print_address\":\"1F\",\"print_amount\":30,\"print_type\":1,\"print_color\":0,"
                + "\"print_copies\":1,\"print_pages\":3,\"print_side\":1,\"print_size\":1,\"print_price\":1.0,\"redirect_uri\":\"" + done + "\"}";
        controller = Robolectric.buildActivity(PrintPayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintPayDetailActivity.class).putExtra("data", job)).setup();
        PrintPayDetailActivity pay = controller.get();
        // The pay type text appearing marks the end of the screen's asynchronous load.
        AppRun.waitFor(() -> "个人支付".equals(((TextView) pay.findViewById(R.id.tvPayType)).getText().toString()));
        assertEquals("无可用优惠劵", ((TextView) pay.findViewById(R.id.tvCoupon)).getText().toString());

        pay.findViewById(R.id.btnConfirm).performClick();
        // peek does not consume the intent, so the loop below still sees every started intent.
        AppRun.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // the pay screen finishes after opening the page; being the only screen here, it also opens home
        Intent page = null;
        // Each call removes one intent; the loop ends on null. If no intent targets Html5Activity,
        // page stays null and the assertion below throws.
        for (Intent i = shadowOf(pay).getNextStartedActivity(); i != null; i = shadowOf(pay).getNextStartedActivity()) {
            if (i.getComponent() != null && Html5Activity.class.getName().equals(i.getComponent().getClassName())) page = i;
        }
        assertEquals(done, page.getStringExtra("url"));
        assertEquals("70.00", account.get("member_account_balance").getAsString());
        // Exactly one print order is stored on the server, so the payment was recorded once.
        assertEquals(1, server.state.pay.getAsJsonArray("print_orders").size());
    }
}
