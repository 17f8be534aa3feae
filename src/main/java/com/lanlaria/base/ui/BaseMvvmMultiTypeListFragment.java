/*
 * Fragment list base that creates and binds a ViewModel before the inherited list setup runs.
 */
package com.lanlaria.base.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;

import com.lanlaria.base.viewmodel.BaseViewModel;

public abstract class BaseMvvmMultiTypeListFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseMultiTypeListFragment<VDB> {

    protected VM viewModel;

    private VM createViewModel() {
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void setupViews() {

        // Assigned before super.setupViews so an auto refresh or other hook started there can use
        // viewModel.
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);

        super.setupViews();
    }
}
