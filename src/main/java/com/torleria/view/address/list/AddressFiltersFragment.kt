/*
 * Shows a form for filtering addresses, with name, city and address fields and a sort choice, and
 * pushes each change to an AddressFilterPresenter. The starting filter is read from the fragment
 * arguments and handed to the presenter once the view exists. The sort is picked in a
 * FiltersBottomSheetFragment, which returns a row index through a fragment result. The
 * AddressFilterView overrides fill or clear the form, or publish the applied filter to the parent
 * under FILTER_KEY and then pop this fragment off the back stack.
 */
package com.torleria.view.address.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.address.view.AddressFilterView
import app.databinding.FragmentFilterAddressBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.presenter.address.AddressFilterPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.filter.FiltersBottomSheetFragment
import com.torleria.viewmodel.address.AddressFilterViewModel
import com.torleria.view.address.list.AddressSortOrder as AddressSort

class AddressFiltersFragment: BaseFragment(), AddressFilterView {

    companion object {
        const val TAG = "AddressFiltersFragment"
        const val FILTER_KEY = "AddressFilterKey"
        const val ARG_CURRENT_FILTER = "currentFilter"
        const val FILTERS_BUNDLE_KEY = "CurrentFilters"
        /**
         * A null filter is stored as a null parcelable, and initFilters then falls back to a
         * default AddressFilterViewModel.
         */
        fun newInstance(currentFilter: AddressFilterViewModel?): AddressFiltersFragment {
            return AddressFiltersFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CURRENT_FILTER, currentFilter)
                }
            }
        }
    }

    /**
     * Maps each sort order to its row in sortList, so these indexes must match that list's order
     * and sortToAddressSort.
     */
    private fun AddressSort.sortTypeToIndex(): Int = when (this) {
        AddressSort.MOST_RECENT_SORT -> 0
        AddressSort.MOST_OLDER_SORT -> 1
        AddressSort.ALPHABETIC_SORT -> 2
    }
    /**
     * Reverses sortTypeToIndex. Any index outside 0..2, such as -1 or 3, falls back to
     * MOST_RECENT_SORT.
     */
    private fun Int.sortToAddressSort(): AddressSort =

        when (this) {
            0 -> AddressSort.MOST_RECENT_SORT
            1 -> AddressSort.MOST_OLDER_SORT
            2 -> AddressSort.ALPHABETIC_SORT
            else -> AddressSort.MOST_RECENT_SORT
        }

    /**
     * The binding is nullable because it only exists between onCreateView and onDestroyView. Every
     * access goes through ?., so later calls skip the view work.
     */
    private var binding: FragmentFilterAddressBinding? = null
    /**
     * Index into sortList of the sort shown in the title, also passed to the bottom sheet as the
     * current selection.
     */
    private var currentSelected = 0
    /**
     * Read once, on first use in onViewCreated. requireArguments throws if the fragment was built
     * without arguments, so create it through newInstance.
     */
    private val initFilters by lazy {
        requireArguments().getParcelable<AddressFilterViewModel>(ARG_CURRENT_FILTER) ?: AddressFilterViewModel()
    }

    private val sortList = arrayListOf(
        "Date la plus récente",
        "Date la plus ancienne",
        "Ordre alphabétique"

    )
    /**
     * Builds the title for a sort index, for example 2 gives the third label. An index outside
     * 0..2 throws IndexOutOfBoundsException.
     */
    private fun sort(position: Int): String =
        "Trier par: ${sortList[position]}"

    private val presenter: AddressFilterPresenter by lazy {
        AddressFilterPresenter()
    }

    /**
     * Installs the form's toolbar as the activity's action bar with an up arrow. It needs the
     * binding, so it runs from onViewCreated.
     */
    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.title = "Filtrer adresses"
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterAddressBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        presenter.attach(this)
        presenter.setFilters(initFilters)

        binding?.sortCard?.setOnClickListener(::onFilterButtonClick)
        binding?.title?.text = sort(currentSelected)

        // Each field sends its trimmed text to the presenter after every edit. This includes the
        // setText calls in showFilter and the clears in clearFilter.
        binding?.filterAddressEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    presenter.setName(it.toString().trim())
                }
            }
        })
        binding?.cityInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    presenter.setCity(it.toString().trim())
                }
            }
        })
        binding?.addressInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    presenter.setAddress(it.toString().trim())
                }
            }
        })

        // The bottom sheet returns the chosen row under onSortClickItem, and a missing key reads
        // as 0, the most recent sort. The title, currentSelected and the presenter's sort are
        // updated together so they stay in step.
        setFragmentResultListener("FiltersBottomSheetRequestKey") { _, bundle ->
            val result = bundle.getInt("onSortClickItem")
            binding?.title?.text = sort(result)
            currentSelected = result
            presenter.setSort(result.sortToAddressSort())
        }
    }

    /**
     * Opens the sort picker with the labels and current index. The choice comes back through the
     * result listener set up in onViewCreated.
     */
    private fun onFilterButtonClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        FiltersBottomSheetFragment
            .newInstance(
                sortList,
                currentSelected
            )
            .show(requireFragmentManager(), "FiltersBottomSheetFragment")
    }

    /**
     * Drops the binding so the fragment does not keep the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuOrderFilterValidate -> {
                presenter.applyFilters()
                true
            }
            // Reset asks the presenter to clear the filters and hides any keyboard left open by
            // the text fields.
            R.id.reset_filter -> {
                presenter.clearFilters()
                view?.hideKeyboard()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Empties the three fields, which also sends empty strings through the watchers. Resets the
     * shown sort to index 0 without calling setSort.
     */
    override fun clearFilter() {
        binding?.filterAddressEditText?.text?.clear()
        binding?.cityInputEditText?.text?.clear()
        binding?.addressInputEditText?.text?.clear()
        binding?.title?.text = sort(0)
        currentSelected = 0
    }

    /**
     * Posts the filter, which may be null, to listeners on FILTER_KEY, then leaves by popping the
     * parent fragment manager's back stack.
     */
    override fun onFilterApplied(currentFilter: AddressFilterViewModel?) {
        setFragmentResult(
            requestKey = FILTER_KEY,
            bundleOf(
                FILTERS_BUNDLE_KEY to currentFilter
            )
        )

        parentFragmentManager.popBackStack()
    }
    /**
     * Fills each field, showing a blank value as empty text. Then it aligns the title and
     * currentSelected with the model's sort, for example ALPHABETIC_SORT gives index 2.
     */
    override fun showFilter(model: AddressFilterViewModel) {

        binding?.apply {
            addressInputEditText.setText(model?.address?.takeUnless(String::isBlank) ?: "")
            filterAddressEditText.setText(model?.name?.takeUnless(String::isBlank) ?: "")
            cityInputEditText.setText(model?.city?.takeUnless(String::isBlank) ?: "")
        }
        model?.let {
            val sortIndex = it.sort.sortTypeToIndex()
            binding?.title?.text = sort(sortIndex)
            currentSelected = sortIndex
        }

    }

    /**
     * Screen value this fragment supplies for BaseFragment's screenTag.
     */
    override val screenTag: Screen = Screen(Screen2.ADDRESS_FILTER)
}
