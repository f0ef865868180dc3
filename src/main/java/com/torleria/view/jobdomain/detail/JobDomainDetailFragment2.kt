/*
 * Base detail screen: it inflates one layout, sets up a toolbar with up navigation and a
 * background color taken from the subclass, and fills a recycler with the subclass's adapter and a
 * margin divider. Subclasses supply the adapter and color, call super.onViewCreated, and then put
 * data into jobAdapter. The binding exists only between onCreateView and onDestroyView. The search
 * button opens autocompletion as an added fragment.
 */
package com.torleria.view.jobdomain.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.JobDomainDetailBinding
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.os.MarginDividerItemDecoration
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.utils.JobDomainLinearLayoutManager
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.setupToolbar as findActionBar
import com.torleria.viewmodel.home.BaseRangeViewModel

abstract class JobDomainDetailFragment2<T : BaseRangeViewModel>: BaseFragment() {


    private val startMargin by lazy { resources.getDimensionPixelSize(R.dimen.marginAll16dp
    ) }
    private val endMargin by lazy { resources.getDimensionPixelSize(R.dimen.marginAll16dp
    ) }
    private val strokeWidth by lazy { resources.getDimensionPixelSize(R.dimen.invoiceDividerStrokeWidth) }
    /**
     * Created once per fragment instance and added to the recycler each time the view is created;
     * both margins read the same 16dp dimension.
     */
    private val dividerDecoration: MarginDividerItemDecoration by lazy {
        MarginDividerItemDecoration(
            requireContext(),
            R.color.orderDetailDivider,
            strokeWidth,
            startMargin,
            endMargin
        )
    }

    /**
     * Created on first access through createJobAdapter, so one adapter instance is kept across
     * view destruction and re-creation.
     */
    val jobAdapter by lazy {
        createJobAdapter()
    }

    abstract fun createJobAdapter(): RangeAdapter

    /**
     * A null return leaves the toolbar with no background drawable.
     */
    abstract fun getToolbarColor(): Int?

    var binding: JobDomainDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        binding = JobDomainDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no view reference outlives the view; every later access
        // goes through a safe call and does nothing while this is null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view)

        binding?.jobDomainHierarchyRecycler?.let {
            it.layoutManager = JobDomainLinearLayoutManager(requireContext())
            it.addItemDecoration(dividerDecoration)
            it.adapter = jobAdapter
        }

        binding?.searchButton?.setOnClickListener { view -> openSearch(view) }
    }

    fun setupToolbar(view: View) {
        // findActionBar is the aliased utils setupToolbar; when it returns null, the toolbar is
        // left unconfigured.
        findActionBar(requireActivity(), view, R.id.jobDomainDetailToolbar)?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            // The value is used as a color int for a plain ColorDrawable.
            it.setBackgroundDrawable(getToolbarColor()?.let { color -> ColorDrawable(color) })
        }
    }

    private fun openSearch(view: View) {
        addFragmentToStoreMainFromFragment(
            this@JobDomainDetailFragment2,
            SearchAutocompletion.newInstance(),
            SearchAutocompletion.TAG_SEARCH_FRAGMENT,
        )
    }

}
