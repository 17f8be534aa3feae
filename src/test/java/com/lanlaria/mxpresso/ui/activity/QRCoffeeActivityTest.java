package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station's queue-code screen (nothing in the app starts it) shows the space and station, and orders on to /mxpresso. */
@RunWith(RobolectricTestRunner.class)
public class QRCoffeeActivityTest extends MxpScreens {
    @Test
    public void showsTheStationAndOrdersAtItsSpace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCoffeeActivity.class)
                .putExtra("spaceName", "Lanlaria North").putExtra("spaceId", "2").putExtra("station", "A12");
        QRCoffeeActivity qr = open(QRCoffeeActivity.class, intent);
        waitForText(qr, "Lanlaria North");
        assertTrue(find(qr, "A12") != null);
        find(qr, "点单").performClick();
        // closing the last screen opens /home first; the store opens after it
        Intent started = shadowOf(qr).getNextStartedActivity();
        while (started != null && !MxpressoActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(qr).getNextStartedActivity();
        }
        // If no store intent was started, started is null here and the test fails.
        assertEquals(MxpressoActivity.class.getName(), started.getComponent().getClassName());
        // The store must open at the space passed in, not the member's default one.
        assertEquals("2", started.getStringExtra("spaceId"));
        assertTrue(qr.isFinishing());
    }
}
