package com.torleria.view.login

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FragmentFirstLogInBinding
import app.store.list.toStoreViewModel
import app.store2.StoreListSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.torleria.data.PDBService
import com.torleria.data.model.web.FirstLoginRequest
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.BaseFragment
import com.torleria.view.utils.isEmail
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.isMobilePhone
import com.torleria.viewmodel.store.StoreViewModel
import io.reactivex.disposables.Disposable

/**
 * The first login's last step, after the password creation: the customer's e-mail address (twice)
 * and mobile number, and the customer's store (the one stored for this device, else the network's
 * first one), which the store picker changes. The card is then activated with its new password in
 * that store, and the login step follows with the card and the password filled in.
 */
class LoginFragments : BaseFragment() {

    private var binding: FragmentFirstLogInBinding? = null
    private var sending: Disposable? = null
    private var loading: Disposable? = null
    private var store: StoreViewModel? = null

    private val cardNumber by lazy { requireArguments().getString(ARG_CARD_NUMBER)!! }
    private val password by lazy { requireArguments().getString(ARG_PASSWORD)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFirstLogInBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.connectionButton?.setOnClickListener { submit() }
        binding?.modifyStore?.setOnClickListener { openStorePicker() }
        childFragmentManager.setFragmentResultListener(FirstLoginStorePickerBottomSheetFragment.STORE_SELECTED_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<StoreViewModel>(FirstLoginStorePickerBottomSheetFragment.STORE_SELECTED_BUNDLE_KEY)?.let { bindStore(it) }
        }
        val storeId = UserDatabase.get(requireContext()).getDefaultStoreId().takeIf { it > 0 } ?: 1
        val schedulers = SchedulerProvider.getInstance()
        loading = StoreListSource(StoreSourceAPI(requireContext())).store
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ stores -> stores.firstOrNull { it.id == storeId }?.let { bindStore(toStoreViewModel(it)) } }) {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
    }

    private fun bindStore(store: StoreViewModel) {
        val b = binding ?: return
        this.store = store
        b.storeItemName.text = store.name
        b.storeItemAddress.text = store.address
        GlideHelper.getRequestManager(b.storeItemImage).load(store.imageUrl).into(b.storeItemImage)
    }

    /** The picker lists the stores from the one shown, nearest first. */
    private fun openStorePicker() {
        val from = store ?: return
        val location = Location("").apply {
            latitude = from.latitude
            longitude = from.longitude
        }
        FirstLoginStorePickerBottomSheetFragment.newInstance(location)
            .show(childFragmentManager, FirstLoginStorePickerBottomSheetFragment.TAG)
    }

    override fun onDestroyView() {
        sending?.dispose()
        loading?.dispose()
        binding = null
        super.onDestroyView()
    }

    private fun submit() {
        val b = binding ?: return
        val mail = b.mailAddressEdit.text.toString().trim()
        val confirm = b.mailAddressConfirmEdit.text.toString().trim()
        val phone = b.mainPhoneNumberEdit.text.toString().trim()
        b.mailAddressInputLayout.error = when {
            mail.isEmpty() -> getString(R.string.subscribeFieldErrorMandatoryField)
            !isEmail(mail) -> getString(R.string.subscribeFieldErrorInvalidField)
            else -> null
        }
        b.mailAddressConfirmInputLayout.error =
            if (mail != confirm) getString(R.string.subscribeContactFieldErrorMailNotIdenticals) else null
        b.cellPhoneNumberInputLayout.error = when {
            phone.isEmpty() -> getString(R.string.subscribeFieldErrorMandatoryField)
            !isMobilePhone(phone) -> getString(R.string.subscribeFieldErrorInvalidField)
            else -> null
        }
        if (b.mailAddressInputLayout.error != null || b.mailAddressConfirmInputLayout.error != null ||
            b.cellPhoneNumberInputLayout.error != null) return
        val store = this.store?.id ?: UserDatabase.get(requireContext()).getDefaultStoreId().takeIf { it > 0 } ?: 1
        val request = FirstLoginRequest(cardNumber, phone, mail, confirm, password, password, store.toString())
        val schedulers = SchedulerProvider.getInstance()
        b.connectionButton.isEnabled = false
        sending = PDBService.create().flatMap { it.createUser(request) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                (requireActivity() as LoginStepView).displayLogInStep(cardNumber, password, emptyList())
            }) {
                FirebaseCrashlytics.getInstance().recordException(it)
                binding?.connectionButton?.isEnabled = true
                Toast.makeText(requireContext(), R.string.loginErrorServiceUnavailable, Toast.LENGTH_LONG).show()
            }
    }

    companion object {
        private const val ARG_CARD_NUMBER = "cardNumber"
        private const val ARG_PASSWORD = "password"

        fun newInstance(cardNumber: String, password: String) = LoginFragments().apply {
            arguments = Bundle().apply {
                putString(ARG_CARD_NUMBER, cardNumber)
                putString(ARG_PASSWORD, password)
            }
        }
    }
}
