/*
 * Checks Know-Time activities: the detail loaded from the server, a feed row drawn by
 * ActivityViewBinder, enrolment through the form and ticket selection, and the order detail for
 * paid and unpaid orders. Screens are reached with next, which builds the activity from the next
 * started intent without waiting. The screen must therefore already have been started when next is
 * called. Before every test the server state is reset and the seeded member is logged in. Orders
 * are read back from the server's mt orders array.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import android.support.v7.widget.LinearLayoutManager;

import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.common.ActivityFromEnum;
import com.lanlaria.mixpacetime.databinding.TeamActivityItemBinding;
import com.lanlaria.mixpacetime.itemviewbinder.ActivityViewBinder;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;
import com.lanlaria.mixpacetime.databinding.CourseOrderBinding;
import com.lanlaria.mixpacetime.databinding.NewsDetailBinding;
import com.lanlaria.mixpacetime.databinding.ReasonFormBinding;
import com.lanlaria.mixpacetime.databinding.TicketDetailBinding;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivityTest;
import com.lanlaria.testing.AppRun;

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
import server.MtApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A Know-Time activity's detail, enrolling in it, and its order. */
@RunWith(RobolectricTestRunner.class)
public class MTActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Timers on the computation scheduler are parked on a TestScheduler that is never
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Undoes the scheduler replacement for later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Unlike the helpers in the other classes, this one neither waits nor skips intents without a
     * component, and it keeps no controller, so screens opened here are not destroyed after the
     * test.
     */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        // The content frame's first child carries the layout's data binding.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private MTActivityDetailActivity openDetail(String id) {
        // Starts the detail through its companion helper with the activity id, then takes the
        // screen that helper started.
        MTActivityDetailActivity.Companion.startDetail(RuntimeEnvironment.getApplication(), id);
        return next(MTActivityDetailActivity.class);
    }

    @Test
    public void detailOpensFromItsRouteWithTheServersActivity() {
        MTActivityDetailActivity detail = openDetail("2");
        NewsDetailBinding b = binding(detail);
        // The title appears once activity "2" has loaded; the address and join label are checked
        // only after that.
        AppRun.waitFor(() -> "Start-up talk".equals(b.tvTitleName.getText().toString()));
        assertEquals("Lanlaria North", b.tvAddress.getText().toString());
        assertEquals("我要参加", b.btnJoin.getText().toString());
    }

    @Test
    public void aFeedRowShowsTheActivityAndItsClickOpensTheDetail() {
        // The detail serves only as a host context for a RecyclerView built outside any window.
        MTActivityDetailActivity host = openDetail("1");
        AppRun.waitFor(() -> "Coffee morning".equals(((NewsDetailBinding) binding(host)).tvTitleName.getText().toString()));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(NewsEntity.class, new ActivityViewBinder(list, host, ActivityFromEnum.INDEX_FRAGMENT));
        // Item 1 of the member's feed, turned into a NewsEntity with Gson, is the adapter's only
        // item.
        adapter.setItems(Collections.singletonList(new Gson().fromJson(MtApi.feed(server.state, "tok-13800000000").get(1), NewsEntity.class)));
        list.setAdapter(adapter);
        // Measuring and laying out creates the row's view; without them getChildAt(0) returns
        // null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        TeamActivityItemBinding row = android.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Start-up talk", row.tvTitle.getText().toString());
        assertEquals("我要参加", row.btnJoin.getText().toString());
        row.rootLayout.performClick();
        // The row's click starts the detail for the row's activity, whose id is "2".
        assertEquals("2", next(MTActivityDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void enrollingInAPaidActivityLeadsToItsTickets() {
        MTActivityDetailActivity detail = openDetail("2");
        NewsDetailBinding d = binding(detail);
        AppRun.waitFor(() -> "我要参加".equals(d.btnJoin.getText().toString()));
        d.btnJoin.performClick();

        // The join button leads to the enrolment form, which arrives with the member's name filled
        // in.
        MTEnterForEditActivity form = next(MTEnterForEditActivity.class);
        ReasonFormBinding f = binding(form);
        assertEquals("Lan Xiaolan", f.nameEdit.getText().toString());
        f.companyEdit.setText("Blue Bird Ltd");
        f.positionEdit.setText("Designer");
        f.bottomLayout.performClick();
        // The form finishes once the server has created the order.
        AppRun.waitFor(form::isFinishing);

        // The new order is unpaid (status 1) and keeps the position typed into the form.
        JsonObject order = server.state.mt.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("2", order.get("activity_id").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("Designer", order.get("position").getAsString());

        MTSelectTicketActivity tickets = next(MTSelectTicketActivity.class);
        TicketDetailBinding t = binding(tickets);
        // The price is awaited first; the ticket list has two entries once it shows.
        AppRun.waitFor(() -> "实际支付：20元".equals(t.tvPrice.getText().toString()));
        RecyclerView list = t.rvList;
        assertEquals(2, list.getAdapter().getItemCount());

        // the free ticket costs nothing, so confirming it completes the order without the pay centre
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The second row is the free ticket: it drops the price to 0.00元, and confirming marks the
        // order paid (status 2) with goods_id 22.
        list.getChildAt(1).performClick();
        AppRun.waitFor(() -> "实际支付：0.00元".equals(t.tvPrice.getText().toString()));
        t.tvOk.performClick();
        AppRun.waitFor(tickets::isFinishing);
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("22", order.get("goods_id").getAsString());
    }

    /** Paid with rice from the member's account and a 10-yuan activity coupon: the detail names the account, the price paid and the coupon. */
    @Test
    public void aPaidOrderShowsHowItWasPaid() {
        // Seeds a 10-yuan activity coupon, enrols in activity "2" and pays that order in the
        // server state with coupon "c4", all before the detail opens.
        PayCenterActivityTest.activityCoupon("10");
        String code = MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "")
                .get("order_code").getAsString();
        MtApi.pay(server.state, "tok-13800000000", server.state.mt.getAsJsonArray("orders").get(0).getAsJsonObject(), "21", "1", "m1", "c4");
        MTActivityOrderDetailActivity.Companion.startOrderDetail(RuntimeEnvironment.getApplication(), code, false);
        CourseOrderBinding b = binding(next(MTActivityOrderDetailActivity.class));
        // 10.00 is the 20 shown for the unpaid order in the next test, less the 10 coupon.
        AppRun.waitFor(() -> "实付：10.00".equals(b.tvMoney.getText().toString()));
        assertEquals("个人账户", b.tvPayType.getText().toString());
        // The coupon name and amount are checked together, and the amount view must also be
        // visible.
        assertEquals("活动报名券 -10.00", b.tvCouponCostDesc.getText() + " " + b.tvCouponPrice.getText());
        assertEquals(View.VISIBLE, b.tvCouponPrice.getVisibility());
    }

    @Test
    public void anUnpaidOrderIsShownAndCancelled() {
        String code = MtApi.enrol(server.state, "tok-13800000000", "2", "Lan Xiaolan", "13800000000", "", "", "")
                .get("order_code").getAsString();
        MTActivityOrderDetailActivity.Companion.startOrderDetail(RuntimeEnvironment.getApplication(), code, false);
        MTActivityOrderDetailActivity screen = next(MTActivityOrderDetailActivity.class);
        CourseOrderBinding b = binding(screen);
        // Unpaid, the amount reads 应付 and the bottom bar with the cancel action shows.
        AppRun.waitFor(() -> "应付：20".equals(b.tvMoney.getText().toString()));
        assertEquals(View.VISIBLE, b.clBottom.getVisibility());

        b.llCancel.performClick();
        // The bar hides once the server has cancelled the order, leaving its status at 3.
        AppRun.waitFor(() -> b.clBottom.getVisibility() == View.GONE);
        assertEquals(3, server.state.mt.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
