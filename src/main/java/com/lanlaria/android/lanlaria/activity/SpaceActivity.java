/*
 * Hosts SpaceFragment in the content container under a fixed title; BaseBindingActivity inflates
 * getLayoutId's layout and calls initView.
 */
package com.lanlaria.android.lanlaria.activity;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ActivitySpaceBinding;
import com.lanlaria.android.lanlaria.fragment.SpaceFragment;
import com.lanlaria.base.ui.BaseBindingActivity;

public class SpaceActivity extends BaseBindingActivity<ActivitySpaceBinding> {

    @Override
    protected void initView() {
        binding.title.setTitle("预约参观");
        SpaceFragment fragment = SpaceFragment.newInstance();
        // A fragment is added only when the container is empty, so after recreation the restored
        // fragment stays and the new instance made above is discarded instead of stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            // commitAllowingStateLoss does not throw if state was already saved, but the add can
            // then be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_space;
    }
}
