/*
 * Binds one swipeable lock row and acts as the SlidingMenuHolder for those rows. The often-lock
 * button posts a type-1 OpenDoorEvent with an operate flag and position, a row click posts a
 * type-2 event, and a touch posts position to searchStateLiveData. AllLockBinder calls
 * attachMenu(null) to close an open menu.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorAdapterLockKeyListBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.event.OpenDoorEvent;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.base.widget.SlidingMenu;
import com.lanlaria.callback.SlidingMenuHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class UserAuthLockBinder extends ItemViewBinder<UserAuthLocksEntity, UserAuthLockBinder.UserAuthLockViewHolder> implements SlidingMenuHolder {

    /**
     * Menu reported through setMenu; close() shuts it only while it is open.
     */
    private SlidingMenu topMenu;
    private SlidingMenu currentMenu;
    private OpenDoorViewModel viewModel;
    private int position;
    /**
     * Null when built with the two-argument constructor; then no scroll offset is saved before
     * posting.
     */
    private AllLockBinder parentAdapter;

    public UserAuthLockBinder(OpenDoorViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    public UserAuthLockBinder(AllLockBinder parentAdapter, OpenDoorViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
        this.parentAdapter = parentAdapter;
    }

    @NonNull
    @Override
    protected UserAuthLockViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_adapter_lock_key_list, parent, false);
        return new UserAuthLockViewHolder(viewDataBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull UserAuthLockViewHolder itemViewHolder, @NonNull UserAuthLocksEntity entity) {
        OpendoorAdapterLockKeyListBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
        // Holders are not recycled, so each row keeps the click and touch listeners bound here for
        // its own entity.
        itemViewHolder.setIsRecyclable(false);
        // Either flag at 1 selects the cancel text, and the click below uses the same test.
        binding.menuLayout.oftenText.setText(entity.has_often_lock == 1 || entity.show_often_lock_tips == 1
                ? R.string.opendoor_cancel_often : R.string.opendoor_set_often);
        binding.contentLayout.roomName.setText(entity.getRoom_name());

        if (entity.show_often_lock_tips == 1) {
            binding.contentLayout.oftenTips.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.oftenTips.setVisibility(View.GONE);
        }

        SlidingMenu slidingMenu = binding.slidingMenu;
        if (slidingMenu != null) {
            slidingMenu.setAdapter(true, this);
        }
        // Clicks are throttled to one per second; has_often_lock 0 and show_often_lock_tips 0 post
        // operateType 1, and either at 1 posts 0.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.menuLayout.oftenButton).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> {
                    postOpenEvent((entity.has_often_lock == 1 || entity.show_often_lock_tips == 1) ? 0 : 1, entity);
                });
        slidingMenu.setCustomOnClickListener(() -> {
            EventBus.getDefault().post(new OpenDoorEvent(entity));
        });

        slidingMenu.setCustomOnTouchListener(() -> {
            // postValue hands the position to observers on the main thread later, so it works from
            // any thread.
            viewModel.searchStateLiveData.postValue(position);
        });
    }

    @Override
    public void setMenu(SlidingMenu menu) {
        topMenu = menu;
    }

    /**
     * topMenu is cleared only when it was open; a closed menu stays referenced.
     */
    @Override
    public void close() {
        if (topMenu != null && topMenu.isOpened()) {
            topMenu.closeMenu();
            topMenu = null;
        }
    }

    @Override
    public SlidingMenu getMenu() {
        return currentMenu;
    }

    @Override
    public void attachMenu(SlidingMenu attach) {
        if (attach == null) {
            close();
        }
        currentMenu = attach;
    }


    /**
     * Closes the open menu and saves the parent's scroll offset into fragment.sortMode, which
     * AllLockBinder scrolls back to on its next bind, then posts a type-1 event.
     */
    private void postOpenEvent(int operateType, UserAuthLocksEntity entity) {
        close();
        if (parentAdapter != null){
            parentAdapter.fragment.sortMode = parentAdapter.getScrollOffset();
        }
        EventBus.getDefault().post(new OpenDoorEvent(entity, operateType,position));
    }

    class UserAuthLockViewHolder extends RecyclerView.ViewHolder {
        public UserAuthLockViewHolder(View itemView) {
            super(itemView);
        }
    }
}
