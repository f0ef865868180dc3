/*
 * Represents an escalation ended event; its type, correlation id and reason are all written as
 * attributes on an element with no children.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationEndedEvent(
    private val escalationType: MessageAttachment.Escalation.EscalationType,
    val correlationId: String,
    private val reason: String
) : EventElement() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#escalation_ended"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        // The type is written as its name in lower case, the same form EscalationAcceptedEvent
        // uses.
        builder.attribute("type", escalationType.name.lowercase())
        builder.attribute("correlationId", correlationId)
        builder.attribute("reason", reason)
        // The start tag is closed only after all three attributes are written.
        builder.rightAngleBracket()
        builder.closeElement(this)
        return builder
    }
}
