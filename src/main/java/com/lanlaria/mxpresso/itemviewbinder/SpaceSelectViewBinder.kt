/*
 * Shows one row for the currently chosen space and opens a bottom dialog that lists stores in
 * pages, where a different store can be picked. The row reads the space from MxpressoViewModel's
 * space LiveData, and a throttled tap opens the dialog. DialogBinder requests page 1 for the
 * current space id and extends the list on each load-more. It keeps a mutable page counter shared
 * by its listeners and the response observer. Picking a different store sets the activity's
 * hasMore2 flag and posts that store as the new space, which the row's observer then shows; any
 * pick closes the dialog.
 */
package com.lanlaria.mxpresso.itemviewbinder

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlaria.base.widget.RemindView
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.StoreItemBinding
import com.lanlaria.mxpresso.entity.StoreEntity
import com.lanlaria.mxpresso.ui.activity.MxpressoActivity
import com.lanlaria.mxpresso.ui.adapter.StoreListAdapter
import com.lanlaria.mxpresso.viewmodel.MxpressoViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import java.util.concurrent.TimeUnit
import me.drakeet.multitype.ItemViewBinder

class SpaceSelectViewBinder(val activity: MxpressoActivity, val viewModel: MxpressoViewModel) : ItemViewBinder<StoreEntity, SpaceSelectViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), R.layout.mxpresso_space_select_view_binder, parent, false)
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StoreEntity) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: ViewHolder, item: StoreEntity) {
        val b = DataBindingUtil.getBinding<StoreItemBinding>(holder.itemView)
        if (b != null) {
            // The row is filled from the space LiveData rather than from the item passed in, so
            // posting a new space from the dialog redraws this row.
            viewModel.getSpaceLiveData().observe(activity as LifecycleOwner, Observer { storeEntity ->
                b.setStoreEntity(storeEntity)
            })
            // throttleFirst lets through only the first click in each 500 ms window, so a quick
            // double tap opens a single dialog.
            com.jakewharton.rxbinding2.view.RxView.clicks(b.root).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { showStoreDialog() }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * 显示空间选择弹窗
     */
    fun showStoreDialog() {
        // The dialog spans the full screen width and 70% of its height, sits at the bottom and
        // dims the background to 0.6. Only rl_rootView is registered for clicks, and
        // RootClickDismisser closes the dialog when it is tapped.
        TDialog.Builder(activity.supportFragmentManager)
                .setLayoutRes(R.layout.mxpresso_store_select_dialog)
                .setScreenWidthAspect(activity, 1.0f)
                .setScreenHeightAspect(activity, 0.7f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setDialogAnimationRes(R.style.animate_dialog)
                .addOnClickListener(*intArrayOf(R.id.rl_rootView))
                .setOnViewClickListener(RootClickDismisser)
                .setOnBindViewListener(DialogBinder(this))
                .create().show()
    }

    private object RootClickDismisser : com.timmy.tdialog.listener.OnViewClickListener {
        override fun onViewClick(viewHolder: BindViewHolder, view: View, dialog: TDialog) {
            when (view.id) {
                R.id.rl_rootView -> dialog.dismiss()
            }
        }
    }

    private class DialogBinder(private val binder: SpaceSelectViewBinder) : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(holder: BindViewHolder) {
            val dialog = holder.dialog
            val layout = holder.bindView.findViewById<View>(R.id.spaceRefreshView) as SmartRefreshLayout
            val viewRemind = holder.bindView.findViewById<View>(R.id.viewRemind) as RemindView
            // The listeners and the observer all capture page, which starts at 1 and decides
            // whether a response replaces the list or extends it.
            var page = 1
            // Pull-to-refresh is turned off and only load-more is used, which can fire even when
            // the list does not fill the screen.
            layout.setEnableRefresh(false)
            layout.setEnableLoadmore(true)
            layout.setEnableLoadmoreWhenContentNotFull(true)
            layout.setFooterMaxDragRate(4f)
            layout.setReboundDuration(100)
            val recyclerView = holder.bindView.findViewById<View>(R.id.recyclerView) as RecyclerView
            var storeListEntities = mutableListOf<StoreEntity>()
            val storeEntity = binder.viewModel.getSpaceLiveData().value
            // If the space LiveData holds null, no request is sent and the loading state stays up.
            viewRemind.showLoading(layout)
            if (storeEntity != null) {
                // Observing hands over the value the store-list LiveData already holds right away,
                // and the identity check below drops that cached value. Only responses that arrive
                // after this dialog's own requests are shown.
                val staleResponse = binder.viewModel.getStoreListLiveData().value
                binder.viewModel.loadStoreList(storeEntity.id, page)
                layout.setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshlayout: RefreshLayout) {
                        page = 1
                        binder.viewModel.loadStoreList(storeEntity.id, page)
                    }
                })
                layout.setOnLoadmoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadmoreListener {
                    override fun onLoadmore(refreshlayout: RefreshLayout) {
                        // Example: the first load-more moves page from 1 to 2 and requests page 2,
                        // and that page's list is then appended.
                        page = page + 1
                        binder.viewModel.loadStoreList(storeEntity.id, page)
                    }
                })
                val manager = LinearLayoutManager(binder.activity)
                binder.viewModel.getStoreListLiveData().observe(dialog as LifecycleOwner, Observer { response ->
                    if (response != null && response !== staleResponse) {
                        if (response.isSuccess(binder.activity as Context)) {
                            viewRemind.showContent(layout)
                            // Load-more stays enabled only while the response reports has_more ==
                            // 1, so the last page turns it off.
                            layout.setEnableLoadmore(response.data.has_more == 1)
                            layout.finishRefresh(true)
                            layout.finishLoadmore(true)
                            response.data?.list?.let {
                                // Page 1 swaps in a fresh copy of the returned list, and later
                                // pages append to the accumulated one.
                                if (page == 1) {
                                    storeListEntities.clear()
                                    storeListEntities = it.toMutableList()
                                } else {
                                    storeListEntities.addAll(it)
                                }
                                if (storeListEntities.isNotEmpty()) {
                                    // Each non-empty response builds a new adapter over the
                                    // current list, passing along the current space, and
                                    // reattaches the layout manager.
                                    val adapter = StoreListAdapter(storeListEntities, storeEntity)
                                    manager.orientation = LinearLayoutManager.VERTICAL
                                    recyclerView.layoutManager = manager
                                    recyclerView.adapter = adapter
                                    adapter.setOnItemClickListener { adapter1, view, position ->
                                        val storeListEntity = storeListEntities[position]
                                        // Selecting a different space sets hasMore2 and
                                        // posts the new space; tapping the current space only
                                        // closes the dialog.
                                        if (binder.viewModel.getSpaceLiveData().value != null && !TextUtils.equals(storeListEntity.id, storeEntity.id)) {
                                            binder.activity.hasMore2 = true
                                            binder.viewModel.getSpaceLiveData().postValue(storeListEntity)
                                        }
                                        dialog.dismiss()
                                    }
                                }
                            }
                        } else {
                            // On failure the no-network view replaces the list and both refresh
                            // and load-more end as failed, while page keeps the value it was
                            // advanced to.
                            viewRemind.showNoNet(layout)
                            layout.finishRefresh(false)
                            layout.finishLoadmore(false)
                        }
                    }
                })
            }
        }
    }
}
