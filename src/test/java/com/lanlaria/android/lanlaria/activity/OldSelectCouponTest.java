/*
 * Opens the coupon picker with no extras, waits for its single usable coupon, taps it and reads
 * the result handed back. The test keeps one TestScheduler as a field and installs it as the
 * computation scheduler, so it can advance time after the tap. The list is measured and laid out
 * by hand so a view holder exists for the click. The result code and the serialized CouponEntity
 * are then read from the activity's shadow.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older picker, from its own start: it lists the coupons usable for the order's scene and hands back the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class OldSelectCouponTest {
    private final AppServer server = AppRun.server();
    /**
     * One scheduler is shared for every computation-scheduler request, so advancing it moves all
     * timed work in the activity together.
     */
    private final TestScheduler time = new TestScheduler();
    private ActivityController<SelectCouponActivity> controller;

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theCouponTappedIsHandedBack() {
        controller = Robolectric.buildActivity(SelectCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)).setup();
        SelectCouponActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Exactly one item means the coupons from the server have arrived.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without an explicit measure and layout, no view holders are bound and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advancing 1500 ms runs any computation-scheduled work due within that span before the
        // result is read.
        time.advanceTimeBy(1500, TimeUnit.MILLISECONDS);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the chosen coupon as a Serializable under the key "coupon".
        assertEquals("咖啡折扣券", ((CouponEntity) shadowOf(activity).getResultIntent().getSerializableExtra("coupon")).getCoupon_name());
    }
}
