/*
 * Shows a follow list as two tabbed pages, opening on the page given by the "index" extra.
 * onViewModelReady reads the extra and then builds two parallel lists, tab labels and
 * AttentionFragment instances created with 0 and 1. TabPagerAdapter pages through both lists, and
 * the TabLayout takes its titles from the adapter. A page listener keeps currentIndex in step with
 * the selected page.
 */
package com.lanlaria.circle.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.lanlaria.base.ui.BaseMvvmBindingActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.AttentionActivityBinding
import com.lanlaria.circle.fragment.AttentionFragment
import com.lanlaria.circle.viewmodel.AttentionViewModel
import java.util.ArrayList

/**
 * <p>关注列表
 *
 */

class AttentionActivity : BaseMvvmBindingActivity<AttentionViewModel, AttentionActivityBinding>() {


    /**
     * Starts from the "index" extra, defaulting to 0, and is then overwritten on each page
     * selection.
     */
    private var currentIndex: Int = 0

    /**
     * Parallel to tabIndicators: the same position in both lists describes one page. Both are
     * lateinit, so the adapter must not be queried before createViewModel runs.
     */
    private lateinit var mFragments: MutableList<Fragment>

    private lateinit var tabIndicators: MutableList<String>

    override fun getViewModelClass(): Class<AttentionViewModel> {
        return AttentionViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_attention_activity
    }

    override fun onViewModelReady() {
        mBinding.titleView.setTitle("")
        currentIndex = intent.getIntExtra("index", 0)
        createViewModel()
    }


    private fun createViewModel() {
        tabIndicators = ArrayList()
        mFragments = ArrayList()
        tabIndicators.add("关注我的")
        tabIndicators.add("我关注的")
        // The arguments 0 and 1 follow the label order above, so each fragment lines up with its
        // tab title.
        mFragments.add(AttentionFragment.newInstance(0))
        mFragments.add(AttentionFragment.newInstance(1))

        val adapter = TabPagerAdapter(supportFragmentManager)

        mBinding.vpContent.adapter = adapter
        // Set after the adapter is attached. ViewPager clamps an out-of-range index, such as an
        // "index" of 5, to the last page, 1.
        mBinding.vpContent.currentItem = currentIndex
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate either
        // fragment's view.
        mBinding.vpContent.offscreenPageLimit = mFragments.size
        mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
            }

            override fun onPageScrollStateChanged(status: Int) {

            }
        })
        // setupWithViewPager builds one tab per adapter page and takes each label from
        // getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.vpContent)
    }

    // behavior 1: only the fragment of the current page gets resumed
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Returns the prebuilt instance. FragmentPagerAdapter calls this only when no fragment is
         * already attached for that position.
         */
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            // The count comes from tabIndicators while getItem reads mFragments, so both lists
            // must stay the same size.
            return tabIndicators.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabIndicators[position]
        }
    }
}
