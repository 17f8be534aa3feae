/*
 * Screen that lists community managers. initData gets the view model, registers the row binder and
 * observes the contact result. On success the result goes both to the layout's contact variable
 * and, as its list, to the base list. A load runs each time the load state changes.
 */
package com.lanlaria.imcenter.ui.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import com.lanlaria.base.ui.BaseMultiTypeListActivity
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.CommunityContactBinding
import com.lanlaria.imcenter.entity.CommunityManagerEntity
import com.lanlaria.imcenter.itemviewbinder.CommunityManagerItemViewBinder
import com.lanlaria.imcenter.viewmodel.CommunityManagerViewModel
import com.sankuai.waimai.router.Router

class CommunityManagerActivity: BaseMultiTypeListActivity<CommunityContactBinding>() {
    private lateinit var communityManagerViewModel: CommunityManagerViewModel
    private val mBinding get() = binding

    override fun getLayoutId(): Int {
        return R.layout.im_activity_community_manager
    }

    override fun initData() {
        communityManagerViewModel = ViewModelProviders.of(this).get(CommunityManagerViewModel::class.java)
        // The view model is told which lifecycle owner to use; its own use of it is not shown
        // here.
        communityManagerViewModel.setLifecycleOwner(this)
        mBinding.titleView.setTitle("社区经理")
        // This call needs the view model to be assigned already, because the override below calls
        // loadCommunityContacts on that lateinit field.
        onLoadStateChanged(1)
        adapter.register(CommunityManagerEntity::class.java, CommunityManagerItemViewBinder(this))
        // A null value is ignored. isSuccess is given this activity as its context; a failed
        // result shows the base failure state.
        communityManagerViewModel.communityContacts.observe(this, Observer { t ->
            if (t != null){
                if (t.isSuccess(this)){
                    mBinding.contact = t.data
                    showData(t.data.list)
                }else{
                    showRequestFailed()
                }
            }
        })
    }

    override fun onLoadStateChanged(state: Int) {
        super.onLoadStateChanged(state)
        // Each state change, including the first call from initData, starts a new request whose
        // answer comes through the observed communityContacts.
        communityManagerViewModel.loadCommunityContacts()
    }

    companion object {
        fun start(context: Context) {
            Router.startUri(context, "/communityManager")
        }
    }
}
