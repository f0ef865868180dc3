/*
 * Shows a form for estimate list filters and passes each edit to a presenter, which holds the
 * filter state. In onViewCreated the presenter is attached and seeded with the filters from the
 * arguments; after that, the text fields, store spinner, date pickers and sort bottom sheet each
 * call a presenter setter. The validate menu item asks the presenter to push the filters, and
 * showFilters sends them back as a fragment result and closes the screen. All view access goes
 * through the nullable binding, so callbacks that run after onDestroyView change nothing.
 */
package com.torleria.view.estimates.list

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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.databinding.FragmentEstimateFiltersBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.estimates.EstimateFiltersPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.filter.FiltersBottomSheetFragment
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import app.store2.StoreListSource
import java.util.Calendar
import java.util.Date

class EstimateListFilterFragment : BaseFragment(), EstimateListView {
    /**
     * Last sort position received from the bottom sheet, used to pick both the title label and the
     * sort order.
     */
    private var currentPositionSelected = 0
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentEstimateFiltersBinding? = null

    /**
     * Built on first use because it needs a context; the first access is presenter.attach in
     * onViewCreated.
     */
    private val presenter by lazy {
        EstimateFiltersPresenter(
            SchedulerProvider.factory.create(),
            StoreListSource(StoreSourceAPI(requireContext()))
        )
    }

    /**
     * requireArguments throws when the fragment has no arguments bundle; a bundle without the
     * filter key falls back to a default EstimateFiltersViewModel.
     */
    private val initFilters: EstimateFiltersViewModel by lazy {
        requireArguments().getParcelable<EstimateFiltersViewModel>(ARGS_FILTER_KEY)
            ?: EstimateFiltersViewModel()
    }

    /**
     * Index order must match positionOfSort and sortFromPosition: 0 creation date, 1 expiration
     * date, 2 amount.
     */
    private val sortList = arrayListOf(
        "Date de création la plus récente",
        "Date d’expiration",
        "Montant"
    )

    /**
     * Starts empty and is filled by showEstimates.
     */
    private val storeAdapter  by lazy {
        ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item)
    }

    override val screenTag: Screen = Screen(Screen2.ESTIMATION_FILTER)

    /**
     * Callers listening on ESTIMATE_FILTERS_KEY read the filters under CURRENT_FILTERS_KEY;
     * popping the back stack then returns to them.
     */
    override fun showFilters(filters: EstimateFiltersViewModel) {
        setFragmentResult(
            ESTIMATE_FILTERS_KEY,
            bundleOf(CURRENT_FILTERS_KEY to filters)
        )
        parentFragmentManager.popBackStack()

    }

    /**
     * Opens a date picker on today's date for the start date; a non-null fromDate or toDate limits
     * the dates that can be picked, and null leaves that side open.
     */
    override fun setCreationRange(fromDate: Date?, toDate: Date?) {
        val calendar = Calendar.getInstance()
        val dateDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // A fresh Calendar keeps the zone, the date fields are replaced and the time
                    // goes to the start of the day. Picking a date at 14:30 gives that date at 00:00.
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    cal.set(Calendar.MINUTE, 0)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)

                    val startDate = cal.time

                    presenter.setStartDate(startDate)

                    binding?.estimateFilterFromDateEditText?.setText(
                        dateFormat.format(startDate)
                    )
                    view?.hideKeyboard()
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]

        )

        Log.i("minDate", fromDate.toString())
        if (fromDate != null) {
            dateDialog.datePicker.minDate = fromDate.time

        }
        if (toDate != null) {
            dateDialog.datePicker.maxDate = toDate.time
        }
        // Clearing focus lets the next tap give the field focus again, which is what makes the
        // focus listener open the picker.
        dateDialog.setOnDismissListener {
            binding?.estimateFilterFromDateEditText?.clearFocus()
            view?.hideKeyboard()
        }

        dateDialog.show()
    }

    /**
     * Same flow as setCreationRange, but for the end date and the "to" field.
     */
    override fun setExpirationRange(fromDate: Date?, toDate: Date?) {
        val calendar = Calendar.getInstance()
        val dateDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // A fresh Calendar keeps the zone, the date fields are replaced and the time
                    // goes to the end of the day, so estimates made later that day are kept.
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    cal.set(Calendar.HOUR_OF_DAY, 23)
                    cal.set(Calendar.MINUTE, 59)
                    cal.set(Calendar.SECOND, 59)
                    cal.set(Calendar.MILLISECOND, 999)

                    val endDate = cal.time

                    presenter.setEndDate(endDate)

                    binding?.estimateFilterToDateEditText?.setText(
                        dateFormat.format(endDate)
                    )

                    view?.hideKeyboard()
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]

        )

        Log.i("minDate", fromDate.toString())
        if (fromDate != null) {
            dateDialog.datePicker.minDate = fromDate.time

        }
        if (toDate != null) {
            dateDialog.datePicker.maxDate = toDate.time
        }

        dateDialog.setOnDismissListener {
            binding?.estimateFilterToDateEditText?.clearFocus()
            view?.hideKeyboard()

        }

        dateDialog.show()
    }

    companion object {
        const val TAG = "EstimateListFilterFragment"
        const val ESTIMATE_FILTERS_KEY ="ESTIMATE_FILTERS"
        const val CURRENT_FILTERS_KEY ="CURRENT_FILTERS"
        const val ARGS_FILTER_KEY ="ARGS_FILTER"

        /**
         * Stores the filters under ARGS_FILTER_KEY, where initFilters reads them.
         */
        fun newInstance(initFilters: EstimateFiltersViewModel)
            = EstimateListFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_FILTER_KEY, initFilters)
            }
        }
    }

    /**
     * Clearing the text fires the TextWatchers, so the presenter gets an empty estimate id and
     * null amounts. The date fields have no watcher, so clearing them changes only the text shown.
     */
    override fun hideFilters() {

        binding?.estimateFilterEstimateEditText?.setText("")
        binding?.estimateFilterFromPriceEditText?.text?.clear()
        binding?.estimateFilterToPriceEditText?.text?.clear()
        binding?.estimateFilterFromDateEditText?.text?.clear()
        binding?.estimateFilterToDateEditText?.text?.clear()
        binding?.title?.text = sortLabel(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the validate and reset items never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentEstimateFiltersBinding.inflate(layoutInflater, container, false)
        .also { binding = it }.root


    /**
     * The binding is dropped before super so that nothing holds the old view hierarchy after it is
     * destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()

    }

    /**
     * Items not handled here, such as the up button, go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuOrderFilterValidate -> {
            presenter.pushFilters()
            true
        }
        R.id.reset_filter -> {
            presenter.resetFilters()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * For example, position 2 gives "Trier par: Montant"; a position outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    private fun sortLabel(position: Int)
        = "Trier par: ${sortList[position]}"

    private fun positionOfSort(sort: EstimateSortOrder): Int {
        return when (sort) {
            EstimateSortOrder.CREATION_DATE -> 0
            EstimateSortOrder.EXPIRATION_DATE -> 1
            EstimateSortOrder.AMOUNT -> 2
        }
    }

    /**
     * Positions outside 0..2 fall back to creation date; for example, 5 gives CREATION_DATE.
     */
    private fun sortFromPosition(position: Int) : EstimateSortOrder = when (position) {
        0 -> EstimateSortOrder.CREATION_DATE
        1 -> EstimateSortOrder.EXPIRATION_DATE
        2 -> EstimateSortOrder.AMOUNT
        else -> EstimateSortOrder.CREATION_DATE
    }

    private fun setupToolbar() {
        // This cast throws if the host is not an AppCompatActivity; the toolbar has to become the
        // action bar for the options menu to show.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding?.estimateFilterToolbar)
        activity.supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.estimateListTitle)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupToolbar()

        // Attach comes before applyFilters so the presenter already has this view when it responds
        // to the initial filters.
        presenter.attach(this)
        presenter.applyFilters(initFilters)

        binding?.openSortFragment?.setOnClickListener {
            // The preselected row comes from initFilters.sortBy.
            val bottomSheetFragment = FiltersBottomSheetFragment.newInstance(sortList, positionOfSort(initFilters.sortBy))
            bottomSheetFragment.show(requireFragmentManager(), "FiltersBottomSheetFragment")
        }

        // getInt returns 0 when "onSortClickItem" is missing, which maps to sorting by creation
        // date.
        setFragmentResultListener("FiltersBottomSheetRequestKey") { _, bundle ->
            currentPositionSelected = bundle.getInt("onSortClickItem")
            binding?.title?.text = sortLabel(currentPositionSelected)
            presenter.setSortBy(sortFromPosition(currentPositionSelected) )
        }
        binding?.estimateFilterStoreSpinner?.adapter = storeAdapter
        binding?.estimateFilterStoreSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The first entry stands for all stores
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?,
                                        position: Int, id: Long) {

                if (position == 0) {
                    // Null is passed rather than the label of the first entry.
                    presenter.setClientName(null)
                }
                else {
                    // Positions above 0 give the store name itself, because showEstimates put the
                    // all-stores entry in front.
                    presenter.setClientName(storeAdapter.getItem(position))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter.setClientName(null)
            }
        }

        binding?.estimateFilterEstimateEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                    s?.let { s ->
                        val estimateId = s.toString().trim()
                        // Trimmed, so " 123 " is sent as "123".
                        presenter.setEstimateId(estimateId)
                    }

            }

        })
        binding?.estimateFilterFromPriceEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { s ->
                    val price = s.toString().trim()
                    presenter.setMinAmount(price.toDoubleOrNull())
                }

            }
        })
        binding?.estimateFilterToPriceEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { s ->
                    val price = s.toString().trim()
                    presenter.setMaxAmount(price.toDoubleOrNull())
                }

            }
        })
        // The picker opens only when the field gains focus, not when it loses it; the dismiss
        // listener clears focus so the next tap counts again.
        binding?.estimateFilterFromDateEditText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                presenter.showStartDatePicker()
            }
        }
        binding?.estimateFilterToDateEditText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                presenter.showEndDatePicker()
            }
        }
    }

    /**
     * Inserting the all-stores label at index 0 means spinner position n refers to sortedList[n -
     * 1]. Each call appends to whatever the adapter already holds.
     */
    override fun showEstimates(sortedList: List<StoreListItemViewModel>) {
        val arrayNameList = ArrayList<String>()
        sortedList.forEach{   s ->
            arrayNameList.add(s.name)
        }
        arrayNameList.add(0,getString(R.string.orderFilterAllStore))
        storeAdapter.addAll(arrayNameList)
    }

    override fun applyFilters(filters: EstimateFiltersViewModel) {
        // Setting text here fires the TextWatchers, so the presenter receives these values again
        // through its setters.
        filters.estimateId?.let { binding?.estimateFilterEstimateEditText?.setText(it.toString()) } ?: binding?.estimateFilterEstimateEditText?.text?.clear()

        // Amounts are shown through Double.toString, so 50 appears as "50.0".
        binding?.estimateFilterFromPriceEditText?.setText(filters.minAmount?.toString() ?: "")

        binding?.estimateFilterToPriceEditText?.setText(filters.maxAmount?.toString() ?: "")

        // A null start or end date leaves whatever text the date field already has.
        filters.startDate?.let { date ->
            binding?.estimateFilterFromDateEditText?.setText(
            dateFormat.format(date))
        }

        filters.endDate?.let { date ->
            binding?.estimateFilterToDateEditText?.setText(
            dateFormat.format(date))
        }
        // The sort order is turned into a list position, then into the label, as in the bottom
        // sheet listener.
        binding?.title?.text = sortLabel(positionOfSort(filters.sortBy))
    }
}
