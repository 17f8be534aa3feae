/*
 * Base screen for composing a post with images: subclasses supply the layout, listeners and a
 * RecyclerView, and this class fills that view with a three-column grid of images that ends with a
 * plus tile. Tapping the plus tile opens a source dialog that requests camera and storage
 * permissions, then launches either the Matisse picker or the camera. Their results come back
 * through onActivityResult, which inserts the new images just before the plus tile. Tapping an
 * image opens a preview after a short delay, which removeImage can cancel through a shared flag,
 * and long-pressing an image starts a drag reorder.
 */
package com.lanlaria.circle.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.support.v4.content.FileProvider
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanlaria.base.entity.circle.PostImg
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.base.widget.draghelper.OnRecyclerItemClickListener
import com.lanlaria.circle.R
import com.lanlaria.circle.adapter.ItemTouchCallback
import com.lanlaria.circle.adapter.PublishImageAdapter
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.ItemSelectListener
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.PhotoUtils
import com.lanlaria.utils.ToastUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * VM and VDB are passed straight through to the base activity and to the adapter.
 */
abstract class BasePublishActivity<VM : BaseViewModel, VDB : ViewDataBinding> : BaseMvvmBindingActivity<VM, VDB>() {

    /**
     * This list is shared with the adapter and the touch callback. Every add in this class keeps
     * the plus tile as the last entry, so real images sit at indices 0 until size - 1.
     */
    protected val images: MutableList<PostImg> = ArrayList()
    /**
     * Holds only the most recent preview timer, which onDestroy disposes.
     */
    protected var disposable: Disposable? = null
    /**
     * Kept between openCamera and onActivityResult so the captured photo's path is still known
     * when the camera returns.
     */
    private var cameraFile: File? = null
    private var cameraUri: Uri? = null
    private var plusIconUrl = ""
    private val photoDir = Environment.getExternalStorageDirectory().path + "/lanlaria_photo"
    /**
     * Set by removeImage so that a preview timer already running from the same tap skips opening
     * the viewer. The timer clears it again.
     */
    private var suppressClick = false

    private lateinit var adapter: PublishImageAdapter<VM, VDB>
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
    }

    abstract val recyclerView: RecyclerView

    abstract fun initLayout()

    abstract fun initListeners()

    /**
     * initLayout runs first and initListeners last, so subclass listeners can rely on the grid,
     * adapter and plus tile already being set up.
     */
    override fun onViewModelReady() {
        initLayout()
        // The plus tile is recognised later only by this prefix appearing in its url, so real
        // image paths must not contain it.
        plusIconUrl = getString(R.string.plus_icon_string) + this.packageName + "/drawable/" + R.drawable.circle_pic_add
        images.add(PostImg(plusIconUrl))
        adapter = PublishImageAdapter(this, images)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter, images))
        itemTouchHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener(recyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                if (images[vh.adapterPosition].url.contains(getString(R.string.plus_icon_string))) {
                    showImageSourceDialog()
                } else {
                    // Short delay so a remove click on the same item can cancel the preview
                    disposable = Observable.timer(100, TimeUnit.MILLISECONDS).take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (!suppressClick) {
                                val list = ArrayList<String>()
                                // Stops at size - 1 to leave out the plus tile. With three images
                                // plus the tile, the viewer gets indices 0 to 2 and opens at the
                                // tapped position.
                                for (index in 0 until images.size - 1) {
                                    list.add(images[index].url)
                                }
                                PhotoViewer.showImageList(list, vh.adapterPosition, recyclerView, this@BasePublishActivity)
                            }
                            suppressClick = false
                        }
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                // The last position holds the plus tile, which must not be dragged out of its
                // final slot.
                if (vh.layoutPosition == images.size - 1) {
                    return
                }
                itemTouchHelper.startDrag(vh)
            }
        })

        initListeners()
    }

    /**
     * The index is not checked, so callers must pass the position of a real image. The flag is
     * raised before removing, so a tap that also hit the item does not preview the shifted list.
     */
    fun removeImage(position: Int) {
        suppressClick = true
        images.removeAt(position)
        // A full refresh is used because a removal shifts every later position.
        adapter.notifyDataSetChanged()
    }

    /**
     * Request code 1001 routes the picked paths to onActivityResult, and capture uses the same
     * FileProvider authority as openCamera.
     */
    private fun startMatisse(maxSelectable: Int) {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.lanlaria.android.lanlaria.fileProvider"))
            .maxSelectable(maxSelectable)
            .gridExpectedSize(DensityUtils.dp2px(this, 120f))
            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
            .forResult(1001)
    }

    protected fun showImageSourceDialog() {

        val items = ArrayList<String>()
        // The branches below match on these labels, so the text here and in the checks must stay
        // identical.
        items.add("拍摄")
        items.add("从相册选择")
        items.add("取消")
        DialogUtils.showListDialog(this, R.layout.item_simple_text, items, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                // All three permissions are requested whichever entry was chosen. The last entry
                // then matches neither branch and does nothing.
                rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            if (TextUtils.equals(items[position], "从相册选择")) {
                                // The size includes the plus tile. With four real images, size is
                                // 5 and the picker allows 5 more, which keeps the total at nine.
                                if (10 - images.size > 0) {
                                    startMatisse(10 - images.size)
                                }
                            } else if (TextUtils.equals(items[position], "拍摄")) {
                                // The camera adds one photo, so it too needs room left under
                                // the nine.
                                if (10 - images.size > 0) {
                                    openCamera()
                                }
                            }
                        } else {
                            ToastUtils.show("请开启拍照权限")
                        }
                    }
            }

            override fun onCancel() {

            }
        })

    }

    private fun openCamera() {
        // The timestamp in the name gives each capture its own file under photoDir, and missing
        // parent folders are created first.
        cameraFile = File(photoDir, "crop_${System.currentTimeMillis()}.jpg")
        if (!cameraFile!!.parentFile.exists())
            cameraFile!!.parentFile.mkdirs()
        if (Build.VERSION.SDK_INT >= 24) {
            cameraUri = FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", cameraFile!!)
        } else {
            cameraUri = Uri.fromFile(cameraFile)
        }
        PhotoUtils.takePhoto(this, cameraUri, 1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so cancelled captures or picks leave the list untouched.
        if (resultCode == -1) {
            if (requestCode == 1001) {
                if (data != null) {
                    val selectedPaths = Matisse.obtainPathResult(data)
                    val presetImages = arrayListOf<PostImg>()
                    for (path in selectedPaths) {
                        val opts = BitmapFactory.Options()
                        // Only the bounds are decoded, so width and height are read without
                        // loading pixels, and PostImg stores them as floats.
                        opts.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(path, opts)
                        XLog.d("Bitmap Width == ${opts.outWidth}" + "Height == ${opts.outHeight}")
                        presetImages.add(PostImg(path, opts.outWidth.toFloat(), opts.outHeight.toFloat()))
                    }
                    // The plus tile is taken off, the picks are appended, and then the tile is put
                    // back so it stays last. For example, two images plus the tile with three
                    // picks becomes five images plus the tile.
                    images.removeAt(images.size - 1)
                    images.addAll(presetImages)
                    images.add(PostImg(plusIconUrl))
                    adapter.notifyDataSetChanged()
                }
            } else if (requestCode == 1003) {
                // The plus tile is removed only after the null check, so if cameraFile is null the
                // list keeps it.
                val originFilePath = cameraFile?.absolutePath
                if (originFilePath != null) {
                    images.removeAt(images.size - 1)

                    val opts = BitmapFactory.Options()
                    opts.inJustDecodeBounds = true//只解析图片边沿，获取宽高
                    BitmapFactory.decodeFile(originFilePath, opts)
                    XLog.d("Bitmap Width == ${opts.outWidth}" + "Height == ${opts.outHeight}")


                    // A camera result always appends exactly one image, placed before the re-added
                    // plus tile.
                    images.add(PostImg(originFilePath, opts.outWidth.toFloat(), opts.outHeight.toFloat()))
                    images.add(PostImg(plusIconUrl))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only the latest preview timer is disposed, because earlier ones were overwritten in the
     * field.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    companion object
}
