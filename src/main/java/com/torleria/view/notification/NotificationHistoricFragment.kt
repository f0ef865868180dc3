/*
 * Shows the notification history as a scrolling list and turns taps into view-model events. Each
 * card shows an image, title, content and date. Tapping the card or its refresh icon passes the
 * item's deeplink to a replay callback, and a bin button over the card passes the item's id to a
 * delete callback. The fragment feeds `uiStateFlow` into the list and wraps both callbacks in
 * `NotificationEvent`s for `onEvent`. It opens `HomeActivity` only when the view model's
 * `deeplinks` emits a link.
 */
package com.torleria.view.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.NotificationHistoricBinding
import com.torleria.R
import com.torleria.view.store.HomeActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.data.sample.NotificationItemModel
import app.data.sample.SampleNewsSource

/**
 * One history row. Both the card click and the refresh icon route through the same callback, so
 * replay behaves the same either way. The opt-ins cover Material's clickable `Card` overload and
 * `GlideImage`.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun NotificationItem(
    notificationItem: NotificationItemModel,
    replayDeepLinkNotification: (String) -> Unit
) {
    Card(
        onClick = {
            notificationItem.deeplink?.let {
                replayDeepLinkNotification(it)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RectangleShape,
        elevation = 0.dp,
        content = {
            Column(Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The image is fixed at 50×50 dp whatever its source size, so rows with and
                    // without images keep the same text offset.
                    GlideImage(
                        model = notificationItem.imageUrl,
                        contentDescription = "Image produit",
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp),
                        alignment = Alignment.Center
                    )
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(
                            text = notificationItem.title,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = notificationItem.content,
                            fontSize = 16.sp
                        )
                        Text(
                            text = notificationItem.dateToDisplay,
                            fontSize = 16.sp
                        )
                    }
                    // The replay action is only shown when the notification carries a deep link
                    if (notificationItem.deeplink != null) {
                        // The weighted spacer takes all the remaining row width, which pushes the
                        // icon against the right edge.
                        Spacer(Modifier.weight(1f))
                        Icon(
                            Icons.Default.Refresh,
                            contentDescription = "Rouvrir le lien",
                            modifier = Modifier.clickable {
                                // The click lambda runs later than this composition, so it
                                // re-reads `deeplink` and skips null rather than relying on the
                                // check above.
                                notificationItem.deeplink?.let {
                                    replayDeepLinkNotification(it)
                                }
                            }
                        )
                    }
                }
            }
        }
    )

}

/**
 * Draws a row from `SampleNewsSource` sample items, with a no-op replay callback so the preview
 * needs no view model.
 */
@Preview
@Composable
fun NotificationItemPreview(@PreviewParameter(SampleNewsSource::class)notificationItem:NotificationItemModel, replayDeepLinkNotification:(String)->Unit = {})
{
    NotificationItem(notificationItem, replayDeepLinkNotification)
}

@Composable
fun NotificationList(
    notificationList: List<NotificationItemModel>,
    replayDeepLinkNotification: (String) -> Unit,
    deleteNotification: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Keying by `id` lets Compose keep each row's state attached to the right item when one is
        // deleted. `LazyColumn` throws if two items share an id.
        items(notificationList, key = { it.id }) { item ->
            Box {
                NotificationItem(item, replayDeepLinkNotification)
                // Declared after the card inside the `Box`, so it is drawn on top in the top-right
                // corner and takes taps there instead of the card.
                IconButton(
                    onClick = {
                        deleteNotification(item.id)
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        Icons.TwoTone.Delete,
                        contentDescription = null,
                        tint=MaterialTheme.colors.secondary
                    )
                }
            }
        }
    }
}

/**
 * The notifications received: a tap replays the notification's deeplink on the home screen, the
 * bin deletes it from the history.
 */
class NotificationHistoricFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and built through `NotificationViewModel.factory`.
     * It outlives view recreation, so the list state survives a rotation.
     */
    private val viewModel: NotificationViewModel by viewModels { NotificationViewModel.factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToParent` is false because the fragment manager attaches the returned view
        // itself.
        val binding = NotificationHistoricBinding.inflate(inflater, container, false)
        binding.toolbar.setTitle(R.string.notificationHistoricTitle)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.composeView.setContent {
            // Collection pauses while the view's lifecycle is below STARTED. Each new state
            // recomposes the list with `uiState.data`.
            val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
            NotificationList(
                notificationList = uiState.data,
                replayDeepLinkNotification = { viewModel.onEvent(NotificationEvent.ReplayNotificationDeeplink(it)) },
                deleteNotification = { viewModel.onEvent(NotificationEvent.DeleteNotification(it)) }
            )
        }
        // Observing with `viewLifecycleOwner` removes the observer when the view is destroyed, so
        // a recreated view does not register a second launcher. The link string is parsed into a
        // `Uri` and sent under the `DEEPLINK` extra.
        viewModel.deeplinks.observe(viewLifecycleOwner) { link ->
            startActivity(Intent(requireContext(), HomeActivity::class.java).putExtra("DEEPLINK", Uri.parse(link)))
        }
        return binding.root
    }

    companion object {
        const val TAG = "NotificationHistoricFragment"

        /**
         * Takes no arguments, so callers need no bundle setup.
         */
        fun newInstance() = NotificationHistoricFragment()
    }
}
