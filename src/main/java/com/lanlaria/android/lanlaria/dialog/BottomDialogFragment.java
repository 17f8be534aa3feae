/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one of two payment
 * options, and reports the choice back to a PrintPayDetailActivity host. showDialog stores the
 * requested option in the static payType and then adds the fragment under TAG. When the framework
 * builds the dialog, onCreateDialog inflates the layout and initView reads payType to preselect a
 * radio button. Tapping either row checks one radio and unchecks the other, and the confirm button
 * passes the checked option to the host before dismissing.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.PrintPayDetailActivity;

public class BottomDialogFragment extends AppCompatDialogFragment {
    private static final String TAG = "BottomDialogFragment";
    /**
     * Shared by every instance and set by showDialog before the fragment is added. "1" preselects
     * the person option and "3" the team option; any other value leaves both radios as the layout
     * defines them.
     */
    private static String payType = "1";
    protected Dialog dialog;
    private RelativeLayout rl_person_pay;
    private RelativeLayout rl_team_pay;
    private RadioButton radio_person;
    private RadioButton radio_team;
    private Button btnConfirm;

    public BottomDialogFragment() {

    }

    public static BottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        BottomDialogFragment fragment = new BottomDialogFragment();
        // The arguments bundle is empty, and nothing in this class reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with AlertDialog.Builder and the BottomMenuDialog style. The window attributes
        // below anchor the dialog to the bottom edge at full width and content height.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomMenuDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_bottom_layout, null);
        initView(view);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true); //手机触摸屏幕时，dialog消失
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applies the same full-width, content-height size as onCreateDialog again once the
            // dialog has started.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(View view) {
        rl_person_pay = view.findViewById(R.id.rl_person_pay);
        rl_team_pay = view.findViewById(R.id.rl_team_pay);
        radio_person = view.findViewById(R.id.radio_person);
        radio_team = view.findViewById(R.id.radio_team);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        if ("1".equals(payType)) {
            radio_person.setChecked(true);
            radio_team.setChecked(false);
        } else if ("3".equals(payType)) {
            radio_person.setChecked(false);
            radio_team.setChecked(true);
        }
        // The two rows act as click targets for the radios. Each row checks its own radio and
        // unchecks the other, so the pair stays mutually exclusive.
        rl_person_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                radio_person.setChecked(true);
                radio_team.setChecked(false);
            }
        });
        rl_team_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                radio_person.setChecked(false);
                radio_team.setChecked(true);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a PrintPayDetailActivity host is told the result: true for the person
                // option, false for team. Any other host just sees the dialog close.
                if (getActivity() instanceof PrintPayDetailActivity) {
                    if (radio_person.isChecked()) {
                        ((PrintPayDetailActivity) getActivity()).setPayType(true);
                    } else if (radio_team.isChecked()) {
                        ((PrintPayDetailActivity) getActivity()).setPayType(false);
                    }
                }
                // Dismisses in every case, including when neither radio is checked and no pay type
                // was sent.
                dismiss();
            }
        });
    }

    public static BottomDialogFragment showDialog(AppCompatActivity mActivity, String payType) {
        // Written before the fragment is found or created. An instance that is already added keeps
        // the selection made when its view was built, because initView reads payType only at that
        // time.
        BottomDialogFragment.payType = payType;
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // Reuses a fragment already registered under TAG instead of adding a second dialog.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        BottomDialogFragment bottomDialogFragment = null;
        if (fragment != null) {
            bottomDialogFragment = (BottomDialogFragment) fragment;
        } else {
            bottomDialogFragment = BottomDialogFragment.newInstance();
        }
        if (!mActivity.isFinishing()) {
            if (bottomDialogFragment != null) {
                if (!bottomDialogFragment.isAdded()) {
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, at the cost that the transaction may not be restored.
                    fragmentManager.beginTransaction().add(bottomDialogFragment, TAG).commitAllowingStateLoss();
                }

            }
        }
        // The fragment is returned even when nothing was added because the activity is finishing.
        return bottomDialogFragment;
    }

    public static BottomDialogFragment showDialog(AppCompatActivity mActivity) {
        // Defaults to "1", the person option.
        return showDialog(mActivity, "1");
    }
}
