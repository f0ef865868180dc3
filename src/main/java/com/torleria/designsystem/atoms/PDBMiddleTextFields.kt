/*
 * A single-line text field whose text is centred inside a 40dp-tall box with a 1dp border in the
 * app's primary colour. The text state is hoisted: the caller passes the current `value` and gets
 * every edit through `onValueChange`.
 */
package com.torleria.designsystem.atoms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torleria.R

/**
 * The field shows only what the caller passes as `value`, so typed text appears only once the
 * caller stores the edit and recomposes with the new string.
 */
@Composable
fun PDBMiddleTextField(
    value: String,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
        // The border is drawn on the box, so it frames the whole 40dp area rather than just the
        // text. `Alignment.Center` centres the inner field, which sizes to its content.
        Box(
            modifier = modifier
                .height(40.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.colorPrimary)
                ),
            contentAlignment = Alignment.Center
        ) {
            // `singleLine = true` stops Enter from inserting a newline, so the key runs the IME
            // action set in `keyboardOptions` and handled by `keyboardActions`.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                textStyle = TextStyle(textAlign = TextAlign.Center),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true
            )
        }
}
