/*
 * Runs the payment method step of the checkout as Compose content inside a fragment. The products
 * and the checkout information come from the arguments. A view model scoped to this fragment
 * exposes the header, the method list, the card dialog flag and the payment result as flows, and
 * the content collects them as state. A tap on a method updates the remembered selection, which
 * the bottom button receives. Effects hand this fragment and the relevant state to
 * CurrentProgressCollector, CardSelectionObserver and CheckoutCompletedTracker. The public methods
 * offer the card choice screen, the start of a payment and the progress animation.
 */
package com.torleria.view.cart.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.databinding.CartCheckOutComposeFragmentBinding
import app.model.CartPaymentMethodEnum
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The checkout's payment method choice, after the cart's summary: the cart's total, the methods
 * offered for its pickup or delivery, and the payment started with the chosen one. A card method
 * with saved cards goes through the bank card choice; any other opens the payment page.
 */
class CartCheckoutFragment : BaseFragment() {

    private var binding: CartCheckOutComposeFragmentBinding? = null

    /**
     * The view model comes from viewModels, so it survives configuration changes; that is why the
     * method list is fetched only on a fresh start.
     */
    val presenter: CartCheckoutViewModel by viewModels { CartCheckoutViewModel.factory }

    /**
     * Read lazily from the arguments and forced non-null, so the fragment must be created through
     * newInstance.
     */
    val cartProducts: List<CartProductViewModel> by lazy {
        requireArguments().getParcelableArrayList<CartProductViewModel>(ARG_PRODUCTS)!!.toList()
    }

    /** The checkout information, with the total and the delivery mode the payment reports. */
    val articleCountVm: CartCheckoutInformationViewModel by lazy {
        requireArguments().getParcelable<CartCheckoutInformationViewModel>(ARG_CHECKOUT_INFORMATION)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartCheckOutComposeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The total is pushed on every view creation, but the method list is requested only when
        // there is no saved state. A deliveryMode of 1 asks for the delivery list; any other value
        // asks with isDelivery false.
        presenter.displayCartTotalPrice(articleCountVm)
        if (savedInstanceState == null) presenter.getPaymentMethodList(isDelivery = articleCountVm.deliveryMode == 1)
        binding?.composeView?.setContent {
            val paymentMethods = presenter.paymentMethodListFlow.collectAsState()
            val header = presenter.cartHeaderFlow.collectAsState()
            val shouldCardSelection = presenter.paymentDialogFlow.collectAsState()
            val cartCheckoutDone = presenter.paymentStateFlow.collectAsState()
            // The selection starts as UNKNOWN with index -1. It lives only in the composition and
            // is not saved across recreation.
            val paymentMethodSelected = remember { mutableStateOf(CartPaymentMethodEnum.UNKNOWN) }
            val selectedIndex = remember { mutableIntStateOf(-1) }
            val currentProgress = remember { mutableFloatStateOf(0f) }
            // Keyed on Unit, so the progress animation runs once when the content enters
            // composition and is not restarted by recompositions.
            LaunchedEffect(Unit) { CurrentProgressCollector(this@CartCheckoutFragment, currentProgress)(this) }
            // Keyed on the flag's value, so the observer restarts each time the value changes, but
            // not when an equal value is emitted again.
            LaunchedEffect(shouldCardSelection.value) {
                CardSelectionObserver(this@CartCheckoutFragment, shouldCardSelection, paymentMethodSelected)(this)
            }
            // Keyed on the URL. A blank URL, including the initial one, does nothing, and each new
            // non-blank URL runs the tracker once.
            LaunchedEffect(cartCheckoutDone.value.urlToDisplay) {
                if (cartCheckoutDone.value.urlToDisplay.isNotBlank()) CheckoutCompletedTracker(this@CartCheckoutFragment, cartCheckoutDone)(this)
            }
            // The top bar shows the progress and the bottom bar gets the chosen method. The
            // content receives the list, a handler that maps a null method to UNKNOWN, an empty
            // second callback and the special offer's payment mode, if there is one.
            Scaffold(
                topBar = { ProgressColumn(currentProgress, this@CartCheckoutFragment) },
                bottomBar = { CheckoutButton(this@CartCheckoutFragment, paymentMethodSelected) }
            ) { padding ->
                CartPaymentMethodContent(
                    header.value,
                    paymentMethods.value.data,
                    { index, method -> PaymentMethodSelectionHandler(selectedIndex, paymentMethodSelected)(index, method ?: CartPaymentMethodEnum.UNKNOWN) },
                    {},
                    articleCountVm.specialOffer?.eligiblePayMode,
                    Modifier.padding(padding)
                )
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Saved cards: the customer chooses one of them, or a new card, before the payment page. */
    fun openOSWEAlertDialog() {
        // The header's current value is passed along with the products and the checkout
        // information, so the card screen starts from the same header.
        addFragmentToStoreMainFromFragment(
            fragToAdd = CartCheckoutBankCardSelectionFragment.newInstance(cartProducts, articleCountVm, presenter.cartHeaderFlow.value),
            tag = CartCheckoutBankCardSelectionFragment.TAG)
    }

    fun startPayment(paymentType: CartPaymentMethodEnum) {
        presenter.onEvent(CartCheckoutEvent.StartPayment(paymentType))
    }

    /** The checkout's progress bar, from the summary's step to the payment's. */
    suspend fun collectCurrentProgress(flowCollector: FlowCollector<Float>) {
        // Emits 26 values, from 0.50 to 0.75 in steps of 0.01, 20 ms apart, so the animation takes
        // about half a second. The flow is cold and runs anew for each collector.
        flow {
            for (percent in 50..75) {
                emit(percent / 100f)
                delay(20)
            }
        }.collect(flowCollector)
    }

    companion object {
        const val TAG = "CartCheckoutFragment"
        private const val ARG_PRODUCTS = "CHECK_OUT_PRODUCT"
        private const val ARG_CHECKOUT_INFORMATION = "CHECK_OUT_INFORMATION"

        fun newInstance(cartProducts: List<CartProductViewModel>, cartCheckoutInfo: CartCheckoutInformationViewModel) =
            CartCheckoutFragment().apply {
                arguments = Bundle().apply {
                    // The products are copied into an ArrayList because a Bundle stores parcelable
                    // lists only in that form.
                    putParcelableArrayList(ARG_PRODUCTS, ArrayList(cartProducts))
                    putParcelable(ARG_CHECKOUT_INFORMATION, cartCheckoutInfo)
                }
            }
    }
}

/** Writes each progress value into the state that the progress bar reads. */
class CurrentProgressFlowCollector(private val currentProgress: MutableFloatState) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Writing floatValue makes every composable that reads this state recompose with the new
        // progress.
        currentProgress.floatValue = value
    }
}
