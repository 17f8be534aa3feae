/*
 * Shows one team account's coupons in three tabs (unused, used and expired), each a
 * CouponListFragment for the same account id and a status code. startActivity passes the account
 * id of AppConfig.currentUser's team account, onCreate reads it back, and setupTabs builds the
 * parallel title and fragment lists that the inner pager adapter serves by position.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import com.lanlaria.common.AppConfig;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.fragment.CouponListFragment;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.ordercenter.entity.StatusType;

import java.util.ArrayList;
import java.util.List;

public class TeamCouponActivity extends BaseActivity {

    /** Opens the coupons of the team account that the signed-in member's team (the team the caller shows) holds. */
    public static void startActivity(Context context, String teamId) {
        // The extra comes from AppConfig.currentUser at launch time, so currentUser and its
        // teamAccount must already be set or this throws.
        context.startActivity(new Intent(context, TeamCouponActivity.class)
                .putExtra("account_id", AppConfig.currentUser.teamAccount.accountId));
    }

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // This can come before ButterKnife.bind because it only reads the intent, but it must come
        // before setupTabs, which passes it to every fragment.
        accountId = getIntent().getStringExtra("account_id");
        ButterKnife.bind(this);

        topView.setTitle(getString(R.string.team_coupon));

        setupTabs();
    }

    /**
     * tabTitles and tabFragments are parallel lists: title i labels fragment i, and the page count
     * comes from tabTitles, so both lists must stay the same length.
     */
    private List<String> tabTitles;
    private List<Fragment> tabFragments;

    private void setupTabs() {
        // Fixed mode spreads the three tabs evenly across the width instead of scrolling them.
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabTextColors(ContextCompat.getColor(this, R.color.text_gray), ContextCompat.getColor(this, R.color.theme_gold));
        tlTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_gold));
        ViewCompat.setElevation(tlTab, 10);
        // Linking the TabLayout to the pager lets it build its tabs from the adapter's page
        // titles.
        tlTab.setupWithViewPager(vpContent);
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.not_userd));
        tabTitles.add(getString(R.string.userd));
        tabTitles.add(getString(R.string.expired));

        tabFragments = new ArrayList<>();
        // Each status type's code is turned into a string by concatenation before it is passed,
        // for example a type of 1 becomes "1".
        tabFragments.add(CouponListFragment.newInstance(accountId, "" + StatusType.UNUSED.getType()));
        tabFragments.add(CouponListFragment.newInstance(accountId, "" + StatusType.USED.getType()));
        tabFragments.add(CouponListFragment.newInstance(accountId, "" + StatusType.PASS.getType()));
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);
        vpContent.setCurrentItem(0);
        // A limit of 3 keeps every one of the three pages alive once created, so switching tabs
        // does not rebuild their lists.
        vpContent.setOffscreenPageLimit(3);
    }

    /**
     * FragmentPagerAdapter asks getItem only for a position whose fragment the FragmentManager
     * does not already hold, so after recreation the restored fragments are used instead.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count is taken from the titles list; getItem indexes tabFragments with the same
            // positions.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
