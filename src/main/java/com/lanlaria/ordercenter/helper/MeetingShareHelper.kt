/*
 * Produces a share image for a meeting order and opens the share dialog with it. shareMeeting uses
 * the detail entity it is given or, failing that, fetches it by order code. renderSharePic then
 * loads the QR code bitmap, and only once that is ready does QrCodeTarget load the office image.
 * It then stores both bitmaps on the entity's order_info, fills a ShareMeetingPicView and turns it
 * into a bitmap for ShareCenter. A failed fetch or image load ends the chain without any message.
 */
package com.lanlaria.ordercenter.helper

import android.graphics.Bitmap
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.sharecenter.ShareCenter
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.ordercenter.api.OrderApiHolder
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity
import com.lanlaria.ordercenter.widget.ShareMeetingPicView
import com.lanlaria.android.lanlaria.utils.ViewUtils

class MeetingShareHelper {

    // 分享of会议详情订单
    fun shareMeeting(context: FragmentActivity, entity: MeetingOrderDetailEntity?, orderCode: String?) {
        // A supplied entity wins over orderCode; with a null entity and an empty or null orderCode
        // nothing happens.
        if (entity != null)
            renderSharePic(context, entity)
        else if (!TextUtils.isEmpty(orderCode)) {
            // TextUtils.isEmpty returns true for null, so orderCode is non-null when !! runs.
            OrderApiHolder.service.fetchMeetingOrderDetail(orderCode!!)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(object : HttpObserver<BaseEntity<MeetingOrderDetailEntity>>() {
                        override fun onSuccess(baseEntity: BaseEntity<MeetingOrderDetailEntity>) {
                            val meetingDetail = baseEntity.data
                            // 生成分享图
                            renderSharePic(context, meetingDetail)
                        }

                        override fun onFailure(message: String) {}
                    })
        }
    }

    private fun renderSharePic(activity: FragmentActivity, entity: MeetingOrderDetailEntity) {
        // A fresh view is built on each call and is never shown; it is filled only after both
        // images have loaded.
        val view = ShareMeetingPicView(activity)
        Glide.with(activity)
                .asBitmap()
                .load(entity.order_info?.share_qr_code)
                .into(QrCodeTarget(entity, activity, view))
    }

    class QrCodeTarget(
            private val entity: MeetingOrderDetailEntity,
            private val activity: FragmentActivity,
            private val view: ShareMeetingPicView
    ) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(qrCode: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmaps are written onto the entity itself, so a caller-supplied entity is
            // changed; with a null order_info they are not kept.
            entity.order_info?.btmEwm = qrCode
            Glide.with(activity)
                    .asBitmap()
                    .load(entity.office_info?.office_img)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            entity.order_info?.btmImg = resource
                            view.setData(entity)
                            val bitmap = ViewUtils.convertViewToBitmap2(view, activity)
                            // 分享图片
                            ShareCenter.showShareDialogWithImage(activity, bitmap)
                        }
                    })
        }
    }

}
