/*
 * Fills the coupon dialog with the first one or two bonus entries: the first entry always goes
 * into slot 1, and slot 2 is hidden unless a second entry exists.
 */
package com.lanlaria.circle.activity

import com.lanlaria.base.entity.circle.BonusEntity
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import android.view.View
import com.lanlaria.circle.R
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener

class CouponDialogBinder(private val bonusList: List<BonusEntity>) : OnBindViewListener {
    override fun bindView(bindViewHolder: BindViewHolder) {
        // Reads index 0 without a check, so the list must not be empty; the activity builds this
        // binder only after checking isNotEmpty.
        bindViewHolder.setText(R.id.tv_coupon_name_1, bonusList[0].bonus_title)
        bindViewHolder.setText(R.id.tv_coupon_time_1, bonusList[0].bonus_desc)
        // Slot 2 starts hidden and is shown only for a second entry; any entries after the second
        // are not displayed.
        bindViewHolder.getView<View>(R.id.cl_coupon_2).hide()
        if (bonusList.size > 1) {
            bindViewHolder.getView<View>(R.id.cl_coupon_2).show()
            bindViewHolder.setText(R.id.tv_coupon_name_2, bonusList[1].bonus_title)
            bindViewHolder.setText(R.id.tv_coupon_time_2, bonusList[1].bonus_desc)
        }
    }
}
