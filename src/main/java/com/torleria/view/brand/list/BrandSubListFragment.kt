/*
 * Shows brands from its arguments in a three-column grid and opens a brand detail screen on tap.
 * newInstance stores the list and the origin in the arguments bundle, and the lazy properties read
 * them back on first use, so the fragment must be built through newInstance. Each tap is logged
 * with the origin before the detail fragment is added.
 */
package com.torleria.view.brand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.BaseFragment
import com.torleria.view.brand.detail.BrandDetailFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.home.BrandItemViewModel

import app.databinding.HomeStoreBrandBinding

class BrandSubListFragment : BaseFragment() {

    private var binding: HomeStoreBrandBinding? = null
    /**
     * Lazy reading means a missing or wrongly typed argument throws on first access, in
     * onViewCreated, not when the fragment is constructed.
     */
    private val items by lazy { requireArguments().get(ITEM_LIST_KEY) as? List<BrandItemViewModel>
        ?: throw IllegalArgumentException("$ITEM_LIST_KEY is missing or has the wrong type") }
    private val origin by lazy { requireArguments().get(ORIGIN_KEY) as? String
        ?: throw IllegalArgumentException("$ORIGIN_KEY is missing or has the wrong type") }
    /**
     * Created with the fragment, so it outlives any single view; a recreated view attaches this
     * same adapter again.
     */
    private val adapter : BrandItemAdapter = BrandItemAdapter(::onBrandClicked)

    private fun onBrandClicked(activityDomainViewModel: BrandItemViewModel) {
        AnalyticsTracker.getInstance().logContentEvent("select_content", activityDomainViewModel.name, "", "Marque", origin)
        addFragment(BrandDetailFragment.newInstance(activityDomainViewModel.brandCode), "BrandDetailFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeStoreBrandBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment, for example while it sits on the back stack,
        // from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.homeStoreBrandRecycler?.layoutManager = GridLayoutManager(requireContext(), 3)
        binding?.homeStoreBrandRecycler?.adapter = adapter
        adapter.submitList(items)
    }

    companion object {
        private const val ITEM_LIST_KEY = "BRAND_ITEM_LIST"
        private const val ORIGIN_KEY = "BRAND_ORIGIN"
        fun newInstance(data: List<BrandItemViewModel>, origin: String) : BrandSubListFragment {
            val fragment = BrandSubListFragment()
            fragment.arguments = Bundle().apply {
                putString(ORIGIN_KEY, origin)
                // Copied into an ArrayList because putParcelableArrayList takes only that type;
                // the items must be Parcelable.
                putParcelableArrayList(ITEM_LIST_KEY, ArrayList(data))
            }
            return fragment
        }
    }



}
