/*
 * Walks the face door-access flow end to end: the introduction screen reached through the router
 * path /faceIntroduce, the agreement screen, the checkbox that enables confirm, then the camera
 * screen. On the camera screen the shadowed Camera hands back a generated JPEG, and the test waits
 * for the upload to reach the test server. The open and started helpers turn queued start intents
 * into built activities. The texts and collect helpers lay out the RecyclerViews and gather the
 * text they show. Before each test, RxJava computation work is routed to a fresh TestScheduler,
 * and the real schedulers are restored after it.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.camera2basic.CameraActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.testing.AppRun;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face door access (/faceIntroduce): read the agreement, agree, take the face photo, upload it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceOpenDoorTest.FrontCamera.class)
public class FaceOpenDoorTest {
    /**
     * Started once per class and shared by both tests.
     */
    private static AppServer server;

    /** The camera device: hands over a real JPEG frame when a picture is taken. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * The real Camera this shadow stands for, passed back to the picture callback as the
         * camera that took the picture.
         */
        @RealObject
        private Camera camera;

        /**
         * Only the jpeg callback is called, synchronously and with the bytes from frame(). The
         * shutter and raw callbacks are ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(frame(), camera);
        }
    }

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        // Each scheduler request gets a new TestScheduler that nothing here advances, so work
        // scheduled on the computation scheduler stays pending.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // External storage reports as mounted, and the camera and storage-read permissions are
        // granted before any screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the test handler does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void agreeTakeAndUploadTheFacePhoto() {
        FaceOpenDoorActivity face = open(new Intent());
        assertTrue(texts(face).contains("A座 正门"));
        // Before any photo exists, the bottom bar is hidden.
        assertEquals(View.GONE, face.findViewById(R.id.rl_bottom).getVisibility());

        // Tapping the title text starts FaceProtocolActivity. started() drains the queued intents
        // until it reaches that one.
        face.findViewById(R.id.titleText).performClick();
        Intent protocol = started(FaceProtocolActivity.class);
        List<String> title = new ArrayList<>();
        // Builds the agreement screen from the captured intent and collects every text under its
        // title view.
        collect(Robolectric.buildActivity(FaceProtocolActivity.class, protocol).setup().get().findViewById(R.id.title), title);
        assertTrue(title.contains("人脸开门信息采集协议"));
        View confirm = face.findViewById(R.id.confirmButton);
        // The confirm button stays disabled until the agreement checkbox is checked.
        assertFalse(confirm.isEnabled());
        ((CheckBox) face.findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // Builds the camera screen from the intent that the confirm click queued.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started(CameraActivity.class)).setup().get();
        // Registers camera id 0 as front-facing after the screen is built and before its surface
        // is created.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        SurfaceView preview = camera.findViewById(R.id.surfaceView);
        // Robolectric's fake surface holder never creates a surface itself, so each registered
        // callback is told by hand that the preview surface exists.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        // The shutter click reaches FrontCamera.takePicture, which delivers the generated frame at
        // once.
        camera.findViewById(R.id.picture).performClick();

        AppRun.waitFor(() -> server.state.users.get("1").has("face_photo"));
        String photo = server.state.users.get("1").get("face_photo").getAsString();
        // face_photo holds a full URL. Removing the server's base URL leaves the key the file is
        // stored under, e.g. baseUrl + "/files/face.jpg" becomes "/files/face.jpg".
        assertTrue(server.state.files.containsKey(photo.substring(server.baseUrl().length())));
        AppRun.waitFor(() -> AppConfig.currentUser.isFace == 1);
        // The list is rebuilt after the upload, and a retake label appears next to the member's
        // name and the door.
        AppRun.waitFor(() -> texts(face).contains("重新拍摄"));
        assertTrue(texts(face).contains("Xiao Lan"));
        assertTrue(texts(face).contains("A座 正门"));
    }

    /** From the Know-Time flow (is_know_time) the bottom bar leads on only once a face photo is stored. */
    @Test
    public void knowTimeFlowGoesOnOnlyWithAFacePhoto() {
        // Opened from the Know-Time flow with no stored photo.
        FaceOpenDoorActivity noPhoto = open(new Intent().putExtra("is_know_time", true));
        assertEquals(View.GONE, noPhoto.findViewById(R.id.rl_bottom).getVisibility());
        assertFalse(texts(noPhoto).contains("A座 正门"));

        // Stores a photo URL for the member directly on the server, then opens a second screen
        // that loads this state.
        server.state.users.get("1").addProperty("face_photo", server.baseUrl() + "/files/face.jpg");
        FaceOpenDoorActivity withPhoto = open(new Intent().putExtra("is_know_time", true));
        assertEquals(View.VISIBLE, withPhoto.findViewById(R.id.rl_bottom).getVisibility());
        assertTrue(withPhoto.findViewById(R.id.rl_bottom).isEnabled());
    }

    /**
     * Starts the screen through the router, takes the intent that was queued, adds the test's
     * extras to it and builds the activity. It returns only once the list has at least one row, so
     * the server data has arrived.
     */
    private static FaceOpenDoorActivity open(Intent extras) {
        Router.startUri(RuntimeEnvironment.getApplication(), "/faceIntroduce");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtras(extras);
        FaceOpenDoorActivity face = Robolectric.buildActivity(FaceOpenDoorActivity.class, intent).setup().get();
        AppRun.waitFor(() -> ((RecyclerView) face.findViewById(R.id.rvList)).getChildCount() > 0);
        return face;
    }

    /**
     * Consumes the queued start intents in order and returns the first one whose component is the
     * given class. Intents for other classes are dropped on the way, and null is returned if none
     * match.
     */
    private static Intent started(Class<?> activity) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The texts the list shows now. */
    private static List<String> texts(FaceOpenDoorActivity face) {
        RecyclerView list = face.findViewById(R.id.rvList);
        // Measures the list at 1080 px wide and up to 4000 px high, then lays it out so
        // RecyclerView binds its rows. Without a layout pass it has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    /**
     * Depth-first walk that adds the text of every TextView it meets, visible or not. Each nested
     * RecyclerView is laid out to its measured height first, so its rows exist as children before
     * the walk descends into it.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c instanceof RecyclerView) {
                    c.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                    c.layout(0, 0, 1080, c.getMeasuredHeight());
                }
                collect(c, texts);
            }
        }
    }

    /**
     * A 48x64 RGB image left at its default all-black pixels, encoded as JPEG by ImageIO. An
     * IOException becomes an AssertionError so callers need no checked exception.
     */
    private static byte[] frame() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
