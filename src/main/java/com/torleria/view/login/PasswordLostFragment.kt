/*
 * Sends the card number to PasswordLostPresenter and shows its answers through the OrderView
 * methods this fragment implements, most of which map to a single message. Field errors go on the
 * card number layout. Outcome messages go into a separate error block and clear the field error
 * first. The presenter is attached with the view but detached only in onDestroy, so between
 * onDestroyView and onDestroy it can still call in while the binding is null. Every binding access
 * is null-checked.
 */
package com.torleria.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PasswordLostBinding
import app.presentation.OrderView
import com.torleria.R
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.PasswordLostPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.exceptions.CardNumberIsNot13DigitsException
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import data.repository.CardCheckRepositoryImpl

/**
 * The lost password step: the card number, prefilled from the login step, and the request of a
 * new password, sent by the server to the card's e-mail address.
 */
class PasswordLostFragment : BaseFragment(), OrderView {

    private var binding: PasswordLostBinding? = null

    /**
     * Lazy so that requireContext is only called once the fragment is attached.
     */
    private val presenter by lazy {
        PasswordLostPresenter(
            SchedulerProvider.getInstance(),
            CardCheckRepositoryImpl(LoginSourceAPI(requireContext().applicationContext))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PasswordLostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // The card number from the login step is prefilled, and a missing argument leaves the
        // field empty.
        binding?.cardNumberEdit?.setText(requireArguments().getString(ARG_CARD_NUMBER))
        // The toolbar's navigation returns to the card number step, which requires the activity to
        // implement LoginStepView.
        binding?.toolbar?.setNavigationOnClickListener { (requireActivity() as LoginStepView).displayCardNumberValidationStep() }
        binding?.requestNewPassword?.setOnClickListener {
            // The text is sent as typed, without trimming.
            presenter.submitCardNumber(binding?.cardNumberEdit?.text.toString())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Detached here rather than in onDestroyView, so an answer that arrives without a view meets a
     * null binding and changes nothing.
     */
    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showError(exception: Exception?) {
        // A null exception or any other type gives null, which clears the error.
        binding?.cardNumberInputLayout?.error = when (exception) {
            is MandatoryFieldException -> getString(R.string.subscribeFieldErrorMandatoryField)
            is CardNumberIsNot13DigitsException -> getString(R.string.loginCardNumberErrorWrongLenght)
            is InvalidFieldException -> getString(R.string.loginCardNumberErrorInvalid)
            else -> null
        }
    }

    /**
     * showSummary means the request was sent, showOrderEmpty that it was not, and hideLoading that
     * the card is unknown. showText ignores its text and reports the service as unavailable.
     */
    override fun showSummary() = showMessage(R.string.passwordLostSent)

    override fun showOrderEmpty() = showMessage(R.string.passwordLostNotSent)

    override fun hideLoading() = showMessage(R.string.loginErrorCardNumberUnknow)

    override fun showText(text: String) = showMessage(R.string.loginErrorServiceUnavailable)

    override fun setEnabled(isEnabled: Boolean) {
        // The argument is inverted: true turns the button off.
        binding?.requestNewPassword?.isEnabled = !isEnabled
    }

    private fun showMessage(messageId: Int) {
        // The field error is cleared first, so only one message shows at a time.
        binding?.cardNumberInputLayout?.error = null
        binding?.workflowErrorText?.setText(messageId)
        binding?.workflowError?.show()
    }

    companion object {
        private const val ARG_CARD_NUMBER = "cardNumber"

        fun newInstance(cardNumber: String) = PasswordLostFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_NUMBER, cardNumber) }
        }
    }
}
