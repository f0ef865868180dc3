/*
 * Holds a message's id, to, from and type attributes and a list of child extension elements, so a
 * message can travel as a pubsub payload and be written back out as a jabber:client message
 * element. Attributes are read once at construction, with missing or null values becoming empty
 * strings.
 */
package xmpp.message

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension
import org.jxmpp.jid.impl.JidCreate

class ObdeVioMessageExtension(attributes: Map<String, String?>?, private val customExtensions: List<ExtensionElement>) : ExtensionElement,
    EmbeddedPacketExtension {
    val id: String = attributes?.get("id") ?: ""
    private val to: String = attributes?.get("to") ?: ""
    private val from: String = attributes?.get("from") ?: ""
    /**
     * A missing or empty type falls back to normal; any other text goes through
     * Message.Type.fromString.
     */
    private val type: Message.Type = attributes?.get("type")?.takeIf { it.isNotEmpty() }?.let { Message.Type.fromString(it) } ?: Message.Type.normal
    /**
     * The resource part of the sender address, or empty when there is no sender.
     */
    val resource: String = if (from.isEmpty()) "" else JidCreate.from(from).resourceOrEmpty.toString()

    override fun getElementName(): String = "message"

    override fun getExtensions(): List<ExtensionElement> = customExtensions

    override fun getNamespace(): String = "jabber:client"

    override fun toString(): String {
        return "message extensions: ${customExtensions.joinToString { it.elementName }}"
    }

    override fun toXML(environment: XmlEnvironment?): CharSequence {
        // The type is written by its enum name, for example normal.
        val xml = XmlStringBuilder(this, environment)
            .optAttribute("id", id)
            .optAttribute("to", to)
            .optAttribute("from", from)
            .optAttribute("type", type.name)

        // With no children this writes a self-closing element; otherwise it closes the start tag,
        // appends each child's XML and writes the end tag.
        if (customExtensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
                .append(customExtensions)
                .closeElement(this)
        }
        return xml
    }
}
