/*
 * Walks the app from its welcome screen through each screen it opens on its own, under Robolectric
 * with native graphics at a fixed phone size. For each activity it waits, prints the visible
 * texts, saves a PNG, then waits for the activity to finish or start another. It takes the started
 * intent, builds that activity and repeats. When the home screen starts nothing, it clicks the
 * four tabs and captures each one. The walk ends when no next screen is started, the intent names
 * no component, or building the next activity throws.
 */
package com.lanlaria.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.WelcomeActivity;
import com.lanlaria.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the server stand-in, then the Application and the launcher activity;
 * follows the app from screen to screen as it moves on by itself, printing each screen's visible
 * texts and writing a PNG of it to target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Longest wait for a screen to move on. settle returns sooner once isFinishing turns true;
     * otherwise the screen is judged to stay.
     */
    private static final long SCREEN_WAIT_MS = 12000;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + AppRun.server().baseUrl());
        AppRun.logInSeededMember();
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first capture sees a laid-out window.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the screens in the order visited, so the files sort that way, e.g.
        // 1-WelcomeActivity.png then 2-HomeActivity.png.
        for (int n = 1; activity != null; n++) {
            Activity current = activity;
            // The condition is never true, so this always idles the full 1200 ms, giving loads
            // time to land before the capture.
            settle(() -> false, 1200);
            show(current, new File(dir, n + "-" + current.getClass().getSimpleName() + ".png"));
            settle(current::isFinishing, SCREEN_WAIT_MS);
            // Robolectric removes the intent it returns here, so each started screen is picked up
            // only once.
            Intent next = shadowOf(current).getNextStartedActivity();
            // The home screen starts nothing by itself, so its other tabs are opened by clicking
            // and captured as tab2 to tab5 under the same n.
            if (next == null && current instanceof HomeActivity) {
                int[] tabIds = {R.id.tab_welfare, R.id.tab_circle, R.id.tab_im, R.id.tab_mine};
                for (int t = 0; t < tabIds.length; t++) {
                    current.findViewById(tabIds[t]).performClick();
                    settle(() -> false, 3000);
                    show(current, new File(dir, n + "-HomeActivity-tab" + (t + 2) + ".png"));
                }
            }
            // An intent without a component cannot be mapped to a class to build, so the walk
            // stops here as well.
            if (next == null || next.getComponent() == null) {
                System.out.println(current.isFinishing()
                        ? "== it finished and started no screen that is in the build" : "== it stays here");
                return;
            }
            System.out.println("== next: " + next.getComponent().getClassName());
            try {
                // asSubclass throws ClassCastException, which is caught below.
                // ClassNotFoundException is checked and not caught, so it leaves start() through
                // its throws clause.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            } catch (RuntimeException e) {
                System.out.println("== it could not open: " + e);
                return;
            }
        }
    }

    /**
     * Waits until the condition holds or ms have passed, whichever comes first. Any AssertionError
     * from AppRun.waitFor is swallowed, so a screen that never meets the condition does not end
     * the walk.
     */
    private static void settle(java.util.function.BooleanSupplier until, long ms) {
        long end = System.currentTimeMillis() + ms;
        try {
            AppRun.waitFor(() -> until.getAsBoolean() || System.currentTimeMillis() > end);
        } catch (AssertionError ignored) {
            // the screen stayed as it was
        }
    }

    private static void show(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window not yet laid out still yields a
        // 1x1 picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
