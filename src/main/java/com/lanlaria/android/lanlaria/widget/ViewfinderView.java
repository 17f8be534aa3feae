/*
 * Draws the barcode scanner overlay on top of a CameraPreview: a mask around the framing
 * rectangle, corner brackets, a scan line that steps down each frame, and dots for candidate
 * result points. The framing rectangles come from the CameraPreview and are refreshed when its
 * preview is sized and at the start of each onDraw. Nothing is drawn until both rectangles are
 * known. While no result bitmap is set, onDraw schedules its own redraw of the frame area every 80
 * ms, which drives the animation. Points arrive through addPossibleResultPoint and are shown on
 * two successive draws.
 */
package com.lanlaria.android.lanlaria.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;
import com.lanlaria.android.lanlaria.R;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends com.journeyapps.barcodescanner.ViewfinderView {
    protected static final String TAG = ViewfinderView.class.getSimpleName();
    protected static final int[] scannerAlpha = {0, 64, 128, 192, 255, 192, 128, 64};
    /**
     * One Paint is reused for every shape, and its color is set again before each group of draws.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int maskColor;
    protected final int resultColor;
    protected final int laserColor;
    protected final int resultPointColor;
    protected final int frameColor;
    protected CameraPreview cameraPreview;
    protected Bitmap resultBitmap;
    private int cornerLength;
    private int scannerLineY;
    private int framingBottom;
    protected int pointCount;
    /**
     * New points collect here between draws. onDraw swaps in a fresh list and moves the old one to
     * lastPossibleResultPoints so it appears once more on the next draw.
     */
    protected List<ResultPoint> possibleResultPoints;
    protected List<ResultPoint> lastPossibleResultPoints;
    /**
     * Set on the first draw that has a frame, so later frame changes do not reset scannerLineY.
     */
    boolean framingInitialized;
    protected Rect framingRect;
    protected Rect previewFramingRect;
    /**
     * This is static, so all instances share the value read by the most recent constructor.
     */
    private static float density;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize these once for performance rather than calling them every time in onDraw().
        Resources resources = getResources();
        // Indices 0 to 4 point into the R.styleable.ViewfinderView attribute array. Each color
        // falls back to a color resource when the XML does not set it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        maskColor = typedArray.getColor(4, resources.getColor(R.color.zxing_viewfinder_mask));
        resultColor = typedArray.getColor(2, resources.getColor(R.color.zxing_result_view));
        laserColor = typedArray.getColor(3, resources.getColor(R.color.zxing_viewfinder_laser));
        resultPointColor = typedArray.getColor(1, resources.getColor(R.color.zxing_possible_result_points));
        frameColor = typedArray.getColor(0, resources.getColor(R.color.theme_gold));
        pointCount = 0;
        typedArray.recycle();
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;

        density = context.getResources().getDisplayMetrics().density;

        // Corner arms are 20 dp long, so a density of 3.0 gives 60 px.
        cornerLength = (int) (density * 20);
    }

    @Override
    public void setCameraPreview(CameraPreview view) {
        this.cameraPreview = view;
        // Only previewSized does any work: once the preview has a size, the framing rects can be
        // read, so the overlay refreshes them and redraws.
        view.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
                ViewfinderView.this.refreshSizes();
                ViewfinderView.this.invalidate();
            }

            @Override
            public void cameraError(Exception exception) {
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }

            @Override
            public void cameraClosed() {
            }

        });
    }

    @Override
    protected void refreshSizes() {
        // The stored rects stay unchanged while the preview or either rect is not ready. onDraw
        // then keeps the last known values, or skips drawing if there are none yet.
        if (cameraPreview == null) {
            return;
        }
        Rect framingRect = cameraPreview.getFramingRect();
        Rect framingRectInPreview = cameraPreview.getPreviewFramingRect();
        if (framingRect == null || framingRectInPreview == null) {
            return;
        }
        this.framingRect = framingRect;
        this.previewFramingRect = framingRectInPreview;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        refreshSizes();

        if (framingRect == null || previewFramingRect == null) {
            return;
        }

        Rect frame = framingRect;
        Rect previewFrame = previewFramingRect;

        // The scan line starts at the frame top.
        if (!framingInitialized) {
            framingInitialized = true;
            scannerLineY = frame.top;
            framingBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        //四周灰色
        canvas.drawRect(0, 0, width, frame.top, paint);
        // Together with the rect above, these tile the areas above, left of, right of and below
        // the frame, leaving the frame itself uncovered. The mask uses resultColor once a result
        // bitmap is set.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            paint.setColor(frameColor);

            //四个角落
            // Top-left corner
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 10, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top + cornerLength, paint);

            // Top-right corner
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 10, paint);
            canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top + cornerLength, paint);

            // Bottom-left corner
            canvas.drawRect(frame.left, frame.bottom - 10, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 10, frame.bottom, paint);

            // Bottom-right corner
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 10, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 10, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

            //移动扫描线
            scannerLineY += 10;
            if (scannerLineY >= frame.bottom) {
                scannerLineY = frame.top;
            }
            // A 6 px tall bar centred on scannerLineY, inset 5 px from each side of the frame.
            canvas.drawRect(frame.left + 5, scannerLineY - 3, frame.right - 5, scannerLineY + 3, paint);

            // Result points are in preview-frame coordinates, and these ratios map them into the
            // view frame. For example, a frame width of 600 over a preview width of 300 gives 2,
            // so a point at x 50 is drawn 100 px right of frame.left.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // Each batch of points is drawn once as 6 px circles and then, on the next draw, as 3
            // px circles. An empty batch clears the older set, so stale dots disappear.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop
                            + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop
                            + (int) (point.getY() * scaleY), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(80L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        // Keeps the list bounded. Once it passes 20 entries the oldest are cleared, leaving the
        // newest 10; adding the 21st point removes the first 11.
        List<ResultPoint> points = this.possibleResultPoints;
        points.add(point);
        int size = points.size();
        if (size > 20) {
            // trim it
            points.subList(0, size - 10).clear();
        }
    }
}
