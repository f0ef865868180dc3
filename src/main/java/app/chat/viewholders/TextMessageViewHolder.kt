/*
 * Renders a chat message as plain text or Markdown inside a text bubble. The mode is fixed when
 * the holder is built: if a Markwon instance is supplied, every bound message must be Markdown
 * text, and otherwise plain text. bind fills in the text, width, colours, click handlers, detected
 * links and typeface. applyAlignment sets the gravity. bindContent paints the bubble background,
 * whose colour, side and shape depend on the alignment and on the neighbouring messages.
 */
package app.chat.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubbleSide
import app.chat.bubble.hasCustomSpans
import app.chat.bubble.setBubbleBackground
import app.chat.util.extractEmails
import app.chat.util.extractHttpUrls
import app.chat.util.extractUrls
import app.chat.util.setClickableLinks
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import io.noties.markwon.Markwon

class TextMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?,
    private val markwon: Markwon? = null
) : BaseMessageViewHolder(view, messageListeners, configuration) {
    private val messageTextView: TextView =
        view.findViewById(R.id.s3)
    /**
     * Decided once per holder. A message whose kind does not match this mode makes the cast in
     * bind throw ClassCastException.
     */
    private val useMarkdown = markwon != null

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val content = if (useMarkdown)
            (message.messageKind as MessageKind.MarkdownText).content
        else
            (message.messageKind as MessageKind.Text).content

        messageTextView.apply {
            // markwon is never null when useMarkdown is true, so the safe call always renders
            // here.
            if (useMarkdown) markwon?.setMarkdown(messageTextView, content)
            else text = content

            // Markdown with custom spans needs the full available width
            if (useMarkdown && hasCustomSpans()) {
                // The width is reset on every bind because holders are recycled. Without the else
                // branch, a row that once showed custom spans would keep MATCH_PARENT for plain
                // messages bound later.
                layoutParams = layoutParams.also { it.width = ViewGroup.LayoutParams.MATCH_PARENT }
            } else if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams = layoutParams.also { it.width = ViewGroup.LayoutParams.WRAP_CONTENT }
            }

            // The text and its links get the same colour, chosen only by which side the message is
            // on.
            val foreColor =
                if (message.isLeftAlignment) ContextCompat.getColor(
                    itemView.context, R.color.p1
                )
                else ContextCompat.getColor(
                    itemView.context, R.color.n1
                )

            setTextColor(foreColor)
            setLinkTextColor(foreColor)

            // The long-click handler returns true, so the long press is consumed.
            setOnLongClickListener { view -> onMessageLongClick(message, view) }
            setOnClickListener { view -> onMessageClick(message, view) }

            // The results of the three extractors are joined in order. No duplicates are removed
            // here, so one address can appear more than once if two extractors both match it.
            val links = content.extractHttpUrls() + content.extractEmails() + content.extractUrls()
            setClickableLinks(links) { url ->
                listeners.onMessageLinkClicked(message, Uri.parse(url))
            }

            // The typeface changes only when the configuration provides one; otherwise the view
            // keeps its current typeface.
            configuration?.typeface?.let { typeface = it }
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        (messageTextView.layoutParams as FrameLayout.LayoutParams).gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // Left messages always use a colour resource. Right messages prefer the configured colour
        // and fall back to a resource when it is null.
        val backgroundColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.k1)
        } else {
            configuration?.rightMessageBackgroundColor ?: ContextCompat.getColor(
                itemView.context,
                R.color.m1
            )
        }
        messageTextView.setBubbleBackground(
            color = backgroundColor,
            side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT,
            verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    /**
     * Returns true so the long press counts as handled.
     */
    private fun onMessageLongClick(message: Message, view: View) = true.also {
        listeners.onMessageLongClicked(messageTextView, message)
    }

    private fun onMessageClick(message: Message, view: View) {
        listeners.onMessageClicked(messageTextView, message)
    }
}
