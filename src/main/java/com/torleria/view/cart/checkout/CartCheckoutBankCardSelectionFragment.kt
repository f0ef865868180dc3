package com.torleria.view.cart.checkout

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cart.checkout.state.CartCheckoutDone
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.lazyArgument
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartHeaderViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import app.databinding.CartCheckoutBankCardSelectionBinding
import kotlinx.coroutines.delay
import app.cart.mapping.DeliveryMode
import app.model.CardType

class CartCheckoutBankCardSelectionFragment : BaseFragment() {

    private var binding: CartCheckoutBankCardSelectionBinding? = null

    /**
     * These keys must match the ones written in newInstance, or the argument lookup has nothing to
     * read.
     */
    private val headerViewModelDelegate: Lazy<CartHeaderViewModel> =
        lazyArgument(this, ARG_CHECK_OUT_CART_HEADER)
    private val headerViewModel: CartHeaderViewModel
        get() = headerViewModelDelegate.value

    private val bankCardSelectionViewModelDelegate: Lazy<CartCheckoutBankCardSelectionViewModel> =
        viewModels(factoryProducer = FactoryProvider)
    private val bankCardSelectionViewModel: CartCheckoutBankCardSelectionViewModel
        get() = bankCardSelectionViewModelDelegate.value

    private val cartCheckoutInfoDelegate: Lazy<CartCheckoutInformationViewModel> =
        lazyArgument(this, ARG_CHECK_OUT_INFORMATION)
    private val cartCheckoutInfo: CartCheckoutInformationViewModel
        get() = cartCheckoutInfoDelegate.value

    private val cartProductsDelegate: Lazy<List<CartProductViewModel>> =
        lazyArgument(this, ARG_CHECK_OUT_PRODUCT)
    private val cartProducts: List<CartProductViewModel>
        get() = cartProductsDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = CartCheckoutBankCardSelectionBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to avoid holding the old view hierarchy.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.composeView?.apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's own, matching the binding release in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the view lifecycle is below STARTED, so the UI does not
                // gather state in the background.
                val cardListState = bankCardSelectionViewModel.cardListState.collectAsStateWithLifecycle()
                val paymentState = bankCardSelectionViewModel.paymentState.collectAsStateWithLifecycle()
                // Starts with no card id and the CB card type until the user picks a card.
                val selectedCardState = remember { mutableStateOf(Pair<String?, CardType>(null, CardType.CB)) }

                val progressState = remember { mutableFloatStateOf(0.0f) }

                // The constant key starts the animation once, when this content enters
                // composition. Recomposition does not restart it, and leaving composition cancels
                // it.
                LaunchedEffect("load_progress") {
                    loadProgress { progress ->
                        progressState.floatValue = progress
                    }
                }

                Scaffold(
                    topBar = { CheckoutProgressHeader(progressState = progressState) },
                    bottomBar = { ContinueButton(selectedCardState, viewLifecycleOwner) }
                ) { padding ->
                    CardSelectionContent(padding, viewLifecycleOwner, paymentState, cardListState, selectedCardState)
                }
            }
        }
    }

    // Animates the progress from 75% to 100%, one percent every 100 ms
    private suspend fun loadProgress(updateProgress: (Float) -> Unit) {
        // The range is inclusive at both ends, so this makes 26 updates, from 0.75 to exactly 1.0,
        // and takes about 2.6 seconds including the last delay.
        for (i in 75..100) {
            updateProgress(i / 100.0f)
            delay(100)
        }
    }

    private fun handleCartCheckoutDone(cartCheckoutDone: State<CartCheckoutDone>) {
        cartCheckoutDone.value.apply {
            // Nothing happens unless a non-blank url is present: no analytics event is logged and
            // no payment screen is added.
            if (url.isNullOrBlank().not()) {

                // Report checkout add_payment_info
                AnalyticsTracker.getInstance()
                    .logCheckoutEvent(
                        "add_payment_info",
                        cartProducts.associate { it.id.toString() to it.name },
                        totalOrderPrice = cartCheckoutInfo.totalPrice,
                        paymentMethod = paymentMethod.name,
                        deliveryMethod = DeliveryMode.toTrackingName(cartCheckoutInfo.deliveryMode),
                        orderCode = null,
                        couponCode = null
                    )
                // Add fragment payment
                addFragment(
                    this@CartCheckoutBankCardSelectionFragment,
                    CartCheckoutPaymentFragment.newInstance(
                        url,
                        cartProducts,
                        cartCheckoutInfo,
                        paymentMethod.name
                    ),
                    "CartCheckoutPaymentFragment"
                )
            }
        }
    }

    companion object {
        const val TAG = "CartCheckoutBankCardSelectionFragment"

        private const val ARG_CHECK_OUT_INFORMATION = "CHECK_OUT_INFORMATION"
        private const val ARG_CHECK_OUT_PRODUCT = "CHECK_OUT_PRODUCT"
        private const val ARG_CHECK_OUT_CART_HEADER = "CHECK_OUT_CART_HEADER"
        private const val ARG_CART_PAYMENT_METHOD_NAME = "CART_PAYMENT_METHOD_NAME"

        fun newInstance(
            cartProducts: List<CartProductViewModel>,
            cartCheckoutInfo: CartCheckoutInformationViewModel,
            headerViewModel: CartHeaderViewModel,
        ): CartCheckoutBankCardSelectionFragment {
            val args = Bundle().apply {
                putParcelable(ARG_CHECK_OUT_INFORMATION, cartCheckoutInfo)
                // putParcelableArrayList needs an ArrayList, so the incoming list is copied into
                // one.
                putParcelableArrayList(ARG_CHECK_OUT_PRODUCT, ArrayList(cartProducts))
                putParcelable(ARG_CHECK_OUT_CART_HEADER, headerViewModel)
            }
            return CartCheckoutBankCardSelectionFragment().apply { arguments = args }
        }
    }

    /**
     * viewModels expects a function returning a factory, and this object supplies the shared
     * factoryInstance on every call.
     */
    private object FactoryProvider : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return CartCheckoutBankCardSelectionViewModel.factoryInstance
        }
    }
}
