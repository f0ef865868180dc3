package com.torleria.view.invoices

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.databinding.InvoiceFilterBinding
import app.model.Screen
import app.model.Screen2
import app.model.TaxMode
import app.store2.StoreListSource
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.invoices.InvoiceFilterPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.viewmodel.invoices.InvoiceFilterStore
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import views.InvoiceFilterView
import com.torleria.view.utils.closeOnBack

/**
 * The invoice list's filters: number, amounts and their tax mode, dates, store, pickup and delivery
 * invoices. The toolbar's action hands them back to the list that opened this screen.
 */
class InvoiceFilterFragment : BaseFragment(), InvoiceFilterView {

    companion object {
        const val TAG = "InvoiceFilterFragment"
        const val RESULT_FILTER = "invoiceFilter"
        private const val ARG_FILTER = "filter"

        fun newInstance(filter: InvoiceFilterViewModel?) = InvoiceFilterFragment().apply {
            arguments = bundleOf(ARG_FILTER to filter)
        }
    }

    override val screenTag: Screen? = Screen(Screen2.INVOICE_FILTER)

    private var binding: InvoiceFilterBinding? = null
    private var stores: List<StoreListItemViewModel> = emptyList()

    /** The amount types, the default first. */
    private val amountTypes = listOf(TaxMode.HT, TaxMode.TTC)
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    private val presenter by lazy {
        InvoiceFilterPresenter(SchedulerProvider.factory.create(), StoreListSource(StoreSourceAPI(requireContext())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        InvoiceFilterBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.invoiceFilterToolbar.setTitle(R.string.invoiceListTitle)
        closeOnBack(b.invoiceFilterToolbar)
        b.invoiceFilterToolbar.menu.add(0, R.id.menuOrderFilterValidate, 0, R.string.menu_menuOrderFilterValidate).setOnMenuItemClickListener {
            presenter.validateFilter()
            true
        }
        b.invoiceFilterInvoiceEditText.doAfterTextChanged { presenter.setInvoiceNumber(it.toString().trim()) }
        b.invoiceFilterFromPriceEditText.doAfterTextChanged { presenter.setMinAmount(it.toString().toDoubleOrNull()) }
        b.invoiceFilterToPriceEditText.doAfterTextChanged { presenter.setMaxAmount(it.toString().toDoubleOrNull()) }
        b.invoiceFilterFromDateEditText.setOnClickListener { presenter.pickStartDate() }
        b.invoiceFilterToDateEditText.setOnClickListener { presenter.pickEndDate() }
        b.orderFilterPickupButton.pickupSwitch.setOnCheckedChangeListener { _, checked -> presenter.setIncludeNormal(checked) }
        b.orderFilterDeliveryButton.deliverySwitch.setOnCheckedChangeListener { _, checked -> presenter.setIncludeOther(checked) }
        b.typeOfAmountSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, amountTypes.map { it.name })
        b.typeOfAmountSpinner.onItemSelectedListener = selection { presenter.setAmountType(amountTypes[it]) }
        b.invoiceFilterStoreSpinner.onItemSelectedListener = selection { position ->
            presenter.setStore(stores.getOrNull(position - 1)?.let { InvoiceFilterStore(it.id, it.name) })
        }
        presenter.attach(this)
        presenter.applyFilter(requireArguments().getParcelable(ARG_FILTER) ?: InvoiceFilterViewModel())
    }

    private fun selection(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    override fun showStores(stores: List<StoreListItemViewModel>) {
        this.stores = stores
        binding?.invoiceFilterStoreSpinner?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.orderFilterAllStore)) + stores.map { it.name })
    }

    /** Puts the filter in the fields; their listeners hand each value on to the presenter. */
    override fun showFilter(filter: InvoiceFilterViewModel) {
        val b = binding ?: return
        b.invoiceFilterInvoiceEditText.setText(filter.invoiceNumber)
        b.invoiceFilterFromPriceEditText.setText(filter.minAmount?.toString())
        b.invoiceFilterToPriceEditText.setText(filter.maxAmount?.toString())
        setStartDate(filter.startDate)
        setEndDate(filter.endDate)
        b.orderFilterPickupButton.pickupSwitch.isChecked = filter.isIncludeNormal
        presenter.setIncludeNormal(filter.isIncludeNormal)
        b.orderFilterDeliveryButton.deliverySwitch.isChecked = filter.isIncludeOther
        presenter.setIncludeOther(filter.isIncludeOther)
        b.typeOfAmountSpinner.setSelection(amountTypes.indexOf(filter.amountType))
        presenter.setAmountType(filter.amountType)
        b.invoiceFilterStoreSpinner.setSelection(stores.indexOfFirst { it.id == filter.store?.id } + 1)
    }

    private fun setStartDate(date: Date?) {
        presenter.setStartDate(date)
        binding?.invoiceFilterFromDateEditText?.setText(date?.let(dateFormat::format))
    }

    private fun setEndDate(date: Date?) {
        presenter.setEndDate(date)
        binding?.invoiceFilterToDateEditText?.setText(date?.let(dateFormat::format))
    }

    override fun showStartDatePicker(minDate: Date?, maxDate: Date?) = pickDate(minDate, maxDate, ::setStartDate)

    override fun showEndDatePicker(minDate: Date?, maxDate: Date?) = pickDate(minDate, maxDate, ::setEndDate)

    private fun pickDate(minDate: Date?, maxDate: Date?, onPicked: (Date) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            onPicked(Calendar.getInstance().apply { set(year, month, day) }.time)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            minDate?.let { datePicker.minDate = it.time }
            maxDate?.let { datePicker.maxDate = it.time }
        }.show()
    }

    override fun showAmountError() {
        binding?.invoiceFilterWrongPriceRangeError?.show()
    }

    /** Hands the filter back to the invoice list and goes back to it. */
    override fun onFilterValidated(filter: InvoiceFilterViewModel) {
        binding?.invoiceFilterWrongPriceRangeError?.hide()
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra(RESULT_FILTER, filter))
        parentFragmentManager.popBackStack()
    }

    override fun setEnabled(loading: Boolean) {
        binding?.invoiceFilterLoadingView?.isRefreshing = loading
    }
}
