/*
 * Checks that three exchange screens open from their router paths and that the success screen's
 * two buttons behave. open() starts a path through the Router, takes the intent it records on the
 * application, asserts its target class and builds that activity with the same intent. The success
 * screen's go button must start the exchange record screen. Its title bar's right button must
 * finish the screen. Every built controller is recorded and destroyed in tearDown.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points exchange screen (/pointExchange), a goods detail (/productDetail) and the exchange's
 * success screen (/productExchangeSuccess), which leads to the exchange record or closes. */
@RunWith(RobolectricTestRunner.class)
public class PointExchangeTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Server state is reached through AppRun.server() directly; no field holds it in this
        // class.
        AppRun.server().state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void exchangeScreensOpenByTheirRoutesAndSuccessLeadsToTheRecord() {
        assertEquals("积分兑换", title(open("/pointExchange", PointExchangeActivity.class)));
        assertEquals("商品详情", title(open("/productDetail", ProductDetailActivity.class)));
        ProductExchangeSuccessActivity success = open("/productExchangeSuccess", ProductExchangeSuccessActivity.class);
        success.findViewById(R.id.tvGo).performClick();
        // The application shadow records starts from any activity, so the intent from the success
        // screen is found here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductExchangeRecordActivity.class.getName(), next.getComponent().getClassName());
        // The right text view inside the title bar is reached through the title view, because
        // several screens reuse the same ids.
        success.findViewById(R.id.title).findViewById(R.id.tvRight).performClick();
        assertTrue(success.isFinishing());
    }

    private <T extends Activity> T open(String path, Class<T> cls) {
        // Router.startUri only records the start; the activity is built below, so it comes up with
        // the intent's extras.
        Router.startUri(RuntimeEnvironment.getApplication(), path);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static String title(Activity activity) {
        // The title is read from the tvTitle view inside the included title layout.
        return ((TextView) activity.findViewById(R.id.title).findViewById(R.id.tvTitle)).getText().toString();
    }
}
