/*
 * Shows each MTUserHomeLabel by writing its text into tv_name of
 * lanlaria_time_user_label_list_item; no image or click is bound.
 */
package com.lanlaria.mixpacetime.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.MTUserHomeLabel

class UserLabelListAdapter(list: List<MTUserHomeLabel>) :
    BaseQuickAdapter<MTUserHomeLabel, BaseViewHolder>(
        R.layout.lanlaria_time_user_label_list_item, list
    ) {

    override fun convert(helper: BaseViewHolder, item: MTUserHomeLabel) {
        helper.setText(R.id.tv_name, item.text)
    }

}
