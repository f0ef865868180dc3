/*
 * Binds a link message to a preview view. When the link is non-empty, the view loads a preview
 * from the link and the message text, and its loader takes the configured right-bubble colour.
 * Clicks report the link to the listeners. Alignment sets the preview's gravity inside its
 * LinearLayout parent. bindContent paints a stateful bubble background whose fill follows the
 * sender side and whose shape follows the message's position among its neighbours.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.chat.bubble.BubbleSide
import app.chat.bubble.BubblePosition
import app.chat.bubble.setStatefulBubbleBackground
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView

internal class PreviewLinkViewHolder(
  view: View,
  messageListeners: MessageListeners,
  configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageListeners, configuration) {

  private val previewLinkView = view.findViewById<PreviewLinkView>(R.id.n3)

  override fun bind(previous: Message?, message: Message, next: Message?) {
    super.bind(previous, message, next)

    // Only link messages may be bound here, since any other kind fails this cast.
    val linkSent = message.messageKind as MessageKind.LinkSent

    // With an empty link the preview is hidden and its listener cleared, so nothing from a
    // previous binding stays reachable.
    if (linkSent.link.isNotEmpty()) {
      // The loader uses the right-bubble colour for both sides, falling back to a resource colour
      // when there is no configuration or it has no colour.
      previewLinkView.setLoaderColor(configuration?.rightMessageBackgroundColor
        ?: ContextCompat.getColor(itemView.context, R.color.m1))
      previewLinkView.setOnClickListener {
        // The lambda captures this binding's message and link, and the next bind replaces it.
        listeners.onMessagePreviewLinkClicked(previewLinkView, message, linkSent.link)
      }
      previewLinkView.loadPreview(linkSent.link, linkSent.text)
      previewLinkView.visibility = View.VISIBLE
    } else {
      previewLinkView.setOnClickListener(null)
      previewLinkView.visibility = View.GONE
    }
  }

  override fun applyAlignment(alignment: SenderAlignment) {
    super.applyAlignment(alignment)

    val gravity = if (alignment == SenderAlignment.LEFT) {
      Gravity.START
    } else {
      Gravity.END
    }

    (previewLinkView.layoutParams as LinearLayout.LayoutParams).apply {
      this.gravity = gravity
    }
  }

  override fun bindContent(previous: Message?, message: Message, next: Message?) {
    // Left messages get a fixed resource colour. Right messages prefer the configured colour and
    // fall back to a resource colour when it is null.
    val bgColor = if (message.isLeftAlignment) {
      ContextCompat.getColor(itemView.context, R.color.k1)
    } else {
      configuration?.rightMessageBackgroundColor
        ?: ContextCompat.getColor(itemView.context, R.color.m1)
    }

    val position = message.getVerticalPosition(previous, next)

    val side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
    // The first two positions open a bubble group, the last two continue it
    val bubblePosition = when (position.ordinal) {
      // The match is on numeric ordinals, so reordering the position enum's constants changes each
      // bubble's shape. Any ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
      0, 1 -> BubblePosition.START
      2, 3 -> BubblePosition.MIDDLE
      else -> throw NoWhenBranchMatchedException()
    }

    // Only the fill depends on the side; the normal and animating colours are the same resource
    // colours for every message.
    previewLinkView.setStatefulBubbleBackground(
      normalColor = ContextCompat.getColor(itemView.context, R.color.r1),
      animatingColor = ContextCompat.getColor(itemView.context, R.color.s1),
      fillColor = bgColor,
      side = side,
      position = bubblePosition
    )
  }
}
