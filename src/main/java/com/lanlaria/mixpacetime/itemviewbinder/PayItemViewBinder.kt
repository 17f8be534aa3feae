/*
 * Draws one purchasable plan in MTPayActivity's list, where the selected row is the one whose
 * adapter position equals activity.position. Binding highlights that row and writes its goods_type
 * into activity.payType. A tap moves the selection and redraws the whole list.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.view.View
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.PayItemBinding
import com.lanlaria.mixpacetime.entity.MTPayItemEntity
import com.lanlaria.mixpacetime.ui.activity.MTPayActivity
import com.safframework.ext.click

class PayItemViewBinder(val activity: MTPayActivity) : DataBindingViewBinder<MTPayItemEntity, PayItemBinding>() {

    override fun getLayoutId(): Int = R.layout.lanlaria_time_pay_item_list_item

    override fun bindBinding(holder: ViewHolder, binding: PayItemBinding, t: MTPayItemEntity) {
        binding.setEntity(t)
        binding.executePendingBindings()


        var backGround = R.drawable.team_shape_edit

        // Binding the selected row also updates payType, so payType follows the selection even
        // when only position was set.
        if (activity.position == holder.adapterPosition) {
            activity.payType = t.goods_type
            backGround = R.drawable.team_shape_gold_1
            binding.ivSelect.visibility = View.VISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE

        }
        binding.clBg.background = ContextCompat.getDrawable(activity, backGround)
        val paint = binding.tvOriginalPrice.paint
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.click {
            activity.position = holder.adapterPosition
            activity.payType = t.goods_type
            // Rebinds every row so the old selection loses its gold background and check icon; for
            // example, tapping row 2 while row 0 was selected redraws both.
            getAdapter().notifyDataSetChanged()
        }

    }

}
