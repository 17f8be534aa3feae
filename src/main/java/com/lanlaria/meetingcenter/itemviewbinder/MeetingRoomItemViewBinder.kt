/*
 * Binds one meeting-room row. It inflates the item through data binding and feeds the row's
 * scroller and time ruler from the entity and from the date chosen in the activity's selectedSift.
 * It also fills a flow layout with device tags and opens the detail page on clicks. Scrolling is
 * shared through RulerScrollViewModel: a row's scroll listener writes its start offset into
 * scrollPosition, and each bound row observes that value with TimeRulerObserver.
 */
package com.lanlaria.meetingcenter.itemviewbinder

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.databinding.MeetingRoomItemBinding
import com.lanlaria.meetingcenter.callback.RangeSelectListener
import com.lanlaria.meetingcenter.entity.DeviceOptionEntity
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.lanlaria.meetingcenter.ui.activity.MeetingRoomListActivity
import com.lanlaria.meetingcenter.viewmodel.RulerScrollViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import me.drakeet.multitype.ItemViewBinder

/**
 * 会议室ItemViewBinder
 */
class MeetingRoomItemViewBinder(private val activity: MeetingRoomListActivity,
                                private val rulerScrollViewModel: RulerScrollViewModel)
    : ItemViewBinder<MeetingRoomEntity, MeetingRoomItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder = createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: MeetingRoomItemViewBinder.ViewHolder, entity: MeetingRoomEntity) = bindItem(holder, entity)

    /**
     * Inflating through DataBindingUtil attaches the binding to the root view, which bindItem
     * later fetches with getBinding; a view created another way would make that lookup null and
     * the !! throw.
     */
    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(inflater.context),
                R.layout.meeting_meeting_room_item_view_binder, parent, false).root
        return ViewHolder(view)
    }

    protected fun bindItem(holder: ViewHolder, entity: MeetingRoomEntity) {
        val binding = DataBindingUtil.getBinding<MeetingRoomItemBinding>(holder.itemView)!!
        binding.setMeetingRoom(entity)
        // The scroller and the ruler get the same selected date, or null when no date is chosen,
        // and the same start and current time marks, so their offsets line up.
        binding.myHorizontalScrollView.setDateRange(
                activity.selectedSift.dateEntity?.getTime(),
                entity.office_start_time_mark,
                entity.office_current_time_mark)
        binding.timeRulerView.setTimeData(
                activity.selectedSift.dateEntity?.getTime(),
                entity.office_mark_size,
                entity.office_start_time_mark,
                entity.office_time_length,
                entity.office_current_time_mark,
                entity.order_office_list)
        binding.myHorizontalScrollView.setOnScrollListener(object : RangeSelectListener {
            override fun onRangeSelected(startScrollX: Int, endScrollX: Int, startTime: Int, endTime: Int) {
                // Only startScrollX is published; the end offset and the start and end times of
                // the range are dropped here.
                rulerScrollViewModel.scrollPosition.value = startScrollX
            }
        })
        binding.timeRulerView.setHorizontalScrollView(binding.myHorizontalScrollView)
        // The observer is tied to the activity's lifecycle rather than to this row, and it holds
        // this binding.
        rulerScrollViewModel.scrollPosition.observe(activity, TimeRulerObserver(binding))

        // 动态添加设备标签
        val mInflater = LayoutInflater.from(activity)
        val mVals: List<DeviceOptionEntity> = entity.device_list
        with(binding.flowLayout) {
            adapter = DeviceTagAdapter(mInflater, binding, entity, mVals)
        }
        // Both the ruler and the whole row open the detail page. throttleFirst lets one click
        // through per 500 ms, so a quick double tap starts one request. now_time is added only
        // when a date is selected; office_id is always added.
        Observable.just<View>(binding.timeRulerView, binding.rootLayout)
                .subscribe({ view ->
                    RxView.clicks(view)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                DefaultUriRequest(activity, "/meetingRoomDetail").apply {
                                    activity.selectedSift.dateEntity?.getTime()?.let { putExtra("now_time", it) }
                                    putExtra("office_id", entity.office_id) }.start()
                            }
                })
    }

    class TimeRulerObserver(private val binding: MeetingRoomItemBinding) : Observer<Int> {
        override fun onChanged(t: Int?) {
            // A null value would throw at the !!.
            applyScrollPosition(t!!)
        }

        private fun applyScrollPosition(t: Int) {
            with(binding.timeRulerView) {
                scrollToX(t)
            }

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DeviceTagAdapter(private val inflater: LayoutInflater,
                           private val binding: MeetingRoomItemBinding,
                           private val entity: MeetingRoomEntity,
                           datas: List<DeviceOptionEntity>)
        : TagAdapter<DeviceOptionEntity>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, t: DeviceOptionEntity): View {
            var tvTag = inflater.inflate(R.layout.meeting_tag_view_2,
                    binding.flowLayout, false) as TextView
            // With three devices, only the tag at position 2 loses its background.
            if (position == entity.device_list.size - 1) {
                tvTag.background = null
            }
            tvTag.text = t.text
            return tvTag
        }
    }
}
