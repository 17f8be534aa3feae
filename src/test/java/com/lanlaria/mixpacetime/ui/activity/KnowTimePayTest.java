/*
 * Drives the membership purchase end to end against the in-process server: the home's activation
 * button, the plan list, the order detail and the pay center. It then checks the server's JSON
 * state for the order, the membership and the balances. Screens are taken only through open, which
 * takes the next started intent, so tests must take screens in the order the app starts them.
 * Before each test, setUp resets the server state and makes the seeded member an approved
 * applicant with a face photo. Every screen built is collected in opened and torn down after each
 * test.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.mixpacetime.databinding.AgreementPageBinding;
import com.lanlaria.mixpacetime.databinding.OrderDetailBinding;
import com.lanlaria.mixpacetime.databinding.StatusHeaderBinding;
import com.lanlaria.mixpacetime.databinding.TimeMainBinding;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity;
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;
import server.KtApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying the membership from the home (去激活 -> /mtPay -> order -> /payCenter); the membership orders. */
@RunWith(RobolectricTestRunner.class)
public class KnowTimePayTest {
    /**
     * Shared by every test in the class; set once by startServer, while its state is reset before
     * each test.
     */
    private static AppServer server;
    /**
     * Every controller built by open or by hand, so tearDown can pause, stop and destroy each
     * screen a test left running.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Each computation scheduler becomes a TestScheduler whose clock the tests never advance,
        // so timers and delays on it never fire.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // an administrator approved the application; the face photo is stored
        member().addProperty("status", 4);
        // Without this photo the activation button leads to the face page instead of the payment,
        // as the third test shows.
        server.state.users.get("1").addProperty("face_photo", server.baseUrl() + "/files/face.jpg");
    }

    @After
    public void tearDown() {
        // Runs even after a failed test, so no started screen outlives its test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Restores the default schedulers so the replacement made in setUp does not leak into
        // other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void anApprovedApplicantBuysAYearAndPaysFromTheRiceBalance() {
        activate();
        MTPayActivity buy = open(MTPayActivity.class);
        AgreementPageBinding b = binding(buy);
        // The plan list fills asynchronously; the button text is checked only once all three plans
        // are there.
        AppRun.waitFor(() -> b.rvList.getAdapter() != null && b.rvList.getAdapter().getItemCount() == 3);
        assertEquals("立即开通", b.btnGo.getText().toString());
        // RecyclerView makes no child views until measured and laid out; the raw ints act as
        // measure specs with mode UNSPECIFIED, and the layout gives a 1080 by 1920 area so every
        // row gets a view.
        b.rvList.measure(1080, 1920);
        b.rvList.layout(0, 0, 1080, 1920);
        // Clicks the row whose bound name is 知时年卡; children without a PayItemBinding are passed
        // over by the instanceof check.
        for (int i = 0; i < b.rvList.getChildCount(); i++) {
            android.databinding.ViewDataBinding row = android.databinding.DataBindingUtil.getBinding(b.rvList.getChildAt(i));
            if (row instanceof com.lanlaria.mixpacetime.databinding.PayItemBinding
                    && "知时年卡".equals(((com.lanlaria.mixpacetime.databinding.PayItemBinding) row).tvName.getText().toString())) {
                b.rvList.getChildAt(i).performClick();
            }
        }
        // Pay type 1 is asserted right after the click, so the row's selection must take effect
        // synchronously.
        assertEquals(1, buy.getPayType());
        b.ckAgree.setChecked(true);
        b.btnGo.performClick();

        MTOrderDetailActivity detail = open(MTOrderDetailActivity.class);
        // Once the detail has started, the server holds the new order first in its orders array;
        // goods_type 1 and status 1 mark it as the unpaid year plan.
        JsonObject order = server.state.kt.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("goods_type").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        OrderDetailBinding d = binding(detail);
        // The amount appears only after the detail has loaded the order from the server.
        AppRun.waitFor(() -> "应付：9.90".equals(d.tvMoney.getText().toString()));

        // the detail goes straight on to the pay center, which pays 99 rice from the balance
        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "知时会员".equals(((TextView) sheet.findViewById(R.id.tvOrderType)).getText().toString()));
        pay.findViewById(R.id.btnPay).performClick();
        // The pay center finishes itself after a successful payment, so waiting for that keeps the
        // server checks after the payment.
        AppRun.waitFor(pay::isFinishing);
        // order is the object fetched before payment, so this reads the server's update made to
        // that same object.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(5, member().get("status").getAsInt());
        // The expected effective time is today plus 365 days, as an ISO date string.
        assertEquals(LocalDate.now().plusDays(365).toString(), member().get("effective_time").getAsString());
        // 29.50 is 128.50, the member balance the team test leaves untouched, less the 99 rice.
        assertEquals("29.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** A team member pays the membership on the pay center's 团队账户 tab: the team's rice pays it. */
    @Test
    public void aTeamMemberPaysTheMembershipFromTheTeamAccount() {
        // Putting member "1" into the first team's member_ids is what lets this member pay from
        // the team account.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        // The order is created straight in the server state, skipping the purchase screens; the
        // pay center is then started by its route with that order's code and the membership order
        // type.
        JsonObject created = KtApi.createOrder(server.state, "tok-13800000000", "1");
        new com.sankuai.waimai.router.common.DefaultUriRequest(RuntimeEnvironment.getApplication(), "/payCenter")
                .putExtra("order_code", created.get("order_code").getAsString()).putExtra("order_type", com.lanlaria.base.entity.OrderTypeEnum.MT.type).start();
        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "知时会员".equals(((TextView) sheet.findViewById(R.id.tvOrderType)).getText().toString()));
        // The tab is chosen before paying; the first test, which chooses no tab, pays from the
        // member's own balance.
        sheet.findViewById(R.id.tvTeamAccount).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        assertEquals(5, member().get("status").getAsInt());
        // Both balances in one string: the team account ends at 401.00 while the member's own
        // stays at 128.50, so the 99 rice came from the team alone.
        assertEquals("401.00 128.50", server.state.rice.getAsJsonArray("team_accounts").get(0).getAsJsonObject().get("team_account_balance").getAsString()
                + " " + server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** 去激活 opens the face page while the member has no face photo, and the payment once one is stored. */
    @Test
    public void activationAsksForTheFaceUntilAPhotoIsStored() {
        // Removing the photo makes the activation button start the face page; open fails if any
        // other screen starts.
        server.state.users.get("1").remove("face_photo");
        activate();
        open(com.lanlaria.android.lanlaria.activity.FaceOpenDoorActivity.class);
        // the photo taken there is stored (FaceOpenDoorTest); the home, opened again, goes on to the payment
        server.state.users.get("1").addProperty("face_photo", server.baseUrl() + "/files/face.jpg");
        // A second activation opens a new home, which now sees the stored photo and starts the
        // payment screen.
        activate();
        open(MTPayActivity.class);
    }

    @Test
    public void thePaidOrderIsListedAndCannotBePaidAgain() {
        // The order is created and paid straight in the server state, so the list has one paid
        // order to show.
        JsonObject created = KtApi.createOrder(server.state, "tok-13800000000", "1");
        KtApi.payOrder(server.state, "tok-13800000000", created.get("order_code").getAsString(), "1", "m1");
        Router.startUri(RuntimeEnvironment.getApplication(), "/mtOrderList");
        MTOrderListActivity list = open(MTOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvList);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();

        MTOrderDetailActivity detail = open(MTOrderDetailActivity.class);
        OrderDetailBinding d = binding(detail);
        AppRun.waitFor(() -> "实付：9.90".equals(d.tvMoney.getText().toString()));
        // A paid order's detail hides the bottom bar, so no pay action is offered.
        assertEquals(View.GONE, d.clBottom.getVisibility());

        // a pay center still open for it (a second tap, a stale screen) is refused by the server
        String balance = server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString();
        // No screen in this flow starts it, so it is built from an explicit intent and added to
        // opened for tearDown.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class)
                .putExtra("order_code", created.get("order_code").getAsString()).putExtra("order_type", com.lanlaria.base.entity.OrderTypeEnum.MT.type);
        ActivityController<PayCenterActivity> c = Robolectric.buildActivity(PayCenterActivity.class, again).setup();
        opened.add(c);
        TextView type = c.get().findViewById(R.id.tvOrderType);
        // Runs the main looper's pending tasks so the server's reply is handled before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty order type means the pay center never showed the details of the paid order.
        assertEquals("", type.getText().toString());
        assertEquals(balance, server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** The membership home from its route, and its 去激活. */
    private void activate() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/lanlariaTime");
        LanlariaTimeHomeActivity home = open(LanlariaTimeHomeActivity.class);
        // The activation card sits in the fragment tagged NoAuthFragment, whose view exists only
        // once the fragment is created, hence both checks.
        AppRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment").getView() != null);
        // The fragment's root is bound to TimeMainBinding, whose userInfoNoAuth holds the header
        // card with the button.
        StatusHeaderBinding card = ((TimeMainBinding) android.databinding.DataBindingUtil
                .getBinding(home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment").getView())).userInfoNoAuth;
        // The button text depends on the member's loaded status, so the click waits until it reads
        // 去激活.
        AppRun.waitFor(() -> "去激活".equals(card.btnStatus.getText().toString()));
        card.btnStatus.performClick();
    }

    private static JsonObject member() {
        // Returns the member entry "1" held in the server's kt state, so reading it after a
        // payment shows the server's changes.
        return server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
    }

    /** The next screen started (requests without a screen, such as downloads, are passed over). */
    private <T extends Activity> T open(Class<T> cls) {
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull(next[0]);
        // The next screen must be exactly cls; any other started screen fails the test here.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup takes the activity through create, start, resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, next[0]).setup();
        opened.add(c);
        return c.get();
    }

    private static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        // The content frame's first child is the data-bound root, and getBinding returns its
        // binding cast to the type the caller expects.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }
}
