/*
 * Supplies the fixed slot contents for a payment-card screen: a title, a back-arrow icon, a
 * card-name field label and the text inside the rename, delete, validate, OK and cancel buttons.
 * Each is a composable lambda held in a val of a singleton object, so it is built once and every
 * caller passes the same instance as a slot argument.
 */
package com.torleria.view.account.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torleria.R

object BankCardDetailComposables {

    val paymentMethodsTitleLambda: @Composable () -> Unit = {
        Text("Mes moyens de paiement")
    }

    val backArrowIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour en arrière")
    }

    /**
     * The RowScope receiver matches the content slot of Material buttons, so this and the other
     * RowScope lambdas can be passed directly as button content.
     */
    val renameButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.rename), fontSize = 13.sp)
    }

    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.delete), fontSize = 13.sp)
    }

    val cardNameLabelLambda: @Composable () -> Unit = {
        Text(text = "Nom de la carte")
    }

    val validateButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Valider", modifier = Modifier.padding(horizontal = 12.dp))
    }

    /**
     * These two read framework strings, which follow the device locale, while the title, label and
     * validate texts are fixed French literals.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = android.R.string.ok))
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = android.R.string.cancel))
    }
}
