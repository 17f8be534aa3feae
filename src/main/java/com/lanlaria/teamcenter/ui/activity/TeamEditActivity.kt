/*
 * Shows an editing screen for one team and sends the edited team to the view model for saving. The
 * team id comes from the launch intent, and `loadTeam` is called with it. The `teamResult`
 * observer stores the returned entity in `friendTeamEntity` and binds it to the layout. Industry
 * picks reach that entity through `industriesResult`, and a new logo reaches it through camera or
 * album, then crop, then `uploadImage` and `uploadImageResult`. Saving copies the three text
 * fields into the same entity, calls `saveTeam`, and on success posts an EventBus message and
 * closes; the save, industry and logo handlers need a successful load first, because that load is
 * what sets `friendTeamEntity`.
 */
package com.lanlaria.teamcenter.ui.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elvishew.xlog.XLog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.ChooseHeaderPop
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.TeamActivityTeamEditBinding
import com.lanlaria.teamcenter.entity.FriendTeamEntity
import com.lanlaria.teamcenter.entity.IndustriesEntity
import com.lanlaria.teamcenter.entity.UploadImageEntity
import com.lanlaria.teamcenter.itemviewbinder.HyListAdapter
import com.lanlaria.teamcenter.viewmodel.TeamEditViewModel
import com.lanlaria.utils.Base64Utils
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.PermissionCallback
import com.lanlaria.utils.PermissionUtils
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.ToastUtils
import com.timmy.tdialog.TDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 团队信息编辑页
 */
class TeamEditActivity : BaseMvvmEditActivity<TeamEditViewModel, TeamActivityTeamEditBinding>() {

    /** 团队ID */
    private lateinit var teamId: String

    /**
     * Created on the first logo tap and reused after that; `popupClickListener` dismisses it
     * before acting on the chosen row.
     */
    private var popupWindow: ChooseHeaderPop? = null
    /** 头像临时File */
    private var photoFile: File? = null
    /** 照片原始路径的Uri */
    private var picUri: Uri? = null
    /** 照片裁切后路径的Uri */
    private var cropUri: Uri? = null
    /** 头像存储的文件夹 */
    private val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"
    /**
     * Request codes tell `onActivityResult` which screen returned; both the album and the camera
     * results go on to a crop launched with `requestCrop`.
     */
    private val requestAlbum = 160
    private val requestCamera = 161
    private val requestCrop = 162
    /** 照片的输出宽 */
    private val outputWidth = 600
    /** 照片的输出高 */
    private val outputHeight = 600
    /** 实体 */
    private lateinit var friendTeamEntity: FriendTeamEntity

    /**
     * `startTeamEdit` opens this screen through a router path and passes the team id as an extra.
     */
    companion object Launcher {

        /**
         * 启动 团队编辑页面.
         *
         * @param context the context
         */
        fun startTeamEdit(context: Context, teamId: String) {
            // The extra key "team_id" must match the key that `initContent` reads back, or the
            // read there fails.
            com.sankuai.waimai.router.common.DefaultUriRequest(context,
                    "/teamEdit").putExtra("team_id", teamId)
                    .start()
        }
    }

    /**
     * Reloads the team after a `PaySuccess` event and ignores every other event type; it receives
     * events only between the register call in `initContent` and the unregister call in
     * `onDestroy`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.PaySuccess -> {
                loadTeamInfo()
            }
            else -> {}
        }

    }

    override fun getViewModelClass(): Class<TeamEditViewModel> = TeamEditViewModel::class.java

    override fun getLayoutId(): Int = R.layout.team_activity_team_edit

    /**
     * Reads the id, starts the load, registers for events, attaches observers, then wires text
     * limits and click streams; the load is requested before the observers exist, and LiveData
     * still hands its latest value to an observer once it is active.
     */
    override fun initContent() {
        // The `!!` throws if the screen was started without the "team_id" extra.
        teamId = intent.getStringExtra("team_id")!!
        setupScrollView(binding.scrollView)

        binding.titleView.setTitle("团队信息编辑")
        binding.titleView.backIcon.setOnClickListener {
            showAbandonDialog()
        }
        loadTeamInfo()
        EventBus.getDefault()
                .register(this)
        bindFocusListeners()
        // `skip(1)` drops the current text that RxTextView emits on subscribe, and `debounce`
        // waits for a 500 ms typing pause; debounce emits off the main thread, hence `observeOn`.
        // Pasting 60 characters gives a toast after the pause, cuts the text to its first 50
        // characters and puts the cursor at the end.
        RxTextView.textChanges(binding.declarationEdit)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { text ->
                    if (text != null && text.length > 50) {
                        ToastUtils.show("最多50个字")
                        // This `setText` fires another change of exactly 50 characters, which
                        // passes the length check, so the trimming does not loop.
                        binding.declarationEdit.setText(text.subSequence(0, 50)
                                .toString())
                        binding.declarationEdit.setSelection(binding.declarationEdit.text.toString().length)

                    }
                })

        // Works like the declaration limit but at 1000 characters; for example, 1200 pasted
        // characters are cut to the first 1000.
        RxTextView.textChanges(binding.productServiceEdit)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { text ->
                    if (text != null && text.length > 1000) {
                        ToastUtils.show("最多1000个字")
                        binding.productServiceEdit.setText(text.subSequence(0, 1000)
                                .toString())
                        binding.productServiceEdit.setSelection(binding.productServiceEdit.text.toString().length)

                    }
                })
        // 选择头像
        RxView.clicks(binding.logoView)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    // `throttleFirst` above ignores repeat taps within 600 ms, so a double tap
                    // cannot stack two popups.
                    if (popupWindow == null) {
                        popupWindow = ChooseHeaderPop(this,
                                popupClickListener)
                    }
                    // The popup is anchored to the logo view but placed at the bottom centre of
                    // the window, with no offset.
                    popupWindow!!.showAtLocation(binding.logoView,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0)
                })
        // 取消
        RxView.clicks(binding.cancelText)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    // Cancel asks the same discard question as the title back icon and the back
                    // key.
                    showAbandonDialog()
                })
        // 保存
        RxView.clicks(binding.okText)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    // Only the three text fields are copied here; logo and `industry_id` were
                    // already written into the entity by the upload and industry observers.
                    friendTeamEntity.name = binding.nameEdit.text.toString()
                    friendTeamEntity.declaration = binding.declarationEdit.text.toString()
                    friendTeamEntity.product_service = binding.productServiceEdit.text.toString()
                    // The loading state shown here is hidden by the `teamSaveResult` observer when
                    // the response arrives.
                    showLoading()
                    viewModel.saveTeam(friendTeamEntity.team_id,
                            friendTeamEntity.name,
                            friendTeamEntity.logo,
                            friendTeamEntity.industry_id,
                            friendTeamEntity.declaration,
                            friendTeamEntity.product_service)
                })

    }


    /**
     * Attaches the four view-model observers that turn load, industry, upload and save results
     * into view and entity updates.
     */
    private fun bindFocusListeners() {
        viewModel.industriesResult
                .observe(this, Observer<IndustriesEntity?> {
                    // Null values are skipped, so clearing `industriesResult` with null leaves the
                    // field and `industry_id` unchanged.
                    if (it != null) {
                        binding.hyEdit.setText(it.name)
                        friendTeamEntity.industry_id = it.id
                        // Resets the industry field to its plain background after a choice,
                        // undoing the highlight set when the list was opened.
                        applyIndustryBackground(false)
                    }
                })

        viewModel.teamResult
                .observe(this, Observer<BaseEntity<FriendTeamEntity>?> {
                    if (it != null) {
                        // A successful response binds the team; any other response shows the
                        // failed-request state, and `friendTeamEntity` stays unset.
                        if (it.isSuccess(this)) {
                            bindTeamEntity(it.data)
                            setLoadEnabled(true)
                        } else {
                            showRequestFailed()

                        }
                    }
                })
        viewModel.uploadImageResult
                .observe(this, Observer<BaseEntity<UploadImageEntity>> {
                    if (it != null) {
                        // Hides the loading state shown before `uploadImage` in
                        // `onActivityResult`, whether or not the upload succeeded.
                        hideLoading()
                        if (it.isSuccess(this)) {
                            // Stores the uploaded URL as the logo and rebinds so the logo view
                            // shows it; this URL is what `saveTeam` later sends.
                            friendTeamEntity.logo = it.data.url
                            binding.setEntity(friendTeamEntity)
                        }
                    }

                })

        viewModel.teamSaveResult
                .observe(this, Observer<BaseEntity<FriendTeamEntity>?> {
                    if (it != null) {
                        hideLoading()
                        // On success the `teamEditSubmitSuccess` event lets other subscribers
                        // react before the screen closes; on failure the screen stays open with
                        // the loading state already hidden.
                        if (it.isSuccess(this)) {
                            // 成功
                            EventBus.getDefault()
                                    .post(EventMessage(EventMessage.EventType.teamEditSubmitSuccess))
                            finish()
                        }
                    }
                })
    }

    /**
     * First assignment of the lateinit `friendTeamEntity`; save, industry selection and logo
     * upload all read or write it afterwards.
     */
    private fun bindTeamEntity(teamInfoEntity: FriendTeamEntity) {
        friendTeamEntity = teamInfoEntity
        binding.setEntity(teamInfoEntity)
        // 选择行业
        if (teamInfoEntity.industries != null && teamInfoEntity.industries.isNotEmpty()) {
            // Setting `value` on the main thread calls the `industriesResult` observer at once,
            // which fills the field and `industry_id`; if no industry matches, null is set and the
            // observer ignores it.
            viewModel.industriesResult
                    .value = findIndustryById(teamInfoEntity.industry_id,
                    teamInfoEntity.industries)

        }

        // Each tap, throttled to one per 600 ms, opens the list of this load's industries and
        // highlights the field.
        RxView.clicks(binding.hyEdit)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(Consumer {
                    showIndustryList(teamInfoEntity.industries)
                    applyIndustryBackground(true)
                })


        // 点击空白处消失
        binding.contentLayout.setOnClickListener {
            // Tapping the content area hides the soft keyboard, using `productServiceEdit` as the
            // view passed to `hideSoftInput`.
            KeyboardUtils.hideSoftInput(binding.productServiceEdit)

        }
    }

    /**
     * 找行业
     * @param industryId 行业id
     * @param industries 行业列表
     */
    private fun findIndustryById(industryId: Int,
                                 industries: List<IndustriesEntity>): IndustriesEntity? {
        // Linear scan that returns the first match; with id 3 and ids [1, 3, 3] it returns the
        // first entry with id 3, and with no match it returns null.
        industries.forEach {
            if (it.id == industryId) {
                return it
            }
        }
        return null
    }

    /**
     * 控制行业背景是否选中
     * @param isSelected true 选中
     */
    private fun applyIndustryBackground(isSelected: Boolean) {
        // Picks the gold shape while the list is open and the normal edit shape otherwise.
        val background = if (isSelected) R.drawable.team_shape_gold_1 else R.drawable.team_shape_edit
        binding.hyEdit.background = resources.getDrawable(background)
    }

    private fun showIndustryList(industries: List<IndustriesEntity>?) {
        // With a null list no dialog opens, but the caller has already highlighted the field.
        if (null != industries) {
            showIndustryDialog(industries)
        }
    }

    private fun showIndustryDialog(industries: List<IndustriesEntity>) {
        // Bottom dialog at full screen width and 70 % of screen height, with a 0.6 dim behind it.
        TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.team_hy_select_dialog)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.7f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener {
                    // The adapter gets the list and the current `industry_id`, so the list is
                    // built from the entity's latest choice.
                    val adapter = HyListAdapter(industries,
                            friendTeamEntity.industry_id)

                    it.bindView.findViewById<RecyclerView>(R.id.recyclerView)!!
                            .apply {
                                layoutManager = LinearLayoutManager(this@TeamEditActivity).apply {
                                    orientation = LinearLayoutManager.VERTICAL
                                }
                                this.adapter = adapter
                                // The click lambda's parameters shadow the outer `adapter`, and
                                // `it` still refers to the bind-view argument, which is how the
                                // dialog is dismissed.
                                adapter.setOnItemClickListener { adapter, view, position ->
                                    val entity = industries[position]
                                    // `postValue` delivers on the main thread later; the observer
                                    // then updates the field, `industry_id` and the background.
                                    viewModel.industriesResult
                                            .postValue(entity)
                                    it.dialog.dismiss()
                                }

                            }
                }
                .create()
                .show()
    }


    /**
     * 加载团队信息
     */
    private fun loadTeamInfo() {
        // Used both on start and after `PaySuccess`; the result arrives through `teamResult`.
        viewModel.loadTeam(teamId)
    }

    /**
     * Pairs with the register call in `initContent` so the destroyed activity stops receiving
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
                .unregister(this)
    }

    /**
     * Dismisses first, then dispatches by the id of the tapped popup row; other ids do nothing.
     */
    private val popupClickListener = View.OnClickListener {
        popupWindow!!.dismiss()

        when (it.id) {
            R.id.tvCamera -> takePhoto()
            R.id.tvAlbum -> pickAlbum()
            R.id.tvSavePic -> saveHeaderPicture()
            else -> {
            }
        }
    }

    /**
     * 从相册获取照片.
     */
    private fun pickAlbum() {
        // Once storage permission is granted the album picker opens with `requestAlbum`, and its
        // result is handled in `onActivityResult`.
        PermissionUtils.requestStoragePermissions(getRxPermissions(),
                object : PermissionCallback {
                    override fun onGranted() {
                        // 从相册获取照片
                        PhotoUtils.pickFromAlbum(this@TeamEditActivity,
                                requestAlbum)
                    }

                    override fun onDenied() {
                        ToastUtils.showStatusToast("授权失败",
                                this@TeamEditActivity,
                                false,
                                Toast.LENGTH_SHORT)
                    }

                    // Left empty, so nothing happens in this case.
                    override fun onLocationDisabled() {

                    }
                })
    }

    /**
     * 拍照.
     */
    private fun takePhoto() {
        // The camera flow needs both storage and camera permission because the photo is written to
        // external storage.
        PermissionUtils.requestStorageAndCamera(getRxPermissions(),
                object : PermissionCallback {
                    override fun onGranted() {
                        if (Base64Utils.isSdCardMounted()) {
                            // Each photo gets a new file named from the current millisecond inside
                            // `photoDir`, and missing folders are created first.
                            photoFile = File(photoDir,
                                    "${System.currentTimeMillis()}.jpg")
                            if (!photoFile!!.parentFile.exists())
                                photoFile!!.parentFile.mkdirs()
                            picUri = Uri.fromFile(photoFile)

                            if (24 <= Build.VERSION.SDK_INT) {
                                picUri = FileProvider.getUriForFile(this@TeamEditActivity,
                                        "com.lanlaria.android.lanlaria.fileProvider",
                                        photoFile!!)
                            }
                            // `picUri` is kept in a field so the crop step can read it when the
                            // camera returns.
                            PhotoUtils.takePhoto(this@TeamEditActivity,
                                    picUri,
                                    requestCamera)
                        } else {
                            ToastUtils.showStatusToast(getString(R.string.info_no_sd_card),
                                    this@TeamEditActivity,
                                    false,
                                    Toast.LENGTH_SHORT)
                        }
                    }

                    override fun onDenied() {
                        ToastUtils.showStatusToast("授权失败",
                                this@TeamEditActivity,
                                false,
                                Toast.LENGTH_SHORT)
                    }

                    override fun onLocationDisabled() {

                    }
                })
    }

    /**
     * 保存图片
     */
    private fun saveHeaderPicture() {
        // With no team logo URL there is nothing to download, so the user is told and no permission
        // is requested.
        val logo = if (::friendTeamEntity.isInitialized) friendTeamEntity.logo else null
        if (logo == null || logo.isEmpty()) {
            ToastUtils.showStatusToast(getString(R.string.info_not_save_header),
                    this,
                    false,
                    Toast.LENGTH_SHORT)
            return
        }

        PermissionUtils.requestStoragePermissions(getRxPermissions(),
                object : PermissionCallback {
                    override fun onGranted() {
                        // After storage permission is granted, Glide loads the logo URL as a
                        // Bitmap and delivers it to this target.
                        Glide.with(this@TeamEditActivity)
                                .asBitmap()
                                .load(logo)
                                .into(object :
                                        SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap,
                                                                 transition: Transition<in Bitmap>?) {
                                        // 保存成功
                                        if (Base64Utils.saveBitmap(resource,
                                                        "$photoDir/header_${System.currentTimeMillis()}.jpg")) {
                                            // `saveBitmap`'s boolean picks the toast: success when
                                            // the file under `photoDir` is written, failure
                                            // otherwise.
                                            ToastUtils.showStatusToast(getString(R.string.info_save_success),
                                                    this@TeamEditActivity,
                                                    true,
                                                    Toast.LENGTH_SHORT)
                                        } else {
                                            ToastUtils.showStatusToast(getString(R.string.info_save_fail),
                                                    this@TeamEditActivity,
                                                    false,
                                                    Toast.LENGTH_SHORT)
                                        }
                                    }
                                })

                    }

                    override fun onDenied() {
                        ToastUtils.showStatusToast("授权失败",
                                this@TeamEditActivity,
                                false,
                                Toast.LENGTH_SHORT)
                    }

                    override fun onLocationDisabled() {

                    }
                })
    }

    /**
     * 回调获取到的图片
     * 1.拍照
     * 2.从相册选择
     * 3.裁切图片
     * */
    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // Results that are not OK, such as a cancelled camera or picker, are ignored.
        super.onActivityResult(requestCode,
                resultCode,
                data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A camera photo is cropped to a 1:1 aspect at 600 × 600 into a new crop file; `cropUri`
        // is stored for the crop branch.
        if (requestCamera == requestCode) {
            // 如果是拍照，先调用裁切的方法，裁切完毕后执行回调方法裁切回调
            cropUri = Uri.fromFile(File("$photoDir/crop_${System.currentTimeMillis()}.jpg"))
            PhotoUtils.cropImage(this,
                    picUri,
                    cropUri,
                    1,
                    1,
                    outputWidth,
                    outputHeight,
                    requestCrop)
            // 更新照片至相册
            val updateFile = Runnable { Base64Utils.updateGallery(photoFile) }
            // The gallery update runs on a plain background thread, so the file scan does not
            // block the UI while the crop screen opens.
            Thread(updateFile).start()
        } else if (requestAlbum == requestCode) {
            // Album results need external storage for the crop file; without it only a toast is
            // shown.
            if (Base64Utils.isSdCardMounted()) {
                // 如果是从相册选取图片
                cropUri = Uri.fromFile(File("$photoDir/crop_${System.currentTimeMillis()}.jpg"))
                // `data!!` expects the picker to return an intent; its Uri is turned into a path
                // string and parsed back into a Uri.
                var uri: Uri = Uri.parse(PhotoUtils.getRealPath(this,
                        data!!.data))
                // From API 24 the path is wrapped as a FileProvider content Uri before being
                // handed to the crop app.
                if (24 <= Build.VERSION.SDK_INT) {
                    val path = uri.path
                    uri = FileProvider.getUriForFile(this,
                            "com.lanlaria.android.lanlaria.fileProvider",
                            File(path))
                }
                PhotoUtils.cropImage(this,
                        uri,
                        cropUri,
                        1,
                        1,
                        outputWidth,
                        outputHeight,
                        requestCrop)
            } else {
                ToastUtils.showStatusToast(getString(R.string.info_no_sd_card),
                        this,
                        false,
                        Toast.LENGTH_SHORT)
            }
        } else if (requestCrop == requestCode) {
            // 裁切回调
            val bitmap = PhotoUtils.uriToFile(cropUri)
            // The crop output read from `cropUri` is passed to `uploadImage`; a null result skips
            // the upload and shows no loading state.
            if (bitmap != null) {
                showLoading()
                XLog.d("bitmap>>$bitmap")
                viewModel.uploadImage(bitmap)
            }
        }
    }

    /**
     * Turns off pull-to-refresh for this screen.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Consuming the back key with `true` blocks the default close, so only the discard dialog can
     * finish the screen; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int,
                           event: KeyEvent): Boolean {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAbandonDialog()
            return true
        }
        return super.onKeyDown(keyCode,
                event)
    }

    /**
     * Confirming closes the screen without saving, and the unsaved edits are lost; the other
     * choice keeps the screen open.
     */
    private fun showAbandonDialog() {
        DialogUtils.showConfirmDialog(this,
                "放弃编辑？",
                "本次编辑的信息也会被清空哦",
                "放弃",
                "继续编辑",
                object : ConfirmCallback {
                    // Left empty, so "继续编辑" does nothing beyond what the dialog does itself.
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        finish()
                    }

                })
    }
}
