/*
 * Lists enterprise services on two levels: a left list of service types and a main list of the
 * entries for the selected type. The first load requests the service list, and a successful result
 * builds the type adapter and selects index 0. subServiceList emissions then fill the main list
 * through showData. isFirstLoad switches later load-state changes from refetching the types to
 * re-selecting the current type.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.ListPairBinding
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.entity.EnterpriseServiceVo
import com.lanlaria.mxpresso.entity.EnterpriseTypeEntity
import com.lanlaria.mxpresso.itemviewbinder.EnterpriseServiceViewBinder
import com.lanlaria.mxpresso.ui.adapter.EnterpriseTypeItemListAdapter
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceListViewModel

class EnterpriseServiceListActivity : BaseMvvmMultiTypeListActivity<EnterpriseServiceListViewModel, ListPairBinding>() {

    /**
     * Stays true until a service-list response succeeds, so after a failed first request the next
     * load-state change fetches the types again.
     */
    private var isFirstLoad = true

    override fun getViewModelClass(): Class<EnterpriseServiceListViewModel> = EnterpriseServiceListViewModel::class.java
    override fun getLayoutId(): Int {
        return R.layout.mxpresso_enterprise_list_activity
    }

    override fun initData() {
        //加载页面
        onLoadStateChanged(0)
        binding.titleView.setTitle("企业服务")
        //注册
        adapter.register(EnterpriseEntity::class.java, EnterpriseServiceViewBinder())

        viewModel.serviceList.observe(this, Observer {
            handleServiceList(it)
        })
        viewModel.subServiceList.observe(this, Observer {
            handleSubServiceList(it)
        })
    }

    private fun handleServiceList(entity: BaseEntity<EnterpriseServiceVo>?) {
        entity?.run {
            if (isSuccess(this@EnterpriseServiceListActivity)) {
                // Only a has_more value of 1 keeps paging on; any other value ends it.
                hasMore = data.has_more == 1
                val tmp = mutableListOf<EnterpriseTypeEntity>()
                // Each element becomes one type entry with its id and name. An empty list gives an
                // empty left list.
                data.list.forEach {
                    tmp.add(EnterpriseTypeEntity(it.type_id, it.type_name))
                }
                // Each successful response gets a new vertical layout manager and a new type
                // adapter, which also receives the view model.
                val manager = LinearLayoutManager(this@EnterpriseServiceListActivity)
                manager.orientation = LinearLayoutManager.VERTICAL
                val typeAdapter = EnterpriseTypeItemListAdapter(tmp, viewModel)
                binding.leftListView.layoutManager = manager
                binding.leftListView.adapter = typeAdapter
                // Selects the first type by index, so the main list starts on that type.
                viewModel.selectService(0)
                isFirstLoad = false
            } else {
                showRequestFailed()
            }
        }
    }


    /**
     * A null list is skipped. Otherwise the entries go to the base list through showData.
     */
    private fun handleSubServiceList(subServiceList: List<EnterpriseEntity>?) {
        subServiceList?.run {
            showData(subServiceList)
        }
    }


    /**
     * Only the first load passes page and fetches the types. After that, load-state changes
     * re-select viewModel.selectedIndex, so the current type's entries reload.
     */
    override fun onLoadStateChanged(newState: Int) {
        super.onLoadStateChanged(newState)
        if (isFirstLoad) {
            viewModel.loadServiceList(page)
        } else {
            viewModel.selectService(viewModel.selectedIndex)
        }
    }

    companion object
}
