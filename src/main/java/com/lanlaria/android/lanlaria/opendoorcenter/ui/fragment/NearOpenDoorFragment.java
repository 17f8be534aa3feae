/*
 * Starts a scan for nearby doors when the ripple view is tapped, then opens the first door found.
 * The scan and the open run in the host activity. Its callback LiveData reports status back, and
 * this fragment uses each status to drive the ripple animation, the opening dialog and the
 * scanning flag. The activity is finished once a door opens.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.opendoorcenter.OpenDoorDialogHelper;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorNearBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.OpenDoorStatus;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel;
import com.lanlaria.base.ui.BaseMvvmFragment;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timmy.tdialog.TDialog;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class NearOpenDoorFragment extends BaseMvvmFragment<OpenDoorViewModel, OpendoorNearBinding> {


    private AllLockKeyListActivity activity;
    //防止重复点击
    private boolean scanning;
    /**
     * Mirrors onHiddenChanged; callbacks are ignored while hidden because other fragments observe
     * the same activity LiveData.
     */
    private boolean hidden;
    private TDialog dialog;

    public static NearOpenDoorFragment newInstance() {
        return new NearOpenDoorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opendoor_near;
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
        activity = (AllLockKeyListActivity) getActivity();
        onLoadMore();
        // Without a host activity nothing is wired, so taps do nothing.
        if (activity == null)
            return;
        // Taps are throttled to one per second and also ignored while a scan is running.
        RxView.clicks(binding.rippleView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) click -> {
                    if (!scanning) {
                        openDoorNearby();
                    }
                });

        activity.callbackLiveData.observe(this, entity -> {
            //在其他Fragment的时候不处理
            if (hidden) {
                return;
            }
            if (entity.status == OpenDoorStatus.OPENING) {
                binding.rippleView.cancelAnimation();
            } else if (entity.status == OpenDoorStatus.SUCCESS
                    || entity.status == OpenDoorStatus.OPEN_DOOR_FINISH) {
                // A completed open ends the whole screen.
                scanning = false;
                binding.rippleView.cancelAnimation();
                dismissDialog();
                activity.finish();
            } else if (entity.status == OpenDoorStatus.CANCEL
                    ||entity.status == OpenDoorStatus.FAIL) {
                // Cancel or fail only resets, leaving the screen open for another try.
                scanning = false;
                binding.rippleView.cancelAnimation();
                dismissDialog();
            } else if (entity.status == OpenDoorStatus.BEGIN_SCAN) {
                // From here further taps are blocked until a final status or an empty scan result
                // clears the flag.
                scanning = true;
                binding.rippleView.start(3500);
            } else if (entity.status == OpenDoorStatus.ON_SCAN_FINISH) {
                //做个日志
                Collections.sort(entity.scanList);
                StringBuffer log = new StringBuffer("扫描结束\n");
                for (UserAuthLocksEntity lock : entity.scanList) {
                    log.append("pid=");
                    log.append(lock.getLock_pid());
                    log.append(" , Rssi="+lock.getRssi() + "\n");
                }
                XLog.d(">>>>>>>>"+ log.toString());
                // An empty result clears scanning and resets the ripple so the user can tap again;
                // otherwise the first door is opened and the opening dialog shown.
                if (!entity.scanList.isEmpty()) {
                    UserAuthLocksEntity lock = entity.scanList.get(0);
                    activity.openDoorWithLock(lock);
                    showOpenDialog(lock);
                } else {
                    scanning = false;
                    binding.rippleView.reset();
                }
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    private void openDoorNearby() {
        // Registers the callback with this entry point's label before the scan starts.
        activity.setCallback(activity, "(靠一靠开门)");
        activity.openDoorWithScan(1000);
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
        onLoadMore();
    }

    private void showOpenDialog(UserAuthLocksEntity authLocksEntity) {
        // Kept so a final status can close it through dismissDialog.
        dialog = new OpenDoorDialogHelper().showOpeningDialog(activity, authLocksEntity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }
}
