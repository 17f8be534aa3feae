package com.lanlaria.ordercenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.base.entity.OrderTypeEnum;
import com.lanlaria.common.AppConfig;
import com.lanlaria.common.PayWhereStatus;
import com.lanlaria.mixpacetime.databinding.TicketDetailBinding;
import com.lanlaria.mixpacetime.ui.activity.MTSelectTicketActivity;
import com.lanlaria.mxpresso.ui.activity.PrintListActivity;
import com.lanlaria.ordercenter.R;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.common.DefaultUriRequest;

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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;
import server.MtApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pay center (/payCenter) as the print and store screens open it: paying from the member's rice balance. */
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {
    private static AppServer server;
    /**
     * Every screen opened through open() is kept here so tearDown can destroy it.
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
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void aPrintOrderIsPaidFromTheRiceBalance() {
        PayCenterActivity pay = openForPrintOrder();
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "云打印".equals(text(sheet, R.id.tvOrderType)));
        // 30 rice at 10 rice a yuan is 3.00 yuan.
        assertEquals("实际支付：30.00米粒", text(sheet, R.id.tvTotalPrice));
        assertEquals("人民币3.00元", text(sheet, R.id.tvTotalMoney));
        // The seeded member balance is 128.50 rice.
        assertEquals("米粒（余额：128.50米粒）", text(sheet, R.id.rb_pay_rice));

        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        JsonObject order = server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("paid", order.get("status").getAsString());
        // 128.50 less 30 rice is 98.50.
        assertEquals("98.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
        // A successful payment starts the success screen.
        assertEquals(PaySuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A team member pays a print order of 3 yuan from the team account's 团队账户 tab with the team's 1-yuan
        print coupon: 20 rice leave the team account, logged there, and the coupon is used. */
    @Test
    public void aPrintOrderIsPaidFromTheTeamAccountWithItsPrintCoupon() {
        // Adding member "1" to the first team makes the 团队账户 tab available.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        JsonObject team = server.state.rice.getAsJsonArray("team_accounts").get(0).getAsJsonObject();
        JsonObject coupon = server.state.coupons.get(2).getAsJsonObject();
        // account_id "t1" ties the coupon to the team account, so it counts on that tab.
        coupon.addProperty("account_id", "t1");
        coupon.addProperty("status", 1);
        coupon.addProperty("limit", "1");
        PayCenterActivity pay = openForPrintOrder();
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "云打印".equals(text(sheet, R.id.tvOrderType)));
        // Switching to the team account shows its 500.00 balance and its coupons.
        sheet.findViewById(R.id.tvTeamAccount).performClick();
        AppRun.waitFor(() -> "1张可用".equals(text(sheet, R.id.tvCouponNum)));
        assertEquals("米粒（余额：500.00米粒）", text(sheet, R.id.rb_pay_rice));
        chooseTheCoupon(sheet.findViewById(R.id.clCoupon));
        // 30 rice less the 1-yuan coupon, worth 10 rice, is 20 rice.
        AppRun.waitFor(() -> "实际支付：20.00米粒".equals(text(sheet, R.id.tvTotalPrice)));

        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        assertEquals("paid", server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        // The team pays: 500.00 less 20 is 480.00, the payment is logged as -20, and the coupon
        // moves to status 3, used.
        assertEquals("480.00 -20 3", team.get("team_account_balance").getAsString() + " "
                + team.getAsJsonArray("rice_log").get(0).getAsJsonObject().get("rice_num").getAsString() + " " + coupon.get("status").getAsInt());
        // The member's own balance is left untouched.
        assertEquals("128.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** A store order of 18 yuan costs 180 rice, more than the balance: the pay center offers a top-up instead. */
    @Test
    public void aShortBalanceOffersATopUpAndLeavesTheOrderUnpaid() {
        // 18 yuan at 10 rice a yuan is 180 rice, more than the 128.50 balance.
        JsonObject order = storeOrder("C100001", "18.00");
        PayCenterActivity pay = openForStoreOrder();
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "MXPRESSO".equals(text(sheet, R.id.tvOrderType)));
        assertEquals("实际支付：180.00米粒", text(sheet, R.id.tvTotalPrice));
        // the member's coffee coupon is the one coupon usable for a store order
        assertEquals("1张可用", text(sheet, R.id.tvCouponNum));

        pay.findViewById(R.id.btnPay).performClick();
        // The dialog is a fragment tagged TDialog whose view exists only after it is created, so
        // both are awaited.
        AppRun.waitFor(() -> dialog(pay) != null && dialog(pay).getView() != null);
        assertEquals("米粒不足，是否要去充值？", text(dialog(pay).getView(), R.id.tv_content));
        dialog(pay).getView().findViewById(R.id.tv_confirm).performClick();
        Intent topUp = next();
        assertEquals(PayRiceActivity.class.getName(), topUp.getComponent().getClassName());
        // The top-up targets the member's own account, m1.
        assertEquals("m1", topUp.getStringExtra("accountId"));
        // Status 1 is unpaid, so nothing was charged.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("128.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** A team member's store order: the pay center offers the member's own account alone, the one store_order_submit pays from. */
    @Test
    public void aStoreOrderOffersNoTeamAccount() {
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        storeOrder("C100001", "12.00");
        PayCenterActivity pay = openForStoreOrder();
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "MXPRESSO".equals(text(sheet, R.id.tvOrderType)));
        // The team tab is removed, not merely left unselected.
        assertEquals(View.GONE, sheet.findViewById(R.id.tvTeamAccount).getVisibility());
    }

    /** The member's 8折 coffee coupon chosen at the pay center brings a 15-yuan store order to 120 rice, and the coupon is used. */
    @Test
    public void aStoreCouponChosenAtThePayCenterLowersThePriceAndIsUsed() {
        // This is the second seeded coupon, the 8折 coffee coupon.
        JsonObject coupon = server.state.coupons.get(1).getAsJsonObject();
        JsonObject order = storeOrder("C100001", "15.00");
        PayCenterActivity pay = openForStoreOrder();
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "1张可用".equals(text(sheet, R.id.tvCouponNum)));
        chooseTheCoupon(sheet.findViewById(R.id.clCoupon));
        // 15 yuan is 150 rice, and 150 at 8折 is 120.
        AppRun.waitFor(() -> "实际支付：120.00米粒".equals(text(sheet, R.id.tvTotalPrice)));

        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        assertEquals(2, order.get("status").getAsInt());
        // 128.50 less 120 is 8.50. The order becomes status 2, paid, and the coupon status 3,
        // used.
        assertEquals("8.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
        assertEquals(3, coupon.get("status").getAsInt());
    }

    /** A Know-Time ticket with a price: the ticket screen's OK opens the pay center, and rice pays it. */
    @Test
    public void aPricedTicketIsPaidAtThePayCenter() {
        // 300 rice covers the 200 rice that the 20-yuan ticket costs.
        server.state.users.get("1").getAsJsonObject("member_account").addProperty("member_account_balance", "300.00");
        TicketDetailBinding t = startUpTalkTickets();
        AppRun.waitFor(() -> "实际支付：20元".equals(t.tvPrice.getText().toString()));
        t.tvOk.performClick();

        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "活动".equals(text(sheet, R.id.tvOrderType)));
        // 20 yuan is 200 rice, and 300 less 200 leaves 100.00.
        assertEquals("实际支付：200.00米粒", text(sheet, R.id.tvTotalPrice));
        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        JsonObject order = server.state.mt.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("21", order.get("goods_id").getAsString());
        assertEquals("100.00", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** The member's 5-yuan activity coupon: the ticket screen counts it, its list offers it and the ticket costs 15 after
        it; the pay center takes 150 rice and uses the coupon, and its re-ask for the paid order is answered as any
        paid order's is. */
    @Test
    public void anActivityCouponChosenOnTheTicketScreenLowersThePrice() {
        JsonObject coupon = activityCoupon("5");
        TicketDetailBinding t = ticketsWithTheCouponChosen();
        t.tvOk.performClick();

        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        // 20 less 5 yuan is 15 yuan, or 150 rice. 1000 less 150 is 850.00.
        AppRun.waitFor(() -> "实际支付：150.00米粒".equals(text(sheet, R.id.tvTotalPrice)));
        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        assertEquals("850.00", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
        assertEquals(3, coupon.get("status").getAsInt());
        // The pay center asks for the order again after paying. The answer must be the 订单已支付
        // toast, never 订单不可修改.
        AppRun.waitFor(() -> toasts().contains("订单已支付"));
        assertEquals(false, toasts().contains("订单不可修改"));
    }

    /** 不使用 after a chosen coupon: the ticket costs its full price again, and the pay center takes that and leaves the
        coupon unused. */
    @Test
    public void droppingTheChosenCouponRestoresTheFullPrice() {
        JsonObject coupon = activityCoupon("5");
        TicketDetailBinding t = ticketsWithTheCouponChosen();
        t.tvCoupon.performClick();
        // This radio is 不使用, and choosing it drops the chosen coupon.
        open(SelectCouponActivity.class).findViewById(R.id.radio).performClick();
        // startsWith is used because the full-price text has been seen as 20元, while the
        // discounted one reads 15.00元.
        AppRun.waitFor(() -> t.tvPrice.getText().toString().startsWith("实际支付：20"));
        t.tvOk.performClick();

        PayCenterActivity pay = open(PayCenterActivity.class);
        AppRun.waitFor(() -> "实际支付：200.00米粒".equals(text(pay.getWindow().getDecorView(), R.id.tvTotalPrice)));
        pay.findViewById(R.id.btnPay).performClick();
        AppRun.waitFor(pay::isFinishing);
        // 1000 less 200 is 800.00, and the coupon stays at status 1, unused.
        assertEquals("800.00", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
        assertEquals(1, coupon.get("status").getAsInt());
    }

    /** The member's seeded activity coupon (scene 4), valid now and for any price, this many yuan off. */
    public static JsonObject activityCoupon(String yuanOff) {
        // The method is static and public so other test classes can call it, which is why it
        // reaches the server through AppRun.server() rather than this class's field.
        JsonObject coupon = AppRun.server().state.coupons.get(3).getAsJsonObject();
        coupon.addProperty("limit", yuanOff);
        // A far end date keeps the coupon valid now, and without min_price no order is too cheap
        // for it.
        coupon.addProperty("end_time", "2099-12-31");
        coupon.remove("min_price");
        return coupon;
    }

    /** The texts of the toasts shown so far. */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts with no custom view, or whose tv_content is not a TextView, are skipped.
            View v = t.getView() == null ? null : t.getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_content);
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The member enrolled in 'Start-up talk' (20 yuan): its ticket screen, by its launcher. */
    private TicketDetailBinding startUpTalkTickets() {
        // The enrolment is made on the server before the ticket screen opens, so the screen loads
        // with it.
        MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "");
        MTSelectTicketActivity.Launcher.open(RuntimeEnvironment.getApplication(), "2");
        // open() picks up the intent that the launcher started.
        MTSelectTicketActivity tickets = open(MTSelectTicketActivity.class);
        return DataBindingUtil.getBinding(((ViewGroup) tickets.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** With 1000 rice, the ticket screen with the activity coupon (made usable by activityCoupon("5")) chosen: 15 yuan to pay. */
    private TicketDetailBinding ticketsWithTheCouponChosen() {
        // 1000 rice covers both the 150 and the 200 rice payments.
        server.state.users.get("1").getAsJsonObject("member_account").addProperty("member_account_balance", "1000.00");
        TicketDetailBinding t = startUpTalkTickets();
        AppRun.waitFor(() -> "1张可用".equals(t.tvCoupon.getText().toString()));
        chooseTheCoupon(t.tvCoupon);
        AppRun.waitFor(() -> "实际支付：15.00元".equals(t.tvPrice.getText().toString()));
        return t;
    }

    /** An unpaid MXPRESSO store order of the seeded member. */
    private static JsonObject storeOrder(String code, String price) {
        JsonObject order = new JsonObject();
        order.addProperty("member_id", "1");
        order.addProperty("order_code", code);
        order.addProperty("order_title", "MXPRESSO");
        order.addProperty("store_name", "Lanlaria North");
        order.addProperty("total_price", price);
        order.addProperty("status", 1);
        server.state.mxpresso.getAsJsonArray("orders").add(order);
        return order;
    }

    /** The coupon row's list, its one coupon chosen and confirmed. */
    private void chooseTheCoupon(View row) {
        row.performClick();
        SelectCouponActivity select = open(SelectCouponActivity.class);
        RecyclerView coupons = select.findViewById(R.id.rvList);
        // Exactly one coupon must be offered, so getChildAt(0) below is that coupon.
        AppRun.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        // the generated layout leaves the list no height under its refresh layout: lay it out as the screen shows it
        coupons.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 320, coupons.getMeasuredHeight());
        ((com.lanlaria.ordercenter.binding.CouponItemBinding) DataBindingUtil.getBinding(coupons.getChildAt(0))).couponView.performClick();
        ((com.lanlaria.base.widget.TitleView) select.findViewById(R.id.title)).rightText.performClick();
    }

    /** The print list's first file printed, and 去支付 on the reminder: the pay center for its order. */
    private PayCenterActivity openForPrintOrder() {
        // The QR link names printer P-01.
        PrintListActivity.launcher.start(RuntimeEnvironment.getApplication(), "https://print.workspace.example/qr?printer=P-01");
        PrintListActivity print = open(PrintListActivity.class);
        RecyclerView list = print.findViewById(R.id.rvList);
        // Two files are listed. Choosing the first makes the print button read 打印：1份.
        AppRun.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        AppRun.waitFor(() -> "打印：1份".equals(text(print.getWindow().getDecorView(), R.id.tv_go_buy)));
        print.findViewById(R.id.tv_go_buy).performClick();
        // "the file is printing, don't forget to pay": 去支付
        AppRun.waitFor(() -> dialog(print) != null && dialog(print).getView() != null);
        dialog(print).getView().findViewById(R.id.tv_confirm).performClick();
        // The reminder's confirm starts the pay center, and open() takes that intent.
        return open(PayCenterActivity.class);
    }

    /** What CoffeeOrderDetailActivity's pay button does for order C100001. */
    private PayCenterActivity openForStoreOrder() {
        // The pay-where status is set before the pay center starts, as the store's pay button
        // does.
        AppConfig.setPayWhereStatus(PayWhereStatus.COFFEE);
        new DefaultUriRequest(RuntimeEnvironment.getApplication(), "/payCenter").putExtra("order_code", "C100001")
                .putExtra("order_type", OrderTypeEnum.COFFEE.type).start();
        return open(PayCenterActivity.class);
    }

    private static Fragment dialog(FragmentActivity activity) {
        // Dialogs in these screens are shown under the tag TDialog. This returns null while none
        // is shown.
        return activity.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    private <T extends Activity> T open(Class<T> cls) {
        // The screen is built from the next started intent not yet taken, so call this only after
        // the start and in start order.
        ActivityController<T> c = Robolectric.buildActivity(cls, next()).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        // This throws if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
