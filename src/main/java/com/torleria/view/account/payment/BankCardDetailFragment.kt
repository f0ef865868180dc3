/*
 * Shows one saved bank card in a Compose screen hosted by a fragment, and lets the user rename or
 * delete it. The fragment reads the card token from its arguments and asks the view model to load
 * the card, then redraws whenever the view model's UI state changes. The card composable shows the
 * card's icon, label, masked number, expiry date and validity, and has rename and delete buttons
 * that open dialogs. Confirming a dialog passes the card token to callbacks that send rename or
 * delete events to the view model. When the state reports that the card has been deleted, the
 * fragment pops itself off the back stack.
 */
package com.torleria.view.account.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.torleria.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleria.controller.BankCardDetailEvent
import com.torleria.controller.BankCardDetailViewModel
import com.torleria.view.BaseFragment

/**
 * A confirmation dialog in which tapping outside and pressing "Annuler" both call
 * onDismissRequest. "Confirmer" only calls onConfirmation and does not close the dialog itself, so
 * closing it is up to the caller.
 */
@Composable
fun DeleteBankCardAlertDialog(
    dialogTitle: String,
    dialogText: String,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmation()
                },
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Black)
            ) {
                Text(text = "Confirmer")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                },
                colors = ButtonDefaults.textButtonColors(contentColor = Color.Black)
            ) {
                Text(text = "Annuler")
            }
        },
        title = {
            Text(text = dialogTitle)
        },
        text = {
            Text(text = dialogText)
        }
    )
}

/**
 * Card view whose two dialog flags live in remember, so both flags start false again whenever this
 * item enters composition. The rename and delete actions only raise callbacks with the card token
 * and leave the real work to the caller.
 */
@Composable
fun DisplayBankCardItem(
    bankCardUI: BankCardUI,
    modifyBankCardLabel: (String, String) -> Unit,
    deleteBankCard: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // Rename bankcard alert dialog opening state
    var openRenameBankCardAlertDialog by remember { mutableStateOf(false) }

    // Delete bankcard alert dialog opening state
    var openDeleteBankCardAlertDialog by remember { mutableStateOf(false) }

    Surface(modifier = Modifier.padding(12.dp)) {
        // The caller's modifier is applied to this Column rather than to the Surface, so any extra
        // padding it adds sits inside the fixed 12.dp outer padding.
        Column(
            modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(bankCardUI.cardIconRes),
                    contentDescription = "Icone de la carte enregistrée"
                )
                Text(
                    text = bankCardUI.label,
                    modifier = Modifier.padding(12.dp),
                    fontSize = 16.sp
                )
            }

            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Numéro de carte: ", fontWeight = FontWeight.Bold)

                Text(text = bankCardUI.maskedNumber)

            }

            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Date d'expiration: ", fontWeight = FontWeight.Bold)

                Text(text = bankCardUI.expirationDate)
            }

            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The validity row is chosen from isExpired. For example, when isExpired is true
                // it shows the red cross, the text "Expirée" and mdtp_red; when false it shows the
                // green check, "Valide" and colorAvailableCartGreen.
                val (icon, text, color) = if (bankCardUI.isExpired) Triple(
                    painterResource(R.drawable.ic_cross_red),
                    "Expirée",
                    R.color.mdtp_red
                ) else Triple(
                    painterResource(R.drawable.ic_check_green), "Valide",
                    R.color.colorAvailableCartGreen
                )

                Image(painter = icon, contentDescription = "Etat de la carte")


                Text(
                    text = text,
                    color = colorResource(color)
                )
            }

            // Both buttons take weight 1f, so they share the row width equally, each with 6.dp of
            // horizontal padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (bankCardUI.isExpired) Arrangement.Center else Arrangement.Start
            ) {

                Button(
                    onClick = {
                        openRenameBankCardAlertDialog = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp)
                        .weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.colorPrimary),
                        contentColor = Color.White
                    )

                ) {
                    Text(text = "Renommer")
                }



                Button(
                    onClick = {
                        openDeleteBankCardAlertDialog = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp)
                        .weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Red,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = "Supprimer")
                }
            }
        }
    }

    // Show the rename dialog when requested
    if (openRenameBankCardAlertDialog) {
        // The Dialog is composed only while the flag is true. Dismissing it by tapping outside or
        // pressing back clears the flag and discards the typed label.
        Dialog(
            onDismissRequest = {
                openRenameBankCardAlertDialog = false
            }
        ) {
            // The new label is passed on exactly as typed, with no trimming or emptiness check
            // here, and the flag is cleared in the same callback so the dialog closes after
            // confirming.
            RenameBankCardDialog(onConfirmation = { bankCardNewLabel ->
                modifyBankCardLabel(bankCardUI.token, bankCardNewLabel)
                openRenameBankCardAlertDialog = false
            })
        }
    }

    if (openDeleteBankCardAlertDialog) {
        // Confirming only forwards the token to deleteBankCard and leaves the flag set. After a
        // successful delete the screen goes away because the fragment pops the back stack once the
        // state reports the deletion.
        DeleteBankCardAlertDialog(
            dialogTitle = "Attention",
            "Souhaitez-vous supprimer cette carte ?",
            onDismissRequest = {
                openDeleteBankCardAlertDialog = false
            }
        ) {
            deleteBankCard(bankCardUI.token)
        }
    }
}

/**
 * Label entry form for the rename dialog. The label state is remembered, so it starts empty each
 * time the enclosing Dialog is composed again.
 */
@Composable
fun RenameBankCardDialog(onConfirmation: (String) -> Unit, modifier: Modifier = Modifier) {

    val newLabel = remember { mutableStateOf("") }

    Surface {
        Column(
            modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Renommer la carte",
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 12.dp
                ),
                style = MaterialTheme.typography.h6
            )

            TextField(
                value = newLabel.value,
                onValueChange = { newLabel.value = it },
                placeholder = { Text(text = "Nom de la carte") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = colorResource(R.color.colorPrimary)
                )
            )

            // Sends the current text to onConfirmation, which may be an empty string if nothing
            // was typed. The button is aligned to the end of the Column.
            Button(
                onClick = {
                    onConfirmation(newLabel.value)
                },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.End),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.colorPrimary),
                    contentColor = Color.White
                )
            ) {
                Text(text = "Valider")
            }
        }
    }
}

/**
 * One saved bank card, opened from the payment methods: rename it, or delete it and go back.
 */
class BankCardDetailFragment : BaseFragment() {

    companion object {
        const val TAG = "BankCardDetailFragment"
        private const val TOKEN_ARG = "bankCardToken"

        /**
         * Stores the token under TOKEN_ARG. The fragment should be created through this function,
         * because onViewCreated reads that argument unconditionally.
         */
        fun newInstance(bankCardToken: String) = BankCardDetailFragment().apply {
            arguments = bundleOf(TOKEN_ARG to bankCardToken)
        }
    }

    /**
     * The view model is scoped to this fragment and built by the factory declared on
     * BankCardDetailViewModel.
     */
    private val viewModel: BankCardDetailViewModel by viewModels { BankCardDetailViewModel.factory }

    /**
     * The view is a ComposeView, so the whole screen is drawn by BankCardDetailScreen inside
     * MaterialTheme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { BankCardDetailScreen() } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, and the !! throws if the token key is
        // missing. The load runs on every view creation, including when the fragment returns from
        // the back stack.
        viewModel.getBankCardDetail(requireArguments().getString(TOKEN_ARG)!!)
    }

    @Composable
    private fun BankCardDetailScreen() {
        // collectAsState recomposes the screen on every new emission of uiState.
        val state by viewModel.uiState.collectAsState()
        // The effect is keyed on the deletion flag, so it runs again only when that value changes.
        // It pops the back stack once the flag becomes true.
        LaunchedEffect(state.cardHaveBeenDeleted) {
            if (state.cardHaveBeenDeleted) parentFragmentManager.popBackStack()
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = BankCardDetailComposables.paymentMethodsTitleLambda,
                    navigationIcon = {
                        IconButton(onClick = { parentFragmentManager.popBackStack() }, content = BankCardDetailComposables.backArrowIconLambda)
                    }
                )
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                Column {
                    // A non-empty error is drawn above the card. Because both checks are
                    // independent, an error and a card can be shown at the same time.
                    if (state.error.isNotEmpty()) Text(state.error, Modifier.padding(16.dp))
                    // Nothing is drawn for the card while data is null, for example before loading
                    // completes.
                    state.data?.let { card ->
                        DisplayBankCardItem(
                            bankCardUI = card,
                            modifyBankCardLabel = { token, label -> viewModel.onEvent(BankCardDetailEvent.RenameBankCard(token, label)) },
                            deleteBankCard = { token -> viewModel.onEvent(BankCardDetailEvent.DeleteBankCard(token)) }
                        )
                    }
                }
            }
        }
    }
}
