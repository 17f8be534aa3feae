/*
 * Draws a horizontal booking ruler of fixed-width slots and turns taps into one contiguous
 * selection that it reports through SelectionListener. setTimeData fills slotStates (0 free, 1
 * blocked, 2 selected) and requests layout, and onMeasure then derives the tick heights from the
 * measured height. onDraw paints blocked slots with the ruler bitmap and selected slots as filled
 * rectangles, then the ticks, a baseline and the labels. onTouchEvent records the slot under
 * ACTION_DOWN and applies the selection rules on ACTION_UP, using anchorIndex and selectionStarted
 * to switch between a single pick and a range. Cell width and interval live in the companion
 * object, so every instance shares them.
 */
package com.lanlaria.meetingcenter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.callback.SelectionListener
import com.lanlaria.meetingcenter.entity.OrderOfficeEntity
import com.lanlaria.meetingcenter.util2.formatDuration
import com.lanlaria.meetingcenter.util2.formatSlots
import com.lanlaria.utils.DateUtils
import com.lanlaria.utils.DensityUtils
import java.util.Date
import kotlin.math.min

/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that layout inflation calls.
 */
class TimeRulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val TAG = TimeRulerView::class.java.name

    /**
     * Loaded once at construction and stretched into destRect for every blocked slot in onDraw.
     */
    private var rulerBitmap: Bitmap = (resources.getDrawable(R.drawable.meeting_ruler) as BitmapDrawable).bitmap


    // 刻度起始小时（如 9）
    private var startHour = 0

    // 刻度总数（如 26）
    private var slotCount = 0

    /** 画笔  */
    private var tickPaint: Paint? = null
    /**
     * Draws the two vertical edge lines of the current selection.
     */
    private var selectionPaint: Paint? = null
    private var outlinePaint: Paint? = null
    private var textPaint: Paint? = null
    /**
     * Fills selected slots.
     */
    private var selectedPaint: Paint? = null
    private var overlayPaint: Paint? = null

    /** 可配置参数  */
    private var halfTickHeight = 0f
    /**
     * Replaced in onMeasure by the full content height; the value set in init is only a default.
     */
    private var majorTickHeight = 0f

    private var topOffset = 0f
    private var leftOffset = 0f
    private var textSize = 0f
    /**
     * Horizontal shift, in pixels, of each label to the right of its tick.
     */
    private var labelOffset = 0

    /** 状态数组：0=可选 1=不可选（已占用或已过去） 2=已选中  */
    private var slotStates = IntArray(0)

    /** 时间标签间距（每2格一标）  */
    private var labelSpacing = 0f

    /**
     * Set in onMeasure; every vertical coordinate in onDraw is measured up from topOffset +
     * contentHeight.
     */
    private var contentHeight = 0f
    /**
     * Reused inside the tick loop to hold the height of the tick being drawn.
     */
    private var currentTickHeight = 0f

    private var strokeWidth = 0f
    private var secondaryStrokeWidth = 0f

    private var selectionHeight = 0f
    private var bitmapHeight = 0f
    private var measuredWidth = 0f

    private var edgePadding = 0
    /**
     * Every second tick (i = 0, 2, 4 …) is drawn full height and gets a label.
     */
    private val majorTickInterval = 2 // 每2个半格（即每1小时）画一次长刻度


    private lateinit var destRect: Rect

    /**
     * Only used by scrollToX.
     */
    private var horizontalScrollView: MyHorizontalScrollView? = null

    private var rulerListener: SelectionListener? = null


    private var lastX = 0
    private var lastY = 0
    /**
     * Its value is returned from onTouchEvent, so a gesture that has moved returns false.
     */
    private var pressed = false  // 按下后未滑动时为 true


    /**
     * Slot under the last ACTION_DOWN, taken from the raw x; with a 120 px cell, x = 300 gives
     * slot 2.
     */
    private var currentIndex = 0


    /** 锚点（范围模式起点） */
    private var anchorIndex = 0

    // 范围模式已开始
    private var selectionStarted: Boolean = false

    fun setHorizontalScrollView(horizontalScrollView: MyHorizontalScrollView) {
        this.horizontalScrollView = horizontalScrollView
    }

    /**
     * The listener's presence also decides whether this view handles touches itself.
     */
    fun setRulerListener(listener: SelectionListener) {
        this.rulerListener = listener
    }


    //初始化
    init {
        // Defaults only; setTimeData replaces both startHour and slotCount.
        this.startHour = 9 // 默认9:00
        this.slotCount = 26 // 默认26个刻度
        this.halfTickHeight = 10f
        this.majorTickHeight = 22f
        textSize = DensityUtils.dp2px(context, 12f).toFloat()

        // 初始化画笔
        tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        tickPaint!!.style = Paint.Style.FILL
        strokeWidth = DensityUtils.dp2px(context, 1f).toFloat()
        tickPaint!!.strokeWidth = strokeWidth
        tickPaint!!.color = Color.parseColor("#D6B781")

        selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        selectionPaint!!.style = Paint.Style.FILL
        selectionPaint!!.strokeWidth = DensityUtils.dp2px(context, 2f).toFloat()
        selectionPaint!!.color = Color.parseColor("#BA9A63")


        outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        outlinePaint!!.style = Paint.Style.FILL
        secondaryStrokeWidth = DensityUtils.dp2px(context, 1f).toFloat()
        outlinePaint!!.strokeWidth = secondaryStrokeWidth
        outlinePaint!!.color = Color.parseColor("#D6B781")

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.textSize = textSize
        textPaint!!.color = Color.parseColor("#D6B781")


        selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        selectedPaint!!.style = Paint.Style.FILL
        selectedPaint!!.color =Color.parseColor("#D6B781")

        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        overlayPaint!!.style = Paint.Style.FILL
        // The "66" prefix is the alpha byte, giving the same colour at about 40% opacity.
        overlayPaint!!.color = Color.parseColor("#66" + "D6B781")

        labelOffset = DensityUtils.dp2px(context, 7f).toInt()
        edgePadding = DensityUtils.dp2px(LanlariaApplication.appContext, 5f).toInt()



        /// 可配置
        selectionHeight = DensityUtils.dp2px(context, 50f).toFloat()
        bitmapHeight = DensityUtils.dp2px(context, 40f).toFloat()
        topOffset = DensityUtils.dp2px(context, 0f).toFloat() // 顶部偏移
        currentTickHeight = DensityUtils.dp2px(context, 10f).toFloat()
        // paddingLeft is read once here, so later padding changes do not shift the drawing.
        leftOffset = paddingLeft + DensityUtils.dp2px(context, 2f).toFloat()

    }

    /**
     * Rebuilds slotStates from scratch, dropping any selection. slotCount comes from
     * officeStartTimeMark and the interval goes into the shared timeInterval. When s equals
     * today's date formatted by DateUtils, the first officeEndTimeMark - startHour slots are
     * blocked, capped at slotCount. Each order then blocks length slots starting at
     * start_time_mark - startHour, skipping indices outside the array. Example: startHour 9 with
     * an order at mark 12 and length 3 blocks slots 3, 4 and 5.
     */
    fun setTimeData(
        s: String?,
        interval: Int,
        startHour: Int,
        officeStartTimeMark: Int,
        officeEndTimeMark: Int,
        orderList: List<OrderOfficeEntity>?
    ) {
        this.startHour = startHour
        this.currentIndex = 0
        // Stored in the companion object, so it changes the interval for every TimeRulerView.
        timeInterval = interval
        this.slotCount = officeStartTimeMark

        this.slotStates = IntArray(slotCount)
        XLog.d(">>>>>>>maxValue=" + this.slotCount + ">>>>>officeStartTimeMark=" + officeStartTimeMark + ">>>>>office_time_length=" + officeStartTimeMark)

        //如果是当天，则当前时间之前的时段不可点击
        if (TextUtils.equals(s, DateUtils.formatDefault(Date()))) {
            // Example: startHour 9 and officeEndTimeMark 13 block slots 0 to 3.
            if (officeEndTimeMark - startHour > 0) {
                for (i in 0 until officeEndTimeMark - startHour) {
                    if (i < this.slotCount) {
                        this.slotStates[i] = 1
                    }
                }
            }
        }
        if (orderList != null) {
            for (entity in orderList) {
                val alreadyUseStartMark: Int =
                    entity.start_time_mark - this.startHour
                val alreadyUseLength: Int = entity.length
                for (i in 0 until alreadyUseLength) {
                    val index = alreadyUseStartMark + i
                    // 确保在数组范围内
                    if (index >= 0 && index < slotStates.size) {
                        this.slotStates[index] =1// 占位标记
                    }
                }
            }
        }

        // 请求重新布局
        this.requestLayout()
    }

    /**
     * Height is measured first because both tick heights follow from it: half ticks get half the
     * height and hour ticks get all of it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = measureHeight(heightMeasureSpec)

        // 保存内容高度
        this.contentHeight = desiredHeight.toFloat()

        this.halfTickHeight = (contentHeight * 0.5 ).toFloat()
        this.majorTickHeight = contentHeight
        setMeasuredDimension(measureWidth(widthMeasureSpec), desiredHeight)
        this.measuredWidth = getMeasuredWidth().toFloat()
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            // The cap of 60 is in raw pixels, not dp.
            MeasureSpec.AT_MOST -> min(60, size)
            else -> 60
        }
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Wants room for every slot plus 4dp; e.g. 26 slots of 120 px with no padding give 3120 px
        // plus 4dp.
        var desiredWidth = (slotCount * cellWidth
                - paddingLeft - paddingRight + DensityUtils.dp2px(context, 4f).toFloat())
        return when (mode) {
            // An exact spec wins even if it is narrower than the slots.
            MeasureSpec.EXACTLY -> size.toFloat()
            MeasureSpec.AT_MOST -> min(desiredWidth, size.toFloat())
            else -> desiredWidth
        }.toInt()
    }

    /**
     * Each slot spans cellWidth plus one stroke and starts half a stroke left of its tick, so a
     * fill covers the tick lines at both of its edges. Blocked slots get the bitmap in the bottom
     * bitmapHeight; selected slots get a selectionHeight rectangle, and their first and last
     * indices are kept for the edge lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setTimeData has sized the array.
        if (slotStates.isEmpty()) return
        val maxSlot = slotCount
        var firstSelectedIndex = -1
        var lastSelectedIndex = -1
        // 1. 绘制不可选和已选中的格子

        for (i in 0 until maxSlot) {
            val drawLeftOffset = leftOffset + i * cellWidth - strokeWidth / 2
            if (slotStates[i]==1) {
                destRect = Rect(
                    drawLeftOffset.toInt(), (topOffset + contentHeight - bitmapHeight).toInt(),
                    (drawLeftOffset + cellWidth + 1 * strokeWidth).toInt(),
                    (topOffset + contentHeight).toInt()
                )
                canvas.drawBitmap(rulerBitmap, null, destRect, null)
            } else if (slotStates[i]==2) {
                // 已选中：实心填充（高亮）
                if (firstSelectedIndex == -1) firstSelectedIndex = i
                canvas.drawRect(
                    drawLeftOffset,
                    topOffset + contentHeight - selectionHeight,
                    drawLeftOffset + cellWidth + 1 * strokeWidth,
                    (topOffset + contentHeight), selectedPaint!!
                )
                lastSelectedIndex = i
            }
        }


        // 2. 绘制刻度线
        for (i in 0..maxSlot) {
            // The range 0..maxSlot is inclusive, so there is one more line than slots; 26 slots
            // give 27 lines, 14 of them full height.
            currentTickHeight = if (i % majorTickInterval == 0) majorTickHeight else halfTickHeight
            canvas.drawLine(
                (i * cellWidth + leftOffset), (topOffset + (contentHeight - currentTickHeight)),
                (i * cellWidth + leftOffset), (topOffset + contentHeight), tickPaint!!
            )
        }

        // 3. 绘制选中包裹线（只画两端）
        if (firstSelectedIndex != -1 && lastSelectedIndex != -1) {
            // 左边界线
            canvas.drawLine(
                (firstSelectedIndex * cellWidth + leftOffset), (topOffset + (contentHeight - selectionHeight)),
                (firstSelectedIndex * cellWidth + leftOffset), (topOffset + contentHeight), selectionPaint!!
            )
            // 右边界线
            canvas.drawLine(
                (lastSelectedIndex * cellWidth + cellWidth + leftOffset), (topOffset + (contentHeight - selectionHeight)),
                (lastSelectedIndex * cellWidth + cellWidth + leftOffset), (topOffset + contentHeight), selectionPaint!!
            )
        }

        // 4. 绘制基准线
        val baseY = topOffset + contentHeight // 底部对齐
        // A single baseline along the bottom edge, spanning every slot.
        canvas.drawLine(
            leftOffset,
            baseY,
            leftOffset + maxSlot * cellWidth,
            baseY,
            tickPaint!!
        )

        // 5. 绘制时间文本
        labelSpacing = majorTickInterval * cellWidth // 2 格 = 整小时
        // i counts labels, not ticks; 26 slots give i = 0 to 13, one label per full-height tick.
        var i = 0
        while (i <= maxSlot / majorTickInterval) {
            // The value passed on is startHour plus the slot index of the tick being labelled.
            val hour = if (i == 0) startHour + i else startHour + i * majorTickInterval
            val label: String =
                formatSlots(hour, timeInterval)
            // Labels sit a fixed 15dp below the top, above the ticks that rise from the bottom.
            canvas.drawText(
                label,
                (leftOffset + labelOffset + i  * labelSpacing),
                (topOffset + (DensityUtils.dp2px(context, 15f).toFloat())),
                textPaint!!
            )
            i++
        }
    }


    /**
     * Without a listener, View's default handling is used. Otherwise DOWN records the slot, MOVE
     * only clears pressed, and UP applies the selection rules, reports the result and redraws.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (rulerListener == null) {
            Log.d(TAG, ">>>>>交给父类")
            return super.onTouchEvent(event);
        }
        // 1. 读取当前坐标
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                currentIndex = (x / cellWidth).toInt()
                Log.d(TAG, ">>>>>x=" + lastX + " , y=" + y + ">>>currentIndex=" + currentIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                pressed = false
            }

            MotionEvent.ACTION_UP -> {
                Log.d(TAG, ">>>>>ACTION_UP")
                //  点到超出范围或不可选的格子，禁止点击
                if (currentIndex >= slotCount || slotStates[currentIndex] == 1) {
                    if (rulerListener != null) {
                        rulerListener!!.onValueSelected("当前时间不能选择")
                    }
                    return pressed
                }
                // On a free slot: with no selection it becomes a single pick; with one pick, a
                // blocked slot between anchor and tap gives a message, otherwise anchor to tap is
                // filled; once a range exists, the tap starts over. Example: anchor 3, tap 6
                // selects 3 to 6; a later tap on 8 leaves only 8.
                if (slotStates[currentIndex] == 0) {
                    if (hasSelection()) {
                        if (!selectionStarted && hasBookedInRange(anchorIndex, currentIndex)) {
                            if (rulerListener != null) {
                                rulerListener!!.onValueSelected("请选择连续时间段")
                            }
                            return pressed
                        } else {
                            if (selectionStarted) {
                                startSelection()
                            } else {
                                markRange(anchorIndex, currentIndex)
                                selectionStarted = true
                            }
                        }
                    } else {
                        startSelection()
                    }
                } else {
                    // Tapping a selected slot clears it if it is the only one, otherwise it
                    // collapses the selection to that slot.
                    if (isSingleSelected()) {
                        slotStates[currentIndex] = 0
                    } else {
                        startSelection()
                    }
                }
                if (rulerListener != null) {
                    var start = ""
                    var endTime = ""
                    //在范围选择
                    val pair = getSelectionRange()
                    // The strings stay empty when no slot is selected (first is -1).
                    if (pair.first == null || pair.first != -1) {
                        start = formatDuration(startHour + pair.first, timeInterval)
                        endTime = formatDuration(startHour + pair.second, timeInterval)
                    }
                    rulerListener?.onPairSelected(Pair(start, endTime))
                    Log.d(
                        TAG,
                        ">>>>>currentStartSelect=" + pair.first + " , currentEndSelect=" + pair.second
                    )
                    Log.d(TAG, ">>>>>start=" + start + " , endTime=" + endTime)
                }
                // Redraws so the new states appear.
                invalidate()
            }
        }

        lastX = x
        lastY = y

        // True only when no MOVE has happened since the last DOWN.
        return pressed
    }



    /**
     * Clears the old selection and resets selectionStarted, then makes the tapped slot the new
     * anchor.
     */
    private fun startSelection() {
        clearSelection()
        slotStates[currentIndex] = 2
        anchorIndex = currentIndex
    }


    /**
     * Order of the arguments does not matter; both ends are inclusive.
     */
    private fun markRange(from: Int, to: Int) {
        val start = if (from <= to) from else to
        val end = if (from <= to) to else from

        for (k in start..end) {
            slotStates[k] = 2
        }
    }

    /**
     * Inclusive at both ends, so a blocked slot at either end also counts.
     */
    private fun hasBookedInRange(from: Int, to: Int): Boolean {
        val start = if (from <= to) from else to
        val end = if (from <= to) to else from
        if (start <= end) {
            for (k in start..end) {
                if (slotStates[k]==1) {
                    return true
                }
            }
        } else {
            return false
        }
        return false
    }

    /**
     * Touches only selected slots; blocked ones stay 1.
     */
    private fun clearSelection() {
        selectionStarted=false
        for (i in 0 until slotCount) {
            if (slotStates[i] == 2) slotStates[i] = 0
        }
    }

    private fun isSingleSelected(): Boolean {
        var n = 0
        for (i in 0 until slotCount) if (slotStates[i] == 2) n++
        return n == 1
    }

    private fun hasSelection(): Boolean {
        for (i in 0 until slotCount) {
            if (slotStates[i] == 2) {
                return true
            }
        }
        return false
    }


    /**
     * Returns (first selected, first + count). Selections come only from startSelection and
     * markRange, and both produce one unbroken run, so the count gives its length.
     */
    private fun getSelectionRange(): Pair<Int, Int> {
        var start = -1
        var count = 0
        for (i in 0 until slotCount) {
            if (slotStates[i] == 2) {
                if (start == -1) start = i
                count++
            }
        }
        return Pair(start, start + count)
    }


    /**
     * Does nothing until setHorizontalScrollView has been called.
     */
    fun scrollToX(x: Int) {
        if (horizontalScrollView != null) {
            horizontalScrollView?.scrollTo(x, 0)
        }
    }


    /**
     * Shared by all instances; cellWidth is fixed at 40dp using the application context, and
     * getCellWidth lets other code line up with the slots.
     */
    companion object {
        private var timeInterval = 15
        private var cellWidth = DensityUtils.dp2px(LanlariaApplication.appContext, 40f).toFloat()
        fun getCellWidth(): Float {
            return cellWidth
        }
    }

}
