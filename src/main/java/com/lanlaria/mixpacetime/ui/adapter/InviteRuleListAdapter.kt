/*
 * Renders each invite rule with the name_border part of name_desc highlighted in a light gold,
 * followed by the rule name.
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
class InviteRuleListAdapter(list: List<MTRuleItemEntity>) : BaseQuickAdapter<MTRuleItemEntity, BaseViewHolder>(R.layout.lanlaria_time_invite_rule_list_item, list) {


    override fun convert(helper: BaseViewHolder, item: MTRuleItemEntity) {
        //设置标签高亮
        val startIndex = item.name_desc.indexOf(item.name_border)
        // For name_desc "奖励10天" and name_border "10", indexOf gives 2 and the span range is 2..4;
        // an absent border gives a start of -1.
        helper.setText(R.id.tv_number1, item.name_desc.buildHighlightSpan(startIndex..startIndex + item.name_border.length, Color.rgb(214, 183, 129), 1.7f))
        helper.setText(R.id.tv_info, item.name)
    }

}
