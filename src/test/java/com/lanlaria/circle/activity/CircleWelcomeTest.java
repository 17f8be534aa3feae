/*
 * Walks the first three circle-welcome steps and then checks what the server stored. Each step is
 * opened with the intent its predecessor started, filled in, confirmed with rlBottom and waited on
 * until it finishes. Step 4 is only opened, not driven. The assertions read user "1" from the
 * server and require each entered field to be saved and the user to appear in the circle's joined
 * list.
 */
package com.lanlaria.circle.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanlaria.circle.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining the circle, nickname, home town and school, job and a line about me, then the photos step. */
@RunWith(RobolectricTestRunner.class)
public class CircleWelcomeTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        CircleRun.closeAll();
    }

    @Test
    public void theFirstThreeStepsFillTheCircleProfile() {
        CircleWelcome1Activity step1 = CircleRun.open(CircleWelcome1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleWelcome1Activity.class));
        EditText nick = step1.findViewById(R.id.etNickName);
        // The field starts with the seeded member's nickname before it is replaced.
        assertEquals("Xiao Lan", nick.getText().toString());
        nick.setText("小蓝");
        step1.findViewById(R.id.rlBottom).performClick();
        AppRun.waitFor(step1::isFinishing);

        CircleWelcome2Activity step2 = CircleRun.open(CircleWelcome2Activity.class, next());
        ((EditText) step2.findViewById(R.id.etCity)).setText("上海");
        ((EditText) step2.findViewById(R.id.etSchool)).setText("复旦大学");
        step2.findViewById(R.id.rlBottom).performClick();
        AppRun.waitFor(step2::isFinishing);

        CircleWelcome3Activity step3 = CircleRun.open(CircleWelcome3Activity.class, next());
        ((EditText) step3.findViewById(R.id.etPosition)).setText("产品经理");
        ((EditText) step3.findViewById(R.id.etNickName)).setText("爱喝咖啡的产品经理");
        step3.findViewById(R.id.rlBottom).performClick();
        AppRun.waitFor(step3::isFinishing);
        // Opening the photos step is enough here; the profile fields were saved by the three steps
        // before it.
        CircleRun.open(CircleWelcome4Activity.class, next());

        // Field names map onto the inputs: etCity is hometown, etPosition is member_job, and step
        // 3's etNickName is presentation.
        JsonObject me = server.state.users.get("1");
        assertEquals("小蓝", me.get("nickname").getAsString());
        assertEquals("上海", me.get("hometown").getAsString());
        assertEquals("复旦大学", me.get("school").getAsString());
        assertEquals("产品经理", me.get("member_job").getAsString());
        assertEquals("爱喝咖啡的产品经理", me.get("presentation").getAsString());
        // The array is compared as JSON text, so "\"1\"" matches an id stored as a string, not a
        // number.
        assertTrue(server.state.circle.getAsJsonArray("joined").toString().contains("\"1\""));
    }

    /**
     * Takes the oldest started intent off the queue, so each call pairs with the step that just
     * finished.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
