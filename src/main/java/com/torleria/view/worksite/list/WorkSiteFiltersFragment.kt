/*
 * Edits the filters for a work-site list (a name search, a start and end date, and one of two sort
 * orders) and returns them to the previous screen as a fragment result. The filters arrive as a
 * parcelable argument and are handed to the presenter when the view is created. User edits go to
 * the presenter through the text watcher, the focus listeners, the date pickers and the sort
 * bottom sheet. The presenter calls back into the view interface methods to fill fields, open
 * pickers, reset or publish. Binding and presenter attachment both live between
 * onCreateView/onViewCreated and onDestroyView.
 */
package com.torleria.view.worksite.list

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.databinding.WorksiteFiltersBinding
import app.model.Screen
import app.model.Screen2
import app.ui.contract.WorkSiteFilterView
import com.torleria.R
import com.torleria.presenter.worksite.WorkSiteFiltersPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.filter.FiltersBottomSheetFragment
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel
import java.util.Calendar
import java.util.Date

class WorkSiteFiltersFragment : BaseFragment(), WorkSiteFilterView {

    private var _binding: WorksiteFiltersBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every access goes through ?. and late
     * callbacks silently do nothing.
     */
    private val binding get() = _binding

    private val presenter: WorkSiteFiltersPresenter by lazy { WorkSiteFiltersPresenter() }

    /**
     * requireArguments throws if no arguments bundle was set; a bundle without the key yields a
     * default WorkSiteFiltersViewModel.
     */
    private val initFilters by lazy {
        requireArguments().getParcelable<WorkSiteFiltersViewModel>(INIT_FILTERS_KEY)
            ?: WorkSiteFiltersViewModel()
    }

    /**
     * The order is the sort index used by toSortIndex, toSortOption, formatSortLabel and the
     * bottom sheet, so it must stay aligned with those mappings.
     */
    private val sortList = arrayListOf("Date de création de chantier", "Ordre Alphabétique")
    /**
     * For example, index 1 gives "Trier par: Ordre Alphabétique"; an index outside 0..1 throws
     * IndexOutOfBoundsException.
     */
    private fun formatSortLabel(index: Int): String = "Trier par: ${sortList[index]}"
    /**
     * Last index received from the sort bottom sheet.
     */
    private var currentPositionSelected = 0


    private fun WorkSiteSortOption.toSortIndex(): Int = when (this) {
        WorkSiteSortOption.MOST_RECENT_DATE_OF_CREATION_BEGIN_SORT -> 0
        WorkSiteSortOption.ALPHABETIC_SORT -> 1
    }

    /**
     * Any value other than 1, such as 0 or 5, falls back to the creation-date sort.
     */
    private fun Int.toSortOption(): WorkSiteSortOption = when (this) {
        1 -> WorkSiteSortOption.ALPHABETIC_SORT
        else -> WorkSiteSortOption.MOST_RECENT_DATE_OF_CREATION_BEGIN_SORT
    }

    companion object {
        const val TAG = "WorkSiteFiltersFragment"
        const val INIT_FILTERS_KEY = "InitWorkFiltersKey"
        const val CURRENT_FILTERS_KEY = "currentFilters"
        const val RESULT_KEY = "WorkSiteFiltersKey"
        /**
         * Static factory method to create a new instance of [WorkSiteFiltersFragment] with the given filters.
         * @param currentFilters The filters to initialize the fragment with.
         * @return A new instance of [WorkSiteFiltersFragment] with the given filters.
         */
        fun newInstance(currentFilters: WorkSiteFiltersViewModel): WorkSiteFiltersFragment {
            // Filters travel in the arguments bundle under INIT_FILTERS_KEY, where initFilters
            // reads them back lazily.
            val fragment = WorkSiteFiltersFragment()
            val args = Bundle().apply {
                putParcelable(INIT_FILTERS_KEY, currentFilters)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Screen tag of this fragment.
     */
    override val screenTag: Screen = Screen(Screen2.WORK_SITE_FILTER)

    /**
     * Set initial views and listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before the initial filters are pushed, so any view callback the presenter makes
        // in response already has a target.
        presenter.attach(this)

        presenter.updateFilters(initFilters)

        setupActionBar()

        binding?.openSortCard?.setOnClickListener { v ->
            openSortSheet(v)
        }


        // Focusing the start field asks the presenter for the end date, which can then bound the
        // start picker.
        binding?.worksiteFromDateEditText?.setOnFocusChangeListener { view, hasFocus ->
            onStartDateFocusChanged(view, hasFocus)
        }

        binding?.worksiteListEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit is trimmed and sent at once, e.g. "  Lyon " becomes "Lyon"; clearing the
            // field sends an empty string.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val name = s.toString().trim()
                    presenter.setName(name)
                }
            }

        })
        binding?.worksiteToDateEditText?.setOnFocusChangeListener { view, hasFocus ->
            onEndDateFocusChanged(view, hasFocus)
        }

        // getInt returns 0 when "onSortClickItem" is missing, which selects the creation-date
        // sort.
        setFragmentResultListener("FiltersBottomSheetRequestKey") { _, bundle ->
            val result = bundle.getInt("onSortClickItem")
            binding?.titleText?.text = formatSortLabel(result)
            currentPositionSelected = result
            presenter.setSort(result.toSortOption())
        }


    }

    override fun applyFilters(filters: WorkSiteFiltersViewModel) {
        binding?.let {
            // Blank names are replaced by an empty string; a null name is passed to setText as is.
            it.worksiteListEditText.setText(filters.name?.ifBlank { "" })
            // A missing date clears the field rather than leaving earlier text; the !! asserts the
            // Editable exists.
            filters.startDate?.let { date: Date ->
                it.worksiteFromDateEditText.setText(WorkSiteListHelpers.dateFormat.format(date))
            } ?: it.worksiteFromDateEditText.text!!.clear()
            filters.endDate?.let { date: Date ->
                it.worksiteToDateEditText.setText(WorkSiteListHelpers.dateFormat.format(date))
            } ?: it.worksiteToDateEditText.text!!.clear()

            it.titleText.text = formatSortLabel(filters.sort.toSortIndex())
        }
    }

    /**
     * Open bottom sheet with sort options
     */
    private fun openSortSheet(v: View) {
        // Preselects the sort index derived from the filters this fragment was opened with.
        val bottomSheet = FiltersBottomSheetFragment.newInstance(sortList, initFilters.sort.toSortIndex())
        bottomSheet.show(
            requireFragmentManager(), "FiltersBottomSheetFragment"
        )
    }

    /**
     * OnFocus on start date filed events handler.
     * @param v: target view
     * @param hasFocus  true if on focus
     */
    private fun onStartDateFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Called only on gaining focus; losing focus does nothing.
            presenter.pushEndDate()
        }
    }

    /**
     * OnFocus on end date filed events handler.
     * @param v: target view
     * @param hasFocus  true if on focus
     */
    private fun onEndDateFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.pushStartDate()
        }
    }

    /**
     * Presents date picker to the user and handles the selected date.
     * @param startDate The minimum selectable date, or null if there is no minimum.
     * @param endDate The maximum selectable date, or null if there is no maximum.
     */
    override fun setDateRange(startDate: Date?, endDate: Date?) {
        // The dialog opens on today's date whatever the current filter value is.
        val datePickerDate = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, month)
                date.set(Calendar.DAY_OF_MONTH, day)
                presenter.setStartDate(date.time)

                binding?.worksiteFromDateEditText?.setText(WorkSiteListHelpers.dateFormat.format(date.time))
                view?.let {
                    it.hideKeyboard()
                }
            },
            datePickerDate.get(Calendar.YEAR),
            datePickerDate.get(Calendar.MONTH),
            datePickerDate.get(Calendar.DAY_OF_MONTH)
        )
        Log.i("minDate", startDate.toString())
        // Without a bound the picker keeps its default range on that side.
        if (startDate != null) {
            datePickerDialog.datePicker.minDate = startDate.time
        }

        if (endDate != null) {
            datePickerDialog.datePicker.maxDate = endDate.time
        }

        // Also runs after a date is picked. Clearing focus lets the next tap on the field gain
        // focus again, which is what triggers the focus handler.
        datePickerDialog.setOnDismissListener {
            // Clear the focus on the field
            binding?.worksiteFromDateEditText?.clearFocus()
            view?.let {
                it.hideKeyboard()
            }
        }

        datePickerDialog.show()
    }

    /**
     * Presents date picker to the user and handles the selected date.
     * @param startDate The minimum selectable date, or null if there is no minimum.
     * @param endDate The maximum selectable date, or null if there is no maximum.
     */
    override fun setDateFilter(startDate: Date?, endDate: Date?) {
        val datePickerDate = Calendar.getInstance()
        // Same flow as setDateRange, but the chosen date becomes the end date and fills the end
        // field.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, month)
                date.set(Calendar.DAY_OF_MONTH, day)
                presenter.setEndDate(date.time)

                binding?.worksiteToDateEditText?.setText(WorkSiteListHelpers.dateFormat.format(date.time))
                view?.let {
                    it.hideKeyboard()
                }
            },
            datePickerDate.get(Calendar.YEAR),
            datePickerDate.get(Calendar.MONTH),
            datePickerDate.get(Calendar.DAY_OF_MONTH)
        )
        Log.i("minDate", startDate.toString())
        if (startDate != null) {
            datePickerDialog.datePicker.minDate = startDate.time
        }

        if (endDate != null) {
            datePickerDialog.datePicker.maxDate = endDate.time
        }

        datePickerDialog.setOnDismissListener {
            // Clear the focus on the field
            binding?.worksiteToDateEditText?.clearFocus()
            view?.let {
                it.hideKeyboard()
            }
        }

        datePickerDialog.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_filter, menu)

    }

    override fun onDestroyView() {
        // Binding is dropped before the presenter detaches; the fragment instance can outlive its
        // view.
        _binding = null
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Create the content view of the fragment worksite filters
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result is stored so binding stays non-null until onDestroyView.
        _binding = WorksiteFiltersBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuOrderFilterValidate -> {
                // The presenter receives the validate action; publishing happens when it calls
                // showFilters on this view.
                presenter.showFilters()
                true
            }
            R.id.reset_filter -> {
                presenter.resetFilters()
                true
            }
            else -> {
                // Other items, including the up button, go to the default handling.
                super.onOptionsItemSelected(item)
            }
        }

    }

    /**
     * Sets the toolbar as action bar with its title and back button.
     */
    private fun setupActionBar() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.let {
            it.title = "Mes chantiers"
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * This method is used to apply the filters and send a result to the fragment listener.
     **/
    override fun showFilters(filters: WorkSiteFiltersViewModel) {
        // The listener registered for RESULT_KEY reads the filters under CURRENT_FILTERS_KEY;
        // popping the back stack then returns to that screen.
        setFragmentResult(RESULT_KEY, bundleOf(CURRENT_FILTERS_KEY to filters))
        parentFragmentManager.popBackStack()
    }

    override fun resetFilters() {
        binding?.let {
            // Clearing the name field fires the text watcher, which sends an empty name to the
            // presenter.
            it.worksiteListEditText.text.clear()
            it.worksiteFromDateEditText.text?.clear()
            it.worksiteToDateEditText.text?.clear()
            // Index 0 is the creation-date sort, matching toSortOption's fallback.
            it.titleText.text = formatSortLabel(0)
        }
    }

}
