/*
 * Collects contact details and a store for a card's first login. FirstLoginPresenter does the
 * checks and the calls and answers through the StoreView methods this fragment implements. Each
 * field edit goes to the presenter as it happens. The submit button sends the card number and
 * password from the arguments, together with the trimmed fields and a store id. The store arrives
 * through bindStore, first for the device's stored id and later from the picker's fragment result.
 * Several StoreView methods carry other meanings here: the three error methods each set one
 * field's error, and hideContent reports that the service is unavailable.
 */
package com.torleria.view.login

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.data.sample.FirstLoginViewModel
import app.databinding.FragmentFirstLogInBinding
import app.presentation.StoreView
import app.store2.StoreListSource
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.subscribe.SubscribeSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.FirstLoginPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MailAndConfirmMailNotEqualsException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.store.StoreViewModel
import data.repository.SubscribeRepositoryImpl

/**
 * The first login's last step, after the password creation: the customer's e-mail address (twice)
 * and mobile number, and the customer's store (the one stored for this device, else the network's
 * first one), which the store picker changes. The card is then activated with its new password in
 * that store, and the login step follows with the card and the password filled in.
 */
class LoginFragments : BaseFragment(), StoreView {

    private var binding: FragmentFirstLogInBinding? = null
    /**
     * Null until a store is bound. submit and openStorePicker both read it.
     */
    private var store: StoreViewModel? = null

    /**
     * Both arguments come from newInstance, and the !! throws if either one is missing.
     */
    private val cardNumber by lazy { requireArguments().getString(ARG_CARD_NUMBER)!! }
    private val password by lazy { requireArguments().getString(ARG_PASSWORD)!! }

    /**
     * Lazy so that requireContext is only called once the fragment is attached.
     */
    private val presenter by lazy {
        FirstLoginPresenter(
            SchedulerProvider.getInstance(),
            SubscribeRepositoryImpl(SubscribeSourceAPI()),
            StoreListSource(StoreSourceAPI(requireContext()))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFirstLogInBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        presenter.attach(this)
        b.mailAddressEdit.doAfterTextChanged { presenter.onMailChanged(it.toString()) }
        b.mailAddressConfirmEdit.doAfterTextChanged { presenter.onConfirmMailChanged(it.toString()) }
        b.mainPhoneNumberEdit.doAfterTextChanged { presenter.onPhoneChanged(it.toString()) }
        b.connectionButton.setOnClickListener { submit() }
        b.modifyStore.setOnClickListener { openStorePicker() }
        // The picker is shown on childFragmentManager, so its result comes back through that
        // manager. The listener is tied to viewLifecycleOwner so it stops with the view.
        childFragmentManager.setFragmentResultListener(FirstLoginStorePickerBottomSheetFragment.STORE_SELECTED_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<StoreViewModel>(FirstLoginStorePickerBottomSheetFragment.STORE_SELECTED_BUNDLE_KEY)?.let { bindStore(it) }
        }
        // The device's stored store id goes to the presenter as the first selection.
        presenter.selectStore(UserDatabase.get(requireContext()).getDefaultStoreId())
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is dropped.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    private fun submit() {
        val b = binding ?: return
        // Before the store list answers, the store stored for this device, else the network's first one.
        val storeId = store?.id ?: UserDatabase.get(requireContext()).getDefaultStoreId().takeIf { it > 0 } ?: 1
        // For example, with no store bound and a stored id of 0 the id sent is 1, while a stored
        // id of 7 sends 7. All three text fields are sent trimmed.
        presenter.onSubmit(
            FirstLoginViewModel(
                cardNumber, password, b.mailAddressEdit.text.toString().trim(), b.mailAddressConfirmEdit.text.toString().trim(),
                b.mainPhoneNumberEdit.text.toString().trim(), storeId
            )
        )
    }

    /** The picker lists the stores from the one shown, nearest first. */
    private fun openStorePicker() {
        // Without a bound store there is no position to sort from, so the picker does not open.
        val from = store ?: return
        val location = Location("").apply {
            latitude = from.latitude
            longitude = from.longitude
        }
        FirstLoginStorePickerBottomSheetFragment.newInstance(location)
            .show(childFragmentManager, FirstLoginStorePickerBottomSheetFragment.TAG)
    }

    /**
     * Any other exception, null included, gives null, which clears the field's error.
     */
    private fun errorText(error: Exception?): String? = when (error) {
        is MandatoryFieldException -> getString(R.string.subscribeFieldErrorMandatoryField)
        is InvalidFieldException -> getString(R.string.subscribeFieldErrorInvalidField)
        is MailAndConfirmMailNotEqualsException -> getString(R.string.subscribeContactFieldErrorMailNotIdenticals)
        else -> null
    }

    override fun bindStore(storeViewModel: StoreViewModel) {
        val b = binding ?: return
        // Kept so that submit sends this store's id and the picker starts from its position.
        store = storeViewModel
        b.storeItemName.text = storeViewModel.name
        b.storeItemAddress.text = storeViewModel.address
        // Glide loads the store's image into the card.
        GlideHelper.getRequestManager(b.storeItemImage).load(storeViewModel.imageUrl).into(b.storeItemImage)
    }

    /** The submit button follows the fields: off while one of them is emptied. */
    override fun setLoading(active: Boolean) {
        binding?.connectionButton?.isEnabled = active
    }

    override fun setEnabled(loading: Boolean) {
        // The argument is inverted here: while loading the button is off, which blocks a second
        // submit.
        binding?.connectionButton?.isEnabled = !loading
    }

    /**
     * With no store to show, the current card stays as it is.
     */
    override fun showEmptyStore() {}

    /**
     * showLoadError sets the e-mail field's error, showSaveError the confirmation field's, and
     * showDeleteError the phone field's.
     */
    override fun showLoadError(exception: Exception?) {
        binding?.mailAddressInputLayout?.error = errorText(exception)
    }

    override fun showSaveError(exception: Exception?) {
        binding?.mailAddressConfirmInputLayout?.error = errorText(exception)
    }

    override fun showDeleteError(exception: Exception?) {
        binding?.cellPhoneNumberInputLayout?.error = errorText(exception)
    }

    override fun hideContent() {
        // Reported as a toast, so no field error changes.
        Toast.makeText(requireContext(), R.string.loginErrorServiceUnavailable, Toast.LENGTH_LONG).show()
    }

    /**
     * The hosting activity must implement LoginStepView, or the cast throws. The login step
     * receives the same card number and password with an empty list.
     */
    override fun onInformationSent() {
        (requireActivity() as LoginStepView).displayLogInStep(cardNumber, password, emptyList())
    }

    companion object {
        private const val ARG_CARD_NUMBER = "cardNumber"
        private const val ARG_PASSWORD = "password"

        /**
         * The only way to build this screen with the arguments that the lazy fields require.
         */
        fun newInstance(cardNumber: String, password: String) = LoginFragments().apply {
            arguments = Bundle().apply {
                putString(ARG_CARD_NUMBER, cardNumber)
                putString(ARG_PASSWORD, password)
            }
        }
    }
}
