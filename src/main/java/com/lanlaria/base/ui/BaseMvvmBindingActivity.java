/*
 * Base activity that takes the data binding and then obtains a lifecycle-scoped ViewModel of the
 * class the subclass names. It registers the activity as the ViewModel's lifecycle owner and then
 * calls onViewModelReady.
 */
package com.lanlaria.base.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;

import com.lanlaria.base.viewmodel.BaseViewModel;

public abstract class BaseMvvmBindingActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VDB> {
    public VM viewModel;
    protected VDB mBinding;

    protected abstract void onViewModelReady();

    @Override
    protected void initView() {
        mBinding = binding;
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);
        onViewModelReady();
    }

    private VM createViewModel() {
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    protected abstract Class<VM> getViewModelClass();


}
