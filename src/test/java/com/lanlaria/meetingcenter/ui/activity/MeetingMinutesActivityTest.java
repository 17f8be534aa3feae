/*
 * Opens the meeting-minutes screen for minutes id "1" and checks it against server state. The
 * title and two paragraphs load, and the recording is fetched and wired to the play button. An
 * edited paragraph is then saved back to the server. Computation work runs on a TestScheduler held
 * by the test, so timed steps happen only when the test advances it. tearDown destroys the screen,
 * resets the Rx hooks and clears the media player's static state.
 */
package com.lanlaria.meetingcenter.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlaria.meetingcenter.databinding.MinutesBinding;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import android.databinding.DataBindingUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A meeting's minutes (nothing in the app opens this screen yet): the recording downloads for playback, a paragraph edited is saved. */
@RunWith(RobolectricTestRunner.class)
public class MeetingMinutesActivityTest {
    private static AppServer server;
    private final TestScheduler computation = new TestScheduler();
    private ActivityController<MeetingMinutesActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Every computation scheduler is this one held instance, so advanceTimeBy below reaches
        // the screen's timed work.
        RxJavaPlugins.setComputationSchedulerHandler(s -> computation);
        AppRun.logInSeededMember();
        // the shadow player plays any converted file as 2 seconds of audio
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void tearDown() {
        // controller stays null when a test fails before the screen is built.
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void theMinutesShowTheirParagraphsAndSaveAnEditedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingMinutesActivity.class).putExtra("", "1");
        controller = Robolectric.buildActivity(MeetingMinutesActivity.class, intent).setup();
        MinutesBinding b = DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        // Loading is asynchronous, so the test waits until both the title and the two paragraph
        // views are in place.
        AppRun.waitFor(() -> "Weekly sync".equals(b.tvTitle.getText().toString()) && b.llContent.getChildCount() == 2);
        assertEquals("Print room move", ((EditText) b.llContent.getChildAt(1)).getText().toString());
        // the recording is fetched and handed to the player
        AppRun.waitFor(() -> b.ivPlay.hasOnClickListeners());

        ((EditText) b.llContent.getChildAt(1)).setText("Print room moves to level 2");
        // Advancing 300 ms on the computation scheduler lets the pending timed work for the edit
        // run, after which entry 1 of detail_list on the server holds the new text.
        computation.advanceTimeBy(300, TimeUnit.MILLISECONDS);
        AppRun.waitFor(() -> "Print room moves to level 2".equals(server.state.meeting.getAsJsonObject("minutes").getAsJsonObject("1")
                .getAsJsonArray("detail_list").get(1).getAsJsonObject().get("item").getAsString()));
        // performClick returns true only when a click listener is set, so this checks that the
        // play button is still wired after the save.
        assertTrue(b.ivPlay.performClick());
    }
}
