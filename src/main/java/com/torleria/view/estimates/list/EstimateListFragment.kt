/*
 * Shows the user's estimates as a list and acts as the view that EstimateListPresenter drives
 * through the EstimateView callbacks. The presenter is built lazily, attached and asked to load in
 * onViewCreated, and detached in onDestroyView, so its callbacks only reach a live view. The
 * current filters live in this fragment: they are passed to the filter screen, replaced by the
 * result it sends back, and then handed to the presenter. Tapping a row opens the estimate's
 * detail screen.
 */
package com.torleria.view.estimates.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleria.R
import com.torleria.data.source.estimates.EstimatesSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.estimates.EstimateListPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.estimates.detail.EstimateDetailFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.os.StartMarginDividerItemDecoration
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel
import com.torleria.viewmodel.estimates.EstimateViewModel
import app.data.estimate.EstimateRepositoryImpl
import app.databinding.EstimateListBinding
import app.estimate.view.EstimateView
import app.model.Screen
import app.model.Screen2

class EstimateListFragment : BaseFragment(), EstimateView, InstaplyCapabilities {

  /**
   * Set in onCreateView; every use goes through safe calls, so a callback arriving while it is
   * null updates nothing.
   */
  private var binding: EstimateListBinding? = null

  /**
   * Lazy because it needs requireContext(); it is first touched in onViewCreated, when the
   * fragment is attached.
   */
  private val presenter by lazy {
    EstimateListPresenter(
        SchedulerProvider.factory.create(),
        EstimateRepositoryImpl(EstimatesSource(requireContext()))
    )
  }

  /**
   * Starts as a default filter model and is replaced whenever the filter screen returns a result.
   */
  private var filters = EstimateFiltersViewModel()

  /**
   * Lazy for the same reason as the presenter; each row click is routed to onEstimateClicked.
   */
  private val adapter by lazy {
    EstimateListAdapter(requireContext(), ::onEstimateClicked)
  }

  override val screenTag: Screen? = Screen(Screen2.ESTIMATION_LIST)

  /**
   * Uses the restricted title and description, then clears the list so the empty view shows that
   * message instead of old rows.
   */
  override fun showEmptyState2() {
    binding?.emptyViewTitle?.setText(R.string.restrictedTitle)
    binding?.emptyViewDesc?.setText(R.string.estimateRestrictedDesc)
    binding?.estimateListRecycler?.setEmptyView(binding?.estimateEmptyView)
    adapter.submitList(listOf())
  }


  /**
   * Resets the empty-view texts, since showEmptyState2 or showSearchResults may have replaced them
   * earlier.
   */
  override fun showEstimateList(estimates: List<EstimateViewModel>) {
    binding?.emptyViewTitle?.setText(R.string.estimateEmptyTitle)
    binding?.emptyViewDesc?.setText(R.string.estimateEmptyDesc)
    binding?.estimateListRecycler?.setEmptyView(binding?.estimateEmptyView)
    adapter.submitList(estimates)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = EstimateListBinding.inflate(layoutInflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupActionBar()
    setupRecyclerView()
    // Attaching before loadEstimates lets the presenter's results reach this view.
    presenter.attach(this)
    presenter.loadEstimates()
    binding?.addressListFilterField?.setOnClickListener {
      // The current filters go to the filter screen so it opens with the present selection.
      addFragmentToStoreMainFromFragment(
          EstimateListFilterFragment.newInstance(filters),
          "EstimateListFilterFragment"
      )
    }
    // Filters picked in the filter screen come back through this fragment result
    setFragmentResultListener("ESTIMATE_FILTERS") { _, bundle ->
      filters =
          bundle.getParcelable("CURRENT_FILTERS") ?: EstimateFiltersViewModel()
      // If the result has no filters, the default model is applied, which resets any earlier
      // choice.
      presenter.applyFilters(filters)
    }
  }

  override fun onDestroyView() {
    // Detach comes before super so the presenter stops calling back before the view is torn down.
    presenter.detach()
    super.onDestroyView()
  }

  override fun setEnabled(loading: Boolean) {
    // True shows the loading content; false hides it.
    when (loading) {
      true -> binding?.loadingContent?.show()
      false -> binding?.loadingContent?.hide()
    }
  }

  override fun showText(localizedMessage: String) {

  }

  private fun setupRecyclerView() {
    binding?.estimateListRecycler?.layoutManager = LinearLayoutManager(requireContext())
    // Both sizes are read as pixels, which is the form StartMarginDividerItemDecoration receives
    // them in.
    val dividerWidth = resources.getDimensionPixelSize(R.dimen.storeItemDividerWidth)
    val dividerMarginStart = resources.getDimensionPixelSize(R.dimen.marginAll16dp)
    binding?.estimateListRecycler?.addItemDecoration(
        StartMarginDividerItemDecoration(
            requireContext(),
            R.color.greyBasic,
            dividerWidth,
            dividerMarginStart
        )
    )
    binding?.estimateListRecycler?.adapter = adapter
  }

  private fun onEstimateClicked(estimate: EstimateViewModel) {
    addFragmentToStoreMainFromFragment(
        EstimateDetailFragment.newInstance(estimate),
        "EstimateDetailFragment"
    )
  }

  private fun setupActionBar() {
    // The cast throws if the host activity is not an AppCompatActivity.
    val supportActionBar = (requireActivity() as AppCompatActivity)
    supportActionBar.setSupportActionBar(binding?.estimateListToolbar)
    supportActionBar.supportActionBar?.let {
      it.title = getString(R.string.estimateListTitle)
      it.setDisplayHomeAsUpEnabled(true)
    }
  }

  override fun showSearchResults(estimates: List<EstimateViewModel>) {
    val empty = estimates.isEmpty()
    if (empty) {
      // An empty search shows its own title and hides the description.
      binding?.emptyViewTitle?.setText(R.string.listEmptyResult)
      binding?.emptyViewDesc?.hide()
      binding?.estimateListRecycler?.setEmptyView(binding?.estimateEmptyView)
    } else {
      binding?.estimateListRecycler?.setEmptyView(binding?.estimateEmptyView)
    }
    adapter.submitList(estimates)
    adapter.notifyDataSetChanged()
    // Scrolling to the first row makes new results start at the top.
    binding?.estimateListRecycler?.scrollToPosition(0)
  }

  companion object {

    const val TAG = "EstimateListFragment"

    fun create(): EstimateListFragment {
      return EstimateListFragment()
    }

  }

}
