/*
 * Shows the coupons for one account in three tabs: unused, used and expired. start() puts the
 * account id in the "account_id" extra. onCreate reads it and calls setupTabs, which styles the
 * TabLayout, links it to the ViewPager and fills two parallel lists of titles and
 * CouponListFragment pages that the inner adapter serves by position.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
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

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tl_tab) TabLayout tlTab;
    @BindView(R.id.vp_content) ViewPager vpContent;
    /**
     * The title and the fragment at the same index form one page. getCount uses the size of
     * pageTitles, so both lists must stay the same length.
     */
    private List<Fragment> pageFragments;
    private List<String> pageTitles;

    @BindView(R.id.topView) TitleView topView;

    private String accountId;

    public static void start(Context context, String accountId) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("account_id", accountId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);

        topView.setTitle(getString(R.string.coupon));
        // Must be read before setupTabs, because each fragment is created with this account id.
        accountId = getIntent().getStringExtra("account_id");
        setupTabs();
    }

    private void setupTabs() {
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabTextColors(ContextCompat.getColor(this, R.color.text_gray),
                ContextCompat.getColor(this, R.color.theme_gold));
        tlTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.theme_gold));
        ViewCompat.setElevation(tlTab, 10.0F);
        // After setupWithViewPager, the TabLayout builds its tabs from getPageTitle once an
        // adapter is set on vpContent.
        tlTab.setupWithViewPager(vpContent);

        pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.not_userd));
        pageTitles.add(getString(R.string.userd));
        pageTitles.add(getString(R.string.expired));

        pageFragments = new ArrayList<>();
        // The status is passed as a String built by concatenating the StatusType value with "".
        // The index order here must match the titles above.
        pageFragments.add(CouponListFragment.newInstance(accountId, StatusType.UNUSED.getType() + ""));//未使用
        pageFragments.add(CouponListFragment.newInstance(accountId, StatusType.USED.getType() + ""));//已使用
        pageFragments.add(CouponListFragment.newInstance(accountId, StatusType.PASS.getType() + ""));//已过期

        CouponPagerAdapter couponPagerAdapter =
                new CouponPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(couponPagerAdapter);
        vpContent.setCurrentItem(0);
        // With three pages and a limit of 3, the ViewPager creates and keeps all three fragments,
        // so every tab loads up front and is not recreated when the user swipes.
        vpContent.setOffscreenPageLimit(3);
    }

    /**
     * An inner (non-static) class, so it reads the activity's lists directly; getItem returns the
     * instances built in setupTabs rather than creating new ones.
     */
    class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }
}
