/*
 * Backs ViewPager2 pages with fragment instances kept in insertion order. addFragment appends and
 * notifies, and the page count and page lookup read the same list, so position n shows the nth
 * added fragment.
 */
package com.torleria.view.brand.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class BrandPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    private val fragments: ArrayList<Fragment>

    init {
        fragments = ArrayList()
    }

    fun addFragment(fragmentToAdd: Fragment) {
        fragments.add(fragmentToAdd)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
