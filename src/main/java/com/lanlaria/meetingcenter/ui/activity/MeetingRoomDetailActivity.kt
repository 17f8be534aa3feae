/*
 * Shows one meeting room for a chosen day and lets the user pick a time range on a ruler and book
 * it. initView reads office_id and now_time from the intent, builds selectedDate and asks
 * MeetingRoomDetailViewModel to load the room; the roomDetail observer then fills the binding, the
 * device tag list and the time ruler. A date picked through DatePickerDialog or a successful order
 * clears the selection text and reloads, while a login or refresh event only reloads. The ruler
 * callback stores officeStartTimeMark and endTime, which the book button sends to createOrder only
 * once a range is shown and the user is logged in.
 */
package com.lanlaria.meetingcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.ui.BaseBindingActivity
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.databinding.MeetingRoomDetailBinding
import com.lanlaria.meetingcenter.dialog.DatePickerDialog
import com.lanlaria.meetingcenter.entity.DateEntity
import com.lanlaria.meetingcenter.entity.DeviceOptionEntity
import android.support.v4.content.ContextCompat
import com.lanlaria.meetingcenter.callback.SelectionListener
import com.lanlaria.meetingcenter.viewmodel.DateViewModel
import com.lanlaria.meetingcenter.viewmodel.MeetingRoomDetailViewModel
import com.lanlaria.router.service.LoginManager
import com.lanlaria.utils.DateUtils
import com.lanlaria.utils.MapLauncher
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class MeetingRoomDetailActivity : BaseBindingActivity<MeetingRoomDetailBinding>() {

    companion object {
        /**
         * Builds a router request for "/meetingRoomDetail"; office_id is always put, but now_time
         * only when it is non-empty, so initView reads null for it otherwise.
         */
        fun open(context: Context, officeId: String, nowTime: String?) {
            DefaultUriRequest(context, "/meetingRoomDetail").also {
                if (!nowTime.isNullOrEmpty()) {
                    it.putExtra("now_time", nowTime)
                }
                it.putExtra("office_id", officeId)
            }.start()
        }
    }

    private lateinit var dateViewModel: DateViewModel
    private var selectedDate: DateEntity? = null
    private lateinit var timeSelect: DatePickerDialog
    private lateinit var meetingRoomDetailViewModel: MeetingRoomDetailViewModel
    private var officeId: String? = null
    private var nowTime: String? = null
    private var officeStartTimeMark: String? = null
    private var endTime: String? = null
    /**
     * Only passed to showDateDialog as the picker's step in minutes.
     */
    private val timeStepMinutes: Int  = 60;
    private val mBinding get() = binding

    override fun getLayoutId(): Int = R.layout.meeting_activity_meeting_room_detail

    override fun initView() {
        // Paired with the unregister in onDestroy, so onMyRiceEvent receives events only while
        // this screen exists.
        EventBus.getDefault().register(this)
        meetingRoomDetailViewModel = ViewModelProviders.of(this).get(MeetingRoomDetailViewModel::class.java)
        meetingRoomDetailViewModel.setLifecycleOwner(this)
        officeId = intent.getStringExtra("office_id")
        nowTime= intent.getStringExtra("now_time")
        val date = DateUtils.parseDate(nowTime)
        // selectedDate must be set here, before updateTimeText and loadRoomDetail read it.
        selectedDate = DateEntity(DateUtils.getYear(date),DateUtils.getMonth(date),DateUtils.getDay(date))
        updateTimeText()
        loadRoomDetail()

        // Both lateinit fields must be assigned before setupListeners runs, since it reads
        // dateViewModel and timeSelect and would throw otherwise.
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel::class.java)
        timeSelect = DatePickerDialog()

        setupListeners()
        observeRoomDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        if(eventMessage.type == EventMessage.EventType.LoginSuccess
                ||eventMessage.type == EventMessage.EventType.MeetingRefresh){
            loadRoomDetail()
        }
    }

    private fun setupListeners() {

        //================== 导航栏设置 ==================
        var alpha = 0
        var f = 0f
        mBinding.title.rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_black))
        mBinding.title.rootView.background.alpha = alpha
        //底层滚动布局滑动焦点
        mBinding.scrollView.setScrollChangedListener { x, y, oldX, oldY ->
            alpha = y * 255 / (mBinding.ivOfficeImage.height - mBinding.title.height)
            f = alpha.toFloat()/255
            if (y > 0) {
                mBinding.title.setTitle(mBinding.tvName.text.toString())
            } else {
                // At the top the bar goes fully transparent and the title text is cleared.
                alpha = 0
                mBinding.title.setTitle("")
            }
            mBinding.title.rootView.background.alpha = if (alpha > 255) 255 else alpha
            mBinding.title.titleText.alpha = if (f > 1) 1f else f
        }


        //设置刻度尺滑动监听
        mBinding.timeRulerView.setHorizontalScrollView(mBinding.myHorizontalScrollView)
        mBinding.timeRulerView.setRulerListener(object : SelectionListener {
            override fun onValueSelected(msg: String) {
                ToastUtils.show(msg)
            }

            override fun onPairSelected(times: Pair<String, String>) {
                // An empty start means the ruler selection was cleared; the stored marks keep
                // their old values, but the book button checks this default text, so they are not
                // sent.
                if(TextUtils.isEmpty(times.first)){
                    mBinding.tvSelectTime.text = getString(R.string.meeting_default_select_time)
                }else{
                    //计算分钟数差值
                    val minutes = DateUtils.getMinutesBetween(times.first, times.second)
                    // For example, a range "09:00" to "10:30" shows "09:00-10:30，90分钟".
                    val time = String.format("%s分钟", minutes)
                    mBinding.tvSelectTime.text =
                            "${times.first}-${times.second}，$time"

                    // Each mark joins the selected day with the ruler's hour and minute plus ":00"
                    // seconds, the form passed on to createOrder.
                    officeStartTimeMark = "${selectedDate!!.getTime()} ${times.first}:00"
                    endTime = "${selectedDate!!.getTime()} ${times.second}:00"
                    XLog.d(">>>>>>>officeStartTimeMark=$officeStartTimeMark"+">>>>>>>endTime=$endTime")
                }
            }
        })

        //================== 日期和时间设置 ==================
        Observable.fromArray(mBinding.tvTime, mBinding.ivTimeArrows)
                .subscribe { view: View ->
                    RxView.clicks(view)
                            .throttleFirst(500,TimeUnit.MILLISECONDS)
                            .subscribe {
                                timeSelect.showDateDialog(this, timeStepMinutes, dateViewModel, selectedDate!!)
                            }
                }

        dateViewModel.date.observe(this, Observer {
            // A new day resets the selection text, so booking is refused until a range is picked
            // on the reloaded ruler.
            selectedDate = it!!
            updateTimeText()
            //将时间值清空
            mBinding.tvSelectTime.text = getString(R.string.meeting_default_select_time)
            loadRoomDetail()
        })

        //================== 位置功能设置 ==================
        RxView.clicks(mBinding.ivOfficeLocation)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe {
                    // This needs a loaded room with coordinates. A tap before the first successful
                    // load is ignored.
                    val detail = meetingRoomDetailViewModel.roomDetail.value?.data
                    val latitude = detail?.latitude
                    val longitude = detail?.longitude
                    if (latitude != null && longitude != null) {
                        MapLauncher.launch(this, latitude, longitude)
                    }
                }
        //================== 预订功能设置 ==================
        RxView.clicks(mBinding.btnBuy)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe {
                    // The shown text is the only check that a range was chosen; it equals the
                    // default string whenever no range is selected.
                    if (TextUtils.equals(mBinding.tvSelectTime.text.toString(), getString(R.string.meeting_default_select_time))) {
                        ToastUtils.show("请选择时间段")
                    } else if(LoginManager.getInstance().isLoggedIn) {
                        // Paired with dismissLoading in the orderCreateResult observer, which runs
                        // before the success check, so the loader closes on failure too.
                        showLoading()
                        meetingRoomDetailViewModel.createOrder(officeId, officeStartTimeMark, endTime)
                    }else{
                        // After login, the LoginSuccess event reloads the room through
                        // onMyRiceEvent while the chosen range text stays.
                        Router.startUri(this,"/login")
                    }
                }
    }

    private fun updateTimeText() {
        mBinding.tvTime.text = selectedDate.toString()
    }

    private fun loadRoomDetail() {
        meetingRoomDetailViewModel.loadRoomDetail(officeId, selectedDate?.getTime())
    }

    private fun observeRoomDetail() {
        // Bound to this activity's lifecycle: every reload after login or a refresh event runs through
        // it, and a reply after the screen closed no longer reaches its binding.
        meetingRoomDetailViewModel.roomDetail.observe(this, Observer {
            // A failed reply leaves the binding, tags and ruler as they were.
            if (it!!.isSuccess(this)) {
                mBinding.setMeetingRoom(it.data)
                val inflater: LayoutInflater = LayoutInflater.from(this)
                mBinding.flowLayout.adapter = object : TagAdapter<DeviceOptionEntity>(it.data.device_list) {
                    override fun getView(parent: FlowLayout?, position: Int, s: DeviceOptionEntity): View {

                        val tv: TextView = inflater.inflate(R.layout.meeting_tag_view_2,
                                mBinding.flowLayout, false) as TextView
                        // The last tag loses its background so it differs from the ones before it.
                        if (position == it.data.device_list.size - 1) {
                            tv.background = null
                        }
                        tv.text = s.text
                        return tv
                    }
                }
                // The scroll view and the ruler both take the selected day and the start and
                // current marks from the same reply, which keeps them in step.
                mBinding.myHorizontalScrollView.setDateRange(selectedDate?.getTime(),
                        it.data.office_start_time_mark,
                        it.data.office_current_time_mark
                )
                //设置时间数据
                mBinding.timeRulerView.setTimeData(
                        selectedDate?.getTime(),
                        it.data.office_mark_size,
                        it.data.office_start_time_mark,
                        it.data.office_time_length,
                        it.data.office_current_time_mark,
                        it.data.order_office_list
                )
            }
        })

        meetingRoomDetailViewModel.orderCreateResult.observe(this, Observer {
            // A null emission is ignored; on success the selection is cleared, the room reloaded
            // so the new booking appears, and the order detail opened with its order_code.
            it?.let {
                dismissLoading()
                if(it.isSuccess(this)){
                    mBinding.tvSelectTime.text = getString(R.string.meeting_default_select_time)
                    loadRoomDetail()
                    //跳转到订单详情界面
                    MeetingOrderDetailActivity.openOrderList(this, it.data.order_code,"meeting")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super.onDestroy stops later login or refresh events from reloading a
        // closed screen.
        EventBus.getDefault().unregister(this)
    }

    override fun useImmersionBar(): Boolean {
        return true
    }
}
