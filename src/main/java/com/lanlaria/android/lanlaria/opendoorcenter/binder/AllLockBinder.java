/*
 * Binds the all-locks row: one tab per lock group whose has_often_lock is not 1, over a list of
 * that group's locks drawn by UserAuthLockBinder. Each bind shows a loading cover, rebuilds the
 * tabs, may show a one-time swipe guide, and wires scroll and view-model observers that close any
 * open sliding menu. It then selects the tab at fragment.toPosition and binds its locks. The
 * fragment's fromPosition, toPosition and sortMode are state shared with AllLockTabListener and
 * UserAuthLockBinder.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorAllLockBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.ChooseOpenDoorFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.base.widget.SlidingMenu;
import com.lanlaria.utils.MmkvUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AllLockBinder extends ItemViewBinder<AllLockEntity, AllLockBinder.AllLockViewHolder> {
    public ChooseOpenDoorFragment fragment;
    /**
     * Index of the first visible row, updated on every scroll and read when scrolling goes idle.
     */
    private int firstVisiblePosition;
    /**
     * Set at the end of each bind; getScrollOffset reads it, so it must not run before the first
     * bind.
     */
    private LinearLayoutManager layoutManager;
    private OpenDoorViewModel viewModel;

    public AllLockBinder(OpenDoorViewModel viewModel, ChooseOpenDoorFragment fragment) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    protected AllLockViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_all_lock_view_binder, parent, false);
        return new AllLockViewHolder(viewDataBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull AllLockViewHolder itemViewHolder, @NonNull AllLockEntity entity) {
        OpenDoorAllLockBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
        // Groups that got a tab, in tab order, so a tab's position is also its index here.
        List<LockInfoEntity> list = new ArrayList<>();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.setOnClickListener(EmptyClickListener.INSTANCE);
        binding.tabLayout.removeAllTabs();
        for (LockInfoEntity t : entity.all) {
            if (t.has_often_lock != 1) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(t.name));
                list.add(t);
            }
        }
        // With no group left, only the empty view shows and nothing below runs, so no list,
        // listeners or guide are set up.
        if (list.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        // KEY_LEFT_SLIDE is stored once the guide is dismissed, so the guide shows only until its
        // first dismissal.
        if (MmkvUtils.getMmkv().decodeBool(MmkvUtils.KEY_LEFT_SLIDE)) {
            binding.guideView.setVisibility(View.GONE);
        } else {
            binding.guideView.setVisibility(View.VISIBLE);
            // full-screen overlay: the first tap dismisses the guide
            ViewGroup decorView = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
            FrameLayout childView = new FrameLayout(fragment.getContext());
            childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            decorView.addView(childView);
            // throttleFirst passes one click per 400 ms, so a quick double tap dismisses once: the
            // overlay is removed, the guide hidden and the flag persisted.
            com.jakewharton.rxbinding2.view.RxView.clicks(childView).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> {
                decorView.removeView(childView);
                binding.guideView.setVisibility(View.GONE);
                MmkvUtils.getMmkv().encode(MmkvUtils.KEY_LEFT_SLIDE, true);
            });
            binding.guideView.setIvBottomMargin(110);
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // A fresh adapter and item binder are made on each bind; the item binder posts 0 to
        // searchStateLiveData on touch and uses this binder to save scroll offsets.
        UserAuthLockBinder userAuthLockBinder = new UserAuthLockBinder(this, viewModel, 0);
        adapter.register(UserAuthLocksEntity.class, userAuthLockBinder);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open sliding menu, since attachMenu(null)
                // calls close().
                if (userAuthLockBinder != null) {
                    userAuthLockBinder.attachMenu((SlidingMenu) null);
                }
                int childCount = recyclerView.getLayoutManager().getChildCount();
                // When scrolling settles with rows present, the recycler view is told whether the
                // first visible row is position 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
                    binding.recyclerView.setTop(firstVisiblePosition == 0 ? true : false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }
        });
        // Observers use the fragment as lifecycle owner; a lock status change closes the open menu
        // and hands the value to setTabLayoutTop.
        viewModel.lockStatusLiveData.observe(fragment, l -> {
            if (userAuthLockBinder != null) {
                userAuthLockBinder.attachMenu((SlidingMenu) null);
            }
            binding.recyclerView.setTabLayoutTop(l);
        });
        viewModel.searchStateLiveData.observe(fragment, state -> {
            // Only search state 1 closes the menu here.
            if (state == 1) {
                if (userAuthLockBinder != null) {
                    userAuthLockBinder.attachMenu((SlidingMenu) null);
                }
            }
        });
        binding.tabLayout.setOnTabSelectedListener(new AllLockTabListener(this, binding, adapter, list));
        // toPosition must be a valid index into list, since getTabAt and list.get use it directly.
        fragment.fromPosition = fragment.toPosition;
        binding.tabLayout.getTabAt(fragment.fromPosition).select();
        binding.tabLayout.setScrollPosition(fragment.fromPosition, 0.0F, true);
        bindLockList(binding, adapter, list.get(fragment.fromPosition));
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // sortMode holds the pixel offset saved by getScrollOffset before a type-1 OpenDoorEvent,
        // so the list scrolls back to where it was.
        binding.recyclerView.scrollBy(0, fragment.sortMode);
    }

    /**
     * Estimates pixels scrolled as the first visible position times that row's height, plus how
     * far the row sits above the top, assuming equal row heights. E.g. position 3, height 200, top
     * -50 gives 3*200+50 = 650. Returns 0 if no view exists at that position.
     */
    public int getScrollOffset() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            return position * view.getHeight() - view.getTop();
        }
        return 0;
    }

    /**
     * Shows the given group's locks; both callers show the loading cover first, and it is hidden
     * again 500 ms after the list is set, on the main thread.
     */
    void bindLockList(OpenDoorAllLockBinding binding, MultiTypeAdapter adapter, LockInfoEntity tab) {
        // A tab with a null or empty lock list shows an empty list.
        Items items = new Items();
        if (tab.list != null) items.addAll(tab.list);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // hide the click-blocking cover shortly after the list is shown
        io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) o -> {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.loadingView.setOnClickListener(null);
                }
        );
    }

    //empty
    static final void noOpClick(View v) {
    }

    /**
     * Plain holder; the binding is fetched from itemView because the layout was inflated through
     * DataBindingUtil.
     */
    class AllLockViewHolder extends RecyclerView.ViewHolder {
        public AllLockViewHolder(View itemView) {
            super(itemView);
        }
    }
}
