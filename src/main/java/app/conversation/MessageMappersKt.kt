/*
 * Converts conversation data into UI message models from two sources: live XMPP message extensions
 * and GraphQL pages of visitor messages. For a page, each message's typed attachments become
 * MessageAttachment values, and only the first attachment decides the message's MessageKind.
 * Markdown messages with empty text are then dropped, and video escalation messages are swapped in
 * place for system messages. The remaining extension functions help elsewhere: they read a mime
 * type, text or attachments from a message, rewrite a media URL, build a FileExtension and give a
 * fallback text.
 */
package app.conversation

import app.conversation.protocol.AutomaticMessageSentEvent
import app.conversation.protocol.CardBundleExtension
import app.conversation.protocol.CardSentEvent
import app.conversation.protocol.FileBundleSentEvent
import app.conversation.protocol.FileSentEvent
import app.conversation.protocol.LinkSentEvent
import app.conversation.protocol.OfferSentElement
import app.conversation.protocol.ProductOfferBundleElement
import app.conversation.protocol.ProductOfferSentElement
import app.conversation.protocol.QuickRepliesSentEvent

import attachments.ConversationMessageAttachmentAction
import attachments.ProductOfferAttachment
import attachments.VisitorMessages

import app.graphql.CardBundleAttachmentActionType as ActionType

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind

import xmpp.message.ObdeVioMessageExtension

import java.util.Date

import org.jivesoftware.smack.packet.Message

/**
 * The link action is checked before the select action, so a value carrying both becomes a
 * LinkAction. When neither is set the result is null, and the mapNotNull calls below drop that
 * action.
 */
internal fun ConversationMessageAttachmentAction.toAction(): MessageAttachment.Action? {
  if (conversationMessageAttachmentLinkAction != null) {
    return MessageAttachment.LinkAction(url = conversationMessageAttachmentLinkAction!!.url.toString(), title = conversationMessageAttachmentLinkAction!!.title)
  } else if (conversationMessageAttachmentSelectAction != null) {
    return MessageAttachment.SelectAction(title = conversationMessageAttachmentSelectAction!!.title)
  }
  return null
}

/**
 * A missing image stays null instead of becoming an empty CardImage. The isAvailable flag chooses
 * AVAILABLE or UNAVAILABLE, and actions that are neither link nor select are dropped.
 */
internal fun ProductOfferAttachment.toProductOffer(): MessageAttachment.ProductOffer =
    MessageAttachment.ProductOffer(
        image = image?.let {
          MessageAttachment.CardImage(
              url = it.conversationMessageAttachmentImageLink.url,
              description = it.conversationMessageAttachmentImageLink.description,
          )
        },
        name = title,
        price = priceText,
        offerPrice = offerPriceText,
        availability = MessageAttachment.ProductOffer.Availability(
            status = if (isAvailable) MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE else MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
        ),
        description = optionalDescription,
        actions = actions.mapNotNull { it.conversationMessageAttachmentAction.toAction() }.toTypedArray()
    )

// region MessageAttachment to MessageKind mappers
private const val TEXT_DELIMITER = " \n "

/**
 * The description and URL are joined by TEXT_DELIMITER. For example, description "Sale" and url
 * "U" give the content "Sale \n U".
 */
internal fun MessageAttachment.Offer.offerToMarkdown(): MessageKind.MarkdownText {
  val text = "$description$TEXT_DELIMITER$url"
  return MessageKind.MarkdownText(content = text)
}

/**
 * The title and product URL are joined the same way as for offers. For example, title "Shoe" and
 * productUrl "P" give "Shoe \n P".
 */
internal fun MessageAttachment.Product.productToMarkdown(): MessageKind.MarkdownText {
  val text = "$title$TEXT_DELIMITER$productUrl"
  return MessageKind.MarkdownText(content = text)
}
// endregion

fun ObdeVioMessageExtension.toChatMessage(senderId: String): Message2.ReceivedMessageVariant? {
  // The extension types are tested in a fixed priority order, and the first type present wins.
  // Only the first extension of that type is used, so a message carrying both a CardSentEvent and
  // a Message.Body becomes a card. A body whose message is null becomes empty markdown text.
  val kind = when {
    extensions.any { it is AutomaticMessageSentEvent } -> extensions.filterIsInstance<AutomaticMessageSentEvent>().first()
        .toSystemMessage()
    extensions.any { it is CardSentEvent } -> extensions.filterIsInstance<CardSentEvent>().first().messageKind
    extensions.any { it is CardBundleExtension } -> extensions.filterIsInstance<CardBundleExtension>().first()
        .toMessageKind()
    extensions.any { it is FileSentEvent } -> extensions.filterIsInstance<FileSentEvent>().first().messageKind
    extensions.any { it is FileBundleSentEvent } -> extensions.filterIsInstance<FileBundleSentEvent>().first().messageKind
    extensions.any { it is LinkSentEvent } -> extensions.filterIsInstance<LinkSentEvent>().first().linkSent
    extensions.any { it is OfferSentElement } -> extensions.filterIsInstance<OfferSentElement>().first().card
    extensions.any { it is ProductOfferSentElement } -> extensions.filterIsInstance<ProductOfferSentElement>().first().kind
    extensions.any { it is ProductOfferBundleElement } -> extensions.filterIsInstance<ProductOfferBundleElement>().first()
        .toMessageKind()
    extensions.any { it is QuickRepliesSentEvent } -> extensions.filterIsInstance<QuickRepliesSentEvent>().first().messageKind
    extensions.any { it is Message.Body } -> MessageKind.MarkdownText(content = extensions.filterIsInstance<Message.Body>()
        .first().message.orEmpty())
    else -> null
  }
  // Returns null when no known extension type is present, or when the matched branch yields a null
  // kind.
  kind ?: return null

  // The sent date is the time of mapping, not a time read from the message.
  return Message2.ReceivedMessageVariant(
      id = id,
      sender = SenderFactory.senderFromId(senderId),
      sentDate = Date(),
      kind = kind
  )
}

// region VisitorMessages
fun VisitorMessages.toConversation(): MessagesPage {
  // The list is mutable because empty text messages are removed from it later and escalation
  // messages are swapped out in place.
  val messages: MutableList<Message2> = mutableListOf()
  // A null edges list adds no messages. Null edges and nodes without a
  // participantConversationMessage are skipped through the labelled null return.
  edges?.filterNotNull()?.mapNotNullTo(messages) { (it.node.participantConversationMessage ?: return@mapNotNullTo null).let { ddMsg ->
    val messageId = ddMsg.messageId
    // The sender is derived from the author's GraphQL __typename, which may be null.
    val sender = SenderFactory.senderFromName(ddMsg.author?.__typename)
    val sentDate = ddMsg.createdAt
    // Each attachment is destructured as a (type, attachment) pair, and the type string chooses
    // which nullable field is read. An unknown type, or a null field for a known type, yields null
    // and is dropped.
    val attachments = ddMsg.attachments.mapNotNull { (type, attachment) ->
      when (type) {
        "CardAttachment" -> {
          // A CardImage is always built here, so a card without an image gets an empty url and
          // description rather than a null image.
          attachment.cardAttachment?.let {
            MessageAttachment.Card(
                image = MessageAttachment.CardImage(url = it.image?.conversationMessageAttachmentImageLink?.url.orEmpty(), description = it.image?.conversationMessageAttachmentImageLink?.description.orEmpty()),
                title = it.optionalTitle,
                text = it.optionalText,
                actions = it.actions.mapNotNull { it.conversationMessageAttachmentAction.toAction() }.toTypedArray()
            )
          }
        }

        "CardBundleAttachment" -> {
          attachment.cardBundleAttachment?.let {
            val cards = it.cards.map {
              MessageAttachment.Card(
                  image = MessageAttachment.CardImage(
                      url = it.cardAttachment.image?.conversationMessageAttachmentImageLink?.url.orEmpty(),
                      description = it.cardAttachment.image?.conversationMessageAttachmentImageLink?.description.orEmpty()
                  ),
                  title = it.cardAttachment.optionalTitle,
                  text = it.cardAttachment.optionalText,
                  actions = it.cardAttachment.actions.mapNotNull { it.conversationMessageAttachmentAction.toAction() }.toTypedArray()
              )
            }
            // Any action type other than LINK or SELECT falls back to LINK.
            MessageAttachment.CardBundle(
                title = it.optionalTitle,
                cards = cards,
                actionType = when (it.actionType) {
                  ActionType.LINK -> MessageAttachment.ActionType.LINK
                  ActionType.SELECT -> MessageAttachment.ActionType.SELECT
                  else -> MessageAttachment.ActionType.LINK
                }
            )
          }
        }

        "EscalationAcceptedAttachment" -> {
          // The escalation type is looked up from the raw GraphQL enum value through fromValue.
          attachment.escalationAcceptedAttachment?.let {
            MessageAttachment.Escalation.Accept(
                type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                correlationId = it.correlationId.toString(),
            )
          }
        }

        "EscalationEndedAttachment" -> {
          attachment.escalationEndedAttachment?.let {
            MessageAttachment.Escalation.Ended(
                type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                correlationId = it.correlationId.toString(),
                reason = it.reason.rawValue
            )
          }
        }

        "EscalationInvitationSentAttachment" -> {
          attachment.escalationInvitationSentAttachment?.let {
            MessageAttachment.Escalation.Invitation(
                type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                correlationId = it.correlationId.toString(),
            )
          }
        }

        "FileAttachment" -> {
          attachment.fileAttachment?.let {
            MessageAttachment.File(
                fileName = it.fileName,
                mimeType = it.mimeType,
                url = it.url.toString()
            )
          }
        }

        "ImageAttachment" -> {
          attachment.imageAttachment?.let {
            MessageAttachment.Image(
                fileName = it.fileName,
                mimeType = it.mimeType,
                url = it.url.toString()
            )
          }
        }

        "OfferAttachment" -> {
          attachment.offerAttachment?.let {
            // An offer is mapped to a Card, not an Offer. It has an empty image description and
            // one LinkAction that points to the offer URL.
            MessageAttachment.Card(
                image = MessageAttachment.CardImage(url = it.imageUrl, ""),
                title = it.title,
                text = it.description,
                actions = arrayOf(MessageAttachment.LinkAction(url = it.url.toString()))
            )
          }
        }

        "ProductAttachment" -> {
          attachment.productAttachment?.let {
            MessageAttachment.Product(title = it.title, productUrl = it.productUrl.toString())
          }
        }

        "ProductOfferAttachment" -> {
          attachment.productOfferAttachment?.toProductOffer()
        }

        "ProductOfferBundleAttachment" -> {
          (attachment.productOfferBundleAttachment)?.let {
            // Each nested offer goes through toProductOffer, so its actions and availability are
            // mapped the same way as for a single product offer.
            MessageAttachment.ProductOfferBundle(
                it.productOffers.map {
                  it.productOfferAttachment.toProductOffer()
                }
            )
          }
        }

        "QuickReplyMenuAttachment" -> {
          attachment.quickReplyMenuAttachment?.let {
            // The choices list is copied into an array for QuickReplyMenu.
            MessageAttachment.QuickReplyMenu(
                message = it.message,
                choices = it.choices.toTypedArray(),
            )
          }
        }
        "LinkAttachment" -> {
          attachment.linkAttachment?.let {
            MessageAttachment.Link(
                it.title,
                it.url.toString()
            )
          }
        }

        else -> null
      }

    }

    // Only the first attachment decides the kind, and any later attachments are ignored. With no
    // attachments this is null, so the else branch below uses the message text instead.
    val firstAttachment = attachments.getOrNull(0)
    // The literal texts "accepted" and "invitation" set on the escalation kinds are the markers
    // matched later when system messages are chosen. An Ended escalation carries its reason value,
    // which only becomes a system message if it lowercases to "declined".
    val messageKind = when (firstAttachment) {
      is MessageAttachment.Card -> MessageKind.Card(
          image = firstAttachment.image,
          title = firstAttachment.title,
          text = firstAttachment.text,
          actions = firstAttachment.actions
      )

      is MessageAttachment.CardBundle -> MessageKind.CardBundle(
          title = firstAttachment.title,
          cards = firstAttachment.cards.map {
            MessageKind.Card(
                image = it.image,
                title = it.title,
                text = it.text,
                actions = it.actions
            )
          },
          actionType = firstAttachment.actionType
      )

      is MessageAttachment.Escalation.Accept -> MessageKind.VideoEscalation(
          correlationId = firstAttachment.correlationId,
          text = "accepted",
          isFromMe = false
      )

      is MessageAttachment.Escalation.Ended -> MessageKind.VideoEscalation(
          correlationId = firstAttachment.correlationId,
          text = firstAttachment.reason,
          isFromMe = false
      )

      is MessageAttachment.Escalation.Invitation -> MessageKind.VideoEscalation(
          correlationId = firstAttachment.correlationId,
          text = "invitation",
          isFromMe = false
      )

      is MessageAttachment.File -> when {
        // A File whose isImage() check passes is shown as an image message instead of a file
        // message.
        firstAttachment.isImage() -> MessageKind.ImageMessage(firstAttachment)
        else -> MessageKind.FileMessage(firstAttachment)
      }

      is MessageAttachment.Image -> MessageKind.ImageMessage(firstAttachment)
      is MessageAttachment.Link -> MessageKind.LinkSent(
          text = firstAttachment.name, link = firstAttachment.url
      )

      is MessageAttachment.Offer -> firstAttachment.offerToMarkdown()
      is MessageAttachment.Product -> firstAttachment.productToMarkdown()
      is MessageAttachment.ProductOffer -> MessageKind.ProductOffer(
          image = firstAttachment.image,
          name = firstAttachment.name,
          price = firstAttachment.price,
          offerPrice = firstAttachment.offerPrice,
          availability = firstAttachment.availability,
          description = firstAttachment.description,
          actions = firstAttachment.actions
      )

      is MessageAttachment.ProductOfferBundle -> MessageKind.ProductOfferBundle(
          productOffers = firstAttachment.productOffers.map {
            MessageKind.ProductOffer(
                image = it.image,
                name = it.name,
                price = it.price,
                offerPrice = it.offerPrice,
                availability = it.availability,
                description = it.description,
                actions = it.actions
            )
          }
      )

      is MessageAttachment.QuickReplyMenu -> MessageKind.QuickReplyMessage(
          message = firstAttachment.message,
          choices = firstAttachment.choices
      )

      else -> MessageKind.MarkdownText(content = ddMsg.text.orEmpty())
    }

    // Unlike toChatMessage, the sent date here comes from the message's createdAt.
    Message2.ReceivedMessage(
        id = messageId, sender = sender, sentDate = sentDate, kind = messageKind
    )
  } }

  // Drops markdown messages with empty content. An example is a message with no recognised
  // attachment and null text, which maps to empty MarkdownText.
  messages.removeAll {(it.kind is MessageKind.MarkdownText && it.textContentOf().isEmpty()) }

  // This is a separate filtered list, so removing and inserting into messages below does not
  // disturb this iteration.
  val escalations = messages.filter { it.kind is MessageKind.VideoEscalation }
  escalations.forEachIndexed { index, message ->
    val text = message.text
    val kind = (message.kind as MessageKind.VideoEscalation).text.lowercase()
    val id = (message.kind as MessageKind.VideoEscalation).correlationId
    val systemMessage = when {
      // The index counts escalations only, not all messages, so only the page's first escalation
      // can enable an invitation. For example, escalations [invitation A, accepted A, invitation
      // B] become enabled A, accepted A and disabled B.
      index == 0 && kind == "invitation" -> SystemMessageFactory.createEscalationInvitationEnabled(id)
      kind == "invitation" -> SystemMessageFactory.createEscalationInvitationDisabled(id)
      kind == "accepted" -> SystemMessageFactory.createEscalationAccepted(id)
      kind == "declined" -> SystemMessageFactory.createEscalationEnded(id)
      else -> null
    }

    // The position is taken before removal so the system message is inserted back at the same
    // place. When no system message applies, the escalation message is simply removed.
    val index = messages.indexOf(message)
    messages.remove(message)
    systemMessage?.let {
      // The system message takes its text, sender and sent date from the escalation message it
      // replaces.
      it.text = text
      it.sender = message.sender
      it.sentDate = message.sentDate
      messages.add(index, it)
    }
  }
  // The next cursor comes from endCursor, and hasNextPage is reported as whether older messages
  // remain.
  return MessagesPage(
      messages = messages,
      paginationInfo = PaginationInfo(
          nextCursor = pageInfo.endCursor,
          hasMorePreviousMessage = pageInfo.hasNextPage,
      )
  )
}
// endregion

fun MessageAttachment.mimeTypeOf(): String {
  // Non-media attachments give an empty string, not null.
  return when (this) {
    is MessageAttachment.Image -> mimeType
    is MessageAttachment.File -> mimeType
    else -> ""
  }
}

/**
 * Only markdown messages have text here, and every other kind gives an empty string. The empty
 * text check in toConversation depends on this.
 */
fun Message2.textContentOf(): String {
  return when (kind) {
    is MessageKind.MarkdownText -> (kind as MessageKind.MarkdownText).content
    else -> ""
  }
}

/**
 * Image and file messages give a one-element list, and every other kind gives an empty list.
 */
fun MessageKind.attachmentsOf(): List<MessageAttachment> {
  return when (this) {
    is MessageKind.ImageMessage -> listOf(image)
    is MessageKind.FileMessage -> listOf(file)
    else -> emptyList()
  }
}

/**
 * A new attachment is built that keeps the file name and mime type and uses the new URL. Messages
 * of any other kind keep their kind unchanged.
 */
fun Message2.setMediaUrl(url: String) {
  this.kind = when (kind) {
    is MessageKind.ImageMessage -> {
      MessageKind.ImageMessage(
          MessageAttachment.Image(
              (this.kind as MessageKind.ImageMessage).image.fileName,
              (this.kind as MessageKind.ImageMessage).image.mimeType,
              url
          )
      )
    }

    is MessageKind.FileMessage -> {
      MessageKind.FileMessage(
          MessageAttachment.File(
              (this.kind as MessageKind.FileMessage).file.fileName,
              (this.kind as MessageKind.FileMessage).file.mimeType,
              url
          )
      )
    }

    else -> kind
  }
}

/**
 * Only image and file attachments can become a FileExtension, and all others give null.
 */
fun MessageAttachment.toFileExtension(): FileExtension? {
  return when (this) {
    is MessageAttachment.Image -> FileExtension(fileName, mimeType, url)
    is MessageAttachment.File -> FileExtension(fileName, mimeType, url)
    else -> null
  }
}

/**
 * Markdown gives its content, and the listed system or status kinds give null. Every other kind
 * gives the fixed "Rich content message" text.
 */
fun Message2.fallbackText(): String? {
  return when (kind) {
    is MessageKind.MarkdownText -> (kind as MessageKind.MarkdownText).content
    is MessageKind.SystemMessage,
      is MessageKind.LoadPastConversation,
      is MessageKind.TypingIndicatorMessage,
      is MessageKind.TransferMessage,
      is MessageKind.SnoozeMessage,
      is MessageKind.TranslatedMessage -> null

    else -> "Rich content message"
  }
}

/**
 * Each read builds a new UI Message from the current id, sender, sentDate, kind, state and flagged
 * values, so later changes to this Message2 are not reflected in a copy already taken.
 */
val Message2.message : com.quavitro.conversation.ui.models.Message get() {
  return com.quavitro.conversation.ui.models.Message(id , sender , sentDate , kind , state , flagged)
}
