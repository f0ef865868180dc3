/*
 * Loads the paint filters through a presenter, shows them in a list through TintFilterAdapter, and
 * keeps the user's current choice. Each change from the adapter replaces that choice and asks the
 * presenter to apply it. The resulting count comes back through showResultCount onto the button.
 * The button opens the results screen with a copy of the choice. The presenter exists only between
 * onViewCreated and onDestroyView and is rebuilt with each view.
 */
package com.torleria.view.tintable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import app.databinding.FragmentSelectBradaZoBinding
import app.model.Screen
import app.model.Screen2
import bradazo.TintableFiltersRepositoryImpl
import com.torleria.R
import com.torleria.data.source.bradazo.BradaZoSourceImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.tintable.BradaZoPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.tintable.filters.FilterListener
import com.torleria.view.tintable.filters.TintFilterAdapter
import filterviews.TintableFilterView
import com.torleria.view.utils.closeOnBack

/**
 * The paint search's filters: a row a filter (destination, support, aspect, resin) to pick one value of each, the
 * count of paint products that the choice finds on the button, which lists them.
 */
class SelectBradaZoFragment : BaseFragment(), TintableFilterView, FilterListener {

    private var binding: FragmentSelectBradaZoBinding? = null
    private var presenter: BradaZoPresenter? = null
    /**
     * Four slots, all null until the adapter reports its first change.
     */
    private var filters = arrayListOf<String?>(null, null, null, null)

    override val screenTag: Screen = Screen(Screen2.SCREEN_TINT_FILTERS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentSelectBradaZoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            title = getString(R.string.searchTintableToolbar)
            closeOnBack(this)
        }
        binding?.displaySortedButton?.setOnClickListener {
            // A copy is passed, so later changes here do not alter the list the results screen
            // received.
            @Suppress("UNCHECKED_CAST")
            val products = SearchTintableFragment.newInstance(ArrayList(filters) as ArrayList<String>)
            addFragmentToStoreMainFromFragment(products, SearchTintableFragment.TAG)
        }
        // A presenter a view: detaching it ends its subscriptions for good.
        presenter = BradaZoPresenter(
            SchedulerProvider.getInstance(),
            TintableFiltersRepositoryImpl(BradaZoSourceImpl(requireContext().applicationContext))
        ).also {
            it.attach(this)
            it.loadTintableFilters()
        }
    }

    override fun onDestroyView() {
        presenter?.detach()
        // Set to null so nothing reaches a presenter after the view is gone.
        presenter = null
        binding = null
        super.onDestroyView()
    }

    override fun showFilters(filters: List<Pair<String, List<String>>>) {
        // Each load gets a new adapter, with this fragment listening for changes.
        binding?.tintFilterList?.adapter = TintFilterAdapter(filters, this)
    }

    override fun onFiltersChanged(filters: List<String>) {
        // Copied, so the list kept here is separate from the one the adapter passed in.
        this.filters = ArrayList(filters)
        presenter?.applyFilters(filters)
    }

    override fun showResultCount(count: Int) {
        // The count picks the plural form and is also formatted into the text; in English, for
        // example, 1 and 12 take different forms.
        binding?.displaySortedButton?.text = resources.getQuantityString(R.plurals.tintableResultCount, count, count)
    }

    override fun showLoadError() {
        showText(getString(R.string.tintableFiltersError))
    }

    override fun showText(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Here true shows the loading content and false hides it.
        binding?.loadingContent?.isVisible = isEnabled
    }

    override fun hideProgress() {
        setEnabled(false)
    }

    companion object {
        const val TAG = "SelectBradaZoFragment"
    }
}
