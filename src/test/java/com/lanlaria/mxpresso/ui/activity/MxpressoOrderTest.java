/*
 * Robolectric tests of the coffee ordering flow: the home tab, the store, the cart, the consignee
 * form, then the order detail and the pay route. Unlike the classes extending MxpScreens, it keeps
 * its own copies of the helpers and one TestScheduler per test in clock, which openConsignee
 * advances between the two taps on the Latte's plus button. Each test uses openConsignee to reach
 * the form with two Lattes in the cart. It then checks either the order the server recorded or
 * that a bad phone number left the orders array empty. Its find, unlike the base class's, also
 * matches views that are not shown.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.router.SetJumpServiceImpl;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.databinding.ConsigneeFormBinding;
import com.lanlaria.router.service.ISetJumpService;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.Debugger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the home tab's coffee tool, pick goods, give the consignee, submit, and go on to pay. */
@RunWith(RobolectricTestRunner.class)
public class MxpressoOrderTest {
    /**
     * One scheduler for every computation task in a test, so advancing it releases work queued by
     * any screen.
     */
    private final TestScheduler clock = new TestScheduler();
    private static AppServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // The same clock is returned for each request, so a single advanceTimeBy reaches all
        // computation work.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppRun.logInSeededMember();
        Debugger.setEnableLog(true);
    }

    @After
    public void tearDown() {
        // Reverse-order teardown, as in MxpScreens, but without the EventBus unregistering.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        Debugger.setEnableLog(false);
        RxJavaPlugins.reset();
    }

    @Test
    public void coffeeToolOrdersALatteAndGoesOnToPay() {
        ConsigneeActivity consignee = openConsignee();
        // The form's root is the first child of the content frame, and its data binding gives the
        // nested consignee fields.
        ConsigneeFormBinding form = DataBindingUtil.getBinding(((ViewGroup) consignee.findViewById(android.R.id.content)).getChildAt(0));
        // The phone field starts filled with the logged-in member's number.
        assertEquals("13800000000", form.consigneeByOther.etPhone.getText().toString());
        form.consigneeByOther.etRoomNum.setText("A-301");
        form.remarkEdit.setText("少冰");
        form.okButton.performClick();

        // A queued next screen signals that submission finished, so the order is read only after
        // it.
        AppRun.waitFor(() -> shadowOf(consignee).peekNextStartedActivity() != null);
        JsonObject order = server.state.mxpresso.getAsJsonArray("orders").get(0).getAsJsonObject();
        // 36.00 for two units of goods s1 is 18.00 each.
        assertEquals("36.00", order.get("total_price").getAsString());
        // Two taps on the same goods yield one order line with goods_num 2, not two lines.
        assertEquals(1, order.getAsJsonArray("order_goods").size());
        assertEquals("A-301", order.get("delivery_address").getAsString());
        assertEquals("Lan Xiaolan", order.get("consignee_name").getAsString());
        assertEquals("s1", order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("2", order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("goods_num").getAsString());

        // The queued intent is used as is, so the detail gets whatever extras the consignee screen
        // set.
        CoffeeOrderDetailActivity detail = open(CoffeeOrderDetailActivity.class, shadowOf(consignee).getNextStartedActivity());
        // an unpaid order goes straight on to the pay centre route
        AppRun.waitFor(() -> routed("/payCenter"));
        // The title shows the unpaid state of the order just made.
        assertEquals("待支付", ((TitleView) detail.findViewById(R.id.title)).titleText.getText().toString());
    }

    @Test
    public void aPhoneThatIsNotElevenDigitsSendsNoOrder() {
        ConsigneeActivity consignee = openConsignee();
        ConsigneeFormBinding form = DataBindingUtil.getBinding(((ViewGroup) consignee.findViewById(android.R.id.content)).getChildAt(0));
        form.consigneeByOther.etRoomNum.setText("A-301");
        // Ten digits, one short of the eleven required.
        form.consigneeByOther.etPhone.setText("1380000000");
        form.okButton.performClick();
        // The toast text is read from tv_content in its custom view.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.lanlaria.android.lanlaria.R.id.tv_content);
        assertEquals("请输入正确的手机号码", toast.getText().toString());
        // No order reached the server, so the phone check stops the submission.
        assertEquals(0, server.state.mxpresso.getAsJsonArray("orders").size());
    }

    /** Home tab -> the coffee tool (through SetJumpServiceImpl) -> one Latte in the cart -> checkout. */
    private ConsigneeActivity openConsignee() {
        // Checks that the router hands out SetJumpServiceImpl for ISetJumpService before the home
        // tool is used.
        assertTrue(Router.getService(ISetJumpService.class, "ISetJumpService") instanceof SetJumpServiceImpl);
        HomeActivity home = open(HomeActivity.class, null);
        View root = home.getWindow().getDecorView();
        AppRun.waitFor(() -> find(root, "咖啡") != null);
        // The tap goes to the row holding the label, since the row carries the click handler.
        rowOf(find(root, "咖啡")).performClick();
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        MxpressoActivity store = open(MxpressoActivity.class, shadowOf(home).getNextStartedActivity());
        View storeRoot = store.getWindow().getDecorView();
        // The goods list has loaded once the Latte label appears.
        AppRun.waitFor(() -> find(storeRoot, "Latte") != null);
        // the same goods added twice make one cart line of two
        rowOf(find(storeRoot, "Latte")).findViewById(R.id.btn_plus).performClick();
        TextView cart = store.findViewById(R.id.tv_car);
        // The count must reach 1 before the second tap so the first add has been applied.
        AppRun.waitFor(() -> "购物车：1".contentEquals(cart.getText()));
        // Moving the shared clock on one second runs any computation work due within that time,
        // between the two taps.
        clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
        rowOf(find(storeRoot, "Latte")).findViewById(R.id.btn_plus).performClick();
        AppRun.waitFor(() -> "购物车：2".contentEquals(cart.getText()));
        store.findViewById(R.id.tv_go_buy).performClick();
        AppRun.waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        // The checkout intent opens the consignee screen with the cart data it carries.
        return open(ConsigneeActivity.class, shadowOf(store).getNextStartedActivity());
    }

    /**
     * Same as MxpScreens.open: sets the screen up and records its controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * True if a WMRouter info line starts with "[Router] " followed by the path.
     */
    private static boolean routed(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WMRouter")) {
            if (item.type == Log.INFO && item.msg.startsWith("[Router] " + path)) return true;
        }
        return false;
    }

    /**
     * Climbs to the child of the nearest RecyclerView, that is, the row.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static TextView find(View view, String text) {
        // No visibility check here, so hidden views can match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
