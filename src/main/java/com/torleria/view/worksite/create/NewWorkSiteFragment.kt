/*
 * Shows a form for creating a work site and passes each edit straight to the presenter, which
 * answers through the AddressView callbacks. Title, phone and comment text is trimmed and sent on
 * every change, the spinner sends the chosen address, and the two date fields open bounded
 * pickers. The validate menu item calls presenter.submit(). The presenter is attached and
 * addresses are loaded once the view exists, and it is detached when the view is torn down. Every
 * change to the activity's back stack reloads the addresses, so an address created in the detail
 * screen shows up in the spinner.
 */
package com.torleria.view.worksite.create

import app.address.AddressRepositoryImpl
import android.app.Activity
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.data.source.worksite.WorkSiteSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.NewWorkSitePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.address.AddressViewModel
import app.ui.contract.AddressView
import app.databinding.CreateWorksiteBinding
import java.util.Calendar
import java.util.Date
import app.model.Screen
import app.model.Screen2
import com.torleria.view.worksite.list.WorkSiteListHelpers
import data.source.WorkSiteDataSource

class NewWorkSiteFragment : BaseFragment(), AddressView, FragmentManager.OnBackStackChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and a
     * callback that arrives without a view does nothing.
     */
    private var binding: CreateWorksiteBinding? = null

    /**
     * Built on first use, which needs the fragment attached because of requireContext(). Inside
     * run, this is the SchedulerProvider instance, and it is passed as the presenter's first
     * argument.
     */
    val presenter: NewWorkSitePresenter by lazy {
        SchedulerProvider.getInstance().run {
            NewWorkSitePresenter(
                this,
                AddressRepositoryImpl(AddressSourceAPI(requireContext())),
                WorkSiteDataSource(WorkSiteSourceAPI(requireContext()))
            )
        }
    }
    /**
     * Lazy for the same reason: requireContext() fails before the fragment is attached.
     */
    private val addressAdapter by lazy { AddressAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the validate item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_worksite, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = CreateWorksiteBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        this.binding = null
        // Pairs with attach in onViewCreated.
        this.presenter.detach()
        // Pairs with the registration in onViewCreated; the activity's fragment manager outlives
        // this view and would otherwise keep calling onBackStackChanged.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the validate item is consumed here; any other item, such as home-up, goes to the
        // default handling.
        return if (item.itemId == R.id.menuNewWorkSiteValidate) {
            presenter.submit()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        setupToolbar()
        setupListeners()
        // Registered before the first load, so a return from the address screen also triggers a
        // reload.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(this)
        presenter.attach(this)
        presenter.loadAddresses()
    }

    private fun setupListeners() {
        binding?.run {
            // The user cannot trigger this view; it only shows progress through setEnabled.
            loadingView.isEnabled = false
            // Dates are picked rather than typed. Only gaining focus opens a picker, and the
            // dialog's dismiss listener clears focus so the field can open it again.
            fromDateValue.setOnFocusChangeListener(::onPrimaryFieldFocusChanged)
            toDateValue.setOnFocusChangeListener(::onSecondaryFieldFocusChanged)
            // Fires after each change and sends the trimmed text, so "  Site A " reaches the
            // presenter as "Site A". A null Editable is ignored.
            titleValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val value = s.toString().trim()
                        presenter.setTitle(value)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            phoneValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val value = s.toString().trim()
                        presenter.setPhone(value)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            commentValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val value = s.toString().trim()
                        presenter.setComment(value)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            addressSpinner.adapter = addressAdapter
            addressSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position maps to the AddressViewModel held in addressAdapter. Once
                    // showAddresses replaces the list, the same position can point to a different
                    // address.
                    presenter.setAddress(addressAdapter.getItem(position))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Selecting nothing, for example when the list is emptied, clears the
                    // presenter's address.
                    presenter.setAddress(null)
                }
            }
            // The detail fragment is pushed onto the back stack; when it pops, onBackStackChanged
            // reloads the list.
            createAddressButton.setOnClickListener(::onNewAddressClick)
        }
    }

    private fun onPrimaryFieldFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.showFromDatePicker()
        }
    }

    private fun onSecondaryFieldFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.showToDatePicker()
        }
    }

    private fun onNewAddressClick(view: View) {
        addFragment(
            AddressDetailFragment.newInstance(
                title = resources.getString(R.string.newAddressLabel)
            ), "AddressDetailFragment"
        )
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            // Runs from onViewCreated, after onCreateView has set the binding, so the toolbar is
            // present here.
            setSupportActionBar(binding?.toolbar)
            supportActionBar?.apply {
                title = this@NewWorkSiteFragment.getString(R.string.newWorkSiteLabel)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun showText(localizedMessage: String) {
    }

    override fun showAddresses(addresses: List<AddressViewModel>) {
        // Replaces what the adapter held, as the addresses are loaded again after a new one.
        addressAdapter.clear()
        addressAdapter.addAll(addresses)
    }

    /**
     * When valid, error space is turned off before the error is set to null; when not valid, the
     * invalid-phone message is shown under the phone field.
     */
    override fun showEmptyState(valid: Boolean) {
        binding?.phoneLayout?.error =
            if (valid) {
                binding?.phoneLayout?.isErrorEnabled = false
                null
            } else getString(R.string.newWorkSitePhoneInvalidFormat)
    }

    override fun setRefreshing(valid: Boolean) {
    }

    /**
     * Works the same way as showEmptyState, but on the title field with the mandatory-field
     * message.
     */
    override fun setFilterVisible(valid: Boolean) {
        binding?.titleLayout?.error =
            if (valid) {
                binding?.titleLayout?.isErrorEnabled = false
                null
            } else getString(R.string.newWorkSiteMandatoryField)
    }

    /**
     * Opens the start-date picker on today's date. A non-null fromDate or toDate limits which days
     * can be picked, given as epoch millis; null leaves that side open. The chosen date keeps the
     * current time of day, because only year, month (zero-based, as in Calendar) and day are
     * overwritten. Picking day 3 at 14:05 gives day 3 at 14:05.
     */
    override fun setDateRange(fromDate: Date?, toDate: Date?) {
        // Date picker
        val now = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }.time
                presenter.setStartDate(selectedDate)

                // The shown text uses the shared list date format, so it matches the work-site
                // list.
                binding?.fromDateValue?.setText(WorkSiteListHelpers.dateFormat.format(selectedDate))
            },
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH]
        )
        Log.i("minDate", fromDate.toString())
        if (fromDate != null) {
            datePicker.datePicker.minDate = fromDate.time
        }
        if (toDate != null) {
            datePicker.datePicker.maxDate = toDate.time
        }
        datePicker.setOnDismissListener {
            binding?.fromDateValue?.clearFocus()
        }
        datePicker.show()
    }

    /**
     * Mirrors setDateRange for the end date: the pick goes to setEndDate and is written to
     * toDateValue.
     */
    override fun setDateFilter(fromDate: Date?, toDate: Date?) {
        // Date picker
        val now = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }.time
                presenter.setEndDate(selectedDate)

                binding?.toDateValue?.setText(WorkSiteListHelpers.dateFormat.format(selectedDate))
            },
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH]
        )
        Log.i("minDate", fromDate.toString())
        if (fromDate != null) {
            datePicker.datePicker.minDate = fromDate.time
        }
        if (toDate != null) {
            datePicker.datePicker.maxDate = toDate.time
        }
        // Clearing focus lets a later tap on toDateValue count as a new focus gain and open the
        // picker again.
        datePicker.setOnDismissListener {
            binding?.toDateValue?.clearFocus()
        }
        datePicker.show()
    }

    /**
     * Closes the form: it hides the keyboard, logs the creation event, reports success and then
     * pops this fragment off the back stack.
     */
    override fun clearFilters() {
        (view)?.hideKeyboard()
        AnalyticsTracker.getInstance().logBasicEvent("creation_chantier")
        // The target fragment, if set, gets REQUEST_CODE with RESULT_OK and no data; without a
        // target, nothing is reported.
        targetFragment?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null)
        requireFragmentManager().popBackStack()
    }

    /**
     * Runs on every push or pop of the activity's back stack, not only when the address screen
     * closes.
     */
    override fun onBackStackChanged() {
        presenter.loadAddresses()
    }

    /**
     * The loading flag drives only the refresh indicator; no input is disabled.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.loadingView?.isRefreshing = loading
    }

    companion object {
        const val TAG = "NewWorkSiteFragment"
        /**
         * Passed back to the target fragment in clearFilters, so it can tell this result apart
         * from others.
         */
        const val REQUEST_CODE = 298

        fun newInstance(): NewWorkSiteFragment = NewWorkSiteFragment()
    }

    override val screenTag: Screen? = Screen(Screen2.WORK_SITE_NEW)
}
