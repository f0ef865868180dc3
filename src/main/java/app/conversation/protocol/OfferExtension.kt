/*
 * Holds an offer as four strings that default to empty: image, name, description and url. It
 * writes them as four child elements and converts the offer into a card with one action for the
 * UI. OfferProvider reads the same four children back.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class OfferExtension(
    private val image: String = "",
    private val name: String = "",
    private val description: String = "",
    private val url: String = ""
): ExtensionElement {

    /**
     * The name is used both as the card title and as the image description. Unlike
     * CardExtension.toCard, the image is kept even when its url is empty, and the card always has
     * exactly one link action pointing to the offer url.
     */
    fun toCard() = MessageKind.Card(
        image = MessageAttachment.CardImage(
            url = image,
            description = name
        ),
        title = name,
        text = description,
        actions = arrayOf<MessageAttachment.Action>(MessageAttachment.LinkAction(url))
    )

    override fun getElementName() = "offer"

    override fun getNamespace() = NAMESPACE

    /**
     * All four children are always written, even when empty, in the order image, name,
     * description, url.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.rightAngleBracket()
        builder.openElement("image")
        builder.text(image)
        builder.closeElement("image")
        builder.openElement("name")
        builder.text(name)
        builder.closeElement("name")
        builder.openElement("description")
        builder.text(description)
        builder.closeElement(("description"))
        builder.openElement("url")
        builder.text(url)
        builder.closeElement("url")
        builder.closeElement(this)
        return builder
    }

}

private const val NAMESPACE = "http://quavitro.com/protocol/offer"
