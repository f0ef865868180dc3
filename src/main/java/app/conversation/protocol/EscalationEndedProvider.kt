/*
 * Parses an escalation ended event from three attributes on the incoming element, and registers
 * that parser for the event element in the escalation_ended namespace, matching what
 * EscalationEndedEvent writes.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class EscalationEndedProvider : ExtensionElementProvider<EscalationEndedEvent>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationEndedEvent {
        val escalationType = MessageAttachment.Escalation.EscalationType.fromString(parser.getAttributeValue("type"))
        // A missing correlationId or reason attribute falls back to the empty string, while the
        // type string is passed to fromString exactly as read.
        val correlationId = parser.getAttributeValue("correlationId") ?: ""
        val reason = parser.getAttributeValue("reason") ?: ""

        return EscalationEndedEvent(
            escalationType,
            correlationId,
            reason
        )
    }

    object EscalationEndedRegistrar {
        /**
         * register must run before stanzas carrying this event are parsed, or this provider is not
         * used for them.
         */
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#escalation_ended",
                EscalationEndedProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#escalation_ended"
            )
        }
    }

}
