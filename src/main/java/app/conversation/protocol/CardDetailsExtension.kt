/*
 * Writes the card details as one element that holds only text.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The details element of a card, kept as its text.
 */
class CardDetailsExtension(val text: String) : ExtensionElement {
    override fun getElementName(): String = "details"

    override fun getNamespace(): String = "http://quavitro.com/protocol/card"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this, xmlEnvironment).apply {
        rightAngleBracket()
        // XML special characters in the text are escaped, so markup in the details cannot break
        // the surrounding stanza.
        escape(text)
        closeElement(this@CardDetailsExtension)
    }
}
