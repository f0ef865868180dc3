/*
 * Binds a message row that carries a video escalation with optional join and cancel actions. The
 * base bind runs first, and it calls bindContent here to draw the bubble backgrounds. The override
 * then sets the text, shows or hides the two options and wires their clicks. Both actions call
 * onVideoEscalationClicked with the escalation's correlation id: join passes true and cancel
 * passes false. The holder requires the message kind to be VideoEscalation; any other kind fails
 * the cast.
 */
package app.chat.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.setBubbleBackground
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

internal class VideoEscalationViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?,
) : BaseMessageViewHolder(view, messageListeners, configuration) {

    private val messageText: TextView = view.findViewById(R.id.s3)
    private val joinText: TextView = view.findViewById(R.id.b4)
    private val cancelText: TextView = view.findViewById(R.id.a4)

    private fun onJoinClicked(holder: VideoEscalationViewHolder, message: Message, escalation: MessageKind.VideoEscalation, v: View) {
        holder.listeners.onVideoEscalationClicked(message, escalation.correlationId, true)
    }

    private fun onCancelClicked(holder: VideoEscalationViewHolder, message: Message, escalation: MessageKind.VideoEscalation, v: View) {
        holder.listeners.onVideoEscalationClicked(message, escalation.correlationId, false)
    }

    override fun bind(previous: Message?, message: Message, next: Message?) {
        // super.bind must run first, because it applies alignment and calls bindContent before
        // this override sets the text.
        super.bind(previous, message, next)

        // The cast throws ClassCastException if this holder is bound to a message of another kind.
        val escalation = message.messageKind as MessageKind.VideoEscalation
        val withOptions = escalation.withOptions

        // Both options share one flag, so they are always shown or hidden together.
        joinText.visibility = if (withOptions) View.VISIBLE else View.GONE
        cancelText.visibility = if (withOptions) View.VISIBLE else View.GONE
        messageText.text = escalation.text

        // Handlers are attached even when the options are GONE. Each bind replaces them so they
        // capture the current message and escalation.
        joinText.setOnClickListener { view ->
            onJoinClicked(this, message, escalation, view)
        }
        cancelText.setOnClickListener { view ->
            onCancelClicked(this, message, escalation, view)
        }
    }

    override fun bindContent(previous: Message?, message: Message, next: Message?) {
        val escalation = message.messageKind as MessageKind.VideoEscalation

        // Only the message bubble follows the sender's side. Both colors are fixed resources, not
        // taken from configuration.
        val bubbleSide = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        val backgroundColor = ContextCompat.getColor(itemView.context, R.color.r1)
        val borderColor = ContextCompat.getColor(itemView.context, R.color.c1)
        messageText.setBubbleBackground(backgroundColor, borderColor, bubbleSide, BubblePosition.ALONE)

        // The option bubbles always use the right side, whatever the sender's alignment. They are
        // styled only when they are shown.
        if (escalation.withOptions) {
            val optionsBubbleSide = BubbleSide.RIGHT
            joinText.setBubbleBackground(backgroundColor, borderColor, optionsBubbleSide, BubblePosition.ALONE)
            cancelText.setBubbleBackground(backgroundColor, borderColor, optionsBubbleSide, BubblePosition.ALONE)
        }
    }
}
