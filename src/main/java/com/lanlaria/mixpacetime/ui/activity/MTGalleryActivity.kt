/*
 * Shows an activity's gallery images in a two-column staggered grid and links to the activity's
 * detail page. initData reads the activity id, starts the gallery request through
 * onLoadStateChanged and observes galleryLiveData. Each successful response binds the whole entity
 * to the layout and hands its pic list to the list adapter, and imageUrls is rebuilt from that
 * same list. Auth and payment events reload the gallery, while UpdateMTApply closes the screen;
 * the activity stays on the default EventBus from initData until onDestroy.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.GalleryDetailBinding
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntity
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntityVO
import com.lanlaria.mixpacetime.itemviewbinder.GalleryViewBinder
import com.lanlaria.mixpacetime.itemviewbinder.GridLayoutItemDecoration
import com.lanlaria.mixpacetime.viewmodel.MTGalleryViewModel
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTGalleryActivity : BaseMvvmMultiTypeListActivity<MTGalleryViewModel, GalleryDetailBinding>() {

    /**
     * Empty string when the "id" extra is missing; used for both the gallery request and the
     * detail link.
     */
    lateinit var activityId : String
    /**
     * Set only by a successful response, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entity : MTGalleryImageEntityVO
    var imageUrls: ArrayList<String> = arrayListOf()

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        activityId = intent.getStringExtra("id") ?: ""
        // Starts the request before the observer below is attached; LiveData still passes the
        // latest value to the observer once the activity is active.
        onLoadStateChanged(0)


        // Each MTGalleryImageEntity in the list given to showData is drawn by GalleryViewBinder,
        // which also receives the RecyclerView.
        adapter.register(MTGalleryImageEntity::class.java, GalleryViewBinder(recyclerView, this))
        binding.titleView.setTitle("示例画廊")
        viewModel.galleryLiveData.observe(this, Observer {
            it?.run {
                if(isSuccess(this@MTGalleryActivity)) {
                    entity = data
                    binding.setGalleryImage(entity)
                    // Applies the new entity to the views right away rather than on the next
                    // frame, so the bound header is in place before the list is filled.
                    binding.executePendingBindings()
                    // A new list for each response, so a reload after an event does not append
                    // duplicates; e.g. three pics give three URLs in pic order.
                    imageUrls = arrayListOf()
                    if(data.pic.isNotEmpty()) {
                        data.pic.forEach {
                            item ->
                            imageUrls.add(item.image)
                        }
                    }
                    showData(data.pic)
                }else { // 请求失败
                    showRequestFailed()
                }
            }
        })

        binding.detailText.click {
            // Uses activityId from the intent, not the entity, so the link works even before the
            // gallery response arrives.
            MTActivityDetailActivity.startDetail(this@MTGalleryActivity, activityId)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        // Two columns stacked vertically; staggering lets images of different heights pack without
        // aligning rows.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Both spacing arguments are 2dp, converted to pixels by dp2px for this screen.
        return GridLayoutItemDecoration(2, 1, com.lanlaria.utils.DensityUtils.dp2px(this, 2f), com.lanlaria.utils.DensityUtils.dp2px(this, 2f))
    }

    override fun getTopPadding() : Float {
        return 1f
    }

    companion object {
        /**
         * Stores the id under "id", the key initData reads.
         */
        fun start(context: Context, activityId: String) {
            DefaultUriRequest(context, "/mtGalleryActivity")
                    .putExtra("id", activityId)
                    .start()
        }
    }

    override fun getViewModelClass(): Class<MTGalleryViewModel> {
        return MTGalleryViewModel::class.java
    }

    override fun getLayoutId() = R.layout.lanlaria_time_gallery_activity

    override fun onLoadStateChanged(status: Int) {
        super.onLoadStateChanged(status)
        // Every state change re-requests the gallery after the base handling, both the 0 at start
        // and the 1 from events.
        viewModel.loadGalleryImage(activityId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage : EventMessage) {
        when (eventMessage.type) {
            // Delivered on the main thread; auth or payment success reloads the gallery,
            // UpdateMTApply closes it, and other event types are ignored.
            EventMessage.EventType.AuthSuccess, EventMessage.EventType.PaySuccess-> onLoadStateChanged(1)
            EventMessage.EventType.UpdateMTApply -> finish()
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
