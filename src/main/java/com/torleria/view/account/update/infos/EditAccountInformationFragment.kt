/*
 * Lets the customer change the e-mail and cell phone of the profile, and shows the invoice name
 * and address read-only. A presenter built for each view loads the profile into the fields, and a
 * pull to refresh loads it again. Each field's button either opens its field or, once the field is
 * open, saves both trimmed values. The presenter answers through the view callbacks: the loading
 * state ends the refresh, the saving state shows the overlay, errors go to the two input layouts,
 * and success closes editing with a toast. The presenter is attached after all listeners are set
 * and detached before the binding is cleared.
 */
package com.torleria.view.account.update.infos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import app.databinding.EditInformationsBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserExistenceSource
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.ContactEditor
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.info.EditAccountInformationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.exceptions.InvalidPhoneNumberException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.closeOnBack
import com.torleria.viewmodel.info.UserProfileViewModel

/**
 * The customer's details: the e-mail and the cell phone, each edited after a tap on its button and saved by a
 * second tap (or the keyboard's done key), and the invoice name and address, which the store changes.
 */
class EditAccountInformationFragment : BaseFragment(), UserInfoUpdateView {

    companion object {
        const val TAG = "EditAccountInformationFragment"
        fun newInstance() = EditAccountInformationFragment()
    }

    private var binding: EditInformationsBinding? = null

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: EditAccountInformationPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        EditInformationsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The presenter is built before the listeners that call it, and attached only after them,
        // just before the first load.
        presenter = EditAccountInformationPresenter(
            SchedulerProvider.factory.create(),
            ContactEditor(UserExistenceSource(requireContext())),
            UserInfoRepository(UserDatabase(requireContext()), UserShareRepository(requireContext()))
        )
        closeOnBack(b.aboutToolbar)
        // A pull reloads the whole profile, so showProfile overwrites any unsaved text in the two
        // fields.
        b.myInfoLoadingView.setOnRefreshListener { presenter.loadProfile() }
        editOnTap(b.userProfileEmailEdit, b.userProfilePhoneEmailValueEdit)
        editOnTap(b.userProfileCellPhoneNumberEdit, b.userProfileCellPhoneNumberEditValue)
        presenter.attach(this)
        presenter.loadProfile()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** The first tap opens the field for editing, the next one saves both fields. */
    private fun editOnTap(button: ImageView, field: TextInputEditText) {
        button.setOnClickListener {
            // An enabled field means editing is open, so the tap saves. Otherwise the tap opens
            // only this field, focuses it, and marks the button activated with the save
            // description. A save always sends both fields, including one that was never opened.
            if (field.isEnabled) save() else {
                field.isEnabled = true
                field.requestFocus()
                button.isActivated = true
                button.contentDescription = getString(R.string.profileSave)
            }
        }
        // The listener returns true, consuming the action, only for the done key. Any other action
        // is left to the default handling.
        field.setOnEditorActionListener { _, actionId, _ -> (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) save() } }
    }

    private fun save() {
        val b = binding ?: return
        // Both values are trimmed, so surrounding spaces never reach the presenter. An empty field
        // is sent as an empty string.
        presenter.saveProfile(b.userProfilePhoneEmailValueEdit.text.toString().trim(), b.userProfileCellPhoneNumberEditValue.text.toString().trim())
    }

    /** Both fields back to reading. */
    private fun endEditing() {
        val b = binding ?: return
        // Both pairs are reset whichever one was opened, so after a save every field is read-only
        // and every button shows the edit description again.
        listOf(b.userProfileEmailEdit to b.userProfilePhoneEmailValueEdit, b.userProfileCellPhoneNumberEdit to b.userProfileCellPhoneNumberEditValue)
            .forEach { (button, field) ->
                field.isEnabled = false
                button.isActivated = false
                button.contentDescription = getString(R.string.profileEdit)
            }
    }

    override fun showProfile(userProfileViewModel: UserProfileViewModel) {
        val b = binding ?: return
        // setText replaces any text being typed, but it leaves the fields' enabled state as it is.
        b.userProfilePhoneEmailValueEdit.setText(userProfileViewModel.email)
        b.userProfileCellPhoneNumberEditValue.setText(userProfileViewModel.cellPhone)
        b.userProfileInvoiceName.text = userProfileViewModel.conciergeCode
        b.userProfileInvoiceAddress.text = userProfileViewModel.address
    }

    /** A load ends the pull to refresh that asked for it. */
    override fun setEnabled(isEnabled: Boolean) {
        // Only the false case acts; turning the refresh on is left to the pull gesture itself.
        if (!isEnabled) binding?.myInfoLoadingView?.isRefreshing = false
    }

    override fun setSaving(isSaving: Boolean) {
        binding?.loadingContent?.visibility = if (isSaving) View.VISIBLE else View.GONE
    }

    override fun hideProgress2() = setSaving(false)

    /** The cell phone's error, or none. */
    override fun showSaveError(error: Exception?) = showFieldError(binding?.userProfileCellPhoneNumberValue, error, R.string.profileInvalidMobile)

    /** The e-mail's error, or none. */
    override fun showLoadError(error: Exception?) = showFieldError(binding?.userProfileEmailValue, error, R.string.profileInvalidEmail)

    private fun showFieldError(field: TextInputLayout?, error: Exception?, invalid: Int) {
        // A null error clears the layout's message. The two typed exceptions get the same messages
        // on either field, and any other error falls back to that field's own invalid text. For
        // example, an InvalidPhoneNumberException passed to showLoadError puts profileTestNumber
        // on the e-mail layout.
        field?.error = when (error) {
            null -> null
            is MandatoryFieldException -> getString(R.string.profileMandatoryField)
            is InvalidPhoneNumberException -> getString(R.string.profileTestNumber)
            else -> getString(invalid)
        }
    }

    override fun showSuccess() {
        // Editing closes before the toast, so the fields are already read-only when the success
        // message shows.
        endEditing()
        Toast.makeText(requireContext(), R.string.profileSaved, Toast.LENGTH_SHORT).show()
    }
}
