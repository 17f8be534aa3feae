/*
 * Covers the circle profile screen for user "1", opened through EditUserInfoActivity's companion
 * starter and the intent it started. One test taps the school line and checks that the modify
 * screen labels the field "院校". It saves a new value with the title bar's right text and expects
 * the server's user record to hold it. The other test adds user "1" to the first team's member_ids
 * and waits for the company line to show that team's name.
 */
package com.lanlaria.circle.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;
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
import static org.robolectric.Shadows.shadowOf;

/** The circle profile (/editUserInfoActivity), one field changed on /modifyMyInfoDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {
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
    public void theSchoolIsChangedFromTheProfile() {
        EditUserInfoActivity.Companion.start2(RuntimeEnvironment.getApplication(), "1");
        EditUserInfoActivity edit = CircleRun.open(EditUserInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Waiting for the loaded name makes sure the profile data is on screen before the school
        // line is tapped.
        AppRun.waitFor(() -> "Xiao Lan".equals(((TextView) edit.findViewById(R.id.tvName)).getText().toString()));
        edit.findViewById(R.id.tvSchool).performClick();

        ModifyUserInfoActivity modify = CircleRun.open(ModifyUserInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("院校", ((TextView) modify.findViewById(R.id.tvName)).getText().toString());
        ((EditText) modify.findViewById(R.id.etName)).setText("浙江大学");
        ((TitleView) modify.findViewById(R.id.titleBar)).rightText.performClick();
        AppRun.waitFor(modify::isFinishing);
        // The saved value is read from the server's user record, not from the screen.
        assertEquals("浙江大学", server.state.users.get("1").get("school").getAsString());
    }

    /** A member of team 1: the profile's company line names the team, as get_user_info does. */
    @Test
    public void aTeamMembersCompanyLineNamesTheTeam() {
        // Membership is added to server state before the screen opens, so the profile request
        // already sees it.
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        EditUserInfoActivity.Companion.start2(RuntimeEnvironment.getApplication(), "1");
        EditUserInfoActivity edit = CircleRun.open(EditUserInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Passing needs only the wait to succeed; there is no separate assertion.
        AppRun.waitFor(() -> "Blue Bird Studio".equals(((TextView) edit.findViewById(R.id.tvCompany)).getText().toString()));
    }
}
