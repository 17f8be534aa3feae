/*
 * Drives the coupon screen end to end against the in-process AppServer. Each test resets the
 * server state, logs the seeded member in, opens the screen through the router, and then reads
 * what the tab fragments' lists and the detail dialog show. The helpers tabs, names and dialog
 * reach into the pager, the MultiTypeAdapter items and the fragment manager. That lets the
 * assertions wait on asynchronous loading instead of on timing. RxJava's computation scheduler is
 * swapped for a TestScheduler in each test and restored afterwards.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.fragment.CouponListFragment;
import com.lanlaria.ordercenter.entity.CouponEntity;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My coupons (/myCoupon) in three tabs by status, and a coupon's detail dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {
    /**
     * Shared by every test in the class and reset before each test rather than recreated.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // A TestScheduler only runs work when its clock is advanced, and these tests never advance
        // it, so anything scheduled on Schedulers.computation() stays pending instead of firing
        // during the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the replacement handler does not carry over into
        // other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void tabsShowTheAccountsCouponsByStatus() {
        MyCouponActivity activity = open();
        assertEquals(3, activity.tlTab.getTabCount());
        assertEquals("未使用", activity.tlTab.getTabAt(0).getText().toString());
        List<CouponListFragment> tabs = tabs(activity);
        // Waits until all three lists have loaded: 2 coupons in the first tab and 1 each in the
        // other two.
        AppRun.waitFor(() -> names(tabs.get(0)).size() == 2 && names(tabs.get(1)).size() == 1 && names(tabs.get(2)).size() == 1);
        assertEquals("[会议室抵用券, 咖啡折扣券]", names(tabs.get(0)).toString());
        assertEquals("[打印抵用券]", names(tabs.get(1)).toString());
        // c4 is unused but its end date has passed
        assertEquals("[活动报名券]", names(tabs.get(2)).toString());
    }

    @Test
    public void tappingACouponShowsItsDetail() {
        MyCouponActivity activity = open();
        CouponListFragment unused = tabs(activity).get(0);
        AppRun.waitFor(() -> names(unused).size() == 2);
        RecyclerView list = unused.getView().findViewById(R.id.rvList);
        // Measuring and laying out the list at 1080x1920 makes the RecyclerView create and bind
        // its rows; without it getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second row of the first tab, which the assertions below expect to be the
        // coupon 咖啡折扣券.
        list.getChildAt(1).findViewById(R.id.llCouponSub).performClick();
        // The dialog's views only exist once the DialogFragment has created its Dialog, so the
        // wait checks all three steps before reading tv_name.
        AppRun.waitFor(() -> dialog(activity) != null && dialog(activity).getDialog() != null
                && dialog(activity).getDialog().findViewById(R.id.tv_name) != null);
        TextView name = dialog(activity).getDialog().findViewById(R.id.tv_name);
        assertEquals("咖啡折扣券", name.getText().toString());
        assertEquals("有效期至 2099-12-31",
                ((TextView) dialog(activity).getDialog().findViewById(R.id.tv_time)).getText().toString());
    }

    private static MyCouponActivity open() {
        // Routes the /myCoupon URI with account id "m1" and takes the intent the router started,
        // so the route mapping is exercised before the activity is built from it.
        new DefaultUriRequest(RuntimeEnvironment.getApplication(), "/myCoupon").putExtra("account_id", "m1").start();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        // Drains the main looper so work posted during setup runs before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<CouponListFragment> tabs(MyCouponActivity activity) {
        List<CouponListFragment> tabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Asks the pager's adapter for the fragment at each position; the fixed count of 3
            // matches the tab count the first test asserts.
            tabs.add((CouponListFragment) activity.vpContent.getAdapter().instantiateItem(activity.vpContent, i));
        }
        return tabs;
    }

    private static List<String> names(CouponListFragment fragment) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while the fragment has no view yet, so a wait condition can call
        // this before the tab has been created.
        if (fragment.getView() == null) return names;
        RecyclerView list = fragment.getView().findViewById(R.id.rvList);
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            // Only CouponEntity items are counted; any other kind of item the adapter holds is
            // skipped.
            if (item instanceof CouponEntity) names.add(((CouponEntity) item).getCoupon_name());
        }
        return names;
    }

    private static DialogFragment dialog(MyCouponActivity activity) {
        // Returns the first fragment that is a DialogFragment with a live Dialog, or null while
        // none is showing.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }
}
