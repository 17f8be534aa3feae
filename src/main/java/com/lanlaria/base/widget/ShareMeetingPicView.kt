/*
 * Inflates the order_meeting_share_pic layout so it fills this LinearLayout, and keeps references
 * to its image and text views. Callers then pass a MeetingOrderDetailEntity to setData, which
 * copies the order bitmaps, office name, space and address, time range, lock times and member name
 * into those views. The view fields are assigned only in init, so setData relies on construction
 * having finished.
 */
package com.lanlaria.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlaria.android.lanlaria.base.R
import com.lanlaria.base.entity.meeting.MeetingOrderDetailEntity

class ShareMeetingPicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var picView: ImageView
    private var qrCodeView:ImageView
    private var addressNameView:TextView
    private var timeView:TextView
    private var addressView:TextView
    private var lockTimeView:TextView
    private var nameView:TextView

    init {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflating with a null parent drops the XML root's layout params, so the MATCH_PARENT
        // params above are the ones addView applies.
        val picLayout = LayoutInflater.from(context).inflate(R.layout.order_meeting_share_pic, null)
        addView(picLayout, layoutParams)
        picView = picLayout.findViewById(R.id.ivPic)
        qrCodeView = picLayout.findViewById(R.id.ivEwm)
       addressNameView = picLayout.findViewById(R.id.tvAddressName)
        timeView = picLayout.findViewById(R.id.tvTime)
        addressView = picLayout.findViewById(R.id.tvAddress)
        lockTimeView = picLayout.findViewById(R.id.tvLockTime)
        nameView = picLayout.findViewById(R.id.tvName)
    }

    fun setData(meetingOrderDetailEntity: MeetingOrderDetailEntity) {
        val orderInfo = meetingOrderDetailEntity.order_info
        // When order_info is null, both images receive null bitmaps.
        picView.setImageBitmap(orderInfo?.btmImg)
        qrCodeView.setImageBitmap(orderInfo?.btmEwm)
        addressNameView.text = meetingOrderDetailEntity.office_info?.office_name
        // String.format prints missing office fields as the text "null", giving "null | null" when
        // office_info is absent.
        addressView.text = String.format(
            "%s | %s",
            meetingOrderDetailEntity.office_info?.office_space,
            meetingOrderDetailEntity.office_info?.office_address
        )
        // Templates also print "null" for missing parts; order_date X, start 09:00 and end 10:00
        // yield "X 09:00-10:00".
        val time = "${orderInfo?.order_date} ${orderInfo?.order_start}-${orderInfo?.order_end}"
        timeView.text = time
        val lockTime = "${orderInfo?.order_lock_start_time}-${orderInfo?.order_lock_end_time}"
        lockTimeView.text = lockTime
        nameView.text = orderInfo?.orderMemberInfo?.member_name
    }
}
