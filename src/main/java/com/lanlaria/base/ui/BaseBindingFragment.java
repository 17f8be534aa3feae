/*
 * Fragment base that inflates its view through data binding from getLayoutId and keeps the binding
 * for subclasses. getLayoutId defaults to the shared multi-refresh list layout. binding is null
 * until onCreateView has run, so getMBinding returns null before then.
 */
package com.lanlaria.base.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.base.R;

public abstract class BaseBindingFragment<VDB extends ViewDataBinding> extends BaseFragment {

    protected VDB binding;

    /** The binding under the name the Know-Time fragments read (mBinding). */
    protected VDB getMBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super is ignored; the binding's root is returned instead.
        super.onCreateView(inflater,container,savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        return binding.getRoot();
    }

    protected int getLayoutId() {
        return R.layout.fragment_base_multi_refresh_list;
    }
}
