/*
 * Gives the team screen its pager pages: a member list page and, for leaders, a pending-approval
 * page. The number of pages follows the title array, which is cut to one entry when isLeader is 0.
 */
package com.lanlaria.android.lanlaria.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlaria.android.lanlaria.ui.fragment.ApplyListFragment;
import com.lanlaria.android.lanlaria.ui.fragment.MemberListFragment;

public class TeamVpAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"团队成员", "待审核"};
    private int isLeader;

    public TeamVpAdapter(FragmentManager fm, int isLeader) {
        super(fm);
        this.isLeader = isLeader;
        // For non-leaders only the member page exists, so getItem is never asked for position 1.
        if (isLeader == 0) {
            titles = new String[]{"团队成员"};
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the member list; any other position is the apply list.
        return position == 0 ? MemberListFragment.getInstance() : ApplyListFragment.getInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
