/*
 * Builds a SpannableString that enlarges, colors and styles one range of text, and sets a
 * TextView's color from a resource.
 */
package com.lanlaria.base.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * range.last is used as an exclusive end, so 0..3 affects characters 0 to 2, not 3; the range must
 * fit the text or setSpan throws.
 */
fun CharSequence.buildHighlightSpan(
    range: IntRange,
    color: Int = Color.RED,
    sizeRatio: Float = 1.5f,
    style: Int = Typeface.BOLD
): SpannableString {
    val spannable = SpannableString(this)

    // 文字缩放
    spannable.setSpan(
        RelativeSizeSpan(sizeRatio),
        range.first,
        range.last,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 文字颜色
    spannable.setSpan(
        ForegroundColorSpan(color),
        range.first,
        range.last,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 文字样式
    spannable.setSpan(
        StyleSpan(style),
        range.first,
        range.last,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return spannable
}

/**
 * Resolves the resource against the view's context and returns the same TextView, so calls can be
 * chained.
 */
fun TextView.setTextColorRes(colorRes:Int): TextView {
    setTextColor(ContextCompat.getColor(context,colorRes))
    return this
}
