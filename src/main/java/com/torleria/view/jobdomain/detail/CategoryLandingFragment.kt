/*
 * Shows one range's sub-ranges as a list on a landing screen, with the range's label as the title
 * and its color on the toolbar. Tapping a sub-range logs a search event and opens the product list
 * for that sub-range. The range arrives in the arguments Bundle set by newInstance and is read
 * lazily on first use.
 */
package com.torleria.view.jobdomain.detail

import android.os.Bundle
import android.view.View
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.home.RangeViewModel

class CategoryLandingFragment : JobDomainDetailFragment2<RangeViewModel>() {

    // Range passed in the fragment arguments
    private val ranges by lazy {
        (requireArguments().get(rangesKey) as? RangeViewModel)
            ?: throw IllegalArgumentException("$rangesKey is missing or has the wrong type")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated has attached jobAdapter to the recycler, so the submitted
        // list is displayed right away.
        jobAdapter.submitList(ranges.subRanges)
        binding?.jobDomainDetailTitle?.text = ranges.label
    }

    override fun createJobAdapter() =
        RangeAdapter(requireContext(), ::onClick)

    /**
     * The base setupToolbar calls this during super.onViewCreated, so a missing or wrongly typed
     * argument throws here first.
     */
    override fun getToolbarColor() = ranges.color

    private fun onClick(subRanges: List<RangeViewModel>, range: RangeViewModel) {
        // Logs the parent range's label as the keyword and the tapped sub-range's label as the
        // term value before navigating.
        AnalyticsTracker.getInstance().logSearchResults(
            eventName = "choix_categorie_landing",
            searchKeywords = ranges.label,
            searchTermValue = range.label,
            localisation = "Landing page"
        )
        addFragmentToStoreMainFromFragment(
            this@CategoryLandingFragment,
            ProductListFragment.newInstance(range.id, range.label, range.color),
            "ProductListFragment",
        )
    }

    companion object {
        private const val rangesKey = "activity_domain_categories"

        @JvmField
        val TAG: String = CategoryLandingFragment::class.java.simpleName

        fun newInstance(ranges: RangeViewModel) = CategoryLandingFragment().apply {
            arguments = Bundle().apply {
                // The literal equals rangesKey, which is what lets ranges read the value back; if
                // the two differ, ranges throws.
                putParcelable("activity_domain_categories", ranges)
            }
        }
    }

}
