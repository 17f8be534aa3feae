/*
 * Shows a list of bookable meeting rooms, with a slide-in panel for filtering by venue, date, seat
 * count and devices. Three SiftEntity objects hold the filter. defaultSift holds today's date and
 * the resolved venue, pendingSift holds unapplied edits made in the panel, and selectedSift holds
 * the applied filter that every room-list request uses. The view model's sift LiveData copies a
 * filter into pendingSift and the panel widgets; secondarySift copies a filter into selectedSift,
 * rebuilds the summary tags and reloads the list. At startup the activity loads the filter options
 * and the venue for the known coordinates, and the venue response posts the first secondarySift,
 * which starts the first room request.
 */
package com.lanlaria.meetingcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.EmptyEntity
import com.lanlaria.base.entity.MeetingSpaceEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.base.viewBinder.MarginTopEmptyViewBinder
import com.lanlaria.base.widget.MyScrollview
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.base.widget.flowlayout.TagFlowLayout
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.lbscenter.LocationService
import com.lanlaria.lbscenter.entity.LocationEntity
import com.lanlaria.lbscenter.listener.LocationListener
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.databinding.MeetingSiftBinding
import com.lanlaria.meetingcenter.dialog.DatePickerDialog
import com.lanlaria.meetingcenter.dialog.LocationPickerDialog
import com.lanlaria.meetingcenter.entity.DateEntity
import com.lanlaria.meetingcenter.entity.DeviceOptionEntity
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity
import com.lanlaria.meetingcenter.entity.SeatNumOptionEntity
import com.lanlaria.meetingcenter.entity.SiftEntity
import com.lanlaria.meetingcenter.itemviewbinder.MeetingRoomItemViewBinder
import com.lanlaria.meetingcenter.util2.SlideAnimator
import com.lanlaria.meetingcenter.viewmodel.DateViewModel
import com.lanlaria.meetingcenter.viewmodel.MeetingRoomListViewModel
import com.lanlaria.meetingcenter.viewmodel.RulerScrollViewModel
import com.lanlaria.utils.AppSettingsUtil
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DateUtils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.PermissionCallback
import com.lanlaria.utils.PermissionUtils
import com.timmy.tdialog.TDialog
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc: 会议室预订
 */
class MeetingRoomListActivity :
        BaseMultiTypeListActivity<MeetingSiftBinding>() {
    override fun getLayoutId() = R.layout.meeting_activity_meeting_room_list

    override fun createEmptyEntity(): EmptyEntity? {
        return EmptyEntity("找不到相关的会议室哦～", R.drawable.integral_empty, 69)
    }

    private lateinit var rulerScrollViewModel: RulerScrollViewModel
    private lateinit var meetingRoomListViewModel: MeetingRoomListViewModel

    override fun createViewBinder() = MarginTopEmptyViewBinder()

    /**
     * Zero until the panel is first opened; after that, the measured panel height is reused for
     * every slide-in.
     */
    private var siftHeight = 0

    /**
     * Both stay null unless they arrive in the intent or from a location fix; once both are set,
     * requestLocationPermission returns at once.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    private lateinit var dateViewModel: DateViewModel
    private lateinit var timeSelect: DatePickerDialog

    private var spaceId: String? = null
    private var spaceLocation: SpaceLocationEntity? = null
    private var bottomDialog: TDialog? = null

    /**
     * Passed to the date dialog each time it opens.
     */
    private val maxDays = 60

    /**
     * While true, venue text falls back to the unrestricted wording and the applied venue is
     * dropped. It is cleared by intent coordinates, a location fix, an intent spaceId found in the
     * venue list, or a venue picked in the dialog.
     */
    private var noLocation = true

    /**
     * Backing list of the header tag adapter. It is cleared and refilled in place so that the
     * adapter keeps the same reference.
     */
    private val tagTexts = mutableListOf<String>()

    /**
     * These lists are replaced, not mutated, when options arrive, so adapters built over the old
     * lists would stay empty; setupFilterTags therefore runs again at that point.
     */
    private var seatNumOptions: List<SeatNumOptionEntity> = arrayListOf()
    private var deviceOptions: List<DeviceOptionEntity> = arrayListOf()
    private val defaultSift = SiftEntity()
    val pendingSift = SiftEntity()
    val selectedSift = SiftEntity()


    /**
     * User exit, login success and a created meeting order each trigger an auto-refresh of the
     * list; other event types are ignored. Events arrive only between registration in initData and
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.UserExit,
            EventMessage.EventType.LoginSuccess,
            EventMessage.EventType.MeetingOrderCreate -> refreshLayout.autoRefresh()
            else -> {}
        }
    }

    companion object Launcher {
        /**
         * A coordinate is forwarded only if it is non-empty and not "0.0". For example, a latitude
         * of "0.0" is omitted, so initData reads null and treats the location as unknown.
         */
        fun launch(context: Context, latitude: String?, longitude: String?) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/meetingRoomList").apply {
                if (!latitude.isNullOrEmpty() && !TextUtils.equals("0.0", latitude))
                    putExtra("latitude", latitude)
                if (!longitude.isNullOrEmpty() && !TextUtils.equals("0.0", longitude))
                    putExtra("longitude", longitude)
                start()
            }
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        rulerScrollViewModel = ViewModelProviders.of(this).get(RulerScrollViewModel::class.java)
        meetingRoomListViewModel =
                ViewModelProviders.of(this).get(MeetingRoomListViewModel::class.java)
        meetingRoomListViewModel.setLifecycleOwner(this)

        adapter.register(MeetingRoomEntity::class.java, MeetingRoomItemViewBinder(this, rulerScrollViewModel))

        dateViewModel = ViewModelProviders.of(this)
                .get(DateViewModel::class.java)
        timeSelect = DatePickerDialog()


        longitude = intent.getStringExtra("longitude")?.toDouble()
        latitude = intent.getStringExtra("latitude")?.toDouble()

        spaceId = intent.getStringExtra("spaceId")

        // If either coordinate is missing, noLocation stays true and the header shows the
        // unrestricted venue. A spaceId alone does not clear it here; that happens only if the id
        // matches an entry in the venue list.
        if (longitude == null || latitude == null)
            showSpaceLocation(null)
        else
            noLocation = false

        setupScrollListener()

        // Runs before any load, so selectedSift already carries today's date when the first room
        // request and the summary tags are built.
        initDefaultDate()
        // On this first call the option lists are still empty; the adapters are rebuilt once
        // options load.
        setupFilterTags()

        observeViewModels()

        // The results of both calls are handled by the observers registered just above.
        meetingRoomListViewModel.loadMeetingOptions()
        meetingRoomListViewModel.loadSpaceLocation(longitude, latitude)

        RxView.clicks(binding.btnSift).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens only while the panel is hidden. An INVISIBLE view is still laid out,
                    // so its height is valid to capture on the first opening.
                    if (binding.rlContent.visibility == View.INVISIBLE) {
                        if (siftHeight == 0)
                            siftHeight = binding.rlContent.height
                        openSiftPanelAt()
                        // Asks for location on every opening until both coordinates are known.
                        requestLocationPermission()
                    }
                }
        RxView.clicks(binding.siftInclude!!.rlWhere).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    showSpacePicker()
                }
        RxView.clicks(binding.siftInclude!!.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Closing only hides the panel. Edits left in pendingSift are overwritten with
                    // selectedSift the next time the panel opens.
                    SlideAnimator.hide(binding.rlContent)
                }
        RxView.clicks(binding.siftInclude!!.rlTime).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The date comes back through dateViewModel.date, not as a return value.
                    // pendingSift's date is filled by the sift observer when the panel opens.
                    timeSelect.showDateDialog(this@MeetingRoomListActivity, maxDays, dateViewModel, pendingSift.dateEntity!!)
                }
        RxView.clicks(binding.siftInclude!!.btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Cancel restores the defaults in the panel but neither closes it nor applies
                    // anything.
                    resetSift()
                }
        RxView.clicks(binding.siftInclude!!.btnOk).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // OK applies pendingSift and closes the panel.
                    openSiftPanel()
                }
    }

    private fun setupScrollListener() {
        var alphaInt = 0
        var alphaFloat = 0f
        binding.myScrollview.setScrollChangedListener(object : MyScrollview.OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
                // Integer division: with llSift 400 px tall, title 150 px and t = 125, this gives
                // 125*255/250 = 127, so the alpha is about 0.5. At t = 250 or more, the alpha
                // reaches 1.
                alphaInt = (t * 255) / (binding.llSift.height - binding.title.height)
                alphaFloat = alphaInt.toFloat() / 255
                if (t > 0) {
                    binding.title.setTitle(binding.tvLocation.text.toString())
                } else {
                    alphaInt = 0
                    binding.title.setTitle("")
                }
                // Clamped so that scrolling past the sift area keeps the title fully opaque.
                binding.title.titleText.alpha = if (alphaFloat > 1) 1f else alphaFloat


            }
        })
    }


    private fun setupFilterTags() {
        val mInflater = LayoutInflater.from(this)
        binding.flowLayout.adapter = object : TagAdapter<String>(tagTexts) {
            override fun getView(parent: FlowLayout?, position: Int, text: String?): View {
                return (mInflater.inflate(R.layout.meeting_tag_view, binding.flowLayout, false) as TextView)
                        .also {
                            // The last summary tag is drawn without a background.
                            if (position == tagTexts.size - 1)
                                it.background = null
                            it.text = text
                        }
            }
        }

        binding.siftInclude!!.flowLayoutNum.adapter = object : TagAdapter<SeatNumOptionEntity>(seatNumOptions) {
            override fun getView(parent: FlowLayout?, position: Int, seatNumOptionEntity: SeatNumOptionEntity): View {
                return (mInflater.inflate(R.layout.meeting_tag_num_view, binding.flowLayout, false) as TextView).also {
                    it.text = seatNumOptionEntity.name
                }
            }
        }
        binding.siftInclude!!.flowLayoutNum
                .setOnSelectListener {
                    if (it.isNotEmpty()) {
                        // Only the first index of the selection set is used. It is stored on the
                        // entity so that the sift observer can restore the highlighted tag later.
                        pendingSift.seatNumOptionEntity = seatNumOptions[it.elementAt(0)]
                        pendingSift.seatNumOptionEntity!!.position = it.elementAt(0)
                    } else {
                        pendingSift.seatNumOptionEntity = null
                    }

                }

        binding.siftInclude!!.flowLayoutDevice.adapter = object : TagAdapter<DeviceOptionEntity>(deviceOptions) {
            override fun getView(parent: FlowLayout?, position: Int, deviceOptionEntity: DeviceOptionEntity): View {
                return (mInflater.inflate(R.layout.meeting_tag_num_view, binding.flowLayout, false) as TextView).also {
                    it.text = deviceOptionEntity.text
                }
            }
        }
        binding.siftInclude!!.flowLayoutDevice
                .setOnSelectListener {
                    // A set of positions into deviceOptions; it is translated to text only when
                    // the filter is applied.
                    pendingSift.device = it
                }
    }

    /**
     * Linear scan that returns the first entity whose id equals spaceId; TextUtils.equals compares
     * null-aware.
     */
    private fun findSpaceById(spaceId: String?, list: MutableList<MeetingSpaceEntity>): MeetingSpaceEntity? {
        for (meetingSpaceEntity in list) {
            if (TextUtils.equals(spaceId, meetingSpaceEntity.id)) return meetingSpaceEntity
        }
        return null
    }

    private fun observeViewModels() {
        meetingRoomListViewModel.spaceLocation.observe(this, Observer {
            it!!.let {
                if (it.isSuccess(this)) {
                    spaceLocation = it.data
                    // A filter is posted only when the response carries location_space. Without
                    // it, this path starts no room request.
                    if (it.data.location_space != null) {
                        defaultSift.spaceEntity = it.data.location_space
                        // A venue id from the intent overrides the nearby venue when it exists in
                        // the list, and marks the location as known even without coordinates.
                        if (!spaceId.isNullOrEmpty()) {
                            val meetingSpaceEntity = findSpaceById(spaceId!!, it.data.list)
                            if (meetingSpaceEntity != null) {
                                defaultSift.spaceEntity = meetingSpaceEntity
                                noLocation = false
                            }
                        }
                        // selectedSift itself is posted; the secondarySift observer copies its
                        // fields onto itself and then loads the list.
                        selectedSift.spaceEntity = if (noLocation) null else defaultSift.spaceEntity
                        meetingRoomListViewModel.secondarySift.postValue(selectedSift)
                    }
                } else {
                    showRequestFailed()
                }
            }
        })

        meetingRoomListViewModel.options.observe(this, Observer {
            it!!.let {
                if (it.isSuccess(this)) {
                    deviceOptions = it.data.device_option
                    seatNumOptions = it.data.seat_num_option
                    // Rebuilt so that the seat and device adapters wrap the newly assigned lists.
                    setupFilterTags()
                }
            }
        })

        meetingRoomListViewModel.roomList.observe(this, Observer {
            it!!.let {
                if (it.isSuccess(this)) {
                    // Only a has_more value of 1 allows loading further pages.
                    hasMore = it.data.has_more == 1
                    val meetings = mutableListOf<MeetingRoomEntity>()
                    // A null list becomes an empty list before it is shown.
                    it.data.list?.let { list -> meetings.addAll(list) }
                    showData(meetings)
                } else {
                    showRequestFailed()
                }
            }
        })

        // A date picked in the dialog updates only the pending filter and its label until OK is
        // pressed.
        dateViewModel.date.observe(this, Observer {
            it!!.let {
                pendingSift.dateEntity = it
                binding.siftInclude!!.tvTime.text = it.toString()
            }
        })

        // Applies a filter. The four fields are copied into selectedSift, the header tags are
        // rebuilt as date, then seat count, then devices, and the list is reloaded.
        meetingRoomListViewModel.secondarySift.observe(this, Observer {
            it?.let {
                selectedSift.seatNumOptionEntity = it.seatNumOptionEntity
                selectedSift.dateEntity = it.dateEntity
                selectedSift.device = it.device
                selectedSift.spaceEntity = it.spaceEntity
                tagTexts.clear()
                tagTexts.add(it.dateEntity.toString())
                if (it.seatNumOptionEntity != null) {
                    tagTexts.add(it.seatNumOptionEntity!!.name)
                } else {
                    tagTexts.add("不限人数")
                }

                if (!it.device!!.isEmpty()) {
                    // Each selected position is mapped to its option text. For example, {0, 2}
                    // adds deviceOptions[0].text and deviceOptions[2].text; an empty set adds the
                    // unrestricted-device tag instead.
                    for (i in 0 until it.device!!.size) {
                        tagTexts.add(deviceOptions[it.device!!.elementAt(i)].text)
                    }
                } else {
                    tagTexts.add("不限设备")
                }
                showSpaceLocation(it.spaceEntity)
                binding.flowLayout.adapter.notifyDataChanged()
                // Triggers loadRoomList with the newly applied selectedSift.
                onLoadStateChanged(1)
            }
        })

        // Loads a filter into the panel. Fields are copied into pendingSift and the venue, time,
        // seat and device widgets are synchronised to it.
        meetingRoomListViewModel.sift.observe(this, Observer {
            it?.let {
                pendingSift.seatNumOptionEntity = it.seatNumOptionEntity
                pendingSift.dateEntity = it.dateEntity
                pendingSift.device = it.device
                pendingSift.spaceEntity = it.spaceEntity
                // The venue name is shown only if the location is known; otherwise the
                // unrestricted label is shown.
                if (it.spaceEntity != null && !noLocation) {
                    binding.siftInclude!!.tvWhere.text = it.spaceEntity?.name
                } else {
                    binding.siftInclude!!.tvWhere.text = "不限"
                }
                binding.siftInclude!!.tvTime.text = it.dateEntity.toString()
                if (it.seatNumOptionEntity != null)
                    // Restores the seat highlight from the position saved by the seat selection
                    // listener.
                    binding.siftInclude!!.flowLayoutNum.adapter.setSelectedList(it.seatNumOptionEntity!!.position)
                else
                    binding.siftInclude!!.flowLayoutNum.adapter.setSelectedList(listOf<Int?>())

                binding.siftInclude!!.flowLayoutDevice.adapter.setSelectedList(it.device)
            }
        })
    }

    private fun fetchLocation() {
        // The client is initialised before each start; it is stopped again on both success and
        // failure.
        LocationService.instance.apply { initClient() }.startLocation(object : LocationListener {
            override fun onStart() {
                binding.tvLocation.text = "正在定位..."
            }

            override fun onFailure(msg: String, type: Int) {
                binding.tvLocation.text = msg
                LocationService.instance.stopLocation()
                // For failure types 12 and 13, a dialog offers to open the app settings. Other
                // failures only show the message.
                if (type == 12 || type == 13) {
                    DialogUtils.showBlackDialog(this@MeetingRoomListActivity, "开启定位服务", "开启定位服务，获取精准服务", "取消", "立即开启",
                            object : ConfirmCallback {
                                override fun onConfirm() {
                                    AppSettingsUtil.openAppSettings(this@MeetingRoomListActivity)
                                }

                                override fun onCancel() {

                                }
                            })
                }
            }

            override fun onSuccess(entity: LocationEntity) {
                latitude = entity.latitude
                longitude = entity.longitude
                // Broadcasts the fix as a "longitude,latitude" string.
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshLocation, String.format("$longitude,$latitude")))
                noLocation = false
                // Reloads the venue for the new coordinates; its response posts secondarySift,
                // which in turn reloads the room list.
                meetingRoomListViewModel.loadSpaceLocation(entity.longitude, entity.latitude)
                LocationService.instance.stopLocation()
            }
        })
    }

    private fun requestLocationPermission() {
        if (latitude != null && longitude != null) return
        PermissionUtils.requestLocationPermissions(rxPermissions, object : PermissionCallback {
            override fun onGranted() {
                fetchLocation()
            }

            override fun onDenied() {
                // On denial, the header prompts the user to tap for location-based results.
                binding.tvLocation.text = "点击享受精准服务"
            }

            override fun onLocationDisabled() {
            }
        })
    }

    private fun openSiftPanelAt() {
        // Loads the applied filter into the panel on every opening, discarding edits that were
        // never applied.
        meetingRoomListViewModel.sift.postValue(selectedSift)
        SlideAnimator.show(binding.rlContent, siftHeight)
    }

    private fun openSiftPanel() {
        // Applies the edited filter and hides the panel.
        meetingRoomListViewModel.secondarySift.postValue(pendingSift)
        SlideAnimator.hide(binding.rlContent)
    }

    private fun resetSift() {
        pendingSift.seatNumOptionEntity = defaultSift.seatNumOptionEntity
        pendingSift.dateEntity = defaultSift.dateEntity
        pendingSift.device = defaultSift.device
        // The venue is cleared rather than set to the default venue. Nothing is applied until OK
        // is pressed; posting sift only refreshes the panel widgets.
        pendingSift.spaceEntity = null
        meetingRoomListViewModel.sift.postValue(pendingSift)
    }

    private fun showSpacePicker() {
        // Does nothing until the venue response has arrived.
        spaceLocation?.let {
            bottomDialog = LocationPickerDialog().showLocationDialog(this@MeetingRoomListActivity,
                    pendingSift, it,
                    {
                        // A null choice means no venue restriction. Picking a venue marks the
                        // location as known.
                        pendingSift.spaceEntity = it
                        if (it == null) {
                            binding.siftInclude!!.tvWhere.text = "不限"
                        } else {
                            noLocation = false
                            binding.siftInclude!!.tvWhere.text = pendingSift.spaceEntity!!.name
                        }
                        bottomDialog!!.dismiss()
                    })
        }
    }

    private fun showSpaceLocation(space: MeetingSpaceEntity?) {
        // Either a missing venue or an unknown location shows the unrestricted labels and clears
        // the address.
        if (space == null || noLocation) {
            binding.tvLocation.text = "不限场地"
            binding.tvAddress.text = ""
            binding.siftInclude!!.tvWhere.text = "不限"
            return
        }

        binding.tvLocation.text = space.name
        binding.tvAddress.text = space.address
        binding.siftInclude!!.tvWhere.text = space.name
    }


    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // Every load state change requests rooms with the applied filter, the current option list
        // (used to translate device positions) and the current page.
        meetingRoomListViewModel.loadRoomList(selectedSift, deviceOptions, page)
    }

    private fun initDefaultDate() {
        val currentDate = Date()
        defaultSift.dateEntity =
                DateEntity(DateUtils.getYear(currentDate), DateUtils.getMonth(currentDate), DateUtils.getDay(currentDate))
        // selectedSift and defaultSift share the same DateEntity instance.
        selectedSift.dateEntity = defaultSift.dateEntity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData, so events stop after destruction.
        EventBus.getDefault().unregister(this)
        if (bottomDialog != null) {
            bottomDialog = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the panel is showing, Back closes the panel instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.rlContent.visibility != View.INVISIBLE) {
            SlideAnimator.hide(binding.rlContent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
