/* Stand-in for XTabLayout (library not served): a horizontal strip of text tabs, one selected, that
   follows and drives a ViewPager; no indicator animation. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs share the width equally and the strip never scrolls, unlike XTabLayout, which is a
 * HorizontalScrollView that can scroll its tabs.
 */
public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager pager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        private final TextView view;
        private int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        listener = onTabSelectedListener;
    }

    /**
     * positionOffset is ignored, so nothing slides between tabs during a swipe, unlike the
     * library, which moves its indicator by that fraction.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (updateSelectedText && getTabAt(position) != null) {
            mark(getTabAt(position));
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            if (viewPager.getCurrentItem() < tabs.size()) {
                mark(tabs.get(viewPager.getCurrentItem()));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getTabAt(position) != null && selected != getTabAt(position)) {
                    selectTab(getTabAt(position));
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        mark(tab);
        if (listener != null) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
        if (pager != null && pager.getCurrentItem() != tab.position) {
            pager.setCurrentItem(tab.position);
        }
    }

    private void mark(Tab tab) {
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
    }
}
