/*
 * Measures in three passes: the parent's own pass, one free-height pass per page, and a final
 * parent pass fixed to the tallest page plus padding.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of a bundle of cards or product offers: as tall as its tallest page, where a ViewPager
 * would take all the height that its row offers.
 */
class BundlePager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass creates the pages and gives each its width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no pages yet, maxOfOrNull gives null, so the height is only the vertical padding.
        val tallest = (0 until childCount).maxOfOrNull { index ->
            getChildAt(index).run {
                measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                measuredHeight
            }
        } ?: 0
        // Example: pages of 120 and 200 px, with 8 px of padding above and below, give an exact
        // height of 216 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tallest + paddingTop + paddingBottom, MeasureSpec.EXACTLY))
    }
}
