/*
 * Screen that switches between BoothOpenDoorFragment and QrCodeOpenDoorFragment through two tab
 * buttons. startActivity routes to it with a LockEntity stored as an extra under TAG, and initView
 * reads that extra back and builds both fragments. initView also gives the two buttons 34 dp top
 * icons and calls requestAllDoorKey. Button clicks go to setIndexSelected, which hides the current
 * fragment, shows the chosen one (adding it first if needed) and records it in mIndex.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.ActivityOpenDoorBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.base.BaseBlueToothActivity;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.BoothOpenDoorFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment.QrCodeOpenDoorFragment;
import com.lanlaria.utils.DensityUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

public class ChooseOpenDoorActivity extends BaseBlueToothActivity<ActivityOpenDoorBinding>
        implements View.OnClickListener{
    public static final String TAG = "ChooseOpenDoorActivity";
    private LockEntity lockEntity;
    private Fragment[] mFragments;
    /**
     * The extra key is TAG, the same key initView reads the LockEntity back with, so the two must
     * stay equal.
     */
    public static void startActivity(Context context, LockEntity lockEntity){
        new DefaultUriRequest(context, "/openDoorChooseOpenDoor")
                .putExtra(TAG, lockEntity)
                .start();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_door;
    }
    @Override
    protected void initView() {
        lockEntity = (LockEntity) getIntent().getSerializableExtra(TAG);
        initFragment();
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so both icons
        // get a 34 dp square converted to pixels by dp2px before they are attached.
        Drawable drawable1_boothBluetoothOpenDoor = getResources().getDrawable(R.drawable.selector_bluebooth_open_door);
        Drawable drawable2_scanBluetoothOpenDoor = getResources().getDrawable(R.drawable.selector_scan_open_door);
        drawable1_boothBluetoothOpenDoor.setBounds(0,0, DensityUtils.dp2px(this,34),DensityUtils.dp2px(this,34));
        drawable2_scanBluetoothOpenDoor.setBounds(0,0, DensityUtils.dp2px(this,34),DensityUtils.dp2px(this,34));
        binding.rb1.setCompoundDrawables(null, drawable1_boothBluetoothOpenDoor, null,null);
        binding.rb2.setCompoundDrawables(null, drawable2_scanBluetoothOpenDoor, null,null);
        binding.rb1.setOnClickListener(this);
        binding.rb2.setOnClickListener(this);

        requestAllDoorKey();

    }

    private void initFragment() {
        // lockEntity must be read from the intent before this runs, because it is handed to the
        // first fragment. Only that fragment is added now; the second is added when its tab is
        // first chosen.
        BoothOpenDoorFragment fragment1 = BoothOpenDoorFragment.createNewInstance(this.lockEntity);
        QrCodeOpenDoorFragment fragment2 = QrCodeOpenDoorFragment.createNewInstance();
        mFragments = new Fragment[]{fragment1, fragment2};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment1)
                .commit();
        // mIndex is still 0 here, so this call returns at once and leaves fragment1 showing.
        setIndexSelected(mIndex);
    }

    /**
     * Index into mFragments of the fragment now shown; it starts at 0, the fragment added in
     * initFragment.
     */
    private int mIndex = 0;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rb1) {
            setIndexSelected(0);
        } else if (id == R.id.rb2) {
            setIndexSelected(1);
        }
    }
    /**
     * Choosing the index already shown does nothing. For example, a first tap on rb2 from index 0
     * hides fragment1, adds and shows fragment2, and sets mIndex to 1. A later tap on rb1 hides
     * fragment2 and only shows fragment1, which is already added. Hide and show keep both
     * fragments alive rather than replacing them.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.content, mFragments[index])
                    .show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // Set only after the commit, so the next call hides the fragment just shown.
        mIndex = index;
    }
}
