/*
 * Checks two features of a paid order's detail: the attendee row, which names attendees stored on
 * the server and opens the picker, and the share icon, which shows a share sheet. openPaidOrder
 * stores a paid fixture order, starts the detail through its companion helper and builds the
 * activity from the started intent. Its controller is the one tearDown closes.
 */
package com.lanlaria.meetingcenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.ordercenter.binding.MeetingOrderDetailBinding;
import com.lanlaria.teamcenter.ui.activity.MeetingJoinMemberListActivity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid meeting order's detail invites attendees (/meetingJoinMemberList) and shares its picture. */
@RunWith(RobolectricTestRunner.class)
public class MeetingOrderInviteShareTest {
    /**
     * AppRun.server() is called per test instance; setUp's reset clears its data before each test.
     */
    private final AppServer server = AppRun.server();
    private ActivityController<MeetingOrderDetailActivity> controller;

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theInviteRowOpensTheAttendeePickerAndShowsWhoWasChosen() {
        // attendees saved earlier through the picker: the reopened order names them
        server.state.identity.getAsJsonObject("meeting_members").addProperty("M100001", "2,3");
        MeetingOrderDetailActivity detail = openPaidOrder();
        MeetingOrderDetailBinding b = binding(detail);
        // Two stored ids give a summary of the first name and a count of two, and the tips line
        // lists both names.
        AppRun.waitFor(() -> b.tvMeetingJoinNum.getVisibility() == View.VISIBLE && "Bai Niao等2人".equals(b.tvMeetingJoinNum.getText().toString()));
        assertEquals("参会人员：Bai Niao、Chen Yu", b.tvMeetingTips.getText().toString());
        b.tvMeetingJoinNum.performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeetingJoinMemberListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("M100001", pick.getStringExtra("order_code"));
        // Defaulting to false makes this check fail if the extra is absent.
        assertTrue(pick.getBooleanExtra("can_select", false));

        // Delivers RESULT_OK with a msg extra as the picker's reply; the row then shows that text
        // as given.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("msg", "Bai Niao 等1人"));
        assertEquals("Bai Niao 等1人", b.tvMeetingJoinNum.getText().toString());
    }

    @Test
    public void theShareIconDrawsTheOrderPictureWithItsQrCodeAndOpensTheShareSheet() {
        MeetingOrderDetailActivity detail = openPaidOrder();
        MeetingOrderDetailBinding b = binding(detail);
        // The click waits until the icon has a listener, which is set once the order has loaded.
        AppRun.waitFor(() -> b.titleView.rightIcon.hasOnClickListeners());
        b.titleView.rightIcon.performClick();
        AppRun.waitFor(() -> sheet(detail) != null && sheet(detail).getView() != null);
        // The order's QR picture is expected in the server's file store under /qr/meeting_ plus
        // its order code.
        assertTrue(server.state.files.containsKey("/qr/meeting_M100001.png"));
    }

    private MeetingOrderDetailActivity openPaidOrder() {
        // Status 2 stores the order as paid, with pay_way filled.
        MeetingOrderDetailTestData.book(server, "M100001", "10:00", "12:00", "160.00", 2);
        MeetingOrderDetailActivity.Companion.openOrderList(RuntimeEnvironment.getApplication(), "M100001", "meeting");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MeetingOrderDetailActivity.class, intent).setup();
        return controller.get();
    }

    private static MeetingOrderDetailBinding binding(MeetingOrderDetailActivity detail) {
        // The data-bound root is the first child of the content view.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Fragment sheet(MeetingOrderDetailActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
