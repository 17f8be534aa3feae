/*
 * Draws a loading indicator: a full ring in ringColor, the open_door_icon_unlocking_close bitmap
 * inset inside it, and a progressColor arc over the ring. The arc does not sweep smoothly. init
 * fills a table of 22 fixed start/sweep pairs, and an endlessly repeating linear ValueAnimator
 * walks that table once every 2400 ms. Each update copies one entry into progressStart and
 * progressSweep and calls invalidate so onDraw paints it. The animator starts in init, is
 * cancelled on detach and is started again on attach.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义进度条
 */
public class CircleProgressBar extends View {

    /**
     * One Paint serves both strokes. onDraw sets ringColor before the circle and progressColor
     * before the arc, so both share ringWidth as stroke width.
     */
    private Paint paint;

    /**
     * The current arc in degrees, as Canvas expects: start is measured clockwise from three
     * o'clock, so -90 is twelve o'clock. Both values are replaced on each animator update.
     */
    private Float progressStart;
    private Float progressSweep;

    private Float ringWidth;
    private int ringColor;
    private int progressColor;
    private Float radius;
    private Bitmap icon;
    private float iconPadding;

    /**
     * Animation frames, filled once in init. The animator's range is taken from this list's size,
     * so every entry must be added before the animator is built.
     */
    private List<ArcStep> arcSteps;

    private ValueAnimator valueAnimator;

    /**
     * Each constructor sets defaults before calling init, because init appends to arcSteps and
     * configures paint, which would fail on null fields.
     */
    public CircleProgressBar(Context context) {
        super(context);
        paint = new Paint();
        progressStart = 0F;
        progressSweep = 30F;
        ringWidth = 0F;
        ringColor = 0;
        progressColor = 0;
        radius = 0F;
        arcSteps = new ArrayList<>();
        init(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        progressStart = 0F;
        progressSweep = 30F;
        ringWidth = 0F;
        ringColor = 0;
        progressColor = 0;
        radius = 0F;
        arcSteps = new ArrayList<>();
        init(context, attrs);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        progressStart = 0F;
        progressSweep = 30F;
        ringWidth = 0F;
        ringColor = 0;
        progressColor = 0;
        radius = 0F;
        arcSteps = new ArrayList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        iconPadding = DensityUtils.dp2px(context, 10);
        // The cast assumes the drawable is a BitmapDrawable. Any other drawable type throws
        // ClassCastException here.
        icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.open_door_icon_unlocking_close)).getBitmap();
        //0-120:等待
        arcSteps.add(new ArcStep(-90F, 0F));
        // Angles are in degrees. This step draws 5 degrees starting at twelve o'clock, and the
        // following steps widen the sweep as the start creeps clockwise.
        arcSteps.add(new ArcStep(-90F, 5F));
        arcSteps.add(new ArcStep(-85F, 10F));
        arcSteps.add(new ArcStep(-70F, 20F));
        arcSteps.add(new ArcStep(-60F, 55F));
        arcSteps.add(new ArcStep(-35F, 80F));
        //120-200:升序
        arcSteps.add(new ArcStep(0F, 70F));
        arcSteps.add(new ArcStep(40F, 80F));
        arcSteps.add(new ArcStep(80F, 80F));
        //200-240展开
        arcSteps.add(new ArcStep(120F, 110F));
        arcSteps.add(new ArcStep(170F, 90F));
        arcSteps.add(new ArcStep(225F, 90F));
        //240-330等待
        arcSteps.add(new ArcStep(-80F, 90F));
        arcSteps.add(new ArcStep(-45F, 90F));
        arcSteps.add(new ArcStep(10F, 90F));
        arcSteps.add(new ArcStep(70F, 90F));
        //330-80收口
        arcSteps.add(new ArcStep(130F, 80F));
        arcSteps.add(new ArcStep(160F, 70F));
        arcSteps.add(new ArcStep(200F, 40F));
        arcSteps.add(new ArcStep(220F, 30F));
        arcSteps.add(new ArcStep(250F, 10F));
        arcSteps.add(new ArcStep(265F, 3F));

        // Attributes missing from the XML fall back to 0 px for ring width and radius. A stroke
        // width of 0 makes Paint draw a hairline ring.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        ringWidth = typedArray.getDimension(R.styleable.CircleProgressBar_cpb_ring_width, 0);
        ringColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_ring_color, Color.parseColor("#222222"));
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_progress_color, Color.parseColor("#D6B781"));
        radius = typedArray.getDimension(R.styleable.CircleProgressBar_cpb_radius, 0);

        paint.setColor(ringColor);
        paint.setAntiAlias(true); // 消除锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);

        //动画
        valueAnimator = ValueAnimator.ofFloat(0f, arcSteps.size());
        // With 22 steps over 2400 ms, each entry shows for about 109 ms. The animated value runs
        // from 0 to 22, and truncating it gives indices 0 to 21.
        valueAnimator.setDuration(2400);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener((animation) -> {
            float animationValue = (float) animation.getAnimatedValue();
            // The value can land exactly on arcSteps.size() at the end of a cycle, which would
            // index past the table, so that frame is skipped.
            if (animationValue < arcSteps.size()) {
                progressStart = arcSteps.get((int) animationValue).startAngle;
                progressSweep = arcSteps.get((int) animationValue).sweepAngle;
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted guards against a second start, since init already started the animator before
        // the view was attached.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null) {
            // Cancelling stops invalidate calls while the view is off screen. A later attach
            // starts the table again from index 0.
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ringColor);

        // Both centre coordinates come from the width, so the drawing assumes a view at least as
        // tall as it is wide. y is the radius, pulled in by half the stroke so the ring stays
        // inside the view. For example, width 200 and ringWidth 10 give centre 100 and radius 95,
        // with the stroke spanning 90 to 100.
        Float x = (float) (getWidth() / 2);
        float y = x - ringWidth / 2;
        canvas.drawCircle(x, x, y, paint); // 大圆
        paint.setColor(progressColor);
        // The icon square sits iconPadding (10 dp) inside the ring's centre line on every side.
        RectF iconRect = new RectF(x - y + iconPadding,
                x - y + iconPadding,
                x + y - iconPadding,
                x + y - iconPadding);

        canvas.drawBitmap(icon, null, iconRect, null);
        // The arc is drawn last, on the same circle as the ring, so it covers the ring stroke.
        // useCenter false keeps it an open arc rather than a wedge.
        canvas.drawArc(
                new RectF(x - y, x - y, x + y, x + y),
                progressStart,
                progressSweep,
                false,
                paint);
    }


    /**
     * One frame of the arc animation: a start angle and a sweep angle in degrees.
     */
    class ArcStep {
        public Float startAngle;
        public Float sweepAngle;

        public ArcStep(Float startAngle, Float sweepAngle) {
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }
    }

}
