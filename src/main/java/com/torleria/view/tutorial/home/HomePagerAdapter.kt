/*
 * Supplies a pager with seven fixed tutorial pages, each built from a title string, an image and a
 * description string, then passed to TutorialPageFragments.newInstance to get the fragment shown
 * at that position.
 */
package com.torleria.view.tutorial.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.torleria.R

class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Must match the branches of getItem: positions 0 to 5 are listed explicitly and position 6
     * reaches the else branch.
     */
    override fun getCount(): Int = 7

    override fun getItem(position: Int): Fragment {
        // Any position of 6 or more falls to else, so the seventh page is returned for index 6 and
        // for any larger index.
        val item = when (position) {
            0 -> TutorialPage(R.string.homeTutorialTitle1, R.drawable.tutorial_box, R.string.homeTutorialDescription1)
            1 -> TutorialPage(R.string.homeTutorialTitle2, R.drawable.tutorial_help, R.string.homeTutorialDescription2)
            2 -> TutorialPage(R.string.homeTutorialTitle3, R.drawable.tutorial_info, R.string.homeTutorialDescription3)
            3 -> TutorialPage(R.string.homeTutorialTitle4, R.drawable.tutorial_melting, R.string.homeTutorialDescription4)
            4 -> TutorialPage(R.string.homeTutorialTitle5, R.drawable.tutorial_money, R.string.homeTutorialDescription5)
            5 -> TutorialPage(R.string.homeTutorialTitle6, R.drawable.tutorial_security, R.string.homeTutorialDescription6)
            else -> TutorialPage(R.string.homeTutorialTitle7, R.drawable.tutorial_signal, R.string.homeTutorialDescription7)
        }
        return TutorialPageFragments.newInstance(item)
    }
}
