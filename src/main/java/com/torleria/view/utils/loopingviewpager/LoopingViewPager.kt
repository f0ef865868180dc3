/*
 * Hides the adapter's two extra pages, at index 0 and count - 1, by jumping without animation once
 * a scroll settles. Index 0 goes to count - 2, the last real page, and count - 1 goes to 1, the
 * first. Adapters with fewer than three pages are left alone, both in setAdapter and in the
 * listener.
 */
package com.torleria.view.utils.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The pager of a LoopingPagerAdapter: it starts on the first real page and, once a scroll has
 * settled on one of the adapter's two extra pages, jumps to the real page that it shows.
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                val count = adapter?.count ?: 0
                // Waiting for SCROLL_STATE_IDLE keeps the jump from cutting into a running swipe.
                // With 5 pages, settling on 4 jumps to 1.
                if (state != SCROLL_STATE_IDLE || count < 3) return
                when (currentItem) {
                    0 -> setCurrentItem(count - 2, false)
                    count - 1 -> setCurrentItem(1, false)
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if ((adapter?.count ?: 0) >= 3) setCurrentItem(1, false)
    }
}
