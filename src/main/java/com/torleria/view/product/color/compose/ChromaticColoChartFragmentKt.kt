/*
 * Renders a product colour picker in Compose: a fixed six-column grid of colour swatches with an
 * optional full-width message row, plus a search field. DisplayColorGrid holds the selected colour
 * in remembered state and passes each ColorItem its own index and the selected index. ColorItem
 * draws the check mark only where the two indexes are equal. While colours are loading, the grid
 * fills its cells with skeleton swatches instead of real entries.
 */
@file:JvmName("ChromaticColoChartFragmentKt")

package com.torleria.view.product.color.compose

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.torleria.R
import ui.productcolor.ProductColorUIModel
import com.torleria.view.utils.skeletonLoader

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColorItem(
    isLoading: Boolean,
    item: ProductColorUIModel?,
    index: Int,
    selectedIndex: Int,
    onClick: (ProductColorUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // A cell with no colour is drawn only while loading, as a skeleton. Once loading ends, missing
    // entries draw nothing.
    if (!isLoading && item == null) return

    // The size and rounded shape are applied before skeletonLoader, so the placeholder keeps the
    // 60dp swatch footprint.
    val skeletonModifier = modifier
        .size(60.dp)
        .skeletonLoader(
            isLoading = isLoading,
            shape = RoundedCornerShape(8.dp)
        )

    Card(
        modifier = skeletonModifier,
        backgroundColor = item?.let {
            // The swatch colour comes from the item's hex code. A skeleton with no item falls back
            // to Color.Unspecified.
            Color(ColorParser.parseColor(it.codeHexa))
        } ?: Color.Unspecified,
        elevation = if (!isLoading) 8.dp else 0.dp,
        onClick = remember(item, onClick) {
            { item?.let(onClick) }
        }
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // For example, with colours [a, b, c] and b selected, selectedIndex is 1, so only the
            // second cell shows the check.
            if (index == selectedIndex) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "icon couleur selectionnée",
                    tint = setTintOfCheckmark(item)
                )
            }
        }
    }
}

@Composable
fun DisplayColorGrid(
    isLoading: Boolean,
    colorList: List<ProductColorUIModel>?,
    message: String?,
    colorSelected: (ProductColorUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The selection lives in this composable's remembered state. It is not reset when colorList
    // changes.
    var productSelected by remember { mutableStateOf<ProductColorUIModel?>(null) }

    // While the list is null, 64 cells are laid out to fill the grid with loading placeholders.
    val itemCount = colorList?.size ?: 64

    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = modifier.padding(8.dp),
        contentPadding = PaddingValues(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The header item is always added, so the first grid row exists even when no message is
        // shown.
        header {
            if (!message.isNullOrBlank()) {
                Text(
                    text = message,
                    textAlign = TextAlign.Center
                )
            }
        }

        items(
            itemCount,
            itemContent = { index ->
                val item = colorList?.getOrNull(index)
                val currentIndex = colorList?.indexOf(productSelected) ?: -1

                ColorItem(
                    isLoading = isLoading,
                    item = item,
                    index = index,
                    selectedIndex = currentIndex,
                    onClick = {
                        productSelected = it
                        colorSelected(it)
                    }
                )
            }
        )
    }
}

@Composable
fun SearchColor(value: String, updateSearch: (String) -> Unit, modifier: Modifier = Modifier) {
    // The field is controlled by its caller. Typed text appears only if the caller passes the new
    // string back as value.
    TextField(
        value = value,
        onValueChange = {
            updateSearch(it)
        },
        modifier = modifier.fillMaxWidth(),
        placeholder = {
            Text(text = "Rechercher une couleur")
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            focusedIndicatorColor = colorResource(id = R.color.colorPrimary),
            cursorColor = colorResource(id = R.color.colorPrimary)
        )
    )
}

// Item that spans the whole line of the grid.
fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    // In DisplayColorGrid, which uses GridCells.Fixed(6), maxLineSpan is 6, so the header takes a
    // whole row.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}

// White checkmark on dark colors, black on light ones.
@Composable
private fun setTintOfCheckmark(item: ProductColorUIModel?): Color =
    if (AndroidColor.luminance(ColorParser.parseColor(item?.codeHexa)) < 0.5) Color.White else Color.Black
