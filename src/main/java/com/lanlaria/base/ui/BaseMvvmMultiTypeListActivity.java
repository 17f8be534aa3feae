/*
 * Activity list base that creates and binds a ViewModel before the inherited list setup runs.
 */
package com.lanlaria.base.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;

import com.lanlaria.base.viewmodel.BaseViewModel;

public abstract class BaseMvvmMultiTypeListActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseMultiTypeListActivity<VDB> {

    protected VM viewModel;

    private VM createViewModel() {
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void initView() {
        // Obtained before super.initView so hooks called during the list setup can already use
        // viewModel.
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);
        super.initView();
    }

}
