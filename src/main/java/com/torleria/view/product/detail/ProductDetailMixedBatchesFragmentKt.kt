/*
 * Renders the mixed-batches section of a product detail screen with Compose.
 * ProductMixedBatchesScreen collects the view model's UI state and draws anything only when the
 * bundle product list is non-empty. It then shows a condition sentence row above a horizontal row
 * of product cards. Tapping a card's body calls openProduct with the product id. The card's
 * add-to-cart button sends a CartAction.AddToCart event back to the same view model. The condition
 * sentence is chosen from the current progress step, then colored from the word "prix" onward.
 */
package com.torleria.view.product.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Product
import com.torleria.R
import com.torleria.designsystem.atoms.AppButton
import com.torleria.view.product.productImage
import com.torleria.view.product.productName
import com.torleria.view.product.productPriceMixedBatches
import com.torleria.view.product.productRef

@Composable
fun DisplayConditionSentences(currentCondition: CurrentCondition?) {
    val context = LocalContext.current
    // If currentCondition or its state is null, string stays null. The row below then shows only
    // the icon, because the styled text comes back null and its Text is skipped.
    val string = currentCondition?.state?.let {
        when (it) {
            // FIRST and IN_PROGRESS format quantityNeeded into their sentence. LAST uses a fixed
            // sentence with no argument.
            ProgressStep.FIRST -> context.getString(
                R.string.product_mixed_batches_trigger_first_sentence,
                currentCondition.quantityNeeded,
            )

            ProgressStep.IN_PROGRESS -> context.getString(
                R.string.product_mixed_batches_trigger_sentence,
                currentCondition.quantityNeeded,
            )

            ProgressStep.LAST -> context.getString(R.string.product_mixed_batches_trigger_last_sentence)
        }
    }
    Row(
        modifier = Modifier.padding(bottom = 8.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.product_mixed_batches_icon),
            contentDescription = stringResource(R.string.content_description_icon_super_bundle),
        )
        // This returns null only for a null sentence, so a Text is emitted only when a progress
        // step picked a sentence.
        applyStyleToProductMixedBatches(string)?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun DisplayProductMixedBatchesItem(
    productMixedBatches: Product,
    addToCart: () -> Unit,
    openProduct: (String) -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(end = 4.dp)
            .background(Color.White)
            .shadow(4.dp),
    ) {
        // The fixed 264 dp width gives every card in the LazyRow the same width. The clickable
        // modifier sits on the whole column, so taps on the image, name, reference and price all
        // open the product by its id.
        Column(
            modifier = Modifier
                .width(264.dp)
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .clickable {
                    openProduct(productMixedBatches.id)
                },
        ) {
            productImage(
                productMixedBatches.imageUrl,
                Modifier.align(Alignment.CenterHorizontally),
                Arrangement.Center,
                Modifier.width(78.dp).height(121.dp),
            )
            // The quantity label is the fixed text "x1" for every product, whatever the product's
            // data.
            Text(
                text = "x1",
                color = colorResource(R.color.colorPrimary),
            )
            productName(
                name = productMixedBatches.name,
                modifier = Modifier.fillMaxWidth(),
            )
            // The product id serves both as the displayed reference and as the key passed to
            // openProduct.
            productRef(ref = productMixedBatches.id)
            // commercialPriceHT is passed as the promo price, priceBeforeDiscountHT as the regular
            // price, and salesUnity as the sales rule value.
            productPriceMixedBatches(
                promoPriceHT = productMixedBatches.commercialPriceHT,
                priceHT = productMixedBatches.priceBeforeDiscountHT,
                salesRuleValue = productMixedBatches.salesUnity,
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .background(Color.Transparent)
                    .wrapContentSize(),
            )
            // The button is always enabled. Its click only calls the caller's addToCart lambda,
            // which the list turns into a view-model event.
            AppButton.Primary(
                text = stringResource(R.string.productDetailAddToCart),
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(R.drawable.ic_add_to_cart_white_23x24dp),
                iconSide = AppButton.IconSide.START,
                onClick = addToCart,
            )
        }
    }
}

/**
 * Products come from MockProductDetailProvider, and both callbacks default to no-ops, so the
 * preview needs no view model.
 */
@Composable
@Preview
fun DisplayProductMixedBatchesItemPreview(
    @PreviewParameter(MockProductDetailProvider::class) product: Product,
    addToCart: () -> Unit = {},
    openProduct: (String) -> Unit = {},
) {
    DisplayProductMixedBatchesItem(
        productMixedBatches = product,
        addToCart = addToCart,
        openProduct = openProduct,
    )
}

@Composable
fun DisplayProductMixedBatchesList(
    productList: List<Product>,
    productMixedBatViewModel: ProductDetailMixedBatchesViewModel,
    openProduct: (String) -> Unit,
) {
    LazyRow(
        modifier =
        Modifier
            .background(colorResource(R.color.appBackgroundColor))
            .padding(start = 8.dp),
    ) {
        // Each lambda captures its own product, so AddToCart carries the product of the card whose
        // button was pressed.
        items(productList) { product ->
            DisplayProductMixedBatchesItem(
                product,
                { productMixedBatViewModel.onEvent(CartAction.AddToCart(product)) },
                openProduct,
            )
        }
    }
}

@Composable
fun ProductMixedBatchesScreen(
    productMixedBatViewModel: ProductDetailMixedBatchesViewModel,
    openProduct: (String) -> Unit,
) {
    val uiState by productMixedBatViewModel.uiState.collectAsStateWithLifecycle()
    // An empty bundle list hides the condition sentence too, even if conditionState holds data. A
    // null conditionState.data still passes here and yields the icon-only row.
    if (uiState.superBundleProductState.data.isNotEmpty()) {
        DisplayConditionSentences(uiState.conditionState.data)
        DisplayProductMixedBatchesList(
            productMixedBatViewModel = productMixedBatViewModel,
            productList = uiState.superBundleProductState.data,
            openProduct = openProduct,
        )
    }
}

// Colors the text from the word "prix" up to its end.
@Composable
private fun applyStyleToProductMixedBatches(string: String?): AnnotatedString? {
    // The search is case-sensitive and uses the first occurrence. For example, in "Gagnez 5 % sur
    // le prix", indexOf returns 18 and the length is 22. The style therefore covers indices 18 to
    // 22, which is exactly "prix".
    return string?.let { text ->
        buildAnnotatedString {
            // The whole sentence is appended unstyled first, so the indices passed to addStyle
            // refer to positions in this same text. Here string and text are the same value.
            append(string)
            val startIndex = text.indexOf("prix")
            addStyle(
                style = SpanStyle(
                    color = colorResource(R.color.colorPrimary),
                ),
                start = startIndex,
                end = text.length,
            )
        }
    }
}
