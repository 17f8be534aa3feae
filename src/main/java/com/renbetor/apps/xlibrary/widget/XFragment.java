/*
 * Fragment base that turns visibility-hint changes into onUserVisible and onUserInvisible calls,
 * and forwards hint, hidden, pause and resume events to the GrowingIO agent. Subclasses supply
 * loadData, which the default onUserVisible runs.
 */
package com.renbetor.apps.xlibrary.widget;

import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 带用户可见监听的 Fragment
 */
@Instrumented
public abstract class XFragment extends Fragment {
    /**
     * Tracks the last visibility hint only; onHiddenChanged, onPause and onResume leave it
     * unchanged.
     */
    protected boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);//growingio埋点 
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value super has just stored, so every call with true, even a repeated
        // one, reaches onUserVisible and reloads the data.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        loadData();
    }

    protected void onUserInvisible() {

    }

    protected abstract void loadData();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);//growingio埋点 
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);//growingio埋点 
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);//growingio埋点 
    }
}
