/*
 * Full-screen, transparent, title-less dialog fragment that plays a frame animation while a door
 * is being opened and shows the door name. The owner sets the name with setTvDoorName before show,
 * because onCreateView reads it once. show skips adding while the fragment is added or an add is
 * pending, and onAttach clears the pending flag. openSuccess switches to the unlocked image and an
 * optional message; dismissDialog stops the animation and dismisses.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.utils.AnimationsContainer;

public class LoadingFragment extends AppCompatDialogFragment {
    public static final String TAG = "LoadingFragment";
    private ImageView imageView;
    private TextView textView,tvDoorName;
    private String doorName;

    private AnimationsContainer.FramesSequenceAnimation animation;

    private Context mContext;
    /**
     * Set by show and cleared in onAttach. It covers the gap after commit, while isAdded still
     * returns false.
     */
    private boolean pendingAdd;

    /**
     * The fragment is added only if it is not already added or being added, so repeated show calls
     * do not add it twice. Committing with state loss lets it show even after the activity state
     * has been saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded() && !pendingAdd) {
            pendingAdd = true;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are ignored. The door name is
        // applied only if non-empty; otherwise the layout's own text stays.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.opendoor_loading_fragment, null);
        tvDoorName = view.findViewById(R.id.tv_name);
        imageView = view.findViewById(R.id.iv);
        textView = view.findViewById(R.id.tv);
        if (!TextUtils.isEmpty(doorName)) {
            tvDoorName.setText(doorName);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which
        // super.onActivityCreated does, so this line comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The animation drives imageView, so it is built here, after onCreateView has found that
        // view.
        animation = AnimationsContainer.getInstance(R.array.opendoor_loading_anim, 10).createProgressDialogAnim(imageView);
        animation.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the full-screen size each time the fragment starts, not only on creation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void dismissDialog() {
        if (this != null) {
            // Stops frame playback, then dismisses; BaseBlueToothActivity calls this right after
            // dismissAllowingStateLoss.
            animation.stop();
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Once attached, the add committed by show has taken effect. Clearing the flag lets a
        // later show add the fragment again after a dismissal.
        pendingAdd = false;
    }

    public void openSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        // The image is always swapped, and the text keeps its old value when msg is null or empty.
        // Both views come from onCreateView, so this needs the view to exist.
        imageView.setImageResource(R.drawable.unlock);
    }

    public void setTvDoorName(String doorName) {
        // The name is only stored here and reaches the screen in onCreateView, so it must be set
        // before the view is created.
        this.doorName = doorName;
    }
}
