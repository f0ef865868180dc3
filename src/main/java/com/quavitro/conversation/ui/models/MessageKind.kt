/*
 * Display-level counterpart of MessageAttachment. Card, CardBundle, ProductOffer and
 * ProductOfferBundle repeat the attachment fields, but the bundles here hold MessageKind items, so
 * converting an attachment means mapping each nested card or offer too.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * What a message shows; each kind has its own row in the list.
 */
@Keep
sealed class MessageKind {
    @Keep class Text(val content: String) : MessageKind()
    @Keep class MarkdownText(val content: String) : MessageKind()
    @Keep class LinkSent(val text: String, val link: String) : MessageKind()
    /**
     * Typed as File rather than Image, so any File fits; nothing here checks isImage.
     */
    @Keep class ImageMessage(val image: MessageAttachment.File) : MessageKind()
    @Keep class FileMessage(val file: MessageAttachment.File) : MessageKind()
    /**
     * Same fields as MessageAttachment.QuickReplyMenu.
     */
    @Keep class QuickReplyMessage(val message: String, val choices: Array<String>) : MessageKind()
    /**
     * Carries both texts and both languages in one Translation.
     */
    @Keep class TranslatedMessage(val translation: Translation) : MessageKind()
    @Keep class Card(
        val image: MessageAttachment.CardImage?,
        val title: String?,
        val text: String?,
        val actions: Array<MessageAttachment.Action>,
    ) : MessageKind()
    @Keep class CardBundle(
        val title: String?,
        val cards: List<Card>,
        val actionType: MessageAttachment.ActionType,
    ) : MessageKind()
    @Keep class ProductOffer(
        val image: MessageAttachment.CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: MessageAttachment.ProductOffer.Availability?,
        val description: String?,
        val actions: Array<MessageAttachment.Action>,
    ) : MessageKind()
    @Keep class ProductOfferBundle(val productOffers: List<ProductOffer>) : MessageKind()
    @Keep class SnoozeMessage(val fromName: String) : MessageKind()
    @Keep class TransferMessage(val fromName: String, val reason: String?) : MessageKind()
    @Keep class TypingIndicatorMessage(val content: String?, val isComposing: Boolean) : MessageKind()
    /**
     * Message.isSameGroup treats a SystemMessage neighbour as a group break, whatever its sender.
     */
    @Keep class SystemMessage(val content: String) : MessageKind()
    /**
     * Has no fields but is a class, not an object, so each instance is distinct and compares by
     * identity.
     */
    @Keep class LoadPastConversation : MessageKind()
    @Keep class VideoEscalation(val correlationId: String, val text: String, val isFromMe: Boolean, val withOptions: Boolean = false) : MessageKind()

    /** A text and its translation, each with its language. */
    @Keep
    class Translation(
        val sourceLanguage: LanguageSettings,
        val originalText: String,
        val targetLanguage: LanguageSettings,
        val translatedText: String,
    )
}
