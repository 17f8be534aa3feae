/*
 * Base MVVM activity that registers itself as a layout-change listener on the page's content view
 * each time it resumes. On destroy it cancels any scroll runnable still pending on its ScrollView.
 */
package com.lanlaria.base.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import android.databinding.ViewDataBinding;

import com.lanlaria.base.viewmodel.BaseViewModel;

/**
 * 介绍：当EditText输入法 遮挡输入框时，改变布局
 */
public abstract class BaseMvvmEdit2Activity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseMvvmActivity<VM, VDB> implements View.OnFocusChangeListener, View.OnLayoutChangeListener {
    private final String tag = "BaseMvvmEditActivity";
    private boolean adjustForKeyboard = true;
    private ScrollView scrollView;
    private Runnable scrollRunnable;

    @Override
    protected void onResume() {
        super.onResume();
        View view = getContentView();
        view.addOnLayoutChangeListener(this);
    }

    /**
     * 找到页面显示内容布局
     */
    public View getContentView() {
        // Takes the first child of android.R.id.content, which is the root of the layout the
        // activity set; getChildAt returns null if there is no child.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the cancel when scrollView was never assigned.
        if (scrollView != null)
            scrollView.removeCallbacks(scrollRunnable);
    }

}
