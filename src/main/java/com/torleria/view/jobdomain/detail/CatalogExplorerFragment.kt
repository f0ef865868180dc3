package com.torleria.view.jobdomain.detail

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.torleria.R
import com.torleria.presenter.jobdomain.JobDomainDetailPresenter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import contract.JobDomainDetailView

/**
 * Job domain detail screen that lets the user browse the ranges of a domain and open their product list.
 */
class CatalogExplorerFragment : JobDomainDetailFragment2<JobDomainViewModel>(), JobDomainDetailView {
    
    /** Presenter handling the logic for the view. */
    private val presenter = JobDomainDetailPresenter()
    
    /** The job domain passed in the fragment arguments. */
    private val activityDomain by lazy {
        // Fails on first access when the argument is absent or not a JobDomainViewModel, i.e. when
        // the fragment was not built through newInstance.
        requireArguments().get(ARG_KEY) as? JobDomainViewModel
            ?: throw IllegalArgumentException("$ARG_KEY is missing or has the wrong type")
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.selectBranch(activityDomain)
        
        // Starts from the domain's own ranges. onClick and updateItems replace this list later.
        jobAdapter.submitList(activityDomain.ranges)
        binding?.jobDomainDetailTitle?.text = activityDomain.label
        binding?.jobDomainDetailToolbar?.setNavigationOnClickListener(::onNavigationClick)
    }
    
    override fun createJobAdapter(): RangeAdapter =
        RangeAdapter(requireContext(), ::onClick, ::showAll)
    
    override fun setTitle(title: String) {
        binding?.jobDomainDetailTitle?.text = title
    }
    
    override fun getToolbarColor(): Int? = activityDomain.color
    
    override fun showProductList(current: RangeViewModel) {
        addFragment(
            ProductListFragment.newInstance(current.rangeId, current.label, current.color),
            "ProductListFragment",
        )
    }
    
    override fun setHeaderColor(color: Int) {
        binding?.jobDomainDetailToolbar?.setBackgroundColor(color)
    }
    
    override fun navigateBack() {
        requireActivity().onBackPressed()
    }
    
    override fun updateItems(items: List<RangeViewModel>) {
        jobAdapter.submitList(items)
        // submitList rebinds only what the diff finds changed. This forces a rebind of positions 0
        // until items.size.
        jobAdapter.notifyItemRangeChanged(0, items.size)
        binding?.jobDomainHierarchyRecycler?.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.slide_right_to_left
            )
        )
    }
    
    /** categories selected listener used for opening fragment or swapping categories depending on selected category. */
    private fun onClick(listItems: List<RangeViewModel>, range: RangeViewModel) {
        // A range with no child items is a leaf, so it opens its product list instead of
        // descending.
        if (listItems.isNotEmpty()) {
            presenter.showNode(range)
            jobAdapter.submitList(listItems)
            binding?.jobDomainHierarchyRecycler?.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.slide_left_to_right
                )
            )
        } else {
            // Same tag as showProductList, so both paths add the product list under one name.
            addFragment(
                ProductListFragment.newInstance(range.rangeId, range.label, range.color),
                "ProductListFragment",
            )
        }
    }
    
    /** listener for displaying all items of the current presented list. */
    private fun showAll() {
        presenter.showCurrentNode()
    }
    
    /** Toolbar navigation listener, delegating back navigation to the presenter. */
    private fun onNavigationClick(view: View) {
        presenter.goBack()
    }
    
    /** Companion object for creating new instance of this screen and holding the tag of the screen. */
    companion object {
        
        /** Argument key for passing the job domain. */
        private const val ARG_KEY = "activity_domain_categories"
        
        /** Tag of the screen. */
        @JvmField
        val TAG: String = CatalogExplorerFragment::class.java.simpleName
        
        /** Creates an instance of this screen with its fragment arguments. */
        fun newInstance(activityDomain: JobDomainViewModel) = CatalogExplorerFragment().apply {
            arguments = Bundle().apply {
                // Stored as a Parcelable, so JobDomainViewModel must implement Parcelable.
                // activityDomain reads it back under the same key.
                putParcelable(ARG_KEY, activityDomain)
            }
        }
    }
}
