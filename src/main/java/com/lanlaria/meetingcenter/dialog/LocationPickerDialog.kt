/*
 * Shows a bottom-sheet TDialog, full width and 70% of screen height, that lists the places in
 * spaceLocationEntity in a vertical RecyclerView. LocationBindListener builds the list when the
 * dialog binds its view. It gives the adapter the currently selected space so the adapter can use
 * it. Tapping an item calls the callback with null if it is the already-selected space, matched by
 * id, and with the tapped item otherwise. The dialog is returned because the click handler does
 * not close it.
 */
package com.lanlaria.meetingcenter.dialog

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.lanlaria.base.entity.MeetingSpaceEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.entity.SiftEntity
import com.lanlaria.meetingcenter.ui.adapter.LocationListAdapter
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener

class LocationPickerDialog {

    /**
     * @param spaceLocationEntity 会议场所列表
     */
    fun showLocationDialog(activity: FragmentActivity,
                           currentSiftEntity: SiftEntity,
                           spaceLocationEntity: SpaceLocationEntity,
                           callback: (spaceEntity: MeetingSpaceEntity?) -> Unit): TDialog {

        val dialog = TDialog.Builder(activity.supportFragmentManager)
                .setLayoutRes(R.layout.meeting_bottom_sheet_location_dialog)
                .setScreenWidthAspect(activity, 1.0F)
                .setScreenHeightAspect(activity, .7F)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(LocationBindListener(spaceLocationEntity, currentSiftEntity, activity, callback))
                .create()
                .show()
        // The caller must dismiss this dialog itself, for example inside its callback.
        return dialog
    }

    private class LocationBindListener(private val spaceLocationEntity: SpaceLocationEntity,
                                       private val currentSiftEntity: SiftEntity,
                                       private val activity: FragmentActivity,
                                       private val callback: (spaceEntity: MeetingSpaceEntity?) -> Unit
    ) : OnBindViewListener {
        override fun bindView(holder: BindViewHolder) {

            // The adapter and the click lookup below use the same list, so a click position maps
            // straight to that list's entry.
            val locationListAdapter = LocationListAdapter(spaceLocationEntity.list, currentSiftEntity.spaceEntity)

            val rvContent = holder.bindView.findViewById<View>(R.id.recyclerView) as RecyclerView

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL

            rvContent.layoutManager = layoutManager
            rvContent.adapter = locationListAdapter

            locationListAdapter.setOnItemClickListener { adapter, view, position ->

                // 获取到当前点击的item数据
                val item = spaceLocationEntity.list[position]

                // TextUtils.equals accepts null ids. If the current id is "a", tapping "a" gives
                // null and tapping "b" gives that item. With no current selection, every tap
                // returns the item.
                if (currentSiftEntity.spaceEntity != null && TextUtils.equals(item.id, currentSiftEntity.spaceEntity!!.id)) {
                    // 未作任何改变,回调null
                    callback.invoke(null)
                } else {
                    // 存在改变,则回调当前点击的item
                    callback.invoke(item)
                }
            }

        }

    }
}
