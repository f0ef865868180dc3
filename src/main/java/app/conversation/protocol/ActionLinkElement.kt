/*
 * Represents a link action as an action element in the link namespace, with its title and url
 * written as child text elements; ActionLinkProvider reads the same shape back.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ActionLinkElement(
    val title: String = "",
    val url: String = ""
) : ActionElement {

    override fun getElementName(): String = "action"

    override fun getNamespace(): String = "http://quavitro.com/protocol/action#link"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // Closes the start tag so the title and url children follow as content.
        xml.rightAngleBracket()
        xml.openElement("title")
        xml.text(title)
        xml.closeElement("title")
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")
        xml.closeElement(this)

        return xml
    }

}
