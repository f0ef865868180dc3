/*
 * Builds a LinkEstimatePresenter from its arguments (the work site id and the estimates already
 * linked) and its data sources, and shows the results in EstimateLinkAdapter. The adapter's
 * LinkEstimateFunction and UnlinkEstimateFunction get this fragment. Its linkEstimate and
 * unlinkEstimate forward to selectEstimate and deselectEstimate. The presenter answers through
 * setEstimates, showEstimateCount and setSelectedIndex, and the toolbar action calls
 * linkSelectedEstimates. showEstimates ends the screen by passing the linked estimates to the
 * target fragment.
 */
package com.torleria.view.worksite.detail.link.estimate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.data.estimate.EstimateRepositoryImpl
import com.torleria.R
import com.torleria.data.source.estimates.EstimatesSource
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.presenter.worksite.link.estimate.LinkEstimatePresenter
import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem
import com.torleria.presenter.worksite.link.estimate.WorkSiteEstimateLinkView
import com.torleria.view.worksite.detail.link.LinkItemFragment
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel
import data.source.SyncDataSource

/**
 * The customer's estimates that are not yet linked to a work site: a tap selects or deselects one,
 * and the toolbar's action links the selected ones, handing them back to the work site's screen.
 */
class EstimateLinkView : LinkItemFragment(), WorkSiteEstimateLinkView {

    companion object {
        private const val WORK_SITE_ID = "workSiteId"
        private const val WORK_SITE_NAME = "workSiteName"
        private const val LINKED_ESTIMATES = "linkedEstimates"

        fun newInstance(workSiteId: Int, workSiteName: String, estimates: List<WorkSiteEstimateViewModel>) =
            EstimateLinkView().apply {
                arguments = bundleOf(WORK_SITE_ID to workSiteId, WORK_SITE_NAME to workSiteName, LINKED_ESTIMATES to ArrayList(estimates))
            }
    }

    /**
     * Lazy so requireContext runs only once the fragment is attached.
     */
    private val adapter by lazy { EstimateLinkAdapter(requireContext(), LinkEstimateFunction(this), UnlinkEstimateFunction(this)) }

    /**
     * First read by attach in onViewCreated; it needs the arguments and a context, so it cannot be
     * built at construction.
     */
    override val presenter by lazy {
        val args = requireArguments()
        // A missing list of linked estimates becomes empty, so the presenter always gets a list.
        LinkEstimatePresenter(
            args.getInt(WORK_SITE_ID),
            args.getParcelableArrayList<WorkSiteEstimateViewModel>(LINKED_ESTIMATES).orEmpty(),
            SchedulerProvider.factory.create(),
            EstimateRepositoryImpl(EstimatesSource(requireContext())),
            SyncDataSource(LinkWorkSiteSource(requireContext().applicationContext))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, so this return happens only if that did not run.
        val b = binding ?: return
        // The work site's name fills the linkEstimateTitle string, and the toolbar action runs
        // presenter.linkSelectedEstimates.
        setUpLinkItem(b, getString(R.string.linkEstimateTitle, requireArguments().getString(WORK_SITE_NAME)), adapter, true) { presenter.linkSelectedEstimates() }
        presenter.attach(this)
        // attach comes first, so the presenter already holds this view when loadEstimates starts.
        presenter.loadEstimates()
    }

    fun linkEstimate(item: SelectableEstimateItem, position: Int) = presenter.selectEstimate(item, position)

    fun unlinkEstimate(item: SelectableEstimateItem, position: Int) = presenter.deselectEstimate(item, position)

    override fun setEstimates(selectableEstimateItems: List<SelectableEstimateItem>, result: LinkResultState?) {
        adapter.submitList(selectableEstimateItems)
        // A null result sets neither flag, so the empty view shows the no-elements texts.
        setEmptyTexts(result == LinkResultState.ALL_IS_ALREADY_LINKED, result == LinkResultState.NO_RESULT)
    }

    /**
     * Both this and setSelectedIndex go through setItemChecked; only the boolean tells them apart,
     * true here and false there.
     */
    override fun showEstimateCount(number: Int) = adapter.setItemChecked(true, number)

    override fun setSelectedIndex(index: Int) = adapter.setItemChecked(false, index)

    /** The estimates now linked go back to the work site's screen, which adds them to its own. */
    override fun showEstimates(estimates: List<WorkSiteEstimateViewModel>) {
        // The estimates go under the key "selectedInvoices" as an array, and the receiving
        // fragment must read that same key.
        val data = Intent().putExtra("selectedInvoices", estimates.toTypedArray())
        // Delivered straight to the target fragment set by the opener. With no target, nothing is
        // delivered, but the screen still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }
}
