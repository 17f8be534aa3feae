/*
 * Builds a shareable meeting-order card: the constructor inflates the card layout and keeps its
 * image and text views, and setData fills them from one order-detail entity. Calling setData again
 * overwrites every view.
 */
package com.lanlaria.ordercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity

class ShareMeetingPicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var picImage: ImageView
    private var qrImage: ImageView
    private var addressNameText: TextView
    private var timeText: TextView
    private var addressText: TextView
    private var lockTimeText: TextView
    private var nameText:TextView


    init {
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // Inflating with a null root discards the layout's own root params, so explicit
        // MATCH_PARENT params are passed to addView.
        val view = LayoutInflater.from(context).inflate(R.layout.order_meeting_share_pic, null)
        this.addView(view, layoutParams)
        // The !! makes a missing id fail here, at construction, instead of later in setData.
        picImage = view.findViewById<ImageView>(R.id.ivPic)!!
        qrImage = view.findViewById(R.id.ivEwm)!!
        addressNameText = view.findViewById(R.id.tvAddressName)!!
        timeText = view.findViewById(R.id.tvTime)!!
        addressText = view.findViewById(R.id.tvAddress)!!
        lockTimeText = view.findViewById(R.id.tvLockTime)!!
        nameText = view.findViewById(R.id.tvName)!!
    }

    fun setData(meetingOrderDetailEntity: MeetingOrderDetailEntity) {
        val meetingOrderDetail = meetingOrderDetailEntity.order_info
        picImage.setImageBitmap(meetingOrderDetail?.btmImg)
        qrImage.setImageBitmap(meetingOrderDetail?.btmEwm)
        addressNameText.text = meetingOrderDetailEntity.office_info?.office_name
        val hostess = meetingOrderDetailEntity.office_info?.office_space
        val office = meetingOrderDetailEntity.office_info?.office_address
        // Space and address are joined with no separator, and a null part prints as the text null,
        // e.g. "A" plus null gives "Anull".
        addressText.text = String.format("%s%s", hostess, office)
        // Gives date, then start-end, e.g. D, 9:00 and 10:00 give "D 9:00-10:00"; a missing field
        // prints as null.
        val time = "${meetingOrderDetail?.order_date} ${meetingOrderDetail?.order_start}-${meetingOrderDetail?.order_end}"
        timeText.text = time
        val lockTime = "${meetingOrderDetail?.order_lock_start_time}-${meetingOrderDetail?.order_lock_end_time}"
        lockTimeText.text = lockTime
        nameText.text = meetingOrderDetail?.orderMemberInfo?.member_name
    }
}
