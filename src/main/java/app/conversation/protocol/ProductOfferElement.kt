/*
 * Holds one product offer: optional text fields, an availability status, and optional image and
 * action list children. toXML writes each present field as a child in a fixed order. getExtensions
 * exposes only the image and actions, since the text fields are not extension elements.
 * toProductOffer builds the UI's MessageKind.ProductOffer, filling gaps and mapping the status and
 * actions.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension
import java.util.Locale

/**
 * A null field is left out of the XML entirely, while an empty string is still written as an empty
 * child.
 */
class ProductOfferElement(
    private val name: String?,
    private val price: String?,
    private val offerPrice: String?,
    private val availabilityStatus: String?,
    private val description: String?,
    private val image: CardImageElement?,
    private val actions: ActionListElement?
) : ExtensionElement, EmbeddedPacketExtension {

    override fun getElementName(): String = "product-offer"

    /**
     * Image comes before actions, the same order toXML appends them.
     */
    override fun getExtensions(): List<ExtensionElement> = buildList {
        image?.let { add(it) }
        actions?.let { add(it) }
    }

    override fun getNamespace(): String = "http://quavitro.com/protocol/product_offer"

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace)
            .apply {
                rightAngleBracket()

                name?.let {
                    openElement("name")
                        text(it)
                    closeElement("name")
                }
                price?.let {
                    openElement("price")
                        text(it)
                    closeElement("price")
                }
                offerPrice?.let {
                    openElement("offer-price")
                        text(it)
                    closeElement("offer-price")
                }
                // Availability is written as an empty element carrying the status attribute rather
                // than as text. halfOpenElement leaves the tag open so the attribute can be added.
                availabilityStatus?.let {
                    halfOpenElement("availability")
                        attribute("status", it)
                    closeEmptyElement()
                }
                description?.let {
                    openElement("description")
                        text(it)
                    closeElement("description")
                }
                image?.let { append(it) }
                actions?.let { append(it) }

                closeElement(this@ProductOfferElement)
            }
    }

    fun toProductOffer(): MessageKind.ProductOffer {
        // Only link and select actions are converted, and any other action element type is
        // dropped. A select action uses its title as its value.
        val actions: Array<MessageAttachment.Action> = buildList {
            actions?.actions?.forEach { actionElement ->
                when (actionElement) {
                    is ActionLinkElement -> {
                        val url = actionElement.url
                        val title = actionElement.title

                        add(MessageAttachment.LinkAction(url, title))
                    }
                    is ActionSelectElement -> {
                        val value = actionElement.title

                        add(MessageAttachment.SelectAction(value))
                    }
                }
            }
        }.toTypedArray()

        val availability: MessageAttachment.ProductOffer.Availability =
            if (availabilityStatus.isNullOrBlank()) {
                MessageAttachment.ProductOffer.Availability(MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE)
            } else {
                // Upper-cased with Locale.ROOT so the match does not depend on the device locale.
                // A status with no matching AvailabilityStatus constant also maps to UNAVAILABLE.
                MessageAttachment.ProductOffer.Availability(try {
                    MessageAttachment.ProductOffer.AvailabilityStatus.valueOf(availabilityStatus.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
                })
            }

        // An image whose url is blank yields no card image at all, even if it has a description.
        // Inside run, url and description refer to the image's own fields.
        val cardImage: MessageAttachment.CardImage? = image?.run {
            val url = url.ifBlank { null }
            url?.let {
                MessageAttachment.CardImage(it, description)
            }
        }

        // A missing name, price or offer price becomes an empty string, but description is passed
        // through and may stay null.
        return MessageKind.ProductOffer(
            cardImage,
            name ?: "",
            price ?: "",
            offerPrice ?: "",
            availability,
            description,
            actions
        )
    }
}
