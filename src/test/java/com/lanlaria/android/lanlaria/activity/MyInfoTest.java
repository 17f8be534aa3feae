/*
 * Exercises the personal-centre screen against the in-process AppServer: gender and avatar
 * changes, logging out, and label selection. Each change is checked both on the server state and
 * on AppConfig.currentUser. The avatar test plays the gallery and the crop app itself. The started
 * helper picks out each launched intent by its action, image writes a real bitmap where that app
 * would, and receiveResult hands the reply back to the screen. Each test resets the server and
 * logs the seeded member in first, and open goes through the router so the /myInfo route is
 * covered.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.lanlaria.utils.Base64Utils;
import com.lanlaria.utils.LoginSession;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre (/myInfo): gender, avatar from the gallery through ChooseHeaderPop, log out. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Holds back work on the computation scheduler: a TestScheduler runs nothing until its
        // clock is advanced, which these tests never do.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // Marks external storage as mounted, since the picked image below is written under the
        // external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void genderAndAvatarFromTheGalleryAreSaved() {
        MyInfoActivity info = open();
        assertEquals("Xiao Lan", info.tvHead.getText().toString());
        // The seeded member starts as men; clicking women is expected to be saved as gender "2".
        assertTrue(info.rb_men.isChecked());
        info.rb_women.performClick();
        // Waits first for the server record of user "1" and then for the in-app current user, so
        // both ends of the save are checked.
        AppRun.waitFor(() -> "2".equals(server.state.users.get("1").get("gender").getAsString()));
        AppRun.waitFor(() -> "2".equals(AppConfig.currentUser.gender));

        // Storage permissions are granted before the avatar tap, and the main looper is idled so
        // pending posts run first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        info.ivHead.performClick();
        // Tapping the avatar shows a PopupWindow; its tvAlbum item starts the gallery pick.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvAlbum).performClick();

        Intent pick = started(info, Intent.ACTION_PICK);
        File picked = image(new File(Environment.getExternalStorageDirectory(), "picked.jpg"));
        // Answers the gallery pick the way a gallery would: RESULT_OK with the picked file's URI
        // as the data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The screen then starts a crop of the picked image. The crop app's part is played by
        // writing an image to the file named in the crop intent's EXTRA_OUTPUT and replying
        // RESULT_OK with no data.
        Intent crop = started(info, "com.android.camera.action.CROP");
        image(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload is done once the user's portrait ends in ".jpg"; the server must then also
        // hold a file at that URL's path, and the current user must carry the same portrait.
        AppRun.waitFor(() -> server.state.users.get("1").get("portrait").getAsString().endsWith(".jpg"));
        String portrait = server.state.users.get("1").get("portrait").getAsString();
        assertTrue(server.state.files.containsKey(Uri.parse(portrait).getPath()));
        AppRun.waitFor(() -> portrait.equals(AppConfig.currentUser.portrait));
    }

    @Test
    public void loggingOutClearsTheLogin() {
        MyInfoActivity info = open();
        info.findViewById(R.id.tvExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log-out confirm lives in a fragment tagged "exit_dialog", which clicking tvExit adds
        // and idling the looper attaches.
        info.getSupportFragmentManager().findFragmentByTag("exit_dialog").getView().findViewById(R.id.tvConfirm).performClick();

        // Confirming finishes the screen and clears the network flag, the current user and the
        // stored token; the token reads back as an empty string once cleared.
        assertTrue(info.isFinishing());
        assertFalse(AppConfig.isNetworkReady);
        assertNull(AppConfig.currentUser);
        assertEquals("", LoginSession.getObject("User_Token"));
    }

    /** 个性标签: a preset label and a custom one chosen are kept on the server with the user's profile. */
    @Test
    public void chosenLabelsAreSaved() {
        MyInfoActivity info = open();
        info.tvLabel.performClick();
        // tvLabel starts MTApplyLabelActivity for a result; the test answers it instead of running
        // that screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.lanlaria.mixpacetime.ui.activity.MTApplyLabelActivity", pick.intent.getComponent().getClassName());
        java.util.ArrayList<com.lanlaria.mixpacetime.entity.MTLabelString> labels = new java.util.ArrayList<>();
        // The two labels carry 0 and 1 as their second argument; the assertion below expects the
        // first saved under personality and the second under personality_custom.
        labels.add(new com.lanlaria.mixpacetime.entity.MTLabelString("产品设计", 0));
        labels.add(new com.lanlaria.mixpacetime.entity.MTLabelString("风筝", 1));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("label", labels));
        // Two chosen labels give the description "已选择2项" on the current user, and that is waited
        // for before the server copy is read.
        AppRun.waitFor(() -> AppConfig.currentUser.personality != null && "已选择2项".equals(AppConfig.currentUser.personality.personality_desc));
        com.google.gson.JsonObject saved = server.state.users.get("1").getAsJsonObject("personality");
        assertEquals("产品设计|风筝", saved.get("personality").getAsString() + "|" + saved.get("personality_custom").getAsString());
    }

    private static MyInfoActivity open() {
        // Goes through the router and builds the activity from the intent it started, so the
        // route's target is exercised too.
        Router.startUri(RuntimeEnvironment.getApplication(), "/myInfo");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MyInfoActivity.class, intent).setup().get();
    }

    /** The last activity the screen started for a result with this action. */
    private static Intent started(Activity activity, String action) {
        Intent found = null;
        // Drains every intent started for a result and keeps the last one whose action matches, so
        // an earlier launch cannot hide a newer one; because of the draining, a later call only
        // sees intents started after this one.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) found = next.intent;
        }
        // Fails with the action as the message when no intent with that action was started.
        assertTrue(action, found != null);
        return found;
    }

    private static File image(File file) {
        // Writes a real 60x60 ARGB_8888 bitmap to the file and fails if saving reports false, so
        // the screen reads an actual image.
        assertTrue(Base64Utils.saveBitmap(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888), file.getPath()));
        return file;
    }
}
