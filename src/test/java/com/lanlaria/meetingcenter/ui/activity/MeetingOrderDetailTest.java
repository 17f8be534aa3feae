/*
 * Drives the order detail, pay center and coupon picker screens as a user would, against the
 * in-process server, and checks both what the screens show and the server's stored orders,
 * balances and coupons. Each test starts the detail through its companion helper. The private open
 * helper then takes the next started intent, checks its target class and builds that activity, so
 * open calls must follow the order in which the app starts screens. Prices show in rice at ten per
 * yuan, so 160.00 yuan reads 1600.00. Every built controller is kept so that teardown can close
 * them all.
 */
package com.lanlaria.meetingcenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.binding.MeetingOrderDetailBinding;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity;
import com.lanlaria.ordercenter.ui.activity.PaySuccessActivity;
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

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The booked order's detail (/meetingOrderList) opens the pay center; paid, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MeetingOrderDetailTest {
    private static AppServer server;
    /**
     * Controllers of every activity a test opened, closed by tearDown in the order they were
     * opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        // The server is shared by the whole class, so its data is reset before each test.
        server.state.reset();
        // Work on the computation scheduler goes to a TestScheduler that is never advanced, so
        // timed tasks on it do not run during a test; tearDown's reset restores the default.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void aBookedOrderIsPaidWithRiceAndCouponThenCancelledWithTheRiceRefunded() {
        // Member 1's balance is set to 1200.00 so the checks can trace it: 1200 less the 1100 rice
        // paid leaves 100.00, and the refund restores 1200.00.
        server.state.users.get("1").getAsJsonObject("member_account").addProperty("member_account_balance", "1200.00");
        // booked stores an unpaid order and returns its code; opening its detail also starts the
        // pay center, which the second open call picks up.
        MeetingOrderDetailActivity.Companion.openOrderList(RuntimeEnvironment.getApplication(), booked("10:00", "12:00", "160.00"), "meeting");
        MeetingOrderDetailActivity detail = open(MeetingOrderDetailActivity.class);
        // The data-bound root is the first child of the content view.
        MeetingOrderDetailBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));

        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        // Waits for the pay sheet to load the order type and count its one usable coupon before
        // the price is read.
        AppRun.waitFor(() -> "会议室预订".equals(text(sheet, R.id.tvOrderType)) && "1张可用".equals(text(sheet, R.id.tvCouponNum)));
        assertEquals("实际支付：1600.00米粒", text(sheet, R.id.tvTotalPrice));
        // The detail shows the same order in yuan, 160.00 here, against 1600.00 rice in the pay
        // center.
        AppRun.waitFor(() -> "应付：160.00".equals(b.tvMoney.getText().toString()));

        // the coupon list offers the 50-yuan meeting coupon; choosing it prices the order at 110 yuan
        sheet.findViewById(R.id.clCoupon).performClick();
        com.lanlaria.ordercenter.ui.activity.SelectCouponActivity select = open(com.lanlaria.ordercenter.ui.activity.SelectCouponActivity.class);
        android.support.v7.widget.RecyclerView coupons = select.findViewById(R.id.rvList);
        AppRun.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        // the generated layout leaves the list no height under its refresh layout: lay it out as the screen shows it
        coupons.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 320, coupons.getMeasuredHeight());
        // Row 0 is the only coupon; clicking it selects it, and the title's right text confirms
        // the choice back to the pay center.
        com.lanlaria.ordercenter.binding.CouponItemBinding row = DataBindingUtil.getBinding(coupons.getChildAt(0));
        row.couponView.performClick();
        ((com.lanlaria.base.widget.TitleView) select.findViewById(R.id.title)).rightText.performClick();
        // 160 yuan less the 50-yuan coupon is 110 yuan, shown as 1100.00 rice.
        AppRun.waitFor(() -> "实际支付：1100.00米粒".equals(text(sheet, R.id.tvTotalPrice)));

        pay.findViewById(R.id.btnPay).performClick();
        // The pay confirm is a dialog fragment tagged TDialog; the wait covers both its adding and
        // its view creation before btnOk is clicked.
        AppRun.waitFor(() -> dialog(pay) != null && dialog(pay).getView() != null);
        dialog(pay).getView().findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(pay::isFinishing);
        // Status 2 is the paid order and coupon status 3 the used coupon; after the cancel below
        // the order reads 5 and the coupon is back at 1.
        JsonObject order = server.state.meeting.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("100.00", balance());
        assertEquals(3, server.state.coupons.get(0).getAsJsonObject().get("status").getAsInt());
        // The success screen is only checked as the next started activity, not built.
        assertEquals(PaySuccessActivity.class.getName(), next().getComponent().getClassName());

        // Back on the detail, the label changes to the paid 110.00 yuan and the bottom button
        // offers the cancel.
        AppRun.waitFor(() -> "实付：110.00".equals(b.tvMoney.getText().toString()) && "取消订单".equals(b.llCancel.getText().toString()));
        assertEquals("米粒", order.get("pay_way").getAsString());
        b.llCancel.performClick();
        AppRun.waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        // The cancel confirm uses the main app module's tv_confirm id, not the order module's R.
        dialog(detail).getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_confirm).performClick();
        // order is the object taken from the server state above; the wait ends when it reads
        // status 5 and the detail has hidden its bottom bar.
        AppRun.waitFor(() -> order.get("status").getAsInt() == 5 && b.clBottom.getVisibility() == View.GONE);
        // All 1100 rice comes back, restoring 1200.00, and the coupon is usable again.
        assertEquals("1200.00", balance());
        assertEquals(1, server.state.coupons.get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A team member's booking: the pay center takes the team account for a meeting, the team pays and is refunded, both in its rice log. */
    @Test
    public void aTeamMembersOrderIsPaidFromTheTeamAccountAndRefundedToIt() {
        // Listing member 1 in the first team makes the pay center charge that team: its balance
        // drops by 800 while the member's reads 128.50 after both payment and refund.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        JsonObject team = server.state.rice.getAsJsonArray("team_accounts").get(0).getAsJsonObject();
        team.addProperty("team_account_balance", "1000.00");
        MeetingOrderDetailActivity.Companion.openOrderList(RuntimeEnvironment.getApplication(), booked("10:00", "11:00", "80.00"), "meeting");
        MeetingOrderDetailActivity detail = open(MeetingOrderDetailActivity.class);
        MeetingOrderDetailBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        PayCenterActivity pay = open(PayCenterActivity.class);
        AppRun.waitFor(() -> "实际支付：800.00米粒".equals(text(pay.getWindow().getDecorView(), R.id.tvTotalPrice)));
        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(() -> dialog(pay) != null && dialog(pay).getView() != null);
        dialog(pay).getView().findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(pay::isFinishing);
        // One string holds three checks: 1000 less 800 rice leaves the team 200.00, the member's
        // balance reads 128.50, and the team's latest log entry is -800.
        assertEquals("200.00 128.50 -800", team.get("team_account_balance").getAsString() + " " + balance() + " " + lastLog(team));

        AppRun.waitFor(() -> "取消订单".equals(b.llCancel.getText().toString()));
        b.llCancel.performClick();
        AppRun.waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        dialog(detail).getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_confirm).performClick();
        // The refund appears as a +800 entry in the team's rice log; the balance is checked only
        // after that entry is there.
        AppRun.waitFor(() -> "+800".equals(lastLog(team)));
        assertEquals("1000.00 128.50", team.get("team_account_balance").getAsString() + " " + balance());
    }

    /**
     * Entry 0 of rice_log is read as the latest: it holds -800 after paying and +800 after the
     * refund.
     */
    private static String lastLog(JsonObject account) {
        return account.getAsJsonArray("rice_log").get(0).getAsJsonObject().get("rice_num").getAsString();
    }

    /** The 50-yuan meeting coupon needs an order of 100 yuan: a one-hour booking of 80 yuan is offered none. */
    @Test
    public void aCouponBelowItsThresholdIsNotOffered() {
        // An 80-yuan order, 800.00 rice, is under the coupon's 100-yuan threshold.
        MeetingOrderDetailActivity.Companion.openOrderList(RuntimeEnvironment.getApplication(), booked("10:00", "11:00", "80.00"), "meeting");
        open(MeetingOrderDetailActivity.class);
        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "实际支付：800.00米粒".equals(text(sheet, R.id.tvTotalPrice)));
        assertEquals("无可用优惠劵", text(sheet, R.id.tvCouponNum));
        sheet.findViewById(R.id.clCoupon).performClick();
        // With no coupon on offer, clicking the coupon row starts no activity, so the next started
        // intent is null.
        assertEquals(null, next());
    }

    /** An unpaid order of the seeded member for tomorrow in Harbour Room A, as a booking leaves it. */
    static String booked(String start, String end, String price) {
        // Status 1 stores the order unpaid; the code M100001 is fixed, so each test stores one
        // such order.
        return MeetingOrderDetailTestData.book(server, "M100001", start, end, price, 1);
    }

    private static String balance() {
        return server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString();
    }

    /**
     * Both the pay and cancel confirm dialogs are found by this tag; null until one is shown.
     */
    private static Fragment dialog(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    /**
     * Fails here if the next started screen is not cls, naming the one that actually opened;
     * otherwise builds it and records its controller for teardown.
     */
    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Pops the started intent, so each intent is consumed once; null when none is pending.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
