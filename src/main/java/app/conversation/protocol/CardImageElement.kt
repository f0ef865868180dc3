/*
 * Models an image card as an XMPP extension element named image in its own namespace, carrying a
 * url and a description.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class CardImageElement(
    val url: String = "",
    val description: String = ""
) : ExtensionElement {

    override fun getElementName(): String = "image"

    override fun getNamespace(): String = "http://quavitro.com/protocol/card_image"

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace)
            .apply {
                // Closes the start tag before the children. Both children are always written, even
                // with empty text, because the defaults are empty strings.
                rightAngleBracket()
                openElement("url")
                    text(url)
                closeElement("url")
                openElement("description")
                    text(description)
                closeElement("description")
                closeElement(this@CardImageElement)
            }
    }
}
