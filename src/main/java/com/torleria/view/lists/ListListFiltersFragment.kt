/*
 * Shows a filter screen for lists, where the user types a list name and picks a sort order, and
 * passes these edits to a presenter. The starting filters come from the fragment arguments and are
 * given to the presenter in onViewCreated, once it is attached. Typing and sort picks go to the
 * presenter as they happen. The sort option is chosen in a bottom sheet, which returns a position
 * through a fragment result, and two private extensions convert between positions and SortOrder.
 * When the presenter calls showFilter, the filters go back to the caller as a fragment result and
 * this screen pops itself off the back stack.
 */
package com.torleria.view.lists

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import app.databinding.FragmentListFiltersBinding
import app.model.Screen
import app.model.Screen2

import com.torleria.R
import com.torleria.presenter.lists.list.ListFilterPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.filter.FiltersBottomSheetFragment
import com.torleria.viewmodel.lists.ListListFilterViewModel

import app.view.contract.ListFilterView

class ListListFiltersFragment : BaseFragment(), ListFilterView {
    /**
     * Set to null in onDestroyView, so every use goes through safe calls and does nothing while no
     * view exists.
     */
    private var binding: FragmentListFiltersBinding? = null

    private val filtersViewModel: ListListFilterViewModel
            by lazy {
            // Falls back to a default-constructed view model when the argument is missing, for
            // example when the fragment is created without newInstance.
            requireArguments().getParcelable<ListListFilterViewModel>(INIT_FILTERS_KEY) ?: ListListFilterViewModel()
        }

    // Submits the typed list name when the keyboard's search action is pressed
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view?.hideKeyboard()
            // Sets the name right before applying, so applyFilters works on the text shown at that
            // moment.
            presenter.setListName(binding?.worksiteListEditText?.trimmedText.toString())
            presenter.applyFilters()
            true
        } else {
            false
        }
    }

    companion object {
        const val TAG = "ListListFiltersFragment"
        const val CURRENT_FILTERS_KEY = "currentFilters"
        const val RESULT_KEY = "ListListFiltersKey"
        const val INIT_FILTERS_KEY = "InitListFiltersKey"

        /**
         * Stores the filters under INIT_FILTERS_KEY, which is where the lazy filtersViewModel
         * reads them.
         */
        fun newInstance(filters: ListListFilterViewModel) = ListListFiltersFragment().apply {
            arguments = Bundle().apply {
                putParcelable(INIT_FILTERS_KEY, filters)
            }
        }
    }

    override val screenTag = Screen(Screen2.ESTIMATION_FILTER)

    private var currentPositionSelected = 0

    private val sortList = arrayListOf("Ordre alphabétique", "Date de mise à jour")

    private val presenter: ListFilterPresenter by lazy { ListFilterPresenter() }


    override fun showFilter(currentFilters: ListListFilterViewModel) {
        // The caller must listen for RESULT_KEY and read the filters from CURRENT_FILTERS_KEY.
        setFragmentResult(RESULT_KEY, bundleOf(CURRENT_FILTERS_KEY to currentFilters))
        parentFragmentManager.popBackStack()
    }

    override fun applyFilter(filters: ListListFilterViewModel) {
        // A blank name becomes an empty string and a null name stays null, which the text field
        // shows as empty; for example "  " becomes "".
        binding?.worksiteListEditText?.setText(filters.listName?.ifBlank { "" } ?: filters.listName)
        // The search-key listener is attached only here, so the keyboard search action works only
        // after the presenter has called applyFilter.
        binding?.worksiteListEditText?.setOnEditorActionListener(onEditorActionListener)
        binding?.title?.text = buildSortLabel(filters.sortOrder.toPosition())
    }

    override fun clearFilters() {
        binding?.worksiteListEditText?.text?.clear()
        // Position 0 is the alphabetical label, which matches ALPHABETIC_SORT.
        binding?.title?.text = buildSortLabel(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not called and the validate and reset items do
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListFiltersBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuOrderFilterValidate -> {
                presenter.applyFilters()
                true
            }
            R.id.reset_filter -> {
                presenter.resetFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // The presenter is attached before setFilters, so this view is already available if the
        // presenter calls back while the filters are being set.
        presenter.attach(this)
        presenter.setFilters(filtersViewModel)

        binding?.title?.text = buildSortLabel(filtersViewModel.sortOrder.toPosition())
        binding?.worksiteListEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Only the value sent to the presenter is trimmed, for example " abc " becomes
                    // "abc"; the field itself keeps the spaces.
                    val name = editable.toString().trim()
                    presenter.setListName(name)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding?.sortCard?.setOnClickListener { onFilterButtonClicked(it) }


        // The bottom sheet returns the chosen index under "onSortClickItem". If that key is
        // missing, getInt returns 0, which is the alphabetical sort.
        setFragmentResultListener("FiltersBottomSheetRequestKey") { _, bundle ->
            currentPositionSelected = bundle.getInt("onSortClickItem")
            presenter.applySort(currentPositionSelected.to())
            binding?.title?.text = buildSortLabel(currentPositionSelected)
        }
    }

    // Position of the sort option in sortList
    private fun SortOrder.toPosition(): Int {
        return when (this) {
            SortOrder.ALPHABETIC_SORT -> 0
            SortOrder.MOST_RECENT_SORT -> 1
        }
    }

    /**
     * Reverses toPosition. Any other index falls back to ALPHABETIC_SORT, for example 5 becomes
     * ALPHABETIC_SORT.
     */
    private fun Int.to(): SortOrder {
        return when (this) {
            0 -> SortOrder.ALPHABETIC_SORT
            1 -> SortOrder.MOST_RECENT_SORT
            else -> SortOrder.ALPHABETIC_SORT
        }
    }

    /**
     * Position must be 0 or 1 to index sortList; for example 1 gives "Trier par: Date de mise à
     * jour".
     */
    private fun buildSortLabel(position: Int) = "Trier par: ${sortList[position]}"

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).let {
            // Makes the binding's toolbar the activity's action bar, so the options menu and up
            // button appear on it.
            it.setSupportActionBar(binding?.toolbar)
            it.supportActionBar?.let { actionBar ->
                actionBar.title = "Listes"
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun onFilterButtonClicked(view: View) {
        // The sheet preselects the sort order from the initial filtersViewModel, not from
        // currentPositionSelected.
        FiltersBottomSheetFragment.newInstance(
            sortList, filtersViewModel.sortOrder.toPosition()
        ).show(requireFragmentManager(), "FiltersBottomSheetFragment")
    }
}
