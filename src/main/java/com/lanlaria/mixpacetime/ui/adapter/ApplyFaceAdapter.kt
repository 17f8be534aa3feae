/*
 * Binds face image URLs into the application form's face list and turns a tap on a face into an
 * action dialog. The chosen action goes back to MTApplyActivity, which first gets the tapped
 * position in selectedIndex and then requestImage or removeSelectedFace, so those calls know which
 * slot to fill or clear.
 */
package com.lanlaria.mixpacetime.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanlaria.base.extensions.loadWithPlaceholder
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.ui.activity.MTApplyActivity
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.showListDialog
import com.safframework.ext.click

/**
 * <p>文件描述：填写申请 头像图片列表Adapter<p>
 */
class ApplyFaceAdapter(list: List<String>, val activity: MTApplyActivity) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.lanlaria_time_apply_face_list_item, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val view = helper.getView<ImageView>(R.id.iv_face)
        view.loadWithPlaceholder(item)
        // Positions 0 and 1 are shown; any later position is still bound but hidden.
        if (helper.adapterPosition > 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.click {
            val options = ArrayList<String>()
            // An item whose URL contains the plus-icon string gets no delete option.
            if (!item.contains(activity.getString(R.string.plus_icon_string))) {
                options.add("删除")
            }
            options.add("拍摄")
            options.add("从相册选择")
            options.add("取消")
            showListDialog(activity, R.layout.item_simple_text, options, object : ItemSelectListener {
                override fun onItemSelected(index: Int) {
                    activity.selectedIndex = helper.adapterPosition
                    // Options are matched by text, not index, because the index of each shifts by
                    // one when delete is absent; 取消 matches no branch, so only selectedIndex
                    // changes.
                    when {
                        TextUtils.equals(options[index], "从相册选择") -> activity.requestImage(true)
                        TextUtils.equals(options[index], "删除") -> activity.removeSelectedFace()
                        TextUtils.equals(options[index], "拍摄") -> activity.requestImage(false)
                    }
                }

                override fun onCancel() {}
            })
        }
    }

}
