/*
 * Hosts a Compose UI inside a fragment. The fragment collects its view model's state and hands the
 * map of card images to a small round button. Tapping the button sets a remembered flag that shows
 * a dialog. The dialog shows one side of the card at a time, chosen with the recto and verso keys,
 * and tapping the image flips the side. The close icon and dialog dismissal both clear the flag.
 * Because the side flag is remembered inside the dialog content, each new opening starts on the
 * recto.
 */
package com.torleria.view.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torleria.R
import com.torleria.controller.store.CardUserAccessViewModel

/**
 * The dialog looks up the front image under this key and the back under versoKey, so the map must
 * be filled using these same keys.
 */
const val rectoKey = "pdb_card_recto"
const val versoKey = "pdb_card_verso"

/**
 * The loyalty card button, placed where the screens' layouts hold its container: it opens the
 * customer's card, recto and verso, read from the server or, offline, from the cache.
 */
class CardUserAccessFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and built through its FACTORY, so it outlives
     * configuration changes of the fragment.
     */
    private val viewModel: CardUserAccessViewModel by viewModels { CardUserAccessViewModel.FACTORY }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                // Collection follows the view lifecycle, so updates pause while it is below
                // STARTED; each new map then recomposes the button.
                val state by viewModel.state.collectAsStateWithLifecycle()
                CardUserAccess(state.data)
            }
        }
}

@Composable
fun CardUserAccess(
    cards: HashMap<String, ByteArray>,
    modifier: Modifier = Modifier
) {
    // This flag is local UI state, not kept in the view model, and plain remember does not keep it
    // when the fragment is recreated.
    var openDialog by remember {
        mutableStateOf(false)
    }

    // Clip comes before background, so the primary colour is painted as a 36 dp circle behind the
    // card icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(id = R.color.colorPrimary))
            .size(36.dp)
            .clickable { openDialog = true },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_home_loyalty_card_white_24dp),
            contentDescription = "carte utilisateur",
        )
    }

    if (openDialog) {
        Dialog(onDismissRequest = { openDialog = false }) {
            CardUserAccessDialogContent(cards, onClose = {
                openDialog = false
            })
        }
    }
}


@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CardUserAccessDialogContent(
    cards: HashMap<String, ByteArray>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {

    // When true, the dialog shows cards[rectoKey]. Each tap toggles it, so taps alternate recto,
    // verso, recto.
    var isRecto by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
            .background(Color.White)
            .padding(start = 12.dp, end = 12.dp)
    ) {
        // With a single child, SpaceBetween leaves the close icon at the start of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "fermer la carte",
                modifier = Modifier.clickable { onClose() }
            )
        }
        // The model is the raw byte array for the chosen side, and Glide decodes it. The content
        // description switches along with the side.
        GlideImage(
            model = if (isRecto) cards[rectoKey] else cards[versoKey],
            contentDescription = if (isRecto) "Carte de l'utilisateur recto" else "Carte de l'utilisateur verso",
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // This flips the shown side in place, without closing or reopening the dialog.
                    isRecto = !isRecto
                }
        )
    }
}
