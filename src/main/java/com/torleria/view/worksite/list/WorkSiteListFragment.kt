/*
 * Shows the user's work sites and lets the user create, filter, refresh, swipe-delete and open
 * them. The binding lives from onCreateView to onDestroyView, and onDestroyView detaches the
 * presenter before clearing it. onViewCreated wires the toolbar, recycler, swipe, pull-to-refresh
 * and filter listener, then attaches the presenter and loads. The creation screen replies through
 * onActivityResult, which reloads. The filter screen replies through a fragment result that stores
 * the filters and asks the presenter to filter.
 */
package com.torleria.view.worksite.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WorkSiteListBinding
import app.model.Screen
import app.model.Screen2
import app.ui.contract.WorkSiteView
import com.torleria.R
import com.torleria.data.source.worksite.WorkSiteSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.WorkSiteListPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragment
import com.torleria.view.worksite.detail.WorkSiteDetailFragment
import com.torleria.view.worksite.create.NewWorkSiteFragment
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import data.source.ItemDataSource
import com.torleria.view.utils.closeOnBack

/**
 * The user's work sites, newest first: a filter by name, dates and order, a swipe to delete one,
 * and a tap to open it.
 */
class WorkSiteListFragment : BaseFragment(), WorkSiteView {

    companion object {
        const val TAG = "WorkSiteListFragment"

        fun newInstance() = WorkSiteListFragment()
    }

    override val screenTag: Screen? = Screen(Screen2.WORK_SITE_LIST)

    /**
     * Set in onCreateView and cleared in onDestroyView, so presenter callbacks read it with ?. and
     * do nothing when no view exists.
     */
    private var binding: WorkSiteListBinding? = null
    /**
     * Filters last returned, handed to the filter screen so it opens with them.
     */
    private var filters = WorkSiteFiltersViewModel()
    /**
     * A tapped row opens that work site's detail.
     */
    private val adapter = WorkSiteListAdapter(::openWorkSite)

    private val presenter by lazy {
        WorkSiteListPresenter(
            SchedulerProvider.factory.create(),
            ItemDataSource(WorkSiteSourceAPI(requireContext().applicationContext))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        WorkSiteListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // The presenter is detached first, so it has no view left to call once the binding is
        // gone.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        closeOnBack(b.workSiteListToolbar)
        b.workSiteListToolbar.menu.add(0, R.id.newWorkSiteMenu, 0, R.string.workSiteNewMenu)
        // The listener does not check which item was clicked, so any toolbar menu item opens the
        // creation screen.
        b.workSiteListToolbar.setOnMenuItemClickListener {
            val create = NewWorkSiteFragment.newInstance()
            // The target lets the creation screen reach onActivityResult with REQUEST_CODE.
            create.setTargetFragment(this, NewWorkSiteFragment.REQUEST_CODE)
            addFragment(this, create, NewWorkSiteFragment.TAG)
            true
        }
        b.workSiteListRecycler.layoutManager = LinearLayoutManager(requireContext())
        b.workSiteListRecycler.adapter = adapter
        b.workSiteListRecycler.setEmptyView(b.workSiteEmptyView)
        // A swipe passes the row's work site id to deleteWorkSite.
        ItemTouchHelper(SwipeActionCallback(requireContext()) { id -> presenter.deleteWorkSite(id) })
            .attachToRecyclerView(b.workSiteListRecycler)
        b.workSiteListLoadingView.setOnRefreshListener { presenter.loadWorkSites() }
        b.workFilterField.setOnClickListener {
            addFragment(this, WorkSiteFiltersFragment.newInstance(filters), WorkSiteFiltersFragment.TAG)
        }
        // A bundle with no filters under CURRENT_FILTERS_KEY leaves the stored filters and the
        // list unchanged.
        setFragmentResultListener(WorkSiteFiltersFragment.RESULT_KEY) { _, bundle ->
            bundle.getParcelable<WorkSiteFiltersViewModel>(WorkSiteFiltersFragment.CURRENT_FILTERS_KEY)?.let {
                filters = it
                presenter.filterWorkSites(it)
            }
        }

        presenter.attach(this)
        presenter.loadWorkSites()
    }

    /** A work site created from here: the list is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Any result code reloads, as long as the request code matches the creation screen's.
        if (requestCode == NewWorkSiteFragment.REQUEST_CODE) presenter.loadWorkSites()
    }

    private fun openWorkSite(workSite: WorkSiteViewModel) {
        addFragment(this, WorkSiteDetailFragment.newInstance(workSite), TAG)
    }

    override fun showWorkSites(items: List<WorkSiteViewModel>, workSiteName: String?) {
        adapter.submitList(items)
        // A missing or blank name shows workSiteFilterHint on the filter card.
        binding?.workSiteFilterTextView?.text = workSiteName?.takeIf { it.isNotBlank() }
            ?: getString(R.string.workSiteFilterHint)
    }

    override fun appendWorkSites(items: List<WorkSiteViewModel>) {
        adapter.submitList(items)
    }

    override fun showLoading() {
        binding?.workSiteListLoadingView?.isRefreshing = false
    }

    override fun setEnabled(loading: Boolean) {
        binding?.workSiteListLoadingView?.isRefreshing = loading
    }
}
