/*
 * Runs a camera screen that captures an ID card's front, back or both, checks preview frames with
 * a card quality checker, uploads the accepted images for recognition and publishes the parsed
 * result. Once the preview surface exists, onSurfaceTextureAvailable opens the camera, computes
 * cardRect, opens the detection gate and starts DetectThread. onPreviewFrame passes frames through
 * a one-slot queue to that thread, which rotates each frame, checks it and posts UI work: a check
 * mark or a side change on success, tips and a timeout dialog on failure. finishCapture leads to
 * submitCard and parseResult, ending in ResultManager.publish. The detect thread and the UI thread
 * share detecting, cardSide, qualityResult and the image fields.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.bo.ErrorCode;
import com.megvii.faceidiol.sdk.listener.OcrCallback;
import com.megvii.faceidiol.sdk.network.NetworkUtil;
import com.megvii.faceidiol.sdk.network.OcrClient;
import com.megvii.faceidiol.sdk.result.IdCardDetail;
import com.megvii.faceidiol.sdk.result.IdCardResult;
import com.megvii.faceidiol.sdk.result.LegalityInfo;
import com.megvii.faceidiol.sdk.result.QualityInfo;
import com.megvii.faceidiol.sdk.manager.ResultManager;
import com.megvii.faceidiol.sdk.util.BitmapUtil;
import com.megvii.faceidiol.sdk.util.CameraHelper;
import com.megvii.faceidiol.sdk.common.ConfigUtil;
import com.megvii.faceidiol.sdk.common.DialogHelper;
import com.megvii.faceidiol.sdk.util.ImageUtil;
import com.megvii.faceidiol.sdk.common.LogUtil;
import com.megvii.faceidiol.sdk.common.MessageUtil;
import com.megvii.faceidiol.sdk.common.ReportUtil;
import com.megvii.faceidiol.sdk.common.ResourceUtil;
import com.megvii.faceidiol.sdk.util.ScreenUtil2;
import com.megvii.faceidiol.sdk.common.StatusBarUtil;
import com.megvii.faceidiol.sdk.common.ThemeUtil;
import com.megvii.faceidiol.sdk.common.ToastHelper;
import com.megvii.faceidiol.sdk.view.CheckMarkView;
import com.megvii.faceidiol.sdk.view.IDCardGuide;
import com.megvii.faceidiol.sdk.view.IDCardGuideH;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardDetectActivity extends Activity implements Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, View.OnClickListener {

    /**
     * Read from ConfigUtil.getCardSide: 0 captures the front and then the back, 2 captures only
     * the back, and any other value captures only the front. parseResult attaches the front image
     * for modes 0 and 1 and the back image for modes 0 and 2.
     */
    private int captureMode = 0;
    private RelativeLayout goBackLayout, goBackLayoutH;
    private TextureView textureView;
    private RelativeLayout tipsLayout;
    private RelativeLayout titleBar, titleBarH;
    private TextView tipsText, tipsDetailText;
    private TextView tipsTextH, tipsDetailTextH;
    private LinearLayout successLayout;

    private ImageView logoImage, logoImageH;
    private ProgressBar progressBar;
    /**
     * Created by the 15-second timeout branch of DetectThread and dismissed by the exit and retry
     * clicks; its isShowing check keeps timeout runnables that are already queued from stacking a
     * second dialog.
     */
    private AlertDialog timeoutDialog;

    private IDCardGuide guide;
    private IDCardGuideH guideH;
    /**
     * True from a successful onSurfaceTextureAvailable until onSurfaceTextureDestroyed;
     * startPreview does nothing while it is false.
     */
    private boolean surfaceReady = false;
    /**
     * Guide area in pixels of the rotated frame, passed to getQuality for every frame; it stays
     * null until the runnable posted by computeCardRect has run.
     */
    private Rect cardRect;
    /**
     * One per activity, created on the first surface callback and started only if it is not
     * already alive. advanceSide and finishCapture control it through setFlags, and onDestroy
     * interrupts and joins it.
     */
    private DetectThread detectThread = null;
    private CheckMarkView checkMarkView;
    /**
     * Scanning-line animator from startLineAnimation; it repeats forever, so onDestroy cancels it.
     */
    private ValueAnimator lineAnimator;
    /**
     * Check mark animator from startTicketAnimation; onDestroy cancels it so its end listener does
     * not fire after the screen is gone.
     */
    private ValueAnimator ticketAnimator;
    private TextView bgIcon;
    private TextView successTipOne, successTipTwo;
    private CameraHelper cameraHelper;
    private DialogHelper dialogHelper;
    private ToastHelper toastHelper;
    private IDCardQualityAssessment qualityChecker = null;
    private boolean isPortrait;
    /**
     * Capacity one: offer never blocks the camera callback, and frames that arrive while a frame
     * is still waiting are dropped, so the detector handles at most one frame at a time.
     */
    private BlockingQueue<byte[]> frameQueue;
    /**
     * Gate read by onPreviewFrame and by DetectThread. enterStage and restartDetection set it
     * true, and the 15-second timeout sets it false.
     */
    private boolean detecting = false;
    /**
     * Set only after a result has been published, just before finish(); onPause reads it to decide
     * whether to send the user back to the loading screen.
     */
    private boolean finished = false;
    /**
     * Side the detector is looking for. advanceSide switches it from front to back in mode 0. It
     * is read on the detect thread for getQuality and on the UI thread for tips, guides and
     * reports.
     */
    private IDCardAttr.IDCardSide cardSide;

    /**
     * Latest result from getQuality, written by the detect thread; advanceSide reads its cropped
     * card image when the back side passes in mode 0.
     */
    private IDCardQualityResult qualityResult;
    /**
     * JPEG of the whole rotated frame that passed on the front side; submitCard uploads it and
     * parseResult attaches it and cuts the portrait from it.
     */
    private byte[] frontImage;
    /**
     * JPEG of the whole rotated frame that passed on the back side, uploaded by submitCard and
     * attached by parseResult in modes 0 and 2.
     */
    private byte[] backImage;
    private Bitmap backBitmap;
    /**
     * Biz token, used as the key for every ReportUtil call and for the OCR request.
     */
    private String requestId;
    /**
     * Delay between the end of the check mark animation and advanceSide. initViews sets it to 1500
     * ms in mode 0 and 100 ms otherwise.
     */
    private long tickDelayMs = 1500L;
    private byte[] frameData = null;
    /**
     * Width of the last rotated frame; in portrait it is the preview height. cropPortrait clamps
     * its crop to this width.
     */
    private int frameWidth;
    /**
     * Height of the last rotated frame; in portrait it is the preview width. cropPortrait clamps
     * its crop to this height.
     */
    private int frameHeight;
    private String pendingTip = "";
    private String lastTipText = "";
    /**
     * Type of the last failure that reached the tip mapping, or -1. enterStage and
     * restartDetection reset it to -1 so that the first failure of a stage may show a tip of any
     * type.
     */
    private int lastFailType = -1;
    /**
     * Time the last tip was shown; showFailTip keeps at least 2000 ms between tips.
     */
    private long lastFailTime = 0;
    /**
     * Start of the current detection stage; the 5-second tip threshold and the 15-second timeout
     * are both measured from it.
     */
    long detectStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPortrait = ConfigUtil.isVertical(this);
        // The theme is chosen before setContentView so that the layout is inflated with it:
        // landscape gets the full-screen theme, and portrait only recolors the status bar.
        if (!isPortrait) {
            setTheme(R.style.idcard_cn_FullScreenTheme);
            ThemeUtil.applyFullScreen(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        }
        setContentView(R.layout.idcard_cn_detect);
        initViews();
    }

    private void initViews() {
        ScreenUtil2.init(this);

        requestId = ConfigUtil.getBizToken(this);

        // Maps the mode to a starting side and delay. For example, mode 2 gives back side and 100
        // ms, mode 1 gives front side and 100 ms, and mode 0 gives front side and 1500 ms.
        captureMode = ConfigUtil.getCardSide(this);
        if (captureMode == 0) {
            tickDelayMs = 1500;
            cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        } else {
            tickDelayMs = 100;
            cardSide = captureMode == 2 ? IDCardAttr.IDCardSide.IDCARD_SIDE_BACK : IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        }

        cameraHelper = new CameraHelper(isPortrait);
        dialogHelper = new DialogHelper(this);
        toastHelper = new ToastHelper(this);

        frameQueue = new LinkedBlockingDeque<>(1);

        qualityChecker = new IDCardQualityAssessment.Builder()
                .setIsIgnoreShadow(false)
                .setIsIgnoreHighlight(false)
                .build();
        // If the checker's model fails to load, an exit dialog is shown, but view setup continues
        // so the layout still appears behind it.
        boolean quaInitRes = qualityChecker.init(this, ResourceUtil.readRawResource(
                this, R.raw.meg_idcard));
        if (!quaInitRes) {
            dialogHelper.showExitDialog("检测器初始化失败", false);
        }
        findViewById(R.id.rl_idcard_cn_root_view).setOnClickListener(this);

        goBackLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
        goBackLayout.setOnClickListener(this);
        goBackLayoutH = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback_h);
        goBackLayoutH.setOnClickListener(this);
        tipsDetailText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail);
        tipsDetailTextH = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail_h);
        logoImageH = (ImageView) findViewById(R.id.iv_idcard_cn_bottom_logo_h);
        logoImage = (ImageView) findViewById(R.id.iv_idcard_cn_image);
        textureView = (TextureView) findViewById(R.id.idcardscan_cn_layout_surface);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(this);

        tipsLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_tips);
        titleBar = (RelativeLayout) findViewById(R.id.in_idcard_cn_title_bar);
        titleBarH = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_title_bar_h);
        tipsText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips);
        tipsTextH = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_h);
        progressBar = (ProgressBar) findViewById(R.id.pb_megvii_idcard_cn_load);
        // The progress bar is square, sized by idcard_cn_progress_size; the orientation branch
        // below adds its vertical placement to these same params.
        RelativeLayout.LayoutParams progressBarLayout = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size),
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size));
        progressBarLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        progressBar.setLayoutParams(progressBarLayout);

        successLayout = (LinearLayout) findViewById(R.id.ll_megvii_idcard_cn_suc);
        checkMarkView = (CheckMarkView) findViewById(R.id.check_mark_view_idcard_cn);
        bgIcon = (TextView) findViewById(R.id.tv_megvii_idcard_cn_bg_icon);
        successTipOne = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_one);
        successTipTwo = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_two);

        guide = (IDCardGuide) findViewById(R.id.idcardscan_cn_layout_guide);
        guide.setOnClickListener(this);
        guideH = (IDCardGuideH) findViewById(R.id.idcardscan_cn_layout_guide_h);
        guideH.setOnClickListener(this);
        if (isPortrait) {
            // The value stored in statusBarHeight is a top margin that centers the progress bar in
            // the space between the title bar and the tips background. Example with screen 1920,
            // title 150, tips 300 and progress 100: (1920 - 150 - 300) / 2 + 150 - 50 = 835.
            int statusBarHeight = (int) ((ScreenUtil2.screenHeight - getResources()
                    .getDimension(R.dimen.idcard_cn_title_bar_height) - getResources()
                    .getDimension(R.dimen.idcard_cn_tips_bg_height))
                    / 2
                    + getResources().getDimension(R.dimen.idcard_cn_title_bar_height)
                    - getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size)
                    / 2);
            progressBarLayout.setMargins(0, statusBarHeight, 0, 0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            guide.setVisibility(View.VISIBLE);
            guideH.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBarH.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            guide.setCardSide(cardSide);

        } else {
            // Landscape has no tips band, so the progress bar is centered vertically instead of
            // given a margin.
            progressBarLayout.addRule(RelativeLayout.CENTER_VERTICAL);
            tipsDetailTextH.setVisibility(View.VISIBLE);
            logoImageH.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            guide.setVisibility(View.GONE);
            guideH.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
            titleBarH.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            guideH.setCardSide(cardSide);
        }
        // Shows the instruction text for the starting side; advanceSide rewrites these views when
        // mode 0 moves on to the back.
        updateTips();
    }

    /**
     * Writes emblem-side instructions for the back and face-side instructions for the front, into
     * the portrait or the landscape text views, whichever set is in use.
     */
    private void updateTips() {
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            } else {
                tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            }
        } else {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_face_detial));
            } else {
                tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_face_detial));
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] buffer, Camera c) {
        if (detecting) {
            frameQueue.offer(buffer);
        }
    }

    @Override
    protected void onDestroy() {
        // Order matters here: interrupt makes the blocked take() throw and end run(), and join
        // waits for that, so the quality checker is released only after the detect thread has
        // stopped using it.
        super.onDestroy();
        dialogHelper.cleanup();
        try {
            if (detectThread != null) {
                detectThread.interrupt();
                detectThread.join();
                detectThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (frameQueue != null) {
            frameQueue.clear();
        }
        qualityChecker.release();

        if (lineAnimator != null) {
            lineAnimator.cancel();
        }
        if (ticketAnimator != null) {
            ticketAnimator.cancel();
        }
    }

    /**
     * Starts the camera preview on the texture, and only once the surface has been reported
     * available.
     */
    private void startPreview() {
        if (!surfaceReady) {
            return;
        }
        cameraHelper.startPreview(textureView.getSurfaceTexture());
    }

    private void computeCardRect() {
        // Runs as a posted task on the UI thread. The guide position is a fraction of the view, so
        // it is multiplied by the preview size, swapped in portrait to match the rotated frame.
        // Example in portrait with preview 1280x720: width 720 and height 1280; a left edge of
        // 0.105 gives 75, which is odd and becomes 76.
        textureView.post(new Runnable() {
            @Override
            public void run() {
                int previewWidth = cameraHelper.previewWidth, previewHeight = cameraHelper.previewHeight;
                if (isPortrait) {
                    previewWidth = cameraHelper.previewHeight;
                    previewHeight = cameraHelper.previewWidth;
                }
                RectF guideRectF;
                if (isPortrait) {
                    guideRectF = guide.getPosition();
                } else {
                    guideRectF = guideH.getPosition();
                }

                cardRect = new Rect();
                cardRect.left = (int) (guideRectF.left * previewWidth);
                cardRect.top = (int) (guideRectF.top * previewHeight);
                cardRect.right = (int) (guideRectF.right * previewWidth);
                cardRect.bottom = (int) (guideRectF.bottom * previewHeight);
                // Keep the detection rect on even coordinates.
                if (!isEven(cardRect.left)) {
                    cardRect.left = cardRect.left + 1;
                }

                if (!isEven(cardRect.top)) {
                    cardRect.top = cardRect.top + 1;
                }

                if (!isEven(cardRect.right)) {
                    cardRect.right = cardRect.right - 1;
                }

                if (!isEven(cardRect.bottom)) {
                    cardRect.bottom = cardRect.bottom - 1;
                }
                LogUtil.debug("rect left", "" + cardRect.left);
                LogUtil.debug("rect right", "" + cardRect.right);
                LogUtil.debug("rect top", "" + cardRect.top);
                LogUtil.debug("rect bottom", "" + cardRect.bottom);
            }
        });
    }

    /**
     * Starts a detection stage: it reports which side is being entered, clears the tip state,
     * restarts the stage timer and opens the gate for preview frames.
     */
    private void enterStage() {
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            ReportUtil.reportTrack(requestId, "enter_backside");
        } else {
            ReportUtil.reportTrack(requestId, "enter_frontside");
        }
        lastFailType = -1;
        detectStartTime = System.currentTimeMillis();
        detecting = true;
    }

    /**
     * Same reset as enterStage without the tracking report; the timeout dialog's retry button uses
     * it to continue on the current side.
     */
    private void restartDetection() {
        lastFailType = -1;
        detectStartTime = System.currentTimeMillis();
        detecting = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Camera camera = cameraHelper.openCamera(this);
        if (camera != null) {

            RelativeLayout.LayoutParams params = cameraHelper.getLayoutParams(this);
            LogUtil.debug("onSurfaceTextureAvailable", "ICamera width = " + params.width);
            LogUtil.debug("onSurfaceTextureAvailable", "ICamera height = " + params.height);
            textureView.setLayoutParams(params);

            if (isPortrait) {
                guide.setLayoutParams(params);
            } else {
                guideH.setLayoutParams(params);
            }

            surfaceReady = true;
            startPreview();
            cameraHelper.setPreviewCallback(this);

            computeCardRect();

            enterStage();

            startLineAnimation();

            if (detectThread == null) {
                detectThread = new DetectThread();
            }

            if (!detectThread.isAlive()) {
                detectThread.start();
            }
        } else {
            dialogHelper.showExitDialog("打开摄像头失败", true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen before a result is published sends the user back to the loading
        // screen. finished is set only by the paths that publish a result; a screen already
        // finishing (the back and exit paths) has started the loading screen itself.
        if (!finished && !isFinishing()) {
            returnToLoading(false);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraHelper.closeCamera();
        surfaceReady = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Shows or hides the scanning line on whichever guide is used for the current orientation.
     */
    private void setLineVisible(boolean visible) {
        if (isPortrait) {
            guide.setDrawLine(visible);
        } else {
            guideH.setDrawLine(visible);
        }
    }

    /**
     * Shows or hides the guide's drawn image on whichever guide is used for the current
     * orientation.
     */
    private void setImageVisible(boolean visible) {
        if (isPortrait) {
            guide.setDrawImage(visible);
        } else {
            guideH.setDrawImage(visible);
        }
    }

    /**
     * Consumer of frameQueue. The captured flag makes it discard frames after a valid capture
     * until advanceSide clears it; the stopped flag makes it exit when the next frame arrives.
     */
    private class DetectThread extends Thread {
        boolean captured = false;
        boolean stopped = false;

        /**
         * advanceSide calls this with (false, false) to resume detection for the back side, and
         * finishCapture calls it with (true, true) to end the thread.
         */
        public void setFlags(boolean captured, boolean stopped) {
            this.captured = captured;
            this.stopped = stopped;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a frame arrives; interrupting the thread here throws
                    // InterruptedException, which ends the loop.
                    byte[] frameData = frameQueue.take();
                    if (frameData == null) {
                        return;
                    }
                    // stopped is checked before captured, so after finishCapture sets both flags
                    // the thread exits on the next frame instead of skipping frames forever.
                    if (stopped) {
                        return;
                    }
                    if (captured) {
                        continue;
                    }
                    if (!detecting) {
                        continue;
                    }
                    // The preview size is read before rotation because rotateYuv takes the frame
                    // in camera orientation; in portrait the width and height are swapped
                    // afterwards to describe the rotated frame.
                    frameWidth = cameraHelper.previewWidth;
                    frameHeight = cameraHelper.previewHeight;

                    IDCardDetectActivity.this.frameData = ImageUtil.rotateYuv(frameData, frameWidth, frameHeight,
                            cameraHelper.getCameraAngle(IDCardDetectActivity.this));
                    if (isPortrait) {
                        frameWidth = cameraHelper.previewHeight;
                        frameHeight = cameraHelper.previewWidth;
                    }
                    qualityResult = qualityChecker.getQuality(IDCardDetectActivity.this.frameData, frameWidth, frameHeight, cardSide, cardRect);
                    // The value is copied into a final local before posting, so the UI runnable
                    // uses this frame's value even if the qualityResult field has been overwritten
                    // by the time it runs.
                    final int failType = qualityResult.c;
                    if (qualityResult.isValid()) {
                        LogUtil.debug("result.isValid()", "success");
                        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                            // The whole rotated frame is encoded, not just cardRect; cropping
                            // happens later from the server's corner points in cropPortrait.
                            frontImage = BitmapUtil.yuvToJpeg(IDCardDetectActivity.this.frameData, frameWidth, frameHeight,
                                    new Rect(0, 0, frameWidth, frameHeight));
                        } else {
                            backImage = BitmapUtil.yuvToJpeg(IDCardDetectActivity.this.frameData, frameWidth, frameHeight,
                                    new Rect(0, 0, frameWidth, frameHeight));
                        }
                        // Set before the UI work is posted, so frames arriving during the check
                        // mark animation or the side change are skipped.
                        captured = true;
                        onCardCaptured();
                        toastHelper.cancelToast();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the mode 0 front side plays the success sequence: the line
                                // is hidden, and 500 ms later the panel appears with the check
                                // mark and text fades; advanceSide runs when the check mark ends.
                                // Every other capture goes straight to advanceSide.
                                if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT
                                        && captureMode == 0) {
                                    setLineVisible(false);
                                    successLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setImageVisible(false);
                                            successLayout.setVisibility(View.VISIBLE);
                                            startTicketAnimation();
                                            fadeInTexts();
                                        }
                                    }, 500);
                                } else {
                                    advanceSide();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Timing from detectStartTime: a failing frame at 3 s does
                                // nothing, at 6 s it may show a tip, and at 15 s it reports the
                                // timeout and closes the gate. Runnables that were already queued
                                // may still reach this branch after that, which the isShowing
                                // check covers.
                                if (System.currentTimeMillis() - detectStartTime >= 15000) {
                                    if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                                        ReportUtil.reportTrack(requestId, "fail_backside_timeout");
                                    } else {
                                        ReportUtil.reportTrack(requestId, "fail_frontside_timeout");
                                    }
                                    detecting = false;
                                    View dialogView = buildTimeoutView();
                                    if (timeoutDialog == null || !timeoutDialog.isShowing()) {
                                        timeoutDialog = dialogHelper.createCenteredDialog(dialogView, false,
                                                isPortrait);
                                    }
                                } else if ((System.currentTimeMillis() - detectStartTime) >= 5000) {
                                    showFailTip(failType);
                                }
                            }
                        });
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the flow on after a capture. In mode 0 a passed front switches the tips, the guide and
     * cardSide to the back, starts a new stage and resumes the thread. A passed back keeps the
     * checker's cropped card image and finishes. In single-side modes the first capture finishes.
     */
    private void advanceSide() {
        // The check mark's delayed steps outlive a screen left by back or exit (its detect thread
        // is gone by then): the flow ends there.
        if (isFinishing()) {
            return;
        }
        if (captureMode == 0) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                ReportUtil.reportTrack(requestId, "pass_frontside");
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
                if (isPortrait) {
                    tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guide.setCardSide(cardSide);
                } else {
                    tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guideH.setCardSide(cardSide);
                }
                enterStage();
                detectThread.setFlags(false, false);
            } else {
                ReportUtil.reportTrack(requestId, "pass_backside");
                backBitmap = qualityResult.croppedImageOfIDCard();
                finishCapture();
            }
        } else {
            finishCapture();
        }
    }

    /**
     * Stops the detect thread and hides the scan line; 500 ms later it hides the guide image and
     * uploads, which gives the line removal a moment on screen before the progress bar appears.
     */
    private void finishCapture() {
        detectThread.setFlags(true, true);
        setLineVisible(false);
        successLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setImageVisible(false);
                submitCard();
            }
        }, 500);
    }

    /**
     * Without a network connection it shows a toast and returns to the loading screen after 1000
     * ms. If neither image exists it publishes UNKNOWN_ERROR. Otherwise both arrays are sent, and
     * in single-side modes one of them is null.
     */
    private void submitCard() {
        if (!NetworkUtil.isConnected(this)) {
            toastHelper.showToast("无法连接网络，请联网后重试", true);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastHelper.cancelToast();
                    returnToLoading(true);
                }
            }, 1000);
            return;
        }

        if (frontImage == null && backImage == null) {
            finishWithError(ErrorCode.UNKNOWN_ERROR);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        OcrClient.getInstance().requestOcr(this, requestId,
                ConfigUtil.getBizToken(this), frontImage, backImage, new OcrCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // finished is set before finish() so that the onPause that follows does
                        // not send the user back to the loading screen.
                        progressBar.setVisibility(View.GONE);
                        IdCardResult idCardResult = parseResult(result);
                        LogUtil.debug("IDCardResult", idCardResult.toString());
                        ResultManager.getInstance().publish(idCardResult);
                        finished = true;
                        IDCardDetectActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int code, byte[] data) {
                        progressBar.setVisibility(View.GONE);
                        // 400 maps to ILLEGAL_PARAMETER. For 403 the body's "error" field (default
                        // "UNKNOWN_ERROR") is turned into a message and published with code 5000,
                        // and a body that is not valid JSON falls back to UNKNOWN_ERROR. Any other
                        // code gives UNKNOWN_ERROR. finish() does not return early, so each report
                        // call after it still runs.
                        if (code == 400) {
                            finishWithError(ErrorCode.ILLEGAL_PARAMETER);
                            ReportUtil.reportResult(requestId, "ocr_result",
                                    ErrorCode.ILLEGAL_PARAMETER.getCode(), ErrorCode.ILLEGAL_PARAMETER.getMessage());
                        } else if (code == 403) {
                            try {
                                JSONObject body = new JSONObject(new String(data));
                                String errCode = body.optString("error", "UNKNOWN_ERROR");
                                ReportUtil.reportResult(requestId, "ocr_result",
                                        5000, MessageUtil.getErrorMessage(errCode));
                                finishWithResult(5000, MessageUtil.getErrorMessage(errCode));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishWithError(ErrorCode.UNKNOWN_ERROR);
                                ReportUtil.reportResult(requestId, "ocr_result",
                                        ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getMessage());
                            }
                        } else {
                            finishWithError(ErrorCode.UNKNOWN_ERROR);
                            ReportUtil.reportResult(requestId, "ocr_result",
                                    ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the result from the OCR response. A missing result_code or result_message falls back
     * to UNKNOWN_ERROR's values, and each detail field is set only when its key is present. On a
     * JSONException the result is returned with whatever code and message were already set but
     * without the detail.
     */
    private IdCardResult parseResult(String ocrResult) {
        IdCardResult idCardResult = new IdCardResult();
        IdCardDetail cardDetail = new IdCardDetail();
        try {
            JSONObject data = new JSONObject(ocrResult);
            int resultCode = data.optInt("result_code", ErrorCode.UNKNOWN_ERROR.getCode());
            idCardResult.setResultCode(resultCode);
            String resultMessage = data.optString("result_message", ErrorCode.UNKNOWN_ERROR.getMessage());
            idCardResult.setResultMessage(resultMessage);

            ReportUtil.reportResult(requestId, "ocr_result", resultCode, resultMessage);

            String bizNo = data.optString("biz_no", "");
            idCardResult.setBizNo(bizNo);

            if (data.has("name")) {
                JSONObject object = data.optJSONObject("name");
                cardDetail.setName(parseQuality(object));
            }
            if (data.has("gender")) {
                JSONObject object = data.optJSONObject("gender");
                cardDetail.setGender(parseQuality(object));
            }
            if (data.has("nationality")) {
                JSONObject object = data.optJSONObject("nationality");
                cardDetail.setNationality(parseQuality(object));
            }
            if (data.has("birth_year")) {
                JSONObject object = data.optJSONObject("birth_year");
                cardDetail.setBirthYear(parseQuality(object));
            }
            if (data.has("birth_month")) {
                JSONObject object = data.optJSONObject("birth_month");
                cardDetail.setBirthMonth(parseQuality(object));
            }
            if (data.has("birth_day")) {
                JSONObject object = data.optJSONObject("birth_day");
                cardDetail.setBirthDay(parseQuality(object));
            }
            if (data.has("idcard_number")) {
                JSONObject object = data.optJSONObject("idcard_number");
                cardDetail.setIdcardNumber(parseQuality(object));
            }
            if (data.has("address")) {
                JSONObject object = data.optJSONObject("address");
                cardDetail.setAddress(parseQuality(object));
            }
            if (data.has("portrait")) {
                JSONObject object = data.optJSONObject("portrait");
                cardDetail.setPortrait(parseQuality(object));
            }
            if (data.has("valid_date_start")) {
                JSONObject object = data.optJSONObject("valid_date_start");
                cardDetail.setValidDateStart(parseQuality(object));
            }
            if (data.has("valid_date_end")) {
                JSONObject object = data.optJSONObject("valid_date_end");
                cardDetail.setValidDateEnd(parseQuality(object));
            }
            if (data.has("issued_by")) {
                JSONObject object = data.optJSONObject("issued_by");
                cardDetail.setIssuedBy(parseQuality(object));
            }
            if (data.has("frontside_legality")) {
                JSONObject object = data.optJSONObject("frontside_legality");
                cardDetail.setFrontsideLegality(parseLegality(object));
            }
            if (data.has("backside_legality")) {
                JSONObject object = data.optJSONObject("backside_legality");
                cardDetail.setBacksideLegality(parseLegality(object));
            }

            int backCompleteness = data.optInt("backside_completeness", 0);
            cardDetail.setBacksideCompleteness(backCompleteness);
            int frontCompleteness = data.optInt("frontside_completeness", 0);
            cardDetail.setFrontsideCompleteness(frontCompleteness);

            if (data.has("frontside_card_rect")) {
                // getJSONObject throws if the value is not an object, which skips the rest of the
                // parsing through the catch below.
                JSONObject object = data.getJSONObject("frontside_card_rect");
                cardDetail.setFrontsideCardRect(parseCorners(object));
            }

            if (data.has("backside_card_rect")) {
                JSONObject object = data.getJSONObject("backside_card_rect");
                cardDetail.setBacksideCardRect(parseCorners(object));
            }
            // Images are attached per mode. Modes 0 and 1 get the front JPEG and a crop cut from
            // it using frontside_card_rect; modes 0 and 2 get the back JPEG.
            if (captureMode == 0 || captureMode == 1) {
                cardDetail.setFrontImage(frontImage);
                cardDetail.setPortraitImage(cropPortrait(frontImage, cardDetail));
            }
            if (captureMode == 0 || captureMode == 2) {
                cardDetail.setBackImage(backImage);
            }

            idCardResult.setDetail(cardDetail);
            return idCardResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return idCardResult;
        }
    }

    /**
     * Cuts the axis-aligned bounding box of the four front-side corners, ordered lt, rt, rb, lb,
     * out of the decoded image and returns it as bytes compressed at quality 100. Returns null
     * when the detail or its corner array is missing.
     */
    private byte[] cropPortrait(byte[] imageData, IdCardDetail cardDetail) {
        if (cardDetail != null && cardDetail.getFrontsideCardRect() != null) {
            PointF[] corners = cardDetail.getFrontsideCardRect();
            // parseCorners always returns four slots, but a slot is null if its key was absent;
            // without all four corners no portrait is cut.
            if (corners == null || corners.length != 4 || Arrays.asList(corners).contains(null)) {
                return null;
            }
            // Example: lt(100,200), rt(600,190), rb(610,520), lb(95,530) gives left 95, top 190,
            // right 610 and bottom 530, a crop of 515x340. Negative values clamp to 0, and right
            // and bottom clamp to the frame size.
            int leftBorder = (int) Math.min(corners[0].x, corners[3].x);
            leftBorder = Math.max(0, leftBorder);
            int topBorder = (int) Math.min(corners[0].y, corners[1].y);
            topBorder = Math.max(0, topBorder);
            int rightBorder = (int) Math.max(corners[1].x, corners[2].x);
            rightBorder = Math.min(rightBorder, frameWidth);
            int bottomBorder = (int) Math.max(corners[2].y, corners[3].y);
            bottomBorder = Math.min(bottomBorder, frameHeight);

            Bitmap originalBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            Bitmap portraitBitmap = Bitmap.createBitmap(originalBitmap, leftBorder, topBorder,
                    rightBorder - leftBorder, bottomBorder - topBorder);

            return BitmapUtil.compressToBytes(portraitBitmap, 100);
        } else {
            return null;
        }
    }

    /**
     * Each score is read with optString and then parsed, so a value given as a JSON number or as a
     * numeric string both work; a missing key gives 0.
     */
    private LegalityInfo parseLegality(JSONObject jsonObj) {
        LegalityInfo legalityInfo = new LegalityInfo();
        legalityInfo.setEdited(Float.parseFloat(jsonObj.optString("Edited", "0")));
        legalityInfo.setIdPhoto(Float.parseFloat(jsonObj.optString("ID_Photo", "0")));
        legalityInfo.setPhotocopy(Float.parseFloat(jsonObj.optString("Photocopy", "0")));
        legalityInfo.setScreen(Float.parseFloat(jsonObj.optString("Screen", "0")));
        legalityInfo.setTemporaryIdPhoto(Float.parseFloat(jsonObj.optString("Temporary_ID_Photo", "0")));
        legalityInfo.setIdPhotoThreshold(Float.parseFloat(jsonObj.optString("ID_Photo_Threshold", "0")));
        return legalityInfo;
    }

    /**
     * Reads the recognized text, a quality score parsed from its string form, the logic value and
     * the optional corner rect. A JSONException from a rect that is not an object is caught, so
     * the fields set before it are kept.
     */
    private QualityInfo parseQuality(JSONObject jsonObj) {
        QualityInfo qualityInfo = new QualityInfo();

        try {
            qualityInfo.setResult(jsonObj.optString("result", ""));
            qualityInfo.setQuality(Float.parseFloat(jsonObj.optString("quality", "0")));
            qualityInfo.setLogic(jsonObj.optInt("logic", 0));

            if (jsonObj.has("rect")) {
                JSONObject object = jsonObj.getJSONObject("rect");
                qualityInfo.setRect(parseCorners(object));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qualityInfo;
    }

    /**
     * Fills slots 0 to 3 from lt, rt, rb and lb. A missing key leaves its slot null, and a missing
     * x or y becomes 0. A JSONException stops parsing and returns the slots filled so far, which
     * is why cropPortrait checks for nulls.
     */
    private PointF[] parseCorners(JSONObject jsonObj) {
        PointF[] corners = new PointF[4];
        try {
            JSONObject object;
            String x;
            String y;
            if (jsonObj.has("lt")) {
                object = jsonObj.getJSONObject("lt");
                x = object.optString("x", "0");
                y = object.optString("y", "0");
                corners[0] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObj.has("rt")) {
                object = jsonObj.getJSONObject("rt");
                x = object.optString("x", "0");
                y = object.optString("y", "0");
                corners[1] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObj.has("rb")) {
                object = jsonObj.getJSONObject("rb");
                x = object.optString("x", "0");
                y = object.optString("y", "0");
                corners[2] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObj.has("lb")) {
                object = jsonObj.getJSONObject("lb");
                x = object.optString("x", "0");
                y = object.optString("y", "0");
                corners[3] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return corners;
    }

    /**
     * Drives the guide's scanning line from 0 to 1 and back. With 1800 ms per direction in REVERSE
     * mode, a full sweep down and up takes 3.6 s and repeats until cancelled.
     */
    private void startLineAnimation() {
        lineAnimator = ValueAnimator.ofFloat(0f, 1f);
        lineAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float ratio = (float) valueAnimator.getAnimatedValue();
                if (isPortrait) {
                    guide.setLineRatio(ratio);
                } else {
                    guideH.setLineRatio(ratio);
                }
            }
        });
        lineAnimator.setDuration(1800);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        lineAnimator.start();
    }

    /**
     * Feeds the check mark a ratio that falls from 1 to 0 over 800 ms. When it ends, after
     * tickDelayMs the panel hides and advanceSide runs, so in mode 0 the back stage starts about
     * 500 + 800 + 1500 = 2800 ms after the front capture.
     */
    private void startTicketAnimation() {
        ticketAnimator = ValueAnimator.ofFloat(1f, 0f);
        ticketAnimator.setInterpolator(new LinearInterpolator());
        ticketAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float ratio = (float) valueAnimator.getAnimatedValue();
                checkMarkView.setTicketRatio(ratio);
            }
        });
        ticketAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                successLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        successLayout.setVisibility(View.GONE);
                        advanceSide();
                    }
                }, tickDelayMs);
            }
        });
        ticketAnimator.setDuration(800);
        ticketAnimator.start();
    }

    /**
     * Fades both success texts in over 800 ms, in parallel with the check mark animation of the
     * same length.
     */
    private void fadeInTexts() {
        ObjectAnimator fadeInOne = ObjectAnimator.ofFloat(successTipOne, "alpha", 0f, 1f);
        fadeInOne.setDuration(800);
        fadeInOne.start();
        ObjectAnimator fadeInTwo = ObjectAnimator.ofFloat(successTipTwo, "alpha", 0f, 1f);
        fadeInTwo.setDuration(800);
        fadeInTwo.start();
    }

    /**
     * Two guards run in order: a tip within 2000 ms of the last shown tip returns without
     * recording its type, and a type equal to lastFailType returns. Example: type 3 shown at 6.0
     * s, type 4 at 7.0 s suppressed by the gap, type 4 at 8.5 s shown, type 4 at 11 s suppressed
     * as a repeat.
     */
    private void showFailTip(final int faileType) {
        LogUtil.debug("faileType", "" + faileType);
        if (System.currentTimeMillis() - lastFailTime < 2000) {
            return;
        }

        if (lastFailType == faileType) {
            return;
        }
        lastFailType = faileType;

        // Types 1 and 2 have separate texts for each side, types 3 to 7 share one text per type,
        // and any other type gets no tip and leaves lastFailTime unchanged, although lastFailType
        // has already been updated.
        String tip = "";
        if (faileType == 1) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tip = getResources()
                        .getString(R.string.idcard_cn_remind_idcard_quality_failed_1_1);
            } else {
                tip = getResources()
                        .getString(R.string.idcard_cn_remind_idcard_quality_failed_1_2);
            }

        } else if (faileType == 2) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tip = getResources()
                        .getString(R.string.idcard_cn_remind_idcard_quality_failed_2_1);
            } else {
                tip = getResources()
                        .getString(R.string.idcard_cn_remind_idcard_quality_failed_2_2);
            }

        } else if (faileType == 3) {
            tip = getResources()
                    .getString(R.string.idcard_cn_remind_idcard_quality_failed_3);
        } else if (faileType == 4) {
            tip = getResources()
                    .getString(R.string.idcard_cn_remind_idcard_quality_failed_4);
        } else if (faileType == 5) {
            tip = getResources()
                    .getString(R.string.idcard_cn_remind_idcard_quality_failed_5);
        } else if (faileType == 6) {
            tip = getResources()
                    .getString(R.string.idcard_cn_remind_idcard_quality_failed_6);
        } else if (faileType == 7) {
            tip = getResources()
                    .getString(R.string.idcard_cn_remind_idcard_quality_failed_7);
        }

        if (!"".equals(tip)) {
            toastHelper.showToast(tip, true);
            lastFailTime = System.currentTimeMillis();
        }
    }

    /**
     * Uses the remainder, so a negative odd number such as -3 gives -1 and also counts as odd.
     */
    public boolean isEven(int number) {
        return number % 2 == 0;
    }

    /**
     * Opens the loading screen with protocol_status set to true, optionally with a slide-out
     * transition, and finishes this screen. Because the screen is then finishing, onPause does not
     * call this a second time.
     */
    private void returnToLoading(boolean animate) {
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("protocol_status", true);
        startActivity(intent);
        if (animate) {
            overridePendingTransition(R.anim.idcard_cn_mg_slide_in_right, R.anim.idcard_cn_mg_slide_out_right);
        }
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation hook runs first for every click; the branches below then dispatch on
        // the view id.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.rl_megvii_idcard_cn_goback || v.getId() == R.id.rl_megvii_idcard_cn_goback_h) {
            returnToLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_exit) {
            if (timeoutDialog != null) {
                timeoutDialog.dismiss();
            }
            returnToLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_retry) {
            if (timeoutDialog != null) {
                timeoutDialog.dismiss();
            }
            restartDetection();
        } else if (v.getId() == R.id.idcardscan_cn_layout_guide ||
                v.getId() == R.id.idcardscan_cn_layout_guide_h ||
                v.getId() == R.id.idcardscan_cn_layout_surface) {
            // Taps on either guide or on the preview request camera autofocus.
            if (cameraHelper != null) {
                cameraHelper.autoFocus();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and takes the same path as the on-screen back buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToLoading(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates the timeout dialog's content and routes its exit and retry buttons to onClick.
     */
    private View buildTimeoutView() {
        View dialogView = View.inflate(this, R.layout.idcard_cn_dialog, null);

        TextView exitButton = (TextView) dialogView.findViewById(
                R.id.tv_megvii_idcard_cn_exit);
        TextView retryButton = (TextView) dialogView.findViewById(
                R.id.tv_megvii_idcard_cn_retry);
        exitButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        return dialogView;
    }

    /**
     * Publishes an error result for the given code with the biz token, then sets finished before
     * finish() so that onPause does not send the user back to the loading screen.
     */
    public void finishWithError(ErrorCode errorCode) {
        IdCardResult errorResult = new IdCardResult(errorCode.getCode(), errorCode.getMessage(),
                ConfigUtil.getBizToken(this));
        ResultManager.getInstance().publish(errorResult);
        finished = true;
        IDCardDetectActivity.this.finish();
    }

    /**
     * Same as finishWithError, but with a code and message supplied directly; the 403 branch of
     * submitCard uses it with code 5000.
     */
    public void finishWithResult(int errorCode, String errorMessage) {
        IdCardResult errorResult = new IdCardResult(errorCode, errorMessage,
                ConfigUtil.getBizToken(this));
        ResultManager.getInstance().publish(errorResult);
        finished = true;
        IDCardDetectActivity.this.finish();
    }

    private void onCardCaptured() {  }
}
