/*
 * Draws the body of the bank card checkout step: a summary line with item count and total price, a
 * heading, and the card list. The summary figures come from the fragment's headerViewModel and the
 * cards come from uiState. Tapping a card writes its token and type into the shared cardSelected
 * state, which the other checkout pieces read. Choosing a new card sends a payment event instead.
 * Each run also passes the checkout-done state to the fragment.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.CardType
import com.torleria.R
import com.torleria.view.account.payment.BankCardUI
import com.torleria.view.account.payment.UiState
import com.torleria.view.os.formatEuroPriceFloat
import cart.checkout.state.CartCheckoutDone

class CardSelectionContent(
    private val fragment: CartCheckoutBankCardSelectionFragment,
    private val cartCheckoutDone: State<CartCheckoutDone>,
    private val uiState: State<UiState>,
    private val cardSelected: MutableState<Pair<String, CardType>>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Row(
                modifier = Modifier.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // Every period in the formatted label becomes a comma, so a decimal point in the
                // price is shown as a comma.
                val text = stringResource(
                    R.string.cartOverviewLabel,
                    fragment.headerViewModel.itemCount,
                    formatEuroPriceFloat(fragment.headerViewModel.totalPrice)
                ).replace(".", ",")

                // Everything after the colon gets the highlighted style
                val indexToStyle = text.indexOf(":") + 1

                // With a label like "Total: 9,99" the colon sits at index 5, so styling runs from
                // 6 to the end; with no colon, indexOf gives -1 and the whole text is styled.
                val annotatedString = buildAnnotatedString {
                    append(text)
                    addStyle(
                        SpanStyle(
                            color = colorResource(R.color.colorPrimary),
                            fontWeight = FontWeight.Bold
                        ),
                        indexToStyle,
                        text.length
                    )
                }

                Text(
                    text = annotatedString
                )
            }

            Text(
                text = "Sélectionnez votre carte bancaire",
                modifier = Modifier
                    .padding(top = 8.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )

            // Reading value here ties this content to uiState, so new card data recomposes the
            // list; the list may be null.
            val bankCardUIList: List<BankCardUI>? = uiState.value.data
            // The selection listener is remembered for each cardSelected instance, while the
            // new-card handler is rebuilt on every composition.
            DisplayBankCardList(
                bankCardList = bankCardUIList,
                useANewCard = SubmitNewCardClick(fragment, cardSelected) ,
                onSelectedPaymentMethodToken = remember(cardSelected) { CardSelectionListener(cardSelected)}
            )
        }

        // Runs on every composition, after the layout, and receives the State object itself rather
        // than its current value.
        fragment.handleCartCheckoutDone(cartCheckoutDone)
    }
}
