/*
 * Runs a complaint form that submits optional text and up to nine pictures. picPaths holds the
 * chosen image paths and always ends with a "+" placeholder; PicAdapter draws them in a
 * three-column grid, and an ItemTouchHelper allows drag reordering. Tapping the placeholder or the
 * add button opens a picker dialog, which requests camera and storage permissions and then opens
 * the Matisse album (request 1001) or the camera (request 1003). onActivityResult inserts the new
 * paths before the placeholder. Submitting sends the text and every path except the placeholder to
 * ComplaintViewModel, and the screen closes when its result LiveData reports success.
 */
package com.lanlaria.teamcenter.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.support.v4.content.FileProvider
import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicEntity
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.utils.ViewUtils
import com.lanlaria.base.widget.draghelper.SimpleItemTouchHelperCallback
import com.lanlaria.base.widget.draghelper.OnRecyclerItemClickListener
import com.lanlaria.keyboard.KeyboardHeightHelper
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.databinding.ComplaintBinding
import com.lanlaria.teamcenter.itemviewbinder.PicAdapter
import com.lanlaria.teamcenter.viewmodel.ComplaintViewModel
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.AppInfoUtils
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class ComplaintActivity : BaseMvvmBindingActivity<ComplaintViewModel, ComplaintBinding>() {

    companion object

    private lateinit var adapter: PicAdapter
    /**
     * Set by removePic and read by the delayed tap handler, so a tap that deleted a picture does
     * not also open the viewer; it is reset after every delayed check.
     */
    private var picsChanged: Boolean = false
    /**
     * Holds only the most recent one-shot 100 ms timer, because the tap handler and the keyboard
     * timer both reassign it.
     */
    private var scrollDisposable: Disposable? = null
    private var topics: MutableList<TopicEntity> = mutableListOf()

    override fun getViewModelClass(): Class<ComplaintViewModel> = ComplaintViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_complaint

    /**
     * The placeholder must be added to picPaths before the adapter and drag callback are built,
     * because both are given the same list.
     */
    override fun onViewModelReady() {
        binding.titleView.setTitle("投诉反馈")
        binding.titleView.setTitleMode(2)
        binding.titleView.setRightTextAndListener("提交") {
            // An empty text box becomes null rather than "", so the view model sees a missing
            // message.
            val message = if (TextUtils.isEmpty(binding.etDynamic.text.toString())) {
                null
            } else {
                binding.etDynamic.text.toString()
            }
            // A size of 1 means picPaths holds only the placeholder. For example, empty text with
            // one photo gives size 2 and is accepted.
            if (TextUtils.isEmpty(message) && picPaths.size <= 1) {
                ToastUtils.show("图片或者反馈内容不能为空")
            } else {
                showLoading()
                // The sublist drops the last entry, which is the placeholder.
                viewModel.submitComplaintWithFaces(message,
                        picPaths.subList(0, picPaths.size - 1))
            }
        }
        binding.titleView.rightText.setTextColor(resources.getColor(R.color.theme_green))
        // the "+" placeholder always stays as the last item of picPaths
        plusIconPath = getString(R.string.plus_icon_string) + AppInfoUtils.getPackageName(this) +
                "/drawable/" + R.drawable.circle_pic_add
        picPaths.add(plusIconPath)
        adapter = PicAdapter(this, picPaths)
        binding.rvPicList.adapter = adapter
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvPicList.layoutManager = gridLayoutManager
        val callback = SimpleItemTouchHelperCallback(adapter, picPaths)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(binding.rvPicList)
        binding.rvPicList.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding.rvPicList) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                if (picPaths[vh.adapterPosition].contains(getString(R.string.plus_icon_string))) {
                    showPickerOptions()
                } else {
                    // The viewer opens 100 ms later, so a removePic call made during the same tap
                    // has time to set picsChanged and suppress it.
                    scrollDisposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
                            .take(1L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                if (!picsChanged) {
                                    // 图片查看器均在忽略 “+” 号 ,并且需要指定初始位置
                                    val speciallyPaths = arrayListOf<String>()
                                    // Every path except the last is copied, and the placeholder is
                                    // last, so the tapped adapter position is also the right start
                                    // index. For example, tapping b in [a, b, +] opens [a, b] at
                                    // index 1.
                                    for (i in 0 until picPaths.size - 1) {
                                        speciallyPaths.add(picPaths[i])
                                    }
                                    PhotoViewer.showImageList(speciallyPaths, vh.adapterPosition, binding.rvPicList,
                                            this@ComplaintActivity)
                                }
                                picsChanged = false
                            }
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                // A long press on the last slot, the placeholder, never starts a drag.
                if (vh.layoutPosition != picPaths.size - 1) {
                    mItemTouchHelper.startDrag(vh)
                }
            }
        })

        createViewModel()
        binding.ivAddPic.click { showPickerOptions() }


        // skip(1) drops the value that RxTextView emits on subscribe, and debounce makes the check
        // run 500 ms after typing pauses. Pasting 520 characters shows the toast, trims the text
        // to 500 and moves the cursor to the end. That setText emits again with length 500, which
        // takes the else branch and shows 500/500.
        RxTextView.textChanges(binding.etDynamic)
                .skip(1L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.length > 500) {
                        ToastUtils.show("最多500个字")
                        binding.etDynamic.setText(it.subSequence(0, 500))
                        binding.etDynamic.setSelection(binding.etDynamic.text.toString().length)
                    } else {
                        binding.tvSize.text = String.format("%s/500字", it.length)
                    }

                }

        // The bottom bar is visible only while the soft keyboard is shown.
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
        // The keyboard is raised after a 100 ms delay instead of inside this setup call.
        scrollDisposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    KeyboardUtils.showSoftInput(binding.etDynamic)
                }
    }

    private fun createViewModel() {
        // Null values are ignored. Any other result hides the loading indicator, and the screen
        // finishes only when isSuccess returns true.
        viewModel.result.observe(this,
                Observer<BaseEntity<Any>> { baseEntity ->
                    if (baseEntity != null) {
                        dismissLoading()
                        if (baseEntity.isSuccess(this@ComplaintActivity)) {
                            ToastUtils.show("提交成功")
                            finish()
                        }
                    }
                })
    }

    private val picPaths: MutableList<String> = arrayListOf()
    private var plusIconPath: String = ""
    private lateinit var mItemTouchHelper: ItemTouchHelper

    // 删除图片集
    fun removePic(position: Int) {
        this.picsChanged = true
        picPaths.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * 打开相册进行图片选择，参数：限制图片选择数量
     */
    private fun openAlbum(maxCount: Int) {
        // Capture inside the album uses the same FileProvider authority as takePhoto. The chosen
        // paths come back through onActivityResult with request code 1001.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.lanlaria.android.lanlaria.fileProvider"))
                .maxSelectable(maxCount)
                .gridExpectedSize((DensityUtils.dpToPx(120f)))

                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1001)
    }

    private fun showPickerOptions() {
        val optionArray = arrayListOf("拍摄", "从相册选择", "取消")
        DialogUtils.showListDialog(this, R.layout.item_simple_text, optionArray, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // Permissions are requested for every option, including cancel. Cancel then
                // matches no branch and does nothing.
                getRxPermissions().request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                // The size includes the placeholder, so 10 means nine pictures.
                                // The album limit is the number of free slots; for example, three
                                // pictures give size 4 and allow up to 6 more.
                                if (picPaths.size >= 10 && !TextUtils.equals(optionArray[position], "取消")) {
                                    ToastUtils.show("最多选择9张图片")
                                } else if (TextUtils.equals(optionArray[position], "从相册选择")) {
                                    openAlbum((10 - picPaths.size))
                                } else if (TextUtils.equals(optionArray[position], "拍摄")) {
                                    takePhoto()
                                }
                            } else {
                                ToastUtils.show("请开启拍照权限")
                            }
                        }
            }

            override fun onDismiss() {

            }
        })
    }

    private var cropFile: File? = null
    private var cropUri: Uri? = null
    private val photoDir: String =
            Environment.getExternalStorageDirectory().path + "/lanlaria_photo"


    private fun takePhoto() {
        // Each capture gets a file named with a millisecond timestamp under photoDir, and the
        // directory is created when it is missing.
        cropFile = File(photoDir + "/crop_" + System.currentTimeMillis().toString() + ".jpg")
        if (!cropFile!!.parentFile.exists())
            cropFile!!.parentFile.mkdirs()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider",
                    cropFile!!)
        } else {
            cropUri = Uri.fromFile(cropFile)
        }
        PhotoUtils.takePhoto(this, cropUri, 1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave picPaths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    val pathList = Matisse.obtainPathResult(data)
                    // The placeholder is removed, the new paths are appended, and the placeholder
                    // is added back. For example, [a, +] with [b, c] becomes [a, b, c, +].
                    picPaths.removeAt(picPaths.size -
                            1) // remove the plus image icon string
                    picPaths.addAll(pathList)
                    picPaths.add(plusIconPath)
                    adapter.notifyDataSetChanged()
                }
            } else if (requestCode == 1003) {
                // The "+" entry is removed only when cropFile is set, so it stays the last item.
                val path = cropFile?.absolutePath
                if (cropFile != null) {
                    picPaths.removeAt(picPaths.size - 1)
                    // path is the absolute path of the file handed to the camera in takePhoto.
                    picPaths.add(path!!)
                    picPaths.add(plusIconPath)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the timer stored last is disposed here.
        scrollDisposable?.dispose()
    }

}
