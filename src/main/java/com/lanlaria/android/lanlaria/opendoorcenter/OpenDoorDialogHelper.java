/*
 * Builds the two TDialog sheets of the door-opening flow and shows each at once, returning the
 * dialog so the caller can dismiss it later. The bottom sheet names the room and turns the user's
 * choice into a TriStateCallback call: onSuccess for the room item, onFailure for refresh,
 * onCancel when it closes any other way. The opening sheet is a full-screen overlay that only
 * shows the room name.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.BaseOpenDoorActivity;
import com.lanlaria.utils.TriStateCallback;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

public class OpenDoorDialogHelper {
    /**
     * 底部开门选择弹窗
     */
    public TDialog showBottomDialog(final BaseOpenDoorActivity activity, final UserAuthLocksEntity
            entity, final TriStateCallback callback) {
        // One-element array so the lambdas below can change it; it records whether a button click
        // closed the dialog.
        final boolean[] picked = {false};
        return new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.opendoor_dialog_bottom)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount( 0.7f)
                .setOnBindViewListener((BindViewHolder holder) -> {
                    TextView tvRoomName = holder.getView(R.id.tv_room_name);
                    tvRoomName.setText(entity.getRoom_name());
                })
                .setOnDismissListener((DialogInterface dialog) -> {
                    // Any dismissal that did not come from a button click reports onCancel.
                    if (callback != null && !picked[0]) {
                        callback.onCancel();
                    }
                })
                .addOnClickListener(new int[]{R.id.cl_item, R.id.tv_refresh})
                .setOnViewClickListener((holder, view, dialog) -> {
                    int viewId = view.getId();
                    // Set before dismiss() so that the dismiss listener, which runs as the dialog
                    // closes, sees it and skips onCancel.
                    picked[0] = true;
                    if (viewId == R.id.cl_item) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        dialog.dismiss();
                    } else if (viewId == R.id.tv_refresh) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * 开门中弹窗
     */
    public TDialog showOpeningDialog(BaseOpenDoorActivity activity, UserAuthLocksEntity entity) {
        // Fills the whole screen and ignores outside touches; it has no click handlers, so closing
        // it is left to the caller through the returned TDialog.
        return  new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.opendoor_dialog_opening)
                .setScreenWidthAspect(activity, 1.0f)
                .setScreenHeightAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(false)
                .setDimAmount(0.9f)
                .setOnBindViewListener((BindViewHolder holder) -> {
                    TextView tvTitle = holder.getView(R.id.tvTitle);
                    tvTitle.setText(entity.getRoom_name());
                })
                .create().show();

    }
}
