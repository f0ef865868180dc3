/*
 * One receiver for every tap a message row reports. Each call carries the tapped Message plus
 * whatever was hit, such as the view, link, choice, card, offer or action.
 */
package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.View
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind

/**
 * What a row of the conversation list reports back to its screen.
 */
interface MessageListeners {
    fun onMessageClicked(view: View, message: Message)
    fun onMessageLongClicked(view: View, message: Message)
    fun onMessageAvatarClicked(view: View, message: Message)
    fun onMessageLinkClicked(message: Message, uri: Uri)
    fun onMessagePreviewLinkClicked(view: View, message: Message, url: String)
    fun onMessageQuickReplyChoiceClicked(message: Message, choice: String)
    /**
     * card and productOffer are MessageKind types, while action keeps its MessageAttachment type,
     * as the kinds' action arrays do.
     */
    fun onCardActionClicked(view: View, message: Message, card: MessageKind.Card, action: MessageAttachment.Action)
    fun onProductOfferActionClicked(view: View, message: Message, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action)
    fun onLoadPastConversationClicked(message: Message)
    fun onVideoEscalationClicked(message: Message, correlationId: String, isAccepted: Boolean)
}
