/*
 * Starts the community-manager list directly by class and waits for its two rows. It then checks
 * that tapping a row and confirming the dialog puts that manager's WeChat id on the clipboard. The
 * controller is kept so tearDown can shut the activity down. RxJava's computation scheduler is
 * held on a TestScheduler for the duration of the test.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;

/** Older list, from its own start: the spaces with their managers; a row copies its manager's WeChat id. */
@RunWith(RobolectricTestRunner.class)
public class OldCommunityManagerTest {
    private final AppServer server = AppRun.server();
    private ActivityController<CommunityManagerActivity> controller;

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
    public void aManagersWeChatIdIsCopied() {
        controller = Robolectric.buildActivity(CommunityManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityManagerActivity.class)).setup();
        CommunityManagerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The adapter may not be set yet when the activity is created, so the wait checks it for
        // null before counting rows.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 1, the second space, is expected to read Lanlaria North North with manager Bo.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lanlaria North North", ((TextView) row.findViewById(R.id.tvSpace)).getText().toString());
        assertEquals("Bo", ((TextView) row.findViewById(R.id.tvManager)).getText().toString());
        row.performClick();

        // Clicking the row adds a dialog tagged "Clipboard"; its confirm is clicked once its view
        // exists.
        AppRun.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).getView().findViewById(R.id.tvConfirm).performClick();
        // The cast to the legacy android.text.ClipboardManager works because the clipboard
        // service's class extends it; getText returns what the confirm copied.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bo_lan", clipboard.getText().toString());
    }

    private static DialogFragment dialog(CommunityManagerActivity a) {
        // Returns null until a fragment with that tag has been added.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Clipboard");
    }
}
