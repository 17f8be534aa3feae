/*
 * Drives the liveness screen from a plain intent and calls its completion callback by hand with a
 * generated face image. It then waits until the local test server has recorded a face for the
 * seeded member "1". The server is shared by every test in the class. Its state is reset and the
 * member logged in again before each test, and any activity built is torn down afterwards.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import server.AppServer;

/** Liveness part: nothing starts the liveness screen; once the SDK reports a live face, its best image is uploaded as the member's face. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpTest {
    /**
     * Started once for the whole class in startServer and shared by every test.
     */
    private static AppServer server;
    private ActivityController<FaceLivenessExpActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        // The state is reset before the login, so the login and the test both work against freshly
        // seeded data.
        server.state.reset();
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // The controller is still null if a test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aLiveFaceIsUploaded() {
        controller = Robolectric.buildActivity(FaceLivenessExpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)).setup();
        // Makes a 40x40 image of one flat colour, JPEG-encodes it at quality 90 and Base64-encodes
        // it under the key "bestImage0" for the callback's image map.
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(200, 160, 140));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));

        // Calls the SDK completion callback directly with an OK status and an empty message, in
        // place of a real liveness run.
        controller.get().onLivenessCompletion(FaceStatusEnum.OK, "", images);
        // The upload finishes asynchronously, so this polls the server. has() is checked first
        // because get() on a missing property returns null.
        AppRun.waitFor(() -> server.state.users.get("1").has("isFace") && server.state.users.get("1").get("isFace").getAsInt() == 1);
    }
}
