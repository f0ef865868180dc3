/*
 * Represents a shared link with a name and a url, written as name and url child elements under a
 * link element, and converts into the LinkSent message kind for display.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class LinkElement(
    private val name: String = "",
    private val url: String = ""
) : ExtensionElement {

    /**
     * The two values are passed by position, name first and url second.
     */
    fun toLinkSent(): MessageKind.LinkSent = MessageKind.LinkSent(
        name, url
    )

    override fun getElementName(): String = "link"

    override fun getNamespace(): String = "http://quavitro.com/protocol/link"

    /**
     * XmlStringBuilder.text escapes the values, so a character such as < in a url is written as an
     * entity.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        xml.rightAngleBracket()
        xml.openElement("name")
        xml.text(name)
        xml.closeElement("name")
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")
        xml.closeElement(this)

        return xml
    }

}
