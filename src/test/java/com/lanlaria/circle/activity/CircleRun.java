package com.lanlaria.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the circle tests share: opening a screen by its route or by the intent another screen started. */
final class CircleRun {
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The intent the router starts for a path, as the app starts it. */
    static Intent route(String path) {
        // Takes the intent the router started; null when the path started nothing.
        Router.startUri(RuntimeEnvironment.getApplication(), path);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Closes every screen a test opened (their EventBus subscribers go with them). */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        opened.clear();
    }

    /** The visible texts of a list's rows, each row's texts joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out count, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    static String texts(View v) {
        // Only a TextView's own visibility is checked, so text inside a hidden layout still
        // counts. EditText and Button are TextViews too.
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                // Empty parts are skipped, so a row with texts Ada, a hidden one and 回关 reads
                // "Ada|回关".
                if (!t.isEmpty()) sb.append(sb.length() == 0 ? "" : "|").append(t);
            }
        }
        return sb.toString();
    }

    /** The first row whose texts contain the given text. */
    static View row(RecyclerView list, String text) {
        AppRun.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return true;
            return false;
        });
        // waitFor only reports the condition, so the row is looked up again.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** The text of the latest toast (the app's toasts show a custom view), or "" when none was shown. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return "";
        return t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    /** The dialog fragment on screen (TDialog and the list dialogs). */
    static DialogFragment dialog(FragmentActivity activity) {
        AppRun.waitFor(() -> find(activity) != null);
        return find(activity);
    }

    private static DialogFragment find(FragmentActivity activity) {
        // Runs pending main-thread work first, so a dialog shown by a posted transaction is
        // already in the manager.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dismissed dialog fragment can still be listed; only one whose dialog is showing is
            // returned.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
        }
        return null;
    }
}
