/*
 * The fragment shows an order filter form, seeds it from a parcelable OrderFilter in its
 * arguments, and sends every field change to an OrderFilterPresenter. The presenter answers
 * through the OrderFilterView methods here: bindFilter, populateStores, setEnabled, the two date
 * pickers, showWarningIcon and sendFilterResult. The order of calls matters: onCreateView creates
 * the binding, then onViewCreated attaches the presenter, applies the initial filter and only then
 * installs the listeners. Validation starts from the menu or the keyboard, and sendFilterResult
 * publishes the filter under a request key and pops this screen. onDestroyView drops the binding
 * and detaches the presenter, so later callbacks find no views.
 */
package com.torleria.view.order.search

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
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.OrderFilterPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.extensions.setHideKeyboardOnTouch
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.viewmodel.order.OrderFilter
import com.torleria.viewmodel.store.StoreListItemViewModel
import contract.OrderFilterView
import app.databinding.OrderFilterBinding
import app.model.Screen
import app.model.Screen2
import app.model.TaxMode
import app.store2.StoreListSource
import java.util.Calendar
import java.util.Date

/**
 * Fragment for the order filtering view.
 */
class OrderFilterFragment : BaseFragment(), OrderFilterView {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks use safe calls so that a
     * presenter reply arriving after the view is gone does nothing.
     */
    private var binding: OrderFilterBinding? = null

    /**
     * Lazy because requireContext needs an attached fragment; the same presenter outlives view
     * recreation and is attached and detached once per view.
     */
    private val presenter: OrderFilterPresenter by lazy {
        OrderFilterPresenter(
            SchedulerProvider.factory.create(),
            StoreListSource(StoreSourceAPI(requireContext())))
    }

    /**
     * Falls back to a default OrderFilter when the argument is absent, which is what newInstance
     * produces for a null filter.
     */
    private val initFilter by lazy {
        requireArguments().getParcelable<OrderFilter>(ARG_CURRENT_FILTER) ?:
        OrderFilter()
    }

    /**
     * Resolved on first use in setUpActionBar; a missing or non-String title throws there rather
     * than showing a blank toolbar.
     */
    private val screenTitle by lazy {
        val title = requireArguments().get(KEY_ORDER_TITLE_FILTER)
        if (title !is String) {
            throw IllegalArgumentException("$KEY_ORDER_TITLE_FILTER is missing or has the wrong type")
        }
        title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment has its own menu
        setHasOptionsMenu(true)
    }

    /**
     * The inflated menu supplies the validate and reset items handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_filter, menu)
    }

    /** Create the view from view binding **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = OrderFilterBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Nulling the binding turns every later view callback into a no-op, and detaching stops the
     * presenter from calling back into this fragment.
     */
    override fun onDestroyView() {
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun showText(localizedMessage: String) {
        // No logging/exception for this entity
    }

    /** Respond to the menu buttons to validate or reset the filtering **/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items return true so the menu event is consumed here.
        return when (item.itemId) {
            R.id.menuOrderFilterValidate -> {
                // Validation is left to the presenter; this fragment only reacts to what it calls
                // back.
                presenter.validate()
                true
            }
            R.id.reset_filter -> {
                view?.hideKeyboard()
                // Rebinding with a default filter resets the fields; the date bounds go to the
                // presenter directly, while the texts and switches reach it through the listeners
                // installed in setUpListeners.
                bindFilter(OrderFilter())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Hides the keyboard and sends the filter back as the fragment result **/
    override fun sendFilterResult(filter: OrderFilter) {
        view?.also(android.view.View::hideKeyboard)
        // The caller must listen on REQUEST_KEY_ORDER_FILTER_RESULT and read the filter under
        // RESULT_BUNDLE_KEY.
        setFragmentResult(REQUEST_KEY_ORDER_FILTER_RESULT, bundleOf(
            RESULT_BUNDLE_KEY to filter
        ))
        // Popping the back stack closes this screen right after the result is set.
        requireFragmentManager().popBackStack()
    }

    /**
     * The dialog opens on today's date, and each bound is applied only when non-null, as epoch
     * milliseconds. The chosen date starts at midnight (the end date ends at the day's last
     * millisecond), so every order of the chosen days passes. The month is 0-based on both sides,
     * so it is passed through unchanged.
     */
    override fun showFromDatePicker(minDate: Date?, maxDate: Date?) {
        // Only used to open the dialog on today's date.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val selectedCalendar = Calendar.getInstance()
                // Picking day D gives D at 00:00:00.000 in the device's default time zone.
                selectedCalendar.set(year, month, dayOfMonth, 0, 0, 0)
                selectedCalendar.set(Calendar.MILLISECOND, 0)
                val selectedDate = selectedCalendar.time
                presenter.setFromDate(selectedDate)
                // The field shows only the formatted day, while the presenter keeps the full Date.
                binding?.orderFilterFromDateEditText?.setText(OrderSearchDates.getDateFormat().format(selectedDate))
                binding?.orderFilterFromDateEditText?.hideKeyboard()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        Log.i("minDate", "$minDate")
        // DatePicker bounds are epoch milliseconds, taken from Date.time.
        minDate?.let { datePickerDialog.datePicker.minDate = it.time }
        maxDate?.let { datePickerDialog.datePicker.maxDate = it.time }
        // Clearing focus on dismiss matters because the picker opens on focus gain; a field left
        // focused would not reopen it on the next tap.
        datePickerDialog.setOnDismissListener {
            binding?.orderFilterFromDateEditText?.clearFocus()
            binding?.orderFilterFromDateEditText?.hideKeyboard()
        }
        datePickerDialog.show()
    }

    override fun showToDatePicker(minDate: Date?, maxDate: Date?) {
        // No dialog is built once the view is destroyed, since everything runs inside this binding
        // check.
        binding?.let { binding ->
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance()
                    // Picking day D gives D at 23:59:59.999, so that whole day is inside the upper
                    // bound.
                    selectedCalendar.set(year, month, dayOfMonth, 23, 59, 59)
                    selectedCalendar.set(Calendar.MILLISECOND, 999)
                    val selectedDate = selectedCalendar.time

                    presenter.setToDate(selectedDate)
                    binding.orderFilterToDateEditText.setText(OrderSearchDates.getDateFormat().format(selectedDate))
                    binding.orderFilterFromDateEditText.clearFocus()
                    binding.orderFilterFromDateEditText.hideKeyboard()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            Log.i("minDate", "$minDate")
            minDate?.let { datePickerDialog.datePicker.minDate = it.time }
            maxDate?.let { datePickerDialog.datePicker.maxDate = it.time }
            datePickerDialog.setOnDismissListener {
                binding.orderFilterToDateEditText.clearFocus()
                binding.orderFilterFromDateEditText.hideKeyboard()
            }
            datePickerDialog.show()
        }
    }

    /**
     * The dates are pushed to the presenter explicitly because the date fields have no text
     * watcher; the other fields reach it through their listeners once those are installed.
     */
    override fun bindFilter(filters: OrderFilter) {
        binding?.let { binding ->
            binding.orderFilterFromPriceEditText.setText(filters.minAmount?.toString())
            binding.orderFilterToPriceEditText.setText(filters.maxAmount?.toString())
            binding.orderFilterInvoiceEditText.setText(filters.invoiceNumber)
            binding.orderFilterCanceled.isChecked = filters.archivedIncluded
            val fromDate = filters.fromDate
            presenter.setFromDate(fromDate)
            if (fromDate != null) {
                binding.orderFilterFromDateEditText.setText(OrderSearchDates.getDateFormat().format(fromDate))
            } else {
                binding.orderFilterFromDateEditText.text!!.clear()
            }
            val toDate = filters.toDate
            presenter.setToDate(toDate)
            if (toDate != null) {
                binding.orderFilterToDateEditText.setText(OrderSearchDates.getDateFormat().format(toDate))
            } else {
                binding.orderFilterToDateEditText.text!!.clear()
            }
            // Toggling only on a mismatch means the checked listener fires only for a real change,
            // and that change still goes through the guard that keeps one mode on.
            if (binding.orderFilterPickupButton.pickupSwitch.isChecked != filters.collect) {
                binding.orderFilterPickupButton.pickupSwitch.toggle();
            }
            if (binding.orderFilterDeliveryButton.deliverySwitch.isChecked != filters.delivery) {
                binding.orderFilterDeliveryButton.deliverySwitch.toggle();
            }
            // A null store selects position 0, the "all stores" entry that populateStores puts
            // first.
            val store = filters.storeName
            if (store != null) {
                binding.orderFilterStoreSpinner.setSelection(storeAdapter.getPosition(store))
            } else {
                binding.orderFilterStoreSpinner.setSelection(0)
            }
            // The tax mode is matched by its toString against the strings in R.array.filter.
            binding.typeOfAmountSpinner.setSelection(
                typeAmountAdapter.getPosition(filters.amountType.toString())
            )
        }
    }

    override val screenTag: Screen? = Screen(Screen2.ORDER_FILTER)

    /**
     * A true argument shows the refresh indicator, disables invoice input and hides the field
     * group; false does the reverse.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.orderFilterLoadingView?.isRefreshing = loading
        binding?.orderFilterInvoiceEditText?.isEnabled = loading.not()
        binding?.orderFilterFieldGroup?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Listeners are installed after applyFilter, so any field writes made synchronously during
     * that call are not echoed back to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attach(this)
        presenter.applyFilter(initFilter)
        setUpActionBar()
        setUpListeners()
    }

    /**
     * Returns the binding, or null with nothing installed when there is no view.
     */
    private fun setUpListeners() = binding?.apply {
        // The refresh layout is only a loading indicator driven by setEnabled, so pull-to-refresh
        // is turned off.
        orderFilterLoadingView.isEnabled = false

        with(orderFilterInvoiceEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {}
                // Each edit is trimmed, stored in invoiceNumber and sent on; an emptied field
                // sends an empty string.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.trim()?.apply {
                        invoiceNumber = this
                        presenter.setInvoiceNumber(this)
                    }
                }
            })
            setOnEditorActionListener(onEditorActionListener)
        }

        // Focus, not a click, opens the picker, which is why both dismiss listeners clear focus.
        orderFilterFromDateEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) {
            presenter.showStartDatePicker()
        }}

        orderFilterToDateEditText.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                presenter.showAmountPicker()
             }
        }

        orderFilterFromPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.trim()?.apply {
                    // Unparseable or empty text sends null, which clears that bound; for example
                    // "12.50" sends 12.5, while "12,50" or "" sends null.
                    presenter.setMinAmount(this.toDoubleOrNull())
                }
            }
        })

        orderFilterToPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.trim()?.apply {
                    presenter.setMaxAmount(this.toDoubleOrNull())
                }
            }
        })
        // Keeps at least one of pickup and delivery on. Example: with delivery off, turning pickup
        // off forces delivery on, whose own listener reports delivery true, and then collect is
        // reported false.
        orderFilterPickupButton.pickupSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (orderFilterDeliveryButton.deliverySwitch.isChecked == false && isChecked == false) {
                setDeliveryChecked(true)
                orderFilterDeliveryButton.deliverySwitch.isChecked = true
                setCollectChecked(false)
            } else {
                setCollectChecked(isChecked)
            }
        }
        orderFilterDeliveryButton.deliverySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (orderFilterPickupButton.pickupSwitch.isChecked == false && isChecked == false) {
                setCollectChecked(true)
                orderFilterPickupButton.pickupSwitch.isChecked = true
                setDeliveryChecked(false)
            } else {
                setDeliveryChecked(isChecked)
            }
        }

        orderFilterStoreSpinner.setHideKeyboardOnTouch()
        typeOfAmountSpinner.setHideKeyboardOnTouch()

        // The listener is set after the adapter, so the spinner's first selection still reaches
        // the presenter.
        typeOfAmountSpinner.adapter = typeAmountAdapter
        typeOfAmountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Items other than "HT" and "TTC" fall back to TaxMode.HT.
                if (typeAmountAdapter.getItem(position) == "HT") {
                    presenter.setAmountType(TaxMode.HT)
                } else if (typeAmountAdapter.getItem(position) == "TTC") {
                    presenter.setAmountType(TaxMode.TTC)
                } else {
                    presenter.setAmountType(TaxMode.HT)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {  }
        }


        orderFilterStoreSpinner.adapter = storeAdapter
        orderFilterStoreSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "all stores" label and maps to null, meaning no store
                // restriction; any other item passes its store name.
                if (position == 0) {
                    presenter.setCustomerName(null)
                } else {
                    presenter.setCustomerName(storeAdapter.getItem(position) as String)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                presenter.setCustomerName(null)
            }
        }

        orderFilterCanceled.setOnCheckedChangeListener { _, isChecked ->
            presenter.setArchivedIncluded(isChecked)
        }
    }

    /**
     * Manages the action buttons used during text editing
     * @param textView the view which triggered the action
     * @param actionId the triggering action
     *
     * @return true, when the action was handled, false otherwise **/
    private val onEditorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                // Search sends the trimmed invoice text again before validating, while Done
                // validates with what the watcher has already sent; both consume the action.
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Hide the keyboard
                    textView?.hideKeyboard()
                    presenter.setInvoiceNumber(textView.text.toString().trim())
                    presenter.validate()
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    textView.hideKeyboard()
                    presenter.validate()
                    true
                }
                else -> false
            }
        }

    /**
     * Throws ClassCastException if the host is not an AppCompatActivity, and needs the binding, so
     * it runs from onViewCreated.
     */
    private fun setUpActionBar() = (requireActivity() as AppCompatActivity).apply {
        // Setting Toolbar
        setSupportActionBar(binding?.orderFilterToolbar)
        // Setting all elements to the Toolbar
        supportActionBar?.apply {
            title = screenTitle
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Stores A and B give [all-stores label, A, B], so spinner position 1 is A; addAll appends to
     * whatever the adapter already holds.
     */
    override fun populateStores(storeList: List<StoreListItemViewModel>) {
        val storeListArrayString = ArrayList<String>()
        storeList.forEach { storeListArrayString.add(it.name) }
        storeListArrayString.add(0, getString(R.string.orderFilterAllStore))
        storeAdapter.addAll(storeListArrayString)
    }

    /**
     * The delivery switch state is sent to the presenter through setOverdueOnly.
     */
    private fun setDeliveryChecked(delivery: Boolean) = presenter.setOverdueOnly(delivery)

    /**
     * The pickup switch state is sent to the presenter through setPaidOnly.
     */
    private fun setCollectChecked(collect: Boolean) = presenter.setPaidOnly(collect)

    /**
     * Puts a red warning icon at the start of the price-range error view and makes that view
     * visible.
     */
    override fun showWarningIcon() {
        binding?.orderFilterWrongPriceRangeError?.setStartDrawable(getDrawableFromFragment(
            R.drawable.ic_warning_red_19dp)
        )
        binding?.orderFilterWrongPriceRangeError?.show()
    }
    companion object{
        const val TAG = "OrderFilterFragment"
        /**
         * This request key and RESULT_BUNDLE_KEY are the contract with whoever receives the filter
         * result.
         */
        const val REQUEST_KEY_ORDER_FILTER_RESULT = "order_filter_result"
        const val RESULT_BUNDLE_KEY = "order_filter_bundle"
        const val KEY_ORDER_TITLE_FILTER = "orderTitleFilter"
        const val KEY_ORDER_FILTER = "orderFilter"
        private const val ARG_CURRENT_FILTER = "currentFilter"

        /**
         * A null filter leaves ARG_CURRENT_FILTER unset so initFilter falls back to defaults; the
         * title is always stored as the String that screenTitle requires.
         */
        fun newInstance(
            filter: OrderFilter?,
            title: String
        ) : OrderFilterFragment {
            val fragment = OrderFilterFragment()
            val args = Bundle()
            filter?.also { args.putParcelable(ARG_CURRENT_FILTER, it) }
            args.putString(KEY_ORDER_TITLE_FILTER, title)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Written by the invoice text watcher on each edit.
     */
    private lateinit var invoiceNumber: String

    /**
     * Starts empty and is filled by populateStores; bindFilter and the store spinner resolve
     * positions against it.
     */
    private val storeAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Its strings must contain "HT" and "TTC" exactly, for both the tax-mode mapping and the
     * getPosition lookup in bindFilter.
     */
    private val typeAmountAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.filter))
    }
}
