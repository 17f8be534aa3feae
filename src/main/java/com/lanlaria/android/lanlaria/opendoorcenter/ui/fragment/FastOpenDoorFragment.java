/*
 * Shows the quick-open setting as a switch and saves changes through the view model. The switch
 * starts from the current user's is_quick_open_lock flag, and a change sends setQuickOpenLock2
 * with 1 or 0. A successful reply copies the switch state back into the user object. Refresh and
 * load-more are both disabled, and there is no list to fetch.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import android.widget.CompoundButton;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpenDoorStepsBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.base.ui.BaseMvvmFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.common.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastOpenDoorFragment extends BaseMvvmFragment<OpenDoorViewModel, OpenDoorStepsBinding> {
    public static FastOpenDoorFragment newInstance() {
        return new FastOpenDoorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opendoor_fast_open_door_fragment;
    }

    @Override
    protected Class<OpenDoorViewModel> getViewModelClass() {
        return OpenDoorViewModel.class;
    }

    @Override
    protected RemindView getRemindView() {
        return binding.remindView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }


    @Override
    protected void setupViews() {
        super.setupViews();
        onLoadMore();
        // The initial state is set before the listener is attached, so it sends no request; with
        // no current user the switch starts off.
        if(AppConfig.currentUser!= null){
            if(AppConfig.currentUser.is_quick_open_lock == 1){
                binding.codeSwitch.setChecked(true);
            }else {
                binding.codeSwitch.setChecked(false);
            }
        }else {
            binding.codeSwitch.setChecked(false);
        }
        binding.codeSwitch.setOnCheckedChangeListener(new FastOpenDoorCheckListener(this));
        ((OpenDoorViewModel) viewModel).quickOpenResultLiveData.observe(this,
                entity -> {
                    if (entity != null && entity.isSuccess(getContext())) {
                        // The stored flag follows the switch only after the server accepts the
                        // change.
                        AppConfig.currentUser.is_quick_open_lock = binding.codeSwitch.isChecked()?1:0;
                    }

                });
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
    @Override
    protected void handleStatus(int status) {
        super.handleStatus(status);
        // onLoadMore runs once at setup and again on every status change.
        onLoadMore();
    }

    final void onQuickOpenChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 1 and unchecked to 0.
        viewModel.setQuickOpenLock2(isChecked?1:0);
    }
}
