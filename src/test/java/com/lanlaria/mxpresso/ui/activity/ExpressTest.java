/*
 * Robolectric tests that drive the parcel pick-up screen against the shared test server and then
 * check the server's parcel records. Each test opens ExpressActivity through openExpress, which
 * waits until the member's space has loaded. Numbers go in by the keyboard's done action or by a
 * faked scan result, and confirming leads to ExpressListActivity through MxpScreens.next. The
 * parcel helper reads the server's parcels array directly, and the reset in the base class's setUp
 * gives each test the same seeded parcels.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.mxpresso.R;
import com.lanlaria.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Parcels: the pick-up screen (nothing in the app starts it): numbers typed or scanned, taken at the member's space, then the pick-up list (/expressList). */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest extends MxpScreens {
    @Test
    public void aTypedAndAScannedParcelArePickedUp() {
        ExpressActivity express = openExpress();
        EditText number = express.findViewById(R.id.et_no);
        number.setText("SF1001");
        // The done action is what adds the typed number to the list; no button is pressed for it.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        express.findViewById(R.id.iv_scan).performClick();
        // The scan icon starts an activity for a result; its intent is kept so the faked reply can
        // be matched to that request.
        Intent scan = shadowOf(express).getNextStartedActivityForResult().intent;
        // A RESULT_OK reply carrying a SCAN_RESULT extra adds the second number without any
        // camera.
        shadowOf(express).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "YT2002"));
        RecyclerView numbers = express.findViewById(R.id.recyclerView);
        // Two rows, one per number, show both entries reached the list before it is confirmed.
        AppRun.waitFor(() -> numbers.getChildCount() == 2);

        express.findViewById(R.id.btn_ok).performClick();
        ExpressListActivity list = next(express, ExpressListActivity.class);
        waitForText(list, "YT2002");
        ((RecyclerView) list.findViewById(R.id.rvList)).scrollToPosition(1);
        // The list was scrolled to its second row just above, because find matches shown views
        // only.
        waitForText(list, "SF1001");
        // Member "1" is the seeded member that setUp logs in, so both parcels were taken by that
        // member.
        assertEquals("1", parcel("SF1001").get("member_id").getAsString());
        assertEquals("1", parcel("YT2002").get("member_id").getAsString());
    }

    @Test
    public void aParcelAlreadyTakenIsRefusedAndNothingIsTaken() {
        ExpressActivity express = openExpress();
        EditText number = express.findViewById(R.id.et_no);
        number.setText("SF1001");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // JD4004 is left in the field without the done action; the toast below shows that the
        // confirm still checked it.
        number.setText("JD4004");
        express.findViewById(R.id.btn_ok).performClick();
        assertEquals("快递JD4004已被领取", toast());
        // SF1001 still has no member_id, so the one refused number stops the whole batch, not just
        // itself.
        assertFalse(parcel("SF1001").has("member_id"));
        assertNull(shadowOf(express).getNextStartedActivity());
    }

    @Test
    public void theHomeParcelToolListsTheMembersPickUps() {
        HomeActivity home = open(HomeActivity.class, null);
        tapHomeTool(home, "快递");
        ExpressListActivity list = next(home, ExpressListActivity.class);
        waitForText(list, "EMS0999");
        // JD4004 is already taken, yet it is not listed, so the list holds only this member's
        // pick-ups.
        assertNotNull(find(list, "领取地点：Lanlaria North"));
        assertNull(find(list, "JD4004"));
    }

    /** The member's space (Lanlaria Space) is shown once the spaces have come. */
    private ExpressActivity openExpress() {
        // The intent is built explicitly because nothing in the app starts this screen.
        ExpressActivity express = open(ExpressActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class));
        // Waiting for the space name means the spaces request has answered before any number is
        // entered.
        waitForText(express, "Lanlaria Space");
        return express;
    }

    /**
     * Linear search of the server's parcels by number, returning null when none matches.
     */
    private static JsonObject parcel(String number) {
        for (com.google.gson.JsonElement e : server.state.mxpresso.getAsJsonArray("parcels")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }
}
