/*
 * Shows a chat conversation in a RecyclerView, picking a layout and view holder for each message
 * by its kind. setMessages replaces the held list in place and sends RecyclerView a DiffUtil diff
 * between the old and new contents. getItemViewType turns each message's kind into a
 * MessageItemType ordinal, and onCreateViewHolder turns that number back into the enum to inflate
 * the matching holder. onBindViewHolder then binds each holder, passing the previous and next
 * messages where the holder takes them. The enum order and the kind-to-holder mapping in these
 * methods must agree, because the holder casts depend on it.
 */
package com.quavitro.conversation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ui.createMarkwon
import app.chat.util.hasUrl
import app.chat.viewholders.BaseMessageViewHolder
import app.chat.viewholders.BundleViewHolder
import app.chat.viewholders.FileMessageViewHolder
import app.chat.viewholders.CardMessageViewHolder
import app.chat.viewholders.ImageMessageViewHolder
import app.chat.viewholders.PastConversationViewHolder
import app.chat.viewholders.PreviewLinkViewHolder
import app.chat.viewholders.ProductOfferViewHolder
import app.chat.viewholders.QuickReplyViewHolder
import app.chat.viewholders.SnoozeMessageViewHolder
import app.chat.viewholders.SystemMessageViewHolder
import app.chat.viewholders.TextMessageViewHolder
import app.chat.viewholders.TextMessageViewHolder2
import app.chat.viewholders.TransferMessageViewHolder
import app.chat.viewholders.TranslatedMessageViewHolder
import app.chat.viewholders.TypingIndicatorViewHolder
import app.chat.viewholders.VideoEscalationViewHolder
import com.torleria.R
import com.quavitro.conversation.ui.models.LoadPastConversationMessage
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind.Card
import com.quavitro.conversation.ui.models.MessageKind.CardBundle
import com.quavitro.conversation.ui.models.MessageKind.FileMessage
import com.quavitro.conversation.ui.models.MessageKind.ImageMessage
import com.quavitro.conversation.ui.models.MessageKind.LinkSent
import com.quavitro.conversation.ui.models.MessageKind.LoadPastConversation
import com.quavitro.conversation.ui.models.MessageKind.MarkdownText
import com.quavitro.conversation.ui.models.MessageKind.ProductOffer
import com.quavitro.conversation.ui.models.MessageKind.ProductOfferBundle
import com.quavitro.conversation.ui.models.MessageKind.QuickReplyMessage
import com.quavitro.conversation.ui.models.MessageKind.SnoozeMessage
import com.quavitro.conversation.ui.models.MessageKind.SystemMessage
import com.quavitro.conversation.ui.models.MessageKind.Text
import com.quavitro.conversation.ui.models.MessageKind.TransferMessage
import com.quavitro.conversation.ui.models.MessageKind.TranslatedMessage
import com.quavitro.conversation.ui.models.MessageKind.TypingIndicatorMessage
import com.quavitro.conversation.ui.models.MessageKind.VideoEscalation
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

/**
 * The messages list is the adapter's single source of rows; parentWidth reaches only the bundle
 * holder, while listener and the optional messagesConfiguration go to the holders that take them.
 */
@Keep
open class MessageRecyclerViewAdapter(
    protected var messages: MutableList<Message>,
    private val parentWidth: Int,
    private val listener: MessageListeners,
    private val messagesConfiguration: MessagesConfiguration? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optionally puts a LoadPastConversationMessage first, so three new messages with the flag set
     * give four rows, with the placeholder at position 0.
     */
    @Keep
    fun setMessages(newMessages: List<Message>, displayLoadPastConversationView: Boolean = false) {
        // Works on a copy so that adding the placeholder never changes the caller's list.
        val newMessagesWithPastConversation = newMessages.toMutableList()
        if (displayLoadPastConversationView) {
            newMessagesWithPastConversation.add(0, LoadPastConversationMessage())
        }

        // The diff has to be computed before the list below is cleared, while messages still holds
        // the old rows.
        val diffUtil = DiffUtil.calculateDiff(MessageDiffCallback(messages, newMessagesWithPastConversation))
        // Clears and refills the same list object rather than assigning a new one, so anything
        // else holding this list sees the new rows.
        messages.clear()
        messages.addAll(newMessagesWithPastConversation)
        // Dispatching after the refill means the insert, remove and change callbacks meet an item
        // count that already matches the new list.
        diffUtil.dispatchUpdatesTo(this)
    }

    /**
     * Returns null instead of throwing outside 0 until size, so asking for the neighbours of the
     * first or last row is allowed: getItem(-1) at position 0 gives null.
     */
    protected open fun getItem(position: Int): Message? =
            if (messages.size > position && position >= 0) messages[position]
            else null

    override fun getItemCount() = messages.size

    /**
     * Returns the ordinal, not the enum itself. Text and MarkdownText split on hasUrl of their
     * content: a Text whose content hasUrl accepts becomes PREVIEW_LINK_TEXT, ordinal 2; otherwise
     * it is TEXT, ordinal 0.
     */
    override fun getItemViewType(position: Int): Int {
        val messageAtPosition = messages[position]
        return when (val messageKind = messageAtPosition.messageKind) {
            is LinkSent -> MessageItemType.LINK_SENT
            is ImageMessage -> MessageItemType.IMAGE
            is FileMessage -> MessageItemType.FILE
            is QuickReplyMessage -> MessageItemType.QUICK_REPLY
            is TranslatedMessage -> MessageItemType.TRANSLATED
            is Card -> MessageItemType.GENERIC_CARD
            is CardBundle -> MessageItemType.GENERIC_CARD_BUNDLE
            is ProductOffer -> MessageItemType.PRODUCT_OFFER
            is ProductOfferBundle -> MessageItemType.PRODUCT_OFFER_BUNDLE
            is SnoozeMessage -> MessageItemType.SNOOZE
            is TransferMessage -> MessageItemType.TRANSFER
            is TypingIndicatorMessage -> MessageItemType.TYPING_INDICATOR
            is SystemMessage -> MessageItemType.SYSTEM
            is LoadPastConversation -> MessageItemType.LOAD_PAST_CONVERSATION
            is VideoEscalation -> MessageItemType.VIDEO_ESCALATION
            is MarkdownText -> if (hasUrl((messages[position].messageKind as MarkdownText).content)) MessageItemType.PREVIEW_LINK_MARKDOWN_TEXT else MessageItemType.MARKDOWN_TEXT
            is Text -> if (hasUrl((messages[position].messageKind as Text).content)) MessageItemType.PREVIEW_LINK_TEXT else MessageItemType.TEXT
        }.ordinal
    }

    /**
     * Casts each holder by the message kind, which holds only because onCreateViewHolder built
     * that holder from the same kind. Every kind not listed here must map to a holder that extends
     * BaseMessageViewHolder. System rows get the previous message, and ordinary rows get both
     * neighbours, which may be null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null)
            when (item.messageKind) {
                is TypingIndicatorMessage -> (holder as TypingIndicatorViewHolder).bind(item)
                is SystemMessage -> (holder as SystemMessageViewHolder).bind(getItem(position - 1), item)
                is LoadPastConversation -> (holder as PastConversationViewHolder).bindButton(item)
                else -> (holder as BaseMessageViewHolder).bind(getItem(position - 1), item, getItem(position + 1))
            }
    }

    /**
     * Reverses the ordinal from getItemViewType by indexing values(). The when is an expression
     * over the enum, so the compiler rejects it unless every MessageItemType has a branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (MessageItemType.values()[viewType]) {
            MessageItemType.IMAGE -> ImageMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_image, parent, false), listener, messagesConfiguration)
            MessageItemType.FILE -> FileMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_file, parent, false), listener, messagesConfiguration)
            MessageItemType.QUICK_REPLY -> QuickReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.message_quick_reply, parent, false), listener, messagesConfiguration)
            MessageItemType.TRANSLATED -> TranslatedMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_translated, parent, false), listener, messagesConfiguration)
            MessageItemType.GENERIC_CARD -> CardMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_card, parent, false), listener, messagesConfiguration)
            MessageItemType.PRODUCT_OFFER -> ProductOfferViewHolder(LayoutInflater.from(context).inflate(R.layout.message_product_offer, parent, false), listener, messagesConfiguration)
            // Card and product offer bundles share one layout and holder, and this is the only
            // holder that receives parentWidth.
            MessageItemType.GENERIC_CARD_BUNDLE, MessageItemType.PRODUCT_OFFER_BUNDLE -> BundleViewHolder(LayoutInflater.from(context).inflate(R.layout.message_bundle, parent, false), parentWidth, listener, messagesConfiguration)
            MessageItemType.SNOOZE -> SnoozeMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_snooze, parent, false), listener, messagesConfiguration)
            MessageItemType.TRANSFER -> TransferMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_transfer, parent, false), listener, messagesConfiguration)
            // The typing indicator holder is the only one built without the listener.
            MessageItemType.TYPING_INDICATOR -> TypingIndicatorViewHolder(LayoutInflater.from(context).inflate(R.layout.message_typing_indicator, parent, false), messagesConfiguration)
            MessageItemType.SYSTEM -> SystemMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_system, parent, false), listener, messagesConfiguration)
            MessageItemType.LOAD_PAST_CONVERSATION -> PastConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.load_past_conversation_view, parent, false), listener, messagesConfiguration)
            MessageItemType.LINK_SENT -> PreviewLinkViewHolder(LayoutInflater.from(context).inflate(R.layout.message_link_sent, parent, false), listener, messagesConfiguration)
            MessageItemType.VIDEO_ESCALATION -> VideoEscalationViewHolder(LayoutInflater.from(context).inflate(R.layout.message_video_escalation, parent, false), listener, messagesConfiguration)
            // Markdown rows with a URL use the preview-link layout and also receive a Markwon
            // instance from createMarkwon; the plain-text variant on the next line gets none.
            MessageItemType.PREVIEW_LINK_MARKDOWN_TEXT -> TextMessageViewHolder2(LayoutInflater.from(context).inflate(R.layout.message_preview_link, parent, false), listener, messagesConfiguration, createMarkwon(context))
            MessageItemType.PREVIEW_LINK_TEXT -> TextMessageViewHolder2(LayoutInflater.from(context).inflate(R.layout.message_preview_link, parent, false), listener, messagesConfiguration)
            // Markdown rows without a URL share the plain text layout and differ only by the extra
            // Markwon argument.
            MessageItemType.MARKDOWN_TEXT -> TextMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_text, parent, false), listener, messagesConfiguration, createMarkwon(context))
            MessageItemType.TEXT -> TextMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.message_text, parent, false), listener, messagesConfiguration)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TypingIndicatorViewHolder ->
                // reset the typing indicator holder when its view is recycled
                holder.reset()
        }
    }

    /**
     * The ordinals of these entries are the view type integers, so TEXT is 0 and VIDEO_ESCALATION
     * is 18. Adding or reordering entries renumbers them, and every new entry needs a branch in
     * onCreateViewHolder.
     */
    @Keep
    enum class MessageItemType {
        TEXT,
        MARKDOWN_TEXT,
        /**
         * Chosen in place of TEXT when hasUrl accepts the text's content.
         */
        PREVIEW_LINK_TEXT,
        PREVIEW_LINK_MARKDOWN_TEXT,
        LINK_SENT,
        IMAGE,
        FILE,
        QUICK_REPLY,
        TRANSLATED,
        GENERIC_CARD,
        GENERIC_CARD_BUNDLE,
        PRODUCT_OFFER,
        PRODUCT_OFFER_BUNDLE,
        SNOOZE,
        TRANSFER,
        /**
         * The only type whose holder is reset in onViewRecycled.
         */
        TYPING_INDICATOR,
        SYSTEM,
        /**
         * Used for the placeholder row that setMessages can put at position 0.
         */
        LOAD_PAST_CONVERSATION,
        VIDEO_ESCALATION
    }
}
