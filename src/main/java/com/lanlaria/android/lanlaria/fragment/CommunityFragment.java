/*
 * Hosts two child fragments in the flCommunityMain container and switches between them with the
 * rbActive and rbTeam buttons. initFragment builds the array and adds the first fragment straight
 * away. setIndexSelected hides the current fragment and shows the target one, adding it the first
 * time it is chosen, and mIndex records which fragment is visible.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ui.BaseFragment;

public class CommunityFragment extends BaseFragment {

    /**
     * Index 0 is the activity list and index 1 is the team list, matching the indices that onClick
     * passes for rbActive and rbTeam.
     */
    private Fragment[] mFragments;

    private int mIndex;
    private Unbinder unbinder;

    public static CommunityFragment createNewInstance() {
        return new CommunityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        // Binding attaches the rbActive and rbTeam click handlers to onClick.
        unbinder = ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    private void initFragment() {

        //只先添加第一个fragment，其余的在切换时才添加
        ActiveFragment activeFragment = ActiveFragment.getInstance();
        mFragments = new Fragment[]{
                activeFragment,
                TeamFragment.getInstance()};
        // The first tab is added at once. mIndex is reset to 0, so setIndexSelected(0) returns right
        // away and adds nothing more.
        mIndex = 0;
        getChildFragmentManager().beginTransaction().add(R.id.flCommunityMain, activeFragment).commit();
        setIndexSelected(0);
    }


    /**
     * Selecting the index already shown does nothing. For example, with mIndex at 0, the first tap
     * on rbTeam hides fragment 0, adds and shows fragment 1, and sets mIndex to 1. A later tap on
     * rbActive hides fragment 1 and only shows fragment 0, because it is already added.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        if (mFragments[index].isAdded()) {
            ft.show(mFragments[index]);
        } else {
            ft.add(R.id.flCommunityMain, mFragments[index]).show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    @OnClick({R.id.rbActive, R.id.rbTeam})
    @Instrumented
    public void onClick(View view) {
        // The click is passed to the GrowingIO agent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rbActive:
                setIndexSelected(0);
                break;
            case R.id.rbTeam:
                setIndexSelected(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the click bindings made in onCreateView; the binding throws if it is unbound
        // twice.
        unbinder.unbind();
    }
}
