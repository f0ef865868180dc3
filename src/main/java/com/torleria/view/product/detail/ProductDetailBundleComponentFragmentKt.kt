/*
 * Draws a vertical, padded list of bundle components, one tappable row per entry in the given
 * list. Each row shows an arrow icon, a product image loaded by Glide from the entry's URL, and
 * three text lines for quantity, name and reference. The function keeps no state of its own, so it
 * redraws whatever list the caller passes. Tapping a row hands that row's view model to the
 * callback, which decides what happens next.
 */
package com.torleria.view.product.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torleria.R
import com.torleria.viewmodel.cart.BundleComponentViewModel

/**
 * GlideImage is an experimental Glide Compose API, so this opt-in is what lets the compiler accept
 * the call below.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductDetailBundleComponentList(
    data: List<BundleComponentViewModel>,
    itemBundleClick: (BundleComponentViewModel) -> (Unit)
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // Rows are emitted eagerly inside a plain Column rather than a lazy list, so every entry
        // is composed at once, and an empty list leaves only an empty padded column. Because
        // padding comes before clickable in the modifier chain, the 8dp vertical padding lies
        // outside the tappable area.
        data.forEach { viewModel ->
            // Item product
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clickable { itemBundleClick(viewModel) }) {
                // Arrow
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "ic_arrow_right"
                )
                // Image
                GlideImage(
                    model = viewModel.imageUrl,
                    contentDescription = "ic_product_detail_bundle_image",
                    modifier = Modifier
                        .width(46.dp)
                        .padding(start = 8.dp)
                )
                // Text
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                ) {
                    // The quantity gets an "x " prefix, so a quantity of 3 reads "x 3", shown in
                    // the primary color.
                    Text(
                        text = "x ${viewModel.quantity}",
                        color = colorResource(id = R.color.colorPrimary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The name sits 4dp below the quantity, in black bold text at the same size.
                    Text(
                        text = viewModel.name,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The reference is smaller, gray and prefixed with "REF: ", so a reference A12
                    // reads "REF: A12".
                    Text(
                        text = "REF: ${viewModel.reference}",
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = colorResource(id = R.color.itemProductBundleComponentGray),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
