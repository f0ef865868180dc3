/*
 * A callback object that, when invoked, passes false to setOpenOSWEAlertDialog on the dialog state
 * it holds.
 */
package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableState

internal class CloseOswaDialogLambda(private val openOSWEAlertDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = openOSWEAlertDialog.setOpenOSWEAlertDialog(false)
}
