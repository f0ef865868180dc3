/*
 * Shows the saved bank cards from a view model's state flow, after an optional check of the user
 * through a prompter. On each new view the fragment starts collecting the prompter's results and
 * refreshes whether the check is needed. It then either prompts or loads the cards at once. Prompt
 * results decide between loading the cards and leaving the screen, and returning from a card's
 * detail reloads the list.
 */
package com.torleria.view.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.account.payment.BankCardDetailFragment
import com.torleria.view.account.payment.BankCardListEvent
import com.torleria.view.account.payment.BankCardListViewModel
import com.torleria.view.account.payment.BiometricPrompter
import com.torleria.view.account.payment.BiometricPrompter.AuthState
import com.torleria.view.utils.addFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The user's saved bank cards, behind the device's biometric or credential check once the app has
 * come to the foreground: a swipe deletes a card, a tap opens it to rename or delete it.
 */
class PaymentMethodFragment : BaseFragment() {

    companion object {
        const val TAG = "PaymentMethodFragment"

        fun newInstance() = PaymentMethodFragment()
    }

    /**
     * Built by the view model's own factory and scoped to this fragment.
     */
    private val viewModel: BankCardListViewModel by viewModels { BankCardListViewModel.FACTORY }
    /**
     * Lazy, so it is created on first use in onViewCreated, with this fragment as its host.
     */
    private val prompter by lazy { BiometricPrompter(requireContext(), this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { PaymentMethodScreen() } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prompter drops what nobody is waiting for, so the collector waits before it asks.
        viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            prompter.state.collect(::onAuthState)
        }
        // Refreshed before the value below is read, so the choice between prompting and loading
        // uses the current state.
        viewModel.refreshAuthState()
        if (viewModel.getShouldDisplayAuth().value) {
            // When prompting, the cards load only later, through onAuthState.
            prompter.authenticate(getString(R.string.my_payment_methods_auth_title), getString(R.string.my_payment_methods_auth_description))
        } else {
            viewModel.getUserPaymentMethods()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Back from a card's detail, where it may have been renamed or deleted
        if (!hidden) viewModel.getUserPaymentMethods()
    }

    private fun onAuthState(state: AuthState) {
        when (state) {
            // A device that can't check the user shows the cards as it is
            AuthState.Succeeded, AuthState.NoHardware, AuthState.HardwareUnavailable, AuthState.NoneEnrolled ->
                viewModel.getUserPaymentMethods()
            // Cancelling or an error closes the screen without loading any cards.
            AuthState.Cancelled, is AuthState.AuthenticationError -> parentFragmentManager.popBackStack()
            // A failed attempt changes nothing here; only the states above load the cards or
            // leave.
            AuthState.AuthenticationFailed -> Unit
        }
    }

    private fun openBankCardDetail(bankCardToken: String) {
        addFragment(this, BankCardDetailFragment.newInstance(bankCardToken), BankCardDetailFragment.TAG)
    }

    @Composable
    private fun PaymentMethodScreen() {
        // Both flows are collected, so the screen recomposes when the cards or the need for a
        // check change.
        val state by viewModel.state.collectAsState()
        val needsAuth by viewModel.getShouldDisplayAuth().collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = PaymentComposables.paymentTitleContent,
                    navigationIcon = {
                        IconButton(onClick = { parentFragmentManager.popBackStack() }, content = PaymentComposables.backButtonContent)
                    }
                )
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                val cards = state.data
                Column {
                    // A non-empty message shows above the list or the empty state.
                    if (state.message.isNotEmpty()) Text(state.message, Modifier.padding(16.dp))
                    if (cards.isNullOrEmpty()) {
                        // While loading with no cards, nothing is shown. Once loading ends with
                        // none, the empty state shows and is told whether the check is still
                        // needed.
                        if (!state.isLoading) MyPaymentMethodsEmptyState(needsAuth)
                    } else {
                        // A delete is sent to the view model as an event rather than changing the
                        // list here.
                        DisplayBankCardList(
                            bankCardList = cards,
                            openBankCardDetail = ::openBankCardDetail,
                            deleteBankCard = { viewModel.onEvent(BankCardListEvent.DeleteBankCard(it)) }
                        )
                    }
                }
            }
        }
    }
}
