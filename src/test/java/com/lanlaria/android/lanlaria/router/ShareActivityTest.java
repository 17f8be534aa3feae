/*
 * Opens an activity detail screen through its companion starter and checks its share sheet. The
 * started intent is taken from the application shadow and used to build the detail activity. The
 * test waits for the data binding to hold the loaded news, then taps the title bar's right icon.
 * It waits until the fragment tagged "TDialog" has a view and checks that the rlDdMoment row is
 * visible. Tapping the WeChat-friend row must then remove the sheet. Setup resets the server,
 * queues Rx computation work on a TestScheduler and logs in the seeded member.
 */
package com.lanlaria.android.lanlaria.router;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.mixpacetime.databinding.NewsDetailBinding;
import com.lanlaria.mixpacetime.ui.activity.MTActivityDetailActivity;
import com.lanlaria.testing.AppRun;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Share part: the share button of an activity opens the share sheet; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() {
        AppServer server = AppRun.server();
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // as InitIntentService does at start
        LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void sharingAnActivityShowsTheShareSheet() {
        MTActivityDetailActivity.Companion.startDetail(RuntimeEnvironment.getApplication(), "1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MTActivityDetailActivity detail = Robolectric.buildActivity(MTActivityDetailActivity.class, intent).setup().get();
        NewsDetailBinding b = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The detail data loads asynchronously, so the share button is tapped only after getNews()
        // is set.
        AppRun.waitFor(() -> b.getNews() != null);

        b.title.findViewById(R.id.ivRight).performClick();
        AppRun.waitFor(() -> sheet(detail) != null && sheet(detail).getView() != null);
        View view = sheet(detail).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.rlDdMoment).getVisibility());

        view.findViewById(R.id.rlWxFriend).performClick();
        // The test ends only once no fragment is tagged "TDialog", so the tap must dismiss the
        // sheet.
        AppRun.waitFor(() -> sheet(detail) == null);
    }

    /**
     * Null both before the sheet is added and after it is dismissed, which is what both waits rely
     * on.
     */
    private static Fragment sheet(MTActivityDetailActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
