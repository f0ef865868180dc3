/*
 * Supplies a ViewPager with one WelneRelFragment per EditoCategory in fragmentItems, titling each
 * page with its category title. Fragments are built lazily and cached by position.
 */
package com.torleria.view.welnerel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import edito.EditoCategory

class WelneRelPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    // Fragments already created, by page position
    private val fragments: HashMap<Int, WelneRelFragment> = HashMap()

    /**
     * Must be set before the pager asks for pages; a position at or past its size throws in
     * getItem and getPageTitle.
     */
    var fragmentItems: List<EditoCategory> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // The first call for a position creates a fragment from that category's id and stores it;
        // later calls return the stored fragment.
        return fragments[position]
            ?: WelneRelFragment.newInstance(fragmentItems[position].id).also {
                fragments[position] = it
            }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentItems[position].title
    }

    override fun getCount(): Int {
        return fragmentItems.size
    }
}
