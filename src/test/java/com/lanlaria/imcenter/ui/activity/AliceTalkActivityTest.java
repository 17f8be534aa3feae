/*
 * Drives the assistant chat screen against the server's alice state. Each test builds the activity
 * with no intent and usually waits for the opening item's four suggested questions. ask switches
 * to keyboard input, sets the text and taps send. An assistant line is recognised as an
 * AliceTextMsg whose message has the System session type. texts lays the list out at 1080x4000 so
 * rows bind, then reads the text of views with a given id. The tests check the questions the
 * server records as asked and the chat reports that arrive after the screen finishes.
 */
package com.lanlaria.imcenter.ui.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.imcenter.entity.AliceAudioMsg;
import com.lanlaria.imcenter.entity.AliceTextMsg;
import com.lanlaria.testing.AppRun;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assistant chat, started by its own Intent (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class AliceTalkActivityTest {
    /**
     * An instance field; setUp resets its state before each test.
     */
    private final AppServer server = AppRun.server();
    private ActivityController<AliceTalkActivity> controller;

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aTypedQuestionGetsAliceReplyAndTheTalkIsReported() {
        AliceTalkActivity alice = open();
        RecyclerView list = alice.findViewById(R.id.rvList);
        // The opening item's ll_questions layout holds four suggested questions.
        AppRun.waitFor(() -> texts(list, R.id.ll_questions).size() == 4);
        assertEquals("怎么预订会议室？", texts(list, R.id.ll_questions).get(0));

        ask(alice, "会议室要怎么预订");

        // The expected reply is the answer of the first FAQ entry in server state.
        String answer = server.state.alice.getAsJsonArray("faq").get(0).getAsJsonObject().get("answer").getAsString();
        AppRun.waitFor(() -> answer.equals(lastAliceLine(list)));
        assertTrue(texts(list, R.id.tv_content).contains("会议室要怎么预订"));
        assertTrue(texts(list, R.id.tv_content).contains(answer));
        // The server records each typed question together with the asking user's id, "1".
        JsonObject asked = server.state.alice.getAsJsonArray("asked").get(0).getAsJsonObject();
        assertEquals("会议室要怎么预订", asked.get("question").getAsString());
        assertEquals("1", asked.get("user").getAsString());

        // Finishing the screen sends the talk to the server as one chat report holding both the
        // question and the answer.
        alice.finish();
        AppRun.waitFor(() -> server.state.alice.getAsJsonArray("chats").size() == 1);
        String report = server.state.alice.getAsJsonArray("chats").get(0).toString();
        assertTrue(report.contains("会议室要怎么预订") && report.contains(answer));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        AliceTalkActivity alice = open();
        RecyclerView list = alice.findViewById(R.id.rvList);
        AppRun.waitFor(() -> texts(list, R.id.ll_questions).size() == 4);
        // Switches to the keyboard and sends with the field left empty.
        alice.findViewById(R.id.iv_key).performClick();
        alice.findViewById(R.id.tv_sent).performClick();

        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from its tv_content.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("请输入您的问题", toast.getText().toString());
        // No assistant line appears and nothing reaches the server's asked list.
        assertEquals(null, lastAliceLine(list));
        assertEquals(0, server.state.alice.getAsJsonArray("asked").size());
    }

    @Test
    public void turningThePhoneAfterAliceAnswersShowsHerQuestionsAgain() {
        AliceTalkActivity alice = open();
        RecyclerView list = alice.findViewById(R.id.rvList);
        AppRun.waitFor(() -> texts(list, R.id.ll_questions).size() == 4);
        ask(alice, "会议室要怎么预订");
        AppRun.waitFor(() -> lastAliceLine(list) != null);

        // recreate() rebuilds the activity as a rotation would; the new list must show the four
        // questions again.
        controller.recreate();
        RecyclerView again = controller.get().findViewById(R.id.rvList);
        AppRun.waitFor(() -> texts(again, R.id.ll_questions).size() == 4);
    }

    @Test
    public void aTypedQuestionLeavesTheVoiceMessageBeforeItAsItWasHeard() {
        // With the questions request failing with 500, the list starts with a single item and no
        // suggestions.
        server.state.failures.put("/api/alice/questions", new AppServer.Fail(500, "busy"));
        AliceTalkActivity alice = open();
        RecyclerView list = alice.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View record = alice.findViewById(R.id.tv_video);
        // The touch is placed one pixel inside the record view's on-screen corner, held for 2 s of
        // looper time, then released.
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        // The first adapter item is taken as the recorded voice message.
        AliceAudioMsg voice = (AliceAudioMsg) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        // the recorder stand-in records silence, which the recognizer hears as no speech
        AppRun.waitFor(voice::getTransformer);

        // Typing after the voice message must leave that message unrecognised: not successful and
        // with empty text.
        ask(alice, "会议室要怎么预订");
        AppRun.waitFor(() -> lastAliceLine(list) != null);
        assertEquals(false, voice.getSuc());
        assertEquals("", voice.getText());
    }

    private static void ask(AliceTalkActivity alice, String question) {
        // iv_key switches from voice to keyboard input, which shows et_msg and tv_sent.
        alice.findViewById(R.id.iv_key).performClick();
        ((EditText) alice.findViewById(R.id.et_msg)).setText(question);
        alice.findViewById(R.id.tv_sent).performClick();
    }

    private AliceTalkActivity open() {
        controller = Robolectric.buildActivity(AliceTalkActivity.class).setup();
        return controller.get();
    }

    /** The content of Alice's last line in the talk, or null when she has said nothing. */
    private static String lastAliceLine(RecyclerView list) {
        // Walks every item and keeps the last assistant line; the result is null if there is none.
        String last = null;
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof AliceTextMsg && ((AliceTextMsg) item).getMsg().getSessionType() == SessionTypeEnum.System) {
                last = ((AliceTextMsg) item).getMsg().getContent();
            }
        }
        return last;
    }

    /** The texts shown in the list: of the views with this id, or of the children of the layout with this id. */
    private static List<String> texts(RecyclerView list, int id) {
        // An exact 1080x4000 measure and layout makes all rows lay out and bind before they are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                // Each child of a matching layout is cast to TextView, so a child of another type
                // throws.
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) out.add(((TextView) ((ViewGroup) v).getChildAt(j)).getText().toString());
            }
        }
        return out;
    }
}
