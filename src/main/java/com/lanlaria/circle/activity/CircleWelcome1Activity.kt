/*
 * Runs the avatar-and-nickname step of the circle welcome flow. initContent prefills the screen
 * from AppConfig.currentUser, asks the view model for the user's home data and wires the submit
 * bar. Tapping the face opens a camera/album menu, which requests permissions and launches capture
 * or album pick. onActivityResult then routes by request code: a picked or captured image is
 * cropped to a 600x600 square, and a crop returning 10005 is uploaded through uploadAvatar. State
 * is shared across these steps in order: photoFile and sourceUri are set before the camera starts,
 * cropImageUri before each crop, and imagePath before the upload, whose success then displays it.
 */
package com.lanlaria.circle.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.support.v4.content.FileProvider
import android.arch.lifecycle.Observer
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleWelcome1Binding
import com.lanlaria.circle.viewmodel.Welcome1ViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.SDCardUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import io.reactivex.functions.Consumer
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 上传头像
 */
class CircleWelcome1Activity : BaseMvvmEditActivity<Welcome1ViewModel, CircleWelcome1Binding>() {

    companion object

    /**
     * Set when the camera is launched: a FileProvider content URI on API 24 and above, a file URI
     * below. It is then reused as the crop source.
     */
    var sourceUri: Uri? = null
    /**
     * Camera output file behind sourceUri. It is passed to SDCardUtils.compress on a background
     * thread once the crop has been launched.
     */
    var photoFile: File? = null
    /**
     * File URI of the crop output. It is replaced each time a crop is launched and read back when
     * the 10005 result arrives.
     */
    private var cropImageUri: Uri? = null
    var pickMode = 0

    /**
     * Set to the cropped file's path just before the upload, and loaded into ivFace once
     * avatarImage reports success.
     */
    private var imagePath: String = ""

    /**
     * Passed to PhotoUtils.crop together with a 1:1 aspect, so the cropped avatar is a 600x600
     * square.
     */
    private val cropWidth = 600
    private val cropHeight = 600

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.FinishCircleWelcome -> {

            }
            else -> {}
        }
    }

    override fun getViewModelClass(): Class<Welcome1ViewModel> = Welcome1ViewModel::class.java

    override fun getLayoutId(): Int = R.layout.circle_welcome_1_activity

    fun isToolbarEnabled(): Boolean = false

    /**
     * Pairs with the registration in initContent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The submit bar is shown only while the soft keyboard is closed. onKeyboardShown below hides
     * it.
     */
    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        mBinding.rlBottom.show()
    }

    override fun onKeyboardShown() {
        super.onKeyboardShown()
        mBinding.rlBottom.hide()
    }

    override fun initContent() {

        // initContent can run more than once, so registration is guarded. EventBus rejects a second
        // register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // With no current user, nothing is prefilled and loadUserHome is not called.
        AppConfig.currentUser?.let {
            viewModel.loadUserHome(it.member_id)

            ImageLoader2.loadImage(mBinding.ivFace, it.portrait, R.drawable.mine_default_header)

            mBinding.etNickName.setText(it.nickname)
        }

        mBinding.ivFace.click {
            // Crop is always on here, so the result comes back as 10003 (camera) or 10004 (album).
            showPickMenu(0, !imagePath.contains(getString(R.string.plus_icon_string)), true)
        }

        mBinding.rlBottom.click {
            // The default-portrait check runs before the nickname check. A user who has not
            // uploaded an avatar is stopped even if a nickname is typed.
            AppConfig.currentUser?.let {
                if (it.is_default_portrait == 1) {
                    ToastUtils.show("请上传头像")
                    return@click
                }
            }

            val nickname = mBinding.etNickName.text.toString()
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.show("昵称不能为空")
                return@click
            }

            showLoading()
            viewModel.updateNickName(nickname)
        }

        // Loading is dismissed on every emission. A null value or a failure keeps the user on this
        // screen.
        viewModel.circleStatus.observe(this, Observer {
            dismissLoading()

            it?.let {
                if (it.isSuccess(this)) {
                    val intent = Intent(this, CircleWelcome2Activity::class.java)
                    startActivity(intent)

                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.FinishCircleWelcome))
                    finish()
                }
            }
        })

        viewModel.avatarImage.observe(this, Observer {
            dismissLoading()
            it?.let {
                if (it.isSuccess(this)) {
                    // Clearing is_default_portrait lets the submit check in rlBottom pass from now
                    // on.
                    AppConfig.currentUser?.let {
                        it.is_default_portrait = 0
                    }

                    ImageLoader2.loadLocalImage(mBinding.ivFace, imagePath)
                }
            }
        })

        // Copies the profile fields into the cached user. CircleWelcome2Activity later prefills
        // hometown and school from that same object.
        viewModel.userHome.observe(this, Observer {
            it?.let {
                if (it.isSuccess(this)) {
                    AppConfig.currentUser?.let {userEntity ->
                        userEntity.hometown = it.data.member_info.hometown
                        userEntity.member_job = it.data.member_info.member_job
                        userEntity.school = it.data.member_info.school
                        userEntity.presentation = it.data.member_info.presentation
                        userEntity.user_img_list = it.data.member_info.user_img_list
                    }
                }
            }
        })
    }

    /**
     * 展示选择方式菜单
     */
    private fun showPickMenu(mode: Int, isDirect: Boolean, isCrop: Boolean) {
        val items: ArrayList<String> = ArrayList()
        items.run {
            add("拍摄")
            add("从相册选择")
            add("取消")
        }

        DialogUtils.showListDialog(this, R.layout.item_simple_text, items, object : ItemSelectListener {
            override fun onCancel() {

            }

            // Items are matched by their text, so selecting "取消" falls through both branches and
            // does nothing.
            override fun onItemSelected(item: Int) {
                if (!isCrop) {
                    pickMode = mode
                }
                if(TextUtils.equals(items[item], "从相册选择")){
                    requestCameraPermission(true, isCrop)
                } else if(TextUtils.equals(items[item], "拍摄")){
                    requestCameraPermission(false, isCrop)
                }
            }
        })
    }

    /**
     * 请求相机权限
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission(isDirect: Boolean, isCrop: Boolean) {
        // RxPermissions emits a single true only when all three permissions are granted. Any
        // denial shows the toast instead.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer {
                    if (it) {
                        if (isDirect) {
                            // isDirect true means the album. Its request code is 10004 with crop
                            // and 10002 without.
                            PhotoUtils.pickFromAlbum(this, if (isCrop) 10004 else 10002)
                        } else {
                            // The timestamp in the name gives each capture its own file, so an
                            // earlier photo is not overwritten.
                            photoFile = File(photoDirectory + "/" + "crop_" + System.currentTimeMillis() + ".jpg")
                            if (!photoFile!!.parentFile.exists())
                                photoFile!!.parentFile.mkdirs()
                            sourceUri = if (Build.VERSION.SDK_INT >= 24) {
                                FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", photoFile!!)
                            } else {
                                Uri.fromFile(photoFile)
                            }

                            PhotoUtils.takePhoto(this, sourceUri, if (isCrop) 10003 else 10001)
                        }
                    } else {
                        ToastUtils.show("请开启拍照权限")
                    }
                })
    }

    /**
     * Evaluated once, when the activity is constructed. Both the captured photos and the crop
     * outputs go into this folder.
     */
    val photoDirectory: String = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored, so the previous avatar and URIs stay as they
        // were.
        if (Activity.RESULT_OK == resultCode) {
            when(requestCode){
                // The album URI is resolved to a real file path, and on API 24+ it is wrapped
                // again as a FileProvider URI for the cropper. 10002 leads to crop code 10000 and
                // 10004 to 10005. Without an SD card, only the toast is shown and no crop starts.
                10002, 10004 -> {
                    if (SDCardUtils.hasSd()) {
                        val path = photoDirectory + "/" + "crop_" + System.currentTimeMillis() + ".jpg"
                        val file = File(path)

                        if (!file.parentFile.exists())
                            file.parentFile.mkdirs()

                        cropImageUri = Uri.fromFile(file)

                        var newUri = Uri.parse(PhotoUtils.getRealPath(this, data?.data))
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", File(newUri.path!!))
                        }

                        PhotoUtils.crop(this, newUri, cropImageUri, 1, 1, cropWidth, cropHeight, if (requestCode == 10002) 10000 else 10005)
                    } else {
                        ToastUtils.show(getString(R.string.info_no_sd_card), this, false, 0)
                    }
                }
                // Unlike the album branch, no SD card check is made here. The request code is
                // captured by the runnable: 10001 crops with 10000 and 10003 with 10005.
                10001, 10003-> {
                    val path = "$photoDirectory/crop_${System.currentTimeMillis()}.jpg"
                    val file = File(path)

                    if (!file.parentFile.exists())
                        file.parentFile.mkdirs()

                    cropImageUri = Uri.fromFile(file)

                    // photoFile is processed on another thread, and the crop is launched only
                    // after that has finished.
                    val runnable = Runnable {
                        SDCardUtils.compress(photoFile)
                        runOnUiThread {
                            PhotoUtils.crop(this, sourceUri, cropImageUri, 1, 1, cropWidth, cropHeight, if (requestCode == 10001) 10000 else 10005)
                        }
                    }

                    Thread(runnable).start()
                }
                10005 -> {
                    // A missing crop file ends handling here, so nothing is uploaded.
                    val cropFile = PhotoUtils.uriToFile(cropImageUri) ?: return
                    imagePath = cropFile.path

                    val file = PhotoUtils.uriToFile(cropImageUri)

                    file?.apply {
                        // The loading shown here is dismissed by the avatarImage observer.
                        showLoading()
                        viewModel.uploadAvatar(this)
                    }
                }
            }
        }
    }
}
