/*
 * Manages a grid of six profile photo slots, sends the chosen photos for upload, and then moves on
 * to the label editor. The faceList and imageViews lists are parallel by index: a slot whose
 * string contains plus_icon_string is empty and shows the add drawable, and any other slot holds
 * an image URL or path. Tapping a slot opens a menu that can delete the image, take a photo or
 * pick one from the album. Camera and album results go through onActivityResult to a crop step,
 * and the crop result rewrites faceList and reloads every view. Submitting or skipping ends in
 * openLabelEditor, which finishes this activity.
 */
package com.lanlaria.circle.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.arch.lifecycle.Observer
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.mixpacetime.entity.LabelTypeEum
import com.lanlaria.mixpacetime.entity.MTLabelString
import com.lanlaria.mixpacetime.entity.MTLabelType
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleWelcome4Binding
import com.lanlaria.circle.viewmodel.Welcome1ViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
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
 * 欢迎页
 */
class CircleWelcome4Activity : BaseMvvmEditActivity<Welcome1ViewModel, CircleWelcome4Binding>() {

    override fun getViewModelClass() =
        Welcome1ViewModel::class.java


    override fun getLayoutId() = R.layout.circle_welcome_4_activity


    /**
     * Runs on the main thread while this activity is registered with EventBus, which is from
     * initContent until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.FinishCircleWelcome -> {
            }
            else -> {}
        }
    }

    /**
     * Consuming the back key stops the default finish, so the screen is left only through
     * openLabelEditor, reached by skipping or by a successful upload.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set only in the camera branch of requestPhotoPermission; onActivityResult compresses this
     * file before cropping, so it stays null until the camera is chosen.
     */
    var photoFile: File? = null //拍照文件
    /**
     * On API 24 and above this holds a FileProvider content Uri; below that it holds a file Uri.
     * It is passed to both the camera and the crop call.
     */
    var photoUri: Uri? = null //拍照文件
    /**
     * Destination of the crop output, set just before each crop starts and read back when request
     * 10000 returns.
     */
    private var cropImageUri: Uri? = null
    /**
     * Slot index from 0 to 5, recorded when a menu item is chosen and read later by
     * removeSelectedFace and the crop result.
     */
    var selectIndex: Int = 0

    /**
     * Marker stored in empty slots, built from plus_icon_string so that contains checks can find
     * it. It stays empty unless a current user exists when initContent runs.
     */
    private var placeholderPath: String = ""

    /**
     * Holds six entries once initContent has run with a user; removal and crop keep that size
     * because the UI code indexes it 0 to 5.
     */
    val faceList = arrayListOf<String>()
    private val imageViews = arrayListOf<ImageView>()

    /**
     * Crop output is 600 by 600 pixels, with a 1:1 aspect ratio passed alongside.
     */
    private val cropWidth = 600
    private val cropHeight = 600

    //照片存放路径
    val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"

    override fun initContent() {

        // Registration is guarded so that calling initContent again does not register twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The order of these adds sets the index pairing with faceList, so slot i shows
        // faceList[i].
        imageViews.add(binding.ivFace1)
        imageViews.add(binding.ivFace2)
        imageViews.add(binding.ivFace3)
        imageViews.add(binding.ivFace4)
        imageViews.add(binding.ivFace5)
        imageViews.add(binding.ivFace6)

        binding.titleBar.setTitleMode(6)
        binding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.theme_gray))
        binding.titleBar.setRightTextAndListener("跳过") {
            openLabelEditor()
        }

        // Only real images are submitted, and placeholders are dropped. With no real image left, a
        // toast is shown and nothing is uploaded.
        binding.rlSubmit.click {
            val updateList = arrayListOf<String>()
            faceList.forEach {
                if (!it.contains(getString(R.string.plus_icon_string))) {
                    updateList.add(it)
                }
            }
            if (updateList.isEmpty()) {
                ToastUtils.show("至少上传一张图片")
                return@click
            }
            // The grid shows only the first six user images, so stored images 7 and 8 are appended
            // to keep them. Example: slots [a, b, +, +, +, +] and a user with eight images give
            // [a, b, u6, u7].
            AppConfig.currentUser?.run {
                if (user_img_list.size > 6) {
                    updateList.add(user_img_list[6].url)
                }
                if (user_img_list.size > 7) {
                    updateList.add(user_img_list[7].url)
                }
            }
            // The loading state stays until the signatureUpdate observer below dismisses it.
            showLoading()
            viewModel.uploadFaceImages(updateList)
        }

        // All slot setup, including click handlers, happens only when a current user exists;
        // without one, faceList stays empty and the slots do nothing.
        AppConfig.currentUser?.let { user ->

            placeholderPath = getString(R.string.plus_icon_string) + this.packageName +
                    "/drawable/" + R.drawable.circle_pic_add
            if (user.user_img_list != null && user.user_img_list.isNotEmpty()) {
                user.user_img_list.forEachIndexed { index, mtPortrait ->

                    if (index < 6) {
                        faceList.add(mtPortrait.url)
                    }
                }
            }

            // Pads with placeholders up to six. Example: two stored images add four placeholders,
            // at indices 2 to 5.
            if (faceList.size < 6) {
                for (i in faceList.size until 6) {
                    faceList.add(placeholderPath)
                }
            }

            // Placeholders are shown through the background and real images through ImageLoader2.
            // The delete option is offered only for real images.
            imageViews.forEachIndexed { index, imageView ->
                if (faceList[index].contains(getString(R.string.plus_icon_string))) {
                    imageView.background = ContextCompat.getDrawable(this, R.drawable.circle_pic_add)
                } else {
                    ImageLoader2.load(imageView, faceList[index])
                }
                // showDelete is computed when the handler is bound, from the slot content at that
                // time, and is not updated by later changes to faceList.
                imageView.click {
                    showPhotoMenuItems(
                        index = index, showDelete = !faceList[index].contains(getString(R.string.plus_icon_string))
                    )
                }
            }
        }

        viewModel.signatureUpdate.observe(this, Observer { response ->
            dismissLoading()
            // Moves on to the label editor only on success; on failure the user stays on this
            // screen with the loading state dismissed.
            if (response?.isSuccess(this) == true) {
                openLabelEditor()
            }
        })


        hideLoading()
    }


    /**
     * The menu has three or four items depending on showDelete, so positions shift; the handler
     * therefore matches on item text, not position.
     */
    private fun showPhotoMenuItems(index: Int, showDelete: Boolean) {
        val menuItems = arrayListOf<String>()
        if (showDelete) {
            menuItems.add("删除")
        }
        menuItems.add("拍摄")
        menuItems.add("从相册选择")
        menuItems.add("取消")

        DialogUtils.showListDialog(this, R.layout.item_simple_text, menuItems,
            object : ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // Recorded for every choice, including the cancel text, which matches no
                    // branch and so does nothing else.
                    selectIndex = index
                    if (TextUtils.equals(menuItems[position], "从相册选择")) {
                        requestPhotoPermission(true)
                    } else if (TextUtils.equals(menuItems[position], "删除")) {
                        removeSelectedFace()
                    } else if (TextUtils.equals(menuItems[position], "拍摄")) {
                        requestPhotoPermission(false)
                    }
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * 申请照片权限
     * @param fromAlbum 是否是从相册选择
     */
    private fun requestPhotoPermission(fromAlbum: Boolean) {
        // All three permissions are requested together and the callback gets one granted flag; a
        // false flag only shows a toast.
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .subscribe { granted ->
                    if (granted) {
                        if (fromAlbum) {
                            // The album result returns as 10002 and leads to a crop that reports
                            // back as 10000.
                            PhotoUtils.pickFromAlbum(this, 10002)
                        } else {
                            // A timestamped name gives each capture a new file, and mkdirs creates
                            // the photo folder if it is missing.
                            photoFile = File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg")
                            photoFile!!.parentFile.mkdirs()
                            // From API 24 a file Uri passed to another app throws
                            // FileUriExposedException, so the camera gets a FileProvider Uri
                            // instead.
                            if (Build.VERSION.SDK_INT >= 24) {
                                photoUri = FileProvider.getUriForFile(
                                    this, "com.lanlaria.android.lanlaria.fileProvider",
                                    photoFile!!
                                )
                            } else {
                                photoUri = Uri.fromFile(photoFile)
                            }
                            PhotoUtils.takePhoto(this, photoUri, 10001)
                        }
                    } else {
                        ToastUtils.show("请开启拍照权限")
                    }
                }

    }

    /**
     * 移除所选的头像
     */
    fun removeSelectedFace() {
        // Removing and then appending a placeholder keeps six entries and shifts later images
        // left. Example: [a, b, c, +, +, +] with index 1 gives [a, c, +, +, +, +].
        faceList.removeAt(selectIndex)
        faceList.add(placeholderPath)
        imageViews.forEachIndexed { index, imageView ->
            if (faceList[index].contains(getString(R.string.plus_icon_string))) {
                // Clearing the drawable is needed because the loaded image would otherwise cover
                // the placeholder background.
                imageView.setImageDrawable(null)
                imageView.background = ContextCompat.getDrawable(this, R.drawable.circle_pic_add)
            } else {
                ImageLoader2.load(imageView, faceList[index])
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving faceList and the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001, 10003 -> { //拍摄返回
                    val cropIcon = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                    var fileCrop = File(cropIcon)
                    if (!fileCrop.parentFile.exists()) {
                        fileCrop.parentFile.mkdirs()
                    }
                    // The crop output target is always a file Uri, including on API 24 and above,
                    // so uriToFile can later turn it back into a File.
                    cropImageUri = Uri.fromFile(fileCrop)
                    // Requests 10001 and 10002 lead to crop request 10000, which updates the slots
                    // here; 10003 and 10004 lead to 10005, which this activity does not handle.
                    // The compression runs on a background thread, and the crop screen opens only
                    // after it has finished writing the photo.
                    Thread(Runnable {
                        SDCardUtils.compress(photoFile)
                        runOnUiThread {
                            PhotoUtils.crop(this, photoUri, cropImageUri, 1, 1, cropWidth, cropHeight,
                                if (requestCode == 10001) 10000 else 10005)
                        }
                    }).start()
                }
                10002, 10004 -> { //相册返回
                    // Without external storage the crop is skipped and only a message is shown.
                    if (SDCardUtils.hasSd()) {
                        val cropIcon = photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"
                        val fileCrop = File(cropIcon)
                        if (!fileCrop.parentFile.exists()) {
                            fileCrop.parentFile.mkdirs()
                        }
                        cropImageUri = Uri.fromFile(fileCrop)

                        // The picked content Uri is turned into a file path and then, on API 24
                        // and above, wrapped again in a FileProvider Uri for the crop app.
                        var newUri = Uri.parse(
                            PhotoUtils.getRealPath(
                                this,
                                data?.data
                            )
                        )
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(
                                this, "com.lanlaria.android.lanlaria.fileProvider",
                                File(newUri.path!!)
                            )
                        }

                        PhotoUtils.crop(
                            this,
                            newUri,
                            cropImageUri,
                            1,
                            1,
                            cropWidth,
                            cropHeight,
                            if (requestCode == 10002) 10000 else 10005
                        )
                    } else {
                        ToastUtils.show(getString(R.string.info_no_sd_card), this, false, 0)
                    }
                }
                10000 -> { //裁剪返回

                    // On a placeholder slot the new image is appended after the existing real
                    // images rather than placed at selectIndex, so real images stay packed at the
                    // front and placeholders at the end; the list is padded back to six. Example:
                    // two real images and slot 4 picked gives [a, b, new, +, +, +]. A missing
                    // crop file ends handling here, so the slots are left as they were.
                    val cropFile = PhotoUtils.uriToFile(cropImageUri) ?: return
                    synchronized(faceList) {
                        if (faceList[selectIndex].contains(getString(R.string.plus_icon_string))) {
                            val updateList = arrayListOf<String>()
                            faceList.forEach {
                                if (!it.contains(getString(R.string.plus_icon_string))) {
                                    updateList.add(it)
                                }
                            }
                            updateList.add(cropFile.path)
                            if (updateList.size < 6) {
                                for (i in updateList.size until 6) {
                                    updateList.add(placeholderPath)
                                }
                            }
                            faceList.clear()
                            faceList.addAll(updateList)
                        } else {
                            // Replacing a real image keeps it at its position. Example: [a, b, c,
                            // +, +, +] with slot 1 gives [a, new, c, +, +, +].
                            faceList.removeAt(selectIndex)
                            faceList.add(selectIndex, cropFile.path)
                        }

                        // Every slot is refreshed, because the placeholder branch can reorder the
                        // whole list.
                        imageViews.forEachIndexed { index, _ ->
                            if (faceList[index].contains(getString(R.string.plus_icon_string))) {
                                imageViews[index].background = ContextCompat.getDrawable(this, R.drawable.circle_pic_add)
                            } else {

                                ImageLoader2.load(imageViews[index], faceList[index])
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Builds the label list from comma-separated personality strings: preset labels come first
     * with type DEFAULT, then custom labels with type DEFINE. Example: "a,b" and "c" give [a
     * DEFAULT, b DEFAULT, c DEFINE]. A missing user or personality gives an empty list.
     */
    private fun openLabelEditor() {
        val mtLabelString = arrayListOf<MTLabelString>()
        AppConfig.currentUser?.personality?.let { personality ->
            if (!TextUtils.isEmpty(personality.personality)) {
                val labels = personality.personality.split(",")
                if (labels.isNotEmpty()) {
                    labels.forEach {
                        mtLabelString.add(
                            MTLabelString(
                                it,
                                LabelTypeEum.DEFAULT.type
                            )
                        )
                    }
                }
            }
            if (!TextUtils.isEmpty(personality.personality_custom)) {
                val labels = personality.personality_custom.split(",")
                if (labels.isNotEmpty()) {
                    labels.forEach {
                        mtLabelString.add(
                            MTLabelString(
                                it,
                                LabelTypeEum.DEFINE.type
                            )
                        )
                    }
                }
            }
        }

        // Opens the label screen in my-label mode with is_circle_wel set to true. Finishing
        // afterwards removes this screen from the back stack.
        DefaultUriRequest(this, "/mtApplyLabelActivity")
            .putExtra("type", MTLabelType.MY_LABEL.type).putExtra("is_circle_wel",
                true).putExtra("label",
                mtLabelString).start()
        finish()
    }

    fun isEditEnabled(): Boolean = false

    companion object
}
