/*
 * Writes an actions list as a Smack extension element whose children are the XML of each action,
 * in list order.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The actions element of a card or a product offer: its link and select actions, in order.
 */
class ActionListElement(val actions: List<ActionElement>) : ExtensionElement {
    override fun getElementName(): String = "actions"

    override fun getNamespace(): String = "http://quavitro.com/protocol/actions"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this, xmlEnvironment).apply {
        // Closes the start tag before the children are appended; without it the children would be
        // written inside the tag.
        rightAngleBracket()
        actions.forEach { append(it) }
        closeElement(this@ActionListElement)
    }
}
