/*
 * Binds a product offer message into a ProductOfferView. bind casts the message kind, installs a
 * click listener that forwards offer actions to the shared listeners along with the bound message,
 * and then fills the view. applyAlignment and bindContent place the view and shape its bubble from
 * the sender side and the neighbouring messages.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ProductOfferView
import app.chat.bubble.BubbleSide

internal class ProductOfferViewHolder(
        view: View,
        messageListeners: MessageListeners,
        private val messagesConfiguration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageListeners, messagesConfiguration) {

    private val productOfferView: ProductOfferView = view.findViewById(R.id.product_offer)

    override fun bind(
            messageBefore: Message?,
            message: Message,
            messageAfter: Message?
    ) {
        super.bind(messageBefore, message, messageAfter)

        // Precondition: the message kind must be ProductOffer, or this cast throws
        // ClassCastException.
        val productOffer = message.messageKind as MessageKind.ProductOffer

        // The listener is replaced on every bind, so a recycled holder reports the message it
        // currently shows rather than one bound earlier.
        productOfferView.setActionListener(
                object : ProductOfferView.ActionListener {
                    override fun onActionClick(
                            view: View,
                            productOffer: MessageKind.ProductOffer,
                            action: MessageAttachment.Action
                    ) {
                        listeners.onProductOfferActionClicked(view, message, productOffer, action)
                    }
                })
        productOfferView.bindProductOffer(productOffer)
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        // Only LEFT maps to START, and every other alignment maps to END. The cast below requires
        // the view's layout params to be FrameLayout.LayoutParams.
        val gravity = if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
        (productOfferView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    override fun bindContent(
            messageBefore: Message?,
            message: Message,
            messageAfter: Message?
    ) {
        // The side comes from the message alone, while the vertical position also uses the
        // neighbours, either of which may be null.
        val bubbleSide = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        val verticalPosition = message.getVerticalPosition(messageBefore, messageAfter)
        productOfferView.applyLayout(bubbleSide, verticalPosition)
    }
}
