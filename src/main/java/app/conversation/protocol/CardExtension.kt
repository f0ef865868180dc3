/*
 * Represents one card, writes it as XML and converts it into a MessageKind.Card. toXML writes the
 * title, text and style children only when they are non-null, followed by the image, details and
 * actions extensions in that order. getExtensions returns the same three extensions for Smack's
 * embedded extension handling. toCard turns null texts into empty strings, drops a blank image and
 * keeps only link and select actions. actions is public because CardBundleEventProvider filters
 * cards by their action namespaces.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * CardProvider passes "" instead of null for title, text and style, so in a parsed card only
 * image, details and actions can be null.
 */
class CardExtension(
    private val title: String?,
    private val text: String?,
    private val style: String?,
    private val image: CardImageElement?,
    private val details: CardDetailsExtension?,
    @get:JvmName("getActions") val actions: ActionListElement?
) : ExtensionElement, EmbeddedPacketExtension {

    override fun getElementName() = "card"
    override fun getNamespace() = NAMESPACE

    /**
     * The order matches toXML, and absent parts are skipped, so the list can be empty.
     */
    override fun getExtensions(): List<ExtensionElement> {
        val list = ArrayList<ExtensionElement>()
        if (image != null) list.add(image)
        if (details != null) list.add(details)
        if (actions != null) list.add(actions)
        return list
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.rightAngleBracket()
        // Only null is skipped. A parsed card with a missing title has "" and is written back as
        // an empty title element.
        if (title != null) {
            builder.openElement("title")
            builder.text(title)
            builder.closeElement("title")
        }
        if (text != null) {
            builder.openElement("text")
            builder.text(text)
            builder.closeElement("text")
        }
        if (style != null) {
            builder.openElement("style")
            builder.text(style)
            builder.closeElement("style")
        }
        if (image != null) builder.append(image)
        if (details != null) builder.append(details)
        if (actions != null) builder.append(actions)
        builder.closeElement(this)
        return builder
    }

    fun toCard(): MessageKind.Card {
        // An image url of "" or "  " fails the isBlank check below, so the card has no image even
        // when a description is present.
        val cardImage = image?.url ?: ""
        val imageDescription = image?.description ?: ""
        val messageCardImage = if (cardImage.isBlank()) null else MessageAttachment.CardImage(cardImage, imageDescription)

        val cardTitle =  this.title ?: ""
        val cardText = this.text ?: ""

        // Actions of any other class are skipped without error, and the remaining actions keep
        // their order.
        val actionMutableList = mutableListOf<MessageAttachment.Action>().apply {
            actions?.actions?.forEach { actionElement ->
                when (actionElement) {
                    is ActionLinkElement -> add(MessageAttachment.LinkAction(actionElement.url, actionElement.title))
                    is ActionSelectElement -> add(MessageAttachment.SelectAction(actionElement.title))
                    else -> {}
                }
            }
        }
        // MessageKind.Card takes the actions as an array.
        val messageActions = actionMutableList.toTypedArray()

        return MessageKind.Card(
            image = messageCardImage,
            title = cardTitle,
            text = cardText,
            actions = messageActions
        )
    }
}

/**
 * This must match the namespace CardProvider registers.
 */
private const val NAMESPACE = "http://quavitro.com/protocol/card"
