/*
 * Lets the user pick a minimum and maximum price with a two-thumb slider and two text fields,
 * bounded by values taken from the price items passed in the arguments. onViewCreated builds
 * `ranges`, configures the slider and fields, then attaches the presenter. Slider moves and "done"
 * edits go to the presenter as `onSliderChanged` with thumb index 0 for the lower end and 1 for
 * the upper end. `setMinValue` and `setMaxValue` redraw labels, fields and slider from
 * `overrideMin` and `overrideMax`. `returnPriceRange` hands the chosen range to the target
 * fragment and closes the screen.
 */
package com.torleria.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.databinding.SearchFilterPriceBinding
import com.torleria.R
import com.torleria.presenter.search.PriceRangePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.invokeMenuAction
import com.torleria.view.extensions.parseIntegerPart
import com.torleria.view.extensions.setOnDoneActionListener
import com.torleria.view.extensions.setRangeBounds
import com.torleria.view.utils.setupToolbar as setupActionBar
import com.torleria.viewmodel.search.PriceRangeViewModel
import com.torleria.viewmodel.search.SearchFilterItemViewModel
import contract.SearchView2

class SearchFilterPriceFragment : BaseFragment(), SearchView2 {
    companion object {
        const val TAG = "SearchFilterPriceFragment"
        const val REQUEST_CODE = 458
        const val EXTRA_PRICE_RANGE = "price_range"

        /**
         * The list is stored under the "priceList" key that `priceList` reads lazily; it is copied
         * into an ArrayList because the Bundle API requires one.
         */
        fun newInstance(priceList: List<SearchFilterItemViewModel>): SearchFilterPriceFragment {
            return SearchFilterPriceFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("priceList", ArrayList(priceList))
                }
            }
        }
    }

    /**
     * These hold the current slider ends; both setters rebuild the slider from this pair, so
     * changing one end keeps the other.
     */
    private var overrideMin = 0f
    private var overrideMax = 0f
    private var binding: SearchFilterPriceBinding? = null
    /**
     * Evaluated on first use and throws if the fragment was created without the "priceList"
     * argument.
     */
    private val priceList by lazy {
        requireArguments()
            .getParcelableArrayList<SearchFilterItemViewModel>("priceList")!!
            .toList()
    }
    /**
     * Assigned in onViewCreated; it must be set before setupSliders or updateRangeValues runs.
     */
    private lateinit var ranges : List<String>
    private val presenter by lazy { PriceRangePresenter() }

    /**
     * Prices above 500 display as "500". For example, 750f gives "500", while 300f goes through
     * `parseIntegerPart`.
     */
    private fun formatPrice(value: Float): String {
        return if (value > 500f) {
            "500"
        } else {
            value.parseIntegerPart().toString()
        }
    }

    /**
     * Caps a value at 500. For example, 800f becomes 500f, and 300f is returned unchanged.
     */
    private fun clampToMax(value: Float): Float {
        return if (value > 500f) 500f else value
    }

    private fun bindRangeInputs(list: List<String>) {
        var elementFrom = list.first().toFloat()
        var elementTo = list.last().toFloat()

        // Both closures share `elementFrom` and `elementTo`, so editing one field moves only that
        // end and keeps the other.
        binding?.priceFromEditText?.setOnDoneActionListener { text ->
            presenter.onSliderChanged(0, text.toFloat())
            elementFrom = text.toFloat()
            binding?.priceRangeSlider?.setValues(listOf(elementFrom, elementTo))
        }
        binding?.priceToEditText?.setOnDoneActionListener { text ->
            presenter.onSliderChanged(1, text.toFloat())
            elementTo = text.toFloat()
            binding?.priceRangeSlider?.setValues(listOf(elementFrom, elementTo))
        }
    }
    private fun setupSliders() {
        // The first entry of `ranges` becomes the lower bound and the last entry the upper bound;
        // the upper bound is clamped to 500.
        overrideMin = ranges.first().toFloat()
        overrideMax = clampToMax(ranges.last().toFloat())
        binding?.priceRangeSlider?.setRangeBounds(overrideMin, overrideMax)
        binding?.priceRangeSlider?.stepSize = 10f
        binding?.minValueText?.text = "${binding?.priceRangeSlider?.valueFrom}"
        binding?.maxValueText?.text = "+ de ${formatPrice(binding?.priceRangeSlider!!.valueTo)}€"
        binding?.priceFromEditText?.setText(
            binding?.priceRangeSlider!!.valueFrom.parseIntegerPart().toString())
        binding?.priceToEditText?.setText(formatPrice(binding?.priceRangeSlider!!.valueTo))
        presenter.updatePriceRange(ranges.first().toFloat(), ranges.last().toFloat())
        // `activeThumbIndex` uses the same 0/1 convention as the edit-field listeners, so the
        // presenter sees one indexing scheme.
        binding?.priceRangeSlider!!.addOnChangeListener { slider, value, _ ->
            presenter.onSliderChanged(slider.activeThumbIndex, value)
        }

        val updateFromEdit = Runnable { bindRangeInputs(ranges) }
        // `toFloatOrNull` makes non-numeric input a no-op instead of throwing.
        binding?.priceFromEditText?.setOnDoneActionListener { text ->
            text.toFloatOrNull()?.let { presenter.onSliderChanged(0, it) }
        }

        binding?.priceToEditText?.setOnDoneActionListener { text ->
            text.toFloatOrNull()?.let { presenter.onSliderChanged(1, it) }
        }
        binding?.applyFiltersButton?.setOnClickListener {
            presenter.applyPriceRange()
        }
    }

    /**
     * Runs from the clear menu item and resets the slider, fields and labels to the full range.
     */
    private fun updateRangeValues() {
        binding?.priceRangeSlider?.let {
            it.setRangeBounds(
                ranges.first().toFloat(),
                clampToMax(ranges.last().toFloat()))
        }
        presenter.updatePriceRange(ranges.first().toFloat(), clampToMax(ranges.last().toFloat()))

        binding?.priceFromEditText?.setText(ranges.first())
        binding?.priceToEditText?.setText(ranges.last())
        binding?.minValueText?.text = ranges.first()
        binding?.maxValueText?.text = ranges.last()
    }

    private fun setupToolbar(view: View) {
        setupActionBar(requireActivity(), view, R.id.toolbar)?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }

    /**
     * Each item id is a comma-separated list. For example, ids "0,50" and "50,100" give
     * ["0","50","100"], so the bounds are 0 and 100.
     */
    private fun buildRanges(): List<String> {
        return priceList.map { it.id.split(",") }.flatten().distinct()
    }

    /**
     * Delivers the result through the target fragment's onActivityResult, with REQUEST_CODE and
     * the EXTRA_PRICE_RANGE extra, then pops this fragment off the back stack.
     */
    override fun returnPriceRange(priceRangeViewModel: PriceRangeViewModel) {
        targetFragment?.onActivityResult(
            REQUEST_CODE, Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_PRICE_RANGE, priceRangeViewModel)
            }
        )
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showError(error: String) {
        Log.i("plouf", error)
    }

    override fun setMinValue(value: Float) {
        // The slider uses the clamped value, but the text shows the truncated raw value; for
        // example, 42.7f shows "42".
        overrideMin = clampToMax(value)
        binding?.minValueText?.text = value.toInt().toString()
        binding?.priceFromEditText?.setText(value.toInt().toString())
        binding?.priceRangeSlider?.values = listOf(overrideMin, overrideMax)
    }

    override fun setMaxValue(value: Float) {
        overrideMax = clampToMax(value)
        // For example, 650f shows "+ de 500€" and the slider's upper thumb sits at 500.
        binding?.maxValueText?.text = if (value > 500f) "+ de 500€" else value.toInt().toString()
        binding?.priceToEditText?.setText(value.toInt().toString())
        binding?.priceRangeSlider?.values = listOf(overrideMin, overrideMax)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFilterPriceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding before detaching means any later callback becomes a no-op through
        // the safe calls.
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closing with the home button applies the current range rather than discarding it.
            android.R.id.home -> invokeMenuAction { presenter.applyPriceRange() }
            R.id.filterClear -> invokeMenuAction { updateRangeValues() }
            else -> super.onOptionsItemSelected(item)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `ranges` must exist before setupSliders reads it, and the presenter is attached only
        // after the views are configured.
        ranges = buildRanges()
        setupSliders()
        setupToolbar(view)
        presenter.attach(this)
    }
}
