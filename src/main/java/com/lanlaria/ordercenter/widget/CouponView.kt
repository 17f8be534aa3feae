/*
 * A coupon card that inflates order_coupon_view into itself and keeps five TextViews from it.
 * Assigning couponEntity rewrites all five at once, and a separate call wires a click handler onto
 * the right-hand area.
 */
package com.lanlaria.ordercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.entity.CouponEntity

/**
 * 优惠券卡片：左侧面值和单位，右侧名称、有效期和使用说明。设置 couponEntity 即刷新显示。
 */
class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var limitText: TextView
    private var unitText: TextView
    private var nameText: TextView
    private var timeText: TextView
    private var descText: TextView

    /**
     * The null starting value is written straight to the backing field, so the setter does not run
     * before init has found the TextViews. A null entity clears every text; otherwise the time
     * reads as start_time, " - ", end_time.
     */
    var couponEntity: CouponEntity? = null
        set(value) {
            field = value
            limitText.text = value?.limit
            unitText.text = value?.limit_unit
            nameText.text = value?.coupon_name
            timeText.text = if (value == null) "" else "${value.start_time} - ${value.end_time}"
            descText.text = value?.desc
        }

    /** 点击卡片右侧（名称、有效期、说明）区域 */
    fun interface OnCVSubClickListener {
        fun onSubClick()
    }

    /**
     * Looks the area up on each call and replaces any earlier handler; the !! throws if the layout
     * has no llCouponSub.
     */
    fun setOnCVSubClickListener(listener: OnCVSubClickListener) {
        findViewById<LinearLayout>(R.id.llCouponSub)!!.setOnClickListener { listener.onSubClick() }
    }

    init {
        // With attachToRoot true, inflate returns this view, so the lookups below search the card
        // itself and throw on a missing id.
        val view = LayoutInflater.from(context).inflate(R.layout.order_coupon_view, this, true)
        limitText = view.findViewById<TextView>(R.id.tvCouponLimit)!!
        unitText = view.findViewById<TextView>(R.id.tvCouponUnit)!!
        nameText = view.findViewById<TextView>(R.id.tvCouponName)!!
        timeText = view.findViewById<TextView>(R.id.tvCouponTime)!!
        descText = view.findViewById<TextView>(R.id.tvCouponDesc)!!
    }
}
