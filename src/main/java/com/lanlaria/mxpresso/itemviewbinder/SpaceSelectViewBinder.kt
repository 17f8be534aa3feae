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
import com.scwang.smartrefresh.layout.a.h
import com.scwang.smartrefresh.layout.b.c
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import java.util.concurrent.TimeUnit
import me.drakeet.multitype.b

class SpaceSelectViewBinder(val activity: MxpressoActivity, val viewModel: MxpressoViewModel) : b<StoreEntity, SpaceSelectViewBinder.ViewHolder>() {

    override fun b(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(inflater.context), R.layout.mxpresso_space_select_view_binder, parent, false)
        val view = binding.root
        return ViewHolder(view)
    }

    override fun a(holder: ViewHolder, item: StoreEntity) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: ViewHolder, item: StoreEntity) {
        val b = DataBindingUtil.getBinding<StoreItemBinding>(holder.itemView)
        if (b != null) {
            // A new observer is registered on every bind, tied to the activity's lifecycle, so
            // every bound row follows the currently selected space.
            viewModel.getSpaceLiveData().observe(activity as LifecycleOwner, Observer { storeEntity ->
                b.storeEntity = storeEntity
            })
            // Clicks on the row are throttled to one per 500 ms, so a quick double tap opens the
            // dialog only once.
            com.jakewharton.rxbinding2.a.a_2.a(b.root).d(500L, TimeUnit.MILLISECONDS).b { showStoreDialog() }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * 显示空间选择弹窗
     */
    fun showStoreDialog() {
        // The dialog spans full width and 70% of the screen height at the bottom, and a tap on
        // rl_rootView dismisses it.
        TDialog.a_2(activity.supportFragmentManager)
                .a(R.layout.mxpresso_store_select_dialog)
                .a(activity, 1.0f)
                .b(activity, 0.7f)
                .b(Gravity.BOTTOM)
                .a(0.6f)
                .c(R.style.animate_dialog)
                .a(intArrayOf(R.id.rl_rootView))
                .a(RootClickDismisser)
                .a(DialogBinder(this))
                .a().k()
    }

    private object RootClickDismisser : com.timmy.tdialog.a.b {
        override fun a(viewHolder: BindViewHolder, view: View, dialog: TDialog) {
            when (view.id) {
                R.id.rl_rootView -> dialog.dismiss()
            }
        }
    }

    private class DialogBinder(private val binder: SpaceSelectViewBinder) : com.timmy.tdialog.a.a_2 {
        override fun a(holder: BindViewHolder) {
            val dialog = holder.b
            val layout = holder.a.findViewById<View>(R.id.spaceRefreshView) as SmartRefreshLayout
            val viewRemind = holder.a.findViewById<View>(R.id.viewRemind) as RemindView
            // page is shared by the refresh and load-more callbacks and the observer, which reads
            // it to decide between replacing and appending.
            var page = 1
            layout.b(false)
            layout.a(true)
            layout.c(true)
            layout.b(4f)
            layout.d(100)
            val recyclerView = holder.a.findViewById<View>(R.id.recyclerView) as RecyclerView
            var storeListEntities = mutableListOf<StoreEntity>()
            val storeEntity = binder.viewModel.getSpaceLiveData().value
            viewRemind.showLoading(layout)
            // Without a current space nothing is loaded and the dialog stays in the loading state.
            if (storeEntity != null) {
                binder.viewModel.loadStoreList(storeEntity.id, page)
                layout.a(object : c {
                    override fun a_(refreshlayout: h) {
                        page = 1
                        binder.viewModel.loadStoreList(storeEntity.id, page)
                    }
                })
                layout.a(object : com.scwang.smartrefresh.layout.b.a_2 {
                    override fun a(refreshlayout: h) {
                        page = page + 1
                        binder.viewModel.loadStoreList(storeEntity.id, page)
                    }
                })
                val manager = LinearLayoutManager(binder.activity)
                binder.viewModel.getStoreListLiveData().observe(binder.activity as LifecycleOwner, Observer { response ->
                    if (response != null) {
                        if (response.isSuccess(binder.activity as Context)) {
                            viewRemind.showContent(layout)
                            // Load-more is only enabled while the server reports has_more == 1.
                            layout.a(response.data.has_more == 1)
                            layout.e(true)
                            layout.f(true)
                            response.data?.list?.let {
                                // On page 1 the list is replaced by the response list; later pages
                                // are appended to it.
                                if (page == 1) {
                                    storeListEntities.clear()
                                    storeListEntities = it
                                } else {
                                    storeListEntities.addAll(it)
                                }
                                if (storeListEntities.isNotEmpty()) {
                                    // A new adapter is built for each response, and the click
                                    // listener reads storeListEntities at click time, so positions
                                    // match the current contents.
                                    val adapter = StoreListAdapter(storeListEntities, storeEntity)
                                    manager.orientation = LinearLayoutManager.VERTICAL
                                    recyclerView.layoutManager = manager
                                    recyclerView.adapter = adapter
                                    adapter.setOnItemClickListener { adapter1, view, position ->
                                        val storeListEntity = storeListEntities[position]
                                        // Selecting a different space sets setHasMore(true) and
                                        // posts the new space; tapping the current space only
                                        // closes the dialog.
                                        if (binder.viewModel.getSpaceLiveData().value != null && !TextUtils.equals(storeListEntity.id, storeEntity.id)) {
                                            binder.activity.setHasMore(true)
                                            binder.viewModel.getSpaceLiveData().postValue(storeListEntity)
                                        }
                                        dialog.dismiss()
                                    }
                                }
                            }
                        } else {
                            // On failure refresh and load-more are switched off, so the user
                            // cannot page on after an error.
                            viewRemind.showNoNet(layout)
                            layout.e(false)
                            layout.f(false)
                        }
                    }
                })
            }
        }
    }
}
