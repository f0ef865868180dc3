/*
 * Shows a checkout screen where the user picks a saved bank card, plus the Compose pieces that
 * draw the card list, a "use a new card" option and a pay button. The fragment reads the checkout
 * information, product list and cart header from its arguments and fills a ComposeView with a
 * Scaffold. That Scaffold has a progress header animated from 0.75 to 1, a content area fed by the
 * view model's card list and payment states, and a bottom button that shares one selected-card
 * state with the content. When a checkout-done state carries a non-blank URL,
 * handleCartCheckoutDone logs an analytics event and adds the payment fragment.
 * DisplayBankCardList keeps its own selected token, which sets the radio state of each
 * DisplayBankCardItem.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torleria.R
import com.torleria.view.account.payment.BankCardUI

class CartCheckoutBankCardSelectionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the
     * fragment's view exists.
     */
    private var binding: CartCheckoutBankCardSelectionBinding? = null

    /**
     * Read on first access of headerViewModel from the argument key that newInstance fills.
     */
    private val headerViewModelDelegate: Lazy<CartHeaderViewModel> =
        lazyArgument(this, ARG_CHECK_OUT_CART_HEADER)
    val headerViewModel: CartHeaderViewModel
        get() = headerViewModelDelegate.value

    /**
     * Fragment-scoped view model built through FactoryProvider the first time
     * bankCardSelectionViewModel is read.
     */
    private val bankCardSelectionViewModelDelegate: Lazy<CartCheckoutBankCardSelectionViewModel> =
        viewModels(factoryProducer = FactoryProvider)
    val bankCardSelectionViewModel: CartCheckoutBankCardSelectionViewModel
        get() = bankCardSelectionViewModelDelegate.value

    private val cartCheckoutInfoDelegate: Lazy<CartCheckoutInformationViewModel> =
        lazyArgument(this, ARG_CHECK_OUT_INFORMATION)
    val cartCheckoutInfo: CartCheckoutInformationViewModel
        get() = cartCheckoutInfoDelegate.value

    /**
     * Comes from the ArrayList that newInstance stores under ARG_CHECK_OUT_PRODUCT.
     */
    private val cartProductsDelegate: Lazy<List<CartProductViewModel>> =
        lazyArgument(this, ARG_CHECK_OUT_PRODUCT)
    private val cartProducts: List<CartProductViewModel>
        get() = cartProductsDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = CartCheckoutBankCardSelectionBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the destroyed view.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no content is set and the screen stays empty.
        binding?.composeView?.apply {
            // Disposes the composition when the view's lifecycle is destroyed, which matches when
            // the binding is cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the view lifecycle is at least STARTED, and stops in the
                // background.
                val cardListState = bankCardSelectionViewModel.cardListState.collectAsStateWithLifecycle()
                val paymentState = bankCardSelectionViewModel.paymentState.collectAsStateWithLifecycle()
                // A single holder passed to both the bottom button and the content, so a selection
                // made in the content reaches the button. It uses remember, not rememberSaveable,
                // so it resets after a configuration change.
                val selectedCardState = remember { mutableStateOf(Pair("", CardType.CB)) }

                // Holds 0 until the effect below first emits 0.75.
                val progressState = remember { mutableFloatStateOf(0.0f) }

                // The constant key means the effect starts once when the composition enters and
                // does not restart on recomposition. Leaving the composition cancels it in the
                // middle of the delay loop.
                LaunchedEffect("load_progress") {
                    loadProgress { progress ->
                        progressState.floatValue = progress
                    }
                }

                // Each helper is built with this fragment and the states it reads, then invoked.
                // The content helper also receives the Scaffold padding.
                Scaffold(
                    topBar = { CheckoutProgressHeader(this@CartCheckoutBankCardSelectionFragment, progressState)() },
                    bottomBar = { ContinueButton(this@CartCheckoutBankCardSelectionFragment, selectedCardState)() }
                ) { padding ->
                    CardSelectionContent(this@CartCheckoutBankCardSelectionFragment, paymentState, cardListState, selectedCardState)(padding)
                }
            }
        }
    }

    // Animates the progress from 75% to 100%, one percent every 100 ms
    private suspend fun loadProgress(updateProgress: (Float) -> Unit) {
        // The loop has 26 steps: 75 gives 0.75 and 100 gives 1.0. Each step, including the last,
        // waits 100 ms, so the animation takes about 2.6 s.
        for (i in 75..100) {
            updateProgress(i / 100.0f)
            delay(100)
        }
    }

    /**
     * Reads the state's current value once, so a later change has no effect unless the method is
     * called again.
     */
    fun handleCartCheckoutDone(cartCheckoutDone: State<CartCheckoutDone>) {
        cartCheckoutDone.value.apply {
            // A null or blank URL skips both the analytics event and the navigation, and the
            // method does nothing.
            if (urlToDisplay.isNullOrBlank().not()) {

                // Report checkout add_payment_info
                AnalyticsTracker.getInstance()
                    .logCheckoutEvent(
                        "add_payment_info",
                        cartProducts.associate { it.productId.toString() to it.quantity },
                        cartPaymentMethodEnum.name,
                        DeliveryMode.getTypeNameById(cartCheckoutInfo.deliveryMode)
                    )
                // Add fragment payment
                addFragment(
                    this@CartCheckoutBankCardSelectionFragment,
                    CartCheckoutPaymentFragment.newInstance(
                        urlToDisplay,
                        cartProducts,
                        cartCheckoutInfo,
                        cartPaymentMethodEnum.name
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

        /**
         * Stores the three values under the keys that the lazy delegates above read. The products
         * are copied into an ArrayList because putParcelableArrayList only accepts that type.
         */
        fun newInstance(
            cartProducts: List<CartProductViewModel>,
            cartCheckoutInfo: CartCheckoutInformationViewModel,
            headerViewModel: CartHeaderViewModel,
        ): CartCheckoutBankCardSelectionFragment {
            val args = Bundle().apply {
                putParcelable(ARG_CHECK_OUT_INFORMATION, cartCheckoutInfo)
                putParcelableArrayList(ARG_CHECK_OUT_PRODUCT, ArrayList(cartProducts))
                putParcelable(ARG_CHECK_OUT_CART_HEADER, headerViewModel)
            }
            return CartCheckoutBankCardSelectionFragment().apply { arguments = args }
        }
    }

    /**
     * Passed as factoryProducer and invoked when the view model is first created, which returns
     * the view model's shared factory.
     */
    private object FactoryProvider : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return CartCheckoutBankCardSelectionViewModel.factory
        }
    }
}

/**
 * Composant d'une carte bancaire
 * @param selectedCard Renvoie la card actuellement sélectionné
 * @param bankCard La carte bancaire à afficher
 * @param onSelectedPaymentMethodToken Permet de sélectionner la carte
 * @param modifier Modfier
 */
@Composable
fun DisplayBankCardItem(selectedCard : String,
                        bankCard : BankCardUI?,
                        onSelectedPaymentMethodToken : (token : String, cardType: CardType)->Unit,
                        modifier: Modifier = Modifier){
    // A null card draws nothing. This happens for the placeholder rows that DisplayBankCardList
    // creates when its list is null.
    if(bankCard != null) {
        // True only for the card whose token equals the currently selected one, which lights up
        // its radio button.
        val isSelectableCard = selectedCard == bankCard.token
        // The card, the row and the radio button all call back with the same token and type, so a
        // tap anywhere on the card selects it.
        Card(
            modifier = modifier
                .fillMaxSize()
                .selectable(
                    selected = isSelectableCard,
                    role = Role.RadioButton,
                    onClick = { onSelectedPaymentMethodToken(bankCard.token, bankCard.type) }
                ),
            shape = MaterialTheme.shapes.large,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelectableCard,
                            role = Role.RadioButton,
                            onClick = { onSelectedPaymentMethodToken(bankCard.token, bankCard.type)}
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelectableCard,
                        onClick = { onSelectedPaymentMethodToken(bankCard.token, bankCard.type) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = R.color.colorPrimary),
                            unselectedColor = colorResource(id = R.color.colorPrimary),
                            disabledColor = colorResource(id = R.color.greyBasic)
                        )
                    )
                    Image(painter = painterResource(id = bankCard.cardIconRes), contentDescription = "Icon de la carte enregistrée", modifier = Modifier.padding(start = 8.dp))
                    // weight(1f) gives the text column the row width left after the radio button
                    // and the icon.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f)
                    ) {
                        Text(text = bankCard.label)
                        Text(text = bankCard.maskedNumber)
                        Text(text = bankCard.expirationDate)
                    }
                }
            }
        }
    }
}

/**
 * Affiche la liste des cartes bancaire
 * @param bankCardList La liste
 * @param useANewCard Permet d'utiliser une nouvelle carte
 * @param onSelectedPaymentMethodToken Permet de sélectionner la carte
 * @param modifier Modifier
 */
@Composable
fun DisplayBankCardList(
    bankCardList: List<BankCardUI>?,
    useANewCard: ()->Unit,
    onSelectedPaymentMethodToken: (token: String, cardType: CardType)-> Unit,
    modifier: Modifier = Modifier) {

    // This selection is separate from the fragment's selectedCardState and is only updated through
    // the callback below. It uses remember, so it is lost on a configuration change.
    var selectedCard by remember { mutableStateOf("") }

    //On configure une LazyColumn pour afficher la liste des compostants d'une carte bancaire
    LazyColumn(
        modifier = modifier
            .padding(top = 8.dp),
        contentPadding = PaddingValues(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {

        //Autant d'item que de carte
        items(bankCardList?.size ?: 4){ index ->
            DisplayBankCardItem(
                selectedCard = selectedCard,
                bankCard = bankCardList?.getOrNull(index),
                onSelectedPaymentMethodToken = { token, bankCardType ->
                    onSelectedPaymentMethodToken(token, bankCardType)
                    selectedCard = token
                }
            )
        }

        //On rajoute un item pour utiliser une nouvelle carte
        item {
            // Added after the cards in every case, including when the list is null or empty.
            UseANewCard(useANewCard = useANewCard)
        }
    }
}

/**
 * Composant appelant à utiliser une nouvelle carte bancaire
 * @param useANewCard Permet d'utiliser une nouvelle carte
 * @param modifier Modifer
 */
@Composable
fun UseANewCard(useANewCard : ()->Unit, modifier: Modifier = Modifier){
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Separator text placed between the saved cards and the new-card button.
        Text(
            text = "OU",
            modifier = Modifier.padding(vertical = 10.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Tapping the button calls useANewCard directly, and this composable keeps no state of its
        // own.
        OutlinedButton(
            onClick = useANewCard,
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(
                ButtonDefaults.OutlinedBorderSize,
                Color.Black
            ),
            content = CartCheckoutComposables.useNewCardLabel
        )
    }
}

/**
 * Bouton permettant de commencer le payment
 * @param isEnable Active le bouton
 * @param startPayment Permet de commencer le payment
 * @param modifier Modifier
 */
@Composable
fun StartPaymentWithBankCard(isEnable : Boolean, startPayment : ()-> Unit, modifier: Modifier = Modifier){
    // The white background sits behind the 10 dp padding, so the button has a white margin around
    // it.
    Box(
        modifier = modifier
            .background(Color.White)
            .padding(10.dp)
    ) {
        // When isEnable is false the button ignores taps and draws colorPrimary at 0.5 alpha.
        Button(
            onClick = startPayment,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = isEnable,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPrimary),
                contentColor = colorResource(id = R.color.white),
                disabledBackgroundColor = colorResource(id = R.color.colorPrimary).copy(alpha = 0.5f)
            ),
            content = CartCheckoutComposables.goToPaymentLabel
        )
    }
}
