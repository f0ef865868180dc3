/*
 * Represents an escalation accepted event whose escalation type and correlation id are both
 * written as attributes on an element with no content.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationAcceptedEvent(
    private val escalationType: MessageAttachment.Escalation.EscalationType,
    val correlationId: String
) : EventElement() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#escalation_accepted"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        // The type is its name in lower case, so a constant named AUDIO_CALL would appear as
        // audio_call.
        builder.attribute("type", escalationType.name.lowercase())
        builder.attribute("correlationId", correlationId)
        // Attributes must be added before this call, because it closes the start tag.
        builder.rightAngleBracket()
        builder.closeElement(this)
        return builder
    }
}
