package com.lanlaria.android.lanlaria.activity

import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.android.lanlaria.adapter.HomeModuleAdapter
import com.lanlaria.android.lanlaria.base.databinding.AnimalHeatActivityBinding
import com.lanlaria.android.lanlaria.viewmodel.MoreAppViewModel
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity

/**
 * Screen that shows the "more apps" modules as a wrapping grid, built once the first successful
 * response arrives.
 */
class MoreAppActivity : BaseMvvmMultiTypeListActivity<MoreAppViewModel, AnimalHeatActivityBinding>() {
    override fun getViewModelClass(): Class<MoreAppViewModel> {
        return MoreAppViewModel::class.java
    }

    override fun initViews() {
        mBinding.commontBar.title = "更多应用"

        loadData(0)

        // A null value is ignored entirely; a failed response shows the error state instead of the
        // list.
        viewModel.mBaseDataMore.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this)) {
                    // A new adapter and layout manager are created on every successful emission,
                    // replacing whatever the list showed before.
                    val adapter = HomeModuleAdapter(baseEntity.data.home_modules, this@MoreAppActivity, null)
                    val layoutManager = FlexboxLayoutManager(this@MoreAppActivity)
                    layoutManager.f(0)
                    layoutManager.m(1)
                    rvList.layoutManager = layoutManager
                    rvList.adapter = adapter
                    setLoading(true);
                } else {
                    loadError()
                }

            }
        })
    }

    /**
     * The base class runs first, then the view model fetches again; the type argument is not
     * passed on.
     */
    override fun loadData(type: Int) {
        super.loadData(type)
        viewModel.loadData()
    }
}
