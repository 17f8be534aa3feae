/*
 * Extends the MVVM activity so the focused EditText stays visible when the soft keyboard opens.
 * setupScrollView or setupScrollViewWithOffset collects every EditText under the ScrollView, makes
 * this activity their focus listener to track the focused one, and attaches a keyboard watcher
 * that forwards to the onKeyboardShown and onKeyboardHidden hooks. onResume registers a
 * layout-change listener on the content root. When its bottom shrinks by more than a third of the
 * display height, onLayoutChange scrolls the ScrollView far enough to bring the focused field
 * above the keyboard. onDestroy cancels any scroll still pending.
 */
package com.lanlaria.base.ui;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.elvishew.xlog.XLog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.callback.KeyboardHeightWatcher;
import com.lanlaria.base.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvvmEditActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseMvvmActivity<VM, VDB> implements View.OnFocusChangeListener, View.OnLayoutChangeListener {

    private final String TAG = "BaseMvvmEditActivity";
    /**
     * The last EditText that gained focus; it is not cleared when focus is lost.
     */
    private EditText focusedEditText;
    /**
     * Kept so onDestroy can remove a delayed scroll that has not yet run.
     */
    private Runnable scrollRunnable;
    /**
     * 是否能够滚动
     */
    private boolean canScroll = true;
    private ScrollView scrollView;
    /**
     * Extra pixels added to each scroll distance. It stays 0 unless setupScrollViewWithOffset is
     * used.
     */
    private int extraOffset;

    protected VDB getMBinding() {
        return binding;
    }

    /**
     * Call after the layout holding the fields is inflated. EditTexts added later are not tracked,
     * and any focus listener already set on the collected fields is replaced.
     */
    protected void setupScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        editTexts = new ArrayList<>();
        collectEditTexts(scrollView);
        bindFocusListeners();

        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                onKeyboardShown();
            }

            @Override
            public void onKeyboardHide(int height) {
                onKeyboardHidden();
            }
        });
    }

    protected void onKeyboardHidden() {

    }

    /**
     * Same setup as setupScrollView, plus an extra scroll margin.
     */
    protected void setupScrollViewWithOffset(ScrollView scrollView, int extraOffset) {
        this.scrollView = scrollView;
        editTexts = new ArrayList<>();
        collectEditTexts(scrollView);
        bindFocusListeners();
        this.extraOffset = extraOffset;
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                onKeyboardShown();
            }

            @Override
            public void onKeyboardHide(int height) {
                onKeyboardHidden();
            }
        });
    }

    /**
     * Filled by collectEditTexts; a new list is created on each setup call.
     */
    List<EditText> editTexts;

    protected void onKeyboardShown() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Removing before adding keeps repeated onResume calls from registering the listener
        // twice.
        getContentView().removeOnLayoutChangeListener(this);
        getContentView().addOnLayoutChangeListener(this);
    }

    public View getContentView() {
        // The first child of the platform content frame is the root of the activity's own layout.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Threshold of one third of the display height. For example, on a 1920px display the
        // threshold is 640, so a bottom change from 1800 to 1000 (a drop of 800) counts as the
        // keyboard opening.
        int displayHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;
        if (scrollView != null) {
            if (canScroll) {
                // canScroll is latched: the check runs only while it is true, so once false it is
                // never recomputed.
                canScroll = scrollView.canScrollVertically(1);
                XLog.d("BaseMvvmEditActivity" + "mainScrollView:canScroll:" + canScroll);
            }
        }

        // Zero bounds are skipped so the first layout pass is not mistaken for a keyboard change.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > displayHeight)) {
            XLog.d(TAG, "\u5f39\u8d77");
            // 键盘弹起了
            if (focusedEditText == null) {
                return;
            }

            XLog.d(TAG + ">>>>" + focusedEditText.getText().toString());
            int[] location = new int[2];

            focusedEditText.getLocationOnScreen(location);
            int currentFocusEtLeft = location[0];
            // Screen position of the field's bottom edge, which is compared with the layout's new
            // bottom.
            int currentFocusEtBottom = location[1] + focusedEditText.getHeight();

            XLog.d(TAG + ">>>>bottom:" + bottom + " currentFocusEt.bottom:" + currentFocusEtBottom);
            // Example: a field bottom of 1200, a new bottom of 1000 and an extraOffset of 20 give
            // a scroll of 220.
            if (currentFocusEtBottom > bottom) {
                // 滚动到聚焦的 EditText 露出键盘上方
                if (scrollView != null) {
                    // If the view can still scroll down, the scroll waits 100 ms; otherwise it
                    // happens immediately.
                    if (canScroll) {
                        scrollRunnable = () -> scrollView.scrollBy(0, currentFocusEtBottom - bottom + extraOffset);
                        scrollView.postDelayed(scrollRunnable, 100);
                    } else {
                        scrollView.scrollBy(0, currentFocusEtBottom - bottom + extraOffset);
                    }
                    XLog.d(TAG + ">>>>normalCanScroll=" + canScroll + ">>>\u6536\u56de>>>" + (currentFocusEtBottom - bottom + extraOffset));
                }
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > displayHeight)) {
            // The keyboard-hidden branch only logs.
            XLog.d(TAG + ">>>>\u6536\u56de");
        }
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards the event to the VdsAgent instrumentation before tracking focus.
        VdsAgent.onFocusChange(this, v, hasFocus);
        if (hasFocus) {
            // Only EditTexts that gain focus are tracked; other views are ignored.
            if (v instanceof EditText) {
                focusedEditText = (EditText) v;
            }
        }
    }

    private void collectEditTexts(View view) {
        // Depth-first walk that collects leaf EditTexts in child order.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                collectEditTexts(viewGroup.getChildAt(i));
            }
        } else {
            if (view instanceof EditText) {
                editTexts.add((EditText) view);
            }
        }
    }

    private void bindFocusListeners() {
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (scrollView != null) {
            // Cancels a scroll that is still pending so it cannot run on a destroyed activity.
            scrollView.removeCallbacks(scrollRunnable);
        }
    }
}
