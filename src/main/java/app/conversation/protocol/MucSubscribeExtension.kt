/*
 * Builds an empty subscribe element that carries jid and nick attributes. MucSubscribeProvider
 * reads the same two attributes back, and ELEMENT_NAME is shared with its registrar so both sides
 * use one element name.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.PubSubElementType

/**
 * Subscribe element in the obdevio namespace; its element name is taken from Smack's pubsub
 * subscribe element.
 */
class MucSubscribeExtension(
    private val nick: String,
    @get:JvmName("getJid") val jid: String
) : ExtensionElement {

    override fun getElementName() = ELEMENT_NAME

    override fun getNamespace() = "urn:xmpp:obdevio:0"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.attribute("jid", jid)
        builder.attribute("nick", nick)
        // The element has no children, so the start tag is closed with "/>" right after the
        // attributes.
        builder.closeEmptyElement()
        return builder
    }
    companion object {
        val ELEMENT_NAME: String = PubSubElementType.SUBSCRIBE.elementName
    }
}
