package com.torleria.view.cart.checkout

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.model.CardType
import com.torleria.R
import com.torleria.view.account.payment.BankCardUI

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
    // A null card draws nothing. When the list is null the caller still asks for 4 items, and
    // getOrNull yields null for each, so those slots stay empty.
    if(bankCard != null) {
        // Selection is matched by token, so two cards sharing a token would both show as selected.
        val isSelectableCard = selectedCard == bankCard.token
        // The card, the row and the radio button each report the same token and type, so a tap
        // anywhere on the item selects it.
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
                    // Selected and unselected use the same color, so only the filled dot shows the
                    // selection.
                    RadioButton(
                        selected = isSelectableCard,
                        onClick = { onSelectedPaymentMethodToken(bankCard.token, bankCard.type) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = R.color.colorPrimary),
                            unselectedColor = colorResource(id = R.color.colorPrimary),
                            disabledColor = colorResource(id = R.color.greyBasic)
                        )
                    )
                    // cardIconRes must be a drawable resource id, since painterResource loads it
                    // directly.
                    Image(painter = painterResource(id = bankCard.cardIconRes), contentDescription = "Icon de la carte enregistrée", modifier = Modifier.padding(start = 8.dp))
                    // weight(1f) gives the text column all width left after the radio button and
                    // the icon.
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

    // Selection lives only in this composable and is remembered across recompositions. It changes
    // only through the item callback below, which tells the caller first and then stores the
    // token.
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
            // This item always comes after the card items, even when the list is empty.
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
        // The border is drawn black, at the default outlined thickness.
        OutlinedButton(
            onClick = useANewCard,
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(
                ButtonDefaults.OutlinedBorderSize,
                Color.Black
            ),
            content = CartCheckoutComposables.useNewCardButtonComposable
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
    // Background is applied before padding, so the white also fills the 10dp margin around the
    // button.
    Box(
        modifier = modifier
            .background(Color.White)
            .padding(10.dp)
    ) {
        // When isEnable is false, clicks are ignored and the primary color is shown at half
        // opacity.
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
            content = CartCheckoutComposables.goToPaymentButtonComposable
        )
    }
}
