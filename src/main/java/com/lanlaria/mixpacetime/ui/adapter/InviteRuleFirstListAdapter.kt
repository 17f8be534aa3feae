/*
 * Shows each invite rule's name_desc with the name_border part highlighted in a dark brown, and
 * the rule name below it.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.base.extensions.buildHighlightSpan
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.entity.MTRuleItemEntity

/**
 * <p>文件描述：邀请规则列表Adapter<p>
 */
class InviteRuleFirstListAdapter(list: List<MTRuleItemEntity>) :
        BaseQuickAdapter<MTRuleItemEntity, BaseViewHolder>(R.layout.lanlaria_time_invite_rule_first_list_item, list) {

    override fun convert(helper: BaseViewHolder, item: MTRuleItemEntity) {
        //设置标签高亮
        val startIndex = item.name_desc.indexOf(item.name_border)
        // For name_desc "邀请3人" and name_border "3", startIndex is 2 and the range passed is 2..3.
        helper.setText(R.id.tv_number1, item.name_desc.buildHighlightSpan(IntRange(startIndex, startIndex + item.name_border.length), Color.rgb(83, 58, 9), 1.7f))
        helper.setText(R.id.tv_info, item.name)
    }

}
