/*
 * Renders the payment-method step of checkout in Compose: a lazy list with a cart-total header,
 * one selectable card per payment method and a footer about card security, plus a separate
 * full-width start-payment button. CartPaymentMethodContent owns the single selected index and
 * hands it down to each PaymentMethodItem. Each card reports taps back, so the parent can store
 * the index and forward it, with the item's id, to the caller. Each card also keeps its own flag
 * for a warning dialog, which opens when special-offer eligibility is restricted and the chosen
 * method is not in that list. All text comes from string resources except the titles, subtitles
 * and info supplied by the UI models.
 */
package com.torleria.view.cart.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.model.CartPaymentMethodEnum as CartPaymentMethod

import com.torleria.R
import com.torleria.viewmodel.cart.CartHeaderViewModel
import com.torleria.view.os.formatEuroPriceFloat

import java.util.Locale

/**
 * Builds the scrolling list of header, payment cards and footer, and keeps track of which card is
 * selected.
 */
@Composable
fun CartPaymentMethodContent(
    headerViewModel: CartHeaderViewModel,
    paymentMethodList: List<CartPaymentMethodUiModel>?,
    onSelectedPaymentMethod: (Int, CartPaymentMethod?) -> Unit,
    openAbout3DSecureWebView: () -> Unit,
    specialOfferEligiblePaymentMethod: List<CartPaymentMethod>?,
    modifier: Modifier = Modifier
) {
    // Starts at -1, so no card is selected and no info text is shown until the user taps one;
    // remember keeps the value across recompositions of this composable.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    LazyColumn(
        modifier = modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            ShowCartTotalPriceHeader(headerViewModel)
        }
        // Without a list, 8 entries are laid out
        items(paymentMethodList?.size ?: 8) { index ->
            val paymentMethodItem = paymentMethodList?.getOrNull(index) ?: return@items
            // The callback first updates the local selection so the radio buttons and info text
            // redraw, then passes both the index and the method id upward.
            PaymentMethodItem(
                paymentMethodItem = paymentMethodItem,
                index = index,
                selectedIndex = selectedIndex,
                isSelected = selectedIndex == index,
                specialOfferEligiblePaymentMethod = specialOfferEligiblePaymentMethod,
                onSelectedPaymentMethodIndex = { newIndex ->
                    selectedIndex = newIndex
                    onSelectedPaymentMethod(newIndex, paymentMethodItem.id)
                },
                modifier = modifier
            )
        }
        item {
            PaymentAboutFooter(openAbout3DSecureWebView)
        }
    }
}

/**
 * Shows a dialog in which the confirm button, the dismiss button and a tap outside all just close
 * it through onDismissRequest; it makes no choice of its own.
 */
@Composable
fun OSWEDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = { onDismissRequest() },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Black)
            ) {
                Text(text = stringResource(R.string.cartOSWEDialogConfirm))
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismissRequest() },
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black)
            ) {
                Text(text = stringResource(R.string.cartOSWEDialogDismiss))
            }
        },
        title = {
            Text(text = stringResource(R.string.cartOSWEDialogTitle))
        },
        text = {
            Text(text = stringResource(R.string.cartOSWEDialogMessage))
        }
    )
}

/**
 * Footer with a section title, two card-brand rows that each pair a fixed-size logo with
 * explanatory text, and a text button that calls openAbout3DSecureWebView.
 */
@Composable
fun PaymentAboutFooter(openAbout3DSecureWebView: () -> Unit, modifier: Modifier = Modifier) {
    Column {
        // Only the title takes the caller's modifier; the rows below use fresh modifiers.
        Text(
            text = stringResource(R.string.cartPaymentAboutSectionTitle),
            modifier = modifier.padding(top = 8.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131231127),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .height(36.dp)
                    .padding(end = 4.dp)
            )
            Text(text = stringResource(R.string.cartCheckoutVisaAbout))
        }
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_payment_secured_mastercard),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .height(36.dp)
                    .padding(end = 4.dp)
            )
            Text(text = stringResource(R.string.cartCheckoutMasterCardAbout))
        }
        TextButton(
            onClick = openAbout3DSecureWebView,
            colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.colorPrimary))
        ) {
            Text(text = stringResource(R.string.cartCheckout3DSecureAbout))
        }
    }
}

/**
 * Draws one selectable card; it takes its selection state from isSelected and selectedIndex as
 * passed in and stores only the dialog flag itself.
 */
@Composable
fun PaymentMethodItem(
    paymentMethodItem: CartPaymentMethodUiModel,
    index: Int,
    selectedIndex: Int,
    isSelected: Boolean,
    specialOfferEligiblePaymentMethod: List<CartPaymentMethod>?,
    onSelectedPaymentMethodIndex: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is per card, so the dialog belongs to the card that was tapped; only the dialog's
    // dismiss callback clears it.
    var openOSWEAlertDialog by remember { mutableStateOf(false) }
    Card(
        modifier = modifier.background(Color.White)
    ) {
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The whole row is the click target with radio-button semantics, which is why the
            // RadioButton below has a null onClick and is purely visual.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = {
                            if (!specialOfferEligiblePaymentMethod.isNullOrEmpty() &&
                                paymentMethodItem.id !in specialOfferEligiblePaymentMethod
                            ) {
                                // Example: with an eligible list of [A, B] and this item's id C,
                                // the dialog opens; with a null or empty eligible list it never
                                // opens. Selection goes through in both cases, because the index
                                // callback runs afterwards unconditionally.
                                openOSWEAlertDialog = true
                            }
                            onSelectedPaymentMethodIndex(index)
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same primary colour is used for selected and unselected, so only the filled
                // dot shows the state.
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.colorPrimary),
                        unselectedColor = colorResource(R.color.colorPrimary),
                        disabledColor = colorResource(R.color.greyBasic)
                    )
                )
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column {
                            Text(
                                text = paymentMethodItem.title,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            // A null or blank subtitle draws no second line at all, rather than an
                            // empty text.
                            if (!paymentMethodItem.subTitle.isNullOrBlank()) {
                                Text(
                                    text = paymentMethodItem.subTitle,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                            }
                        }
                        // The weighted spacer takes all free width in the row, pushing the logo
                        // strip to the right edge.
                        Spacer(modifier = Modifier.weight(1.0f))
                        LazyRow(
                            modifier = Modifier.padding(end = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each entry in iconList is passed straight to painterResource as a
                            // drawable id.
                            items(paymentMethodItem.iconList) { logo ->
                                Image(
                                    painter = painterResource(logo),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
            if (openOSWEAlertDialog) {
                OSWEDialog(onDismissRequest = { openOSWEAlertDialog = false })
            }
            // Info text expands under the card only for the selected row and only when it is
            // non-blank; the initial -1 index keeps every row collapsed.
            AnimatedVisibility(
                visible = selectedIndex == index && paymentMethodItem.info.isNotBlank(),
                modifier = Modifier.padding(horizontal = 12.dp)
            ) {
                Text(text = paymentMethodItem.info)
            }
        }
    }
}

/**
 * Header showing an optional employee banner and a summary line with the item count and the total
 * price.
 */
@Composable
fun ShowCartTotalPriceHeader(cartHeader: CartHeaderViewModel, modifier: Modifier = Modifier) {
    Column {
        if (cartHeader.isEmployee) {
            // Locale.ROOT keeps upper-casing independent of the device language, avoiding
            // locale-specific rules such as Turkish dotted and dotless i.
            Text(
                text = stringResource(R.string.cartEmployeeLabel).uppercase(Locale.ROOT),
                modifier = modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorLightBlack))
                    .padding(16.dp),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        Row {
            val cartOverviewLabel = stringResource(
                R.string.cartOverviewLabel,
                cartHeader.itemCount,
                formatEuroPriceFloat(cartHeader.totalPrice)
            )
            // Every dot in the label becomes a comma, so a price shown as 12.50 displays as 12,50;
            // any dot in the translated label text is changed as well.
            val formattedLabel = cartOverviewLabel.replace(".", ",")
            // The part after the colon is highlighted
            val highlightStart = formattedLabel.indexOf(":") + 1
            // Example: "Total: 12,50" has its colon at index 5, so styling covers index 6 to the
            // end, that is " 12,50". If there is no colon, indexOf returns -1, the start becomes
            // 0, and the whole label is highlighted.
            Text(
                text = buildAnnotatedString {
                    append(formattedLabel)
                    addStyle(
                        SpanStyle(
                            color = colorResource(R.color.colorPrimary),
                            fontWeight = FontWeight.Bold
                        ),
                        highlightStart,
                        formattedLabel.length
                    )
                }
            )
        }
    }
}

/**
 * Full-width payment button; when isEnable is false it stays visible in the primary colour at half
 * opacity and ignores taps.
 */
@Composable
fun StartPayment(isEnable: Boolean, startPayment: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = startPayment,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 10.dp, vertical = 4.dp),
        enabled = isEnable,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.colorPrimary),
            contentColor = colorResource(R.color.white),
            disabledBackgroundColor = colorResource(R.color.colorPrimary).copy(alpha = 0.5f)
        )
    ) {
        Text(text = stringResource(R.string.cartCheckoutStartPayment))
    }
}
