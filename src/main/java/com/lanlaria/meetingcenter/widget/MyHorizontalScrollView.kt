/*
 * A horizontal scroll view for picking a booking time range. It reports every scroll change to a
 * RangeSelectListener and, when showing today's date, jumps to a stored offset. setDateRange
 * stores the date and a span, then requests layout, and onLayout converts that span into pixels
 * with TimeRulerView.getCellWidth().
 */
package com.lanlaria.meetingcenter.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import com.lanlaria.meetingcenter.callback.RangeSelectListener
import com.lanlaria.utils.DateUtils

import java.util.Date

/**
 * 会议预约选择的HorizontalScrollView
 */
class MyHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private var scrollListener: RangeSelectListener? = null
    private var scrollRange: Int = 0
    private var date: String? = ""

    fun setOnScrollListener(onScrollListener: RangeSelectListener) {
        this.scrollListener = onScrollListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onRangeSelected(l, t, oldl, oldt)

    }

    fun setDateRange(date: String?, min: Int, max: Int) {
        // Only the difference max - min is kept, in the same units as TimeRulerView.getCellWidth()
        // multiplies.
        scrollRange = max - min
        this.date = date
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Example: min 8, max 10 and cell width 50 give scrollTo(100, 0). This repeats on each
        // layout pass while date matches today's formatDefault string, and other dates never
        // scroll.
        if (TextUtils.equals(date, DateUtils.formatDefault(Date())))
            ((scrollRange * TimeRulerView.getCellWidth()).toInt()).run {
                if (this != scrollX) {
                    scrollTo(this, 0)
                }
            }

    }
}
