/*
 * Shows a centred dialog whose list is backed by a caller-supplied BluetoothListAdapter, or an
 * empty-state image and message when no adapter is given. showDialog stores the adapter and adds
 * the fragment, and onAttach saves the context. onCreateView then inflates the layout, sizes and
 * styles the dialog window, and calls setAdapter, which needs both stored values. The window is
 * half the screen width and a third of its height, taken from AppConfig.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.BluetoothListAdapter;
import com.lanlaria.common.AppConfig;

public class ChooseBluetoothDialog extends AppCompatDialogFragment {
    public static final String TAG ="ChooseBluetoothDialog";
    private RecyclerView lvDownList;
    private TextView tvTips;
    private ImageView ivNoContent;
    private BluetoothListAdapter mAdapter;
    private Context mContext;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores the call if the fragment is already added. Commits with state loss allowed, so
        // showing after the activity has saved its state does not throw.
        if (isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * A null adapter hides the list and shows the no-content image with the pop_no_open_door text.
     * Otherwise the list gets a vertical linear layout, the default animator and a divider before
     * the adapter is attached. Needs the views from onCreateView and mContext from onAttach.
     */
    private void setAdapter(BluetoothListAdapter adapter){
        if (adapter == null) {
            tvTips.setText(mContext.getResources().getString(R.string.pop_no_open_door));
            lvDownList.setVisibility(View.GONE);
            ivNoContent.setVisibility(View.VISIBLE);
        } else {
            tvTips.setText(mContext.getResources().getString(R.string.pop_choose_door));
            lvDownList.setVisibility(View.VISIBLE);
            ivNoContent.setVisibility(View.GONE);
            lvDownList.setLayoutManager(new LinearLayoutManager(mContext));
            lvDownList.setItemAnimator(new DefaultItemAnimator());
            lvDownList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            lvDownList.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View popView = inflater.inflate(R.layout.popupwindow_show_bluetooth, null);
        lvDownList = popView.findViewById(R.id.lvDownList);
        tvTips = popView.findViewById(R.id.tvTips);
        ivNoContent = popView.findViewById(R.id.ivNoContent);

        getDialog().getWindow().setGravity(Gravity.CENTER); //可设置dialog的位置
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // For example, with AppConfig.screenWidth 1080 and screenHeight 1920, the window is 540 by
        // 640 pixels. onStart sets the same size again.
        getDialog().getWindow().setLayout(AppConfig.screenWidth / 2, AppConfig.screenHeight / 3);
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindowBottomAnimation);
        getDialog().setCanceledOnTouchOutside(true); //手机触摸屏幕时，dialog消失
        getDialog().setCancelable(true); //点击手机返回键，dialog是否取消
        // mAdapter must be set by showDialog before the view is created; otherwise the empty state
        // is shown.
        setAdapter(mAdapter);
        return popView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(AppConfig.screenWidth / 2, AppConfig.screenHeight / 3);
        }
    }

    public void showDialog(AppCompatActivity mActivity, BluetoothListAdapter adapter) {
        // Stored before the add is committed, so it is in place when the fragment's view is
        // created.
        this.mAdapter = adapter;
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // Nothing is added while the activity is finishing or when this fragment is already added.
        // In the latter case the new adapter is stored, but the views built earlier are not
        // updated.
        if (!mActivity.isFinishing()) {
            if (this != null) {
                if (!isAdded()) {
                    fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
                }
            }
        }
    }

    public void dismissDialog() {
        if (this != null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for setAdapter, which runs from onCreateView after attachment.
        this.mContext = context;
    }

}
