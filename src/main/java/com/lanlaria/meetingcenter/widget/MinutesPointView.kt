/*
 * Draws a vertical line with a dot at each paragraph's pointY and a larger marker, and maps
 * between play time and height in both directions. Each paragraph owns a band running down
 * editTextHeight from pointY and a time span of lengthTime; the spans are laid end to end.
 * scrollTo turns a time into a marker height, and timeAt turns a touch height back into a time for
 * the listener.
 */
package com.lanlaria.meetingcenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanlaria.meetingcenter.entity.PointEntity
import com.lanlaria.meetingcenter.listener.MinutesPointListener

/**
 * The time line beside the minutes: one point per paragraph at its height, and the play marker,
 * which follows the playback (scrollTo) and can be dragged to another time.
 */
class MinutesPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val points: MutableList<PointEntity> = ArrayList()
    private var listener: MinutesPointListener? = null
    private var markerY = 0f
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#C9A063"); strokeWidth = 2f }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#6F6F6F") }

    fun setListener(listener: MinutesPointListener) {
        this.listener = listener
    }

    fun setPointList(list: List<PointEntity>) {
        points.clear()
        points.addAll(list)
        markerY = points.firstOrNull()?.pointY ?: 0f
        invalidate()
    }

    /** Moves the marker to the paragraph playing at this time (milliseconds). */
    fun scrollTo(time: Int) {
        var start = 0
        for (p in points) {
            // Example: paragraphs at pointY 0, height 100, length 5000 and at pointY 120, height
            // 80, length 3000. Time 6500 passes the first (start becomes 5000) and lands in the
            // second at fraction 0.5, so markerY is 120 + 40 = 160. The last paragraph catches any
            // later time, with the fraction clamped to 1.
            if (time < start + p.lengthTime || p === points.last()) {
                val fraction = if (p.lengthTime > 0) ((time - start).toFloat() / p.lengthTime).coerceIn(0f, 1f) else 0f
                markerY = p.pointY + fraction * p.editTextHeight
                break
            }
            start += p.lengthTime
        }
        invalidate()
    }

    /** The time (milliseconds) at a height of the line. */
    private fun timeAt(y: Float): Float {
        var start = 0
        for (p in points) {
            // Inverse of scrollTo: with the same paragraphs, y 160 gives 5000 + 0.5 × 3000 = 6500.
            // A y in the gap between two bands, such as 110, clamps to the next paragraph's start,
            // 5000.
            if (y < p.pointY + p.editTextHeight || p === points.last()) {
                val fraction = if (p.editTextHeight > 0) ((y - p.pointY) / p.editTextHeight).coerceIn(0f, 1f) else 0f
                return start + fraction * p.lengthTime
            }
            start += p.lengthTime
        }
        return 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no points the gesture is refused, so the listener gets no drag events and the
        // marker stays where it is.
        if (points.isEmpty()) return false
        // The marker follows the finger's raw y instead of snapping to a paragraph. Returning true
        // below is what keeps the move and up events coming after down.
        markerY = event.y
        invalidate()
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> listener?.onDrag(timeAt(event.y), event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onDragEnd(timeAt(event.y), event.y)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        canvas.drawLine(x, 0f, x, height.toFloat(), linePaint)
        for (p in points) canvas.drawCircle(x, p.pointY, 6f, pointPaint)
        canvas.drawCircle(x, markerY, 10f, linePaint)
    }
}
