/*
 * Drives the membership application end to end under Robolectric against an in-process test server
 * whose JSON state is reset before each test. Each test starts the membership home through the
 * router and waits for the unauthenticated fragment, then taps its status button to reach the
 * first form. It fills that form and supplies three images, each through an album pick followed by
 * a crop, then submits. The first test continues through the second form and the label picker and
 * checks the member record the server saved. Robolectric only records the intents an activity
 * starts, so open() takes the next recorded intent and builds that screen by hand, adding each
 * controller to opened for tearDown.
 */
package com.lanlaria.mixpacetime.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.mixpacetime.databinding.FormBinding;
import com.lanlaria.mixpacetime.databinding.JoinFormBinding;
import com.lanlaria.mixpacetime.databinding.StatusHeaderBinding;
import com.lanlaria.mixpacetime.databinding.TimeDetailBinding;
import com.lanlaria.testing.AppRun;
import com.lanlaria.utils.Base64Utils;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for membership from the membership home: invite code, name, portrait and photos, then work and labels. */
@RunWith(RobolectricTestRunner.class)
public class KnowTimeApplyTest {
    /**
     * One server serves the whole class; startServer sets it once, and each test resets its state
     * in setUp.
     */
    private static AppServer server;
    /**
     * Holds every controller built by open() and chooseLabel, so that tearDown can wind each one
     * down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        // Clears members, stored files and invite codes, so what one test submits never shows up
        // in the next.
        server.state.reset();
        // Every computation scheduler requested becomes a fresh TestScheduler, which runs nothing
        // until its clock is advanced, so timed work on that scheduler stays parked throughout the
        // test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // The record that member() returns is this logged-in member's, so the assertions on it
        // check what this session submitted.
        AppRun.logInSeededMember();
        // A mounted external storage lets image() write picked and cropped files under
        // getExternalStorageDirectory.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing before the test keeps this test's storage folder from being mapped through
        // roots cached by an earlier test.
        clearFileProviderRoots();
        // Granting camera and storage permissions up front lets the image-picking steps run
        // without any runtime grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy follow the lifecycle order, and this covers the label screens
        // too, because chooseLabel adds them to the same list.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Restores the default scheduler handlers so the TestScheduler hook does not leak into
        // other test classes.
        RxJavaPlugins.reset();
        clearFileProviderRoots();
    }

    @Test
    public void anApplicationWithImagesAndLabelsIsSentForReview() {
        // The first form is reached only through the home's status card, not launched directly.
        MTApplyActivity apply = openApplyFromHome();
        FormBinding f = binding(apply);
        // The name field is prefilled from the logged-in member's record before anything is typed.
        assertEquals("Lan Xiaolan", f.etName.getText().toString());
        f.etCode.setText("KT2026A");
        // The first pick fills the avatar view, and the next two fill grid slots 0 and 1, which
        // face() lays out so that those slots exist as views.
        pickFromAlbum(apply, f.ivFace);
        pickFromAlbum(apply, face(f, 0));
        pickFromAlbum(apply, face(f, 1));
        assertEquals(3, f.rvFace.getAdapter().getItemCount());
        // Submitting uploads the images and, with a valid code, leads to the second form.
        f.rlBottom.performClick();

        // open() passes over the component-less album and crop intents still queued from the
        // picks.
        MTApply2Activity step2 = open(MTApply2Activity.class);
        JoinFormBinding j = binding(step2);
        // The same application object is read again at the end to check the skills saved by the
        // second form.
        JsonObject application = member().getAsJsonObject("application");
        assertEquals("Lan Xiaolan", application.get("real_name").getAsString());
        // Each of the three image URLs must match, by path, a file the server stored, so all three
        // uploads reached it.
        for (String k : new String[]{"portrait", "portrait_1", "portrait_2"}) {
            assertTrue(server.state.files.containsKey(Uri.parse(application.get(k).getAsString()).getPath()));
        }
        j.etCode.setText("Blue Bird Ltd");
        j.etPosition.setText("Designer");
        j.etSchool.setText("Art School");
        // Waits until step two has set the skill field's click listener; a performClick before
        // then would start no label screen.
        AppRun.waitFor(() -> j.etSkill.hasOnClickListeners());
        // Position 0 goes to skills and position 1 to interests; the expected texts below are the
        // labels at those positions in the server's seeded list.
        chooseLabel(step2, j.etSkill, 0, opened);
        chooseLabel(step2, j.etTaste, 1, opened);
        assertEquals("设计", j.etSkill.getText().toString());
        assertEquals("徒步", j.etTaste.getText().toString());
        j.etPresent.setText("I design chairs");
        j.etFuture.setText("Meet makers");
        j.etJoin.setText("Quiet desks");
        j.rlBottom.performClick();
        // A successful submit finishes step two, and only after that are the server's records
        // checked.
        AppRun.waitFor(step2::isFinishing);

        // Status moves to 2 once the application is in, which is the value the second test sets by
        // hand to simulate an earlier application.
        assertEquals(2, member().get("status").getAsInt());
        // The member is recorded as invited by k1, the owner of the code typed on the first form.
        assertEquals("k1", member().get("invited_by").getAsString());
        assertEquals("设计", application.get("skills").getAsString());
        // k1's first invite code also reaches status 2, so the code is used up by this
        // application.
        assertEquals(2, server.state.kt.getAsJsonObject("invite_codes").getAsJsonArray("k1").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void anApplicationIsSentOnceAndNeedsAnUnusedCode() {
        MTApplyActivity apply = openApplyFromHome();
        FormBinding f = binding(apply);
        // An unknown code, with all three images supplied, so the code is the reason for refusal.
        f.etCode.setText("NOPE");
        pickFromAlbum(apply, f.ivFace);
        pickFromAlbum(apply, face(f, 0));
        pickFromAlbum(apply, face(f, 1));
        f.rlBottom.performClick();
        // Waits for the view model's upload result, which carries the server's refusal message.
        AppRun.waitFor(() -> apply.viewModel.getUploadResult().getValue() != null);
        assertEquals("邀约码无效", apply.viewModel.getUploadResult().getValue().getMessage());
        // the avatar went with the photos, not into the photo grid
        assertEquals(3, f.rvFace.getAdapter().getItemCount());
        // A refused application leaves the member at status 1.
        assertEquals(1, member().get("status").getAsInt());
        // Clearing the result makes the next wait see the second submit's answer, not this stale
        // one.
        apply.viewModel.getUploadResult().setValue(null);

        // once an application is in, the home says so and a second one is refused
        member().addProperty("status", 2);
        // A valid code this time, so the refusal below comes from the status alone.
        f.etCode.setText("KT2026A");
        f.rlBottom.performClick();
        AppRun.waitFor(() -> apply.viewModel.getUploadResult().getValue() != null);
        assertEquals("您已提交过申请", apply.viewModel.getUploadResult().getValue().getMessage());
        // Drains every recorded intent and requires each to lack a component, so only implicit
        // requests such as album or crop were started and step two never opened.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) assertEquals(null, i.getComponent());
    }

    /** FileProvider keeps the storage roots it first saw; each test has its own storage folder. */
    private static void clearFileProviderRoots() {
        // Reflection reaches FileProvider's private static cache; get(null) works because the
        // field is static.
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of letting it run with stale roots.
            throw new AssertionError(e);
        }
    }

    private static JsonObject member() {
        // Members are keyed by id, and "1" is the seeded member that logInSeededMember signs in.
        return server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
    }

    private MTApplyActivity openApplyFromHome() {
        // The router records an intent for the home; open() below builds the screen from it.
        Router.startUri(RuntimeEnvironment.getApplication(), "/lanlariaTime");
        LanlariaTimeHomeActivity home = open(LanlariaTimeHomeActivity.class);
        // Both the fragment and its view must exist, since the binding below is read from that
        // view.
        AppRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment").getView() != null);
        // The fragment's root binding holds the included status card as userInfoNoAuth.
        StatusHeaderBinding card = ((com.lanlaria.mixpacetime.databinding.TimeMainBinding) android.databinding.DataBindingUtil
                .getBinding(home.getSupportFragmentManager().findFragmentByTag("NoAuthFragment").getView())).userInfoNoAuth;
        // Waiting for the button to show its apply label means the member's status has loaded, so
        // the tap goes to the apply form.
        AppRun.waitFor(() -> "去申请".equals(card.btnStatus.getText().toString()));
        card.btnStatus.performClick();
        return open(MTApplyActivity.class);
    }

    /**
     * Robolectric does not lay out views by itself, so the grid is measured and laid out here to
     * create its child views.
     */
    private static View face(FormBinding f, int position) {
        f.rvFace.measure(1080, 1920);
        f.rvFace.layout(0, 0, 1080, 400);
        // getChildAt counts laid-out children, which match adapter positions only while the grid
        // is unscrolled.
        return f.rvFace.getChildAt(position).findViewById(com.lanlaria.mixpacetime.R.id.iv_face);
    }

    /** Taps the view, picks "从相册选择" and returns a photo and its crop. */
    private static void pickFromAlbum(FragmentActivity activity, View view) {
        // Tapping the view opens the chooser dialog that chooseInList searches.
        view.performClick();
        chooseInList(activity, "从相册选择");
        // Picks out the album request by its action from the for-result intents the tap caused.
        Intent pick = started(activity, Intent.ACTION_PICK);
        // System.nanoTime keeps each picked file's name distinct across the three picks in one
        // test.
        File picked = image(new File(Environment.getExternalStorageDirectory(), "picked" + System.nanoTime() + ".jpg"));
        // Answers the album request with the new file's URI, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Running the main looper lets the app handle that result and issue its crop request.
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = started(activity, "com.android.camera.action.CROP");
        // The crop result below carries no data, so the cropped image is written where the crop
        // request's EXTRA_OUTPUT points.
        image(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // Lets the app process the crop result before the next pick or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the label screen from the field, picks the label at this position and comes back. */
    static void chooseLabel(FragmentActivity step2, View field, int position, List<ActivityController<?>> opened) {
        field.performClick();
        // The field's tap starts the label screen for a result; this reads that request.
        ShadowActivity.IntentForResult request = shadowOf(step2).getNextStartedActivityForResult();
        // Built from the request's own intent so the label screen receives whatever extras the
        // caller sent.
        ActivityController<MTApplyLabelActivity> c = Robolectric.buildActivity(MTApplyLabelActivity.class, request.intent).setup();
        opened.add(c);
        TimeDetailBinding t = binding(c.get());
        // Laying out the flow layout creates the label views that getChildAt indexes.
        t.flowLayout.measure(1080, 1920);
        t.flowLayout.layout(0, 0, 1080, 1920);
        t.flowLayout.getChildAt(position).performClick();
        // The bottom button sets the label screen's result code and data.
        t.rlBottom.performClick();
        ShadowActivity labels = shadowOf(c.get());
        // Delivers the label screen's result to the caller as if that screen had finished and
        // returned.
        shadowOf(step2).receiveResult(request.intent, labels.getResultCode(), labels.getResultIntent());
    }

    private static void chooseInList(FragmentActivity activity, String text) {
        // Running the looper first commits the dialog fragment the tap just showed.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        // If several fragments carry the TDialog tag, the last one listed is used.
        for (Fragment d : activity.getSupportFragmentManager().getFragments()) if ("TDialog".equals(d.getTag())) dialog = d;
        // The dialog's root view is taken to be the list of options.
        RecyclerView list = (RecyclerView) dialog.getView();
        list.measure(1080, 1920);
        // Layout creates the option rows; without it getChildCount would be zero.
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // A row is either the text view itself or holds one with id tv.
            TextView tv = item instanceof TextView ? (TextView) item : item.findViewById(com.lanlaria.android.lanlaria.base.R.id.tv);
            if (text.equals(tv.getText().toString())) {
                item.performClick();
                // Lets the option's click handler run before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the missing option's text when no row matches.
        throw new AssertionError("no " + text);
    }

    private static Intent started(Activity activity, String action) {
        Intent found = null;
        // Drains every pending for-result intent and keeps the last one with the wanted action;
        // the others drained here are discarded.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        // On failure the message shows the latest toast and the next plain started intent, to
        // explain what happened instead.
        assertNotNull(action + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " last=" + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity(), found);
        return found;
    }

    private static File image(File file) {
        // A blank 60 by 60 bitmap is enough for upload; saveBitmap's true return confirms the file
        // was written.
        assertTrue(Base64Utils.saveBitmap(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), file.getPath()));
        return file;
    }

    /** The next screen started (the album and crop requests in between are passed over). */
    private <T extends Activity> T open(Class<T> cls) {
        // A one-slot array lets the waiting lambda hand its intent out.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        Intent intent = next[0];
        // The first component-bearing intent must target the expected screen class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume with the recorded intent.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        // The content view's first child is the root that data binding inflated, so its binding is
        // the screen's.
        return android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }
}
