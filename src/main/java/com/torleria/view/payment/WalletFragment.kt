/*
 * Shows a user's saved bank cards as a list, or an empty state when there are none.
 * DisplayBankCardList keys each row by card token and wraps it in a swipe-to-dismiss container. A
 * full right-to-left swipe passes that token to the delete callback. Each row is drawn by
 * DisplayBankCardItem, which passes the same token to the detail callback on tap. Neither callback
 * changes the list itself: the caller must supply a new list for rows to appear or disappear.
 * MyPaymentMethodsEmptyState can blur its content when the caller asks.
 */
package com.torleria.view.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torleria.R
import com.torleria.designsystem.molecules.EmptyState
import com.torleria.view.account.payment.BankCardUI

import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.Icons

@Composable
fun DisplayBankCardItem(
    bankCard: BankCardUI,
    openBankCardDetail: (cardId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every card row uses this same accessibility text for its icon, whatever the card, so screen
    // readers cannot tell cards apart by their icons.
    val description = "Icon de la carte enregistrée"
    // The whole elevated surface is the tap target. The click lambda is remembered with the
    // callback and card as keys, so it is rebuilt only when one of them changes. The detail screen
    // receives the card token, not its label.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp)
            .clickable(
                onClick = remember(openBankCardDetail, bankCard) {
                    { openBankCardDetail.invoke(bankCard.token) }
                }
            ),
        shape = MaterialTheme.shapes.medium,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = bankCard.cardIconRes),
                contentDescription = description,
                modifier = Modifier.padding(start = 8.dp),
            )
            // weight(1f) gives the text column all the width the two images leave, which keeps the
            // arrow pinned to the row's end even with long labels.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Label, masked number and expiry date are shown as given, one per line, with no
                // formatting here.
                Text(text = bankCard.label)
                Text(text = bankCard.maskedNumber)
                Text(text = bankCard.expirationDate)
            }
            Image(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Ouvrir le détail d'une carte enregistrée",
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DisplayBankCardList(
    bankCardList: List<BankCardUI>,
    modifier: Modifier = Modifier,
    openBankCardDetail: (cardId: String) -> Unit,
    deleteBankCard: (cardId: String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
    ) {
        // Keys must be unique, because a duplicate token makes LazyColumn throw. Keying by token
        // also keeps each remembered dismiss state attached to its own card when rows above it are
        // removed.
        items(
            items = bankCardList,
            key = { it.token }
        ) { bankCard ->
            // Swiping a card away deletes it
            val dismissState = rememberDismissState(
                confirmStateChange = {
                    if (it == DismissValue.DismissedToStart) deleteBankCard(bankCard.token)
                    true
                }
            )
            // Only a right-to-left swipe past half the row width dismisses it. confirmStateChange
            // accepts every value, so the row stays dismissed until the list no longer contains
            // the card. The delete background shows behind it.
            SwipeToDismiss(
                state = dismissState,
                directions = setOf(DismissDirection.EndToStart),
                dismissThresholds = { FractionalThreshold(0.5f) },
                background = PaymentComposables.swipeDismissContent,
            ) {
                // The modifier passed to the list goes to each card row, not to the LazyColumn, so
                // any padding in it is applied to every card.
                DisplayBankCardItem(bankCard, openBankCardDetail, modifier)
            }
        }
    }
}

@Composable
fun MyPaymentMethodsEmptyState(needToBlurScreen: Boolean = false) {
    // With needToBlurScreen true, the column is blurred by 6 dp. With it false, the plain Modifier
    // leaves the layout as it is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (needToBlurScreen) Modifier.blur(6.dp)
                else Modifier
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        // Arguments in order: the illustration drawable, then the title and description string
        // resources.
        EmptyState(
            R.drawable.ic_paiements,
            R.string.my_payment_methods_title_empty_state,
            R.string.my_payment_methods_title_empty_description
        )
    }
}
