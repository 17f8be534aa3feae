/*
 * Collects an application form (invitation code, name, sex, a square avatar and a row of face
 * photos) and submits it through MTApplyViewModel, opening MTApply2Activity once the upload result
 * reports success. Images come from an album pick or a camera capture, and both go through a 1:1
 * crop. The request code chosen in requestImage decides where the cropped file lands: 10002/10001
 * end at 10000 and go into faceImages at selectedIndex, while 10004/10003 end at 10005 and become
 * the avatar. Placeholder paths built from plus_icon_string mark empty slots, and the submit
 * checks look for that prefix. EventBus is registered in initContent and released in onDestroy.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.lanlaria.base.extensions.loadWithTransform
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.FormBinding
import com.lanlaria.mixpacetime.ui.adapter.ApplyFaceAdapter
import com.lanlaria.mixpacetime.viewmodel.MTApplyViewModel
import com.lanlaria.utils.AppInfoUtils
import com.lanlaria.utils.Base64Utils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class MTApplyActivity : BaseMvvmEditActivity<MTApplyViewModel, FormBinding>() {

    /**
     * Paths shown by the face adapter. The list starts with a single placeholder entry, and picked
     * images are inserted at selectedIndex, either ahead of that entry or in place of it.
     */
    val faceImages: MutableList<String> = ArrayList()
    /**
     * Only 1 or 2, set by the two sex buttons.
     */
    private var sex: Int = 1
    /**
     * After initContent this holds the avatar placeholder path, so the delete action restores that
     * image.
     */
    private var plusIconPath: String = ""
    private var avatarPath: String = ""
    /**
     * Target of a camera capture; created in requestImage and compressed before cropping.
     */
    var cameraFile: File? = null
    private val cropWidth: Int = 600
    private val cropHeight: Int = 600
    var sourceUri: Uri? = null//原图地址
    private var cropImageUri: Uri? = null//剪裁地址
    val photoDir: String = Environment.getExternalStorageDirectory().getPath() + "/lanlaria_photo"
    /**
     * Position in faceImages that a list crop result (10000) and removeSelectedFace act on.
     */
    var selectedIndex: Int = 0

    companion object {}

    override fun getViewModelClass() = MTApplyViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_apply_activity
    }

    override fun isRefreshEnabled() = false

    override fun initContent() {
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupScrollView(mBinding.scrollView)
        handleStatus(0)
        mBinding.title.setTitle("资质审核")
        // The btn_add path becomes the face list placeholder. plusIconPath is then overwritten
        // with the mt_icon_add path for the avatar, and both keep the plus_icon_string prefix that
        // the checks test for.
        plusIconPath = getString(R.string.plus_icon_string) + AppInfoUtils.getPackageName(this) + "/drawable/" + R.drawable.btn_add
        faceImages.add(plusIconPath)
        plusIconPath = getString(R.string.plus_icon_string) + AppInfoUtils.getPackageName(this) + "/drawable/" + R.drawable.mt_icon_add
        avatarPath = plusIconPath


        val user = AppConfig.currentUser
        if (user != null) {

            mBinding.etName.setText(user.name)
        }

        val layoutManager = LinearLayoutManager(this)//创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        val faceAdapter = ApplyFaceAdapter(this.faceImages, this)
        mBinding.rvFace.setLayoutManager(layoutManager)
        mBinding.rvFace.adapter = faceAdapter

        // Each sex button styles itself as selected and the other as unselected, then records 1 or
        // 2.
        mBinding.tvSex1.click { v ->
            mBinding.tvSex2.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSex2.setBackground(resources.getDrawable(R.drawable.team_selector_shape_gold_1))

            v.setTextColor(resources.getColor(R.color.theme_black))
            v.setBackgroundColor(resources.getColor(R.color.theme_gold))
            sex = 1
        }

        mBinding.tvSex2.click { v ->
            mBinding.tvSex1.setTextColor(resources.getColor(R.color.text_gray))
            mBinding.tvSex1.setBackground(resources.getDrawable(R.drawable.team_selector_shape_gold_1))

            v.setTextColor(resources.getColor(R.color.theme_black))
            v.setBackgroundColor(resources.getColor(R.color.theme_gold))
            sex = 2

        }

        // The checks run in order, and the first failure shows a toast and stops the submit.
        mBinding.rlBottom.click {
            val code = mBinding.etCode.getText().toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("邀约码不能为空")
                return@click
            }

            val name = mBinding.etName.getText().toString()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("姓名不能为空")
                return@click
            }

            if (avatarPath.contains(getString(R.string.plus_icon_string))) {
                ToastUtils.showToast("请上传头像")
                return@click
            }
            // The list needs more than two entries. For example, [a, b, placeholder] (size 3)
            // passes and [a, placeholder] (size 2) is rejected.
            if (faceImages.size <= 2) {
                ToastUtils.showToast("请上传2张图片")
                return@click
            }
            // Copying first means inserting the avatar at index 0 leaves the adapter's list
            // untouched.
            val submitImages: MutableList<String> = ArrayList(faceImages)
            submitImages.add(0, avatarPath)

            showLoading()
            viewModel.submitApplyWithImages(code, name, sex, submitImages)

        }

        mBinding.ivFace.click {
            val items = mutableListOf<String>()
            // Delete is offered only when a real avatar is set, so choices are matched by text
            // rather than by position, which shifts. The other choices pass crop=true, which
            // routes the result to the avatar.
            if (!avatarPath.contains(getString(R.string.plus_icon_string))) {
                items.add("删除")
            }
            items.add("拍摄")
            items.add("从相册选择")
            items.add("取消")
            DialogUtils.showListDialog(this, R.layout.item_simple_text, items, object : ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (TextUtils.equals(items.get(position), "从相册选择")) {
                        requestImage(true, true)
                    } else if (TextUtils.equals(items.get(position), "删除")) {
                        avatarPath = plusIconPath
                        mBinding.ivFace.loadWithTransform(avatarPath)
                    } else if (TextUtils.equals(items.get(position), "拍摄")) {
                        requestImage(false, true)
                    }
                }

                override fun onCancel() {

                }
            })

        }

        // A null result is ignored; any other result ends loading, and only a successful one moves
        // on.
        viewModel.uploadResult.observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
                    MTApply2Activity.start(this)
                }
            }
        })
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        // Waits 200 ms after the keyboard hides before showing the bottom bar again, while
        // onKeyboardShown hides it at once.
        mBinding.rlBottom.postDelayed({ mBinding.rlBottom.setVisibility(View.VISIBLE) }, 200)
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.setVisibility(View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Auth or pay success re-runs status handling with 1; UpdateMTApply closes this screen.
        if (eventMessage.type == EventMessage.EventType.AuthSuccess || eventMessage.type == EventMessage.EventType.PaySuccess) {
            handleStatus(1)
        } else if (eventMessage.type == EventMessage.EventType.UpdateMTApply) {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        mBinding.etCode.clearFocus()
        mBinding.etName.clearFocus()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun handleStatus(status: Int) {
        // The base handling runs first, then onLoadMore, for every status: the initial 0 from
        // initContent and the 1 from events.
        super.handleStatus(status)
        onLoadMore()
    }

    fun removeSelectedFace() {
        // Removes the entry at selectedIndex and redraws the whole list.
        faceImages.removeAt(selectedIndex)
        mBinding.rvFace.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pick, capture and crop results are dropped without changing state.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Album results are 10002 (list) and 10004 (avatar), camera results are 10001 (list) and
        // 10003 (avatar), and crop results are 10000 (list) and 10005 (avatar).
        when (requestCode) {
            10002, 10004 -> {
                //检查sd卡是否可用
                val state = Base64Utils.isSdCardAvailable()
                if (state) {
                    // The crop output gets a timestamped name under photoDir; the crop branch
                    // later reads it back from cropImageUri.
                    val path = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                    cropImageUri = Uri.fromFile(File(path))

                    var newUri = Uri.parse(PhotoUtils.getPathFromUri(this, data?.data))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", File(newUri.path!!))
                    }
                    // 1:1 aspect at 600x600 output; 10002 leads to the list crop code, otherwise
                    // the avatar code.
                    PhotoUtils.cropImage(this, newUri, cropImageUri, 1, 1, cropWidth, cropHeight, if (requestCode == 10002) 10000 else 10005)
                } else {
                    ToastUtils.showToast(getString(R.string.info_no_sd_card), this, false, 0)
                }
            }

            10001, 10003 -> {
                //拍照
                val path = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                cropImageUri = Uri.fromFile(File(path))
                // The compression runs on a background thread, and the crop screen opens only
                // after it has finished writing the photo.
                Thread(Runnable {
                    Base64Utils.compressPhoto(cameraFile)
                    runOnUiThread {
                        // Crops from sourceUri, the same URI the camera wrote cameraFile through.
                        PhotoUtils.cropImage(this, sourceUri, cropImageUri, 1, 1, cropWidth, cropHeight, if (requestCode == 10001) 10000 else 10005)
                    }
                }).start()
            }

            10000, 10005 -> {
                //剪裁完成
                if (requestCode == 10000) {
                    //替换列表中已选的图片
                    if (!faceImages[selectedIndex].contains(getString(R.string.plus_icon_string))) {
                        removeSelectedFace()
                    }
                    val file = PhotoUtils.uriTurnFile(cropImageUri)
                    faceImages.add(selectedIndex , file.path)
                    mBinding.rvFace.adapter?.notifyDataSetChanged()
                } else {
                    val file = PhotoUtils.uriTurnFile(cropImageUri)
                    // The cropped file replaces the avatar path, which also satisfies the avatar
                    // check on submit.
                    avatarPath = file.path
                    mBinding.ivFace.loadWithTransform(avatarPath)
                }
            }
        }
    }

    fun requestImage(fromAlbum: Boolean, crop: Boolean = false) {
        // All three permissions are asked for together, and a single granted flag decides whether
        // to continue.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        // The crop flag picks the avatar codes (10004, 10003) over the list codes
                        // (10002, 10001).
                        if (fromAlbum) PhotoUtils.pickImage(this, if (crop) 10004 else 10002) else {
                            // A timestamped name keeps each capture separate, and the parent
                            // folder is created when missing so the capture has somewhere to be
                            // written.
                            cameraFile = File(photoDir + "/crop_" + System.currentTimeMillis().toString() + ".jpg")
                            if (!cameraFile!!.parentFile.exists())
                                cameraFile!!.parentFile.mkdirs()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //如果在Android7.0以上,使用FileProvider获取Uri
                                sourceUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", cameraFile!!)
                            } else {
                                sourceUri = Uri.fromFile(cameraFile)
                            }
                            PhotoUtils.takePhoto(this, sourceUri, if (crop) 10003 else 10001)
                        }
                    } else {

                        ToastUtils.showToast("请开启拍照权限");
                    }
                }
    }
}
