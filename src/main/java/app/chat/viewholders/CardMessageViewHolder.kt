/*
 * Displays a card-type chat message in a list row. bind casts the message kind to a card, passes
 * it to the card view and sends taps on card actions to the shared listeners along with the
 * current message. Alignment is handled in two places. applyAlignment sets the card's gravity
 * inside its frame. bindContent picks the bubble side and a vertical grouping position from the
 * neighbouring messages.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.chat.bubble.BubbleSide
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.GenericCardView

class CardMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageClickListener, configuration) {

    /**
     * Looked up once when the holder is created and reused for every message this holder is
     * rebound to.
     */
    private val cardView: GenericCardView = view.findViewById(R.id.U2)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // Only card messages may reach this holder, because any other kind makes the cast throw
        // ClassCastException.
        val card = message.messageKind as MessageKind.Card

        // A fresh listener is set on each bind so that it captures the message being shown now,
        // not one from an earlier use of the recycled holder.
        cardView.setActionListener(object : GenericCardView.OnCardActionListener {
            override fun onActionClick(view: View, uiCardAction: MessageKind.Card, uiAction: MessageAttachment.Action) {
                listeners.onCardActionClicked(
                    view,
                    message,
                    uiCardAction,
                    uiAction
                )
            }
        })

        cardView.bindCard(card)
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        // The card view's parent must use FrameLayout params, or this cast fails.
        super.applyAlignment(alignment)
        (cardView.layoutParams as FrameLayout.LayoutParams).gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // The vertical position depends on the previous and next messages, so the same message can
        // look different when its neighbours change.
        cardView.applyAlignment(
            if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
