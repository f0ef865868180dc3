/*
 * Holds a card bundle and turns it into XML or into a MessageKind.CardBundle for the UI. toXML
 * writes the action type attribute, then a title child, then each card's own XML in list order.
 * toMessageKind converts every card through CardExtension.toCard.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

class CardBundleExtension(
    private val title: String,
    private val cardExtensions: List<CardExtension>,
    private val actionType: MessageAttachment.ActionType
): EventElement(), EmbeddedPacketExtension {

    override fun getNamespace() = NAMESPACE

    override fun getExtensions() = cardExtensions

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        // This is the reverse of the mapping in CardBundleEventProvider. The when is used as a
        // value, so a new ActionType will not compile until it is handled here.
        val actionValue = when (actionType) {
            MessageAttachment.ActionType.SELECT -> "http://quavitro.com/protocol/action#select"
            MessageAttachment.ActionType.LINK -> "http://quavitro.com/protocol/action#link"
        }
        builder.attribute("actionType", actionValue)
        // The attribute has to be written before this call closes the start tag.
        builder.rightAngleBracket()
        builder.openElement("title")
        builder.text(title)
        builder.closeElement("title")
        cardExtensions.forEach { builder.append(it) }
        builder.closeElement(this)
        return builder
    }

    /**
     * An empty bundle yields null. This happens, for example, when CardBundleEventProvider
     * filtered out every card because its actions had another type.
     */
    fun toMessageKind(): MessageKind.CardBundle? =
        if (cardExtensions.isEmpty()) null
        else MessageKind.CardBundle(
            title = title,
            cards = cardExtensions.map { cardExtension ->
                cardExtension.toCard()
            },
            actionType = actionType
        )

}

/**
 * This must stay equal to the namespace CardBundleEventProvider registers.
 */
private const val NAMESPACE = "http://quavitro.com/protocol/events#card_bundle_sent"
