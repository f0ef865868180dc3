/*
 * Writes a self-closing archived element in the temporary MAM namespace.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Marks a message kept in the room's archive: who archived it and under which id.
 */
class ArchivedElement(val by: String?, val id: String?) : ExtensionElement {
    override fun getElementName(): String = "archived"

    override fun getNamespace(): String = "urn:xmpp:mam:tmp"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this, xmlEnvironment).apply {
        // optAttribute leaves out a null value, so by or id may be missing; closeEmptyElement then
        // ends the element with no children.
        optAttribute("by", by)
        optAttribute("id", id)
        closeEmptyElement()
    }
}
