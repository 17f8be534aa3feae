/*
 * Lets a member edit their profile: name, gender, position, company, school, skill and interest
 * labels, self-introduction, one cover portrait and a draggable grid of extra portraits.
 * initContent reads the member id, wires the views and calls handleStatus(0), which asks the view
 * model to load the profile; UserInfoObserver then fills the form, rebuilds the label and portrait
 * lists and hooks up the label pickers. Photo edits run as a chain of activity results: a camera
 * capture or album pick goes to the crop screen, and the crop result lands either in portraitPaths
 * at selectedPosition or in facePath. The bottom button validates the form and sends everything
 * through updateUserInfo; a successful editResult posts an UpdateUserHome event and closes the
 * page.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.Manifest
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.extensions.loadWithTransform
import com.lanlaria.base.extensions.loadWithTransformSize
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.base.widget.draghelper.OnRecyclerItemClickListener
import com.lanlaria.base.widget.draghelper.SimpleItemTouchHelperCallback
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.ProfileEditBinding
import com.lanlaria.mixpacetime.entity.LabelTypeEum
import com.lanlaria.mixpacetime.entity.MTApplyEntity
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTLabelType
import com.lanlaria.mixpacetime.entity.MTMemberInfoEntity
import com.lanlaria.mixpacetime.ui.adapter.RecyclerListAdapter
import com.lanlaria.mixpacetime.viewmodel.MTEditUserInfoViewModel
import com.lanlaria.utils.AppInfoUtils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.SDCardUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息编辑页
 */
class MTEditUserInfoActivity :
    BaseMvvmEditActivity<MTEditUserInfoViewModel, ProfileEditBinding>() {

    companion object Navigator {
        /**
         * Opens this page through the router path with the member id in the "member_id" extra,
         * which initContent requires to be non-empty.
         */
        fun navigate(context: Context, id: String) {
            DefaultUriRequest(context, "/mtEditUserInfoActivity")
                .putExtra("member_id", id)
                .start()
        }
    }

    /**
     * Built from portraitPaths; the code below edits portraitPaths directly and then calls
     * notifyDataSetChanged on rvFace's adapter to redraw.
     */
    private lateinit var adapter: RecyclerListAdapter
    /**
     * Set in pickPhotoWithPermission before the camera opens, then compressed in onActivityResult
     * before cropping.
     */
    var photoFile: File? = null // 拍照文件
    /**
     * Handed to the camera and later to the cropper as the source image; it is a FileProvider
     * content Uri on API 24 and up and a file Uri below.
     */
    var photoUri: Uri? = null // 拍照Uri
    /**
     * Crop destination, created anew for each capture or album pick; the 10000 and 10005 results
     * read it back as a file path.
     */
    private var cropImageUri: Uri? = null
    /**
     * Index in portraitPaths that the open grid dialog refers to; it is set only by grid dialogs,
     * then used by delete and by the 10000 crop result.
     */
    var selectedPosition = 0
    private lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * Portrait paths in grid order; after a profile load the last entry is the add placeholder,
     * and any entry containing plus_icon_string is dropped before upload.
     */
    val portraitPaths: MutableList<String> = mutableListOf() // 多张头像链接或地址
    /**
     * Either 1 or 2, set by the two gender buttons; the profile load sets it by clicking one of
     * them.
     */
    private var gender = 1 // 性别
    /**
     * DEFAULT-type entries are predefined labels and all others are custom; save splits the list
     * on that type.
     */
    val skillLabels = arrayListOf<MTLabelString>()
    val interestLabels = arrayListOf<MTLabelString>()
    private var memberId: String = ""
    /**
     * Placeholder path for an empty cover; facePath starts as this and returns to it on cover
     * delete, and any path containing plus_icon_string counts as no image.
     */
    private var plusIconPath = ""
    /**
     * Cover portrait path: the server value after a load, or a local crop file after a 10005
     * result.
     */
    private var facePath = ""
    private val cropWidth = 600 // 封面图裁剪宽度
    private val cropHeight = 600 // 封面图裁剪高度
    /**
     * Folder on external storage for camera captures and crop outputs; file names use the current
     * time in milliseconds.
     */
    val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"

    override fun getLayoutId() = R.layout.lanlaria_time_edit_user_info_activity

    override fun getViewModelClass() = MTEditUserInfoViewModel::class.java

    override fun initContent() {
        // A missing or empty id stops setup here, so no listeners are attached and no profile is
        // loaded.
        memberId = intent.getStringExtra("member_id") ?: ""
        if (TextUtils.isEmpty(memberId)) {
            return
        }
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupScrollView(mBinding.scrollView)
        mBinding.titleView.setTitle("编辑个人信息")

        // The cached user's name shows at once; the profile load later overwrites it with
        // real_name.
        AppConfig.currentUser?.let {
            mBinding.etName.setText(it.name)
        }

        mBinding.etName.clearFocus()

        // 性别选择
        mBinding.tvSex1.click {
            // Each button resets the other to the unselected look and gives itself the selected
            // look, so only one appears chosen; performClick from the profile load goes through
            // this same path.
            mBinding.tvSex2.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSex2.background = resources.getDrawable(R.drawable.team_selector_shape_gold_1)

            it.setTextColor(resources.getColor(R.color.theme_black))
            it.setBackgroundColor(resources.getColor(R.color.theme_gold))
            gender = 1
        }

        mBinding.tvSex2.click {
            mBinding.tvSex1.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSex1.background = resources.getDrawable(R.drawable.team_selector_shape_gold_1)

            it.setTextColor(resources.getColor(R.color.theme_black))
            it.setBackgroundColor(resources.getColor(R.color.theme_gold))
            gender = 2
        }

        // Goes through the overridden handleStatus, which calls loadProfile; the form is filled
        // when profileLiveData emits.
        handleStatus(0)

        // Built from a string resource, the package name and a drawable id; elsewhere only whether
        // a path contains plus_icon_string is tested.
        plusIconPath = getString(R.string.plus_icon_string) + AppInfoUtils.getPackageName(this) + "/drawable/" + R.drawable.mt_icon_add
        facePath = plusIconPath

        adapter = RecyclerListAdapter(this, portraitPaths)
        mBinding.rvFace.adapter = adapter
        // Four portraits per row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        mBinding.rvFace.layoutManager = gridLayoutManager

        val callback = SimpleItemTouchHelperCallback(adapter, portraitPaths)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(mBinding.rvFace)

        // 头像点击逻辑
        mBinding.rvFace.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(mBinding.rvFace) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                // A tile whose path contains plus_icon_string is the add button, so its dialog has
                // no Delete; a real photo also offers Delete.
                if (portraitPaths[vh.adapterPosition].contains(getString(R.string.plus_icon_string)))
                    showAvatarDialog(vh.adapterPosition, false)
                else
                    showAvatarDialog(vh.adapterPosition, true)
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                // The last grid entry, which after a load is the add placeholder, is never
                // dragged.
                if (vh.layoutPosition != portraitPaths.size - 1) {
                    mItemTouchHelper.startDrag(vh)
                }
            }
        })

        // 封面头像点击逻辑
        mBinding.ivFace.click {
            // The cover uses index 0 with isReplace true, so selectedPosition stays unchanged and
            // results come back as 10003, 10004 and 10005; Delete shows only when facePath is not
            // the placeholder.
            showAvatarDialog(
                0,
                !facePath.contains(getString(R.string.plus_icon_string)),
                true
            )
        }

        mBinding.rlBottom.click {
            // Checks run in form order and stop at the first failure with a toast; company may be
            // empty only while ckAgree is checked.
            val realName = mBinding.etName.text.toString()
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.showToast("姓名不能为空")
                return@click
            }
            val position = mBinding.etPosition.text.toString()
            if (TextUtils.isEmpty(position)) {
                ToastUtils.showToast("职务不能为空")
                return@click
            }
            val company = mBinding.etCompany.text.toString()
            if (TextUtils.isEmpty(company) && !mBinding.ckAgree.isChecked) {
                ToastUtils.showToast("公司名称不能为空")
                return@click
            }
            val school = mBinding.etSchool.text.toString()
            if (TextUtils.isEmpty(school)) {
                ToastUtils.showToast("毕业院校不能为空")
                return@click
            }
            // A cover is required; a facePath still holding the placeholder blocks the save.
            if (facePath.contains(getString(R.string.plus_icon_string))) {
                ToastUtils.showToast("请上传头像")
                return@click
            }
            // 按预定义与自定义拆分技能标签
            val skills = MTApply2Activity.joinLabels(skillLabels)
            // Example: labels A (DEFAULT) and B (custom) give skillList [A] and skillCustomList
            // [B], which are sent as two joined strings.
            val skillList = arrayListOf<MTLabelString>()
            val skillCustomList = arrayListOf<MTLabelString>()
            skillLabels.forEach {
                if (it.type == LabelTypeEum.DEFAULT.type) skillList.add(it) else skillCustomList.add(
                    it
                )
            }
            // The test is on the join of all skill labels, custom ones included.
            if (TextUtils.isEmpty(skills)) {
                ToastUtils.showToast("专业技能不能为空")
                return@click
            }
            // 按预定义与自定义拆分兴趣标签
            val taste = MTApply2Activity.joinLabels(interestLabels)
            val tasteList = arrayListOf<MTLabelString>()
            val tasteCustomList = arrayListOf<MTLabelString>()
            interestLabels.forEach {
                if (it.type == LabelTypeEum.DEFAULT.type) tasteList.add(it) else tasteCustomList.add(
                    it
                )
            }
            if (TextUtils.isEmpty(taste)) {
                ToastUtils.showToast("兴趣爱好不能为空")
                return@click
            }
            val remark = mBinding.etPresent.text.toString()
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showToast("自我介绍不能为空")
                return@click
            }

            // The loader stays up until editResult emits.
            showLoading()

            // 去掉默认添加按钮
            val uploadList = arrayListOf<String>()
            portraitPaths.forEach {
                if (!it.contains(getString(R.string.plus_icon_string))) uploadList.add(it)
            }
            // Arguments go in a fixed order: predefined then custom skills, then predefined then
            // custom interests; facePath may be a server value or a local crop path.
            viewModel.updateUserInfo(
                realName,
                gender,
                position,
                company,
                school,
                MTApply2Activity.joinLabels(skillList),
                MTApply2Activity.joinLabels(skillCustomList),
                MTApply2Activity.joinLabels(tasteList),
                MTApply2Activity.joinLabels(tasteCustomList),
                remark,
                facePath,
                uploadList)
        }

        // On success UpdateUserHome is posted and the page closes; on failure only the loader is
        // dismissed and the page stays open.
        viewModel.editResult.observe(this, Observer {
            it?.let {
                dismissLoading()
                if (it.isSuccess(this)) {
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.UpdateUserHome))
                    finish()
                }
            }
        })

        // UserInfoObserver holds this activity and refills the form every time profileLiveData
        // emits.
        viewModel.profileLiveData.observe(this, UserInfoObserver(this))
    }

    /**
     * Pull-to-refresh is off; reloads come only through handleStatus.
     */
    override fun isRefreshEnabled(): Boolean
        = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Delivered on the main thread. AuthSuccess and PaySuccess reload the profile through
        // handleStatus(1); UpdateMTApply closes the page.
        if (eventMessage.type == EventMessage.EventType.AuthSuccess ||
            eventMessage.type == EventMessage.EventType.PaySuccess) {
            handleStatus(1)
        } else if (eventMessage.type == EventMessage.EventType.UpdateMTApply) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun handleStatus(status: Int) {
        // Any status, not just the first, reloads the profile after the base handling runs.
        super.handleStatus(status)
        viewModel.loadProfile()
    }

    /**
     * 显示头像选择弹窗
     */
    private fun showAvatarDialog(
        position: Int,
        showDelete: Boolean,
        isReplace: Boolean = false
    ) {
        // The option list is built per call and the chosen item is matched by its text, so the
        // optional Delete entry shifting the indexes does not break the when.
        val options = arrayListOf<String>()
        if (showDelete) options.add("删除")
        options.add("拍摄")
        options.add("从相册选择")
        options.add("取消")
        DialogUtils.showListDialog(this,
            R.layout.item_simple_text,
            options,
            object : ItemSelectListener {
                override fun onItemSelected(position1: Int) {
                    // Grid dialogs record their index here; the cover dialog leaves
                    // selectedPosition unchanged.
                    if (!isReplace) selectedPosition = position
                    // 取消 matches no branch, so picking it only closes the dialog.
                    when {
                        TextUtils.equals(options[position1], "从相册选择") -> pickPhotoWithPermission(
                            true,
                            isReplace
                        )
                        // Delete acts at once, with no confirmation.
                        TextUtils.equals(options[position1], "删除") -> applyFaceChange(isReplace)
                        TextUtils.equals(options[position1], "拍摄") -> pickPhotoWithPermission(
                            false,
                            isReplace
                        )
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun pickPhotoWithPermission(fromAlbum: Boolean, isReplace: Boolean) {
        // All three permissions are requested even for an album pick; the result is true only when
        // all are granted, and a denial shows the camera-permission toast.
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe {
                if (it) {
                    if (fromAlbum) {
                        // Album picks use 10002 for the grid and 10004 for the cover;
                        // onActivityResult sends both on to cropping.
                        PhotoUtils.pickImage(this, if (isReplace) 10004 else 10002)
                    } else {
                        // A new file per capture, named by the millisecond time, with its folder
                        // created first if needed.
                        photoFile =
                            File(photoDir + "/crop_" + System.currentTimeMillis().toString() + ".jpg")
                        if (!photoFile!!.parentFile.exists())
                            photoFile!!.parentFile.mkdirs()
                        // From API 24, passing file Uris to other apps throws, so a FileProvider
                        // Uri is used there.
                        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                this,
                                "com.lanlaria.android.lanlaria.fileProvider", photoFile!!
                            )
                        } else {
                            Uri.fromFile(photoFile)
                        }
                        // Camera request codes are 10001 for the grid and 10003 for the cover.
                        PhotoUtils.takePhoto(
                            this,
                            photoUri,
                            if (isReplace) 10003 else 10001
                        )
                    }
                } else ToastUtils.showToast("请开启拍照权限")
            }
    }

    /**
     * 键盘隐藏后延迟显示底部布局
     */
    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        // The bottom bar comes back 200 ms after the keyboard hides.
        mBinding.rlBottom.postDelayed({
            mBinding.rlBottom.visibility = View.VISIBLE
        }, 200)
    }

    /**
     * 隐藏底部布局
     */
    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.visibility = View.GONE
    }

    /**
     * 应用替换、删除图片逻辑
     */
    fun applyFaceChange(isReplace: Boolean) {
        // Cover delete restores the placeholder, so save will demand a new cover; grid delete
        // removes the entry at selectedPosition and redraws the grid.
        if (isReplace) {
            facePath = plusIconPath
            mBinding.ivFace.loadWithTransform(facePath)
        } else {
            portraitPaths.removeAt(selectedPosition)
            mBinding.rvFace.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Camera codes 10001 and 10003 and album codes 10002 and
        // 10004 all lead to the crop screen, which returns 10000 for the grid or 10005 for the
        // cover.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                10000 -> {
                    // A tile holding a photo is replaced, while on the add placeholder the new
                    // photo is inserted before it so the placeholder stays last. Example: [a, b,
                    // +] with selectedPosition 2 becomes [a, b, new, +]; with selectedPosition 1
                    // it becomes [a, new, +].
                    if (!portraitPaths[selectedPosition].contains(getString(R.string.plus_icon_string))) portraitPaths.removeAt(
                        selectedPosition
                    )
                    portraitPaths.add(selectedPosition, PhotoUtils.uriTurnFile(cropImageUri).path)
                    mBinding.rvFace.adapter!!.notifyDataSetChanged()
                }
                10001, 10003 -> {
                    // The crop output gets its own new file; the cropper reads from photoUri, the
                    // original capture.
                    cropImageUri = Uri.fromFile(
                        File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg")
                    )
                    // 新开线程执行图片压缩; the crop screen opens only after it has finished writing
                    // the photo.
                    Thread(Runnable {
                        SDCardUtils.compress(photoFile)
                        runOnUiThread {
                            // The capture code picks the crop code, 10001 to 10000 for the grid
                            // and 10003 to 10005 for the cover, with a 1:1 aspect at 600 by 600.
                            PhotoUtils.cropImage(
                                this,
                                photoUri,
                                cropImageUri,
                                1,
                                1,
                                cropWidth,
                                cropHeight,
                                if (requestCode == 10001) 10000 else 10005
                            )
                        }
                    }).start()
                }
                10002, 10004 -> {
                    // Without an SD card the pick is dropped and a toast is shown.
                    if (SDCardUtils.hasSd()) {

                        cropImageUri = Uri.fromFile(
                            File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg")
                        )
                        // The picked Uri is turned into a file path and back into a Uri; on API 24
                        // and up it is then wrapped by FileProvider for the cropper.
                        var newUri = Uri.parse(
                            PhotoUtils.uriToPath(
                                this,
                                data?.data
                            )
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(
                                this,
                                "com.lanlaria.android.lanlaria.fileProvider",
                                File(newUri.path!!)
                            )
                        }

                        PhotoUtils.cropImage(
                            this, newUri,
                            cropImageUri,
                            1,
                            1,
                            cropWidth,
                            cropHeight,
                            if (requestCode == 10002) 10000 else 10005
                        )
                    } else {
                        ToastUtils.showToast(
                            getString(R.string.info_no_sd_card),
                            this,
                            false,
                            0
                        )
                    }
                }
                10005 -> {
                    // The crop file becomes the new cover; it is uploaded only on save.
                    facePath = PhotoUtils.uriTurnFile(cropImageUri).path
                    mBinding.ivFace.loadWithTransform(facePath)
                }
                // Label picker result. The picker returns the full new selection of its type,
                // which replaces the old one and is what the save sends.
                1000 -> {
                    // The "type" extra decides which list is replaced, and a missing type counts
                    // as skills; both pickers return with code 1000, so this extra is what tells
                    // them apart.
                    val labels = data!!.getSerializableExtra("label") as ArrayList<MTLabelString>
                    if (data.getIntExtra("type", MTLabelType.SKILLS.type) == MTLabelType.SKILLS.type) {
                        skillLabels.clear()
                        skillLabels.addAll(labels)
                        mBinding.etSkill.text = MTApply2Activity.joinLabels(skillLabels)
                    } else {
                        interestLabels.clear()
                        interestLabels.addAll(labels)
                        mBinding.etTaste.text = MTApply2Activity.joinLabels(interestLabels)
                    }
                }
            }
        }
    }

    /**
     * Registered in initContent; it reads and writes the activity's binding, label lists, portrait
     * list and facePath directly.
     */
    internal class UserInfoObserver(private val activity: MTEditUserInfoActivity) : Observer<BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>> {
        override fun onChanged(result: BaseEntity<Pair<MTMemberInfoEntity, MTApplyEntity>>?) {
            result?.let {
                if (it.isSuccess(activity)) {
                    activity.onLoadMore()
                    val profile = it.data.first
                    activity.mBinding.etName.setText(profile.real_name)
                    activity.mBinding.etSchool.setText(profile.school)
                    // Any sex value other than 1 selects the second button.
                    if (profile.sex == 1) activity.mBinding.tvSex1.performClick() else activity.mBinding.tvSex2.performClick()
                    activity.mBinding.etCompany.setText(profile.company_name)
                    // An empty company checks ckAgree, which lets save go ahead without a company.
                    if (TextUtils.isEmpty(profile.company_name)) activity.mBinding.ckAgree.isChecked = true
                    // 如果用户主动输入公司名称，则勾选状态置为false
                    RxTextView.textChanges(activity.mBinding.etCompany).subscribe {
                        if (it.toString().isNotEmpty()) activity.mBinding.ckAgree.isChecked = false
                    }
                    activity.mBinding.etPresent.setText(profile.introduce)
                    // The server portrait becomes facePath, so a loaded profile passes the cover
                    // check unless the value contains plus_icon_string.
                    activity.facePath = profile.portrait
                    activity.mBinding.ivFace.loadWithTransformSize(
                            activity.facePath,
                            R.drawable.mt_icon_add
                    )
                    activity.mBinding.etPosition.setText(profile.position)

                    // 添加已选择的专业技能
                    activity.skillLabels.clear()
                    if (!TextUtils.isEmpty(profile.skills)) profile.skills.split(",").forEach {
                        activity.skillLabels.add(
                                MTLabelString(
                                        it,
                                        LabelTypeEum.DEFAULT.type
                                )
                        )
                    }
                    if (!TextUtils.isEmpty(profile.skills_custom)) profile.skills_custom.split(",").forEach {
                        activity.skillLabels.add(
                                MTLabelString(
                                        it,
                                        LabelTypeEum.DEFINE.type
                                )
                        )
                    }
                    activity.mBinding.etSkill.text = MTApply2Activity.joinLabels(activity.skillLabels)

                    // 添加已选择的兴趣爱好
                    activity.interestLabels.clear()
                    if (!TextUtils.isEmpty(profile.interests)) profile.interests.split(",").forEach {
                        activity.interestLabels.add(
                                MTLabelString(
                                        it,
                                        LabelTypeEum.DEFAULT.type
                                )
                        )
                    }
                    if (!TextUtils.isEmpty(profile.interests_custom)) profile.interests_custom.split(",").forEach {
                        activity.interestLabels.add(
                                MTLabelString(
                                        it,
                                        LabelTypeEum.DEFINE.type
                                )
                        )
                    }
                    activity.mBinding.etTaste.text =
                            MTApply2Activity.joinLabels(activity.interestLabels)
                    // The grid is rebuilt from the server portrait_list with a single add
                    // placeholder appended last.
                    activity.portraitPaths.clear()
                    profile.portrait_list.forEach {
                        activity.portraitPaths.add(it.url)
                    }
                    activity.portraitPaths.add(
                            activity.getString(R.string.plus_icon_string) + AppInfoUtils.getPackageName(
                                    activity
                            ) + "/drawable/" + R.drawable.btn_add
                    )

                    // This load's applyInfo is passed to both label pickers together with the
                    // current selection.
                    val applyInfo = it.data.second
                    // 预定义技能标签
                    activity.mBinding.etSkill.click {
                        // The picker opens with the current skill list and returns the full new
                        // list through code 1000.
                        MTApplyLabelActivity.Launcher.launch(
                                activity,
                                applyInfo,
                                MTLabelType.SKILLS.type,
                                activity.skillLabels,
                                1000
                        )
                    }

                    // 预定义兴趣爱好
                    activity.mBinding.etTaste.click {
                        // Same launch as for skills, but with the interest type and the current
                        // interest list, also on code 1000.
                        MTApplyLabelActivity.Launcher.launch(
                                activity,
                                applyInfo,
                                MTLabelType.INTERESTS.type,
                                activity.interestLabels,
                                1000
                        )
                    }
                } else {
                    activity.showRequestFailed()
                }
            }
        }
    }
}
