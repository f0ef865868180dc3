/*
 * Describes an automatic-message event that carries a participant jid and a message body, and
 * converts it into a system message for display. When serialized, the jid sits on a participant
 * element in its own namespace, nested inside sent-as, followed by a body text element.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class AutomaticMessageSentEvent(
    private val participantJid: String = "",
    private val body: String = ""
) : EventElement() {

    /**
     * Only the body is carried over; the participant jid is not part of the resulting system
     * message.
     */
    fun toSystemMessage(): MessageKind.SystemMessage {
        return MessageKind.SystemMessage(
            content = body
        )
    }

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#automatic_message_sent"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)
        xml.rightAngleBracket()
        xml.openElement("sent-as")
        xml.halfOpenElement("participant")
        xml.xmlnsAttribute("http://quavitro.com/protocol/participant")
        xml.optAttribute("jid", participantJid)
        xml.closeEmptyElement()
        xml.closeElement("sent-as")
        xml.openElement("body")
        xml.text(body)
        xml.closeElement("body")
        xml.closeElement(this)
        return xml
    }

}
