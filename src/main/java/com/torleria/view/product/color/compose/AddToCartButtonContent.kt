/*
 * Draws a card with a swatch and label for the selected color, a quantity picker and a confirm
 * button that sends an add-to-cart event to the fragment's view model. The two state holders come
 * from the caller and are shared with it. content() reads their values while composing, so Compose
 * recomposes the card when either changes. The picker writes new quantities back into
 * currentQuantityValue. The button reads both states when clicked to build the event.
 */
package com.torleria.view.product.color.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torleria.R
import com.torleria.controller.ChromaticEvent
import com.torleria.designsystem.molecules.PDBQuantityPicker
import ui.productcolor.ProductColorUIModel

/**
 * The caller owns both states and passes them in; the card reads both and writes only the
 * quantity.
 */
class AddToCartButtonContent(
    val fragment: AddSearchProductColorToCartFragment,
    val currentQuantityValue : MutableIntState,
    val colorSelected: MutableState<ProductColorUIModel?>
) {

    @Composable
    fun content() {
        Card(modifier = Modifier.fillMaxWidth(), elevation = 0.dp) {

            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When nothing is selected, the swatch uses a white hex string, so ColorParser
                    // always receives a value.
                    val hexaColor = colorSelected.value?.codeHexa ?: "#ffffff"
                    Surface(
                        modifier = Modifier.width(40.dp).height(25.dp),
                        color = Color(ColorParser.parseColor(hexaColor)),
                        elevation = 6.dp) {}

                    // A selected color shows its name and code, for example name "Sable" with code
                    // "A12" gives "Sable (A12)"; otherwise a string resource is shown.
                    Text(
                        text = if (colorSelected.value != null) {
                            "${colorSelected.value?.name} (${colorSelected.value?.codeColor})"
                        } else {
                            stringResource(id = R.string.product_no_tint_selected)
                        },
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorResource(id = R.color.colorLightBlack),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                }


                Spacer(modifier = Modifier.height(8.dp))

                // The picker gets the current quantity and three helpers built on the same state;
                // its trailing lambda stores the new quantity, which recomposes the card.
                PDBQuantityPicker(currentQuantityValue.value,
                    QuantityDecrement(currentQuantityValue),
                    QuantityIncrement(currentQuantityValue),
                    QuantityReset(currentQuantityValue)) { newQuantity ->
                    currentQuantityValue.value = newQuantity
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The state is read at click time, not at composition time, so the event carries
                // the latest selection and quantity.
                Button(onClick = {
                    val productId = colorSelected.value?.baseUid?.toInt() ?: return@Button
                    val quantity  = currentQuantityValue.value
                    val color     = colorSelected.value?.codeColor
                    fragment.viewModel.onEvent(ChromaticEvent.AddToCart(productId, quantity, color))
                }, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.colorPrimary),
                        contentColor = Color.White
                    )) {
                    Text(text = fragment.getString(R.string.chromatic_color_validate))
                }
            }
        }
    }
}
