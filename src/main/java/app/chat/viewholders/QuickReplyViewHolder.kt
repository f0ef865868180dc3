/*
 * Shows a text message followed by a column of quick-reply choice buttons. bind sets the text,
 * clears the choice container and inflates one button per choice through createChoiceView. Choices
 * are clickable only when the sender is left-aligned, and a click is forwarded to the shared
 * listeners with the message and the chosen string. applyAlignment sets the gravity of the text
 * and the container, and bindContent paints the text's bubble from the sender side and the
 * neighbouring messages.
 */
package app.chat.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubbleSide
import app.chat.bubble.setBubbleBackground
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners

internal class QuickReplyViewHolder(
        view: View,
        messageListeners: MessageListeners,
        private val messagesConfiguration: MessagesConfiguration?
) : BaseMessageViewHolder(
        view,
        messageListeners,
        messagesConfiguration
) {

    private val messageTextView: TextView = view.findViewById(R.id.message_text)
    private var quickRepliesContainer: LinearLayout = view.findViewById(R.id.quick_replies_container)

    private fun createChoiceView(
            message: Message,
            choice: String,
            alignment: SenderAlignment
    ): TextView {
        // The view is inflated without a parent, so it gets no layout params of its own and they
        // are built explicitly below.
        val quickReplyView = View.inflate(itemView.context, R.layout.ui_message_quick_reply_item, null) as TextView
        val quickReplyViewLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        quickReplyViewLayoutParams.bottomMargin =
                itemView.context.resources.getDimensionPixelSize(R.dimen.quick_reply_margin_bottom)

        // Each choice sits on the sender's side inside the container: LEFT gives START, and any
        // other alignment gives END.
        quickReplyViewLayoutParams.gravity =
                if (alignment == SenderAlignment.LEFT)
                    Gravity.START
                else
                    Gravity.END

        quickReplyView.text = choice
        quickReplyView.layoutParams = quickReplyViewLayoutParams

        // Set the background for the sender side, according to the configured color
        messagesConfiguration?.rightMessageBackgroundColor?.let {
            // Update the quick reply background itself
            val backgroundDrawable = quickReplyView.background as GradientDrawable
            // This requires the inflated item's background to be a GradientDrawable, or the cast
            // above throws. The configured color becomes both the outline and the text color, and
            // nothing here changes when no color is configured.
            backgroundDrawable.setStroke(
                    itemView.resources.getDimensionPixelSize(R.dimen.quick_reply_stroke_width), it
            )

            // Change the text color
            quickReplyView.setTextColor(it)
            quickReplyView.setLinkTextColor(it)
        }

        // Only left-aligned choices react to taps. Right-aligned ones are disabled, so their
        // choices show as inert labels.
        if (alignment == SenderAlignment.LEFT) {
            quickReplyView.isClickable = true
            quickReplyView.isEnabled = true
            quickReplyView.setOnClickListener { onQuickReplyChoiceClick(message, choice) }
        } else {
            quickReplyView.isClickable = false
            quickReplyView.isEnabled = false
        }

        messagesConfiguration?.typeface?.let {
            quickReplyView.typeface = it
        }

        return quickReplyView
    }

    private fun onQuickReplyChoiceClick(message: Message, choice: String) {
        listeners.onMessageQuickReplyChoiceClicked(message, choice)
    }

    private fun bindQuickReplyText(
            message: Message,
            messageKindQuickReply: MessageKind.QuickReplyMessage,
            messagesConfiguration: MessagesConfiguration?
    ) {
        messageTextView.apply {
            text = messageKindQuickReply.message
            val color = if (message.isLeftAlignment) {
                ContextCompat.getColor(itemView.context, R.color.message_left_text)
            } else {
                ContextCompat.getColor(itemView.context, R.color.message_right_text)
            }
            setTextColor(color)
            setLinkTextColor(color)
            // Both listeners capture the message of this bind, so rebinding a recycled holder
            // replaces them with listeners for the new message.
            setOnLongClickListener { onMessageLongClick(message, it) }
            setOnClickListener { onMessageClick(message, it) }

            messagesConfiguration?.typeface?.let {
                typeface = it
            }
        }
    }

    /**
     * Returning true consumes the long press, so it does not also count as a click. The listener
     * receives messageTextView, not the view passed in.
     */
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

        // Precondition: the message kind must be QuickReplyMessage, or the cast throws
        // ClassCastException.
        val messageKindQuickReply = message.messageKind as MessageKind.QuickReplyMessage

        bindQuickReplyText(message, messageKindQuickReply, messagesConfiguration)

        val senderAlignment = message.sender.alignment

        // Clearing first keeps a recycled holder from stacking the previous message's buttons. For
        // example, choices ["Yes", "No"] leave exactly two buttons, and an empty list leaves the
        // container empty.
        quickRepliesContainer.removeAllViews()
        messageKindQuickReply.choices.forEach {
            val choiceView = createChoiceView(message, it, senderAlignment)
            quickRepliesContainer.addView(choiceView)
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (quickRepliesContainer.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    override fun bindContent(
            messageBefore: Message?,
            message: Message,
            messageAfter: Message?
    ) {
        // set the background for the sender side, according to the configured color
        val bubbleColor = if (message.isLeftAlignment) {
            // Left bubbles always use the fixed left color. Right bubbles use the configured color
            // and fall back to the default right color when none is set.
            ContextCompat.getColor(itemView.context, R.color.message_left_background)
        } else {
            (messagesConfiguration?.rightMessageBackgroundColor
                    ?: ContextCompat.getColor(itemView.context, R.color.message_right_background))
        }

        val bubbleSide = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        val verticalPosition = message.getVerticalPosition(messageBefore, messageAfter)

        // Only the text view carries the bubble; the quick-reply container stays outside it.
        messageTextView.setBubbleBackground(bubbleColor, null, bubbleSide, verticalPosition)
    }
}
