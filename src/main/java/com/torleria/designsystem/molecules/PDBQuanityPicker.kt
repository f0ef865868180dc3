/*
 * Draws a centred row holding a remove button, a numeric text field and an add button for editing
 * a quantity. The quantity is not kept here: the caller passes the current value in and gets a
 * callback for each button, for each number typed and for the keyboard's Done action. The field
 * changes only when the caller recomposes with a new value.
 */
package com.torleria.designsystem.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleria.R
import com.torleria.designsystem.atoms.PDBIconButton
import com.torleria.designsystem.atoms.PDBMiddleTextField

/**
 * Quantity picker.
 */
@Composable
fun PDBQuantityPicker(
    currentQuantityValue: Int,
    removeOne: () -> Unit,
    addOne: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (Int) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The minus button forwards taps straight to removeOne with no lower bound, so any minimum
        // must be enforced by the caller.
        PDBIconButton.Primary(
            icon = painterResource(R.drawable.ic_remove_white_24dp),
            contentDescription = stringResource(R.string.productToCartRemoveOneQuantityContentDescription),
            true,
            onClick = removeOne
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The text is rebuilt from the parameter on every recomposition, so a keystroke the caller
        // does not accept is replaced by the last value passed in.
        val quantityText = currentQuantityValue.toString()
        // Only text that parses as an Int reaches onValueChange. For example, "12" gives 12 and
        // "-3" gives -3, while "", "-" or "99999999999" (too big for Int) are dropped.
        PDBMiddleTextField(
            value = quantityText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = {
                onDone()
            }),
            onValueChange = {
                // Ignore input that isn't a number, such as an emptied field.
                it.toIntOrNull()?.let { value -> onValueChange(value) }
            },
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The plus button forwards taps to addOne with no upper bound.
        PDBIconButton.Primary(
            icon = painterResource(R.drawable.ic_add_white_36dp),
            contentDescription = stringResource(R.string.productToCartAddOneQuantityContentDescription),
            true,
            onClick = addOne
        )
    }
}

/**
 * Previews
 */
@Preview(showBackground = true)
@Composable
fun PDBQuantityPickerPreview(
    currentQuantityValue: Int = 1,
    addOne: () -> Unit = {},
    removeOne: () -> Unit = {},
    onDone: () -> Unit = {},
    onValueChange: (Int) -> Unit = {},
) {
    // The preview's defaults show a quantity of 1 with callbacks that do nothing.
    PDBQuantityPicker(
        currentQuantityValue = currentQuantityValue,
        addOne = addOne,
        removeOne = removeOne,
        onDone = onDone,
        onValueChange = onValueChange
    )
}
