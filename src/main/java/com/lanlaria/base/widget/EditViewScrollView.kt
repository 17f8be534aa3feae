/*
 * A ScrollView that scrolls a focused child further than usual when the child's rect bottom falls
 * within extraMargin pixels of the visible bottom, which leaves room below it. The margin is read
 * in dp from the EditViewScrollView styleable at construction and converted once to pixels.
 */
package com.lanlaria.base.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ScrollView
import com.lanlaria.android.lanlaria.base.R
import kotlin.math.roundToInt

class EditViewScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private var extraMargin = 140

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditViewScrollView)
        // The default of 140 dp applies when the attribute is missing; at density 2.0 it becomes
        // 280 px, which replaces the field's initial 140.
        val pixelValue = typedArray.getFloat(R.styleable.EditViewScrollView_extraMargin, 140f)
        val dip2px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, resources.displayMetrics)
        extraMargin = dip2px.roundToInt()
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        val childRectScreenBottom = rect?.bottom ?: 0//正在处理焦点变化的view的rect
        val scrollY = this.scrollY//当前可见区域的顶部位置
        val height = height
        // 子view底部落入额外边距内时，多滚动 extraMargin 的距离
        return if (childRectScreenBottom > (scrollY + height - extraMargin)) {
            // For example, with scrollY 0, height 1000 and extraMargin 280, a child bottom of 800
            // exceeds 720, so 280 px is added to the base delta.
            super.computeScrollDeltaToGetChildRectOnScreen(rect) + extraMargin
        } else {
            super.computeScrollDeltaToGetChildRectOnScreen(rect)
        }
    }

}
