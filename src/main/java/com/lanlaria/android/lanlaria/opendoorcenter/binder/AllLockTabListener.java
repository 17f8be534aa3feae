/*
 * Handles tab selection for AllLockBinder's row: it shows the loading cover, records the selected
 * index in the fragment's fromPosition and rebinds the list with the matching group through
 * bindLockList. Unselect and reselect do nothing.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorAllLockBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

class AllLockTabListener implements XTabLayout.OnTabSelectedListener {

    final AllLockBinder binder;
    final OpenDoorAllLockBinding binding;
    final MultiTypeAdapter adapter;
    /**
     * The groups that got tabs, in tab order, so a tab's position indexes it directly.
     */
    final List list;

    AllLockTabListener(AllLockBinder binder, OpenDoorAllLockBinding binding, MultiTypeAdapter adapter, List list) {
        this.binder = binder;
        this.binding = binding;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // The listener makes the cover take taps until bindLockList hides it after 500 ms.
        binding.loadingView.setOnClickListener(EmptyTabClickListener.INSTANCE);
        binder.fragment.fromPosition = tab.getPosition();
        binder.bindLockList(binding, adapter, (LockInfoEntity) list.get(binder.fragment.fromPosition));
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }

    //empty
    static final void noOpClick(View v) {
    }

}
