/*
 * Lists the user's lists that can be linked to a work site and returns the chosen ones. The
 * presenter is built lazily from the arguments and is attached in onViewCreated before loadLists.
 * Row taps go straight from the adapter's two lambdas to the presenter's select and deselect. The
 * presenter calls back setLists, showListCount and showErrorCode, and showLists hands the linked
 * lists to the target fragment before popping this screen.
 */
package com.torleria.view.worksite.detail.link.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.torleria.R
import com.torleria.data.source.lists.CustomerListSourceAPI
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.presenter.worksite.link.list.LinkListPresenter
import com.torleria.presenter.worksite.link.list.SelectableListItem
import com.torleria.presenter.worksite.link.list.WorkSiteListLinkView
import com.torleria.view.worksite.detail.link.LinkItemFragment
import com.torleria.viewmodel.worksite.WorkSiteListViewModel
import data.source.SyncDataSource
import usecase.CustomerListUseCase

/**
 * The user's lists that are not yet linked to a work site: a tap selects or deselects one, and the
 * toolbar's action links the selected ones, handing them back to the work site's screen.
 */
class LinkListFragment : LinkItemFragment(), WorkSiteListLinkView {

    companion object {
        private const val WORK_SITE_ID = "workSiteId"
        private const val WORK_SITE_NAME = "workSiteName"
        private const val LINKED_LISTS = "linkedLists"

        /**
         * The presenter reads these keys with requireArguments, so this factory must create the
         * screen; the lists are copied into an ArrayList for getParcelableArrayList to read.
         */
        fun newInstance(workSiteId: Int, workSiteName: String, lists: List<WorkSiteListViewModel>) =
            LinkListFragment().apply {
                arguments = bundleOf(WORK_SITE_ID to workSiteId, WORK_SITE_NAME to workSiteName, LINKED_LISTS to ArrayList(lists))
            }
    }

    /**
     * The adapter is built with the fragment, but its lambdas touch presenter only when a row is
     * tapped. By then the lazy presenter can read its arguments and context.
     */
    private val adapter = ListLinkAdapter({ item, position -> presenter.select(item, position) },
        { item, position -> presenter.deselect(item, position) })

    /**
     * Built on first use; missing linked lists become an empty list and a missing id reads as 0.
     */
    override val presenter by lazy {
        val args = requireArguments()
        LinkListPresenter(
            args.getInt(WORK_SITE_ID),
            args.getParcelableArrayList<WorkSiteListViewModel>(LINKED_LISTS).orEmpty(),
            SchedulerProvider.factory.create(),
            CustomerListUseCase.Impl(CustomerListSourceAPI(requireContext().applicationContext)),
            SyncDataSource(LinkWorkSiteSource(requireContext().applicationContext))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        setUpLinkItem(b, getString(R.string.linkListTitle, requireArguments().getString(WORK_SITE_NAME)), adapter, true) { presenter.linkSelectedLists() }
        // attach must come before loadLists so the results have a view to reach.
        presenter.attach(this)
        presenter.loadLists()
    }

    override fun setLists(selectableListItems: List<SelectableListItem>, result: LinkResultState?) {
        adapter.submitList(selectableListItems)
        // Both flags come from the same result, so at most one is true. null, or any other state,
        // makes both false.
        setEmptyTexts(result == LinkResultState.ALL_IS_ALREADY_LINKED, result == LinkResultState.NO_RESULT)
    }

    override fun showListCount(number: Int) = adapter.setItemChecked(true, number)

    override fun showErrorCode(code: Int) = adapter.setItemChecked(false, code)

    /** The lists now linked go back to the work site's screen, which adds them to its own. */
    override fun showLists(lists: List<WorkSiteListViewModel>) {
        val data = Intent().putExtra("selectedLists", lists.toTypedArray())
        // The caller's target gets the lists as an array under "selectedLists"; the screen closes
        // even without a target.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }
}
