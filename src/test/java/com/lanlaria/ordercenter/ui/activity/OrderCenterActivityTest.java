/*
 * Robolectric tests of the order centre screen: tabs by order type and filters by status, read
 * through its MultiTypeAdapter items. Orders are put into the shared server state first, by a
 * test-data helper, the server APIs or the print list UI. The screen is then opened by routing
 * /orderCenterActivity and building the activity from the intent the router queued on the
 * application. Switching a type or status tab reloads the list, so the tests wait on codes, the
 * order codes in adapter order, to reach the expected set. Only one OrderCenterActivity controller
 * is kept, and tearDown destroys it.
 */
package com.lanlaria.ordercenter.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailActivity;
import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.binding.OrderAllItemBinding;
import com.lanlaria.ordercenter.entity.OrderAllEntity;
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

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;
import server.KtApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order centre (/orderCenterActivity, the Mine tab's 订单中心): meeting orders by status, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    private static AppServer server;
    /**
     * The centre most recently opened; openCenter replaces it, and tearDown destroys only this
     * one.
     */
    private ActivityController<OrderCenterActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // A fresh TestScheduler per request keeps timed computation work from running by itself.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void meetingOrdersListByStatusAndOpenTheirDetail() {
        com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailTestData.book(server, "M100001", "10:00", "12:00", "160.00", 2);
        com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailTestData.book(server, "M100002", "14:00", "15:00", "80.00", 1);
        // The router only queues the start on the application; next() takes that intent to build
        // the screen.
        Router.startUri(RuntimeEnvironment.getApplication(), "/orderCenterActivity");
        controller = Robolectric.buildActivity(OrderCenterActivity.class, next()).setup();
        OrderCenterActivity center = controller.get();
        // Waits for both bookings to be listed before their order is checked.
        AppRun.waitFor(() -> codes(center).size() == 2);
        // M100002 is listed before M100001.
        assertEquals("[M100002, M100001]", codes(center).toString());
        OrderAllEntity first = (OrderAllEntity) items(center).get(0);
        assertEquals("会议室", first.getTitle());
        assertEquals("待支付", first.getStatus_name());
        // Item 2 of a row's item list is the price line.
        assertEquals("订单价格：80.00", first.getItemList().get(2));

        // The tabs are reached through the screen's data binding, found as the first child of the
        // content frame.
        com.lanlaria.ordercenter.binding.OrderCenterBinding b = DataBindingUtil.getBinding(((android.view.ViewGroup) center.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("已支付", b.tvStatus3.getText().toString());
        // The status filter reloads the list with the paid order alone.
        b.tvStatus3.performClick();
        AppRun.waitFor(() -> codes(center).toString().equals("[M100001]"));
        assertEquals("已支付", ((OrderAllEntity) items(center).get(0)).getStatus_name());

        RecyclerView rv = center.findViewById(R.id.rvList);
        // The list is measured and laid out by hand, 320 wide and at most 800 high, so that
        // getChildAt(0) returns a bound row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        OrderAllItemBinding row = DataBindingUtil.getBinding(rv.getChildAt(0));
        assertEquals("会议室位置：Harbour Room A", row.name1Text.getText().toString());
        // Clicking the row queues the meeting detail with the order code as an extra.
        rv.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(MeetingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M100001", detail.getStringExtra("order_code"));

        // the store tab lists the MXPRESSO orders the same way
        com.google.gson.JsonObject store = new com.google.gson.JsonObject();
        // A paid store order with one Latte, written straight into the server's store orders.
        store.addProperty("member_id", "1");
        store.addProperty("order_code", "C100001");
        store.addProperty("total_price", "18.00");
        store.addProperty("status", 2);
        store.addProperty("status_name", "已支付");
        com.google.gson.JsonArray goods = new com.google.gson.JsonArray();
        com.google.gson.JsonObject latte = new com.google.gson.JsonObject();
        latte.addProperty("goods_name", "Latte");
        latte.addProperty("goods_num", 1);
        goods.add(latte);
        store.add("order_goods", goods);
        server.state.mxpresso.getAsJsonArray("orders").add(store);
        // The store tab reloads from the server, which now holds C100001.
        b.tvType3.performClick();
        // (the member's paid enterprise-service orders are listed with the store orders)
        AppRun.waitFor(() -> codes(center).contains("C100001"));
        // Other orders can share this list, so the row is found by its code's index; its items are
        // goods, then price.
        assertEquals("[消费商品：Latte, 订单价格：18.00]", ((OrderAllEntity) items(center).get(codes(center).indexOf("C100001"))).getItemList().toString());
    }

    /** 知识会员 -> 待支付 lists the unpaid membership order alone, not the paid one. */
    @Test
    public void knowTimeOrdersListByStatus() {
        // The membership status is changed before ordering, and the orders are made through the
        // server APIs, not the UI.
        server.state.kt.getAsJsonObject("members").getAsJsonObject("1").addProperty("status", 4);
        String paid = KtApi.createOrder(server.state, "tok-13800000000", "1").get("order_code").getAsString();
        // Paying the first order from account m1 leaves only the second one unpaid.
        KtApi.payOrder(server.state, "tok-13800000000", paid, "1", "m1");
        String unpaid = KtApi.createOrder(server.state, "tok-13800000000", "2").get("order_code").getAsString();
        com.lanlaria.ordercenter.binding.OrderCenterBinding b = openCenter();
        // The membership tab lists both orders before any status filter is applied.
        b.tvType4.performClick();
        AppRun.waitFor(() -> codes(controller.get()).size() == 2);
        b.tvStatus2.performClick();
        // Equality with a one-element list means the paid order is gone, not just that the unpaid
        // one is present.
        AppRun.waitFor(() -> codes(controller.get()).equals(java.util.Collections.singletonList(unpaid)));
    }

    /** A print order made at the printer is listed on the 云打印 tab with the time it was made. */
    @Test
    public void aPrintOrderMadeInTheAppShowsItsTime() {
        // The launcher queues the print list start with a printer QR address, and next() then
        // builds it.
        com.lanlaria.mxpresso.ui.activity.PrintListActivity.launcher.start(RuntimeEnvironment.getApplication(), "https://print.workspace.example/qr?printer=P-01");
        ActivityController<com.lanlaria.mxpresso.ui.activity.PrintListActivity> print =
                Robolectric.buildActivity(com.lanlaria.mxpresso.ui.activity.PrintListActivity.class, next()).setup();
        RecyclerView list = print.get().findViewById(R.id.rvList);
        // Two rows mean the print files have loaded.
        AppRun.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        // The button text shows that one copy is selected before printing.
        AppRun.waitFor(() -> "打印：1份".equals(((android.widget.TextView) print.get().findViewById(R.id.tv_go_buy)).getText().toString()));
        print.get().findViewById(R.id.tv_go_buy).performClick();
        // The print order exists on the server before the centre is opened.
        AppRun.waitFor(() -> server.state.print.getAsJsonArray("orders").size() == 1);
        // Destroyed by hand, since tearDown only destroys controller.
        print.pause().stop().destroy();
        com.lanlaria.ordercenter.binding.OrderCenterBinding b = openCenter();
        b.tvType2.performClick();
        AppRun.waitFor(() -> codes(controller.get()).size() == 1);
        // Item 2 of the print row is its time line.
        String time = ((OrderAllEntity) items(controller.get()).get(0)).getItemList().get(2);
        // The time must read as four digits, then two and two split by dashes, a space, then three
        // pairs split by colons.
        assertTrue(time, time.matches("打印时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Routes to the centre, builds it from the queued intent, keeps its controller and returns its
     * binding.
     */
    private com.lanlaria.ordercenter.binding.OrderCenterBinding openCenter() {
        Router.startUri(RuntimeEnvironment.getApplication(), "/orderCenterActivity");
        controller = Robolectric.buildActivity(OrderCenterActivity.class, next()).setup();
        return DataBindingUtil.getBinding(((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    private static List<?> items(OrderCenterActivity center) {
        // The adapter's items are the list's source data, so the tests can read them without
        // laying out rows.
        return ((MultiTypeAdapter) ((RecyclerView) center.findViewById(R.id.rvList)).getAdapter()).getItems();
    }

    private static List<String> codes(OrderCenterActivity center) {
        List<String> out = new ArrayList<>();
        // Items that are not OrderAllEntity are skipped.
        for (Object o : items(center)) if (o instanceof OrderAllEntity) out.add(((OrderAllEntity) o).getOrder_code());
        return out;
    }

    private static Intent next() {
        // Takes the oldest start queued on the application, where router and launcher starts land;
        // null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
