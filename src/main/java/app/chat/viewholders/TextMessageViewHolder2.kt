/*
 * Shows a plain or markdown text message with clickable links and, when the text holds an HTTP
 * URL, a link preview below it. Whether markdown is used is fixed at construction by the presence
 * of a renderer, and bind expects the matching message kind. bind renders the text, gathers link
 * targets for click handling and loads a preview for the first HTTP URL. bindContent then splits
 * one bubble between the text and the preview, choosing the top and bottom pieces from the
 * message's vertical position.
 */
package app.chat.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubblePosition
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
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView
import io.noties.markwon.Markwon
import kotlin.NoWhenBranchMatchedException

internal class TextMessageViewHolder2 @JvmOverloads constructor(
        view: View,
        messageListeners: MessageListeners,
        private val messagesConfiguration: MessagesConfiguration?,
        private val markdownRenderer: Markwon? = null
) : BaseMessageViewHolder(view, messageListeners, messagesConfiguration) {

    /**
     * This is fixed for the holder's lifetime. With a renderer every bound message must be
     * MarkdownText, and without one it must be Text, or the casts in bind throw
     * ClassCastException.
     */
    private val markdownEnabled = markdownRenderer != null
    private val messageTextView: TextView = view.findViewById(R.id.message_text)
    private val previewLinkView: PreviewLinkView = view.findViewById(R.id.preview_link)

    private fun onPreviewLinkClicked(message: Message, linkToDisplay: String, view: View) {
        listeners.onMessagePreviewLinkClicked(previewLinkView, message, linkToDisplay)
    }

    private fun onMessageLongClick(message: Message, view: View): Boolean {
        listeners.onMessageLongClicked(messageTextView, message)
        return true
    }

    private fun onMessageClick(message: Message, view: View) {
        listeners.onMessageClicked(messageTextView, message)
    }

    override fun bind(
            messageBefore: Message?,
            message: Message,
            messageAfter: Message?
    ) {
        super.bind(messageBefore, message, messageAfter)

        val messageKindContent = if (markdownEnabled) {
            (message.messageKind as MessageKind.MarkdownText).content
        } else {
            (message.messageKind as MessageKind.Text).content
        }

        // These are kept separately because the first HTTP URL also drives the preview below.
        val messageKindURLs = extractHttpUrls(messageKindContent)

        messageTextView.apply {
            if (markdownEnabled) {
                markdownRenderer?.setMarkdown(this, messageKindContent)
            } else {
                text = messageKindContent
            }

            // Check if we have any MD span that can't be rendered just with
            // wrap_content on the TextView size, if so, let the TextView fill the parent
            // to be able to carry it's content rendering
            if (markdownEnabled && hasCustomSpans()) {
                // Reassigning layoutParams requests a new layout with the changed width.
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            val color = if (message.isLeftAlignment) {
                ContextCompat.getColor(itemView.context, R.color.message_left_text)
            } else {
                ContextCompat.getColor(itemView.context, R.color.message_right_text)
            }
            setTextColor(color)
            setLinkTextColor(color)
            setOnLongClickListener { onMessageLongClick(message, it) }
            setOnClickListener { onMessageClick(message, it) }

            val emails = extractEmails(messageKindContent)
            val urls = extractUrls(messageKindContent)
            // Targets are concatenated in the order HTTP URLs, emails, other URLs. Each clicked
            // link is parsed into a Uri and sent to the listeners with this message.
            val messagesURLs = messageKindURLs + emails + urls
            // Make the TextView clickable for the links and email
            setClickableLinks(messagesURLs) { textLink ->
                val uri = Uri.parse(textLink)
                listeners.onMessageLinkClicked(message, uri)
            }

            messagesConfiguration?.typeface?.let {
                typeface = it
            }
        }

        previewLinkView.apply {
            // Only the first HTTP URL gets a preview. For example, text with two HTTP links
            // previews only the first, and text with none hides the preview.
            val messageKindLink = messageKindURLs.firstOrNull()
            if (messageKindLink != null) {
                // The loader uses the right bubble color, configured or default, whichever side
                // the message is on.
                val loaderColor = messagesConfiguration?.rightMessageBackgroundColor
                        ?: ContextCompat.getColor(itemView.context, R.color.message_right_background)
                setLoaderColor(loaderColor)
                setOnClickListener { onPreviewLinkClicked(message, messageKindLink, it) }
                PreviewLinkView.loadUrl(this, messageKindLink)
                visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a recycled holder's old preview neither shows nor
                // takes up space.
                visibility = View.GONE
            }
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (previewLinkView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun bindContent(
            messageBefore: Message?,
            message: Message,
            messageAfter: Message?
    ) {
        // set the background for the sender side, according to the configured color
        val bubbleColor = if (message.isLeftAlignment) {
            ContextCompat.getColor(itemView.context, R.color.message_left_background)
        } else {
            (messagesConfiguration?.rightMessageBackgroundColor
                    ?: ContextCompat.getColor(itemView.context, R.color.message_right_background))
        }

        val bubbleSide = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        // Worked trace of the two mappings below: ordinal 0 gives text START and preview END, 1
        // gives START and MIDDLE, 2 gives MIDDLE and MIDDLE, and 3 gives MIDDLE and END. Any other
        // ordinal throws NoWhenBranchMatchedException. Because the mappings use ordinals,
        // reordering the vertical position constants changes which pieces are drawn.
        val verticalPosition = message.getVerticalPosition(messageBefore, messageAfter)
        // The first two positions open the bubble, the last two continue it
        val bubbleStartPosition = when (verticalPosition.ordinal) {
            0, 1 -> BubblePosition.START
            2, 3 -> BubblePosition.MIDDLE
            else -> throw NoWhenBranchMatchedException()
        }

        messageTextView.setBubbleBackground(bubbleColor, null, bubbleSide, bubbleStartPosition)

        // The first and the last positions close the bubble below the preview, the others continue it
        val bubbleBottomPosition = when (verticalPosition.ordinal) {
            0 -> BubblePosition.END
            1, 2 -> BubblePosition.MIDDLE
            3 -> BubblePosition.END
            else -> throw NoWhenBranchMatchedException()
        }

        // The preview gets the bottom piece on the same side as the text, so the two views
        // together form one bubble.
        PreviewLinkView.applyAlignment(previewLinkView, bubbleSide, bubbleBottomPosition)
    }
}
