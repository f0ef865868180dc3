/*
 * Represents a selection action as an action element in the select namespace that holds a single
 * title child, whose text XmlStringBuilder escapes when it writes it.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ActionSelectElement(
    val title: String = ""
) : ActionElement {

    override fun getElementName(): String = "action"

    override fun getNamespace(): String = "http://quavitro.com/protocol/action#select"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        xml.rightAngleBracket()
        xml.openElement("title")
        xml.text(title)
        xml.closeElement("title")
        xml.closeElement(this)

        return xml
    }
}
