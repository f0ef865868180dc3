/*
 * Represents an escalation invitation event with type and correlation id attributes, and looks up
 * the local quick-reply message that matches its correlation id.
 */
package app.conversation.protocol

import app.conversation.CorrelatedQuickReplyMessage
import app.conversation.SystemMessageFactory
import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationInvitationSentEvent(
    private val escalationType: MessageAttachment.Escalation.EscalationType,
    val correlationId: String
) : EventElement() {

    /**
     * The message comes from SystemMessageFactory, keyed by correlationId; when the factory
     * returns null, this throws IllegalStateException instead of returning null.
     */
    fun findLocalMessage(): CorrelatedQuickReplyMessage {
        return SystemMessageFactory.createEscalationInvitationEnabled(correlationId)
            ?: throw IllegalStateException("LocalMessageProvider is not initialized")
    }

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#escalation_invitation_sent"

    /**
     * Writes the same layout as the other escalation events: the lowercased type name, then
     * correlationId, then an element with no content.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.attribute("type", escalationType.name.lowercase())
        builder.attribute("correlationId", correlationId)
        builder.rightAngleBracket()
        builder.closeElement(this)
        return builder
    }

}
