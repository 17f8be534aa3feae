/*
 * Edits the signed-in member's profile. It loads the user through EditUserInfoViewModel, fills the
 * views from the result, and turns taps into either navigation to other screens or view-model
 * update calls. Photos for the avatar and for a four-column photo grid pass through a chain of
 * activity results: permission request, then camera or album, then a 1:1 crop, then an upload.
 * Each update observer shows a toast on success, changes AppConfig.currentUser and posts
 * RefreshUserInfo over EventBus. This activity is itself subscribed, so that event reloads the
 * user and rebinds the views. After each bind the grid list ends with a placeholder entry, which
 * the tap, drag, delete and upload code recognize by the plus_icon_string text.
 */
package com.lanlaria.circle.activity

import com.safframework.ext.click
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.support.v4.content.FileProvider
import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.RecyclerView
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.mixpacetime.entity.LabelTypeEum
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTLabelType
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.circle.adapter.ItemTouchCallback
import com.lanlaria.base.widget.draghelper.OnRecyclerItemClickListener
import com.lanlaria.base.widget.flowlayout.FlowLayout
import com.lanlaria.base.widget.flowlayout.TagAdapter
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleEditUserInfoActivityBinding
import com.lanlaria.circle.adapter.FaceAdapter
import com.lanlaria.circle.viewmodel.EditUserInfoViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.LoginSession
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.SDCardUtils
import com.lanlaria.utils.ToastUtils
import io.reactivex.functions.Consumer
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The photo flow picks request codes by target. The camera uses 10001 for a grid tile and 10003
 * for the avatar, and the album uses 10002 for a grid tile and 10004 for the avatar. Each of these
 * then leads to a crop that returns 10000 for the grid or 10005 for the avatar.
 */
class EditUserInfoActivity : BaseMvvmActivity<EditUserInfoViewModel, CircleEditUserInfoActivityBinding>() {

    companion object {
        /**
         * Opens this screen through the router by path and passes the member id under the
         * member_id key, which initContent reads back.
         */
        fun start2(context: Context, memberId: String) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/editUserInfoActivity")
                    .putExtra("member_id", memberId)
                    .start()
        }

        /**
         * Request code for the label screen, matched in onActivityResult to read back the chosen
         * labels.
         */
        private var labelRequestCode = 10006
    }

    private var memberId = ""
    /**
     * Built in initContent from the plus_icon_string resource, the package name and the drawable
     * id, so any entry containing that resource text is treated as the add-photo placeholder.
     */
    private var plusIconPath = ""
    /**
     * Tracks what the avatar view shows and decides whether the avatar dialog offers a delete
     * option. It changes only after an avatar crop or an avatar reset, not when bindUserInfo loads
     * the server portrait.
     */
    private var currentFaceIconPath = ""
    /**
     * Backing list shared with FaceAdapter and ItemTouchCallback. It is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    val faceList = mutableListOf<String>()
    /**
     * Current labels, filled from the loaded personality and replaced by the list returned from
     * the label screen.
     */
    private var labels = arrayListOf<MTLabelString>()
    /**
     * Summary sent with a personality update. It is overwritten only when the returned label list
     * is non-empty, so an empty selection keeps the previous value.
     */
    private var labelSummary = String.format("请选择标签")
    private var defaultLabelText = ""
    private var customLabelText = ""
    private val cropWidth = 600 // 矩形剪裁图像的宽度
    private val cropHeight = 600 // 矩形剪裁图像的高度
    /**
     * Folder on external storage for both camera shots and crop output. Each file is named crop_
     * followed by the current milliseconds.
     */
    val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"
    private lateinit var adapter: FaceAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper

    private var userEntity: UserEntity? = null

    override fun getViewModelClass(): Class<EditUserInfoViewModel> {
        return EditUserInfoViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_edit_user_info_activity
    }

    /**
     * handleStatus(0) starts the first loadUserInfo, and its result reaches bindUserInfo through
     * the userInfoResult observer attached further down. The rest of this method sets up the grid,
     * the click handlers and one observer per view-model result.
     */
    override fun initContent() {
        memberId = intent.getStringExtra("member_id") ?: ""
        // The guard avoids registering twice if initContent runs again, since EventBus throws on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        handleStatus(0)
        binding.toolbar.setTitle("编辑个人信息")
        plusIconPath = getString(com.lanlaria.circle.R.string.plus_icon_string) + this.packageName + "/drawable/" + R.drawable.circle_pic_add
        currentFaceIconPath = plusIconPath
        adapter = FaceAdapter(this, faceList)
        binding.rvFace.adapter = adapter
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rvFace.layoutManager = gridLayoutManager
        mItemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter, faceList))
        mItemTouchHelper.attachToRecyclerView(binding.rvFace)
        // A tap opens the photo dialog for that tile, and the placeholder gets no delete option
        // because hasPhoto is false for it. A long press starts a drag, except on the last
        // position, which bindUserInfo keeps as the placeholder.
        binding.rvFace.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding.rvFace) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                val imagePath = faceList[vh.adapterPosition]

                if (imagePath.contains(getString(R.string.plus_icon_string))) {
                    showPhotoDialog(vh.adapterPosition, false, false)
                } else {
                    showPhotoDialog(vh.adapterPosition, true, false)
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                if (vh.layoutPosition == faceList.size - 1) {
                    return
                }
                mItemTouchHelper.startDrag(vh)
            }
        })
        // An avatar tap always passes position 0 and true for isPlusTile. The dialog therefore
        // skips setClickPosition, and every later step uses the avatar request codes.
        binding.ivFace.click {
            showPhotoDialog(0, !currentFaceIconPath.contains(getString(R.string.plus_icon_string)), true)
        }
        // Each profile row opens the shared detail screen with a modify_where number that picks
        // the field. The presentation, school, hometown and job rows also pass the current value
        // from the last loaded userEntity, which is null before the first load.
        binding.tvNickname.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 1)
                    .start()
        }
        binding.tvSign.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 3)
                    .start()
        }
        // Gender is sent as 1 for men and 2 for women, matching the "2" check in bindUserInfo.
        binding.rbMen.click {
            showLoading()
            viewModel.updateGender(1)
        }
        binding.rbWomen.click {
            showLoading()
            viewModel.updateGender(2)
        }
        binding.tvMarriage.click {
            showMarriageDialog()
        }
        binding.tvPresentation.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 4)
                    .putExtra("content", userEntity?.presentation)
                    .start()
        }
        binding.tvSchool.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 5)
                    .putExtra("content", userEntity?.school)
                    .start()
        }
        binding.tvHometown.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 6)
                    .putExtra("content", userEntity?.hometown)
                    .start()
        }
        binding.tvJob.click {
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/modifyMyInfoDetailActivity")
                    .putExtra("modify_where", 7)
                    .putExtra("content", userEntity?.member_job)
                    .start()
        }
        // The stored gender is read from the radio buttons when the result arrives, not from the
        // value that was sent.
        viewModel.genderResult.observe(this, Observer { t ->
            if (t != null) {
                dismissLoading()
                if (t.isSuccess(this)) {
                    ToastUtils.show(t.message)
                    AppConfig.currentUser.gender = if (binding.rbMen.isChecked) "1" else "2"
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                }
            }
        })
        // Saves the label texts and summary that onActivityResult set just before it called
        // updatePersonality.
        viewModel.personalityResult.observe(this, Observer { t ->
            if (t != null) {
                dismissLoading()
                if (t.isSuccess(this)) {
                    ToastUtils.show(t.message)
                    val personality = UserEntity.Personality(defaultLabelText, customLabelText, labelSummary)
                    AppConfig.currentUser.personality = personality
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                }
            }
        })
        // The new portrait URL comes from the response. The updated user is also saved to
        // LoginSession under sp_user_info, and FaceRefresh is posted in addition to
        // RefreshUserInfo.
        viewModel.avatarResult.observe(this, Observer { t ->
            if (t != null) {
                dismissLoading()
                if (t.isSuccess(this)) {
                    ToastUtils.show("头像上传成功")
                    AppConfig.currentUser.portrait = t.data.portrait //更新用户头像地址
                    LoginSession.putObject(AppConfig.currentUser, "sp_user_info")
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.FaceRefresh))
                }
            }
        })
        // Success reloads through handleStatus(1) and also posts RefreshUserInfo, which
        // onMineEvent turns into another reload.
        viewModel.statusResult.observe(this, Observer {t ->
            if (t != null) {
                dismissLoading()
                if (t.isSuccess(this)) {
                    ToastUtils.show("修改状态成功")
                    handleStatus(1)
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                }
            }
        })
        // Only this observer shows an error state on failure. The others just drop the loading
        // indicator.
        viewModel.userInfoResult.observe(this, Observer {t ->
            if (t != null) {
                if (t.isSuccess(this)) {
                    val userEntity = t.data
                    bindUserInfo(userEntity)
                    hideLoading()
                } else {
                    showError()
                }
            }
        })
        // Result of uploadPortraits. On success the RefreshUserInfo reload rebuilds the grid from
        // the server's list.
        viewModel.portraitResult.observe(this, Observer {t ->
            if (t != null) {
                dismissLoading()
                if (t.isSuccess(this)) {
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.RefreshUserInfo))
                }
            }
        })
    }

    /**
     * Fills every row from the loaded user and copies job, hometown, school and presentation into
     * AppConfig.currentUser. The stored userEntity supplies the content extras for the edit rows.
     */
    private fun bindUserInfo(userEntity: UserEntity) {
        this.userEntity = userEntity
        binding.tvName.text = userEntity.nickname
        binding.tvCompany.text = userEntity.team_name
        ImageLoader2.load(binding.ivFace, userEntity.portrait)
        binding.tvNickname.setRightText(userEntity.nickname)
        binding.tvSign.setRightText(userEntity.person_sign)
        binding.tvMarriage.setRightText(userEntity.marriage_status_desc)
        binding.tvJob.setRightText(userEntity.member_job)
        binding.tvHometown.setRightText(userEntity.hometown)
        binding.tvSchool.setRightText(userEntity.school)
        binding.tvPresentation.setRightText(userEntity.presentation)
        AppConfig.currentUser.member_job = userEntity.member_job
        AppConfig.currentUser.hometown = userEntity.hometown
        AppConfig.currentUser.school = userEntity.school
        AppConfig.currentUser.presentation = userEntity.presentation
        // Any gender other than "2", including null, shows as men.
        if (TextUtils.equals("2", userEntity.gender)) {
            binding.rbWomen.isChecked = true
            binding.rbMen.isChecked = false
        } else {
            binding.rbWomen.isChecked = false
            binding.rbMen.isChecked = true
        }

        // 照片列表
        faceList.clear()
        // The grid is rebuilt from the server list and the placeholder is appended last, e.g. two
        // photos give [url1, url2, placeholder]. The long-press guard and crop insertion rely on
        // that order.
        val portraits = userEntity.user_img_list
        if (portraits != null && !portraits.isEmpty()) {
            for (portraitEntity in portraits) {
                faceList.add(portraitEntity.url)
            }
        }
        faceList.add(plusIconPath)
        binding.rvFace.adapter?.notifyDataSetChanged()
        val personality = userEntity.personality
        bindPersonality(personality)
    }

    /**
     * Rebuilds labels from the two comma-separated fields, default labels first and custom ones
     * after, each tagged with its LabelTypeEum type so onActivityResult can separate them again.
     * For example "a,b" and "c" give three labels a, b, c.
     */
    private fun bindPersonality(personality: UserEntity.Personality) {
        labels.clear()
        if (!TextUtils.isEmpty(personality.personality)) {
            val pStrings = personality.personality.split(",")
            if (!pStrings.isEmpty()) {
                for (p in pStrings) {
                    labels.add(MTLabelString(p, LabelTypeEum.DEFAULT.type))
                }
            }
        }
        if (!TextUtils.isEmpty(personality.personality_custom)) {
            val customStrings = personality.personality_custom.split(",")
            if (!customStrings.isEmpty()) {
                for (c in customStrings) {
                    labels.add(MTLabelString(c, LabelTypeEum.DEFINE.type))
                }
            }
        }
        // The listener reads the labels field when tapped, so it passes whatever list is current
        // then. The chosen labels come back to onActivityResult under labelRequestCode.
        binding.tvPersonalityDesc.click {
            // 跳转到标签界面
            com.sankuai.waimai.router.common.DefaultUriRequest(this, "/mtApplyLabelActivity")
                    .putExtra("type", MTLabelType.MY_LABEL.type)
                    .putExtra("label", labels)
                    .activityRequestCode(labelRequestCode)
                    .start()
        }
        binding.tvPersonalityDesc.setRightText(personality.personality_desc)
        val mInflater = LayoutInflater.from(this)
        // The tag adapter holds the list object given here. After onActivityResult replaces
        // labels, it keeps showing the old list until the next bind.
        binding.tagFlowLayout.adapter = object : TagAdapter<MTLabelString>(labels) {
            override fun getView(parent: FlowLayout, position: Int, entity: MTLabelString): View {
                val tv = mInflater.inflate(R.layout.circle_user_tag_list_item,
                        binding.tagFlowLayout, false) as TextView
                tv.text = entity.label
                return tv
            }
        }
    }

    /**
     * The chosen index plus one is sent, so the first item sends 1 and the fourth sends 4.
     */
    private fun showMarriageDialog() {
        val itemList = arrayListOf<String>("单身", "保密", "已婚", "恋爱")
        DialogUtils.showListDialog(this, R.layout.item_simple_text, itemList, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                showLoading()
                viewModel.updateStatus(position + 1)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Options are matched by text rather than index, because the delete entry shifts the others
     * when hasPhoto is true. position is the grid index and is stored only for grid taps, while
     * isPlusTile carries the avatar-or-grid choice through permission, capture and crop.
     */
    private fun showPhotoDialog(position: Int, hasPhoto: Boolean, isPlusTile: Boolean) {
        val d = ArrayList<String>()
        if (hasPhoto) {
            d.add("删除")
        }
        d.add("拍摄")
        d.add("从相册选择")
        d.add("取消")
        DialogUtils.showListDialog(this, R.layout.item_simple_text, d, object : ItemSelectListener {
            override fun onItemSelected(i: Int) {
                if (!isPlusTile) {
                    setClickPosition(position)
                }
                // 选择从相册中获取头像
                if (TextUtils.equals(d[i], "从相册选择")) {
                    checkPermissionAndCapture(true, isPlusTile)
                } else if (TextUtils.equals(d[i], "删除")) {
                    // With true this resets the avatar locally. With false it removes the grid
                    // entry at the stored position and uploads the rest.
                    updateFaceIcon(isPlusTile)
                } else if (TextUtils.equals(d[i], "拍摄")) {
                    checkPermissionAndCapture(false, isPlusTile)
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Asks for camera and storage access. On success it opens either the album or the camera, with
     * request codes chosen so onActivityResult can tell the avatar flow from the grid flow.
     */
    private fun checkPermissionAndCapture(fromAlbum: Boolean, isPlusTile: Boolean) {
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { granted ->
                    if (granted) {
                        if (fromAlbum) {
                            PhotoUtils.pickFromAlbum(this, if (isPlusTile) 10004 else 10002)
                        } else {
                            // photoFile and photoUri are fields because the camera writes to that
                            // URI, and onActivityResult must compress and crop the same file
                            // later.
                            photoFile = File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg")
                            if (!photoFile!!.parentFile.exists()) {
                                photoFile!!.parentFile.mkdirs()
                            }
                            photoUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                Uri.fromFile(photoFile)
                            } else { /*7.0以上要通过FileProvider将File转化为Uri*/
                                FileProvider.getUriForFile(EditUserInfoActivity@ this, "com.lanlaria.android.lanlaria.fileProvider", photoFile!!)
                            }
                            PhotoUtils.takePhoto(EditUserInfoActivity@ this, photoUri, if (isPlusTile) 10003 else 10001)
                        }
                    } else {
                        ToastUtils.show("请开启拍照权限")
                    }
                })
    }


    /**
     * Every status change, the initial 0 and each later 1, triggers a fresh loadUserInfo after the
     * base class handles the type.
     */
    override fun handleStatus(type: Int) {
        super.handleStatus(type)
        viewModel.loadUserInfo()
    }


    /**
     * Runs on the main thread and handles only RefreshUserInfo, by reloading the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        if (eventMessage.type == EventMessage.EventType.RefreshUserInfo) {
            handleStatus(1)
        }
    }

    /**
     * Pairs with the registration in initContent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    var photoFile: File? = null /*照片文件*/
    var photoUri: Uri? = null /*照片uri*/
    private var cropImageUri: Uri? = null /*照片剪裁后的uri*/

    /**
     * Set only from grid taps before capture or delete. It is read by updateFaceIcon and by the
     * 10000 crop result.
     */
    fun setClickPosition(clickPosition: Int) {
        this.clickPosition = clickPosition
    }

    private var clickPosition = 0

    /**
     * 为true时重置头像，否则删除选中的照片并重新上传照片列表
     */
    fun updateFaceIcon(realDelete: Boolean) {
        // The avatar reset changes only the image and currentFaceIconPath, and no request is sent.
        // The grid delete removes the entry at clickPosition, e.g. [a, b, +] with 1 gives [a, +],
        // and then uploads the rest.
        if (realDelete) {
            currentFaceIconPath = plusIconPath
            ImageLoader2.load(binding.ivFace, currentFaceIconPath)
        } else {
            faceList.removeAt(clickPosition)
            binding.rvFace.adapter?.notifyDataSetChanged()
            uploadFaces()
        }
    }

    /**
     * Any other result code, such as a cancelled camera, album or crop, is ignored and leaves the
     * lists unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) { // 结果码不等于取消时候
            when {
                // For a camera return, the crop request code follows the capture code: 10001 leads
                // to 10000 for the grid, and 10003 leads to 10005 for the avatar.
                requestCode == 10003 || requestCode == 10001
                        -> { // 拍照界面返回
                    val out = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                    val file = File(out)
                    if (!file.parentFile.exists()) {
                        file.parentFile.mkdirs()
                    }
                    cropImageUri = Uri.fromFile(file)
                    // The crop is fixed at a 1:1 aspect ratio with a 600 by 600 output. The result
                    // is written to a new timestamped file under photoDir, whose folder is created
                    // first if it is missing.
                    // The compression runs on a separate thread so the file I/O does not block the
                    // UI thread, and the crop screen opens only after it has finished writing the
                    // photo.
                    val runnable = Runnable {
                        SDCardUtils.compress(photoFile)
                        runOnUiThread {
                            PhotoUtils.crop(this, photoUri, cropImageUri, 1, 1, cropWidth, cropHeight,
                                    if (requestCode == 10001) 10000 else 10005) // 对照片进行裁剪
                        }
                    }
                    Thread(runnable).start()
                }
                // For an album return, the picked URI is resolved to a file path, wrapped through
                // FileProvider on 7.0 and above, and cropped with 10000 for 10002 or 10005 for
                // 10004. Without an SD card only a toast is shown.
                requestCode == 10002 || requestCode == 10004 -> { // 从相册中选择并剪裁的返回
                    if (SDCardUtils.hasSd()) {
                        val out = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                        val file = File(out)
                        if (!file.parentFile.exists()) {
                            file.parentFile.mkdirs()
                        }
                        cropImageUri = Uri.fromFile(file)
                        var selectedImage = Uri.parse(PhotoUtils.getRealPath(EditUserInfoActivity@ this, data?.data))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { /*7.0适配*/
                            selectedImage = FileProvider.getUriForFile(EditUserInfoActivity@ this,
                                    "com.lanlaria.android.lanlaria.fileProvider", File(selectedImage.path))
                        }
                        PhotoUtils.crop(this, selectedImage, cropImageUri, 1, 1, cropWidth, cropHeight,
                                if (requestCode == 10002) 10000 else 10005) // 对图片进行裁剪处理
                    } else {
                        ToastUtils.show(getString(R.string.info_no_sd_card), this, false, 0)
                    }
                }
                requestCode == 10000 -> { // 经过剪裁
                    // clickPosition is only updated for grid taps, so for this code it still holds
                    // the tile that opened the dialog. If that tile is the trailing placeholder,
                    // nothing is removed and the cropped photo is inserted before it. For example,
                    // with [a, b, +] and a click at 2 the list becomes [a, b, new, +]. For a real
                    // photo at 1 it becomes [a, new, +]. A missing crop file ends handling here,
                    // so the list is left as it was and nothing is uploaded.
                    val cropFile = PhotoUtils.uriToFile(cropImageUri) ?: return
                    val s = faceList[clickPosition]
                    if (!s.contains(getString(R.string.plus_icon_string))) {
                        faceList.removeAt(clickPosition)
                    }
                    faceList.add(clickPosition, cropFile.path)
                    binding.rvFace.adapter?.notifyDataSetChanged()
                    uploadFaces()
                }
                requestCode == 10005 -> { // 经过剪裁
                    // A missing crop file ends handling here, so nothing is uploaded.
                    val cropFile = PhotoUtils.uriToFile(cropImageUri) ?: return
                    // The avatar view shows the local crop at once while the upload runs.
                    // avatarResult then stores the server URL.
                    currentFaceIconPath = cropFile.path
                    ImageLoader2.load(binding.ivFace, currentFaceIconPath)
                    val headIcon = PhotoUtils.uriToFile(cropImageUri)
                    // 上传头像
                    if (headIcon != null) {
                        showLoading()
                        viewModel.uploadAvatar(headIcon)
                    }
                }
                requestCode == labelRequestCode -> {
                    // The returned list replaces labels and is split by type into default and
                    // custom groups, each joined with commas. For example, default a with custom b
                    // and c gives "a" and "b,c". personalityResult later writes these values into
                    // AppConfig.currentUser.
                    labels = data?.getSerializableExtra("label") as ArrayList<MTLabelString>
                    if (labels.size > 0) {
                        labelSummary = String.format("已选择%s项", labels.size)
                    }
                    val defaultLabels = ArrayList<MTLabelString>()
                    val customLabels = ArrayList<MTLabelString>()
                    for (r in labels) {
                        if (r.type == LabelTypeEum.DEFAULT.type) {
                            defaultLabels.add(r)
                        } else {
                            customLabels.add(r)
                        }
                    }
                    defaultLabelText = joinLabels(defaultLabels)
                    customLabelText = joinLabels(customLabels)
                    showLoading()
                    viewModel.updatePersonality(defaultLabelText, customLabelText, labelSummary)
                }
            }
        }
    }

    /**
     * Sends every grid entry except the placeholder, in the current display order including any
     * drags. Entries can be server URLs from bindUserInfo or local crop paths added by the 10000
     * result.
     */
    private fun uploadFaces() {
        val imgList = ArrayList<String>()
        for (s in faceList) {
            if (!s.contains(getString(R.string.plus_icon_string))) {
                imgList.add(s)
            }
        }
        showLoading()
        viewModel.uploadPortraits(imgList)
    }


    /**
     * Joins labels with commas and no trailing comma. [a, b, c] gives "a,b,c", one label gives
     * "a", and an empty list gives "".
     */
    fun joinLabels(arrayList: ArrayList<MTLabelString>): String {
        if (arrayList.isEmpty()) {
            return ""
        }
        var list = ""
        for (i in 0 until arrayList.size) {
            val tag = arrayList[i]
            if (i < arrayList.size - 1) {
                list += tag.label + ","
            } else {
                list += tag.label
            }
        }
        return list
    }
}
