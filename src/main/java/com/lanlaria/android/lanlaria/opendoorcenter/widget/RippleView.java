/*
 * Draws expanding rings around a centre icon, with a line of description text below it.
 * layoutRipples builds a queue of ring records from the measured size. start creates an endlessly
 * repeating 0 to 1 ValueAnimator whose updates go to updateRipples, which advances the head ring
 * by the progress gained since the last frame and recycles it to the tail once it reaches 1.
 * updateRipples also gives each running ring its radius offset, stroke width and faded colour, and
 * onDraw paints the running rings, then the icon and the text. cancelAnimation discards the
 * animator, so the next start builds a new one.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.DensityUtils;

import java.util.Deque;
import java.util.LinkedList;

public class RippleView extends View {

    static final String TAG = "RippleView";

    private static final int COLOR_GRAY = Color.parseColor("#FF808080");

    private static final int COLOR_TRANSPARENT_GRAY = Color.parseColor("#00808080");

    /**
     * With 4 rings, step is 0.25 and the rings start a quarter cycle apart. A value of 0 or less
     * would be replaced in layoutRipples by maxRadius / rippleWidth.
     */
    private int rippleCount = 4;

    private int duration;
    private int rippleColor;
    private int rippleTargetColor;
    /**
     * Stroke width in raw pixels (25, set in init), which is also the width each ring shrinks
     * from.
     */
    private int rippleWidth;

    private int width;
    private int height;

    /**
     * When true, layoutRipples builds a single ring, and updateRipples restarts it at progress 0
     * each time it completes.
     */
    private boolean singleRipple = false;
    private Interpolator interpolator;

    /**
     * The head is the ring furthest along. updateRipples moves a finished head to the tail.
     */
    private Deque<DoorState> rippleQueue;
    /**
     * Progress gap between neighbouring rings, equal to 1 / rippleCount.
     */
    private float step;
    /**
     * Holds the previous animator value. updateRipples adds only the difference, clamped at 0, so
     * the jump back to 0 on each repeat adds nothing.
     */
    private float lastProgress = 0f;
    private RingPainter painter;
    private int maxRadius;
    private boolean fade = true;
    private Paint strokePaint; //笔刷
    private Paint textPaint; //笔刷文字
    /**
     * Gates ring drawing in onDraw and makes start do nothing while it is true.
     */
    private boolean running;
    public ValueAnimator animator;
    private Context context;
    private Bitmap darkIcon;
    private Bitmap grayIcon;

    private String description = "正在搜索附近可开的门…";

    /**
     * setImage maps these values to description texts, and onDraw compares the state field against
     * them to pick the icon.
     */
    private final int stateIdle = 0;
    private final int stateSearching = 1;
    private final int stateResearch = 2;

    private int state = stateIdle;

    public RippleView(Context context) {
        super(context);
        init(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void setImage(int state) {
        if (state == stateIdle) {
            description = "点击搜索附近可开的门";
        } else if (state == stateSearching) {
            description = "正在搜索附近可开的门…";
        } else {
            description = "重新搜索附近可打开的门…";
        }
    }


    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setImage(stateIdle);
        // Both casts assume bitmap drawables. Any other drawable type throws ClassCastException.
        darkIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.icon_dark_refresh)).getBitmap();
        grayIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.icon_gray_refresh)).getBitmap();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(context, 14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white_select));
        rippleQueue = new LinkedList<>();
        painter = new RingPainter();

        rippleColor = COLOR_GRAY;
        rippleTargetColor = COLOR_TRANSPARENT_GRAY;
        rippleWidth = 25;
        // The duration used by startWaveAnimation. start(int) can be called directly with another
        // value.
        duration = 3500;
        interpolator = new LinearInterpolator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings are drawn only while running, but the icon and text are drawn in every state.
        if (running) {
            for (DoorState ripple : rippleQueue) {
                if (ripple.isRunning()) {
                    // The radius passed is 40 dp plus the ring's startAngle value, which
                    // updateRipples sets to maxRadius × progress, so rings grow outward from the
                    // icon's edge. getOffset carries the blended colour and getLimit the stroke
                    // width.
                    ripple.getPainter().drawStrokeCircle(canvas
                            , ripple.getSpeed()
                            , ripple.getCount()
                            , DensityUtils.dp2px(LanlariaApplication.appContext, 40) + ripple.getStartAngle()
                            , ripple.getOffset()
                            , ripple.getLimit()
                            , strokePaint);
                }
            }

        }
        //画图标
        int bitmapRadius = DensityUtils.dp2px(LanlariaApplication.appContext, 40);
        // An 80 dp square centred in the measured size. Idle and searching states use darkIcon;
        // any other state value uses grayIcon.
        RectF rect = new RectF(width / 2 - bitmapRadius, height / 2 - bitmapRadius, width / 2 + bitmapRadius, height / 2 + bitmapRadius);
        Bitmap bitmap = state == stateIdle || state == stateSearching ? darkIcon : grayIcon;
        canvas.drawBitmap(bitmap, null, rect, null);

        //文字描述
        Rect rectText = new Rect();
        // The text box spans the full width, from the icon's bottom edge down another 80 dp.
        rectText.left = 0;
        //计算可用高度，文字本身的高度
        rectText.top = height / 2 + bitmapRadius;
        rectText.right = width;
        rectText.bottom = height / 2 + bitmapRadius * 3;
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the text vertically in that box. With top 300, bottom 380 and font metrics top
        // -20 and bottom 5, the baseline is (680 + 15) / 2 = 347.
        int baseline = (rectText.bottom + rectText.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText(description, rectText.centerX(), baseline, textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, not from the measured dimensions.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Ring geometry is rebuilt on every measure, which also resets the progress of every ring.
        layoutRipples(painter);
        painter.setOpenState(width);
        painter.setLockState(height);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops and drops the animator, so a reattached view stays still until start is
        // called again.
        cancelAnimation();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        cancelAnimation();
    }

    private void layoutRipples(RingPainter painter) {
        strokePaint.setStrokeWidth(rippleWidth);
        // Before the first measure both sizes are 0 and no rings are built, though the stroke
        // width is still set.
        if (width == 0 && height == 0) {
            return;
        }
        rippleQueue.clear();

        // The largest offset keeps a full stroke inside the smaller side. For example, a 400×300
        // view with rippleWidth 25 gives 150 - 12 = 138.
        maxRadius = (Math.min(width, height) / 2) - (rippleWidth / 2);
        rippleCount = rippleCount > 0 ? rippleCount : maxRadius / rippleWidth;
        step = 1.0f / (float) rippleCount;


        for (int i = 0; i < rippleCount; i++) {
            DoorState ripple = new DoorState(painter);
            ripple.setSpeed(width / 2);
            ripple.setCount(height / 2);
            // Ring i starts at progress -step × i (0, -0.25, -0.5, -0.75), so only the head is
            // visible at first. The others appear as complete passes each multiple of step.
            ripple.setSweepAngle(-step * i);
            // setPosition stores the ring's starting colour, which is later blended toward
            // rippleTargetColor.
            ripple.setPosition(rippleColor);
            rippleQueue.add(ripple);

            if (singleRipple) {
                break;
            }
        }
    }

    private void updateRipples(Float progress) {
        if (rippleQueue.size() == 0) {
            return;
        }

        // Head progress plus this frame's gain. For example, a head at 0.9 with a 0.15 gain gives
        // 1.05, so the head is recycled.
        float complete = rippleQueue.peekFirst().getSweepAngle() + Math.max(progress - lastProgress, 0);
        if (complete >= 1.0f) {
            // The finished ring is reset, recoloured and appended at the tail. The new head's
            // progress is then recomputed from its own stored value.
            DoorState removeRipple = rippleQueue.pop();
            removeRipple.reset();
            removeRipple.setPosition(rippleColor);
            rippleQueue.addLast(removeRipple);

            DoorState nextRipple = rippleQueue.peekFirst();
            complete = nextRipple.getSweepAngle() + Math.max(progress - lastProgress, 0);
            nextRipple.setSpeed(width / 2);
            nextRipple.setCount(height / 2);
            if (singleRipple) {
                complete = 0;
            }
        }

        int index = 0;
        for (DoorState ripple : rippleQueue) {
            // Each ring trails the head by step times its index. index counts only running rings,
            // so a waiting ring does not shift the rings after it.
            float runningProgress = complete - (step * index);
            if (runningProgress < 0) {
                ripple.setRunning(false);
            } else {
                ripple.setRunning(true);

                if (index == 0) {
                    ripple.setSweepAngle(complete);
                } else {
                    ripple.setSweepAngle(runningProgress);
                }

                // With fade on, the colour goes from the ring's start colour toward transparent
                // grey as progress rises. Otherwise the colour stays rippleColor.
                ripple.setOffset(fade ? blendColor(runningProgress, ripple.getPosition(), rippleTargetColor) : rippleColor);
                // With maxRadius 138 and progress 0.5, the ring sits 69 px beyond the icon's edge.
                ripple.setStartAngle(maxRadius * runningProgress);
                // The stroke thins linearly: 25 px at progress 0, 13 px at 0.5, and 0 px at 1.
                ripple.setLimit(rippleWidth - (int) (rippleWidth * runningProgress));

                index++;
            }
        }

        lastProgress = progress;
        invalidate();
    }

    /**
     * 开始动画
     */
    public void start(int duration) {
        // While running, a second call changes nothing, including the duration.
        if (running) {
            return;
        }
        running = true;
        // An animator that still exists keeps its earlier duration; only cancelAnimation clears
        // it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1.0f);
            animator.setDuration(duration);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener((animation) -> updateRipples((Float) animation.getAnimatedValue())
            );
        }
        if (!animator.isRunning() && !animator.isStarted()) {
            animator.start();
        }
        setImage(stateSearching);
        // Rebuilding the rings restarts them from the staggered starting progress.
        layoutRipples(painter);
        invalidate();
    }

    /**
     * 停止动画
     */
    public void reset() {
        // Switches to the re-search text and stops the rings, while the icon and text keep being
        // drawn.
        setImage(stateResearch);
        cancelAnimation();
        invalidate();
    }

    /**
     * 销毁资源
     */
    public void cancelAnimation() {
        // Cleared first so that any redraw during cancellation skips the rings.
        running = false;
        if (animator != null) {
            animator.cancel();
            animator.end();
            // Listeners are removed and the animator is dropped, so no further updateRipples calls
            // arrive and the next start builds a new animator.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
        this.clearAnimation();
    }

    /**
     * 中间的图标
     */
    public void setImageResource(int resource) {
        // Only darkIcon is replaced; grayIcon stays the gray refresh icon loaded in init.
        darkIcon = ((BitmapDrawable) ContextCompat.getDrawable(context, resource)).getBitmap();
        invalidate();
    }

    /**
     * 图标下的文字
     */
    public void setMsgDes(String msgDes) {
        description = msgDes;
        invalidate();
    }

    public void startWaveAnimation() {
        start(duration);
    }

    public void stopWaveAnimation() {
        cancelAnimation();
    }

    public boolean isRuning() {
        return running;
    }

    /**
     * 渐变
     *
     * @param ratio      百分比
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     * @return 渐变后的颜色
     */
    private int blendColor(float ratio, int startColor, int endColor) {
        // Blends each ARGB channel linearly by ratio. From FF808080 to 00808080 at 0.5, alpha is
        // 255 + (int)(-127.5) = 128, giving 80808080: the grey is kept and the opacity halved.
        int a = (startColor >> 24) & 0xFF;
        int r = (startColor >> 16) & 0xFF;
        int g = (startColor >> 8) & 0xFF;
        int b = startColor & 0xFF;

        int na = a + ((int) ((((endColor >> 24) & 0xFF) - a) * ratio));
        int nr = r + ((int) ((((endColor >> 16) & 0xFF) - r) * ratio));
        int ng = g + ((int) ((((endColor >> 8) & 0xFF) - g) * ratio));
        int nb = b + ((int) (((endColor & 0xFF) - b) * ratio));
        // Alpha shifted into bit 31 can make the int negative, which is the normal form of an
        // opaque ARGB colour.
        return (na << 24) | (nr << 16) | (ng << 8) | nb;
    }
}
