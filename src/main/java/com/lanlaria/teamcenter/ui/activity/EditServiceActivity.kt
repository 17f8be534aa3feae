/*
 * Lets the user edit a team's product or service description as an ordered mix of text and image
 * entries, then submit it. onViewModelReady reads the entity and team id from the intent and
 * rebuilds the rich editor from the entity's entries. It also wires the title-bar submit action,
 * the character counter, the keyboard-driven bottom bar and a delayed keyboard popup. Images
 * arrive through showPhotoOptions, which, once permissions are granted, starts either the gallery
 * picker (request 1001) or the camera (request 1003). onActivityResult inserts the resulting path
 * into the editor, and the result observer set up in createViewModel reacts to the submission.
 */
package com.lanlaria.teamcenter.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.support.v4.content.FileProvider
import android.arch.lifecycle.Observer
import com.lanlaria.keyboard.KeyboardHeightHelper
import com.lanlaria.utils.ViewUtils
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.entity.team.FriendTeamEntity
import com.lanlaria.base.entity.team.TeamServiceEntityVO
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.EditServiceBinding
import com.lanlaria.teamcenter.viewmodel.EditServiceViewModel
import com.lanlaria.teamcenter.xrichtext.ChatChangeListener
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class EditServiceActivity : BaseMvvmBindingActivity<EditServiceViewModel, EditServiceBinding>() {

    private var topics: List<TopicEntity> = ArrayList()
    private var serviceEntity: TeamServiceEntityVO? = null
    /**
     * Directory for camera captures on external storage; launchPhotoCapture creates it when it is
     * missing.
     */
    private val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"
    /**
     * Target file of the current camera capture; for request 1003, onActivityResult takes the
     * image path from here, not from the result intent.
     */
    private var photoFile: File? = null
    private var photoUri: Uri? = null

    override fun getViewModelClass(): Class<EditServiceViewModel> = EditServiceViewModel::class.java

    private var teamId: String = ""


    override fun getLayoutId(): Int = R.layout.team_activity_edit_service

    override fun onViewModelReady() {
        // A missing extra gives null here, which skips the editor prefill below.
        serviceEntity = intent.getSerializableExtra("TeamServiceEntity") as TeamServiceEntityVO?
        teamId = intent.getStringExtra("team_id")!!
        binding.titleBar.setTitle("编辑产品服务")
        binding.titleBar.setTitleMode(2)
        binding.titleBar.setRightTextAndListener("提交") {
            val list = binding.etDynamic.contentList
            // Submits only when the editor has at least one entry and the first entry's content is
            // not empty. For example, a blank first text line shows the toast, even if images
            // follow it.
            if (list.isNotEmpty() && (list.isEmpty() || !TextUtils.isEmpty(list[0].content))) {
                showLoading()
                // Image entries hold their image path in content, so the view model receives both
                // the full ordered list and the image paths on their own.
                val fileList = ArrayList<String>()
                for (entity in list) {
                    if (TextUtils.equals("image", entity.type))
                        fileList.add(entity.content)
                }
                viewModel.updateServiceWithFaces(teamId, list, fileList)
                return@setRightTextAndListener
            }
            ToastUtils.showToast("图片或者反馈内容不能为空")
        }
        binding.titleBar.rightText.setTextColor(resources.getColor(R.color.theme_green))
        // Registers the submit-result observer before any submission can be triggered.
        createViewModel()

        binding.ivPhoto.click { showPhotoOptions() }

        // Rebuild the editor content; consecutive images get an empty text line between them
        if (serviceEntity != null && !serviceEntity!!.list.isEmpty()) {
            // Example: entries [text a, image X, image Y, text b] give firstTextView a, then X,
            // then an empty line and Y, then text b. An entity that starts with an image gets an
            // empty line before it instead of filling firstTextView. The initial value of lastType
            // is never read, because the first entry always takes the i == 0 branch and overwrites
            // it.
            var lastType: String? = "image"
            var i = 0
            for (contentEntity in serviceEntity!!.list) {
                if (TextUtils.equals(contentEntity.type, "image")) {
                    if (i == 0) {
                        binding.etDynamic.insertText(binding.etDynamic.lastIndex, "")
                        binding.etDynamic.addImageAtIndex(binding.etDynamic.lastIndex, contentEntity.content)
                    } else if (TextUtils.equals(lastType, contentEntity.type)) {
                        binding.etDynamic.insertText(binding.etDynamic.lastIndex, "")
                        binding.etDynamic.addImageAtIndex(binding.etDynamic.lastIndex, contentEntity.content)
                    } else {
                        binding.etDynamic.addImageAtIndex(binding.etDynamic.lastIndex, contentEntity.content)
                    }

                } else {
                    if (i == 0) {
                        binding.etDynamic.firstTextView.setText(contentEntity.content)
                    } else {
                        binding.etDynamic.insertText(binding.etDynamic.lastIndex,
                                contentEntity.content)
                    }
                }
                lastType = contentEntity.type
                i++
            }
        }

        // Caps the editor at 1000 characters; the listener copies the count the editor reports
        // into the counter label.
        binding.etDynamic.setRtMaxChat(1000)
        binding.etDynamic.setChatChangeListener(object : ChatChangeListener {
            override fun onCountChanged(realCount: Int) {
                binding.tvSize.text = String.format("%s/1000字", realCount)
            }

        })

        // Keeps the bottom bar visible only while the soft keyboard is shown; requestLayout makes
        // the change take effect at once.
        KeyboardHeightHelper.register(this, object : KeyboardHeightHelper.KeyboardHeightListener {
            override fun onKeyboardShow(height: Int) {
                ViewUtils.visible(binding.llBottom)
                binding.llBottom.requestLayout()
            }

            override fun onKeyboardHide(height: Int) {
                ViewUtils.gone(binding.llBottom)
                binding.llBottom.requestLayout()
            }
        })
        showKeyboardDelay = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { KeyboardUtils.showSoftInput(binding.etDynamic.firstTextView) })
    }


    private fun createViewModel() {
        // Null values are ignored. On success, a teamEditSubmitSuccess event is posted for other
        // listeners and the screen closes; otherwise this observer only dismisses the loading
        // indicator.
        viewModel.result.observe(this, Observer<BaseEntity<FriendTeamEntity>> { result ->
            if (result == null) return@Observer
            dismissLoading()
            if (result.isSuccess(this)) {
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.teamEditSubmitSuccess))
                finish()
            }
        })
    }

    /**
     * Gallery picker limited to count images, with an in-picker camera option, reporting back
     * under request 1001. It uses the same FileProvider authority as launchPhotoCapture.
     */
    private fun openImagePicker(count: Int) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanlaria.android.lanlaria.fileProvider"))
                .maxSelectable(count)
                .gridExpectedSize(DensityUtils.dpToPx(120F))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1001)
    }

    private fun showPhotoOptions() {
        val datas = ArrayList<String>()
        datas.add("拍摄")
        datas.add("从相册选择")
        datas.add("取消")
        DialogUtils.showListDialog(this, R.layout.item_simple_text, datas, object : ItemSelectListener {
            override fun onItemSelected(index: Int) {
                // Permissions are requested after any item, including the third one. Once granted,
                // that item matches neither branch and does nothing, while a denial shows a toast.
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                    if (it) {
                        if (TextUtils.equals(datas[index], "从相册选择")) {
                            openImagePicker(1)
                        } else if (TextUtils.equals(datas[index], "拍摄")) {
                            launchPhotoCapture()
                        }
                    } else {
                        ToastUtils.showToast("请开启拍照权限")
                    }
                }
            }

            override fun onDismiss() {}
        })
    }

    private fun launchPhotoCapture() {
        // A timestamped name gives each capture a new file, and the parent directory is created if
        // it is missing.
        photoFile = File("$photoDir/crop_${System.currentTimeMillis()}.jpg")
        if (!photoFile!!.parentFile.exists())
            photoFile!!.parentFile.mkdirs()
        // From API 24, file URIs may not be passed to other apps, so a FileProvider content URI is
        // used there; older versions get the plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", photoFile!!)
        } else {
            photoUri = Uri.fromFile(photoFile)
        }
        PhotoUtils.takePhoto(this, photoUri!!, 1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode != RESULT_OK) return
        // 1001: image picked from the gallery, 1003: photo taken with the camera
        if (requestCode == 1001) {
            if (data != null) {
                val mSelected = Matisse.obtainPathResult(data)
                if (mSelected != null && !mSelected.isEmpty()) {
                    // Only the first picked path is inserted, which matches the single-image limit
                    // that showPhotoOptions passes to the picker.
                    binding.etDynamic.insertImage(mSelected[0])
                }
            }
            return
        } else if (requestCode == 1003) {
            // When photoFile is null, no capture target is known and nothing is inserted.
            if (photoFile != null) {
                val path = photoFile!!.absolutePath
                if (!TextUtils.isEmpty(path)) {
                    binding.etDynamic.insertImage(path)
                }
            }
            return
        }
    }

    private var showKeyboardDelay: Disposable? = null

    /**
     * Cancels the pending keyboard timer and the editor's own disposable, so neither runs against
     * a destroyed screen; the safe calls tolerate a binding that is not set.
     */
    override fun onDestroy() {
        super.onDestroy()
        showKeyboardDelay?.dispose()
        binding?.etDynamic?.disposable?.dispose()
    }

    companion object
}
