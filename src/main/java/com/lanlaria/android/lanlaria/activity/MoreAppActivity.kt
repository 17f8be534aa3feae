/*
 * Shows a list of home modules. initData sets the title, starts a load through
 * onLoadStateChanged(0), and then observes viewModel.homeData. Each successful response builds a
 * new HomeModuleAdapter and a Flexbox layout manager for rvList. A failed response shows the
 * request-failed state. Any call to onLoadStateChanged requests the home data again, and the
 * result comes back through this same observer.
 */
package com.lanlaria.android.lanlaria.activity

import android.arch.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.android.lanlaria.adapter.HomeModuleAdapter
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.android.lanlaria.viewmodel.MoreAppViewModel
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity

class MoreAppActivity : BaseMvvmMultiTypeListActivity<MoreAppViewModel, ActivityBaseMultiRefreshListBinding>() {
    override fun getViewModelClass(): Class<MoreAppViewModel> {
        return MoreAppViewModel::class.java
    }

    override fun initData() {
        binding.title.setTitle("更多应用")

        onLoadStateChanged(0)

        viewModel.homeData.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this)) {
                    // A new adapter and layout manager are made for every successful emission.
                    // They replace the previous ones on rvList rather than adding rows to them.
                    val adapter = HomeModuleAdapter(baseEntity.data.home_modules, this@MoreAppActivity, null)
                    val layoutManager = FlexboxLayoutManager(this@MoreAppActivity)
                    layoutManager.setFlexDirection(0)
                    layoutManager.setFlexWrap(1)
                    binding.rvList.layoutManager = layoutManager
                    binding.rvList.adapter = adapter
                    updateLoadState(true);
                } else {
                    showRequestFailed()
                }

            }
        })
    }

    /**
     * The base handling runs first, and the home data is then always requested. The type argument
     * only goes to super.
     */
    override fun onLoadStateChanged(type: Int) {
        super.onLoadStateChanged(type)
        viewModel.loadHome()
    }
}
